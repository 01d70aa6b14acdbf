/*
 * Binds the layout_diagnose_item layout, a RelativeLayout holding one ImageView and one TextView,
 * to typed fields. The inflate overloads inflate the layout resource and hand the root to bind.
 * bind looks up iv_tag and then tv_number by id. It builds the binding only if both are found;
 * otherwise it throws a NullPointerException naming the id that failed.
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

public final class LayoutDiagnoseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvNumber;

  private LayoutDiagnoseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiagnoseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiagnoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only supplies layout params, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.layout_diagnose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiagnoseItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break skips construction and falls through to the error path with id
    // naming the failed lookup.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutDiagnoseItemBinding((RelativeLayout) rootView, ivTag, tvNumber);
    }
    // Example: a layout without tv_number passes the iv_tag check and breaks with id set to
    // R.id.tv_number, so the message names tv_number's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
