/*
 * Binds the views of the activity_ware_housing_record layout to typed final fields so callers can
 * reach them without their own findViewById calls. A caller gets an instance from one of the
 * inflate methods, which inflate the layout and hand its root to bind, or calls bind directly on a
 * root it already holds. bind looks up every child id in a fixed order. Only when all are present
 * does it call the private constructor, which stores them; the first absent id ends the lookup
 * with an exception naming that id. The binding holds references only and sets no text, adapters
 * or listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

import org.wangchenlong.datescroller.widget.wheel.WheelView;

/**
 * Instances do not change after construction: each field is final and assigned once from bind's
 * lookups.
 */
public final class ActivityWareHousingRecordBinding implements ViewBinding {
  /**
   * The layout root handed to bind and returned by getRoot; it is the same object as cl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to fill this field, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clLarge;

  @NonNull
  public final ConstraintLayout clP;

  @NonNull
  public final ConstraintLayout clProvider;

  @NonNull
  public final ConstraintLayout clSmall;

  @NonNull
  public final ConstraintLayout clStore;

  /**
   * The eight WheelView fields are plain references; the owner must set any range, adapter or
   * listener for them after binding.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView finishDay;

  @NonNull
  public final WheelView finishMonth;

  @NonNull
  public final WheelView finishYear;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flStoreBg;

  @NonNull
  public final ConstraintLayout flTop;

  @NonNull
  public final WheelView hour;

  /**
   * Holds the nested binding built from the included view, not the view itself, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow13;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  /**
   * Typed as the app's own view class; if the layout declares a different class under this id, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LuRecyclerView rv;

  /**
   * Declared as LRecyclerView while rv and rvStore are LuRecyclerView; each field type must match
   * the class named in the layout, or bind fails on the cast.
   */
  @NonNull
  public final LRecyclerView rvProvider;

  @NonNull
  public final LuRecyclerView rvStore;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvStore;

  /**
   * Typed as plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View vDivv;

  @NonNull
  public final WheelView year;

  private ActivityWareHousingRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clLarge, @NonNull ConstraintLayout clP,
      @NonNull ConstraintLayout clProvider, @NonNull ConstraintLayout clSmall,
      @NonNull ConstraintLayout clStore, @NonNull WheelView day, @NonNull WheelView finishDay,
      @NonNull WheelView finishMonth, @NonNull WheelView finishYear, @NonNull FrameLayout fl,
      @NonNull FrameLayout flStoreBg, @NonNull ConstraintLayout flTop, @NonNull WheelView hour,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull ImageView imageView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow13,
      @NonNull ImageView ivArrow3, @NonNull ImageView ivTime, @NonNull LinearLayout llTime,
      @NonNull LinearLayout lltEmpty, @NonNull WheelView minute, @NonNull WheelView month,
      @NonNull SuperSwipeRefreshLayout refreshLayout, @NonNull LuRecyclerView rv,
      @NonNull LRecyclerView rvProvider, @NonNull LuRecyclerView rvStore, @NonNull TextView tv1,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmpty, @NonNull TextView tvLarge,
      @NonNull TextView tvProvider, @NonNull TextView tvReset, @NonNull TextView tvSmall,
      @NonNull TextView tvStore, @NonNull View vDivv, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cl = cl;
    this.clLarge = clLarge;
    this.clP = clP;
    this.clProvider = clProvider;
    this.clSmall = clSmall;
    this.clStore = clStore;
    this.day = day;
    this.finishDay = finishDay;
    this.finishMonth = finishMonth;
    this.finishYear = finishYear;
    this.fl = fl;
    this.flStoreBg = flStoreBg;
    this.flTop = flTop;
    this.hour = hour;
    this.ilTitleBar = ilTitleBar;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow13 = ivArrow13;
    this.ivArrow3 = ivArrow3;
    this.ivTime = ivTime;
    this.llTime = llTime;
    this.lltEmpty = lltEmpty;
    this.minute = minute;
    this.month = month;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvProvider = rvProvider;
    this.rvStore = rvStore;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvLarge = tvLarge;
    this.tvProvider = tvProvider;
    this.tvReset = tvReset;
    this.tvSmall = tvSmall;
    this.tvStore = tvStore;
    this.vDivv = vDivv;
    this.year = year;
  }

  /**
   * Returns the root given to bind, which is what a caller passes on to display the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityWareHousingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityWareHousingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps inflate returning this layout's root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_ware_housing_record, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true but keeps the
    // root reference for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root whose layout carries every id below; it works on a root inflated elsewhere as
   * well as on one from inflate.
   */
  @NonNull
  public static ActivityWareHousingRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // The block either returns a finished binding or is left by break, so the code after it runs
    // only on failure, with id holding the absent view's id.
    missingId: {
      // The root is cast rather than searched for, because the lookups search only beneath it; a
      // root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that a break reports exactly the view that failed;
      // when several views are absent, the order decides which one is named.
      id = R.id.clLarge;
      ConstraintLayout clLarge = ViewBindings.findChildViewById(rootView, id);
      if (clLarge == null) {
        break missingId;
      }

      id = R.id.clP;
      ConstraintLayout clP = ViewBindings.findChildViewById(rootView, id);
      if (clP == null) {
        break missingId;
      }

      id = R.id.clProvider;
      ConstraintLayout clProvider = ViewBindings.findChildViewById(rootView, id);
      if (clProvider == null) {
        break missingId;
      }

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

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // Snake_case resource ids map to camelCase locals and fields, e.g. R.id.finish_day to
      // finishDay.
      id = R.id.finish_day;
      WheelView finishDay = ViewBindings.findChildViewById(rootView, id);
      if (finishDay == null) {
        break missingId;
      }

      id = R.id.finish_month;
      WheelView finishMonth = ViewBindings.findChildViewById(rootView, id);
      if (finishMonth == null) {
        break missingId;
      }

      id = R.id.finish_year;
      WheelView finishYear = ViewBindings.findChildViewById(rootView, id);
      if (finishYear == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.flStoreBg;
      FrameLayout flStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (flStoreBg == null) {
        break missingId;
      }

      id = R.id.flTop;
      ConstraintLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // Fetched as plain View because the included layout is wrapped by its own binding class just
      // below.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // Wraps the included root in its binding; the outer field keeps that binding.
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.ivArrow13;
      ImageView ivArrow13 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow13 == null) {
        break missingId;
      }

      id = R.id.ivArrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById takes its target type from the local variable, so the cast to
      // SuperSwipeRefreshLayout happens at this assignment.
      SuperSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      LuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvProvider;
      LRecyclerView rvProvider = ViewBindings.findChildViewById(rootView, id);
      if (rvProvider == null) {
        break missingId;
      }

      id = R.id.rvStore;
      LuRecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLarge;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.vDivv;
      View vDivv = ViewBindings.findChildViewById(rootView, id);
      if (vDivv == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every listed id was found.
      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cl, so both fields point to one object.
      return new ActivityWareHousingRecordBinding((ConstraintLayout) rootView, cl, clLarge, clP,
          clProvider, clSmall, clStore, day, finishDay, finishMonth, finishYear, fl, flStoreBg,
          flTop, hour, binding_ilTitleBar, imageView, ivArrow, ivArrow1, ivArrow13, ivArrow3,
          ivTime, llTime, lltEmpty, minute, month, refreshLayout, rv, rvProvider, rvStore, tv1,
          tvConfirm, tvEmpty, tvLarge, tvProvider, tvReset, tvSmall, tvStore, vDivv, year);
    }
    // getResourceName gives the full package:type/entry form, so a missing year view yields a
    // message ending in id/year.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle a layout that lacks
    // an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
