/*
 * Wraps the view tree of the activity_prescription_list layout in one object that holds typed
 * references to thirteen looked-up views plus the root. Callers either inflate the layout through
 * inflate, which hands the new root to bind, or call bind on a tree that already exists. bind
 * looks up every required ID below the root in a fixed order and throws at the first one that is
 * absent, so an instance exists only when all views were found. The section with ID layout_title
 * is kept as a LayoutTitleBinding rather than as a plain view.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPrescriptionListBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts the given root to
   * RelativeLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlus01;

  @NonNull
  public final ImageView ivPlus02;

  /**
   * Holds the result of LayoutTitleBinding.bind on the view found under ID layout_title, not that
   * raw view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llDrug;

  @NonNull
  public final LinearLayout lltAmount;

  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final LinearLayout lltFeeDisplay;

  @NonNull
  public final ListView lvDrug;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rltDrug;

  @NonNull
  public final RelativeLayout rltFee;

  @NonNull
  public final TextView tvAddDrug;

  @NonNull
  public final TextView tvAmount;

  /**
   * Private, so bind is the only way to create an instance, and it passes only references it has
   * already checked for null.
   */
  private ActivityPrescriptionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlus01, @NonNull ImageView ivPlus02,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull LinearLayout llDrug,
      @NonNull LinearLayout lltAmount, @NonNull LinearLayout lltBtn,
      @NonNull LinearLayout lltFeeDisplay, @NonNull ListView lvDrug, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rltDrug, @NonNull RelativeLayout rltFee, @NonNull TextView tvAddDrug,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.ivPlus01 = ivPlus01;
    this.ivPlus02 = ivPlus02;
    this.layoutTitle = layoutTitle;
    this.llDrug = llDrug;
    this.lltAmount = lltAmount;
    this.lltBtn = lltBtn;
    this.lltFeeDisplay = lltFeeDisplay;
    this.lvDrug = lvDrug;
    this.nsv = nsv;
    this.rltDrug = rltDrug;
    this.rltFee = rltFee;
    this.tvAddDrug = tvAddDrug;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters derived
   * from a parent.
   */
  @NonNull
  public static ActivityPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root itself,
    // which bind needs; passing parent still lets the inflater build layout parameters that match
    // that parent.
    View root = inflater.inflate(R.layout.activity_prescription_list, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The local id always holds the ID being tried, so after a break it names the first view that
   * was not found.
   */
  @NonNull
  public static ActivityPrescriptionListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent: with iv_plus01 and
      // iv_plus02 present but both llDrug and tv_amount missing, the message names llDrug.
      id = R.id.iv_plus01;
      ImageView ivPlus01 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus01 == null) {
        break missingId;
      }

      id = R.id.iv_plus02;
      ImageView ivPlus02 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus02 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.llDrug;
      LinearLayout llDrug = ViewBindings.findChildViewById(rootView, id);
      if (llDrug == null) {
        break missingId;
      }

      id = R.id.llt_amount;
      LinearLayout lltAmount = ViewBindings.findChildViewById(rootView, id);
      if (lltAmount == null) {
        break missingId;
      }

      id = R.id.llt_btn;
      LinearLayout lltBtn = ViewBindings.findChildViewById(rootView, id);
      if (lltBtn == null) {
        break missingId;
      }

      id = R.id.llt_fee_display;
      LinearLayout lltFeeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lltFeeDisplay == null) {
        break missingId;
      }

      id = R.id.lv_drug;
      ListView lvDrug = ViewBindings.findChildViewById(rootView, id);
      if (lvDrug == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rlt_drug;
      RelativeLayout rltDrug = ViewBindings.findChildViewById(rootView, id);
      if (rltDrug == null) {
        break missingId;
      }

      id = R.id.rlt_fee;
      RelativeLayout rltFee = ViewBindings.findChildViewById(rootView, id);
      if (rltFee == null) {
        break missingId;
      }

      id = R.id.tv_add_drug;
      TextView tvAddDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDrug == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityPrescriptionListBinding((RelativeLayout) rootView, ivPlus01, ivPlus02,
          binding_layoutTitle, llDrug, lltAmount, lltBtn, lltFeeDisplay, lvDrug, nsv, rltDrug,
          rltFee, tvAddDrug, tvAmount);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so a missing tv_amount
    // gives a message ending in id/tv_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
