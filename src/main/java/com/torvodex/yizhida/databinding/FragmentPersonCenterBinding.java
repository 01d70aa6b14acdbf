/*
 * Keeps direct references to the views of the fragment_person_center layout so callers can use
 * them without looking each one up again. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up twenty-six required child views in a fixed order and builds the binding only when every
 * one is found. The first absent id stops the bind with an exception that names that id. The root
 * stays private behind getRoot, while each child is a public final field set once in the
 * constructor.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;

public final class FragmentPersonCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, filled by bind from the view it is given after that view is cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectScreenTitle;

  @NonNull
  public final TextView dutyTitle;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final ImageView ivEmployeeSetting;

  @NonNull
  public final ImageView ivRenewalCenterSetting;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView personCenterTitle;

  @NonNull
  public final CircleImageView personIcon;

  @NonNull
  public final RelativeLayout personLayout;

  @NonNull
  public final RelativeLayout rltEmployeeSetting;

  @NonNull
  public final RelativeLayout rltRenewalCenter;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvClinicIncome;

  @NonNull
  public final TextView tvEmployeeSetting;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvExpiryDateLeft;

  @NonNull
  public final TextView tvMyEvaluate;

  @NonNull
  public final TextView tvMyIncome;

  @NonNull
  public final TextView tvRenewalCenter;

  @NonNull
  public final TextView tvRenewalCenterExpiryDateLeft;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvScheduleSetting;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvVideoTutorial;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references and checks nothing itself.
   */
  private FragmentPersonCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectScreenTitle, @NonNull TextView dutyTitle, @NonNull ImageView enter,
      @NonNull TextView hospital, @NonNull ImageView ivEmployeeSetting,
      @NonNull ImageView ivRenewalCenterSetting, @NonNull TextView name,
      @NonNull TextView personCenterTitle, @NonNull CircleImageView personIcon,
      @NonNull RelativeLayout personLayout, @NonNull RelativeLayout rltEmployeeSetting,
      @NonNull RelativeLayout rltRenewalCenter, @NonNull ScrollView scrollView,
      @NonNull TextView tvClinicIncome, @NonNull TextView tvEmployeeSetting,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvExpiryDateLeft,
      @NonNull TextView tvMyEvaluate, @NonNull TextView tvMyIncome,
      @NonNull TextView tvRenewalCenter, @NonNull TextView tvRenewalCenterExpiryDateLeft,
      @NonNull TextView tvSchedule, @NonNull TextView tvScheduleSetting, @NonNull TextView tvSetting,
      @NonNull TextView tvSwitchAccount, @NonNull TextView tvVideoTutorial) {
    this.rootView = rootView;
    this.connectScreenTitle = connectScreenTitle;
    this.dutyTitle = dutyTitle;
    this.enter = enter;
    this.hospital = hospital;
    this.ivEmployeeSetting = ivEmployeeSetting;
    this.ivRenewalCenterSetting = ivRenewalCenterSetting;
    this.name = name;
    this.personCenterTitle = personCenterTitle;
    this.personIcon = personIcon;
    this.personLayout = personLayout;
    this.rltEmployeeSetting = rltEmployeeSetting;
    this.rltRenewalCenter = rltRenewalCenter;
    this.scrollView = scrollView;
    this.tvClinicIncome = tvClinicIncome;
    this.tvEmployeeSetting = tvEmployeeSetting;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateLeft = tvExpiryDateLeft;
    this.tvMyEvaluate = tvMyEvaluate;
    this.tvMyIncome = tvMyIncome;
    this.tvRenewalCenter = tvRenewalCenter;
    this.tvRenewalCenterExpiryDateLeft = tvRenewalCenterExpiryDateLeft;
    this.tvSchedule = tvSchedule;
    this.tvScheduleSetting = tvScheduleSetting;
    this.tvSetting = tvSetting;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvVideoTutorial = tvVideoTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Meets the ViewBinding contract by returning the stored root; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would otherwise return parent instead
    // of the layout root; parent is still passed so the root gets layout params created by it.
    View root = inflater.inflate(R.layout.fragment_person_center, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException; the view is attached before bind, so a bind failure leaves it
      // already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The labeled block is a jump target: each step sets id, looks the view up, and breaks out on
    // null, which skips the constructor. Lookups run top to bottom, so only the first absent view
    // is reported; if both hospital and tvSetting were absent, the message names hospital.
    missingId: {
      id = R.id.connect_screen_title;
      // findChildViewById searches below rootView and infers its return type from the variable, so
      // a view of the wrong class fails here with ClassCastException instead of giving null.
      TextView connectScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectScreenTitle == null) {
        break missingId;
      }

      id = R.id.duty_title;
      TextView dutyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dutyTitle == null) {
        break missingId;
      }

      id = R.id.enter;
      ImageView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.hospital;
      TextView hospital = ViewBindings.findChildViewById(rootView, id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.ivEmployeeSetting;
      ImageView ivEmployeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeSetting == null) {
        break missingId;
      }

      id = R.id.ivRenewalCenterSetting;
      ImageView ivRenewalCenterSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewalCenterSetting == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.person_center_title;
      TextView personCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (personCenterTitle == null) {
        break missingId;
      }

      id = R.id.person_icon;
      // The found view must be the app's CircleImageView or a subclass of it, otherwise this
      // assignment throws ClassCastException.
      CircleImageView personIcon = ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.person_layout;
      RelativeLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.rltEmployeeSetting;
      RelativeLayout rltEmployeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rltEmployeeSetting == null) {
        break missingId;
      }

      id = R.id.rltRenewalCenter;
      RelativeLayout rltRenewalCenter = ViewBindings.findChildViewById(rootView, id);
      if (rltRenewalCenter == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvClinicIncome;
      TextView tvClinicIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicIncome == null) {
        break missingId;
      }

      id = R.id.tvEmployeeSetting;
      TextView tvEmployeeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeSetting == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvExpiryDateLeft;
      TextView tvExpiryDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateLeft == null) {
        break missingId;
      }

      id = R.id.tvMyEvaluate;
      TextView tvMyEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEvaluate == null) {
        break missingId;
      }

      id = R.id.tvMyIncome;
      TextView tvMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIncome == null) {
        break missingId;
      }

      id = R.id.tvRenewalCenter;
      TextView tvRenewalCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalCenter == null) {
        break missingId;
      }

      id = R.id.tvRenewalCenterExpiryDateLeft;
      TextView tvRenewalCenterExpiryDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalCenterExpiryDateLeft == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_scheduleSetting;
      TextView tvScheduleSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tv_video_tutorial;
      TextView tvVideoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTutorial == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups are non-null. The cast of rootView to
      // RelativeLayout comes last, so a root of another type passes every lookup and then fails
      // here.
      return new FragmentPersonCenterBinding((RelativeLayout) rootView, connectScreenTitle,
          dutyTitle, enter, hospital, ivEmployeeSetting, ivRenewalCenterSetting, name,
          personCenterTitle, personIcon, personLayout, rltEmployeeSetting, rltRenewalCenter,
          scrollView, tvClinicIncome, tvEmployeeSetting, tvExpiryDate, tvExpiryDateLeft,
          tvMyEvaluate, tvMyIncome, tvRenewalCenter, tvRenewalCenterExpiryDateLeft, tvSchedule,
          tvScheduleSetting, tvSetting, tvSwitchAccount, tvVideoTutorial);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing tv_setting gives a name ending in id/tv_setting. The
    // local can share the label's name because labels and variables are kept in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate methods need a throws clause, and an
    // incomplete layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
