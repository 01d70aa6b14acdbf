/*
 * Binds the activity_drug_list layout, whose root is a ConstraintLayout, to seventeen typed
 * fields. These cover title-bar images, a pull-to-refresh swipe-menu list, an empty-data prompt,
 * several text views and views named for a popup. An instance comes from an inflate method or from
 * bind on an already-inflated view, and both routes reach bind. bind looks up every id in field
 * order and passes the results to the private constructor. Because the fields are final and set
 * once, a binding always refers to the view tree it was created for.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.torvodex.yizhida.R;

public final class ActivityDrugListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references. Changing this
   * field's visibility therefore changes all of those views together.
   */
  @NonNull
  public final Group groupPopup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTips;

  /**
   * Typed as the pull-to-refresh library's swipe-menu list view. The layout must use this class,
   * or the assignment in bind throws at run time.
   */
  @NonNull
  public final PullToRefreshSwipeMenuListView lvDrug;

  @NonNull
  public final RecyclerView popupRecyclerView;

  @NonNull
  public final RelativeLayout rltEmptyPrompt;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvIsUsing;

  @NonNull
  public final TextView tvNoDataTips1;

  @NonNull
  public final TextView tvSmallCategory;

  @NonNull
  public final TextView tvStoreHouse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Typed as plain View, like viewDivider, so no widget methods are available without a cast.
   */
  @NonNull
  public final View viewPopupBg;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityDrugListBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPopup,
      @NonNull ImageView ivBack, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTips, @NonNull PullToRefreshSwipeMenuListView lvDrug,
      @NonNull RecyclerView popupRecyclerView, @NonNull RelativeLayout rltEmptyPrompt,
      @NonNull RelativeLayout rltTitle, @NonNull TextView tvCategory, @NonNull TextView tvIsUsing,
      @NonNull TextView tvNoDataTips1, @NonNull TextView tvSmallCategory,
      @NonNull TextView tvStoreHouse, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewPopupBg) {
    this.rootView = rootView;
    this.groupPopup = groupPopup;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivTips = ivTips;
    this.lvDrug = lvDrug;
    this.popupRecyclerView = popupRecyclerView;
    this.rltEmptyPrompt = rltEmptyPrompt;
    this.rltTitle = rltTitle;
    this.tvCategory = tvCategory;
    this.tvIsUsing = tvIsUsing;
    this.tvNoDataTips1 = tvNoDataTips1;
    this.tvSmallCategory = tvSmallCategory;
    this.tvStoreHouse = tvStoreHouse;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewPopupBg = viewPopupBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by addView, so the returned
    // root is the ConstraintLayout, not the parent. Passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_drug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seventeen ids in the same order as the fields and returns only if all are found.
   */
  @NonNull
  public static ActivityDrugListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here mix camelCase (groupPopup, ivScan) and snake_case (iv_back, tv_no_data_tips_1),
      // while every field name is camelCase. A field's name may therefore not match its id's
      // spelling.
      id = R.id.groupPopup;
      // The result is cast to the declared type at assignment. A view with this id but a different
      // class throws ClassCastException instead of breaking out.
      Group groupPopup = ViewBindings.findChildViewById(rootView, id);
      if (groupPopup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.lv_drug;
      PullToRefreshSwipeMenuListView lvDrug = ViewBindings.findChildViewById(rootView, id);
      if (lvDrug == null) {
        break missingId;
      }

      // Example: if popupRecyclerView is absent, the six earlier lookups succeed and id is left at
      // R.id.popupRecyclerView. The break skips the remaining ten lookups, and the exception names
      // that id.
      id = R.id.popupRecyclerView;
      RecyclerView popupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popupRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_empty_prompt;
      RelativeLayout rltEmptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rltEmptyPrompt == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvIsUsing;
      TextView tvIsUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvIsUsing == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips_1;
      TextView tvNoDataTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips1 == null) {
        break missingId;
      }

      id = R.id.tvSmallCategory;
      TextView tvSmallCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallCategory == null) {
        break missingId;
      }

      id = R.id.tvStoreHouse;
      TextView tvStoreHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHouse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPopupBg;
      View viewPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupBg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found views; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityDrugListBinding((ConstraintLayout) rootView, groupPopup, ivBack, ivScan,
          ivSearch, ivTips, lvDrug, popupRecyclerView, rltEmptyPrompt, rltTitle, tvCategory,
          tvIsUsing, tvNoDataTips1, tvSmallCategory, tvStoreHouse, tvTitle, viewDivider,
          viewPopupBg);
    }
    // id still holds the failed lookup's value here, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately rather than returning a partly filled binding, since every field is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
