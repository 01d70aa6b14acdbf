/*
 * Gives typed access to the activity_my_evaluate screen under a RelativeLayout root. It holds a
 * send button, a checkbox, a text entry, two image views and a list. It also holds six rating
 * entries (all, very satisfying, satisfying, ordinary, bad, very bad), each with a LinearLayout, a
 * RadioButton and a TextView, plus a radio group, a title bar and a SelectTimeSwitchTabView.
 * inflate builds the tree unattached, adds it to parent when asked, and hands the root to bind.
 * bind searches for all 28 children in declaration order and stops at the first absent one, so an
 * instance only exists with every view present.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.torvodex.yizhida.view.SelectTimeSwitchTabView;

public final class ActivityMyEvaluateBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the inflated top element to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbDoctorName;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectTime;

  /**
   * lltAll through lltVerySatisfying are separate LinearLayouts, each found by its own id;
   * lltInput sits among them only because of its name's alphabetical position.
   */
  @NonNull
  public final LinearLayout lltAll;

  @NonNull
  public final LinearLayout lltBad;

  @NonNull
  public final LinearLayout lltInput;

  @NonNull
  public final LinearLayout lltOrdinary;

  @NonNull
  public final LinearLayout lltSatisfying;

  @NonNull
  public final LinearLayout lltVeryBad;

  @NonNull
  public final LinearLayout lltVerySatisfying;

  @NonNull
  public final ListView lvEvaluate;

  /**
   * The six RadioButtons are looked up one by one by id, independently of rgRank, so each must
   * carry its own id in the layout.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbOrdinary;

  @NonNull
  public final RadioButton rbSatisfying;

  @NonNull
  public final RadioButton rbVeryBad;

  @NonNull
  public final RadioButton rbVerySatisfying;

  @NonNull
  public final RadioGroup rgRank;

  @NonNull
  public final RelativeLayout rltTitle;

  /**
   * Found like any other child; a view with this id that is not a SelectTimeSwitchTabView makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SelectTimeSwitchTabView selectTimeView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvOrdinary;

  @NonNull
  public final TextView tvSatisfying;

  @NonNull
  public final TextView tvVeryBad;

  @NonNull
  public final TextView tvVerySatisfying;

  /**
   * Private, so the only way to get an instance is through bind, and only after all 28 lookups
   * succeeded.
   */
  private ActivityMyEvaluateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox cbDoctorName, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectTime, @NonNull LinearLayout lltAll, @NonNull LinearLayout lltBad,
      @NonNull LinearLayout lltInput, @NonNull LinearLayout lltOrdinary,
      @NonNull LinearLayout lltSatisfying, @NonNull LinearLayout lltVeryBad,
      @NonNull LinearLayout lltVerySatisfying, @NonNull ListView lvEvaluate,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbBad, @NonNull RadioButton rbOrdinary,
      @NonNull RadioButton rbSatisfying, @NonNull RadioButton rbVeryBad,
      @NonNull RadioButton rbVerySatisfying, @NonNull RadioGroup rgRank,
      @NonNull RelativeLayout rltTitle, @NonNull SelectTimeSwitchTabView selectTimeView,
      @NonNull TextView tvAll, @NonNull TextView tvBad, @NonNull TextView tvOrdinary,
      @NonNull TextView tvSatisfying, @NonNull TextView tvVeryBad,
      @NonNull TextView tvVerySatisfying) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbDoctorName = cbDoctorName;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivSelectTime = ivSelectTime;
    this.lltAll = lltAll;
    this.lltBad = lltBad;
    this.lltInput = lltInput;
    this.lltOrdinary = lltOrdinary;
    this.lltSatisfying = lltSatisfying;
    this.lltVeryBad = lltVeryBad;
    this.lltVerySatisfying = lltVerySatisfying;
    this.lvEvaluate = lvEvaluate;
    this.rbAll = rbAll;
    this.rbBad = rbBad;
    this.rbOrdinary = rbOrdinary;
    this.rbSatisfying = rbSatisfying;
    this.rbVeryBad = rbVeryBad;
    this.rbVerySatisfying = rbVerySatisfying;
    this.rgRank = rgRank;
    this.rltTitle = rltTitle;
    this.selectTimeView = selectTimeView;
    this.tvAll = tvAll;
    this.tvBad = tvBad;
    this.tvOrdinary = tvOrdinary;
    this.tvSatisfying = tvSatisfying;
    this.tvVeryBad = tvVeryBad;
    this.tvVerySatisfying = tvVerySatisfying;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, and it throws a NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_my_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the field order, which is alphabetical by field name. For example, a
    // layout missing both rb_bad and tv_bad exits at rb_bad, since it is checked first. Only after
    // rb_bad is restored would the next bind report tv_bad.
    missingId: {
      id = R.id.btnSend;
      // The generic lookup is assigned straight to the declared type; a view with the right id but
      // another class throws ClassCastException instead of being reported as missing.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cb_doctor_name;
      CheckBox cbDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (cbDoctorName == null) {
        break missingId;
      }

      // Field names follow their ids in camel case (cb_doctor_name becomes cbDoctorName, etContent
      // stays etContent), so the id for each field is read here, not guessed from the name.
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSelectTime;
      ImageView ivSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTime == null) {
        break missingId;
      }

      id = R.id.lltAll;
      LinearLayout lltAll = ViewBindings.findChildViewById(rootView, id);
      if (lltAll == null) {
        break missingId;
      }

      id = R.id.llt_bad;
      LinearLayout lltBad = ViewBindings.findChildViewById(rootView, id);
      if (lltBad == null) {
        break missingId;
      }

      id = R.id.lltInput;
      LinearLayout lltInput = ViewBindings.findChildViewById(rootView, id);
      if (lltInput == null) {
        break missingId;
      }

      id = R.id.llt_ordinary;
      LinearLayout lltOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (lltOrdinary == null) {
        break missingId;
      }

      id = R.id.llt_satisfying;
      LinearLayout lltSatisfying = ViewBindings.findChildViewById(rootView, id);
      if (lltSatisfying == null) {
        break missingId;
      }

      id = R.id.llt_very_bad;
      LinearLayout lltVeryBad = ViewBindings.findChildViewById(rootView, id);
      if (lltVeryBad == null) {
        break missingId;
      }

      id = R.id.llt_very_satisfying;
      LinearLayout lltVerySatisfying = ViewBindings.findChildViewById(rootView, id);
      if (lltVerySatisfying == null) {
        break missingId;
      }

      id = R.id.lv_evaluate;
      ListView lvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (lvEvaluate == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_bad;
      RadioButton rbBad = ViewBindings.findChildViewById(rootView, id);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rb_ordinary;
      RadioButton rbOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (rbOrdinary == null) {
        break missingId;
      }

      id = R.id.rb_satisfying;
      RadioButton rbSatisfying = ViewBindings.findChildViewById(rootView, id);
      if (rbSatisfying == null) {
        break missingId;
      }

      id = R.id.rb_very_bad;
      RadioButton rbVeryBad = ViewBindings.findChildViewById(rootView, id);
      if (rbVeryBad == null) {
        break missingId;
      }

      id = R.id.rb_very_satisfying;
      RadioButton rbVerySatisfying = ViewBindings.findChildViewById(rootView, id);
      if (rbVerySatisfying == null) {
        break missingId;
      }

      // rgRank is looked up after the six RadioButtons, so a missing button is reported before a
      // missing group.
      id = R.id.rg_rank;
      RadioGroup rgRank = ViewBindings.findChildViewById(rootView, id);
      if (rgRank == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.selectTimeView;
      SelectTimeSwitchTabView selectTimeView = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeView == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_bad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_ordinary;
      TextView tvOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinary == null) {
        break missingId;
      }

      id = R.id.tv_satisfying;
      TextView tvSatisfying = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfying == null) {
        break missingId;
      }

      id = R.id.tv_very_bad;
      TextView tvVeryBad = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryBad == null) {
        break missingId;
      }

      id = R.id.tv_very_satisfying;
      TextView tvVerySatisfying = ViewBindings.findChildViewById(rootView, id);
      if (tvVerySatisfying == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the root cast throws
      // ClassCastException if the top element is not a RelativeLayout.
      return new ActivityMyEvaluateBinding((RelativeLayout) rootView, btnSend, cbDoctorName,
          etContent, ivBack, ivSelectTime, lltAll, lltBad, lltInput, lltOrdinary, lltSatisfying,
          lltVeryBad, lltVerySatisfying, lvEvaluate, rbAll, rbBad, rbOrdinary, rbSatisfying,
          rbVeryBad, rbVerySatisfying, rgRank, rltTitle, selectTimeView, tvAll, tvBad, tvOrdinary,
          tvSatisfying, tvVeryBad, tvVerySatisfying);
    }
    // id still holds the first id that failed, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
