/*
 * Holds typed references to the six required views of the shopping-cart header layout. The inflate
 * overloads build the layout and pass its root to bind, which looks up each id under that root and
 * constructs the binding only if all are present; otherwise it throws, naming the first id
 * missing. Once built, every field is non-null and getRoot returns the ConstraintLayout root.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ItemMallShoppingCartHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivExpressRule;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvTips;

  /**
   * Filled from the id view_divider; dividerTop is a separate view found by its own id.
   */
  @NonNull
  public final View viewDivider;

  private ItemMallShoppingCartHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull View dividerTop, @NonNull ImageView ivExpressRule,
      @NonNull TextView tvProviderName, @NonNull TextView tvTips, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.dividerTop = dividerTop;
    this.ivExpressRule = ivExpressRule;
    this.tvProviderName = tvProviderName;
    this.tvTips = tvTips;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallShoppingCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallShoppingCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachment, if asked for, happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_mall_shopping_cart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallShoppingCartHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Checks run in the order cbSelected, dividerTop, ivExpressRule, tvProviderName, tvTips,
    // view_divider, and the first null jumps past the return with id still set to that view's id.
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.ivExpressRule;
      ImageView ivExpressRule = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressRule == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ItemMallShoppingCartHeaderBinding((ConstraintLayout) rootView, cbSelected,
          dividerTop, ivExpressRule, tvProviderName, tvTips, viewDivider);
    }
    // For example, if only tvTips is absent, id is R.id.tvTips here and the message ends with its
    // resource name in package:id/tvTips form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
