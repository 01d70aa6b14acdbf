/*
 * Binds the item_inspection_item layout: a RelativeLayout holding delete and enter icons, a
 * LinearLayout, and text views for fee, item name and remark. inflate builds the tree and passes
 * it to bind. bind resolves all six children by id in a fixed order and either returns an
 * immutable binding or throws NullPointerException naming the first id not found. Callers with an
 * already inflated matching tree can use bind alone.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemInspectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LinearLayout lltFee;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRemark;

  private ItemInspectionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEnter, @NonNull LinearLayout lltFee, @NonNull TextView tvFee,
      @NonNull TextView tvItemName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEnter = ivEnter;
    this.lltFee = lltFee;
    this.tvFee = tvFee;
    this.tvItemName = tvItemName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching is done by addView,
    // and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_inspection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks run iv_delete, iv_enter, lltFee, tv_fee, tv_item_name, tv_remark. For example, a
    // layout without iv_enter and tv_remark reports only iv_enter, and the later ids are never
    // searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.lltFee;
      // If the view with id lltFee exists but is not a LinearLayout, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout lltFee = ViewBindings.findChildViewById(rootView, id);
      if (lltFee == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException here after all
      // children were found.
      return new ItemInspectionItemBinding((RelativeLayout) rootView, ivDelete, ivEnter, lltFee,
          tvFee, tvItemName, tvRemark);
    }
    // The numeric id becomes its package:type/entry name so the message shows the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
