/*
 * Binds the activation-or-renew success layout to typed fields: a back button, a container, an
 * employee list and account, name, expiry and success texts. inflate builds the tree and calls
 * bind, which finds all eight required children and only then constructs the binding. A missing
 * child aborts with an exception naming its id.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityActivationOrRenewSuccessBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once built, because bind never constructs the binding when any lookup returned null.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout lltActivate;

  @NonNull
  public final ListView lvEmployee;

  @NonNull
  public final TextView tvEmployeeAccount;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessTips;

  /**
   * Parameter order must match the call in bind; several TextViews share a type, so a swap would
   * compile yet bind the wrong view.
   */
  private ActivityActivationOrRenewSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull LinearLayout lltActivate, @NonNull ListView lvEmployee,
      @NonNull TextView tvEmployeeAccount, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvSuccess,
      @NonNull TextView tvSuccessTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lltActivate = lltActivate;
    this.lvEmployee = lvEmployee;
    this.tvEmployeeAccount = tvEmployeeAccount;
    this.tvEmployeeName = tvEmployeeName;
    this.tvExpirationDate = tvExpirationDate;
    this.tvSuccess = tvSuccess;
    this.tvSuccessTips = tvSuccessTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have nothing to resolve against, so its
   * LayoutParams stay unset until a container adds it.
   */
  @NonNull
  public static ActivityActivationOrRenewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationOrRenewSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually afterwards means bind always gets the inflated root; inflating with
    // attach true would instead return the parent.
    View root = inflater.inflate(R.layout.activity_activation_or_renew_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationOrRenewSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup, id holds that view's id (for example R.id.tv_expiration_date), and
    // control leaves the block to build the error message.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.llt_activate;
      LinearLayout lltActivate = ViewBindings.findChildViewById(rootView, id);
      if (lltActivate == null) {
        break missingId;
      }

      id = R.id.lv_employee;
      ListView lvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (lvEmployee == null) {
        break missingId;
      }

      id = R.id.tv_employee_account;
      TextView tvEmployeeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeAccount == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivityActivationOrRenewSuccessBinding((RelativeLayout) rootView, btnBack,
          lltActivate, lvEmployee, tvEmployeeAccount, tvEmployeeName, tvExpirationDate, tvSuccess,
          tvSuccessTips);
    }
    // The name comes from resources, so the message reads as package:id/entry rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
