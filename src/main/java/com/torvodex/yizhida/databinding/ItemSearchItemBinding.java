/*
 * Binds the item_search_item layout, a ConstraintLayout root with four TextViews and one plain
 * View, into an object exposing each child as a final field. inflate builds the view tree and
 * passes it to bind. bind resolves the five ids in order and constructs the binding only when
 * every one is found; otherwise it throws an exception naming the first missing id.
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

public final class ItemSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecial;

  /**
   * This field is held as a plain View, so any widget carrying the v111 id is accepted. The
   * TextView fields, by contrast, fail with ClassCastException if their id sits on a widget that
   * is not a TextView.
   */
  @NonNull
  public final View v111;

  private ItemSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice, @NonNull TextView tvRemark, @NonNull TextView tvSpecial,
      @NonNull View v111) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvRemark = tvRemark;
    this.tvSpecial = tvSpecial;
    this.v111 = v111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params for that
    // parent. Requesting attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so when several ids are absent the
      // exception reports only the first. For example, tvItemName is reported before tvItemPrice.
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSpecial;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.v111;
      View v111 = ViewBindings.findChildViewById(rootView, id);
      if (v111 == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a
      // ConstraintLayout therefore fails only once every lookup has passed.
      return new ItemSearchItemBinding((ConstraintLayout) rootView, tvItemName, tvItemPrice,
          tvRemark, tvSpecial, v111);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
