/*
 * Binds the item_search_drug_by_approval_no layout, a RelativeLayout holding seven TextViews, into
 * an object that exposes each of those views as a final field. The inflate overloads create the
 * view tree and delegate to bind. bind resolves the seven child ids one after another and
 * constructs the binding only when every lookup returns a view. The first id that cannot be found
 * stops the process and is named in the thrown exception, so no binding is ever built with a
 * missing view.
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

public final class ItemSearchDrugByApprovalNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds the root view itself, cast in bind, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rltRoot;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvCheckQuantity;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvOvPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSpecification;

  private ItemSearchDrugByApprovalNoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltRoot, @NonNull TextView tvBatch,
      @NonNull TextView tvCheckQuantity, @NonNull TextView tvDrugName,
      @NonNull TextView tvManufacturer, @NonNull TextView tvOvPrice,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSpecification) {
    this.rootView = rootView;
    this.rltRoot = rltRoot;
    this.tvBatch = tvBatch;
    this.tvCheckQuantity = tvCheckQuantity;
    this.tvDrugName = tvDrugName;
    this.tvManufacturer = tvManufacturer;
    this.tvOvPrice = tvOvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSpecification = tvSpecification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's layout_ attributes are not turned into layout
   * params until some caller adds the view to a container.
   */
  @NonNull
  public static ItemSearchDrugByApprovalNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDrugByApprovalNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens separately
    // through addView. That call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_drug_by_approval_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDrugByApprovalNoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root first means a root of the wrong type throws ClassCastException
      // immediately, before the missing-view exception can ever be reached.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      id = R.id.tv_batch;
      // Setting id before each lookup is what lets a break report the right view. A layout missing
      // tvSalePrice clears five checks and exits on the sixth.
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvCheckQuantity;
      TextView tvCheckQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckQuantity == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvOvPrice;
      TextView tvOvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOvPrice == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      return new ItemSearchDrugByApprovalNoBinding((RelativeLayout) rootView, rltRoot, tvBatch,
          tvCheckQuantity, tvDrugName, tvManufacturer, tvOvPrice, tvSalePrice, tvSpecification);
    }
    // Only reached through a break, so id holds the lookup that just returned null.
    // getResourceName renders it as package:id/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
