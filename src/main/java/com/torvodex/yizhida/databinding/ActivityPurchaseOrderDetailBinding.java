/*
 * Gives typed access to the ConstraintLayout root of activity_purchase_order_detail and the ten
 * views inside it: a RecyclerView, eight text views and one plain View. inflate creates the tree
 * and hands its root to bind. bind looks each view up by id in a fixed order and builds the holder
 * only once all ten are found. getRoot() returns the same root that bind received, and the fields
 * are final, so a re-inflated layout needs a new bind call.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPurchaseOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancelBilling;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPurchaseAgain;

  @NonNull
  public final TextView tvReturnService;

  @NonNull
  public final TextView tvSnapshot;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewOperation;

  /**
   * Only bind calls this private constructor, and only after every lookup returned non-null, so no
   * field of a built holder is ever null.
   */
  private ActivityPurchaseOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancelBilling,
      @NonNull TextView tvInvoice, @NonNull TextView tvLogistics, @NonNull TextView tvMore,
      @NonNull TextView tvPay, @NonNull TextView tvPurchaseAgain, @NonNull TextView tvReturnService,
      @NonNull TextView tvSnapshot, @NonNull View viewOperation) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancelBilling = tvCancelBilling;
    this.tvInvoice = tvInvoice;
    this.tvLogistics = tvLogistics;
    this.tvMore = tvMore;
    this.tvPay = tvPay;
    this.tvPurchaseAgain = tvPurchaseAgain;
    this.tvReturnService = tvReturnService;
    this.tvSnapshot = tvSnapshot;
    this.viewOperation = viewOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is left to the check below so that
    // root stays the layout's root.
    View root = inflater.inflate(R.layout.activity_purchase_order_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null: if both tvPay and tvSnapshot are absent, id still holds
      // R.id.tvPay when the block is left, so the error names tvPay only.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancelBilling;
      TextView tvCancelBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBilling == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvLogistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAgain;
      TextView tvPurchaseAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAgain == null) {
        break missingId;
      }

      id = R.id.tvReturnService;
      TextView tvReturnService = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnService == null) {
        break missingId;
      }

      id = R.id.tvSnapshot;
      TextView tvSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshot == null) {
        break missingId;
      }

      id = R.id.viewOperation;
      View viewOperation = ViewBindings.findChildViewById(rootView, id);
      if (viewOperation == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException after all lookups have succeeded.
      return new ActivityPurchaseOrderDetailBinding((ConstraintLayout) rootView, recyclerView,
          tvCancelBilling, tvInvoice, tvLogistics, tvMore, tvPay, tvPurchaseAgain, tvReturnService,
          tvSnapshot, viewOperation);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message; an id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
