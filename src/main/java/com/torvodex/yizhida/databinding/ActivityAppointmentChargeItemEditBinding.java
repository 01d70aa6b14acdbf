/*
 * Binds the activity_appointment_charge_item_edit layout to typed fields for its item, category,
 * significance, specimen, comment and count views. bind checks fifteen child IDs in order. The
 * keyboard touch bar include is found as a plain View and bound by IncludeKeyboardTouchBarBinding,
 * whose own checks run before the later lookups here. If a lookup fails, bind throws a
 * NullPointerException naming that ID; otherwise it passes all views to the private constructor.
 * Underscore IDs such as et_comment map to camel-case fields such as etComment, while IDs already
 * in camel case keep their spelling.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;

public final class ActivityAppointmentChargeItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cltClinicalSignificance;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etNumberOfTimes;

  @NonNull
  public final EditText etPart;

  /**
   * Wraps the included keyboard touch bar. Its child views are reached through this nested
   * binding, not through fields here.
   */
  @NonNull
  public final IncludeKeyboardTouchBarBinding iKeyboardTouchBar;

  @NonNull
  public final LinearLayout llSpecimen;

  @NonNull
  public final LinearLayout lltComment;

  @NonNull
  public final LinearLayout lltFeeDisplay;

  /**
   * Typed as ConstraintLayout, so the view under llt_item must be one, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout lltItem;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvClinicalSignificance;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvSignificanceTitle;

  @NonNull
  public final TextView tvSpecimen;

  @NonNull
  public final TextView tvTitle;

  private ActivityAppointmentChargeItemEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cltClinicalSignificance, @NonNull EditText etComment,
      @NonNull EditText etNumberOfTimes, @NonNull EditText etPart,
      @NonNull IncludeKeyboardTouchBarBinding iKeyboardTouchBar, @NonNull LinearLayout llSpecimen,
      @NonNull LinearLayout lltComment, @NonNull LinearLayout lltFeeDisplay,
      @NonNull ConstraintLayout lltItem, @NonNull TextView tvCategory,
      @NonNull TextView tvClinicalSignificance, @NonNull TextView tvItem,
      @NonNull TextView tvSignificanceTitle, @NonNull TextView tvSpecimen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cltClinicalSignificance = cltClinicalSignificance;
    this.etComment = etComment;
    this.etNumberOfTimes = etNumberOfTimes;
    this.etPart = etPart;
    this.iKeyboardTouchBar = iKeyboardTouchBar;
    this.llSpecimen = llSpecimen;
    this.lltComment = lltComment;
    this.lltFeeDisplay = lltFeeDisplay;
    this.lltItem = lltItem;
    this.tvCategory = tvCategory;
    this.tvClinicalSignificance = tvClinicalSignificance;
    this.tvItem = tvItem;
    this.tvSignificanceTitle = tvSignificanceTitle;
    this.tvSpecimen = tvSpecimen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentChargeItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentChargeItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // adding it; addView below adds it only when asked.
    View root = inflater.inflate(R.layout.activity_appointment_charge_item_edit, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the listed order, so the first missing one decides the error. When several
   * IDs are missing, only the earliest of them is named.
   */
  @NonNull
  public static ActivityAppointmentChargeItemEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Every break from this block skips the return and falls through to the throw, which names the
    // ID last stored in id.
    missingId: {
      id = R.id.cltClinicalSignificance;
      // The generic lookup casts at assignment, so a view of the wrong class under this ID throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout cltClinicalSignificance = ViewBindings.findChildViewById(rootView, id);
      if (cltClinicalSignificance == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_number_of_times;
      EditText etNumberOfTimes = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfTimes == null) {
        break missingId;
      }

      id = R.id.et_part;
      EditText etPart = ViewBindings.findChildViewById(rootView, id);
      if (etPart == null) {
        break missingId;
      }

      id = R.id.i_keyboard_touch_bar;
      View iKeyboardTouchBar = ViewBindings.findChildViewById(rootView, id);
      if (iKeyboardTouchBar == null) {
        break missingId;
      }
      // The nested bind validates the include's children immediately. A failure there throws from
      // that class before llSpecimen or any later view here is checked.
      IncludeKeyboardTouchBarBinding binding_iKeyboardTouchBar = IncludeKeyboardTouchBarBinding.bind(iKeyboardTouchBar);

      id = R.id.llSpecimen;
      LinearLayout llSpecimen = ViewBindings.findChildViewById(rootView, id);
      if (llSpecimen == null) {
        break missingId;
      }

      id = R.id.llt_comment;
      LinearLayout lltComment = ViewBindings.findChildViewById(rootView, id);
      if (lltComment == null) {
        break missingId;
      }

      id = R.id.llt_fee_display;
      LinearLayout lltFeeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lltFeeDisplay == null) {
        break missingId;
      }

      id = R.id.llt_item;
      ConstraintLayout lltItem = ViewBindings.findChildViewById(rootView, id);
      if (lltItem == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvClinicalSignificance;
      TextView tvClinicalSignificance = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicalSignificance == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvSignificanceTitle;
      TextView tvSignificanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignificanceTitle == null) {
        break missingId;
      }

      id = R.id.tvSpecimen;
      TextView tvSpecimen = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecimen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded and the include was bound. The root cast
      // requires the layout's top element to be a LinearLayout.
      return new ActivityAppointmentChargeItemEditBinding((LinearLayout) rootView,
          cltClinicalSignificance, etComment, etNumberOfTimes, etPart, binding_iKeyboardTouchBar,
          llSpecimen, lltComment, lltFeeDisplay, lltItem, tvCategory, tvClinicalSignificance,
          tvItem, tvSignificanceTitle, tvSpecimen, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing tvTitle produces a message
    // ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
