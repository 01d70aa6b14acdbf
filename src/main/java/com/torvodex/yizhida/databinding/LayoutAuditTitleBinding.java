/*
 * Gives typed access to the views of the layout_audit_title layout, built through inflate or bind
 * as in the other bindings here. bind looks up six child views by id and stops at the first it
 * cannot find; otherwise it stores them with the root. rltTitle is not looked up, because it is
 * the root itself.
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

public final class LayoutAuditTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout lltTopRight;

  /**
   * Same object as rootView and getRoot, so changing its visibility or layout params affects the
   * whole inflated layout, not a child of it.
   */
  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Private; instances come only from bind, after every looked-up view has passed its null check.
   */
  private LayoutAuditTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDown, @NonNull ImageView ivUp, @NonNull LinearLayout lltTopRight,
      @NonNull RelativeLayout rltTitle, @NonNull TextView tvTitle, @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.lltTopRight = lltTopRight;
    this.rltTitle = rltTitle;
    this.tvTitle = tvTitle;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still receives LayoutParams from parent; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuditTitleBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.llt_top_right;
      LinearLayout lltTopRight = ViewBindings.findChildViewById(rootView, id);
      if (lltTopRight == null) {
        break missingId;
      }

      // The root view itself is the title layout
      RelativeLayout rltTitle = (RelativeLayout) rootView;

      // Because the cast above runs first, a root that is not a RelativeLayout fails with
      // ClassCastException before tv_title or tv_top_right is checked.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      return new LayoutAuditTitleBinding((RelativeLayout) rootView, ivBack, ivDown, ivUp,
          lltTopRight, rltTitle, tvTitle, tvTopRight);
    }
    // For example, if iv_up is absent, the break leaves id at R.id.iv_up and the message names
    // that resource; iv_back and iv_down were already found, and later ids were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
