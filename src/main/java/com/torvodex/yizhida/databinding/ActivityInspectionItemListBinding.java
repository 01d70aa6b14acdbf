/*
 * Binds three required views of the activity_inspection_item_list layout. inflate builds the tree
 * and passes its root to bind. bind looks up each id in order, and the first one missing raises
 * NullPointerException with its resource name, so a built binding always holds non-null views.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityInspectionItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPerson;

  @NonNull
  public final ListView lvInspectionItem;

  @NonNull
  public final RelativeLayout rltAddInspectionItem;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ActivityInspectionItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addPerson, @NonNull ListView lvInspectionItem,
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
  public static ActivityInspectionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inspection_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id holding the id that was not found; completing the block returns the
    // binding instead.
    missingId: {
      id = R.id.add_person;
      ImageView addPerson = ViewBindings.findChildViewById(rootView, id);
      if (addPerson == null) {
        break missingId;
      }

      id = R.id.lv_inspection_item;
      ListView lvInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lvInspectionItem == null) {
        break missingId;
      }

      id = R.id.rlt_add_inspection_item;
      RelativeLayout rltAddInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (rltAddInspectionItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityInspectionItemListBinding((LinearLayout) rootView, addPerson,
          lvInspectionItem, rltAddInspectionItem);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
