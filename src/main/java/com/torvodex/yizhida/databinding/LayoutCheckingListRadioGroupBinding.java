/*
 * Binds the layout_checking_list_radio_group layout with the same seven fields, ids and lookup
 * order as the cashier radio group binding, differing only in the layout it inflates. Each public
 * field is non-null in a built instance, since bind throws on the first id it cannot find instead
 * of building one.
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

public final class LayoutCheckingListRadioGroupBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; bind casts it to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRadios;

  @NonNull
  public final TextView passedTitle;

  @NonNull
  public final LinearLayout radio1;

  @NonNull
  public final LinearLayout radio2;

  /**
   * There is one line view per entry, but only the second entry has a bound text view.
   */
  @NonNull
  public final View radioline1;

  @NonNull
  public final View radioline2;

  @NonNull
  public final TextView radiotext2;

  /**
   * Private; reached only from bind once every lookup has returned a view.
   */
  private LayoutCheckingListRadioGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRadios, @NonNull TextView passedTitle,
      @NonNull LinearLayout radio1, @NonNull LinearLayout radio2, @NonNull View radioline1,
      @NonNull View radioline2, @NonNull TextView radiotext2) {
    this.rootView = rootView;
    this.layoutRadios = layoutRadios;
    this.passedTitle = passedTitle;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioline1 = radioline1;
    this.radioline2 = radioline2;
    this.radiotext2 = radiotext2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckingListRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckingListRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. Attachment, if asked for, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_checking_list_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckingListRadioGroupBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the error path can report which lookup failed.
    int id;
    missingId: {
      id = R.id.layout_radios;
      // Each lookup searches beneath rootView, and a null result breaks out at once, so views
      // after it are not checked.
      LinearLayout layoutRadios = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadios == null) {
        break missingId;
      }

      id = R.id.passed_title;
      TextView passedTitle = ViewBindings.findChildViewById(rootView, id);
      if (passedTitle == null) {
        break missingId;
      }

      id = R.id.radio1;
      LinearLayout radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      LinearLayout radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radioline1;
      View radioline1 = ViewBindings.findChildViewById(rootView, id);
      if (radioline1 == null) {
        break missingId;
      }

      id = R.id.radioline2;
      View radioline2 = ViewBindings.findChildViewById(rootView, id);
      if (radioline2 == null) {
        break missingId;
      }

      id = R.id.radiotext2;
      TextView radiotext2 = ViewBindings.findChildViewById(rootView, id);
      if (radiotext2 == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException here.
      return new LayoutCheckingListRadioGroupBinding((RelativeLayout) rootView, layoutRadios,
          passedTitle, radio1, radio2, radioline1, radioline2, radiotext2);
    }
    // For example, with passed_title missing, id is R.id.passed_title and the message names it,
    // while layout_radios had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
