/*
 * Binds the shipment list screen's layout. inflate builds R.layout.activity_shipment_list, and
 * bind resolves sixteen children by id, then passes them with the root to the private constructor.
 * Nine of those children are included layouts, each wrapped in its own binding as soon as it is
 * found: seven rows use LayoutWareHousingNweListItemBinding, the remark row uses
 * LayoutWareHousingNweListItemEditBinding, and the title bar uses LayoutTitleBarBinding. The other
 * seven children are plain widgets, one of them an LRecyclerView from an imported library. Fields
 * are set once, and a missing child ends bind with an exception naming its id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityShipmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind takes it from a cast of the root rather than from
   * an id lookup, so this field gives public access to the root as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Each il field holds a nested binding rather than a view. The seven fields typed
   * LayoutWareHousingNweListItemBinding are each bound from a different found view, one per
   * included row.
   */
  @NonNull
  public final LayoutWareHousingNweListItemBinding ilShipmentAmount;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilShipmentDate;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilShipmentProvider;

  /**
   * The only row typed with the Edit variant of the row binding, so it cannot be handled through
   * the same type as the other seven rows.
   */
  @NonNull
  public final LayoutWareHousingNweListItemEditBinding ilShipmentRemake;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilShipmentStore;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilShipmentToClinic;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilShipmentToEmployee;

  @NonNull
  public final LayoutWareHousingNweListItemBinding ilShipmentType;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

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

  /**
   * Typed LRecyclerView, so the layout's rv element must be of that class. Otherwise assigning the
   * generic lookup's result throws ClassCastException inside bind.
   */
  @NonNull
  public final LRecyclerView rv;

  @NonNull
  public final TextView tvSaveWareHousing;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityShipmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull LayoutWareHousingNweListItemBinding ilShipmentAmount,
      @NonNull LayoutWareHousingNweListItemBinding ilShipmentDate,
      @NonNull LayoutWareHousingNweListItemBinding ilShipmentProvider,
      @NonNull LayoutWareHousingNweListItemEditBinding ilShipmentRemake,
      @NonNull LayoutWareHousingNweListItemBinding ilShipmentStore,
      @NonNull LayoutWareHousingNweListItemBinding ilShipmentToClinic,
      @NonNull LayoutWareHousingNweListItemBinding ilShipmentToEmployee,
      @NonNull LayoutWareHousingNweListItemBinding ilShipmentType,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull ImageView ivScan,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSelAll, @NonNull LinearLayout lltEmpty,
      @NonNull NestedScrollView nsl, @NonNull LRecyclerView rv,
      @NonNull TextView tvSaveWareHousing) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ilShipmentAmount = ilShipmentAmount;
    this.ilShipmentDate = ilShipmentDate;
    this.ilShipmentProvider = ilShipmentProvider;
    this.ilShipmentRemake = ilShipmentRemake;
    this.ilShipmentStore = ilShipmentStore;
    this.ilShipmentToClinic = ilShipmentToClinic;
    this.ilShipmentToEmployee = ilShipmentToEmployee;
    this.ilShipmentType = ilShipmentType;
    this.ilTitleBar = ilTitleBar;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivSelAll = ivSelAll;
    this.lltEmpty = lltEmpty;
    this.nsl = nsl;
    this.rv = rv;
    this.tvSaveWareHousing = tvSaveWareHousing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent is only used for layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_shipment_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check. clRoot and the root passed to the
      // constructor are then the same object.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Ids are tried in the order below. If ilShipmentDate and rv are both absent, the message
      // names ilShipmentDate, the second id tried, rather than rv, the fifteenth.
      id = R.id.ilShipmentAmount;
      View ilShipmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (ilShipmentAmount == null) {
        break missingId;
      }
      // Each included row is wrapped right after its lookup, so its nested bind runs before the
      // next id is tried. Any exception it raises therefore comes ahead of later lookups.
      LayoutWareHousingNweListItemBinding binding_ilShipmentAmount = LayoutWareHousingNweListItemBinding.bind(ilShipmentAmount);

      id = R.id.ilShipmentDate;
      View ilShipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (ilShipmentDate == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilShipmentDate = LayoutWareHousingNweListItemBinding.bind(ilShipmentDate);

      id = R.id.ilShipmentProvider;
      View ilShipmentProvider = ViewBindings.findChildViewById(rootView, id);
      if (ilShipmentProvider == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilShipmentProvider = LayoutWareHousingNweListItemBinding.bind(ilShipmentProvider);

      id = R.id.ilShipmentRemake;
      View ilShipmentRemake = ViewBindings.findChildViewById(rootView, id);
      if (ilShipmentRemake == null) {
        break missingId;
      }
      // Bound with the Edit variant, unlike the rows before and after it; moving this include to a
      // plain row layout would need the field type changed too.
      LayoutWareHousingNweListItemEditBinding binding_ilShipmentRemake = LayoutWareHousingNweListItemEditBinding.bind(ilShipmentRemake);

      id = R.id.ilShipmentStore;
      View ilShipmentStore = ViewBindings.findChildViewById(rootView, id);
      if (ilShipmentStore == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilShipmentStore = LayoutWareHousingNweListItemBinding.bind(ilShipmentStore);

      id = R.id.ilShipmentToClinic;
      View ilShipmentToClinic = ViewBindings.findChildViewById(rootView, id);
      if (ilShipmentToClinic == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilShipmentToClinic = LayoutWareHousingNweListItemBinding.bind(ilShipmentToClinic);

      id = R.id.ilShipmentToEmployee;
      View ilShipmentToEmployee = ViewBindings.findChildViewById(rootView, id);
      if (ilShipmentToEmployee == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilShipmentToEmployee = LayoutWareHousingNweListItemBinding.bind(ilShipmentToEmployee);

      id = R.id.ilShipmentType;
      View ilShipmentType = ViewBindings.findChildViewById(rootView, id);
      if (ilShipmentType == null) {
        break missingId;
      }
      LayoutWareHousingNweListItemBinding binding_ilShipmentType = LayoutWareHousingNweListItemBinding.bind(ilShipmentType);

      id = R.id.ilTitleBar;
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // The title bar is the last included layout checked. From here on, every lookup is a plain
      // widget stored directly.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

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
      // The generic lookup's result is cast to LRecyclerView at this assignment, not inside the
      // lookup itself.
      LRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSaveWareHousing;
      TextView tvSaveWareHousing = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWareHousing == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as clRoot, both from the same object.
      return new ActivityShipmentListBinding((ConstraintLayout) rootView, clRoot,
          binding_ilShipmentAmount, binding_ilShipmentDate, binding_ilShipmentProvider,
          binding_ilShipmentRemake, binding_ilShipmentStore, binding_ilShipmentToClinic,
          binding_ilShipmentToEmployee, binding_ilShipmentType, binding_ilTitleBar, ivScan,
          ivSearch, ivSelAll, lltEmpty, nsl, rv, tvSaveWareHousing);
    }
    // id holds the last id tried, the one whose lookup returned null. getResourceName expands it,
    // for example to a name ending in id/ivScan, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
