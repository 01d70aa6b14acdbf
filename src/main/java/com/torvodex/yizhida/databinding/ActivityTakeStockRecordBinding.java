/*
 * Binds the take-stock record layout, which holds lists, a refresh container, an empty-state area,
 * a title bar and eight WheelView pickers (year, month, day, hour, minute and three finish
 * fields). The inflate overloads create the tree from R.layout.activity_take_stock_record and hand
 * it to bind. bind fills one local per field, checks each for null, and passes all of them to the
 * private constructor in a fixed order. One field differs from the rest: cl is not looked up but
 * is the root itself, so it can never be reported missing.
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

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

import org.wangchenlong.datescroller.widget.wheel.WheelView;

/**
 * All fields are public and final, so callers read views directly and none can be replaced after
 * bind has returned.
 */
public final class ActivityTakeStockRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clStore;

  /**
   * Each WheelView is located separately by its own id, so the layout must contain all eight; if
   * any one is absent, bind throws.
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
  public final WheelView hour;

  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow11;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  /**
   * Typed as the app's SuperSwipeRefreshLayout, so whatever view sits under R.id.refreshLayout
   * must be that class or a subclass.
   */
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LuRecyclerView rv;

  @NonNull
  public final LuRecyclerView rvStore;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStoreHouse;

  /**
   * Typed as plain View, so a view of any kind under R.id.vDivv satisfies the lookup.
   */
  @NonNull
  public final View vDivv;

  @NonNull
  public final WheelView year;

  /**
   * Private, and takes 28 arguments whose order must match the call in bind. Several share a type
   * (nine WheelView, five TextView), so swapping two of them still compiles but wires the wrong
   * view to a field.
   */
  private ActivityTakeStockRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clStore, @NonNull WheelView day,
      @NonNull WheelView finishDay, @NonNull WheelView finishMonth, @NonNull WheelView finishYear,
      @NonNull FrameLayout fl, @NonNull WheelView hour, @NonNull LayoutTitleBarBinding ilTitleBar,
      @NonNull ImageView imageView, @NonNull ImageView ivArrow11, @NonNull ImageView ivTime,
      @NonNull LinearLayout linearWheel, @NonNull LinearLayout llTime,
      @NonNull LinearLayout lltEmpty, @NonNull WheelView minute, @NonNull WheelView month,
      @NonNull SuperSwipeRefreshLayout refreshLayout, @NonNull LuRecyclerView rv,
      @NonNull LuRecyclerView rvStore, @NonNull TextView tv1, @NonNull TextView tvConfirm,
      @NonNull TextView tvEmpty, @NonNull TextView tvReset, @NonNull TextView tvStoreHouse,
      @NonNull View vDivv, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cl = cl;
    this.clStore = clStore;
    this.day = day;
    this.finishDay = finishDay;
    this.finishMonth = finishMonth;
    this.finishYear = finishYear;
    this.fl = fl;
    this.hour = hour;
    this.ilTitleBar = ilTitleBar;
    this.imageView = imageView;
    this.ivArrow11 = ivArrow11;
    this.ivTime = ivTime;
    this.linearWheel = linearWheel;
    this.llTime = llTime;
    this.lltEmpty = lltEmpty;
    this.minute = minute;
    this.month = month;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvStore = rvStore;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvReset = tvReset;
    this.tvStoreHouse = tvStoreHouse;
    this.vDivv = vDivv;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeStockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeStockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_take_stock_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeStockRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of searched for, so this step has no null check. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it holds exactly the id that
      // was not found.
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

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // Located as a plain View and wrapped by LayoutTitleBarBinding.bind only after the null
      // check passes.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivArrow11;
      ImageView ivArrow11 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow11 == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = ViewBindings.findChildViewById(rootView, id);
      if (linearWheel == null) {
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
      // findChildViewById returns a generic type that is cast on assignment, so a view of another
      // class under this id fails with ClassCastException rather than returning null.
      SuperSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      LuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStoreHouse;
      TextView tvStoreHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHouse == null) {
        break missingId;
      }

      id = R.id.vDivv;
      View vDivv = ViewBindings.findChildViewById(rootView, id);
      if (vDivv == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView is cast and passed twice, once as the root and once as cl, so getRoot() and cl
      // refer to the same view.
      return new ActivityTakeStockRecordBinding((ConstraintLayout) rootView, cl, clStore, day,
          finishDay, finishMonth, finishYear, fl, hour, binding_ilTitleBar, imageView, ivArrow11,
          ivTime, linearWheel, llTime, lltEmpty, minute, month, refreshLayout, rv, rvStore, tv1,
          tvConfirm, tvEmpty, tvReset, tvStoreHouse, vDivv, year);
    }
    // Converts the numeric id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
