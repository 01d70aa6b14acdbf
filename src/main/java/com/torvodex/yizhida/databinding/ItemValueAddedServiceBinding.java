/*
 * Binds the item_value_added_service layout, exposing a selection image and a name label under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up the
 * image first, then the label, and throws naming whichever is absent first.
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

public final class ItemValueAddedServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvName;

  private ItemValueAddedServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValueAddedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the caller must supply a parent, which receives the view through the
   * addView call below.
   */
  @NonNull
  public static ItemValueAddedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_value_added_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValueAddedServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If ivSel is missing, tvName is never looked up, so the message names ivSel even when both
      // are absent.
      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a wrong root type shows up only once both children
      // are found.
      return new ItemValueAddedServiceBinding((ConstraintLayout) rootView, ivSel, tvName);
    }
    // Reports the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
