/*
 * Wraps the item_group_member layout, a ConstraintLayout holding an avatar image and five text
 * views, in an immutable object whose public fields give direct access to each child. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up every child by id
 * in declaration order and either constructs the binding or throws, naming the first id it could
 * not find. Callers that already hold a matching view tree can call bind themselves.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvodex.yizhida.R;

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAva;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvUpToMain;

  private ItemGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAva, @NonNull TextView tvExit, @NonNull TextView tvInfo,
      @NonNull TextView tvLastTime, @NonNull TextView tvMain, @NonNull TextView tvUpToMain) {
    this.rootView = rootView;
    this.ivAva = ivAva;
    this.tvExit = tvExit;
    this.tvInfo = tvInfo;
    this.tvLastTime = tvLastTime;
    this.tvMain = tvMain;
    this.tvUpToMain = tvUpToMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false;
    // attaching happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The six lookups run from ivAva through tvUpToMain, and the first null stops the rest. For
    // example, a layout lacking both tvExit and tvMain reports only tvExit.
    missingId: {
      id = R.id.ivAva;
      ShapeableImageView ivAva = ViewBindings.findChildViewById(rootView, id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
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

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvUpToMain;
      TextView tvUpToMain = ViewBindings.findChildViewById(rootView, id);
      if (tvUpToMain == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type passed to bind
      // throws ClassCastException here, after all six children were found.
      return new ItemGroupMemberBinding((ConstraintLayout) rootView, ivAva, tvExit, tvInfo,
          tvLastTime, tvMain, tvUpToMain);
    }
    // getResourceName turns the int id back into its package:type/entry name, which is readable in
    // the crash message where the raw number is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
