/*
 * Binds the fragment_medicine_mall_list layout to typed references. The layout has a
 * RelativeLayout root holding two RecyclerViews, two CheckBoxes, two ConstraintLayout Groups, a
 * LabelsView, a SuperSwipeRefreshLayout and two included sub-layouts. inflate creates the tree and
 * delegates to bind, which checks twenty-four child ids in a fixed order. bind wraps the two
 * includes in their own binding classes and passes everything to the private constructor. The
 * first id that cannot be found aborts with a NullPointerException naming it, so a partly bound
 * object is never returned.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

/**
 * Most fields are plain views found by id; rltRoot is the root itself, and rltNone and searchHead
 * are nested bindings rather than views.
 */
public final class FragmentMedicineMallListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDiscount;

  @NonNull
  public final CheckBox cbShowMode;

  @NonNull
  public final Group groupPopup;

  @NonNull
  public final Group groupSearchHistory;

  @NonNull
  public final LabelsView historyLabels;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final RecyclerView popupRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a binding, not a view: the include under id rltNone is wrapped by
   * ViewpagerItemMedicationComplianceBinding, so its children are reached through this object and
   * its top view through that binding's getRoot.
   */
  @NonNull
  public final ViewpagerItemMedicationComplianceBinding rltNone;

  @NonNull
  public final RelativeLayout rltRoot;

  /**
   * Likewise a nested binding, built from the include found under id search_head.
   */
  @NonNull
  public final LayoutSingleSearchBlueBgBinding searchHead;

  @NonNull
  public final SuperSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMostSearch;

  @NonNull
  public final TextView tvSupply;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewPopupBg;

  @NonNull
  public final View viewSearchTips;

  @NonNull
  public final View vvvv;

  private FragmentMedicineMallListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbDiscount, @NonNull CheckBox cbShowMode, @NonNull Group groupPopup,
      @NonNull Group groupSearchHistory, @NonNull LabelsView historyLabels,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearHistory, @NonNull ImageView ivService,
      @NonNull ImageView ivShoppingCart, @NonNull RecyclerView popupRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull ViewpagerItemMedicationComplianceBinding rltNone,
      @NonNull RelativeLayout rltRoot, @NonNull LayoutSingleSearchBlueBgBinding searchHead,
      @NonNull SuperSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBack,
      @NonNull AppCompatTextView tvCartCount, @NonNull TextView tvDrugType,
      @NonNull TextView tvHistory, @NonNull TextView tvMostSearch, @NonNull TextView tvSupply,
      @NonNull View viewBg, @NonNull View viewPopupBg, @NonNull View viewSearchTips,
      @NonNull View vvvv) {
    this.rootView = rootView;
    this.cbDiscount = cbDiscount;
    this.cbShowMode = cbShowMode;
    this.groupPopup = groupPopup;
    this.groupSearchHistory = groupSearchHistory;
    this.historyLabels = historyLabels;
    this.ivBack = ivBack;
    this.ivClearHistory = ivClearHistory;
    this.ivService = ivService;
    this.ivShoppingCart = ivShoppingCart;
    this.popupRecyclerView = popupRecyclerView;
    this.recyclerView = recyclerView;
    this.rltNone = rltNone;
    this.rltRoot = rltRoot;
    this.searchHead = searchHead;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBack = tvBack;
    this.tvCartCount = tvCartCount;
    this.tvDrugType = tvDrugType;
    this.tvHistory = tvHistory;
    this.tvMostSearch = tvMostSearch;
    this.tvSupply = tvSupply;
    this.viewBg = viewBg;
    this.viewPopupBg = viewPopupBg;
    this.viewSearchTips = viewSearchTips;
    this.vvvv = vvvv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineMallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept apart here too, so bind always receives the layout root; a
    // true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_medicine_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineMallListBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Every null check breaks out of this block with id left at the failing id, which the code
    // after the block uses for the error message.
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

      id = R.id.groupSearchHistory;
      Group groupSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchHistory == null) {
        break missingId;
      }

      id = R.id.historyLabels;
      LabelsView historyLabels = ViewBindings.findChildViewById(rootView, id);
      if (historyLabels == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearHistory;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivShoppingCart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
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
      // Fetched as a plain View because it is the root of an included layout; it is handed to the
      // nested binding's bind only after the null check passes.
      View rltNone = ViewBindings.findChildViewById(rootView, id);
      if (rltNone == null) {
        break missingId;
      }
      ViewpagerItemMedicationComplianceBinding binding_rltNone = ViewpagerItemMedicationComplianceBinding.bind(rltNone);

      // rltRoot is a cast of the root, not a lookup; it sits mid-sequence, so a root of the wrong
      // type throws ClassCastException only after the first twelve ids have passed.
      RelativeLayout rltRoot = (RelativeLayout) rootView;

      // The layout declares search_head with an underscore, as with iv_back above, while the field
      // is searchHead.
      id = R.id.search_head;
      View searchHead = ViewBindings.findChildViewById(rootView, id);
      if (searchHead == null) {
        break missingId;
      }
      LayoutSingleSearchBlueBgBinding binding_searchHead = LayoutSingleSearchBlueBgBinding.bind(searchHead);

      id = R.id.swipeRefreshLayout;
      SuperSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      // The generic lookup casts to the declared type, so a view under this id that is not an
      // AppCompatTextView fails with ClassCastException, not the missing-view error.
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvDrugType;
      TextView tvDrugType = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugType == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvMostSearch;
      TextView tvMostSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMostSearch == null) {
        break missingId;
      }

      id = R.id.tvSupply;
      TextView tvSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvSupply == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewPopupBg;
      View viewPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupBg == null) {
        break missingId;
      }

      id = R.id.viewSearchTips;
      View viewSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTips == null) {
        break missingId;
      }

      id = R.id.vvvv;
      View vvvv = ViewBindings.findChildViewById(rootView, id);
      if (vvvv == null) {
        break missingId;
      }

      // Arguments are positional and many share a type (six TextViews, four Views), so swapping
      // two still compiles but binds the wrong views to the fields.
      return new FragmentMedicineMallListBinding((RelativeLayout) rootView, cbDiscount, cbShowMode,
          groupPopup, groupSearchHistory, historyLabels, ivBack, ivClearHistory, ivService,
          ivShoppingCart, popupRecyclerView, recyclerView, binding_rltNone, rltRoot,
          binding_searchHead, swipeRefreshLayout, tvBack, tvCartCount, tvDrugType, tvHistory,
          tvMostSearch, tvSupply, viewBg, viewPopupBg, viewSearchTips, vvvv);
    }
    // The resource name is looked up only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
