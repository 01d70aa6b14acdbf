/*
 * Binds the item_tags layout, a ConstraintLayout root holding one TextView. bind casts the root
 * first, then looks up tvTag and throws naming the ID if it is absent. The root appears both as
 * getRoot and as cltRoot, which are the same object.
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

public final class ItemTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout cltRoot;

  @NonNull
  public final TextView tvTag;

  private ItemTagsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cltRoot,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cltRoot = cltRoot;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    ConstraintLayout cltRoot = (ConstraintLayout) rootView;

    // The cast above runs before this block, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Returns the binding only after tvTag was found, so both arguments are non-null.
      return new ItemTagsBinding((ConstraintLayout) rootView, cltRoot, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
