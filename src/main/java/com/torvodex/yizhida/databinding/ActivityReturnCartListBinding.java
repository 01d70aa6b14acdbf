/*
 * Binds seventeen child views of the activity_return_cart_list layout, under a RelativeLayout
 * root, to typed final fields. Both inflate overloads end in bind, which looks up each required
 * child in a fixed order. It passes them to the private constructor only when every lookup
 * succeeds. The first absent id stops binding with a NullPointerException naming it. Several
 * fields share the types View, LinearLayout and TextView, so the argument order between bind and
 * the constructor is what keeps each view in its own field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityReturnCartListBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final View d12;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider233;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout lltEmpty;

  @NonNull
  public final LinearLayout lltInspectionItem;

  @NonNull
  public final ListView lvSelect;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvRealCountTitle;

  @NonNull
  public final TextView tvRealRefund;

  @NonNull
  public final TextView tvRealRefundTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle12;

  /**
   * Takes eighteen arguments in the same order bind passes them. Four are plain View and six are
   * TextView, so swapping two of the same type still compiles but leaves those fields holding each
   * other's views.
   */
  private ActivityReturnCartListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbSelectAll, @NonNull View d12,
      @NonNull View divider22, @NonNull View divider23, @NonNull View divider233,
      @NonNull LinearLayout ll, @NonNull LinearLayout lltEmpty,
      @NonNull LinearLayout lltInspectionItem, @NonNull ListView lvSelect,
      @NonNull RelativeLayout rltFooter, @NonNull TextView tvAccount,
      @NonNull TextView tvRealCountTitle, @NonNull TextView tvRealRefund,
      @NonNull TextView tvRealRefundTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle12) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbSelectAll = cbSelectAll;
    this.d12 = d12;
    this.divider22 = divider22;
    this.divider23 = divider23;
    this.divider233 = divider233;
    this.ll = ll;
    this.lltEmpty = lltEmpty;
    this.lltInspectionItem = lltInspectionItem;
    this.lvSelect = lvSelect;
    this.rltFooter = rltFooter;
    this.tvAccount = tvAccount;
    this.tvRealCountTitle = tvRealCountTitle;
    this.tvRealRefund = tvRealRefund;
    this.tvRealRefundTitle = tvRealRefundTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle12 = tvTitle12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnCartListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind must cast. The
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_return_cart_list, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnCartListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view that was not found.
    missingId: {
      // Resource ids here mix snake case, such as btn_confirm, with camel case, such as
      // tvRealCountTitle, while every field name is camel case.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.d12;
      View d12 = ViewBindings.findChildViewById(rootView, id);
      if (d12 == null) {
        break missingId;
      }

      id = R.id.divider22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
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

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.lv_select;
      ListView lvSelect = ViewBindings.findChildViewById(rootView, id);
      if (lvSelect == null) {
        break missingId;
      }

      id = R.id.rlt_footer;
      RelativeLayout rltFooter = ViewBindings.findChildViewById(rootView, id);
      if (rltFooter == null) {
        break missingId;
      }

      // The id tv_account maps to the field tvAccount.
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvRealCountTitle;
      TextView tvRealCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealCountTitle == null) {
        break missingId;
      }

      id = R.id.tvRealRefund;
      TextView tvRealRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRealRefund == null) {
        break missingId;
      }

      id = R.id.tvRealRefundTitle;
      TextView tvRealRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealRefundTitle == null) {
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

      // Argument order here must match the constructor's parameter order exactly. Throws
      // ClassCastException if rootView is not a RelativeLayout, even when every lookup has
      // succeeded.
      return new ActivityReturnCartListBinding((RelativeLayout) rootView, btnConfirm, cbSelectAll,
          d12, divider22, divider23, divider233, ll, lltEmpty, lltInspectionItem, lvSelect,
          rltFooter, tvAccount, tvRealCountTitle, tvRealRefund, tvRealRefundTitle, tvTitle1,
          tvTitle12);
    }
    // Example: if lv_select is missing, id holds R.id.lv_select, rlt_footer and the later views
    // are never looked up, and the message carries lv_select's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
