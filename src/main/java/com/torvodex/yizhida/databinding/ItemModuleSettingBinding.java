/*
 * Builds the item_module_setting row, a RelativeLayout with a selection ImageView and a TextView
 * label. bind looks up these two children by id and exposes the root twice, through getRoot and as
 * rltComprehensive. A missing child ends in an exception naming its resource id.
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

public final class ItemModuleSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Not a child found by id: this field is the root RelativeLayout, assigned from the same cast in
   * bind.
   */
  @NonNull
  public final RelativeLayout rltComprehensive;

  @NonNull
  public final TextView tvLeft1;

  private ItemModuleSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout rltComprehensive, @NonNull TextView tvLeft1) {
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
  public static ItemModuleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation and done by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_module_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If iv_selected is present but the root is not a
      // RelativeLayout, ClassCastException is thrown before tv_left_1 is checked; if iv_selected
      // is absent, the missing-view error wins.
      RelativeLayout rltComprehensive = (RelativeLayout) rootView;

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      return new ItemModuleSettingBinding((RelativeLayout) rootView, ivSelected,
          rltComprehensive, tvLeft1);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
