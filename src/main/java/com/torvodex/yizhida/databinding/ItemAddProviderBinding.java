/*
 * Binds the item_add_provider layout, whose root must be a RelativeLayout, to one child ImageView,
 * and exposes the root a second time as rltAdd. Both inflate overloads delegate to bind, which
 * throws a NullPointerException naming iv_add if that child is absent.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemAddProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * This is the same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout rltAdd;

  private ItemAddProviderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RelativeLayout rltAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.rltAdd = rltAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_add_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddProviderBinding bind(@NonNull View rootView) {
    ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_add);
    if (ivAdd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_add);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById searches only the views below the root, so the root cannot be found that
    // way and is cast instead; a root that is not a RelativeLayout throws ClassCastException.
    RelativeLayout rltAdd = (RelativeLayout) rootView;

    return new ItemAddProviderBinding((RelativeLayout) rootView, ivAdd, rltAdd);
  }
}
