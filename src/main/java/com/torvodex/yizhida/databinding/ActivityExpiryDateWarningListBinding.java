/*
 * Gives typed access to every view with an ID in the activity_expiry_date_warning_list layout,
 * whose root is a ConstraintLayout. inflate builds the view tree and hands it to bind, which finds
 * each required view under the root and wraps the included title bar in LayoutTitleBarBinding.
 * Only then does bind call the private constructor. If any view is absent, bind stops at the first
 * missing one and throws with that view's resource name, so construction happens only after every
 * view lookup has succeeded.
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

/**
 * Binding for R.layout.activity_expiry_date_warning_list: the root ConstraintLayout and each of its views with an id.
 */
public final class ActivityExpiryDateWarningListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLarge;

  @NonNull
  public final ConstraintLayout clSmall;

  @NonNull
  public final ConstraintLayout clStore;

  /**
   * flLargeBg is a LinearLayout, while flSmallBg and flStoreBg are FrameLayouts. Each field type
   * must match the view class in the layout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flLargeBg;

  @NonNull
  public final FrameLayout flSmallBg;

  @NonNull
  public final FrameLayout flStoreBg;

  /**
   * A nested binding for the included title bar, rather than a plain View.
   */
  @NonNull
  public final LayoutTitleBarBinding ilTitleBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow13;

  @NonNull
  public final ImageView ivSelAll;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  /**
   * rv and rvStore are LuRecyclerView, while rvLarge and rvSmall are LRecyclerView; the same
   * type-match rule applies.
   */
  @NonNull
  public final LuRecyclerView rv;

  @NonNull
  public final LRecyclerView rvLarge;

  @NonNull
  public final LRecyclerView rvSmall;

  @NonNull
  public final LuRecyclerView rvStore;

  @NonNull
  public final TextView tvBreakage;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvSaveWareHousing;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvStore;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityExpiryDateWarningListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLarge,
      @NonNull ConstraintLayout clSmall,
      @NonNull ConstraintLayout clStore,
      @NonNull LinearLayout flLargeBg,
      @NonNull FrameLayout flSmallBg,
      @NonNull FrameLayout flStoreBg,
      @NonNull LayoutTitleBarBinding ilTitleBar,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow13,
      @NonNull ImageView ivSelAll,
      @NonNull LinearLayout lltEmpty,
      @NonNull SuperSwipeRefreshLayout refreshLayout,
      @NonNull LuRecyclerView rv,
      @NonNull LRecyclerView rvLarge,
      @NonNull LRecyclerView rvSmall,
      @NonNull LuRecyclerView rvStore,
      @NonNull TextView tvBreakage,
      @NonNull TextView tvLarge,
      @NonNull TextView tvSaveWareHousing,
      @NonNull TextView tvSmall,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.clLarge = clLarge;
    this.clSmall = clSmall;
    this.clStore = clStore;
    this.flLargeBg = flLargeBg;
    this.flSmallBg = flSmallBg;
    this.flStoreBg = flStoreBg;
    this.ilTitleBar = ilTitleBar;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow13 = ivArrow13;
    this.ivSelAll = ivSelAll;
    this.lltEmpty = lltEmpty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvLarge = rvLarge;
    this.rvSmall = rvSmall;
    this.rvStore = rvStore;
    this.tvBreakage = tvBreakage;
    this.tvLarge = tvLarge;
    this.tvSaveWareHousing = tvSaveWareHousing;
    this.tvSmall = tvSmall;
    this.tvStore = tvStore;
  }

  /**
   * Returns the root passed to bind, which is the layout's top ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityExpiryDateWarningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpiryDateWarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so bind receives
    // the layout's own root rather than the parent. attachToParent true needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_expiry_date_warning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups matters only for which view is reported when several are absent: the
   * first one in this sequence wins.
   */
  @NonNull
  public static ActivityExpiryDateWarningListBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup fails and breaks out of missingId,
    // the code after the block knows which view was absent.
    int id;
    missingId: {
      id = R.id.clLarge;
      // findChildViewById searches below rootView and returns null when no view has the ID.
      ConstraintLayout clLarge = ViewBindings.findChildViewById(rootView, id);
      if (clLarge == null) {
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

      id = R.id.flLargeBg;
      LinearLayout flLargeBg = ViewBindings.findChildViewById(rootView, id);
      if (flLargeBg == null) {
        break missingId;
      }

      id = R.id.flSmallBg;
      FrameLayout flSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (flSmallBg == null) {
        break missingId;
      }

      id = R.id.flStoreBg;
      FrameLayout flStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (flStoreBg == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // Fetched as a plain View, then wrapped so that its own child views are bound too.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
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

      id = R.id.ivArrow13;
      ImageView ivArrow13 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow13 == null) {
        break missingId;
      }

      id = R.id.ivSelAll;
      ImageView ivSelAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelAll == null) {
        break missingId;
      }

      // The field lltEmpty corresponds to the ID llt_empty, so a missing one reports that resource
      // name.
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
      LRecyclerView rvLarge = ViewBindings.findChildViewById(rootView, id);
      if (rvLarge == null) {
        break missingId;
      }

      id = R.id.rvSmall;
      LRecyclerView rvSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvSmall == null) {
        break missingId;
      }

      id = R.id.rvStore;
      LuRecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tvBreakage;
      TextView tvBreakage = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakage == null) {
        break missingId;
      }

      id = R.id.tvLarge;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tvSaveWareHousing;
      TextView tvSaveWareHousing = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWareHousing == null) {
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

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ActivityExpiryDateWarningListBinding((ConstraintLayout) rootView,
          clLarge,
          clSmall,
          clStore,
          flLargeBg,
          flSmallBg,
          flStoreBg,
          binding_ilTitleBar,
          ivArrow,
          ivArrow1,
          ivArrow13,
          ivSelAll,
          lltEmpty,
          refreshLayout,
          rv,
          rvLarge,
          rvSmall,
          rvStore,
          tvBreakage,
          tvLarge,
          tvSaveWareHousing,
          tvSmall,
          tvStore);
    }
    // Reached only after a break. getResourceName turns the int ID into its full resource name;
    // for example, a missing tvStore gives a name ending in id/tvStore.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying that name, for example "Missing required
    // view with ID: " followed by the name ending in id/tvStore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
