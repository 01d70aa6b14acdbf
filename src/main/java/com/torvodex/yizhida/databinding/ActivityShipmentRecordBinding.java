/*
 * Gives typed, final references to the views of the shipment record screen layout, so callers
 * never look views up by id themselves. A caller gets an instance in one of two ways: through
 * either inflate method, both of which end in bind, or by handing an already inflated root
 * straight to bind. bind resolves every required id below the root in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. Only a complete set of
 * views reaches the private constructor. The included title bar is exposed as its own nested
 * binding object rather than as a raw view.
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
 * Instances cannot change after construction: every view field is final and assigned once, and the
 * constructor is private, so bind is the only way to create one.
 */
public final class ActivityShipmentRecordBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. It is private, so callers reach it
   * through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by id lookup, so work
   * done through cl and through getRoot() affects one view.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clProvider;

  @NonNull
  public final ConstraintLayout clShipmentTo;

  @NonNull
  public final ConstraintLayout clStore;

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

  /**
   * Holds the binding of the included title bar layout, not the View found under R.id.ilTitleBar.
   * The title bar's own views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow1;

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

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final LuRecyclerView rv;

  @NonNull
  public final LRecyclerView rvProvider;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvShipmentType;

  @NonNull
  public final TextView tvStoreHouse;

  @NonNull
  public final View vDivv;

  @NonNull
  public final WheelView year;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null. It
   * stores the references without further checks.
   */
  private ActivityShipmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clProvider,
      @NonNull ConstraintLayout clShipmentTo, @NonNull ConstraintLayout clStore,
      @NonNull WheelView day, @NonNull WheelView finishDay, @NonNull WheelView finishMonth,
      @NonNull WheelView finishYear, @NonNull FrameLayout fl, @NonNull WheelView hour,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull ImageView imageView,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow11, @NonNull ImageView ivTime,
      @NonNull LinearLayout linearWheel, @NonNull LinearLayout llTime,
      @NonNull LinearLayout lltEmpty, @NonNull WheelView minute, @NonNull WheelView month,
      @NonNull SuperSwipeRefreshLayout refreshLayout, @NonNull LuRecyclerView rv,
      @NonNull LRecyclerView rvProvider, @NonNull TextView tv1, @NonNull TextView tvConfirm,
      @NonNull TextView tvEmpty, @NonNull TextView tvReset, @NonNull TextView tvShipmentType,
      @NonNull TextView tvStoreHouse, @NonNull View vDivv, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cl = cl;
    this.clProvider = clProvider;
    this.clShipmentTo = clShipmentTo;
    this.clStore = clStore;
    this.day = day;
    this.finishDay = finishDay;
    this.finishMonth = finishMonth;
    this.finishYear = finishYear;
    this.fl = fl;
    this.hour = hour;
    this.ilTitleBar = ilTitleBar;
    this.imageView = imageView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow11 = ivArrow11;
    this.ivTime = ivTime;
    this.linearWheel = linearWheel;
    this.llTime = llTime;
    this.lltEmpty = lltEmpty;
    this.minute = minute;
    this.month = month;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvProvider = rvProvider;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvReset = tvReset;
    this.tvShipmentType = tvShipmentType;
    this.tvStoreHouse = tvStoreHouse;
    this.vDivv = vDivv;
    this.year = year;
  }

  /**
   * Required by ViewBinding; returns the same view that was passed to bind, which is also held in
   * cl.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the layout root gets no parent LayoutParams and is attached nowhere,
   * so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityShipmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static ActivityShipmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but false
    // stops the inflater from attaching. Attaching by hand below means bind always receives the
    // layout root, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_shipment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id and assigns it to a variable of its field type. A view with
   * the right id but a different class fails with ClassCastException at that assignment; an absent
   * id leads to the NullPointerException at the end.
   */
  @NonNull
  public static ActivityShipmentRecordBinding bind(@NonNull View rootView) {
      // Set before each search, so after a break it still names the view that was missing.
      int id;
      // Labelled block used as a jump target. Any break leaves it with id pointing at the missing
      // view, while full success returns from inside it, so the code after the block runs only on
      // failure.
      missingId: {
          // The root itself serves as cl, so it is cast directly instead of searched for. A root
          // that is not a ConstraintLayout fails here with ClassCastException before any id is
          // checked.
          ConstraintLayout cl = (ConstraintLayout) rootView;
          id = R.id.clProvider;
          // findChildViewById searches the descendants of rootView, not rootView itself, so an id
          // set only on the root would not be found.
          ConstraintLayout clProvider = ViewBindings.findChildViewById(rootView, id);
          if (clProvider == null) {
              break missingId;
          }
          id = R.id.clShipmentTo;
          ConstraintLayout clShipmentTo = ViewBindings.findChildViewById(rootView, id);
          if (clShipmentTo == null) {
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
          // Found as a plain View because it is the root of an included layout, then handed to
          // that layout's own binding class on the next line.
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
          id = R.id.tvShipmentType;
          TextView tvShipmentType = ViewBindings.findChildViewById(rootView, id);
          if (tvShipmentType == null) {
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
          // Reached only when every lookup above succeeded. The root is passed twice: once as
          // rootView and once, through the earlier cast, as cl.
          return new ActivityShipmentRecordBinding((ConstraintLayout) rootView, cl, clProvider,
                  clShipmentTo, clStore, day, finishDay, finishMonth, finishYear, fl, hour,
                  binding_ilTitleBar, imageView, ivArrow1, ivArrow11, ivTime, linearWheel, llTime,
                  lltEmpty, minute, month, refreshLayout, rv, rvProvider, tv1, tvConfirm, tvEmpty,
                  tvReset, tvShipmentType, tvStoreHouse, vDivv, year);
      }
    // Turns the numeric id into its full resource name. For example, if tvReset is missing, the
    // name ends in id/tvReset, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no instance with a null field can exist, and the message tells
    // the caller which id the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
