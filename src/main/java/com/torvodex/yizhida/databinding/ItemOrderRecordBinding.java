/*
 * Builds the item_order_record row, a ConstraintLayout holding seven TextViews. inflate creates
 * the tree, and bind resolves each TextView by id in a fixed order, stopping at the first one it
 * cannot find. The returned binding holds all seven as final fields, so a caller gets either every
 * view or an exception.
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

public final class ItemOrderRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayLink;

  @NonNull
  public final TextView tvReadFee;

  private ItemOrderRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDate, @NonNull TextView tvFee, @NonNull TextView tvInfo,
      @NonNull TextView tvPay, @NonNull TextView tvPayLink, @NonNull TextView tvReadFee) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvFee = tvFee;
    this.tvInfo = tvInfo;
    this.tvPay = tvPay;
    this.tvPayLink = tvPayLink;
    this.tvReadFee = tvReadFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation; with
    // attachToParent true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order is tvCancel, tvDate, tvFee, tvInfo, tvPay, tvPayLink, tvReadFee. If tvFee and
      // tvReadFee are both missing, id equals R.id.tvFee at the break, and only tvFee appears in
      // the error.
      id = R.id.tvCancel;
      // The result type of findChildViewById is inferred from this variable, so a view with this
      // id that is not a TextView fails here with ClassCastException rather than with the
      // missing-view message.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayLink;
      TextView tvPayLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLink == null) {
        break missingId;
      }

      id = R.id.tvReadFee;
      TextView tvReadFee = ViewBindings.findChildViewById(rootView, id);
      if (tvReadFee == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast comes last, after the
      // children are known to exist.
      return new ItemOrderRecordBinding((ConstraintLayout) rootView, tvCancel, tvDate, tvFee, tvInfo,
          tvPay, tvPayLink, tvReadFee);
    }
    // id keeps the value set just before the failed lookup, so the resource name matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
