/*
 * Binds the activity_take_stock layout. inflate builds it and passes the root to bind. bind runs
 * twenty-two child lookups one after another, wraps one of the results in a nested title bar
 * binding, and keeps everything in final fields beside the root. The root is stored twice: as
 * rootView behind getRoot and as the clRoot field. The first absent id stops binding and is
 * reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.torvodex.yizhida.view.segmentcontrol.SegmentControlV2;

public final class ActivityTakeStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clLarge;

  /**
   * The same object as rootView, so clRoot and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSmall;

  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A nested binding rather than a view. bind builds it from the view with id ilTitleBar, and the
   * title bar's views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow11;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LuRecyclerView rv;

  @NonNull
  public final LuRecyclerView rvLarge;

  @NonNull
  public final LuRecyclerView rvSmall;

  @NonNull
  public final LuRecyclerView rvStore;

  @NonNull
  public final SegmentControlV2 scSingleDosage;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvStoreHouse;

  /**
   * Called only from bind, after all lookups have succeeded and the nested title bar binding has
   * been created.
   */
  private ActivityTakeStockBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout clLarge, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clSmall, @NonNull ConstraintLayout clStore,
      @NonNull ConstraintLayout clTop, @NonNull LayoutTitleBarBinding ilTitleBar,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow11,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull LinearLayout lltEmpty,
      @NonNull SuperSwipeRefreshLayout refreshLayout, @NonNull LuRecyclerView rv,
      @NonNull LuRecyclerView rvLarge, @NonNull LuRecyclerView rvSmall,
      @NonNull LuRecyclerView rvStore, @NonNull SegmentControlV2 scSingleDosage,
      @NonNull TextView tvComplete, @NonNull TextView tvLarge, @NonNull TextView tvSmall,
      @NonNull TextView tvStoreHouse) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.clLarge = clLarge;
    this.clRoot = clRoot;
    this.clSmall = clSmall;
    this.clStore = clStore;
    this.clTop = clTop;
    this.ilTitleBar = ilTitleBar;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow11 = ivArrow11;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.lltEmpty = lltEmpty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvLarge = rvLarge;
    this.rvSmall = rvSmall;
    this.rvStore = rvStore;
    this.scSingleDosage = scSingleDosage;
    this.tvComplete = tvComplete;
    this.tvLarge = tvLarge;
    this.tvSmall = tvSmall;
    this.tvStoreHouse = tvStoreHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching by hand below means bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_take_stock, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeStockBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    // Each lookup assigns id first, so a break leaves the failing view's id in place. For example,
    // if both clTop and rv were missing, clTop is reported because it comes earlier.
    missingId: {
      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.clLarge;
      ConstraintLayout clLarge = ViewBindings.findChildViewById(rootView, id);
      if (clLarge == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup or null check, because findChildViewById only
      // searches below rootView and could never return the root. The ConstraintLayout cast happens
      // here, so a wrong root type throws at this point even if later ids are also missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clSmall;
      ConstraintLayout clSmall = ViewBindings.findChildViewById(rootView, id);
      if (clSmall == null) {
        break missingId;
      }

      id = R.id.clStore;
      ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // Kept as a plain View, because only the nested binding holds it. The null check must come
      // before the nested bind receives it.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // Runs before ivArrow is looked up, so anything this call does or throws comes before a
      // missing-id report for any later view.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.ivArrow11;
      ImageView ivArrow11 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow11 == null) {
        break missingId;
      }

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

      // Unlike its neighbours, this id uses underscores. The field name lltEmpty is its camel-case
      // form.
      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SuperSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      LuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvLarge;
      LuRecyclerView rvLarge = ViewBindings.findChildViewById(rootView, id);
      if (rvLarge == null) {
        break missingId;
      }

      id = R.id.rvSmall;
      LuRecyclerView rvSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvSmall == null) {
        break missingId;
      }

      id = R.id.rvStore;
      LuRecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.scSingleDosage;
      SegmentControlV2 scSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (scSingleDosage == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvLarge;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvStoreHouse;
      TextView tvStoreHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHouse == null) {
        break missingId;
      }

      // The cast of rootView already succeeded at clRoot, so it cannot fail here. Reaching this
      // line means every lookup found its view.
      return new ActivityTakeStockBinding((ConstraintLayout) rootView, cl2, clLarge, clRoot,
          clSmall, clStore, clTop, binding_ilTitleBar, ivArrow, ivArrow1, ivArrow11, ivScan,
          ivSearch, lltEmpty, refreshLayout, rv, rvLarge, rvSmall, rvStore, scSingleDosage,
          tvComplete, tvLarge, tvSmall, tvStoreHouse);
    }
    // Turns the failing id into its resource name, so the exception identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
