/*
 * Binds the item_test layout, a ConstraintLayout root with two ImageViews and three TextViews, to
 * a typed holder. Both inflate overloads pass the inflated root to bind, which finds the five
 * children in order and throws with the resource name of the first missing one.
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

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disclosureArrow;

  @NonNull
  public final TextView someText;

  @NonNull
  public final TextView tv1;

  /**
   * Declared as an ImageView, so the view under R.id.tvHello must be an ImageView or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageView tvHello;

  @NonNull
  public final TextView tvccc;

  /**
   * Private, so only bind builds instances, after all five lookups have returned non-null views.
   */
  private ItemTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView disclosureArrow,
      @NonNull TextView someText, @NonNull TextView tv1, @NonNull ImageView tvHello,
      @NonNull TextView tvccc) {
    this.rootView = rootView;
    this.disclosureArrow = disclosureArrow;
    this.someText = someText;
    this.tv1 = tv1;
    this.tvHello = tvHello;
    this.tvccc = tvccc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root; the separate addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id is reassigned before each lookup; if some_text and tvccc are both absent, the break
    // happens at some_text and the message names only that ID.
    missingId: {
      id = R.id.disclosure_arrow;
      ImageView disclosureArrow = ViewBindings.findChildViewById(rootView, id);
      if (disclosureArrow == null) {
        break missingId;
      }

      id = R.id.some_text;
      TextView someText = ViewBindings.findChildViewById(rootView, id);
      if (someText == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvHello;
      ImageView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvccc;
      TextView tvccc = ViewBindings.findChildViewById(rootView, id);
      if (tvccc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemTestBinding((ConstraintLayout) rootView, disclosureArrow, someText, tv1,
          tvHello, tvccc);
    }
    // Builds the exception message from the full resource name of the ID left in id when the block
    // was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
