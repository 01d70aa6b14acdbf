/*
 * Wraps the appointment inspection item list layout, whose root is a LinearLayout, and exposes
 * three children as final fields. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order, returns a binding once all three are
 * found, and throws naming the first id that is missing.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.torvodex.yizhida.R;

public final class ActivityAppointmentInspectionItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPerson;

  /**
   * The view under lv_inspection_item must be of this pull-to-refresh list type, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final PullToRefreshSwipeMenuListView lvInspectionItem;

  @NonNull
  public final RelativeLayout rltAddInspectionItem;

  private ActivityAppointmentInspectionItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addPerson,
      @NonNull PullToRefreshSwipeMenuListView lvInspectionItem,
      @NonNull RelativeLayout rltAddInspectionItem) {
    this.rootView = rootView;
    this.addPerson = addPerson;
    this.lvInspectionItem = lvInspectionItem;
    this.rltAddInspectionItem = rltAddInspectionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentInspectionItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentInspectionItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root that bind expects;
    // if attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_appointment_inspection_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentInspectionItemListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is then reported by name.
    int id;
    // id is set before each lookup, so breaking out leaves it on the child that was not found;
    // when add_person exists but lv_inspection_item does not, the message names
    // lv_inspection_item.
    missingId: {
      id = R.id.add_person;
      ImageView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      id = R.id.lv_inspection_item;
      PullToRefreshSwipeMenuListView lvInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lvInspectionItem == null) {
        break missingId;
      }

      id = R.id.rlt_add_inspection_item;
      RelativeLayout rltAddInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (rltAddInspectionItem == null) {
        break missingId;
      }

      return new ActivityAppointmentInspectionItemListBinding((LinearLayout) rootView, addPerson,
          lvInspectionItem, rltAddInspectionItem);
    }
    // The id is turned into its resource name so the exception names the missing view rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
