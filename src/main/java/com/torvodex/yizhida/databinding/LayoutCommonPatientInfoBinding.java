/*
 * Wraps the view tree inflated from R.layout.layout_common_patient_info in a typed holder whose 24
 * final fields point at its children, including the app's own CircleImageView and TagTextView
 * types. inflate builds the tree and can attach it to a parent. bind resolves each child by id and
 * passes them to the private constructor. The root must be a LinearLayout, and bind throws on the
 * first absent id, so a returned instance never has an empty field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.TagTextView;

public final class LayoutCommonPatientInfoBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so binding a tree with a different root class ends in
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeftArrow;

  /**
   * Typed ImageView, unlike the two Button fields beside it, so the view under btn_patient_detail
   * must be an ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView btnPatientDetail;

  @NonNull
  public final Button btnRightArrow;

  @NonNull
  public final ConstraintLayout clVip;

  /**
   * The lookup result is assigned to CircleImageView, so the layout must declare that class, or a
   * subclass of it, under headimg; a plain ImageView there fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView headimg;

  @NonNull
  public final RelativeLayout importPatientInfo;

  @NonNull
  public final ImageView ivBookingIcon;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVIPHome;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final TextView patientAge;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientNo;

  @NonNull
  public final TextView patientPhone;

  @NonNull
  public final TextView patientSex;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final RelativeLayout rltBtn;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvNotPaid;

  @NonNull
  public final TextView tvOpStatusString;

  /**
   * As with headimg, the view under tvPatientTags must be a TagTextView, because bind assigns the
   * lookup to that type.
   */
  @NonNull
  public final TagTextView tvPatientTags;

  @NonNull
  public final TextView tvSubsequentVisit;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to create an instance. It stores the 24 references without
   * checking them, relying on bind having already rejected any null.
   */
  private LayoutCommonPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftArrow, @NonNull ImageView btnPatientDetail,
      @NonNull Button btnRightArrow, @NonNull ConstraintLayout clVip, @NonNull CircleImageView headimg,
      @NonNull RelativeLayout importPatientInfo, @NonNull ImageView ivBookingIcon,
      @NonNull ImageView ivLevel, @NonNull ImageView ivVIPHome, @NonNull ImageView ivWeChat,
      @NonNull TextView patientAge, @NonNull TextView patientName, @NonNull TextView patientNo,
      @NonNull TextView patientPhone, @NonNull TextView patientSex, @NonNull TextView phoneNo,
      @NonNull RelativeLayout rltBtn, @NonNull TextView tvAddTag, @NonNull TextView tvNotPaid,
      @NonNull TextView tvOpStatusString, @NonNull TagTextView tvPatientTags,
      @NonNull TextView tvSubsequentVisit, @NonNull TextView tvVip, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnLeftArrow = btnLeftArrow;
    this.btnPatientDetail = btnPatientDetail;
    this.btnRightArrow = btnRightArrow;
    this.clVip = clVip;
    this.headimg = headimg;
    this.importPatientInfo = importPatientInfo;
    this.ivBookingIcon = ivBookingIcon;
    this.ivLevel = ivLevel;
    this.ivVIPHome = ivVIPHome;
    this.ivWeChat = ivWeChat;
    this.patientAge = patientAge;
    this.patientName = patientName;
    this.patientNo = patientNo;
    this.patientPhone = patientPhone;
    this.patientSex = patientSex;
    this.phoneNo = phoneNo;
    this.rltBtn = rltBtn;
    this.tvAddTag = tvAddTag;
    this.tvNotPaid = tvNotPaid;
    this.tvOpStatusString = tvOpStatusString;
    this.tvPatientTags = tvPatientTags;
    this.tvSubsequentVisit = tvSubsequentVisit;
    this.tvVip = tvVip;
    this.viewDivider = viewDivider;
  }

  /**
   * Hands back the LinearLayout passed to bind, the view that callers place in a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, leaving the root detached with no container to resolve its layout
   * parameters.
   */
  @NonNull
  public static LayoutCommonPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutCommonPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than the parent, while
    // parent still provides layout parameters. Attaching is then done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_common_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the 24 ids in a fixed order inside the labeled block missingId. A null result breaks out
   * with id still set to the failing id, skips the return and falls through to the throw. When
   * several views are absent, only the first in this order is reported.
   */
  @NonNull
  public static LayoutCommonPatientInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so at any break it names exactly the view that was
      // just found missing.
      id = R.id.btn_left_arrow;
      // The generic result is cast to the declared Button here; a view of an unrelated class under
      // btn_left_arrow throws ClassCastException instead of breaking out.
      Button btnLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftArrow == null) {
        break missingId;
      }

      id = R.id.btn_patient_detail;
      ImageView btnPatientDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPatientDetail == null) {
        break missingId;
      }

      id = R.id.btn_right_arrow;
      Button btnRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnRightArrow == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.headimg;
      CircleImageView headimg = ViewBindings.findChildViewById(rootView, id);
      if (headimg == null) {
        break missingId;
      }

      id = R.id.import_patient_info;
      RelativeLayout importPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (importPatientInfo == null) {
        break missingId;
      }

      id = R.id.iv_booking_icon;
      ImageView ivBookingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingIcon == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivVIPHome;
      ImageView ivVIPHome = ViewBindings.findChildViewById(rootView, id);
      if (ivVIPHome == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.patient_age;
      TextView patientAge = ViewBindings.findChildViewById(rootView, id);
      if (patientAge == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_no;
      TextView patientNo = ViewBindings.findChildViewById(rootView, id);
      if (patientNo == null) {
        break missingId;
      }

      id = R.id.patient_phone;
      TextView patientPhone = ViewBindings.findChildViewById(rootView, id);
      if (patientPhone == null) {
        break missingId;
      }

      id = R.id.patient_sex;
      TextView patientSex = ViewBindings.findChildViewById(rootView, id);
      if (patientSex == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.rlt_btn;
      RelativeLayout rltBtn = ViewBindings.findChildViewById(rootView, id);
      if (rltBtn == null) {
        break missingId;
      }

      id = R.id.tvAddTag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_not_paid;
      TextView tvNotPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPaid == null) {
        break missingId;
      }

      id = R.id.tv_op_status_string;
      TextView tvOpStatusString = ViewBindings.findChildViewById(rootView, id);
      if (tvOpStatusString == null) {
        break missingId;
      }

      id = R.id.tvPatientTags;
      TagTextView tvPatientTags = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientTags == null) {
        break missingId;
      }

      id = R.id.tv_subsequent_visit;
      TextView tvSubsequentVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsequentVisit == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported first
      // even if the root type is also wrong.
      return new LayoutCommonPatientInfoBinding((LinearLayout) rootView, btnLeftArrow,
          btnPatientDetail, btnRightArrow, clVip, headimg, importPatientInfo, ivBookingIcon, ivLevel,
          ivVIPHome, ivWeChat, patientAge, patientName, patientNo, patientPhone, patientSex, phoneNo,
          rltBtn, tvAddTag, tvNotPaid, tvOpStatusString, tvPatientTags, tvSubsequentVisit, tvVip,
          viewDivider);
    }
    // Example: if patient_phone were absent while the ids before it resolve, the break leaves id
    // as R.id.patient_phone. getResourceName gives a name ending in id/patient_phone, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null so that no caller can obtain a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
