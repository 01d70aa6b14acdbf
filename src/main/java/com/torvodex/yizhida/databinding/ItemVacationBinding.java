/*
 * Binds the item_vacation layout: a RelativeLayout root holding a button row, a custom check box
 * and two text views. inflate builds the tree and hands the root to bind, which looks up the four
 * children in order and throws with the name of the first one missing. The fields use camelCase
 * forms of the layout's underscore ids, for example tv_week becomes tvWeek.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CustomCheckBox;

public final class ItemVacationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRadioButtons;

  /**
   * The project's CustomCheckBox type, so the view with id radio_date must be that class for the
   * generic lookup to assign it.
   */
  @NonNull
  public final CustomCheckBox radioDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private ItemVacationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRadioButtons, @NonNull CustomCheckBox radioDate,
      @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.layoutRadioButtons = layoutRadioButtons;
    this.radioDate = radioDate;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides layout parameters during inflation; the view is attached by addView
   * below, and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vacation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order, and the first null result decides which id is reported.
      id = R.id.layout_radioButtons;
      LinearLayout layoutRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioButtons == null) {
        break missingId;
      }

      id = R.id.radio_date;
      CustomCheckBox radioDate = ViewBindings.findChildViewById(rootView, id);
      if (radioDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails if the root is not a
      // RelativeLayout.
      return new ItemVacationBinding((RelativeLayout) rootView, layoutRadioButtons, radioDate,
          tvDate, tvWeek);
    }
    // Turns the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
