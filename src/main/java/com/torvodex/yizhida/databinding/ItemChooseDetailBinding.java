/*
 * Binds the item_choose_detail layout, rooted at a ConstraintLayout, to an editable value field
 * and two text views. cltContainer is not searched for: bind casts the root to it before any
 * lookup, so cltContainer and getRoot refer to one object. Any missing child makes bind throw
 * NullPointerException naming its id, and both inflate overloads end in bind.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemChooseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final EditText etItemValue;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemValueReference;

  private ItemChooseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull EditText etItemValue,
      @NonNull TextView tvItemName, @NonNull TextView tvItemValueReference) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.etItemValue = etItemValue;
    this.tvItemName = tvItemName;
    this.tvItemValueReference = tvItemValueReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no container layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDetailBinding bind(@NonNull View rootView) {
    // Cast outside the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is searched.
    ConstraintLayout cltContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.etItemValue;
      EditText etItemValue = ViewBindings.findChildViewById(rootView, id);
      if (etItemValue == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemValueReference;
      TextView tvItemValueReference = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValueReference == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in cltContainer.
      return new ItemChooseDetailBinding((ConstraintLayout) rootView, cltContainer, etItemValue,
          tvItemName, tvItemValueReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
