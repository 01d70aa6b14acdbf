/*
 * Gives typed access to the item_guide_screen layout: a ConstraintLayout with a CircleImageView
 * head image, a selection image, and two text views for name and expiry date. inflate creates the
 * tree and forwards it to bind. bind finds each child by id and throws, naming the first missing
 * one; otherwise it stores all four children with the root in final fields.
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

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;

public final class ItemGuideScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvName;

  private ItemGuideScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHead, @NonNull ImageView ivSelected,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.ivSelected = ivSelected;
    this.tvExpiryDate = tvExpiryDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order civ_head, iv_selected, tvExpiryDate, tv_name. For example, if only
    // tv_name is missing, the first three succeed and the message ends with id/tv_name.
    missingId: {
      id = R.id.civ_head;
      // findChildViewById returns whatever view carries the id. If that view is not a
      // CircleImageView, this assignment fails with ClassCastException rather than the
      // missing-view exception.
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new ItemGuideScreenBinding((ConstraintLayout) rootView, civHead, ivSelected,
          tvExpiryDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
