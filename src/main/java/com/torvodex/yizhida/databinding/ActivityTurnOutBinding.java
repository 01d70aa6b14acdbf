/*
 * Binds the turn out layout to typed fields: a LinearLayout root with a confirm button, an amount
 * field, and balance, binding, fee and currency symbol text views. inflate creates the tree and
 * passes it to bind. bind checks each of the six children in order and throws NullPointerException
 * naming the first one missing; otherwise it returns a binding holding them all.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityTurnOutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBindingTips;

  @NonNull
  public final TextView tvFeeTips;

  @NonNull
  public final TextView tvRmbSymbol;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityTurnOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etAmount, @NonNull TextView tvBalance, @NonNull TextView tvBindingTips,
      @NonNull TextView tvFeeTips, @NonNull TextView tvRmbSymbol) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.tvBalance = tvBalance;
    this.tvBindingTips = tvBindingTips;
    this.tvFeeTips = tvFeeTips;
    this.tvRmbSymbol = tvRmbSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params here; addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_turn_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnOutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the view that failed.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_binding_tips;
      TextView tvBindingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingTips == null) {
        break missingId;
      }

      id = R.id.tv_fee_tips;
      TextView tvFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTips == null) {
        break missingId;
      }

      id = R.id.tv_rmb_symbol;
      TextView tvRmbSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbSymbol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityTurnOutBinding((LinearLayout) rootView, btnConfirm, etAmount, tvBalance,
          tvBindingTips, tvFeeTips, tvRmbSymbol);
    }
    // id is the one whose lookup returned null. The name comes back as "package:id/entry", for
    // example "com.torvodex.yizhida:id/et_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
