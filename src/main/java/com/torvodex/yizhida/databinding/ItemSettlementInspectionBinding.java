/*
 * Holds typed references to the two children of the item_settlement_inspection layout, whose root
 * is a RelativeLayout. Both inflate overloads pass the inflated root to bind, which resolves tvFee
 * and then tvInspection and throws naming the first missing ID.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.YuanTextView;

public final class ItemSettlementInspectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's YuanTextView, so the view found under R.id.tvFee must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final YuanTextView tvFee;

  @NonNull
  public final TextView tvInspection;

  private ItemSettlementInspectionBinding(@NonNull RelativeLayout rootView,
      @NonNull YuanTextView tvFee, @NonNull TextView tvInspection) {
    this.rootView = rootView;
    this.tvFee = tvFee;
    this.tvInspection = tvInspection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; attaching, when requested, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settlement_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementInspectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run in field order; if both children are missing, only tvFee is reported because the
    // block exits at the first null.
    missingId: {
      id = R.id.tvFee;
      YuanTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvInspection;
      TextView tvInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvInspection == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new ItemSettlementInspectionBinding((RelativeLayout) rootView, tvFee, tvInspection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
