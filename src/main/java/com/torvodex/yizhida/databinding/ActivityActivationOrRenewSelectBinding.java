/*
 * Binds the activation-or-renew selection layout: buttons, an image, linear and relative
 * containers, a list, a radio group with three radio buttons, and many text views. inflate creates
 * the view tree and passes it to bind. bind looks up each of the 24 child ids in fixed order and
 * constructs the binding only when all are found; the first missing one ends binding with an
 * exception naming it. getRoot returns the top RelativeLayout.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityActivationOrRenewSelectBinding implements ViewBinding {
  /**
   * Top-level container returned by getRoot; it is the view bind was given, not a looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and set once in the constructor, so swapping a view requires
   * creating a new binding.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnRepay;

  @NonNull
  public final ImageView ivCareful;

  @NonNull
  public final LinearLayout lltActivate;

  @NonNull
  public final LinearLayout lltProtocol;

  @NonNull
  public final ListView lvEmployee;

  /**
   * The three radio buttons are found on their own, apart from rgRenew; bind does not check that
   * they sit inside that group.
   */
  @NonNull
  public final RadioButton rbOneYear;

  @NonNull
  public final RadioButton rbThreeYear;

  @NonNull
  public final RadioButton rbTwoYear;

  @NonNull
  public final RadioGroup rgRenew;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final RelativeLayout rltRenewFail;

  @NonNull
  public final TextView tvConfirmProtocol;

  @NonNull
  public final TextView tvCreateSuccess;

  @NonNull
  public final TextView tvCreateSuccessTips;

  @NonNull
  public final TextView tvEmployeeAccount;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvFirstNote;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvServieTerms;

  @NonNull
  public final TextView tvTotalSum;

  @NonNull
  public final TextView tvWelcomeNote;

  @NonNull
  public final TextView tvYideguan;

  /**
   * Parameter order must match the argument list built in bind; many parameters share a type, so a
   * swap would compile yet wire the wrong view.
   */
  private ActivityActivationOrRenewSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnRefresh, @NonNull Button btnRepay,
      @NonNull ImageView ivCareful, @NonNull LinearLayout lltActivate,
      @NonNull LinearLayout lltProtocol, @NonNull ListView lvEmployee,
      @NonNull RadioButton rbOneYear, @NonNull RadioButton rbThreeYear,
      @NonNull RadioButton rbTwoYear, @NonNull RadioGroup rgRenew,
      @NonNull RelativeLayout rltFooter, @NonNull RelativeLayout rltRenewFail,
      @NonNull TextView tvConfirmProtocol, @NonNull TextView tvCreateSuccess,
      @NonNull TextView tvCreateSuccessTips, @NonNull TextView tvEmployeeAccount,
      @NonNull TextView tvEmployeeName, @NonNull TextView tvFirstNote, @NonNull TextView tvLimit,
      @NonNull TextView tvServieTerms, @NonNull TextView tvTotalSum,
      @NonNull TextView tvWelcomeNote, @NonNull TextView tvYideguan) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRefresh = btnRefresh;
    this.btnRepay = btnRepay;
    this.ivCareful = ivCareful;
    this.lltActivate = lltActivate;
    this.lltProtocol = lltProtocol;
    this.lvEmployee = lvEmployee;
    this.rbOneYear = rbOneYear;
    this.rbThreeYear = rbThreeYear;
    this.rbTwoYear = rbTwoYear;
    this.rgRenew = rgRenew;
    this.rltFooter = rltFooter;
    this.rltRenewFail = rltRenewFail;
    this.tvConfirmProtocol = tvConfirmProtocol;
    this.tvCreateSuccess = tvCreateSuccess;
    this.tvCreateSuccessTips = tvCreateSuccessTips;
    this.tvEmployeeAccount = tvEmployeeAccount;
    this.tvEmployeeName = tvEmployeeName;
    this.tvFirstNote = tvFirstNote;
    this.tvLimit = tvLimit;
    this.tvServieTerms = tvServieTerms;
    this.tvTotalSum = tvTotalSum;
    this.tvWelcomeNote = tvWelcomeNote;
    this.tvYideguan = tvYideguan;
  }

  /**
   * Returns the exact view bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller must add the returned root to a container itself when
   * needed.
   */
  @NonNull
  public static ActivityActivationOrRenewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationOrRenewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps parent-based layout params while
    // making sure bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_activation_or_renew_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, for example one set as an activity's content, as long as
   * the views under it hold all 24 ids.
   */
  @NonNull
  public static ActivityActivationOrRenewSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If, say, rb_two_year is missing, the checks before it pass, id becomes R.id.rb_two_year, the
    // break skips the constructor, and the message names that id.
    missingId: {
      // Lookups run in the fixed order below; only the first missing id is ever reported, even
      // when several are absent.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_repay;
      Button btnRepay = ViewBindings.findChildViewById(rootView, id);
      if (btnRepay == null) {
        break missingId;
      }

      id = R.id.iv_careful;
      ImageView ivCareful = ViewBindings.findChildViewById(rootView, id);
      if (ivCareful == null) {
        break missingId;
      }

      id = R.id.llt_activate;
      LinearLayout lltActivate = ViewBindings.findChildViewById(rootView, id);
      if (lltActivate == null) {
        break missingId;
      }

      id = R.id.llt_protocol;
      LinearLayout lltProtocol = ViewBindings.findChildViewById(rootView, id);
      if (lltProtocol == null) {
        break missingId;
      }

      // lv_employee also appears in the success screen's binding; each binding searches only under
      // its own root, so the shared id does not clash.
      id = R.id.lv_employee;
      ListView lvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (lvEmployee == null) {
        break missingId;
      }

      id = R.id.rb_one_year;
      RadioButton rbOneYear = ViewBindings.findChildViewById(rootView, id);
      if (rbOneYear == null) {
        break missingId;
      }

      id = R.id.rb_three_year;
      RadioButton rbThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeYear == null) {
        break missingId;
      }

      id = R.id.rb_two_year;
      RadioButton rbTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoYear == null) {
        break missingId;
      }

      // rg_renew is required too, even though its radio buttons are already bound individually.
      id = R.id.rg_renew;
      RadioGroup rgRenew = ViewBindings.findChildViewById(rootView, id);
      if (rgRenew == null) {
        break missingId;
      }

      id = R.id.rlt_footer;
      RelativeLayout rltFooter = ViewBindings.findChildViewById(rootView, id);
      if (rltFooter == null) {
        break missingId;
      }

      id = R.id.rlt_renew_fail;
      RelativeLayout rltRenewFail = ViewBindings.findChildViewById(rootView, id);
      if (rltRenewFail == null) {
        break missingId;
      }

      id = R.id.tv_confirm_protocol;
      TextView tvConfirmProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmProtocol == null) {
        break missingId;
      }

      id = R.id.tv_create_success;
      TextView tvCreateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSuccess == null) {
        break missingId;
      }

      id = R.id.tv_create_success_tips;
      TextView tvCreateSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSuccessTips == null) {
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

      id = R.id.tv_first_note;
      TextView tvFirstNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNote == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_servie_terms;
      TextView tvServieTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvServieTerms == null) {
        break missingId;
      }

      id = R.id.tv_total_sum;
      TextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      id = R.id.tv_welcome_note;
      TextView tvWelcomeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeNote == null) {
        break missingId;
      }

      id = R.id.tv_yideguan;
      TextView tvYideguan = ViewBindings.findChildViewById(rootView, id);
      if (tvYideguan == null) {
        break missingId;
      }

      // Arguments follow constructor order; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityActivationOrRenewSelectBinding((RelativeLayout) rootView, btnConfirm,
          btnRefresh, btnRepay, ivCareful, lltActivate, lltProtocol, lvEmployee, rbOneYear,
          rbThreeYear, rbTwoYear, rgRenew, rltFooter, rltRenewFail, tvConfirmProtocol,
          tvCreateSuccess, tvCreateSuccessTips, tvEmployeeAccount, tvEmployeeName, tvFirstNote,
          tvLimit, tvServieTerms, tvTotalSum, tvWelcomeNote, tvYideguan);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches that type will also catch binding
    // failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
