/*
 * Holds typed references to the views with ids in the activity_inventory_alert_list_new layout, so
 * callers read fields instead of calling findViewById. Either inflate overload builds the view
 * tree and hands it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * resolves each id under the root in a fixed order and passes the results to the private
 * constructor. An instance only stores these references: each field is set once and never changes,
 * the root must be a ConstraintLayout, and the root is also exposed as cl.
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
 * Every public field is final and non-null once construction succeeds, because bind either finds
 * all views or throws before the constructor runs.
 */
public final class ActivityInventoryAlertListNewBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and the same object is stored in cl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView. bind takes it from the root itself rather than searching for it,
   * because ViewBindings.findChildViewById looks only below the given view and skips the view
   * itself.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clLarge;

  @NonNull
  public final ConstraintLayout clSmall;

  @NonNull
  public final ConstraintLayout clStore;

  /**
   * WheelView widgets from the date scroller library. day, month, year, hour, minute and the three
   * finish wheels are each looked up separately, so a layout lacking any one of them makes bind
   * throw.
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

  /**
   * Declared as LinearLayout, unlike flProviderBg, flSmallBg and flStorelBg, which are
   * FrameLayout; code using it must treat it as a LinearLayout, and a FrameLayout cast would fail.
   */
  @NonNull
  public final LinearLayout flLargeBg;

  @NonNull
  public final FrameLayout flProviderBg;

  @NonNull
  public final FrameLayout flSmallBg;

  @NonNull
  public final FrameLayout flStorelBg;

  @NonNull
  public final ConstraintLayout flTop;

  @NonNull
  public final WheelView hour;

  /**
   * Nested binding for an included layout. It is built by LayoutTitleBarBinding.bind on the view
   * found under R.id.ilTitleBar, so that layout's children are reached through this object rather
   * than through fields of this class.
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
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  /**
   * Custom refresh container from this app's view package; bind only checks that a view with this
   * id exists, then assigns it with the declared type.
   */
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  /**
   * rv and rvStore are LuRecyclerView while rvLarge, rvProvider and rvSmall are LRecyclerView, two
   * different list classes from the same library, so code written for one group cannot be reused
   * unchanged on the other.
   */
  @NonNull
  public final LuRecyclerView rv;

  @NonNull
  public final LRecyclerView rvLarge;

  @NonNull
  public final LRecyclerView rvProvider;

  @NonNull
  public final LRecyclerView rvSmall;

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
  public final TextView tvReset;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvStore;

  /**
   * Declared as plain View, so any widget type carrying this id binds without a narrowing type.
   */
  @NonNull
  public final View vDivv;

  @NonNull
  public final WheelView year;

  /**
   * Private, so instances come only from bind, which passes a value for every parameter only after
   * each lookup has returned non-null.
   */
  private ActivityInventoryAlertListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clLarge,
      @NonNull ConstraintLayout clSmall, @NonNull ConstraintLayout clStore,
      @NonNull WheelView day, @NonNull WheelView finishDay, @NonNull WheelView finishMonth,
      @NonNull WheelView finishYear, @NonNull FrameLayout fl, @NonNull LinearLayout flLargeBg,
      @NonNull FrameLayout flProviderBg, @NonNull FrameLayout flSmallBg,
      @NonNull FrameLayout flStorelBg, @NonNull ConstraintLayout flTop, @NonNull WheelView hour,
      @NonNull LayoutTitleBarBinding ilTitleBar, @NonNull ImageView imageView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow13,
      @NonNull LinearLayout llTime, @NonNull LinearLayout lltEmpty, @NonNull WheelView minute,
      @NonNull WheelView month, @NonNull SuperSwipeRefreshLayout refreshLayout,
      @NonNull LuRecyclerView rv, @NonNull LRecyclerView rvLarge, @NonNull LRecyclerView rvProvider,
      @NonNull LRecyclerView rvSmall, @NonNull LuRecyclerView rvStore, @NonNull TextView tv1,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmpty, @NonNull TextView tvLarge,
      @NonNull TextView tvReset, @NonNull TextView tvSmall, @NonNull TextView tvStore,
      @NonNull View vDivv, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cl = cl;
    this.clLarge = clLarge;
    this.clSmall = clSmall;
    this.clStore = clStore;
    this.day = day;
    this.finishDay = finishDay;
    this.finishMonth = finishMonth;
    this.finishYear = finishYear;
    this.fl = fl;
    this.flLargeBg = flLargeBg;
    this.flProviderBg = flProviderBg;
    this.flSmallBg = flSmallBg;
    this.flStorelBg = flStorelBg;
    this.flTop = flTop;
    this.hour = hour;
    this.ilTitleBar = ilTitleBar;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow13 = ivArrow13;
    this.llTime = llTime;
    this.lltEmpty = lltEmpty;
    this.minute = minute;
    this.month = month;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvLarge = rvLarge;
    this.rvProvider = rvProvider;
    this.rvSmall = rvSmall;
    this.rvStore = rvStore;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvLarge = tvLarge;
    this.tvReset = tvReset;
    this.tvSmall = tvSmall;
    this.tvStore = tvStore;
    this.vDivv = vDivv;
    this.year = year;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityInventoryAlertListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so bind always
   * receives the layout root itself rather than the parent. parent is still passed so the root can
   * take layout params from it. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityInventoryAlertListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventory_alert_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order inside the labeled block missingId. The first lookup that
   * returns null breaks out of the block, skipping the return, and the code after the block
   * reports that id. For example, if day is absent, id holds R.id.day when the break happens, so
   * the message names day even though clLarge, clSmall and clStore were already found.
   */
  @NonNull
  public static ActivityInventoryAlertListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first and throws ClassCastException, not the missing-id
      // NullPointerException, if the root is some other view type.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.clLarge;
      ConstraintLayout clLarge = ViewBindings.findChildViewById(rootView, R.id.clLarge);
      if (clLarge == null) {
        break missingId;
      }

      id = R.id.clSmall;
      ConstraintLayout clSmall = ViewBindings.findChildViewById(rootView, R.id.clSmall);
      if (clSmall == null) {
        break missingId;
      }

      id = R.id.clStore;
      ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, R.id.clStore);
      if (clStore == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, R.id.day);
      if (day == null) {
        break missingId;
      }

      id = R.id.finish_day;
      WheelView finishDay = ViewBindings.findChildViewById(rootView, R.id.finish_day);
      if (finishDay == null) {
        break missingId;
      }

      id = R.id.finish_month;
      WheelView finishMonth = ViewBindings.findChildViewById(rootView, R.id.finish_month);
      if (finishMonth == null) {
        break missingId;
      }

      id = R.id.finish_year;
      WheelView finishYear = ViewBindings.findChildViewById(rootView, R.id.finish_year);
      if (finishYear == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, R.id.fl);
      if (fl == null) {
        break missingId;
      }

      id = R.id.flLargeBg;
      LinearLayout flLargeBg = ViewBindings.findChildViewById(rootView, R.id.flLargeBg);
      if (flLargeBg == null) {
        break missingId;
      }

      id = R.id.flProviderBg;
      FrameLayout flProviderBg = ViewBindings.findChildViewById(rootView, R.id.flProviderBg);
      if (flProviderBg == null) {
        break missingId;
      }

      id = R.id.flSmallBg;
      FrameLayout flSmallBg = ViewBindings.findChildViewById(rootView, R.id.flSmallBg);
      if (flSmallBg == null) {
        break missingId;
      }

      id = R.id.flStorelBg;
      FrameLayout flStorelBg = ViewBindings.findChildViewById(rootView, R.id.flStorelBg);
      if (flStorelBg == null) {
        break missingId;
      }

      id = R.id.flTop;
      ConstraintLayout flTop = ViewBindings.findChildViewById(rootView, R.id.flTop);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, R.id.hour);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // Fetched as a plain View because here only its presence is checked; its own children are
      // resolved by LayoutTitleBarBinding.bind on that view in the next step.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, R.id.ilTitleBar);
      if (ilTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_ilTitleBar = LayoutTitleBarBinding.bind(ilTitleBar);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, R.id.ivArrow1);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.ivArrow13;
      ImageView ivArrow13 = ViewBindings.findChildViewById(rootView, R.id.ivArrow13);
      if (ivArrow13 == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, R.id.llTime);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, R.id.llt_empty);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, R.id.minute);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, R.id.month);
      if (month == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SuperSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      LuRecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvLarge;
      LRecyclerView rvLarge = ViewBindings.findChildViewById(rootView, R.id.rvLarge);
      if (rvLarge == null) {
        break missingId;
      }

      id = R.id.rvProvider;
      LRecyclerView rvProvider = ViewBindings.findChildViewById(rootView, R.id.rvProvider);
      if (rvProvider == null) {
        break missingId;
      }

      id = R.id.rvSmall;
      LRecyclerView rvSmall = ViewBindings.findChildViewById(rootView, R.id.rvSmall);
      if (rvSmall == null) {
        break missingId;
      }

      id = R.id.rvStore;
      LuRecyclerView rvStore = ViewBindings.findChildViewById(rootView, R.id.rvStore);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLarge;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, R.id.tvLarge);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, R.id.tvReset);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSmall;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, R.id.tvSmall);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, R.id.tvStore);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.vDivv;
      View vDivv = ViewBindings.findChildViewById(rootView, R.id.vDivv);
      if (vDivv == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter and is also passed as cl.
      return new ActivityInventoryAlertListNewBinding((ConstraintLayout) rootView, cl, clLarge,
          clSmall, clStore, day, finishDay, finishMonth, finishYear, fl, flLargeBg, flProviderBg,
          flSmallBg, flStorelBg, flTop, hour, binding_ilTitleBar, imageView, ivArrow, ivArrow1,
          ivArrow13, llTime, lltEmpty, minute, month, refreshLayout, rv, rvLarge, rvProvider,
          rvSmall, rvStore, tv1, tvConfirm, tvEmpty, tvLarge, tvReset, tvSmall, tvStore, vDivv,
          year);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, so id always holds the failing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
