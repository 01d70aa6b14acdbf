/*
 * Gives direct, typed access to the views of the activity_sale_drug_settlement_method layout,
 * under the same scheme as the other binding class. Both inflate overloads funnel into bind, which
 * looks up every required child by id in a fixed order before calling the private constructor. A
 * missing id aborts with a NullPointerException carrying that id's resource name. The root must be
 * a RelativeLayout, and getRoot hands that same object back.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.YuanTextView;

/**
 * All fields are final, are set once in the constructor, and are checked non-null by bind first.
 * Their types, including the YuanTextView under tvCoupon, are therefore fixed requirements on the
 * layout.
 */
public final class ActivitySaleDrugSettlementMethodBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, private and exposed only through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCreateQrCode;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider233;

  @NonNull
  public final View dividerPayment;

  @NonNull
  public final EditText etPayCode;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout lltCode;

  @NonNull
  public final LinearLayout lltInspectionItem;

  @NonNull
  public final ListView lvSaleDrug;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final RelativeLayout rltPaymentMethod;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmountTitle;

  /**
   * Typed as YuanTextView rather than TextView, so the view under id tvCoupon must be that class
   * or a subclass. A plain TextView there makes bind fail with a ClassCastException.
   */
  @NonNull
  public final YuanTextView tvCoupon;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle12;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores its arguments
   * without checking them, because bind has already rejected nulls. Adding a view means adding a
   * field, a constructor argument and a lookup in bind, with matching positions in the final call.
   */
  private ActivitySaleDrugSettlementMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnCreateQrCode, @NonNull View divider23,
      @NonNull View divider233, @NonNull View dividerPayment, @NonNull EditText etPayCode,
      @NonNull FrameLayout flContent, @NonNull LinearLayout lltCode,
      @NonNull LinearLayout lltInspectionItem, @NonNull ListView lvSaleDrug,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rltFooter,
      @NonNull RelativeLayout rltPaymentMethod, @NonNull ScrollView scrollView,
      @NonNull TextView tvAccount, @NonNull TextView tvAmountTitle, @NonNull YuanTextView tvCoupon,
      @NonNull TextView tvPay, @NonNull TextView tvPaymentTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle12) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCreateQrCode = btnCreateQrCode;
    this.divider23 = divider23;
    this.divider233 = divider233;
    this.dividerPayment = dividerPayment;
    this.etPayCode = etPayCode;
    this.flContent = flContent;
    this.lltCode = lltCode;
    this.lltInspectionItem = lltInspectionItem;
    this.lvSaleDrug = lvSaleDrug;
    this.recyclerView = recyclerView;
    this.rltFooter = rltFooter;
    this.rltPaymentMethod = rltPaymentMethod;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCoupon = tvCoupon;
    this.tvPay = tvPay;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvTips = tvTips;
    this.tvTitle1 = tvTitle1;
    this.tvTitle12 = tvTitle12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleDrugSettlementMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleDrugSettlementMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sale_drug_settlement_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleDrugSettlementMethodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is overwritten right before each lookup, so after a break it identifies the lookup that
    // failed. Since the checks run top to bottom, only the first missing id is reported. For
    // example, with btn_confirm present and btn_create_qr_code absent, the break leaves id at
    // R.id.btn_create_qr_code, and no later ids are examined.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_create_qr_code;
      Button btnCreateQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateQrCode == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.divider233;
      View divider233 = ViewBindings.findChildViewById(rootView, id);
      if (divider233 == null) {
        break missingId;
      }

      id = R.id.dividerPayment;
      View dividerPayment = ViewBindings.findChildViewById(rootView, id);
      if (dividerPayment == null) {
        break missingId;
      }

      id = R.id.etPayCode;
      EditText etPayCode = ViewBindings.findChildViewById(rootView, id);
      if (etPayCode == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.llt_code;
      LinearLayout lltCode = ViewBindings.findChildViewById(rootView, id);
      if (lltCode == null) {
        break missingId;
      }

      id = R.id.llt_inspection_item;
      LinearLayout lltInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lltInspectionItem == null) {
        break missingId;
      }

      id = R.id.lv_sale_drug;
      ListView lvSaleDrug = ViewBindings.findChildViewById(rootView, id);
      if (lvSaleDrug == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_footer;
      RelativeLayout rltFooter = ViewBindings.findChildViewById(rootView, id);
      if (rltFooter == null) {
        break missingId;
      }

      id = R.id.rlt_payment_method;
      RelativeLayout rltPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rltPaymentMethod == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      YuanTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle12;
      TextView tvTitle12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle12 == null) {
        break missingId;
      }

      // Only reached once every lookup returned non-null. The final cast requires the root to be a
      // RelativeLayout, and the argument order must track the constructor's parameter list.
      return new ActivitySaleDrugSettlementMethodBinding((RelativeLayout) rootView, btnConfirm,
          btnCreateQrCode, divider23, divider233, dividerPayment, etPayCode, flContent, lltCode,
          lltInspectionItem, lvSaleDrug, recyclerView, rltFooter, rltPaymentMethod, scrollView,
          tvAccount, tvAmountTitle, tvCoupon, tvPay, tvPaymentTitle, tvTips, tvTitle1, tvTitle12);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the failure
    // points at a named view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no binding with a null field can ever escape bind. If only the ListView were
    // missing, the message would end in id/lv_sale_drug.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
