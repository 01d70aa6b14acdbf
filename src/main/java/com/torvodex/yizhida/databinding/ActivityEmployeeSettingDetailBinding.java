/*
 * Binds the children of the activity_employee_setting_detail layout to typed final fields, so
 * callers can reach each child without looking it up by hand. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind directly on a
 * view tree they already hold. bind looks up every required child by id in a fixed order. It stops
 * at the first absent one and throws a NullPointerException that names it; otherwise it passes all
 * the found views to the private constructor. The root must be a LinearLayout, and a finished
 * instance holds a non-null reference in every field.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.switchbtn.SwitchButton;

/**
 * Holds one reference per bound view plus the root. Instances come only from bind because the
 * constructor is private, so every field has already passed bind's null check before it is set.
 */
public final class ActivityEmployeeSettingDetailBinding implements ViewBinding {
  /**
   * The inflated root; kept private and exposed through getRoot, which returns it as a
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CircleImageView, so the layout entry with id civ_avatar must be that
   * class or a subclass; otherwise the typed assignment in bind fails with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView civAvatar;

  /**
   * The EditText fields refer to the views found in the inflated tree itself, so reading or
   * setting text through them acts on the live views.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etConfirmPasscode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPasscode;

  @NonNull
  public final EditText etPhone;

  /**
   * The ImageView fields are bound by id alone. bind checks that each is present and the
   * assignment checks its class, but nothing here sets an image or a listener; that is left to the
   * code using the binding.
   */
  @NonNull
  public final ImageView imgEnter1;

  @NonNull
  public final ImageView ivAdditionalEnter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivEnter0;

  @NonNull
  public final ImageView ivExamineAndVerify;

  @NonNull
  public final ImageView ivFeeDescription;

  @NonNull
  public final ImageView ivPersonalTitle;

  @NonNull
  public final ImageView ivProTags;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivResume;

  /**
   * lltAccountStatus and the three section layouts are LinearLayout children distinct from the
   * root. Lookups start from the root's children, so the root itself never fills one of these
   * fields.
   */
  @NonNull
  public final LinearLayout lltAccountStatus;

  @NonNull
  public final LinearLayout lltSection1;

  @NonNull
  public final LinearLayout lltSection2;

  @NonNull
  public final LinearLayout lltSection3;

  /**
   * Each RelativeLayout field is a container found by its own id; changing visibility through one
   * of these fields acts on the whole subtree under it in the layout.
   */
  @NonNull
  public final RelativeLayout rltAccount;

  @NonNull
  public final RelativeLayout rltAccountStatus;

  @NonNull
  public final RelativeLayout rltAdditionalPermission;

  @NonNull
  public final RelativeLayout rltAvatar;

  @NonNull
  public final RelativeLayout rltBirthday;

  @NonNull
  public final RelativeLayout rltConfirmPasscode;

  @NonNull
  public final RelativeLayout rltExamineAndVerify;

  @NonNull
  public final RelativeLayout rltExpiryDate;

  @NonNull
  public final RelativeLayout rltExternalDoctor;

  @NonNull
  public final RelativeLayout rltFeeDescription;

  @NonNull
  public final RelativeLayout rltName;

  @NonNull
  public final RelativeLayout rltNickname;

  @NonNull
  public final RelativeLayout rltPasscode;

  @NonNull
  public final RelativeLayout rltPermission;

  @NonNull
  public final RelativeLayout rltPersonalTitle;

  @NonNull
  public final RelativeLayout rltPhone;

  @NonNull
  public final RelativeLayout rltPracticeSubject;

  @NonNull
  public final RelativeLayout rltProTags;

  @NonNull
  public final RelativeLayout rltProfile;

  @NonNull
  public final RelativeLayout rltResume;

  @NonNull
  public final RelativeLayout rltRole;

  @NonNull
  public final RelativeLayout rltSex;

  @NonNull
  public final RelativeLayout rltSupportDoctor;

  @NonNull
  public final RelativeLayout rltSupportDoctorSwitch;

  /**
   * Found under id scrollview. Because the lookup descends from the root's children, this
   * ScrollView can sit at any depth below the root LinearLayout.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * switchExternalDoctor and switchSupportDoctor use the app's SwitchButton class, so their layout
   * entries must match that class, just as civ_avatar must match CircleImageView.
   */
  @NonNull
  public final SwitchButton switchExternalDoctor;

  @NonNull
  public final SwitchButton switchSupportDoctor;

  /**
   * The TextView fields include names ending in Title and names without that ending; bind treats
   * them all alike. Each one is required and typed as TextView, so an EditText or any other
   * TextView subclass under these ids also passes the cast.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAdditionalPermission;

  @NonNull
  public final TextView tvAdditionalPermissionTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvConfirmPasscodeTitle;

  @NonNull
  public final TextView tvExamineAndVerify;

  @NonNull
  public final TextView tvExamineAndVerifyTitle;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFeeDescription;

  @NonNull
  public final TextView tvFeeDescriptionTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPasscodeTitle;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvPersonalTitle;

  @NonNull
  public final TextView tvPersonalTitleTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPracticeSubject;

  @NonNull
  public final TextView tvPracticeSubjectTitle;

  @NonNull
  public final TextView tvProTags;

  @NonNull
  public final TextView tvProTagsTitle;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvProfileTxt;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvResumeTitle;

  @NonNull
  public final TextView tvResumeTxt;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSupportDoctor;

  @NonNull
  public final TextView tvSupportDoctorTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields are typed only as View, so a widget of any class under these ids passes the
   * assignment; only presence is checked.
   */
  @NonNull
  public final View viewAdditionalPermission;

  @NonNull
  public final View viewAvatar;

  @NonNull
  public final View viewExamineAndVerify;

  @NonNull
  public final View viewPermission;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewProfile;

  @NonNull
  public final View viewResume;

  @NonNull
  public final View viewSex;

  @NonNull
  public final View viewSupportDoctor;

  /**
   * Stores every argument unchanged in the field of the same name. It does no checks of its own
   * and relies on bind having rejected every null before calling it, which is why it stays
   * private.
   */
  private ActivityEmployeeSettingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull EditText etAccount,
      @NonNull EditText etConfirmPasscode, @NonNull EditText etName, @NonNull EditText etNickname,
      @NonNull EditText etPasscode, @NonNull EditText etPhone, @NonNull ImageView imgEnter1,
      @NonNull ImageView ivAdditionalEnter, @NonNull ImageView ivBack, @NonNull ImageView ivEnter,
      @NonNull ImageView ivEnter0, @NonNull ImageView ivExamineAndVerify,
      @NonNull ImageView ivFeeDescription, @NonNull ImageView ivPersonalTitle,
      @NonNull ImageView ivProTags, @NonNull ImageView ivProfile, @NonNull ImageView ivResume,
      @NonNull LinearLayout lltAccountStatus, @NonNull LinearLayout lltSection1,
      @NonNull LinearLayout lltSection2, @NonNull LinearLayout lltSection3,
      @NonNull RelativeLayout rltAccount, @NonNull RelativeLayout rltAccountStatus,
      @NonNull RelativeLayout rltAdditionalPermission, @NonNull RelativeLayout rltAvatar,
      @NonNull RelativeLayout rltBirthday, @NonNull RelativeLayout rltConfirmPasscode,
      @NonNull RelativeLayout rltExamineAndVerify, @NonNull RelativeLayout rltExpiryDate,
      @NonNull RelativeLayout rltExternalDoctor, @NonNull RelativeLayout rltFeeDescription,
      @NonNull RelativeLayout rltName, @NonNull RelativeLayout rltNickname,
      @NonNull RelativeLayout rltPasscode, @NonNull RelativeLayout rltPermission,
      @NonNull RelativeLayout rltPersonalTitle, @NonNull RelativeLayout rltPhone,
      @NonNull RelativeLayout rltPracticeSubject, @NonNull RelativeLayout rltProTags,
      @NonNull RelativeLayout rltProfile, @NonNull RelativeLayout rltResume,
      @NonNull RelativeLayout rltRole, @NonNull RelativeLayout rltSex,
      @NonNull RelativeLayout rltSupportDoctor, @NonNull RelativeLayout rltSupportDoctorSwitch,
      @NonNull ScrollView scrollview, @NonNull SwitchButton switchExternalDoctor,
      @NonNull SwitchButton switchSupportDoctor, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvAdditionalPermission, @NonNull TextView tvAdditionalPermissionTitle,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTitle,
      @NonNull TextView tvConfirmPasscodeTitle, @NonNull TextView tvExamineAndVerify,
      @NonNull TextView tvExamineAndVerifyTitle, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvFeeDescription, @NonNull TextView tvFeeDescriptionTitle,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvPasscodeTitle,
      @NonNull TextView tvPermission, @NonNull TextView tvPermissionTitle,
      @NonNull TextView tvPersonalTitle, @NonNull TextView tvPersonalTitleTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvPracticeSubject,
      @NonNull TextView tvPracticeSubjectTitle, @NonNull TextView tvProTags,
      @NonNull TextView tvProTagsTitle, @NonNull TextView tvProfile,
      @NonNull TextView tvProfileTitle, @NonNull TextView tvProfileTxt, @NonNull TextView tvResume,
      @NonNull TextView tvResumeTitle, @NonNull TextView tvResumeTxt, @NonNull TextView tvRole,
      @NonNull TextView tvRoleTitle, @NonNull TextView tvSave, @NonNull TextView tvSex,
      @NonNull TextView tvSupportDoctor, @NonNull TextView tvSupportDoctorTitle,
      @NonNull TextView tvTitle, @NonNull View viewAdditionalPermission, @NonNull View viewAvatar,
      @NonNull View viewExamineAndVerify, @NonNull View viewPermission, @NonNull View viewPhone,
      @NonNull View viewProfile, @NonNull View viewResume, @NonNull View viewSex,
      @NonNull View viewSupportDoctor) {
    // The assignments mirror the parameter list. Every field is final, so each one must be set
    // exactly once here or the class does not compile.
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.etAccount = etAccount;
    this.etConfirmPasscode = etConfirmPasscode;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etPasscode = etPasscode;
    this.etPhone = etPhone;
    this.imgEnter1 = imgEnter1;
    this.ivAdditionalEnter = ivAdditionalEnter;
    this.ivBack = ivBack;
    this.ivEnter = ivEnter;
    this.ivEnter0 = ivEnter0;
    this.ivExamineAndVerify = ivExamineAndVerify;
    this.ivFeeDescription = ivFeeDescription;
    this.ivPersonalTitle = ivPersonalTitle;
    this.ivProTags = ivProTags;
    this.ivProfile = ivProfile;
    this.ivResume = ivResume;
    this.lltAccountStatus = lltAccountStatus;
    this.lltSection1 = lltSection1;
    this.lltSection2 = lltSection2;
    this.lltSection3 = lltSection3;
    this.rltAccount = rltAccount;
    this.rltAccountStatus = rltAccountStatus;
    this.rltAdditionalPermission = rltAdditionalPermission;
    this.rltAvatar = rltAvatar;
    this.rltBirthday = rltBirthday;
    this.rltConfirmPasscode = rltConfirmPasscode;
    this.rltExamineAndVerify = rltExamineAndVerify;
    this.rltExpiryDate = rltExpiryDate;
    this.rltExternalDoctor = rltExternalDoctor;
    this.rltFeeDescription = rltFeeDescription;
    this.rltName = rltName;
    this.rltNickname = rltNickname;
    this.rltPasscode = rltPasscode;
    this.rltPermission = rltPermission;
    this.rltPersonalTitle = rltPersonalTitle;
    this.rltPhone = rltPhone;
    this.rltPracticeSubject = rltPracticeSubject;
    this.rltProTags = rltProTags;
    this.rltProfile = rltProfile;
    this.rltResume = rltResume;
    this.rltRole = rltRole;
    this.rltSex = rltSex;
    this.rltSupportDoctor = rltSupportDoctor;
    this.rltSupportDoctorSwitch = rltSupportDoctorSwitch;
    this.scrollview = scrollview;
    this.switchExternalDoctor = switchExternalDoctor;
    this.switchSupportDoctor = switchSupportDoctor;
    this.tvAccount = tvAccount;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAdditionalPermission = tvAdditionalPermission;
    this.tvAdditionalPermissionTitle = tvAdditionalPermissionTitle;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvConfirmPasscodeTitle = tvConfirmPasscodeTitle;
    this.tvExamineAndVerify = tvExamineAndVerify;
    this.tvExamineAndVerifyTitle = tvExamineAndVerifyTitle;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFeeDescription = tvFeeDescription;
    this.tvFeeDescriptionTitle = tvFeeDescriptionTitle;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvPasscodeTitle = tvPasscodeTitle;
    this.tvPermission = tvPermission;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvPersonalTitle = tvPersonalTitle;
    this.tvPersonalTitleTitle = tvPersonalTitleTitle;
    this.tvPhone = tvPhone;
    this.tvPracticeSubject = tvPracticeSubject;
    this.tvPracticeSubjectTitle = tvPracticeSubjectTitle;
    this.tvProTags = tvProTags;
    this.tvProTagsTitle = tvProTagsTitle;
    this.tvProfile = tvProfile;
    this.tvProfileTitle = tvProfileTitle;
    this.tvProfileTxt = tvProfileTxt;
    this.tvResume = tvResume;
    this.tvResumeTitle = tvResumeTitle;
    this.tvResumeTxt = tvResumeTxt;
    this.tvRole = tvRole;
    this.tvRoleTitle = tvRoleTitle;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvSupportDoctor = tvSupportDoctor;
    this.tvSupportDoctorTitle = tvSupportDoctorTitle;
    this.tvTitle = tvTitle;
    this.viewAdditionalPermission = viewAdditionalPermission;
    this.viewAvatar = viewAvatar;
    this.viewExamineAndVerify = viewExamineAndVerify;
    this.viewPermission = viewPermission;
    this.viewPhone = viewPhone;
    this.viewProfile = viewProfile;
    this.viewResume = viewResume;
    this.viewSex = viewSex;
    this.viewSupportDoctor = viewSupportDoctor;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers that need LinearLayout methods can
   * skip a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that bind received, so identity comparisons against the inflated root
    // hold.
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without a parent and is not attached,
   * so layout_ attributes on the root element are not resolved against any container, and the
   * caller must place the root itself.
   */
  @NonNull
  public static ActivityEmployeeSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument path never
    // reaches addView from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds. Passing true for attachToParent
   * with a null parent reaches parent.addView and throws a NullPointerException, so callers asking
   * to attach must supply a parent.
   */
  @NonNull
  public static ActivityEmployeeSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so that the returned view is the layout's own
    // root; with true and a non-null parent, LayoutInflater returns the parent instead, and bind
    // would then search and cast the wrong view. Passing parent still lets the inflater build
    // layout params suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_employee_setting_detail, parent, false);
    // Adding is a separate step, so parent can supply layout params during inflation even when the
    // caller does not want the view attached. When attachToParent is false, the root stays
    // detached and the caller may add it later.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. rootView must be a LinearLayout because the final
   * constructor call casts it; a different root type passes every lookup and then fails with a
   * ClassCastException. A missing child instead leads to the NullPointerException at the end, so
   * no partly filled binding is ever returned.
   */
  @NonNull
  public static ActivityEmployeeSettingDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. The
    // label shares its spelling with the String declared after the block, which Java allows
    // because labels and local variables live in separate namespaces.
    missingId: {
      // Each step records the id before the lookup, so when a break leaves the block, id always
      // holds the lookup in progress; swapping the two lines would report the previous view as
      // missing. Example: with civ_avatar present and et_account absent, id becomes
      // R.id.et_account, the lookup returns null, and the break carries that id to the message.
      id = R.id.civ_avatar;
      // findChildViewById is generic in its return type, so this assignment adds a runtime cast; a
      // view with this id but of another class throws ClassCastException here instead of taking
      // the missing-view path. The search walks the root's children one by one and returns the
      // first match, so the root's own id is never matched. If rootView is not a ViewGroup at all,
      // this first lookup returns null and the error names civ_avatar.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with civ_avatar exists below the root, and the break skips every
      // later lookup.
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_confirm_passcode;
      EditText etConfirmPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPasscode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_passcode;
      EditText etPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_enter1;
      ImageView imgEnter1 = ViewBindings.findChildViewById(rootView, id);
      if (imgEnter1 == null) {
        break missingId;
      }

      id = R.id.iv_additional_enter;
      ImageView ivAdditionalEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalEnter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_enter0;
      ImageView ivEnter0 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter0 == null) {
        break missingId;
      }

      id = R.id.iv_examineAndVerify;
      ImageView ivExamineAndVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivExamineAndVerify == null) {
        break missingId;
      }

      id = R.id.ivFeeDescription;
      ImageView ivFeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeDescription == null) {
        break missingId;
      }

      id = R.id.ivPersonalTitle;
      ImageView ivPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalTitle == null) {
        break missingId;
      }

      id = R.id.ivProTags;
      ImageView ivProTags = ViewBindings.findChildViewById(rootView, id);
      if (ivProTags == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_resume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields and constructor parameters, and that order
      // decides which id is reported when several views are missing. With both llt_section2 and
      // tv_save absent, the error names llt_section2, because it is checked first.
      id = R.id.llt_account_status;
      LinearLayout lltAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (lltAccountStatus == null) {
        break missingId;
      }

      id = R.id.llt_section1;
      LinearLayout lltSection1 = ViewBindings.findChildViewById(rootView, id);
      if (lltSection1 == null) {
        break missingId;
      }

      id = R.id.llt_section2;
      LinearLayout lltSection2 = ViewBindings.findChildViewById(rootView, id);
      if (lltSection2 == null) {
        break missingId;
      }

      id = R.id.llt_section3;
      LinearLayout lltSection3 = ViewBindings.findChildViewById(rootView, id);
      if (lltSection3 == null) {
        break missingId;
      }

      id = R.id.rlt_account;
      RelativeLayout rltAccount = ViewBindings.findChildViewById(rootView, id);
      if (rltAccount == null) {
        break missingId;
      }

      id = R.id.rlt_account_status;
      RelativeLayout rltAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (rltAccountStatus == null) {
        break missingId;
      }

      id = R.id.rlt_additional_permission;
      RelativeLayout rltAdditionalPermission = ViewBindings.findChildViewById(rootView, id);
      if (rltAdditionalPermission == null) {
        break missingId;
      }

      id = R.id.rlt_avatar;
      RelativeLayout rltAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rltAvatar == null) {
        break missingId;
      }

      id = R.id.rlt_birthday;
      RelativeLayout rltBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rltBirthday == null) {
        break missingId;
      }

      id = R.id.rlt_confirm_passcode;
      RelativeLayout rltConfirmPasscode = ViewBindings.findChildViewById(rootView, id);
      if (rltConfirmPasscode == null) {
        break missingId;
      }

      // The ids mix spellings such as rlt_examineAndVerify and rltExternalDoctor. Each lookup uses
      // the exact R.id constant, so renaming an id in the layout means changing the matching
      // constant here, or the build fails.
      id = R.id.rlt_examineAndVerify;
      RelativeLayout rltExamineAndVerify = ViewBindings.findChildViewById(rootView, id);
      if (rltExamineAndVerify == null) {
        break missingId;
      }

      id = R.id.rlt_expiry_date;
      RelativeLayout rltExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (rltExpiryDate == null) {
        break missingId;
      }

      id = R.id.rltExternalDoctor;
      RelativeLayout rltExternalDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rltExternalDoctor == null) {
        break missingId;
      }

      id = R.id.rltFeeDescription;
      RelativeLayout rltFeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (rltFeeDescription == null) {
        break missingId;
      }

      id = R.id.rlt_name;
      RelativeLayout rltName = ViewBindings.findChildViewById(rootView, id);
      if (rltName == null) {
        break missingId;
      }

      id = R.id.rlt_nickname;
      RelativeLayout rltNickname = ViewBindings.findChildViewById(rootView, id);
      if (rltNickname == null) {
        break missingId;
      }

      id = R.id.rlt_passcode;
      RelativeLayout rltPasscode = ViewBindings.findChildViewById(rootView, id);
      if (rltPasscode == null) {
        break missingId;
      }

      id = R.id.rlt_permission;
      RelativeLayout rltPermission = ViewBindings.findChildViewById(rootView, id);
      if (rltPermission == null) {
        break missingId;
      }

      id = R.id.rltPersonalTitle;
      RelativeLayout rltPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltPersonalTitle == null) {
        break missingId;
      }

      id = R.id.rlt_phone;
      RelativeLayout rltPhone = ViewBindings.findChildViewById(rootView, id);
      if (rltPhone == null) {
        break missingId;
      }

      id = R.id.rlt_practice_subject;
      RelativeLayout rltPracticeSubject = ViewBindings.findChildViewById(rootView, id);
      if (rltPracticeSubject == null) {
        break missingId;
      }

      id = R.id.rltProTags;
      RelativeLayout rltProTags = ViewBindings.findChildViewById(rootView, id);
      if (rltProTags == null) {
        break missingId;
      }

      id = R.id.rlt_profile;
      RelativeLayout rltProfile = ViewBindings.findChildViewById(rootView, id);
      if (rltProfile == null) {
        break missingId;
      }

      id = R.id.rlt_resume;
      RelativeLayout rltResume = ViewBindings.findChildViewById(rootView, id);
      if (rltResume == null) {
        break missingId;
      }

      id = R.id.rlt_role;
      RelativeLayout rltRole = ViewBindings.findChildViewById(rootView, id);
      if (rltRole == null) {
        break missingId;
      }

      id = R.id.rlt_sex;
      RelativeLayout rltSex = ViewBindings.findChildViewById(rootView, id);
      if (rltSex == null) {
        break missingId;
      }

      id = R.id.rlt_supportDoctor;
      RelativeLayout rltSupportDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rltSupportDoctor == null) {
        break missingId;
      }

      id = R.id.rltSupportDoctorSwitch;
      RelativeLayout rltSupportDoctorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rltSupportDoctorSwitch == null) {
        break missingId;
      }

      // Views inside this ScrollView are still found from the root, because findViewById descends
      // through every nested container.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The assignment casts to SwitchButton, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-view error.
      id = R.id.switchExternalDoctor;
      SwitchButton switchExternalDoctor = ViewBindings.findChildViewById(rootView, id);
      if (switchExternalDoctor == null) {
        break missingId;
      }

      id = R.id.switchSupportDoctor;
      SwitchButton switchSupportDoctor = ViewBindings.findChildViewById(rootView, id);
      if (switchSupportDoctor == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_additional_permission;
      TextView tvAdditionalPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalPermission == null) {
        break missingId;
      }

      id = R.id.tv_additional_permission_title;
      TextView tvAdditionalPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_passcode_title;
      TextView tvConfirmPasscodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasscodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_examineAndVerify;
      TextView tvExamineAndVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineAndVerify == null) {
        break missingId;
      }

      id = R.id.tv_examineAndVerify_title;
      TextView tvExamineAndVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineAndVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvFeeDescription;
      TextView tvFeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDescription == null) {
        break missingId;
      }

      id = R.id.tvFeeDescriptionTitle;
      TextView tvFeeDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_passcode_title;
      TextView tvPasscodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasscodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tvPersonalTitle;
      TextView tvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTitle == null) {
        break missingId;
      }

      id = R.id.tvPersonalTitleTitle;
      TextView tvPersonalTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTitleTitle == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_practice_subject;
      TextView tvPracticeSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeSubject == null) {
        break missingId;
      }

      id = R.id.tv_practice_subject_title;
      TextView tvPracticeSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tvProTags;
      TextView tvProTags = ViewBindings.findChildViewById(rootView, id);
      if (tvProTags == null) {
        break missingId;
      }

      id = R.id.tvProTagsTitle;
      TextView tvProTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTagsTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_txt;
      TextView tvProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTxt == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvResume = ViewBindings.findChildViewById(rootView, id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tv_resume_title;
      TextView tvResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_resume_txt;
      TextView tvResumeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeTxt == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_title;
      TextView tvRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_supportDoctor;
      TextView tvSupportDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDoctor == null) {
        break missingId;
      }

      id = R.id.tv_supportDoctor_title;
      TextView tvSupportDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDoctorTitle == null) {
        break missingId;
      }

      // tv_title is among the last TextView lookups. Its absence is reported only when every view
      // before it in the order was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These lookups need no cast beyond View, so only absence can make them fail.
      id = R.id.view_additional_permission;
      View viewAdditionalPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewAdditionalPermission == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_examineAndVerify;
      View viewExamineAndVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewExamineAndVerify == null) {
        break missingId;
      }

      id = R.id.view_permission;
      View viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_profile;
      View viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.view_resume;
      View viewResume = ViewBindings.findChildViewById(rootView, id);
      if (viewResume == null) {
        break missingId;
      }

      id = R.id.view_sex;
      View viewSex = ViewBindings.findChildViewById(rootView, id);
      if (viewSex == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means every local is non-null, which is
      // what the constructor's @NonNull parameters depend on.
      id = R.id.view_supportDoctor;
      View viewSupportDoctor = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportDoctor == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of the wrong type
      // is detected last. The arguments must follow the constructor's parameter order exactly:
      // many adjacent parameters share a type, so a swap would still compile but would bind views
      // to the wrong fields.
      return new ActivityEmployeeSettingDetailBinding((LinearLayout) rootView, civAvatar, etAccount,
          etConfirmPasscode, etName, etNickname, etPasscode, etPhone, imgEnter1, ivAdditionalEnter,
          ivBack, ivEnter, ivEnter0, ivExamineAndVerify, ivFeeDescription, ivPersonalTitle,
          ivProTags, ivProfile, ivResume, lltAccountStatus, lltSection1, lltSection2, lltSection3,
          rltAccount, rltAccountStatus, rltAdditionalPermission, rltAvatar, rltBirthday,
          rltConfirmPasscode, rltExamineAndVerify, rltExpiryDate, rltExternalDoctor,
          rltFeeDescription, rltName, rltNickname, rltPasscode, rltPermission, rltPersonalTitle,
          rltPhone, rltPracticeSubject, rltProTags, rltProfile, rltResume, rltRole, rltSex,
          rltSupportDoctor, rltSupportDoctorSwitch, scrollview, switchExternalDoctor,
          switchSupportDoctor, tvAccount, tvAccountStatus, tvAccountTitle, tvAdditionalPermission,
          tvAdditionalPermissionTitle, tvBirthday, tvBirthdayTitle, tvConfirmPasscodeTitle,
          tvExamineAndVerify, tvExamineAndVerifyTitle, tvExpirationDate, tvFeeDescription,
          tvFeeDescriptionTitle, tvName, tvNickname, tvPasscodeTitle, tvPermission,
          tvPermissionTitle, tvPersonalTitle, tvPersonalTitleTitle, tvPhone, tvPracticeSubject,
          tvPracticeSubjectTitle, tvProTags, tvProTagsTitle, tvProfile, tvProfileTitle,
          tvProfileTxt, tvResume, tvResumeTitle, tvResumeTxt, tvRole, tvRoleTitle, tvSave, tvSex,
          tvSupportDoctor, tvSupportDoctorTitle, tvTitle, viewAdditionalPermission, viewAvatar,
          viewExamineAndVerify, viewPermission, viewPhone, viewProfile, viewResume, viewSex,
          viewSupportDoctor);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // Any views later in the order are not checked, so fixing one missing id can surface the next.
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.torvodex.yizhida:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never
    // receive a null binding. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
