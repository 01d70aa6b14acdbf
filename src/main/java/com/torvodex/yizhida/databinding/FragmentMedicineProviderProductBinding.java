/*
 * Binds the views of the fragment_medicine_provider_product layout to typed final fields, so
 * callers reach them without doing their own lookups. Both inflate overloads build the view tree
 * and then hand its root to bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only after every lookup succeeds. Each binding holds references
 * into the one tree it was built from. A missing view fails the whole bind with an exception
 * instead of leaving a field null.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

public final class FragmentMedicineProviderProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDiscount;

  @NonNull
  public final CheckBox cbShowMode;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden as one.
   */
  @NonNull
  public final Group groupPopup;

  @NonNull
  public final RecyclerView popupRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding, not a bare view: bind finds the child at rltNone and wraps it with
   * ViewpagerItemMedicationComplianceBinding.bind, so that child's own views are reached through
   * this field.
   */
  @NonNull
  public final ViewpagerItemMedicationComplianceBinding rltNone;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rltRoot;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final CheckBox tvPriceOrder;

  @NonNull
  public final View viewPopupBg;

  private FragmentMedicineProviderProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbDiscount, @NonNull CheckBox cbShowMode, @NonNull Group groupPopup,
      @NonNull RecyclerView popupRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull ViewpagerItemMedicationComplianceBinding rltNone, @NonNull RelativeLayout rltRoot,
      @NonNull SuperSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDrugType,
      @NonNull CheckBox tvPriceOrder, @NonNull View viewPopupBg) {
    this.rootView = rootView;
    this.cbDiscount = cbDiscount;
    this.cbShowMode = cbShowMode;
    this.groupPopup = groupPopup;
    this.popupRecyclerView = popupRecyclerView;
    this.recyclerView = recyclerView;
    this.rltNone = rltNone;
    this.rltRoot = rltRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDrugType = tvDrugType;
    this.tvPriceOrder = tvPriceOrder;
    this.viewPopupBg = viewPopupBg;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the RelativeLayout root stored by bind,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineProviderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container; use the
    // three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineProviderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, so the inflater returns this layout's own
    // root instead of the parent, and the parent only supplies layout params. Attaching by hand
    // afterwards means bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_medicine_provider_product, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineProviderProductBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which names it in the exception below.
    int id;
    // Lookups run in field order, and the first child not found ends the search, so only one
    // missing id is reported per call even when several are absent. findChildViewById is generic,
    // so a view of the wrong class at an id throws ClassCastException at the assignment instead of
    // reaching the null check.
    missingId: {
      id = R.id.cbDiscount;
      CheckBox cbDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cbDiscount == null) {
        break missingId;
      }

      id = R.id.cbShowMode;
      CheckBox cbShowMode = ViewBindings.findChildViewById(rootView, id);
      if (cbShowMode == null) {
        break missingId;
      }

      id = R.id.groupPopup;
      Group groupPopup = ViewBindings.findChildViewById(rootView, id);
      if (groupPopup == null) {
        break missingId;
      }

      id = R.id.popupRecyclerView;
      RecyclerView popupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popupRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rltNone;
      View rltNone = ViewBindings.findChildViewById(rootView, id);
      if (rltNone == null) {
        break missingId;
      }
      // The nested binding is made right after its null check, so the constructor receives the
      // wrapper and not the bare view.
      ViewpagerItemMedicationComplianceBinding binding_rltNone = ViewpagerItemMedicationComplianceBinding.bind(rltNone);

      // The root is cast rather than searched for, because findChildViewById only searches the
      // root's descendants. A root that is not a RelativeLayout throws ClassCastException before
      // the later lookups run.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SuperSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDrugType;
      TextView tvDrugType = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugType == null) {
        break missingId;
      }

      id = R.id.tvPriceOrder;
      CheckBox tvPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOrder == null) {
        break missingId;
      }

      id = R.id.viewPopupBg;
      View viewPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupBg == null) {
        break missingId;
      }

      return new FragmentMedicineProviderProductBinding((RelativeLayout) rootView, cbDiscount,
          cbShowMode, groupPopup, popupRecyclerView, recyclerView, binding_rltNone, rltRoot,
          swipeRefreshLayout, tvDrugType, tvPriceOrder, viewPopupBg);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
