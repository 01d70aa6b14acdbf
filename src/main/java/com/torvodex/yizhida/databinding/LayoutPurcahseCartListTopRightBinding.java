/*
 * Wraps the views of the layout_purcahse_cart_list_top_right resource in a fixed holder. Both
 * inflate overloads build the view tree and pass its root to bind, which finds the two ImageView
 * children by id and stores them with the ConstraintLayout root. Callers then read ivDelete and
 * ivService directly and place the tree through getRoot.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class LayoutPurcahseCartListTopRightBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivService;

  private LayoutPurcahseCartListTopRightBinding(ConstraintLayout rootView, ImageView ivDelete,
                                                ImageView ivService) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivService = ivService;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurcahseCartListTopRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurcahseCartListTopRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for root. Attaching is left to
    // the next step, so attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.layout_purcahse_cart_list_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurcahseCartListTopRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      return new LayoutPurcahseCartListTopRightBinding((ConstraintLayout) rootView, ivDelete,
          ivService);
    }
    // If ivDelete is found but ivService is not, id is R.id.ivService here, and the message names
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
