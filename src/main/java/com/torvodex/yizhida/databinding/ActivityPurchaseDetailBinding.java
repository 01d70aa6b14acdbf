/*
 * Wraps the activity_purchase_detail layout: a LinearLayout root containing a back ImageView, a
 * ListView, a RelativeLayout title bar and three TextViews for amount, manufacturer and time. The
 * inflate overloads create the tree and pass it to bind; bind can also be called on an existing
 * tree. bind looks up the six IDs in order and throws at the first one absent, so a returned
 * instance never holds null. Callers fill the text views and list afterwards; the binding only
 * stores references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPurchaseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID iv_back; the binding attaches no click handling to it.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView lvDoctorDetail;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private ActivityPurchaseDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ListView lvDoctorDetail, @NonNull RelativeLayout rltTitle,
      @NonNull TextView tvAmount, @NonNull TextView tvManufacturer, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lvDoctorDetail = lvDoctorDetail;
    this.rltTitle = rltTitle;
    this.tvAmount = tvAmount;
    this.tvManufacturer = tvManufacturer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root; the parent, if given, only shapes
    // layout parameters here.
    View root = inflater.inflate(R.layout.activity_purchase_detail, parent, false);
    // Attaching by hand requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    // The local id always holds the ID being tried, so after a break it names the first view not
    // found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // If iv_back is found but lv_doctor_detail and tv_time are both missing, the search stops
      // here and only lv_doctor_detail is reported.
      id = R.id.lv_doctor_detail;
      ListView lvDoctorDetail = ViewBindings.findChildViewById(rootView, id);
      if (lvDoctorDetail == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the cast needs a LinearLayout root.
      return new ActivityPurchaseDetailBinding((LinearLayout) rootView, ivBack, lvDoctorDetail,
          rltTitle, tvAmount, tvManufacturer, tvTime);
    }
    // getResourceName converts the failed numeric ID to its package:id/name form, for example
    // ending in id/tv_manufacturer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
