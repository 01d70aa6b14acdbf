/*
 * Gives direct, typed access to the views of the activity_sale_drug_list layout, so callers don't
 * repeat id lookups. Both inflate overloads end in bind, and a caller that already holds an
 * inflated tree can call bind itself. bind resolves every required child by id in a fixed order
 * and calls the private constructor only once all of them are found. If one is absent, no binding
 * is created and a NullPointerException names the first absent id. The tree's root must be a
 * RelativeLayout, and getRoot later returns that same object.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivitySaleDrugListBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is private and reachable only through getRoot, which is
   * the single method the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final View d12;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider233;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider33;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow22;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final LinearLayout lltInspectionItem;

  @NonNull
  public final RelativeLayout rltFooter;

  /**
   * The binding only stores this RecyclerView. It sets no adapter or layout manager on it, so code
   * using the binding must supply both before items can appear.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvSaleEmployee;

  @NonNull
  public final TextView tvSaleEmployeeTitle;

  @NonNull
  public final TextView tvSaleStoreName;

  @NonNull
  public final TextView tvSaleStoreTitle;

  @NonNull
  public final TextView tvShoppingPerson;

  @NonNull
  public final TextView tvShoppingPersonTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle12;

  /**
   * Private, so instances can only come from bind, which has already proven each argument
   * non-null. The constructor does no checks of its own and just stores each reference. Any new
   * view field therefore needs a matching lookup in bind and a matching argument here, in the same
   * position as the call at the end of bind.
   */
  private ActivitySaleDrugListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbSelectAll, @NonNull ConstraintLayout cltTop, @NonNull View d12,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider23,
      @NonNull View divider233, @NonNull View divider3, @NonNull View divider33,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow22,
      @NonNull ImageView ivClear, @NonNull LinearLayout lltEmpty,
      @NonNull LinearLayout lltInspectionItem, @NonNull RelativeLayout rltFooter,
      @NonNull RecyclerView rv, @NonNull TextView tvAccount, @NonNull TextView tvSaleEmployee,
      @NonNull TextView tvSaleEmployeeTitle, @NonNull TextView tvSaleStoreName,
      @NonNull TextView tvSaleStoreTitle, @NonNull TextView tvShoppingPerson,
      @NonNull TextView tvShoppingPersonTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle12) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbSelectAll = cbSelectAll;
    this.cltTop = cltTop;
    this.d12 = d12;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider23 = divider23;
    this.divider233 = divider233;
    this.divider3 = divider3;
    this.divider33 = divider33;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow22 = ivArrow22;
    this.ivClear = ivClear;
    this.lltEmpty = lltEmpty;
    this.lltInspectionItem = lltInspectionItem;
    this.rltFooter = rltFooter;
    this.rv = rv;
    this.tvAccount = tvAccount;
    this.tvSaleEmployee = tvSaleEmployee;
    this.tvSaleEmployeeTitle = tvSaleEmployeeTitle;
    this.tvSaleStoreName = tvSaleStoreName;
    this.tvSaleStoreTitle = tvSaleStoreTitle;
    this.tvShoppingPerson = tvShoppingPerson;
    this.tvShoppingPersonTitle = tvShoppingPersonTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle12 = tvTitle12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleDrugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sale_drug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleDrugListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block turns each failed lookup into a jump to the error path below the return.
    // Because id is reassigned just before each lookup, it still holds the failing one after a
    // break. The lookups run in field order, so only the first gap is reported. For example, if
    // btn_confirm is found but cb_select_all is not, the second check breaks with id equal to
    // R.id.cb_select_all, and later ids are never examined.
    missingId: {
      id = R.id.btn_confirm;
      // Each found view is cast to the declared local type on assignment. A view whose id matches
      // but whose class doesn't, such as a TextView under btn_confirm, fails with a
      // ClassCastException rather than the missing-view error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cltTop;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.d12;
      View d12 = ViewBindings.findChildViewById(rootView, id);
      if (d12 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider33;
      View divider33 = ViewBindings.findChildViewById(rootView, id);
      if (divider33 == null) {
        break missingId;
      }

      id = R.id.ivArrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.ivArrow22;
      ImageView ivArrow22 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow22 == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llt_empty;
      LinearLayout lltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lltEmpty == null) {
        break missingId;
      }

      id = R.id.llt_inspection_item;
      LinearLayout lltInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (lltInspectionItem == null) {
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

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvSaleEmployee;
      TextView tvSaleEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleEmployee == null) {
        break missingId;
      }

      id = R.id.tvSaleEmployeeTitle;
      TextView tvSaleEmployeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleEmployeeTitle == null) {
        break missingId;
      }

      id = R.id.tvSaleStoreName;
      TextView tvSaleStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleStoreName == null) {
        break missingId;
      }

      id = R.id.tvSaleStoreTitle;
      TextView tvSaleStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleStoreTitle == null) {
        break missingId;
      }

      id = R.id.tvShoppingPerson;
      TextView tvShoppingPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingPerson == null) {
        break missingId;
      }

      id = R.id.tvShoppingPersonTitle;
      TextView tvShoppingPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingPersonTitle == null) {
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

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order, which has to stay in step with it.
      return new ActivitySaleDrugListBinding((RelativeLayout) rootView, btnConfirm, cbSelectAll,
          cltTop, d12, divider1, divider2, divider23, divider233, divider3, divider33, ivArrow1,
          ivArrow2, ivArrow22, ivClear, lltEmpty, lltInspectionItem, rltFooter, rv, tvAccount,
          tvSaleEmployee, tvSaleEmployeeTitle, tvSaleStoreName, tvSaleStoreTitle, tvShoppingPerson,
          tvShoppingPersonTitle, tvTitle1, tvTitle12);
    }
    // getResources().getResourceName expands the numeric id into its full package:type/entry name,
    // so the message is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees bind never returns a binding with a null field. For instance, if
    // only the RecyclerView were absent, the message would end in id/rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
