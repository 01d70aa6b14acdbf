/*
 * Holds typed references to the views of the activity_person_edit_layout layout, so callers can
 * use fields instead of looking views up by ID. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required ID under that root, casts the root
 * to LinearLayout and passes everything to the private constructor. An instance never changes
 * after it is built: every field is final and non-null, and getRoot returns the same root each
 * time. If any required view is absent, bind throws, so no instance is ever built with only some
 * of its views.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Each instance wraps one inflated or existing view tree, and the public fields point into that
 * tree. Building a second binding over the same root finds the same views again, so both bindings
 * share those view objects. The only ways to get an instance are the static inflate and bind
 * methods, because the constructor is private.
 */
public final class ActivityPersonEditLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * root it receives to that class before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountValue;

  /**
   * Field names follow the layout IDs: underscores are dropped and the next letter is capitalised
   * (account_title becomes accountTitle). An ID written without an underscore, such as
   * accountlayout, keeps its all-lower-case form. Renaming an ID in the layout therefore renames
   * the field and breaks callers that use the old name.
   */
  @NonNull
  public final RelativeLayout accountlayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final RelativeLayout addresslayout;

  @NonNull
  public final TextView areaTitle;

  /**
   * Declared as ImageView, so bind casts the view found at R.id.back to ImageView. If the layout
   * element with that ID is not an ImageView, the cast fails with a ClassCastException inside
   * bind, not with the missing-view exception.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView birthTitle;

  @NonNull
  public final TextView birthValue;

  @NonNull
  public final RelativeLayout birthlayout;

  @NonNull
  public final ImageView collegeEnter;

  @NonNull
  public final TextView collegeTitle;

  @NonNull
  public final TextView collegeValue;

  @NonNull
  public final RelativeLayout collegelayout;

  @NonNull
  public final TextView educationTitle;

  @NonNull
  public final TextView educationValue;

  @NonNull
  public final RelativeLayout emrtypelayout;

  /**
   * The enter fields come from IDs such as enter_01 and enter_1. Dropping the underscore gives
   * enter01 and enter1, which are two separate fields bound to two different IDs. enter11 likewise
   * comes from enter_11, not from enter_1 and enter_1 again.
   */
  @NonNull
  public final ImageView enter01;

  @NonNull
  public final ImageView enter02;

  @NonNull
  public final ImageView enter1;

  @NonNull
  public final ImageView enter11;

  @NonNull
  public final ImageView enter3;

  @NonNull
  public final ImageView enter4;

  @NonNull
  public final ImageView enter5;

  @NonNull
  public final ImageView enter6;

  @NonNull
  public final ImageView enter7;

  @NonNull
  public final ImageView enter8;

  @NonNull
  public final ImageView enter9;

  @NonNull
  public final RelativeLayout erweimalayout;

  /**
   * Typed as TextView even though its name starts with "et". Callers therefore only get TextView
   * methods here unless they cast it themselves.
   */
  @NonNull
  public final TextView etPhone;

  /**
   * This is the one field typed with the app's own CircleImageView class. The cast to that class
   * happens when bind assigns the result of findChildViewById, so the layout element at head_img
   * must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RelativeLayout headlayout;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final RelativeLayout idcardlayout;

  /**
   * R.id.ivPhone is a camelCase ID and is copied into the field name unchanged. The neighbouring
   * ivProfile comes from iv_profile, so the two ID styles produce field names that look alike.
   */
  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final RelativeLayout namelayout;

  @NonNull
  public final TextView personInformationTitle;

  @NonNull
  public final ImageView practiceCategoryEnter;

  @NonNull
  public final RelativeLayout practiceCategoryLayout;

  @NonNull
  public final TextView practiceCategoryTitle;

  @NonNull
  public final TextView practiceCategoryValue;

  @NonNull
  public final ImageView practiceCodeEnter;

  @NonNull
  public final RelativeLayout practiceCodeLayout;

  @NonNull
  public final TextView practiceCodeTitle;

  @NonNull
  public final TextView practiceCodeValue;

  @NonNull
  public final ImageView practiceScopeEnter;

  @NonNull
  public final RelativeLayout practiceScopeLayout;

  @NonNull
  public final TextView practiceScopeTitle;

  @NonNull
  public final TextView practiceScopeValue;

  @NonNull
  public final ImageView professionEnter;

  @NonNull
  public final TextView professionTitle;

  @NonNull
  public final TextView professionValue;

  @NonNull
  public final RelativeLayout professionlayout;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrTitle;

  @NonNull
  public final TextView resumeTitle;

  @NonNull
  public final TextView resumeValue;

  @NonNull
  public final RelativeLayout resumelayout;

  /**
   * The rlt fields are RelativeLayouts. Some come from camelCase IDs (rltLogOut, rltPersonalTitle,
   * rltProTags) and others from underscored IDs (rlt_nickname, rlt_phone, rlt_practice_subject,
   * rlt_profile). Each is found under the root like any other view, and none of them needs to be a
   * direct child of it.
   */
  @NonNull
  public final RelativeLayout rltLogOut;

  @NonNull
  public final RelativeLayout rltNickname;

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

  /**
   * Typed as ScrollView. Because the lookup starts from the root, this field and the views inside
   * the scroll view are found the same way, however deeply they are nested.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final TextView sexValue;

  @NonNull
  public final RelativeLayout sexlayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTitle;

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

  /**
   * Declared as plain View, so the layout element at view_phone can be any View subclass. Callers
   * need a cast to use anything more specific.
   */
  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewProfile;

  /**
   * The parameters are listed in the same order as the fields, and bind passes its locals in
   * exactly that order. Many neighbouring parameters share a type (runs of TextView,
   * RelativeLayout and ImageView). Swapping two of them in either place would still compile but
   * would silently bind each field to the other view.
   */
  private ActivityPersonEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTitle, @NonNull TextView accountValue,
      @NonNull RelativeLayout accountlayout, @NonNull TextView addressTitle,
      @NonNull TextView addressValue, @NonNull RelativeLayout addresslayout,
      @NonNull TextView areaTitle, @NonNull ImageView back, @NonNull TextView birthTitle,
      @NonNull TextView birthValue, @NonNull RelativeLayout birthlayout,
      @NonNull ImageView collegeEnter, @NonNull TextView collegeTitle, @NonNull TextView collegeValue,
      @NonNull RelativeLayout collegelayout, @NonNull TextView educationTitle,
      @NonNull TextView educationValue, @NonNull RelativeLayout emrtypelayout,
      @NonNull ImageView enter01, @NonNull ImageView enter02, @NonNull ImageView enter1,
      @NonNull ImageView enter11, @NonNull ImageView enter3, @NonNull ImageView enter4,
      @NonNull ImageView enter5, @NonNull ImageView enter6, @NonNull ImageView enter7,
      @NonNull ImageView enter8, @NonNull ImageView enter9, @NonNull RelativeLayout erweimalayout,
      @NonNull TextView etPhone, @NonNull CircleImageView headImg, @NonNull TextView headTitle,
      @NonNull RelativeLayout headlayout, @NonNull TextView idCard,
      @NonNull RelativeLayout idcardlayout, @NonNull ImageView ivPhone,
      @NonNull ImageView ivProfile, @NonNull TextView nameTitle, @NonNull TextView nameValue,
      @NonNull RelativeLayout namelayout, @NonNull TextView personInformationTitle,
      @NonNull ImageView practiceCategoryEnter,
      @NonNull RelativeLayout practiceCategoryLayout, @NonNull TextView practiceCategoryTitle,
      @NonNull TextView practiceCategoryValue, @NonNull ImageView practiceCodeEnter,
      @NonNull RelativeLayout practiceCodeLayout, @NonNull TextView practiceCodeTitle,
      @NonNull TextView practiceCodeValue, @NonNull ImageView practiceScopeEnter,
      @NonNull RelativeLayout practiceScopeLayout, @NonNull TextView practiceScopeTitle,
      @NonNull TextView practiceScopeValue, @NonNull ImageView professionEnter,
      @NonNull TextView professionTitle, @NonNull TextView professionValue,
      @NonNull RelativeLayout professionlayout, @NonNull ImageView qrCode,
      @NonNull TextView qrTitle, @NonNull TextView resumeTitle, @NonNull TextView resumeValue,
      @NonNull RelativeLayout resumelayout, @NonNull RelativeLayout rltLogOut,
      @NonNull RelativeLayout rltNickname, @NonNull RelativeLayout rltPersonalTitle,
      @NonNull RelativeLayout rltPhone, @NonNull RelativeLayout rltPracticeSubject,
      @NonNull RelativeLayout rltProTags, @NonNull RelativeLayout rltProfile,
      @NonNull ScrollView scrollView1, @NonNull TextView sexTitle, @NonNull TextView sexValue,
      @NonNull RelativeLayout sexlayout, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameTitle, @NonNull TextView tvPersonalTitle,
      @NonNull TextView tvPersonalTitleTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvPracticeSubject, @NonNull TextView tvPracticeSubjectTitle,
      @NonNull TextView tvProTags, @NonNull TextView tvProTagsTitle, @NonNull TextView tvProfile,
      @NonNull TextView tvProfileTitle, @NonNull TextView tvProfileTxt, @NonNull View viewPhone,
      @NonNull View viewProfile) {
    // Each assignment sets a final field once. Nothing here checks for null again; the non-null
    // guarantee rests on bind having already rejected every absent view.
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.accountValue = accountValue;
    this.accountlayout = accountlayout;
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.addresslayout = addresslayout;
    this.areaTitle = areaTitle;
    this.back = back;
    this.birthTitle = birthTitle;
    this.birthValue = birthValue;
    this.birthlayout = birthlayout;
    this.collegeEnter = collegeEnter;
    this.collegeTitle = collegeTitle;
    this.collegeValue = collegeValue;
    this.collegelayout = collegelayout;
    this.educationTitle = educationTitle;
    this.educationValue = educationValue;
    this.emrtypelayout = emrtypelayout;
    this.enter01 = enter01;
    this.enter02 = enter02;
    this.enter1 = enter1;
    this.enter11 = enter11;
    this.enter3 = enter3;
    this.enter4 = enter4;
    this.enter5 = enter5;
    this.enter6 = enter6;
    this.enter7 = enter7;
    this.enter8 = enter8;
    this.enter9 = enter9;
    this.erweimalayout = erweimalayout;
    this.etPhone = etPhone;
    this.headImg = headImg;
    this.headTitle = headTitle;
    this.headlayout = headlayout;
    this.idCard = idCard;
    this.idcardlayout = idcardlayout;
    this.ivPhone = ivPhone;
    this.ivProfile = ivProfile;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.namelayout = namelayout;
    this.personInformationTitle = personInformationTitle;
    this.practiceCategoryEnter = practiceCategoryEnter;
    this.practiceCategoryLayout = practiceCategoryLayout;
    this.practiceCategoryTitle = practiceCategoryTitle;
    this.practiceCategoryValue = practiceCategoryValue;
    this.practiceCodeEnter = practiceCodeEnter;
    this.practiceCodeLayout = practiceCodeLayout;
    this.practiceCodeTitle = practiceCodeTitle;
    this.practiceCodeValue = practiceCodeValue;
    this.practiceScopeEnter = practiceScopeEnter;
    this.practiceScopeLayout = practiceScopeLayout;
    this.practiceScopeTitle = practiceScopeTitle;
    this.practiceScopeValue = practiceScopeValue;
    this.professionEnter = professionEnter;
    this.professionTitle = professionTitle;
    this.professionValue = professionValue;
    this.professionlayout = professionlayout;
    this.qrCode = qrCode;
    this.qrTitle = qrTitle;
    this.resumeTitle = resumeTitle;
    this.resumeValue = resumeValue;
    this.resumelayout = resumelayout;
    this.rltLogOut = rltLogOut;
    this.rltNickname = rltNickname;
    this.rltPersonalTitle = rltPersonalTitle;
    this.rltPhone = rltPhone;
    this.rltPracticeSubject = rltPracticeSubject;
    this.rltProTags = rltProTags;
    this.rltProfile = rltProfile;
    this.scrollView1 = scrollView1;
    this.sexTitle = sexTitle;
    this.sexValue = sexValue;
    this.sexlayout = sexlayout;
    this.tvNickname = tvNickname;
    this.tvNicknameTitle = tvNicknameTitle;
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
    this.viewPhone = viewPhone;
    this.viewProfile = viewProfile;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, LinearLayout. Callers can pass it straight
   * to setContentView or read layout details without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and attachToParent false. With no parent,
   * LayoutInflater cannot build LayoutParams for the root, so layout_ attributes on the root
   * element of the XML are not applied. The caller adds the returned root to a window or container
   * afterwards.
   */
  @NonNull
  public static ActivityPersonEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, and then binds. When parent is
   * non-null but attachToParent is false, parent is used only to build the root's LayoutParams;
   * the root is not added to it.
   */
  @NonNull
  public static ActivityPersonEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller asks to attach. With true,
    // LayoutInflater returns parent rather than the inflated root, and bind would then receive the
    // wrong view. Attaching is instead done by hand on the next lines, so root always refers to
    // the inflated LinearLayout.
    View root = inflater.inflate(R.layout.activity_person_edit_layout, parent, false);
    // parent is @Nullable, but this branch dereferences it. Passing null together with
    // attachToParent true ends in a NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a binding failure leaves the root already inside parent.
    // bind works only on root's subtree, so where it sits makes no difference to which views are
    // found.
    return bind(root);
  }

  /**
   * Can be used on a view tree that was inflated elsewhere, as long as it is the same layout or
   * one with the same IDs and types. For each ID in turn, it stores the ID in id, looks it up
   * under rootView, and leaves the labelled block at the first null. If every lookup succeeds, it
   * returns a new binding from inside the block.
   */
  @NonNull
  public static ActivityPersonEditLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one breaks out and is reported by its ID.
    int id;
    // The labelled block replaces a long chain of nested ifs: each break missingId jumps straight
    // past the return, to the code that builds the error message. Because id is assigned before
    // each lookup, it holds the ID that failed when the break happens. For example, if
    // account_title is found but account_value is not, id equals R.id.account_value at the break.
    missingId: {
      // The lookups run in a fixed order, beginning with account_title. When several views are
      // absent, only the first in this order is reported. Removing one view from the layout and
      // then fixing it can reveal the next missing one on the following run.
      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.account_value;
      TextView accountValue = ViewBindings.findChildViewById(rootView, id);
      if (accountValue == null) {
        break missingId;
      }

      id = R.id.accountlayout;
      RelativeLayout accountlayout = ViewBindings.findChildViewById(rootView, id);
      if (accountlayout == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.addresslayout;
      RelativeLayout addresslayout = ViewBindings.findChildViewById(rootView, id);
      if (addresslayout == null) {
        break missingId;
      }

      id = R.id.area_title;
      TextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birth_title;
      TextView birthTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthTitle == null) {
        break missingId;
      }

      id = R.id.birth_value;
      TextView birthValue = ViewBindings.findChildViewById(rootView, id);
      if (birthValue == null) {
        break missingId;
      }

      id = R.id.birthlayout;
      RelativeLayout birthlayout = ViewBindings.findChildViewById(rootView, id);
      if (birthlayout == null) {
        break missingId;
      }

      id = R.id.college_enter;
      ImageView collegeEnter = ViewBindings.findChildViewById(rootView, id);
      if (collegeEnter == null) {
        break missingId;
      }

      id = R.id.college_title;
      TextView collegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (collegeTitle == null) {
        break missingId;
      }

      id = R.id.college_value;
      TextView collegeValue = ViewBindings.findChildViewById(rootView, id);
      if (collegeValue == null) {
        break missingId;
      }

      id = R.id.collegelayout;
      RelativeLayout collegelayout = ViewBindings.findChildViewById(rootView, id);
      if (collegelayout == null) {
        break missingId;
      }

      id = R.id.education_title;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.education_value;
      TextView educationValue = ViewBindings.findChildViewById(rootView, id);
      if (educationValue == null) {
        break missingId;
      }

      id = R.id.emrtypelayout;
      RelativeLayout emrtypelayout = ViewBindings.findChildViewById(rootView, id);
      if (emrtypelayout == null) {
        break missingId;
      }

      id = R.id.enter_01;
      ImageView enter01 = ViewBindings.findChildViewById(rootView, id);
      if (enter01 == null) {
        break missingId;
      }

      id = R.id.enter_02;
      ImageView enter02 = ViewBindings.findChildViewById(rootView, id);
      if (enter02 == null) {
        break missingId;
      }

      id = R.id.enter_1;
      ImageView enter1 = ViewBindings.findChildViewById(rootView, id);
      if (enter1 == null) {
        break missingId;
      }

      id = R.id.enter_11;
      ImageView enter11 = ViewBindings.findChildViewById(rootView, id);
      if (enter11 == null) {
        break missingId;
      }

      id = R.id.enter_3;
      ImageView enter3 = ViewBindings.findChildViewById(rootView, id);
      if (enter3 == null) {
        break missingId;
      }

      id = R.id.enter_4;
      ImageView enter4 = ViewBindings.findChildViewById(rootView, id);
      if (enter4 == null) {
        break missingId;
      }

      id = R.id.enter_5;
      ImageView enter5 = ViewBindings.findChildViewById(rootView, id);
      if (enter5 == null) {
        break missingId;
      }

      id = R.id.enter_6;
      ImageView enter6 = ViewBindings.findChildViewById(rootView, id);
      if (enter6 == null) {
        break missingId;
      }

      id = R.id.enter_7;
      ImageView enter7 = ViewBindings.findChildViewById(rootView, id);
      if (enter7 == null) {
        break missingId;
      }

      id = R.id.enter_8;
      ImageView enter8 = ViewBindings.findChildViewById(rootView, id);
      if (enter8 == null) {
        break missingId;
      }

      id = R.id.enter_9;
      ImageView enter9 = ViewBindings.findChildViewById(rootView, id);
      if (enter9 == null) {
        break missingId;
      }

      id = R.id.erweimalayout;
      RelativeLayout erweimalayout = ViewBindings.findChildViewById(rootView, id);
      if (erweimalayout == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.head_img;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment. A
      // different view class at head_img throws ClassCastException here rather than falling into
      // the missing-view path.
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.headlayout;
      RelativeLayout headlayout = ViewBindings.findChildViewById(rootView, id);
      if (headlayout == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.idcardlayout;
      RelativeLayout idcardlayout = ViewBindings.findChildViewById(rootView, id);
      if (idcardlayout == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.namelayout;
      RelativeLayout namelayout = ViewBindings.findChildViewById(rootView, id);
      if (namelayout == null) {
        break missingId;
      }

      id = R.id.person_information_title;
      TextView personInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personInformationTitle == null) {
        break missingId;
      }

      id = R.id.practice_category_enter;
      ImageView practiceCategoryEnter = ViewBindings.findChildViewById(rootView, id);
      if (practiceCategoryEnter == null) {
        break missingId;
      }

      id = R.id.practice_category_layout;
      RelativeLayout practiceCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceCategoryLayout == null) {
        break missingId;
      }

      id = R.id.practice_category_title;
      TextView practiceCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceCategoryTitle == null) {
        break missingId;
      }

      id = R.id.practice_category_value;
      TextView practiceCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (practiceCategoryValue == null) {
        break missingId;
      }

      id = R.id.practice_code_enter;
      ImageView practiceCodeEnter = ViewBindings.findChildViewById(rootView, id);
      if (practiceCodeEnter == null) {
        break missingId;
      }

      id = R.id.practice_code_layout;
      RelativeLayout practiceCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceCodeLayout == null) {
        break missingId;
      }

      id = R.id.practice_code_title;
      TextView practiceCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceCodeTitle == null) {
        break missingId;
      }

      id = R.id.practice_code_value;
      TextView practiceCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (practiceCodeValue == null) {
        break missingId;
      }

      id = R.id.practice_scope_enter;
      ImageView practiceScopeEnter = ViewBindings.findChildViewById(rootView, id);
      if (practiceScopeEnter == null) {
        break missingId;
      }

      id = R.id.practice_scope_layout;
      RelativeLayout practiceScopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceScopeLayout == null) {
        break missingId;
      }

      id = R.id.practice_scope_title;
      TextView practiceScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceScopeTitle == null) {
        break missingId;
      }

      id = R.id.practice_scope_value;
      TextView practiceScopeValue = ViewBindings.findChildViewById(rootView, id);
      if (practiceScopeValue == null) {
        break missingId;
      }

      id = R.id.profession_enter;
      ImageView professionEnter = ViewBindings.findChildViewById(rootView, id);
      if (professionEnter == null) {
        break missingId;
      }

      id = R.id.profession_title;
      TextView professionTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionTitle == null) {
        break missingId;
      }

      id = R.id.profession_value;
      TextView professionValue = ViewBindings.findChildViewById(rootView, id);
      if (professionValue == null) {
        break missingId;
      }

      id = R.id.professionlayout;
      RelativeLayout professionlayout = ViewBindings.findChildViewById(rootView, id);
      if (professionlayout == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_title;
      TextView qrTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTitle == null) {
        break missingId;
      }

      id = R.id.resume_title;
      TextView resumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitle == null) {
        break missingId;
      }

      id = R.id.resume_value;
      TextView resumeValue = ViewBindings.findChildViewById(rootView, id);
      if (resumeValue == null) {
        break missingId;
      }

      id = R.id.resumelayout;
      RelativeLayout resumelayout = ViewBindings.findChildViewById(rootView, id);
      if (resumelayout == null) {
        break missingId;
      }

      id = R.id.rltLogOut;
      RelativeLayout rltLogOut = ViewBindings.findChildViewById(rootView, id);
      if (rltLogOut == null) {
        break missingId;
      }

      id = R.id.rlt_nickname;
      RelativeLayout rltNickname = ViewBindings.findChildViewById(rootView, id);
      if (rltNickname == null) {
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

      // The field names mirror the IDs exactly, as scrollView1 shows, so a field name that looks
      // numbered only means the ID in the layout has that name.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.sex_title;
      TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.sex_value;
      TextView sexValue = ViewBindings.findChildViewById(rootView, id);
      if (sexValue == null) {
        break missingId;
      }

      id = R.id.sexlayout;
      RelativeLayout sexlayout = ViewBindings.findChildViewById(rootView, id);
      if (sexlayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      TextView tvNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTitle == null) {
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

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // This is the last lookup. Any view whose ID is not one of those listed here is ignored by
      // bind and has no field, however many such views the layout holds.
      id = R.id.view_profile;
      View viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. If the root is not a
      // LinearLayout, bind throws ClassCastException here even though all the children were found.
      // Passing the root of a different layout whose IDs happen to match still works, provided its
      // root is a LinearLayout.
      return new ActivityPersonEditLayoutBinding((LinearLayout) rootView, accountTitle, accountValue,
          accountlayout, addressTitle, addressValue, addresslayout, areaTitle, back, birthTitle,
          birthValue, birthlayout, collegeEnter, collegeTitle, collegeValue, collegelayout,
          educationTitle, educationValue, emrtypelayout, enter01, enter02, enter1, enter11, enter3,
          enter4, enter5, enter6, enter7, enter8, enter9, erweimalayout, etPhone, headImg,
          headTitle, headlayout, idCard, idcardlayout, ivPhone, ivProfile, nameTitle, nameValue,
          namelayout, personInformationTitle, practiceCategoryEnter, practiceCategoryLayout,
          practiceCategoryTitle, practiceCategoryValue, practiceCodeEnter, practiceCodeLayout,
          practiceCodeTitle, practiceCodeValue, practiceScopeEnter, practiceScopeLayout,
          practiceScopeTitle, practiceScopeValue, professionEnter, professionTitle, professionValue,
          professionlayout, qrCode, qrTitle, resumeTitle, resumeValue, resumelayout, rltLogOut,
          rltNickname, rltPersonalTitle, rltPhone, rltPracticeSubject, rltProTags, rltProfile,
          scrollView1, sexTitle, sexValue, sexlayout, tvNickname, tvNicknameTitle, tvPersonalTitle,
          tvPersonalTitleTitle, tvPhone, tvPracticeSubject, tvPracticeSubjectTitle, tvProTags,
          tvProTagsTitle, tvProfile, tvProfileTitle, tvProfileTxt, viewPhone, viewProfile);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    // getResourceName turns the integer into the package:type/entry form, for example a name
    // ending in ":id/account_value", so the message points at the layout ID rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits the @NonNull contract of the fields: the failure surfaces when
    // the binding is built, naming the absent view, rather than later as a null field. Callers
    // that catch it get no binding at all, since the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
