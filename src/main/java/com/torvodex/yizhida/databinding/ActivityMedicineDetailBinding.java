/*
 * Gives typed access to the views of the activity_medicine_detail layout: a banner, a WebView, a
 * spinner, a nested tab layout binding, and many image and text views. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each required child by id in a fixed
 * order, stops at the first one that is absent, and throws with that id's resource name. When
 * every view is found, the private constructor stores them, so a binding object exists only when
 * all of its fields are non-null. getRoot exposes the root as a ConstraintLayout.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.BadgeTextView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; holding one means every listed view was present when bind ran.
 */
public final class ActivityMedicineDetailBinding implements ViewBinding {
  /**
   * The inflated root is kept private and reached through getRoot, while the child views are
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * divider1 is typed only as View, so bind applies no type check to it beyond View.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDiscounts;

  @NonNull
  public final ImageView ivPurchaseLimit;

  @NonNull
  public final ImageView ivPurchasePrice;

  @NonNull
  public final ImageView ivSelectChart;

  @NonNull
  public final ImageView ivStoreStorage;

  @NonNull
  public final LinearLayout lltDetails;

  @NonNull
  public final Spinner spinner;

  /**
   * Holds the binding built from the view found under tableLayout rather than that view itself;
   * reach that layout's children through this object.
   */
  @NonNull
  public final TestTablayoutBinding tableLayout;

  /**
   * Typed as the app's BadgeTextView, so the view under tvCart must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BadgeTextView tvCart;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProviderEntrance;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvPurchaseHistory;

  @NonNull
  public final TextView tvPurchaseLimit;

  @NonNull
  public final TextView tvPurchaseLimitDetail;

  @NonNull
  public final TextView tvPurchaseLowestLimit;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvPurchasePriceDetail;

  @NonNull
  public final TextView tvSelectChart;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSpecificationTitle;

  @NonNull
  public final TextView tvStoreStorage;

  @NonNull
  public final TextView tvStoreStorageDetail;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTrendChart;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views exactly as passed; the argument order must match the call at the end of bind,
   * and because many neighbours share the TextView type, a swapped pair would still compile but
   * would bind the wrong views.
   */
  private ActivityMedicineDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull View divider1, @NonNull ImageView ivBack, @NonNull ImageView ivDiscounts,
      @NonNull ImageView ivPurchaseLimit, @NonNull ImageView ivPurchasePrice,
      @NonNull ImageView ivSelectChart, @NonNull ImageView ivStoreStorage,
      @NonNull LinearLayout lltDetails, @NonNull Spinner spinner,
      @NonNull TestTablayoutBinding tableLayout, @NonNull BadgeTextView tvCart,
      @NonNull TextView tvCategory, @NonNull TextView tvDetail, @NonNull TextView tvMedicineName,
      @NonNull TextView tvPrice, @NonNull TextView tvProviderEntrance,
      @NonNull TextView tvPurchase, @NonNull TextView tvPurchaseHistory,
      @NonNull TextView tvPurchaseLimit, @NonNull TextView tvPurchaseLimitDetail,
      @NonNull TextView tvPurchaseLowestLimit, @NonNull TextView tvPurchasePrice,
      @NonNull TextView tvPurchasePriceDetail, @NonNull TextView tvSelectChart,
      @NonNull TextView tvService, @NonNull TextView tvSpecificationTitle,
      @NonNull TextView tvStoreStorage, @NonNull TextView tvStoreStorageDetail,
      @NonNull TextView tvTips, @NonNull TextView tvTipsTitle, @NonNull TextView tvTrendChart,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.divider1 = divider1;
    this.ivBack = ivBack;
    this.ivDiscounts = ivDiscounts;
    this.ivPurchaseLimit = ivPurchaseLimit;
    this.ivPurchasePrice = ivPurchasePrice;
    this.ivSelectChart = ivSelectChart;
    this.ivStoreStorage = ivStoreStorage;
    this.lltDetails = lltDetails;
    this.spinner = spinner;
    this.tableLayout = tableLayout;
    this.tvCart = tvCart;
    this.tvCategory = tvCategory;
    this.tvDetail = tvDetail;
    this.tvMedicineName = tvMedicineName;
    this.tvPrice = tvPrice;
    this.tvProviderEntrance = tvProviderEntrance;
    this.tvPurchase = tvPurchase;
    this.tvPurchaseHistory = tvPurchaseHistory;
    this.tvPurchaseLimit = tvPurchaseLimit;
    this.tvPurchaseLimitDetail = tvPurchaseLimitDetail;
    this.tvPurchaseLowestLimit = tvPurchaseLowestLimit;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvPurchasePriceDetail = tvPurchasePriceDetail;
    this.tvSelectChart = tvSelectChart;
    this.tvService = tvService;
    this.tvSpecificationTitle = tvSpecificationTitle;
    this.tvStoreStorage = tvStoreStorage;
    this.tvStoreStorageDetail = tvStoreStorageDetail;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTrendChart = tvTrendChart;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_medicine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every lookup, so at any break it already holds the id that failed.
      // For example, a layout lacking tvPrice breaks at that check with id equal to R.id.tvPrice,
      // and the views after it are never searched.
      id = R.id.banner;
      // Like every lookup here, this searches under the root by id and yields null when nothing
      // matches; the result is cast to the declared type at the assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDiscounts;
      ImageView ivDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscounts == null) {
        break missingId;
      }

      id = R.id.ivPurchaseLimit;
      ImageView ivPurchaseLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseLimit == null) {
        break missingId;
      }

      id = R.id.ivPurchasePrice;
      ImageView ivPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchasePrice == null) {
        break missingId;
      }

      id = R.id.ivSelectChart;
      ImageView ivSelectChart = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChart == null) {
        break missingId;
      }

      id = R.id.ivStoreStorage;
      ImageView ivStoreStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStorage == null) {
        break missingId;
      }

      id = R.id.lltDetails;
      LinearLayout lltDetails = ViewBindings.findChildViewById(rootView, id);
      if (lltDetails == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      // Looked up as a plain View because the field stores a binding built from it, not the view
      // itself.
      View tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so TestTablayoutBinding.bind never receives null; the raw
      // view is then dropped and only the binding is kept.
      TestTablayoutBinding binding_tableLayout = TestTablayoutBinding.bind(tableLayout);

      id = R.id.tvCart;
      BadgeTextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProviderEntrance;
      TextView tvProviderEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderEntrance == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvPurchaseHistory;
      TextView tvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvPurchaseLimit;
      TextView tvPurchaseLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseLimit == null) {
        break missingId;
      }

      id = R.id.tvPurchaseLimitDetail;
      TextView tvPurchaseLimitDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseLimitDetail == null) {
        break missingId;
      }

      id = R.id.tvPurchaseLowestLimit;
      TextView tvPurchaseLowestLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseLowestLimit == null) {
        break missingId;
      }

      id = R.id.tvPurchasePrice;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasePriceDetail;
      TextView tvPurchasePriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePriceDetail == null) {
        break missingId;
      }

      id = R.id.tvSelectChart;
      TextView tvSelectChart = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChart == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvSpecificationTitle;
      TextView tvSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationTitle == null) {
        break missingId;
      }

      id = R.id.tvStoreStorage;
      TextView tvStoreStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStorage == null) {
        break missingId;
      }

      id = R.id.tvStoreStorageDetail;
      TextView tvStoreStorageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStorageDetail == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvTrendChart;
      TextView tvTrendChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendChart == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup; when it succeeds, control reaches the constructor call instead of
      // the code after the block.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root, and the tableLayout slot gets the nested binding
      // rather than the View found for that id.
      return new ActivityMedicineDetailBinding((ConstraintLayout) rootView, banner, divider1,
          ivBack, ivDiscounts, ivPurchaseLimit, ivPurchasePrice, ivSelectChart, ivStoreStorage,
          lltDetails, spinner, binding_tableLayout, tvCart, tvCategory, tvDetail, tvMedicineName,
          tvPrice, tvProviderEntrance, tvPurchase, tvPurchaseHistory, tvPurchaseLimit,
          tvPurchaseLimitDetail, tvPurchaseLowestLimit, tvPurchasePrice, tvPurchasePriceDetail,
          tvSelectChart, tvService, tvSpecificationTitle, tvStoreStorage, tvStoreStorageDetail,
          tvTips, tvTipsTitle, tvTrendChart, webView);
    }
    // The name is in package:type/entry form, e.g. com.torvodex.yizhida:id/webView, so the message
    // names the exact id to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only by breaking out of missingId, because a full pass returns inside
    // the block; that is what lets the compiler treat id as assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
