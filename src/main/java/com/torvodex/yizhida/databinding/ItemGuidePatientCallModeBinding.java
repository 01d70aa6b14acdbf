/*
 * Binds the item_guide_patient_call_mode layout, whose root is a RelativeLayout holding a
 * selection image and a label. bind resolves the two children by id and stores them alongside the
 * root. The root is exposed twice, through getRoot and through rltComprehensive. inflate only
 * builds the tree and delegates to bind.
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

public final class ItemGuidePatientCallModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout rltComprehensive;

  @NonNull
  public final TextView tvLeft1;

  private ItemGuidePatientCallModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout rltComprehensive,
      @NonNull TextView tvLeft1) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rltComprehensive = rltComprehensive;
    this.tvLeft1 = tvLeft1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePatientCallModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePatientCallModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; when
    // attachToParent is true the root is added to parent afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_guide_patient_call_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePatientCallModeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // iv_selected is checked before tv_left_1, so when both are absent the message names
    // iv_selected.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // rltComprehensive is not looked up: it is the root itself, so it and getRoot return the
      // same object. If the root is not a RelativeLayout, this cast throws ClassCastException
      // before tv_left_1 is checked.
      RelativeLayout rltComprehensive = (RelativeLayout) rootView;

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      return new ItemGuidePatientCallModeBinding((RelativeLayout) rootView, ivSelected,
          rltComprehensive, tvLeft1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
