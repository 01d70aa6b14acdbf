/*
 * Binds the views of the activity_update_billing layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds thirteen child views by id in a fixed order, wraps the common_info subtree in
 * its own LayoutCommonPatientInfoBinding, and hands everything to the private constructor together
 * with the root. A built instance only holds these references. Callers use getRoot as the content
 * view and the public fields to read or change widgets.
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

public final class ActivityUpdateBillingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot. bind casts it to
   * RelativeLayout, so a layout with another root type fails there with a ClassCastException,
   * after all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnTwo;

  /**
   * Held as a nested binding rather than a bare View, so callers reach the included subtree
   * through LayoutCommonPatientInfoBinding.
   */
  @NonNull
  public final LayoutCommonPatientInfoBinding commonInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final LinearLayout lltInspection;

  @NonNull
  public final LinearLayout lltInspectionItem;

  @NonNull
  public final RelativeLayout rltDoctor;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvInspectionItemAmount;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument before it calls this constructor.
   */
  private ActivityUpdateBillingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOne,
      @NonNull Button btnTwo, @NonNull LayoutCommonPatientInfoBinding commonInfo,
      @NonNull ImageView ivBack, @NonNull LinearLayout lltBtn,
      @NonNull LinearLayout lltInspection, @NonNull LinearLayout lltInspectionItem,
      @NonNull RelativeLayout rltDoctor, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvDoctorName, @NonNull TextView tvInspectionItemAmount,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.commonInfo = commonInfo;
    this.ivBack = ivBack;
    this.lltBtn = lltBtn;
    this.lltInspection = lltInspection;
    this.lltInspectionItem = lltInspectionItem;
    this.rltDoctor = rltDoctor;
    this.titleLayout = titleLayout;
    this.tvDoctorName = tvDoctorName;
    this.tvInspectionItemAmount = tvInspectionItemAmount;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no container: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityUpdateBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; otherwise the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityUpdateBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only supplies layout params,
    // and bind receives the layout's own root rather than the parent. Attaching happens in the
    // separate step below.
    View root = inflater.inflate(R.layout.activity_update_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBillingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a failed lookup the code breaks out of the labelled block with id still holding the
    // missing id, so the code after the block reports only the first absent view. For example, if
    // btn_one is found but btn_two is not, the message names btn_two and no later ids are checked.
    missingId: {
      id = R.id.btn_one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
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
      // Bound right after its view is found, so anything this call throws surfaces before ivBack
      // and the later views are looked up.
      LayoutCommonPatientInfoBinding binding_commonInfo = LayoutCommonPatientInfoBinding.bind(commonInfo);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llt_btn;
      LinearLayout lltBtn = ViewBindings.findChildViewById(rootView, id);
      if (lltBtn == null) {
        break missingId;
      }

      id = R.id.llt_inspection;
      LinearLayout lltInspection = ViewBindings.findChildViewById(rootView, id);
      if (lltInspection == null) {
        break missingId;
      }

      id = R.id.llt_inspection_item;
      LinearLayout lltInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lltInspectionItem == null) {
        break missingId;
      }

      id = R.id.rltDoctor;
      RelativeLayout rltDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rltDoctor == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_inspection_item_amount;
      TextView tvInspectionItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemAmount == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityUpdateBillingBinding((RelativeLayout) rootView, btnOne, btnTwo,
          binding_commonInfo, ivBack, lltBtn, lltInspection, lltInspectionItem, rltDoctor,
          titleLayout, tvDoctorName, tvInspectionItemAmount, tvRight, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, the name ends in id/tvTitle when that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
