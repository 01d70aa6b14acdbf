/*
 * Binds the item_charge_method layout, whose root is a RelativeLayout, to a selection image and a
 * label text view. The rltComprehensive field is not looked up: bind hands it the root itself, so
 * it and getRoot return the same object. Both inflate overloads end in bind, which throws naming
 * the first absent child.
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

public final class ItemChargeMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout rltComprehensive;

  @NonNull
  public final TextView tvLeft1;

  private ItemChargeMethodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout rltComprehensive, @NonNull TextView tvLeft1) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rltComprehensive = rltComprehensive;
    this.tvLeft1 = tvLeft1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens through addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_charge_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root is reused as rltComprehensive rather than searched for; this cast throws
      // ClassCastException if the root is not a RelativeLayout, and it runs before tv_left_1 is
      // checked.
      RelativeLayout rltComprehensive = (RelativeLayout) rootView;

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      // rltComprehensive and the first argument are the same object, cast twice from rootView.
      return new ItemChargeMethodBinding((RelativeLayout) rootView, ivSelected, rltComprehensive,
          tvLeft1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
