/*
 * Binds the item_import_group_member layout: a ConstraintLayout with an avatar, a selection mark,
 * two text views and a divider view. inflate builds the tree and passes it to bind. bind resolves
 * the five children by id in order and returns an immutable binding, or throws
 * NullPointerException naming the first absent id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvodex.yizhida.R;

public final class ItemImportGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAva;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLastTime;

  /**
   * vDiv is typed only as View, so the layout may use any view class for it and callers get only
   * base View methods such as setVisibility.
   */
  @NonNull
  public final View vDiv;

  private ItemImportGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAva, @NonNull ImageView ivSel, @NonNull TextView tvInfo,
      @NonNull TextView tvLastTime, @NonNull View vDiv) {
    this.rootView = rootView;
    this.ivAva = ivAva;
    this.ivSel = ivSel;
    this.tvInfo = tvInfo;
    this.tvLastTime = tvLastTime;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true, addView below
    // attaches the root, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_import_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportGroupMemberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order is ivAva, ivSel, tvInfo, tvLastTime, vDiv. For example, a layout missing ivSel and
    // vDiv stops at ivSel, and vDiv is never searched.
    missingId: {
      id = R.id.ivAva;
      ShapeableImageView ivAva = ViewBindings.findChildViewById(rootView, id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.vDiv;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemImportGroupMemberBinding((ConstraintLayout) rootView, ivAva, ivSel, tvInfo,
          tvLastTime, vDiv);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
