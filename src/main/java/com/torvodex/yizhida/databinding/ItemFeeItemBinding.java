/*
 * Provides typed references into the item_fee_item layout: a RelativeLayout root holding two
 * ImageViews and three TextViews. A holder is made by inflate, which creates the tree and passes
 * its root to bind, or by calling bind directly on an existing row view. bind checks the five
 * children in a fixed order and constructs the object only after all five are found. If one cannot
 * be found, it throws instead of returning a partial holder.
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

public final class ItemFeeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvDefaultFee;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private, so every instance passes through the lookups in bind first. The fields are assigned
   * once and not reassigned.
   */
  private ItemFeeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEnter, @NonNull TextView tvDefaultFee, @NonNull TextView tvFee,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEnter = ivEnter;
    this.tvDefaultFee = tvDefaultFee;
    this.tvFee = tvFee;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves the root's layout parameters for that parent
    // without adding it. addView below does the attaching when requested, and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. For example, if iv_delete is found but
    // iv_enter is not, id still equals R.id.iv_enter at the break, so the message names iv_enter,
    // and tv_default_fee, tv_fee and tv_item_name are never searched.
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

      id = R.id.tv_default_fee;
      TextView tvDefaultFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFee == null) {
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

      // The root is cast to RelativeLayout; a layout with another root type would throw
      // ClassCastException here.
      return new ItemFeeItemBinding((RelativeLayout) rootView, ivDelete, ivEnter, tvDefaultFee,
          tvFee, tvItemName);
    }
    // getResourceName maps the id to its full resource name, making the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
