/*
 * Binds the activity_ware_housing_list_new layout. Plain widgets go straight to fields, while
 * seven included sub-layouts are wrapped in their own binding objects: one edit item, five list
 * items and one title bar. inflate builds the tree and calls bind. bind checks fifteen ids in a
 * fixed order and stops at the first one not found, throwing with its resource name. The resulting
 * object only keeps references, and getRoot returns the root ConstraintLayout.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.torvodex.yizhida.R;

public final class ActivityWareHousingListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because both are filled from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Included layouts are kept as bindings, so their children are reached through these objects
   * rather than through a raw View.
   */
  @NonNull
  public final LayoutWareHousingNweListItemEditBinding ilNum;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilProductionBatch;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilStoreHouse;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilSupplier;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilTotalPrice;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilWareHousing;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelAll;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final NestedScrollView nsl;

  @NonNull
  public final LRecyclerView rv;

  @NonNull
  public final TextView tvSaveWareHousing;

  @NonNull
  public final FrameLayout wv;

  /**
   * Private, so instances come only from bind, once every required view and nested binding exists.
   */
  private ActivityWareHousingListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LayoutWareHousingNweListItemEditBinding ilNum,
      @NonNull LayoutWareHousingNweListItemBinding ilProductionBatch,
      @NonNull LayoutWareHousingNweListItemBinding ilStoreHouse,
      @NonNull LayoutWareHousingNweListItemBinding ilSupplier,
      @NonNull LayoutTitleBarBinding ilTitleBar,
      @NonNull LayoutWareHousingNweListItemBinding ilTotalPrice,
      @NonNull LayoutWareHousingNweListItemBinding ilWareHousing, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSelAll, @NonNull LinearLayout lltEmpty,
      @NonNull NestedScrollView nsl, @NonNull LRecyclerView rv, @NonNull TextView tvSaveWareHousing,
      @NonNull FrameLayout wv) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ilNum = ilNum;
    this.ilProductionBatch = ilProductionBatch;
    this.ilStoreHouse = ilStoreHouse;
    this.ilSupplier = ilSupplier;
    this.ilTitleBar = ilTitleBar;
    this.ilTotalPrice = ilTotalPrice;
    this.ilWareHousing = ilWareHousing;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivSelAll = ivSelAll;
    this.lltEmpty = lltEmpty;
    this.nsl = nsl;
    this.rv = rv;
    this.tvSaveWareHousing = tvSaveWareHousing;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWareHousingListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the view takes no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWareHousingListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added below instead. The parent,
    // if given, still supplies layout params. With attachToParent true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_ware_housing_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWareHousingListNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ilNum;
      View ilNum = ViewBindings.findChildViewById(rootView, id);
      if (ilNum == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own bind, and the resulting binding, not
      // the View, is what the constructor stores.
      LayoutWareHousingNweListItemEditBinding binding_ilNum = LayoutWareHousingNweListItemEditBinding.bind(ilNum);

      id = R.id.ilProductionBatch;
      View ilProductionBatch = ViewBindings.findChildViewById(rootView, id);
      if (ilProductionBatch == null) {
        break missingId;
      }
      // Five includes share this binding type. Each is bound separately from its own view, so they
      // have the same field names but point at different widgets.
      LayoutWareHousingNweListItemBinding binding_ilProductionBatch = LayoutWareHousingNweListItemBinding.bind(ilProductionBatch);

      id = R.id.ilStoreHouse;
      View ilStoreHouse = ViewBindings.findChildViewById(rootView, id);
      if (ilStoreHouse == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilStoreHouse = LayoutWareHousingNweListItemBinding.bind(ilStoreHouse);

      id = R.id.ilSupplier;
      View ilSupplier = ViewBindings.findChildViewById(rootView, id);
      if (ilSupplier == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilSupplier = LayoutWareHousingNweListItemBinding.bind(ilSupplier);

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.ilTotalPrice;
      View ilTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (ilTotalPrice == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilTotalPrice = LayoutWareHousingNweListItemBinding.bind(ilTotalPrice);

      id = R.id.ilWareHousing;
      View ilWareHousing = ViewBindings.findChildViewById(rootView, id);
      if (ilWareHousing == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilWareHousing = LayoutWareHousingNweListItemBinding.bind(ilWareHousing);

      // From here on the found widgets are stored directly, with no nested binding.
      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSelAll;
      ImageView ivSelAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelAll == null) {
        break missingId;
      }

      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.nsl;
      NestedScrollView nsl = ViewBindings.findChildViewById(rootView, id);
      if (nsl == null) {
        break missingId;
      }

      id = R.id.rv;
      LRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSaveWareHousing;
      TextView tvSaveWareHousing = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWareHousing == null) {
        break missingId;
      }

      id = R.id.wv;
      FrameLayout wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, so both fields refer to one
      // view.
      return new ActivityWareHousingListNewBinding((ConstraintLayout) rootView, clRoot,
          binding_ilNum, binding_ilProductionBatch, binding_ilStoreHouse, binding_ilSupplier,
          binding_ilTitleBar, binding_ilTotalPrice, binding_ilWareHousing, ivScan, ivSearch,
          ivSelAll, lltEmpty, nsl, rv, tvSaveWareHousing, wv);
    }
    // Reached only through a break. id then holds the first required id that was not found. For
    // example, if both ilNum and rv are missing, the message names ilNum, because the lookups stop
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
