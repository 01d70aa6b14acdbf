/*
 * Binds the activity_patient_appointment layout: a title row, three buttons, collapse and open
 * images, an amount row, several TextViews and three included layouts, all under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind. bind resolves sixteen ids in a
 * fixed order, wraps each include in its own binding, and throws on the first id it cannot find.
 * The private constructor is reached only after all of them succeed.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityPatientAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final LayoutCommonPatientInfoBinding commonInfo;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout lltAmount;

  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final TextView opterator;

  @NonNull
  public final LayoutCommonPatientDetailBinding rltCommonPatientLayout;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final LayoutPatientAppointmentDetailBinding scTreatingPatientLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOpNo;

  private ActivityPatientAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull Button btnOne, @NonNull Button btnThree,
      @NonNull Button btnTwo, @NonNull LayoutCommonPatientInfoBinding commonInfo,
      @NonNull ImageView ivCollapse, @NonNull ImageView ivOpen, @NonNull LinearLayout lltAmount,
      @NonNull LinearLayout lltBtn, @NonNull TextView opterator,
      @NonNull LayoutCommonPatientDetailBinding rltCommonPatientLayout,
      @NonNull RelativeLayout rltTitle,
      @NonNull LayoutPatientAppointmentDetailBinding scTreatingPatientLayout,
      @NonNull TextView title, @NonNull TextView tvAmount, @NonNull TextView tvOpNo) {
    this.rootView = rootView;
    this.back = back;
    this.btnOne = btnOne;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.commonInfo = commonInfo;
    this.ivCollapse = ivCollapse;
    this.ivOpen = ivOpen;
    this.lltAmount = lltAmount;
    this.lltBtn = lltBtn;
    this.opterator = opterator;
    this.rltCommonPatientLayout = rltCommonPatientLayout;
    this.rltTitle = rltTitle;
    this.scTreatingPatientLayout = scTreatingPatientLayout;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvOpNo = tvOpNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root is returned detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root afterwards keeps bind working
    // on the new root. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_patient_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order written, so btn_three is checked before btn_two. If btn_two and
    // iv_open are both absent, the message names btn_two.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.common_info;
      View commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by LayoutCommonPatientInfoBinding.bind,
      // so commonInfo exposes the included layout's children with their types.
      LayoutCommonPatientInfoBinding binding_commonInfo = LayoutCommonPatientInfoBinding.bind(commonInfo);

      id = R.id.iv_collapse;
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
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

      id = R.id.opterator;
      TextView opterator = ViewBindings.findChildViewById(rootView, id);
      if (opterator == null) {
        break missingId;
      }

      id = R.id.rlt_common_patient_layout;
      View rltCommonPatientLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltCommonPatientLayout == null) {
        break missingId;
      }
      // The view is wrapped by LayoutCommonPatientDetailBinding.bind before the next lookup, so
      // the stored field is that binding and not the raw view.
      LayoutCommonPatientDetailBinding binding_rltCommonPatientLayout = LayoutCommonPatientDetailBinding.bind(rltCommonPatientLayout);

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.sc_treating_patient_layout;
      View scTreatingPatientLayout = ViewBindings.findChildViewById(rootView, id);
      if (scTreatingPatientLayout == null) {
        break missingId;
      }
      // This include is wrapped by LayoutPatientAppointmentDetailBinding.bind, and its binding is
      // stored as scTreatingPatientLayout.
      LayoutPatientAppointmentDetailBinding binding_scTreatingPatientLayout = LayoutPatientAppointmentDetailBinding.bind(scTreatingPatientLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOpNo;
      TextView tvOpNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpNo == null) {
        break missingId;
      }

      // The three include fields receive the wrapped bindings, not the raw views that were found.
      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityPatientAppointmentBinding((LinearLayout) rootView, back, btnOne, btnThree,
          btnTwo, binding_commonInfo, ivCollapse, ivOpen, lltAmount, lltBtn, opterator,
          binding_rltCommonPatientLayout, rltTitle, binding_scTreatingPatientLayout, title,
          tvAmount, tvOpNo);
    }
    // The id still holds whichever lookup broke the block, and its name is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
