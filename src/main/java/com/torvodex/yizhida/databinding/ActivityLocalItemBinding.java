/*
 * Gives typed access to the views of the activity_local_item layout, so callers need no lookups of
 * their own. A caller gets an instance from one of the inflate methods, which inflate the layout
 * and hand its root to bind, or calls bind directly on a root it already inflated. bind looks up
 * each required id below the root in a fixed order. At the first id that is absent it throws a
 * NullPointerException naming that id; otherwise it passes every view found to the private
 * constructor. The fields never change after construction, and the common_info element is exposed
 * as a nested binding rather than as a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityLocalItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot. bind casts the root
   * to RelativeLayout, so a layout whose top view has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final ConstraintLayout cltLocalItem;

  /**
   * Nested binding built by bind from the view found under common_info. Callers reach that
   * element's contents through it, not through a raw View.
   */
  @NonNull
  public final LayoutCommonPatientInfoBinding commonInfo;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final LinearLayout lltAccount;

  @NonNull
  public final LinearLayout lltInspection;

  @NonNull
  public final LinearLayout lltInspectionItem;

  /**
   * recyclerView and rv are two separate lists bound from two different ids. Renaming or removing
   * one id in the layout affects only its own field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltBarcode;

  @NonNull
  public final RelativeLayout rltDoctor;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvChargeItemType;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvInspectionItemAmount;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvSampleBarcode;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTreatment;

  @NonNull
  public final TextView tvt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match bind's final call: many parameters share a type, so
   * swapping two would still compile and would bind the wrong views.
   */
  private ActivityLocalItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOne,
      @NonNull Button btnTwo, @NonNull ConstraintLayout cltLocalItem,
      @NonNull LayoutCommonPatientInfoBinding commonInfo, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivRight,
      @NonNull ImageView ivUploadImage, @NonNull LinearLayout lltAccount,
      @NonNull LinearLayout lltInspection, @NonNull LinearLayout lltInspectionItem,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltBarcode,
      @NonNull RelativeLayout rltDoctor, @NonNull RelativeLayout rltFooter,
      @NonNull RecyclerView rv, @NonNull RelativeLayout titleLayout, @NonNull TextView tvAllCount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvChargeItemType,
      @NonNull TextView tvDoctorName, @NonNull TextView tvInspectionItemAmount,
      @NonNull TextView tvItemCount, @NonNull TextView tvSampleBarcode, @NonNull TextView tvTimes,
      @NonNull TextView tvTitle, @NonNull TextView tvTreatment, @NonNull TextView tvt) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.cltLocalItem = cltLocalItem;
    this.commonInfo = commonInfo;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivRight = ivRight;
    this.ivUploadImage = ivUploadImage;
    this.lltAccount = lltAccount;
    this.lltInspection = lltInspection;
    this.lltInspectionItem = lltInspectionItem;
    this.recyclerView = recyclerView;
    this.rltBarcode = rltBarcode;
    this.rltDoctor = rltDoctor;
    this.rltFooter = rltFooter;
    this.rv = rv;
    this.titleLayout = titleLayout;
    this.tvAllCount = tvAllCount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvChargeItemType = tvChargeItemType;
    this.tvDoctorName = tvDoctorName;
    this.tvInspectionItemAmount = tvInspectionItemAmount;
    this.tvItemCount = tvItemCount;
    this.tvSampleBarcode = tvSampleBarcode;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.tvTreatment = tvTreatment;
    this.tvt = tvt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so nothing is added to a container and the root's XML
   * layout params are not resolved against one.
   */
  @NonNull
  public static ActivityLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, because with attach set LayoutInflater returns the parent rather
    // than the layout's own root, and bind needs that root. The parent is still passed so the root
    // gets layout params made for that container.
    View root = inflater.inflate(R.layout.activity_local_item, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the root as the value given to bind. parent must be non-null
      // whenever attachToParent is true, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id first, so a break leaves id on the view that was not found.
    // For example, if btnOne and btnTwo exist but cltLocalItem does not, the block is left with id
    // equal to R.id.cltLocalItem. Only the first absent view in this order is reported, even when
    // several are missing.
    missingId: {
      id = R.id.btnOne;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its result is cast to the declared type, so an id placed on a view of another class
      // fails with a ClassCastException rather than a null.
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.cltLocalItem;
      ConstraintLayout cltLocalItem = ViewBindings.findChildViewById(rootView, id);
      if (cltLocalItem == null) {
        break missingId;
      }

      id = R.id.common_info;
      // The element is fetched as a plain View and must be present before it is wrapped. Its
      // absence is reported like any other missing id.
      View commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }
      // The nested binding is built from the found view, and that binding, not the View, is what
      // the constructor stores.
      LayoutCommonPatientInfoBinding binding_commonInfo = LayoutCommonPatientInfoBinding.bind(commonInfo);

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.llt_account;
      LinearLayout lltAccount = ViewBindings.findChildViewById(rootView, id);
      if (lltAccount == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rltBarcode;
      RelativeLayout rltBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rltBarcode == null) {
        break missingId;
      }

      id = R.id.rltDoctor;
      RelativeLayout rltDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rltDoctor == null) {
        break missingId;
      }

      id = R.id.rlt_footer;
      RelativeLayout rltFooter = ViewBindings.findChildViewById(rootView, id);
      if (rltFooter == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAllCount;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvChargeItemType;
      TextView tvChargeItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeItemType == null) {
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

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvSampleBarcode;
      TextView tvSampleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleBarcode == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTreatment;
      TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      id = R.id.tvt;
      TextView tvt = ViewBindings.findChildViewById(rootView, id);
      if (tvt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to RelativeLayout only here, so
      // a root of the wrong type is reported by ClassCastException only after all child ids were
      // found.
      return new ActivityLocalItemBinding((RelativeLayout) rootView, btnOne, btnTwo, cltLocalItem,
          binding_commonInfo, ivArrow, ivBack, ivDelete, ivRight, ivUploadImage, lltAccount,
          lltInspection, lltInspectionItem, recyclerView, rltBarcode, rltDoctor, rltFooter, rv,
          titleLayout, tvAllCount, tvAmountTitle, tvChargeItemType, tvDoctorName,
          tvInspectionItemAmount, tvItemCount, tvSampleBarcode, tvTimes, tvTitle, tvTreatment, tvt);
    }
    // getResourceName turns the numeric id left from the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of inflate and bind never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
