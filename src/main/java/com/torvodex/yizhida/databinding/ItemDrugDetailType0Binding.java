/*
 * Binds the header item of a drug detail list, exposing its image, content container and six text
 * views as typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all are
 * found; the first absent view ends the lookup and becomes a NullPointerException naming it. Two
 * fields, the private root and rltRoot, hold the same view.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

@SuppressWarnings("all")
public final class ItemDrugDetailType0Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object in as rltRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDrugImage;

  /**
   * A child container found by id, unlike rltRoot, which is the root itself.
   */
  @NonNull
  public final RelativeLayout rltContent;

  @NonNull
  public final RelativeLayout rltRoot;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTotalInventory;

  @NonNull
  public final TextView tvTotalInventoryTitle;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ItemDrugDetailType0Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDrugImage, @NonNull RelativeLayout rltContent,
      @NonNull RelativeLayout rltRoot, @NonNull TextView tvDrugName,
      @NonNull TextView tvManufacturer, @NonNull TextView tvSpecification,
      @NonNull TextView tvTotalInventory, @NonNull TextView tvTotalInventoryTitle) {
    this.rootView = rootView;
    this.ivDrugImage = ivDrugImage;
    this.rltContent = rltContent;
    this.rltRoot = rltRoot;
    this.tvDrugName = tvDrugName;
    this.tvManufacturer = tvManufacturer;
    this.tvSpecification = tvSpecification;
    this.tvTotalInventory = tvTotalInventory;
    this.tvTotalInventoryTitle = tvTotalInventoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugDetailType0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugDetailType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the item root instead of the parent; attaching, if
    // asked for, is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drug_detail_type_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugDetailType0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order written, so when several views are gone the message names only the
    // earliest, for example iv_drug_image before tv_drug_name.
    missingId: {
      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.rltContent;
      RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      // Taken from the root by cast instead of lookup, so it can never be missing; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_total_inventory;
      TextView tvTotalInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInventory == null) {
        break missingId;
      }

      id = R.id.tv_total_inventory_title;
      TextView tvTotalInventoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInventoryTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return views; the first argument and rltRoot are the
      // same RelativeLayout.
      return new ItemDrugDetailType0Binding((RelativeLayout) rootView, ivDrugImage, rltContent,
          rltRoot, tvDrugName, tvManufacturer, tvSpecification, tvTotalInventory,
          tvTotalInventoryTitle);
    }
    // Example: if tv_specification is absent, id still equals R.id.tv_specification at the break,
    // and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
