/*
 * Binds the item_show_charge layout, a RelativeLayout row with an EditText, an ImageView and a
 * TextView, to a typed holder. Inflating or binding an existing view both run through bind, which
 * finds each child by ID and throws naming the first one missing. The root is exposed twice: once
 * through getRoot and once as rltItemRoot.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemShowChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etFee;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rltItemRoot;

  @NonNull
  public final TextView tvLeft1;

  private ItemShowChargeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFee,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout rltItemRoot,
      @NonNull TextView tvLeft1) {
    this.rootView = rootView;
    this.etFee = etFee;
    this.ivSelected = ivSelected;
    this.rltItemRoot = rltItemRoot;
    this.tvLeft1 = tvLeft1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_show_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The id variable is set before each lookup so the exception names the exact view that was not
    // found.
    missingId: {
      id = R.id.et_fee;
      EditText etFee = ViewBindings.findChildViewById(rootView, id);
      if (etFee == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Needs no lookup or null check: the root itself plays this role, so it cannot be missing,
      // and id is not updated for it.
      RelativeLayout rltItemRoot = (RelativeLayout) rootView;

      // Checked after iv_selected, so when both are missing the error reports iv_selected.
      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      return new ItemShowChargeBinding((RelativeLayout) rootView, etFee, ivSelected, rltItemRoot,
          tvLeft1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
