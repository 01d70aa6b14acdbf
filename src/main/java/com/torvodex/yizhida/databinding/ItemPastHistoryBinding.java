/*
 * Builds the item_past_history row, a ConstraintLayout containing one TextView tag. With only one
 * required child, bind checks it directly instead of using a labeled block.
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

import com.torvodex.yizhida.R;

public final class ItemPastHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTag;

  private ItemPastHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params during inflation, but the view is attached only by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_past_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastHistoryBinding bind(@NonNull View rootView) {
    int id = R.id.tvTag;
    // Returns null when no view below the root has this id, which leads to the exception below.
    TextView tvTag = ViewBindings.findChildViewById(rootView, id);
    if (tvTag == null) {
      // Resolves the numeric id to its resource name so the message shows which view the layout
      // lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the tag is found, so a root of the wrong class is reported only
    // for a layout that has tvTag.
    return new ItemPastHistoryBinding((ConstraintLayout) rootView, tvTag);
  }
}
