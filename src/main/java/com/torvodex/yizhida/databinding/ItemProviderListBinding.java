/*
 * Wraps a list item layout whose ConstraintLayout root contains an ImageView and a TextView found
 * by id. inflate creates the tree and passes its root to bind. bind casts the root, looks up the
 * two children in a fixed order and throws with the first id it cannot find. The private
 * constructor is reached only through bind.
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

public final class ItemProviderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cltContainer;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvItem;

  private ItemProviderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltContainer, @NonNull ImageView ivSelected,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.cltContainer = cltContainer;
    this.ivSelected = ivSelected;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params. Attaching is done by addView when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderListBinding bind(@NonNull View rootView) {
    // Lookups break out with the id of the first missing child so the error can name it.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing child could be reported.
      ConstraintLayout cltContainer = (ConstraintLayout) rootView;

      id = R.id.ivSelected;
      // ivSelected is checked before tvItem, so if both are missing the exception names ivSelected
      // only.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemProviderListBinding((ConstraintLayout) rootView, cltContainer, ivSelected,
          tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified name from getResourceName for whichever id was
    // last assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
