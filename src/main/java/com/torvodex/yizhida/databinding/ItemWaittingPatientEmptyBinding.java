/*
 * Binds the item_waitting_patient_empty layout, a RelativeLayout root holding an image and a tips
 * label. inflate builds the tree and passes the root to bind. bind looks up the image, takes the
 * root as the group, then looks up the label, throwing on the first id that is absent. rltGroup
 * and getRoot therefore return the same object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemWaittingPatientEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNopeople;

  /**
   * Same object as rootView, since bind takes it from the root with no lookup.
   */
  @NonNull
  public final RelativeLayout rltGroup;

  @NonNull
  public final TextView tvTips;

  private ItemWaittingPatientEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNopeople, @NonNull RelativeLayout rltGroup, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivNopeople = ivNopeople;
    this.rltGroup = rltGroup;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaittingPatientEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView below is called on it.
   */
  @NonNull
  public static ItemWaittingPatientEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waitting_patient_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaittingPatientEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up before the group cast, so a missing image is reported even when the root has the
      // wrong type.
      id = R.id.iv_nopeople;
      ImageView ivNopeople = ViewBindings.findChildViewById(rootView, id);
      if (ivNopeople == null) {
        break missingId;
      }

      // Needs no id, so id keeps R.id.iv_nopeople here; a root that is not a RelativeLayout throws
      // ClassCastException at this point, before tv_tips is checked.
      RelativeLayout rltGroup = (RelativeLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as rltGroup.
      return new ItemWaittingPatientEmptyBinding((RelativeLayout) rootView, ivNopeople, rltGroup,
          tvTips);
    }
    // id holds whichever of the two looked-up ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
