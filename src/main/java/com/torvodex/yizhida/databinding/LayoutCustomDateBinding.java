/*
 * Binds the layout_custom_date layout, a LinearLayout with two CheckBoxes, to typed fields. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds cb_end_date and then
 * cb_start_date by id and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutCustomDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEndDate;

  @NonNull
  public final CheckBox cbStartDate;

  private LayoutCustomDateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEndDate,
      @NonNull CheckBox cbStartDate) {
    this.rootView = rootView;
    this.cbEndDate = cbEndDate;
    this.cbStartDate = cbStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the code below; a non-null parent is still used for the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_custom_date, parent, false);
    // addView is called only when attachToParent is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the code after this block can report which view was
    // missing.
    missingId: {
      id = R.id.cb_end_date;
      CheckBox cbEndDate = ViewBindings.findChildViewById(rootView, id);
      if (cbEndDate == null) {
        break missingId;
      }

      id = R.id.cb_start_date;
      CheckBox cbStartDate = ViewBindings.findChildViewById(rootView, id);
      if (cbStartDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutCustomDateBinding((LinearLayout) rootView, cbEndDate, cbStartDate);
    }
    // Example: if cb_end_date exists but cb_start_date does not, id is R.id.cb_start_date here,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
