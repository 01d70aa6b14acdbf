/*
 * Binds the qualification example photo item, a ConstraintLayout root with an example image and
 * its text. The inflate overloads load R.layout.item_qulification_example_photo and hand the root
 * to bind. bind finds both children by ID and builds the binding, or throws naming the first ID
 * that is missing.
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

public final class ItemQulificationExamplePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final TextView tvExample;

  private ItemQulificationExamplePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExample, @NonNull TextView tvExample) {
    this.rootView = rootView;
    this.ivExample = ivExample;
    this.tvExample = tvExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQulificationExamplePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes stay unresolved until the view
    // is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQulificationExamplePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qulification_example_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQulificationExamplePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // ivExample is checked before tvExample, so a layout lacking both reports ivExample.
      id = R.id.ivExample;
      ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemQulificationExamplePhotoBinding((ConstraintLayout) rootView, ivExample,
          tvExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
