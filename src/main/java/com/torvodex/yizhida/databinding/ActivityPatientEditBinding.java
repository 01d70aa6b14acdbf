/*
 * Holds a typed reference to every view of the patient edit screen, so callers use fields instead
 * of repeated id lookups. Both inflate entry points build R.layout.activity_patient_edit into a
 * view tree and pass its root to bind. bind looks up each required id beneath that root in a fixed
 * order and calls the private constructor only when all of them are present. The first lookup that
 * finds nothing makes bind throw a NullPointerException naming that id, so an instance never holds
 * a null field. The root must be a LinearLayout, and it serves both as getRoot and as
 * addPersonMainLayout.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.EditTextBackEvent;
import com.torvodex.yizhida.view.TagTextView;

/**
 * Every field is final and is set once by the private constructor. The only ways to get an
 * instance are inflate and bind, and both go through the presence and type checks in bind.
 */
public final class ActivityPatientEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes this same object as
   * addPersonMainLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind returns before constructing anything if R.id.ImageView004 is absent.
   * Code holding a binding never needs a null check on this or any other field.
   */
  @NonNull
  public final ImageView ImageView004;

  /**
   * Looked up second, right after ImageView004. If the layout lacks both, the error names only
   * ImageView004, because bind stops at the first miss.
   */
  @NonNull
  public final ImageView ImageView0044;

  /**
   * Unlike every other field, this one is not found by id. bind casts the root itself into it, so
   * it is the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout addPersonMainLayout;

  /**
   * Address row: the container, label and input are bound separately. A layout missing any one of
   * the three makes bind throw rather than leave that field null.
   */
  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressTitle;

  /**
   * Declared EditText, so the view at R.id.address_value must be an EditText or a subclass of it.
   * Any other widget class fails the cast inside bind.
   */
  @NonNull
  public final EditText addressValue;

  @NonNull
  public final RelativeLayout ageLayout;

  /**
   * ageNotify and the other *Notify fields are plain ImageViews. bind checks only that the view
   * exists and has the right type, not its visibility or drawable.
   */
  @NonNull
  public final ImageView ageNotify;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final EditText ageValue;

  /**
   * The view at R.id.back must be an ImageView. bind attaches no listeners, so click handling
   * belongs to whatever code holds this binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView birthdayNotify;

  @NonNull
  public final TextView birthdayTitle;

  /**
   * Declared TextView, unlike ageValue. The layout may put a TextView or any subclass here, an
   * EditText included, and bind still succeeds.
   */
  @NonNull
  public final TextView birthdayValue;

  @NonNull
  public final RelativeLayout birthlayout;

  /**
   * btnSave, btnSaveAndRegister and btnStart are three separate required ids. Removing any of them
   * from the layout makes every bind of this screen fail.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveAndRegister;

  @NonNull
  public final Button btnStart;

  /**
   * Declared as the library's SwitchButton, so the layout must use that widget class at
   * R.id.btn_switch_emergency. A standard framework switch there would fail the cast in bind.
   */
  @NonNull
  public final SwitchButton btnSwitchEmergency;

  @NonNull
  public final RelativeLayout companyLayout;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final EditText companyValue;

  /**
   * The concact* field names follow the layout ids such as R.id.concact_layout. Renaming an id in
   * the layout removes the R.id constant that bind references, so bind must change with it or it
   * will not compile.
   */
  @NonNull
  public final RelativeLayout concactLayout;

  @NonNull
  public final TextView concactName;

  @NonNull
  public final EditText concactValue;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final TextView emailName;

  @NonNull
  public final ImageView emailNotify;

  @NonNull
  public final EditText emailValue;

  @NonNull
  public final RelativeLayout english;

  @NonNull
  public final EditText englishName;

  @NonNull
  public final TextView englishNameTitle;

  /**
   * finish is declared TextView, not Button. It is still required, and a layout without
   * R.id.finish fails bind.
   */
  @NonNull
  public final TextView finish;

  /**
   * Must be this app's CircleImageView or a subclass. A plain ImageView at R.id.head_image fails
   * the cast in bind.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RelativeLayout headlayout;

  @NonNull
  public final ImageView idcardNotify;

  @NonNull
  public final TextView idcardTitle;

  @NonNull
  public final EditText idcardValue;

  @NonNull
  public final RelativeLayout idcardlayout;

  /**
   * Another plain ImageView bound only for presence and type. Any view class that is not an
   * ImageView at R.id.img_enter1 fails bind.
   */
  @NonNull
  public final ImageView imgEnter1;

  @NonNull
  public final TextView innerCode;

  @NonNull
  public final RelativeLayout innerCodeLayout;

  @NonNull
  public final TextView innerName;

  /**
   * ivArrow and ivArrow23 are separate required ids. bind checks ivArrow first, so if both are
   * missing only ivArrow is reported.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow23;

  /**
   * lltBtn and the five lltSection containers are LinearLayouts found beneath the root. bind
   * checks the sections in order 1 to 5, so the lowest missing section is the one reported.
   */
  @NonNull
  public final LinearLayout lltBtn;

  @NonNull
  public final LinearLayout lltSection1;

  @NonNull
  public final LinearLayout lltSection2;

  @NonNull
  public final LinearLayout lltSection3;

  @NonNull
  public final LinearLayout lltSection4;

  @NonNull
  public final LinearLayout lltSection5;

  /**
   * In this row the label is marryName and the value is a TextView, not an EditText. All three
   * views are required.
   */
  @NonNull
  public final RelativeLayout marryLayout;

  @NonNull
  public final TextView marryName;

  @NonNull
  public final TextView marryValue;

  /**
   * Row of three required views following the container, label and input pattern. mzValue must be
   * an EditText.
   */
  @NonNull
  public final RelativeLayout mzLayout;

  @NonNull
  public final TextView mzName;

  @NonNull
  public final EditText mzValue;

  @NonNull
  public final ImageView nameNotify;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final RelativeLayout namelayout;

  /**
   * pLayout, pNotify, pTitle and pValue form one more row. pValue is declared TextView, so an
   * EditText placed there still binds.
   */
  @NonNull
  public final RelativeLayout pLayout;

  @NonNull
  public final ImageView pNotify;

  @NonNull
  public final TextView pTitle;

  @NonNull
  public final TextView pValue;

  /**
   * payTypeValue is declared TextView, so bind accepts any TextView subclass at
   * R.id.payType_value.
   */
  @NonNull
  public final TextView payTypeTitle;

  @NonNull
  public final TextView payTypeValue;

  @NonNull
  public final RelativeLayout payTypelayout;

  @NonNull
  public final ImageView phoneNotify;

  @NonNull
  public final TextView phoneTitle;

  /**
   * Declared as EditTextBackEvent, so only that class or a subclass binds at R.id.phone_value. A
   * plain EditText there fails the cast in bind.
   */
  @NonNull
  public final EditTextBackEvent phoneValue;

  @NonNull
  public final RelativeLayout phonelayout;

  @NonNull
  public final RelativeLayout positionLayout;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final EditText positionValue;

  /**
   * The relationship, position and company rows each follow the layout, name and value pattern,
   * and every value is an EditText.
   */
  @NonNull
  public final RelativeLayout relationshipLayout;

  @NonNull
  public final TextView relationshipName;

  @NonNull
  public final EditText relationshipValue;

  @NonNull
  public final RelativeLayout remarkLayout;

  @NonNull
  public final TextView remarkName;

  @NonNull
  public final EditText remarkValue;

  /**
   * The only ConstraintLayout field. The view at R.id.rlt_detail must be a ConstraintLayout or a
   * subclass of it.
   */
  @NonNull
  public final ConstraintLayout rltDetail;

  @NonNull
  public final RelativeLayout rltEmergency;

  @NonNull
  public final RelativeLayout rltTags;

  @NonNull
  public final TextView sbTitle;

  @NonNull
  public final EditText sbValue;

  @NonNull
  public final RelativeLayout sblayout;

  /**
   * The ScrollView is a descendant of the root, not the root itself. Views nested inside it are
   * still found, because each lookup searches the whole subtree below the root.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final TextView sexValue;

  @NonNull
  public final RelativeLayout sexlayout;

  /**
   * Must be this app's TagTextView or a subclass. A plain TextView at R.id.tagTextView fails the
   * cast in bind.
   */
  @NonNull
  public final TagTextView tagTextView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTagsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The urgency contact row is separate from the concact row. Its own three ids are each required.
   */
  @NonNull
  public final RelativeLayout urgencyConcactLayout;

  @NonNull
  public final TextView urgencyConcactName;

  @NonNull
  public final EditText urgencyConcactValue;

  /**
   * ybName and ybValue are label and input, and yblayout is their container. yblayout is the last
   * id bind checks.
   */
  @NonNull
  public final TextView ybName;

  @NonNull
  public final EditText ybValue;

  @NonNull
  public final RelativeLayout yblayout;

  /**
   * Only bind calls this, after every argument has been found, so each parameter is non-null. Many
   * adjacent parameters share a type, so swapping two of the same type would still compile and
   * bind the wrong views.
   */
  private ActivityPatientEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView004,
      @NonNull ImageView ImageView0044, @NonNull LinearLayout addPersonMainLayout,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressTitle,
      @NonNull EditText addressValue, @NonNull RelativeLayout ageLayout,
      @NonNull ImageView ageNotify, @NonNull TextView ageTitle, @NonNull EditText ageValue,
      @NonNull ImageView back, @NonNull ImageView birthdayNotify, @NonNull TextView birthdayTitle,
      @NonNull TextView birthdayValue, @NonNull RelativeLayout birthlayout, @NonNull Button btnSave,
      @NonNull Button btnSaveAndRegister, @NonNull Button btnStart,
      @NonNull SwitchButton btnSwitchEmergency, @NonNull RelativeLayout companyLayout,
      @NonNull TextView companyTitle, @NonNull EditText companyValue,
      @NonNull RelativeLayout concactLayout, @NonNull TextView concactName,
      @NonNull EditText concactValue, @NonNull RelativeLayout emailLayout,
      @NonNull TextView emailName, @NonNull ImageView emailNotify, @NonNull EditText emailValue,
      @NonNull RelativeLayout english, @NonNull EditText englishName,
      @NonNull TextView englishNameTitle, @NonNull TextView finish, @NonNull CircleImageView headImage,
      @NonNull TextView headTitle, @NonNull RelativeLayout headlayout,
      @NonNull ImageView idcardNotify, @NonNull TextView idcardTitle, @NonNull EditText idcardValue,
      @NonNull RelativeLayout idcardlayout, @NonNull ImageView imgEnter1,
      @NonNull TextView innerCode, @NonNull RelativeLayout innerCodeLayout,
      @NonNull TextView innerName, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow23,
      @NonNull LinearLayout lltBtn, @NonNull LinearLayout lltSection1,
      @NonNull LinearLayout lltSection2, @NonNull LinearLayout lltSection3,
      @NonNull LinearLayout lltSection4, @NonNull LinearLayout lltSection5,
      @NonNull RelativeLayout marryLayout, @NonNull TextView marryName,
      @NonNull TextView marryValue, @NonNull RelativeLayout mzLayout, @NonNull TextView mzName,
      @NonNull EditText mzValue, @NonNull ImageView nameNotify, @NonNull TextView nameTitle,
      @NonNull EditText nameValue, @NonNull RelativeLayout namelayout,
      @NonNull RelativeLayout pLayout, @NonNull ImageView pNotify, @NonNull TextView pTitle,
      @NonNull TextView pValue, @NonNull TextView payTypeTitle, @NonNull TextView payTypeValue,
      @NonNull RelativeLayout payTypelayout, @NonNull ImageView phoneNotify,
      @NonNull TextView phoneTitle, @NonNull EditTextBackEvent phoneValue,
      @NonNull RelativeLayout phonelayout, @NonNull RelativeLayout positionLayout,
      @NonNull TextView positionName, @NonNull EditText positionValue,
      @NonNull RelativeLayout relationshipLayout, @NonNull TextView relationshipName,
      @NonNull EditText relationshipValue, @NonNull RelativeLayout remarkLayout,
      @NonNull TextView remarkName, @NonNull EditText remarkValue,
      @NonNull ConstraintLayout rltDetail, @NonNull RelativeLayout rltEmergency,
      @NonNull RelativeLayout rltTags, @NonNull TextView sbTitle, @NonNull EditText sbValue,
      @NonNull RelativeLayout sblayout, @NonNull ScrollView scrollview,
      @NonNull TextView sexTitle, @NonNull TextView sexValue, @NonNull RelativeLayout sexlayout,
      @NonNull TagTextView tagTextView, @NonNull TextView tvDetail,
      @NonNull TextView tvTagsTitle, @NonNull TextView tvTitle,
      @NonNull RelativeLayout urgencyConcactLayout, @NonNull TextView urgencyConcactName,
      @NonNull EditText urgencyConcactValue, @NonNull TextView ybName, @NonNull EditText ybValue,
      @NonNull RelativeLayout yblayout) {
    // bind passes the root here and again as addPersonMainLayout, so both fields hold one object.
    this.rootView = rootView;
    this.ImageView004 = ImageView004;
    this.ImageView0044 = ImageView0044;
    this.addPersonMainLayout = addPersonMainLayout;
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.ageLayout = ageLayout;
    this.ageNotify = ageNotify;
    this.ageTitle = ageTitle;
    this.ageValue = ageValue;
    this.back = back;
    this.birthdayNotify = birthdayNotify;
    this.birthdayTitle = birthdayTitle;
    this.birthdayValue = birthdayValue;
    this.birthlayout = birthlayout;
    this.btnSave = btnSave;
    this.btnSaveAndRegister = btnSaveAndRegister;
    this.btnStart = btnStart;
    this.btnSwitchEmergency = btnSwitchEmergency;
    this.companyLayout = companyLayout;
    this.companyTitle = companyTitle;
    this.companyValue = companyValue;
    this.concactLayout = concactLayout;
    this.concactName = concactName;
    this.concactValue = concactValue;
    this.emailLayout = emailLayout;
    this.emailName = emailName;
    this.emailNotify = emailNotify;
    this.emailValue = emailValue;
    this.english = english;
    this.englishName = englishName;
    this.englishNameTitle = englishNameTitle;
    this.finish = finish;
    this.headImage = headImage;
    this.headTitle = headTitle;
    this.headlayout = headlayout;
    this.idcardNotify = idcardNotify;
    this.idcardTitle = idcardTitle;
    this.idcardValue = idcardValue;
    this.idcardlayout = idcardlayout;
    this.imgEnter1 = imgEnter1;
    this.innerCode = innerCode;
    this.innerCodeLayout = innerCodeLayout;
    this.innerName = innerName;
    this.ivArrow = ivArrow;
    this.ivArrow23 = ivArrow23;
    // Each assignment is a plain copy with no further checks. All checking has already happened in
    // bind.
    this.lltBtn = lltBtn;
    this.lltSection1 = lltSection1;
    this.lltSection2 = lltSection2;
    this.lltSection3 = lltSection3;
    this.lltSection4 = lltSection4;
    this.lltSection5 = lltSection5;
    this.marryLayout = marryLayout;
    this.marryName = marryName;
    this.marryValue = marryValue;
    this.mzLayout = mzLayout;
    this.mzName = mzName;
    this.mzValue = mzValue;
    this.nameNotify = nameNotify;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.namelayout = namelayout;
    this.pLayout = pLayout;
    this.pNotify = pNotify;
    this.pTitle = pTitle;
    this.pValue = pValue;
    this.payTypeTitle = payTypeTitle;
    this.payTypeValue = payTypeValue;
    this.payTypelayout = payTypelayout;
    this.phoneNotify = phoneNotify;
    this.phoneTitle = phoneTitle;
    this.phoneValue = phoneValue;
    this.phonelayout = phonelayout;
    this.positionLayout = positionLayout;
    this.positionName = positionName;
    this.positionValue = positionValue;
    this.relationshipLayout = relationshipLayout;
    this.relationshipName = relationshipName;
    this.relationshipValue = relationshipValue;
    this.remarkLayout = remarkLayout;
    this.remarkName = remarkName;
    this.remarkValue = remarkValue;
    this.rltDetail = rltDetail;
    this.rltEmergency = rltEmergency;
    this.rltTags = rltTags;
    this.sbTitle = sbTitle;
    this.sbValue = sbValue;
    this.sblayout = sblayout;
    this.scrollview = scrollview;
    this.sexTitle = sexTitle;
    this.sexValue = sexValue;
    this.sexlayout = sexlayout;
    this.tagTextView = tagTextView;
    this.tvDetail = tvDetail;
    this.tvTagsTitle = tvTagsTitle;
    this.tvTitle = tvTitle;
    this.urgencyConcactLayout = urgencyConcactLayout;
    this.urgencyConcactName = urgencyConcactName;
    this.urgencyConcactValue = urgencyConcactValue;
    this.ybName = ybName;
    this.ybValue = ybValue;
    // Last assignment. After construction nothing in this class changes any field.
    this.yblayout = yblayout;
  }

  /**
   * Returns the root bind received, already typed as LinearLayout. When inflate was called without
   * attaching, this view has no parent yet, and the caller must place it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach. The root therefore gets no
   * layout params from a parent, and the view comes back detached.
   */
  @NonNull
  public static ActivityPatientEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as the attach flag to the inflater and adds the root itself afterwards.
   * With true, LayoutInflater would return parent instead of the layout root, and bind would
   * search the wrong tree.
   */
  @NonNull
  public static ActivityPatientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the inflater build layout params for the root from the parent's
    // type, even though the root is not attached yet.
    View root = inflater.inflate(R.layout.activity_patient_edit, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, the addView call throws
    // a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts the root of a tree built from this layout. The root must be a LinearLayout, or the
   * cast at addPersonMainLayout throws ClassCastException, which does not produce the missing-id
   * message.
   */
  @NonNull
  public static ActivityPatientEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Labelled block: each check sets id before its lookup, so a break leaves id naming the view
    // that was not found. The success path returns inside the block, so the code after it runs
    // only after a break.
    missingId: {
      // The check order matches the constructor's parameter order. When several views are missing,
      // only the first in this order is reported.
      id = R.id.ImageView004;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The result is cast to the declared type, so a wrong widget class throws ClassCastException
      // here instead of breaking.
      ImageView ImageView004 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView004 == null) {
        break missingId;
      }

      id = R.id.ImageView0044;
      ImageView ImageView0044 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView0044 == null) {
        break missingId;
      }

      // No lookup here, because the search covers only descendants and would never match the root
      // itself. This cast runs after the two ImageView lookups, so a non-LinearLayout root still
      // passes those first.
      LinearLayout addPersonMainLayout = (LinearLayout) rootView;

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.address_title, the checks for ImageView004,
      // ImageView0044, the root cast and address_layout pass. This line sets id, the lookup below
      // returns null, bind breaks out, and nothing is constructed.
      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.address_value;
      EditText addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      // The age row's four views are checked together, container first, then notify, title and
      // value. A missing value input is reported only if the three before it exist.
      id = R.id.age_layout;
      RelativeLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.age_notify;
      ImageView ageNotify = ViewBindings.findChildViewById(rootView, id);
      if (ageNotify == null) {
        break missingId;
      }

      id = R.id.age_title;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.age_value;
      EditText ageValue = ViewBindings.findChildViewById(rootView, id);
      if (ageValue == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday_notify;
      ImageView birthdayNotify = ViewBindings.findChildViewById(rootView, id);
      if (birthdayNotify == null) {
        break missingId;
      }

      id = R.id.birthday_title;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.birthday_value;
      TextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      id = R.id.birthlayout;
      RelativeLayout birthlayout = ViewBindings.findChildViewById(rootView, id);
      if (birthlayout == null) {
        break missingId;
      }

      // The button checks run consecutively, so a layout without any of the three buttons reports
      // btn_save.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_and_register;
      Button btnSaveAndRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndRegister == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The cast to SwitchButton happens in this assignment, so a widget of another class at this
      // id throws rather than reaching the null check.
      id = R.id.btn_switch_emergency;
      SwitchButton btnSwitchEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchEmergency == null) {
        break missingId;
      }

      id = R.id.company_layout;
      RelativeLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_title;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.company_value;
      EditText companyValue = ViewBindings.findChildViewById(rootView, id);
      if (companyValue == null) {
        break missingId;
      }

      id = R.id.concact_layout;
      RelativeLayout concactLayout = ViewBindings.findChildViewById(rootView, id);
      if (concactLayout == null) {
        break missingId;
      }

      id = R.id.concact_name;
      TextView concactName = ViewBindings.findChildViewById(rootView, id);
      if (concactName == null) {
        break missingId;
      }

      id = R.id.concact_value;
      EditText concactValue = ViewBindings.findChildViewById(rootView, id);
      if (concactValue == null) {
        break missingId;
      }

      id = R.id.email_layout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_name;
      TextView emailName = ViewBindings.findChildViewById(rootView, id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.email_notify;
      ImageView emailNotify = ViewBindings.findChildViewById(rootView, id);
      if (emailNotify == null) {
        break missingId;
      }

      id = R.id.email_value;
      EditText emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.english;
      RelativeLayout english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.english_name;
      EditText englishName = ViewBindings.findChildViewById(rootView, id);
      if (englishName == null) {
        break missingId;
      }

      id = R.id.english_name_title;
      TextView englishNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishNameTitle == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // The cast to this app's CircleImageView happens here. A present but differently typed view
      // throws ClassCastException, not the missing-view error.
      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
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

      id = R.id.idcard_notify;
      ImageView idcardNotify = ViewBindings.findChildViewById(rootView, id);
      if (idcardNotify == null) {
        break missingId;
      }

      id = R.id.idcard_title;
      TextView idcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardTitle == null) {
        break missingId;
      }

      id = R.id.idcard_value;
      EditText idcardValue = ViewBindings.findChildViewById(rootView, id);
      if (idcardValue == null) {
        break missingId;
      }

      id = R.id.idcardlayout;
      RelativeLayout idcardlayout = ViewBindings.findChildViewById(rootView, id);
      if (idcardlayout == null) {
        break missingId;
      }

      id = R.id.img_enter1;
      ImageView imgEnter1 = ViewBindings.findChildViewById(rootView, id);
      if (imgEnter1 == null) {
        break missingId;
      }

      id = R.id.inner_code;
      TextView innerCode = ViewBindings.findChildViewById(rootView, id);
      if (innerCode == null) {
        break missingId;
      }

      id = R.id.inner_code_layout;
      RelativeLayout innerCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerCodeLayout == null) {
        break missingId;
      }

      id = R.id.inner_name;
      TextView innerName = ViewBindings.findChildViewById(rootView, id);
      if (innerName == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow23;
      ImageView ivArrow23 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow23 == null) {
        break missingId;
      }

      // The LinearLayout containers are found like any other view. A different layout class at
      // these ids fails the cast even though the id exists.
      id = R.id.llt_btn;
      LinearLayout lltBtn = ViewBindings.findChildViewById(rootView, id);
      if (lltBtn == null) {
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

      id = R.id.llt_section4;
      LinearLayout lltSection4 = ViewBindings.findChildViewById(rootView, id);
      if (lltSection4 == null) {
        break missingId;
      }

      id = R.id.llt_section5;
      LinearLayout lltSection5 = ViewBindings.findChildViewById(rootView, id);
      if (lltSection5 == null) {
        break missingId;
      }

      id = R.id.marry_layout;
      RelativeLayout marryLayout = ViewBindings.findChildViewById(rootView, id);
      if (marryLayout == null) {
        break missingId;
      }

      id = R.id.marry_name;
      TextView marryName = ViewBindings.findChildViewById(rootView, id);
      if (marryName == null) {
        break missingId;
      }

      id = R.id.marry_value;
      TextView marryValue = ViewBindings.findChildViewById(rootView, id);
      if (marryValue == null) {
        break missingId;
      }

      id = R.id.mz_layout;
      RelativeLayout mzLayout = ViewBindings.findChildViewById(rootView, id);
      if (mzLayout == null) {
        break missingId;
      }

      id = R.id.mz_name;
      TextView mzName = ViewBindings.findChildViewById(rootView, id);
      if (mzName == null) {
        break missingId;
      }

      id = R.id.mz_value;
      EditText mzValue = ViewBindings.findChildViewById(rootView, id);
      if (mzValue == null) {
        break missingId;
      }

      id = R.id.name_notify;
      ImageView nameNotify = ViewBindings.findChildViewById(rootView, id);
      if (nameNotify == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.name_value;
      EditText nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.namelayout;
      RelativeLayout namelayout = ViewBindings.findChildViewById(rootView, id);
      if (namelayout == null) {
        break missingId;
      }

      id = R.id.p_layout;
      RelativeLayout pLayout = ViewBindings.findChildViewById(rootView, id);
      if (pLayout == null) {
        break missingId;
      }

      id = R.id.p_notify;
      ImageView pNotify = ViewBindings.findChildViewById(rootView, id);
      if (pNotify == null) {
        break missingId;
      }

      id = R.id.p_title;
      TextView pTitle = ViewBindings.findChildViewById(rootView, id);
      if (pTitle == null) {
        break missingId;
      }

      id = R.id.p_value;
      TextView pValue = ViewBindings.findChildViewById(rootView, id);
      if (pValue == null) {
        break missingId;
      }

      id = R.id.payType_title;
      TextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.payType_value;
      TextView payTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (payTypeValue == null) {
        break missingId;
      }

      id = R.id.payTypelayout;
      RelativeLayout payTypelayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypelayout == null) {
        break missingId;
      }

      id = R.id.phone_notify;
      ImageView phoneNotify = ViewBindings.findChildViewById(rootView, id);
      if (phoneNotify == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      // The check for EditTextBackEvent happens here. A plain EditText would pass an
      // EditText-typed field but not this one.
      id = R.id.phone_value;
      EditTextBackEvent phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.phonelayout;
      RelativeLayout phonelayout = ViewBindings.findChildViewById(rootView, id);
      if (phonelayout == null) {
        break missingId;
      }

      id = R.id.position_layout;
      RelativeLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.position_value;
      EditText positionValue = ViewBindings.findChildViewById(rootView, id);
      if (positionValue == null) {
        break missingId;
      }

      id = R.id.relationship_layout;
      RelativeLayout relationshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (relationshipLayout == null) {
        break missingId;
      }

      id = R.id.relationship_name;
      TextView relationshipName = ViewBindings.findChildViewById(rootView, id);
      if (relationshipName == null) {
        break missingId;
      }

      id = R.id.relationship_value;
      EditText relationshipValue = ViewBindings.findChildViewById(rootView, id);
      if (relationshipValue == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      RelativeLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remark_name;
      TextView remarkName = ViewBindings.findChildViewById(rootView, id);
      if (remarkName == null) {
        break missingId;
      }

      id = R.id.remark_value;
      EditText remarkValue = ViewBindings.findChildViewById(rootView, id);
      if (remarkValue == null) {
        break missingId;
      }

      // The only lookup typed as ConstraintLayout. A RelativeLayout at R.id.rlt_detail would fail
      // this cast.
      id = R.id.rlt_detail;
      ConstraintLayout rltDetail = ViewBindings.findChildViewById(rootView, id);
      if (rltDetail == null) {
        break missingId;
      }

      id = R.id.rlt_emergency;
      RelativeLayout rltEmergency = ViewBindings.findChildViewById(rootView, id);
      if (rltEmergency == null) {
        break missingId;
      }

      id = R.id.rltTags;
      RelativeLayout rltTags = ViewBindings.findChildViewById(rootView, id);
      if (rltTags == null) {
        break missingId;
      }

      id = R.id.sb_title;
      TextView sbTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbTitle == null) {
        break missingId;
      }

      id = R.id.sb_value;
      EditText sbValue = ViewBindings.findChildViewById(rootView, id);
      if (sbValue == null) {
        break missingId;
      }

      id = R.id.sblayout;
      RelativeLayout sblayout = ViewBindings.findChildViewById(rootView, id);
      if (sblayout == null) {
        break missingId;
      }

      // The scroll container is checked late in alphabetical order, after views that may sit
      // inside it. Its absence is reported only if all earlier ids were found.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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

      // Cast to this app's TagTextView. A plain TextView with this id fails here.
      id = R.id.tagTextView;
      TagTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTagsTitle;
      TextView tvTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.urgency_concact_layout;
      RelativeLayout urgencyConcactLayout = ViewBindings.findChildViewById(rootView, id);
      if (urgencyConcactLayout == null) {
        break missingId;
      }

      id = R.id.urgency_concact_name;
      TextView urgencyConcactName = ViewBindings.findChildViewById(rootView, id);
      if (urgencyConcactName == null) {
        break missingId;
      }

      id = R.id.urgency_concact_value;
      EditText urgencyConcactValue = ViewBindings.findChildViewById(rootView, id);
      if (urgencyConcactValue == null) {
        break missingId;
      }

      id = R.id.yb_name;
      TextView ybName = ViewBindings.findChildViewById(rootView, id);
      if (ybName == null) {
        break missingId;
      }

      id = R.id.yb_value;
      EditText ybValue = ViewBindings.findChildViewById(rootView, id);
      if (ybValue == null) {
        break missingId;
      }

      // Last check. Passing it means all required ids were found with matching types.
      id = R.id.yblayout;
      RelativeLayout yblayout = ViewBindings.findChildViewById(rootView, id);
      if (yblayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout again, which
      // cannot fail here because the earlier cast on the same object passed.
      return new ActivityPatientEditBinding((LinearLayout) rootView, ImageView004, ImageView0044,
          addPersonMainLayout, addressLayout, addressTitle, addressValue, ageLayout, ageNotify,
          ageTitle, ageValue, back, birthdayNotify, birthdayTitle, birthdayValue, birthlayout,
          btnSave, btnSaveAndRegister, btnStart, btnSwitchEmergency, companyLayout, companyTitle,
          companyValue, concactLayout, concactName, concactValue, emailLayout, emailName,
          emailNotify, emailValue, english, englishName, englishNameTitle, finish, headImage,
          headTitle, headlayout, idcardNotify, idcardTitle, idcardValue, idcardlayout, imgEnter1,
          innerCode, innerCodeLayout, innerName, ivArrow, ivArrow23, lltBtn, lltSection1,
          lltSection2, lltSection3, lltSection4, lltSection5, marryLayout, marryName, marryValue,
          mzLayout, mzName, mzValue, nameNotify, nameTitle, nameValue, namelayout, pLayout,
          pNotify, pTitle, pValue, payTypeTitle, payTypeValue, payTypelayout, phoneNotify,
          phoneTitle, phoneValue, phonelayout, positionLayout, positionName, positionValue,
          relationshipLayout, relationshipName, relationshipValue, remarkLayout, remarkName,
          remarkValue, rltDetail, rltEmergency, rltTags, sbTitle, sbValue, sblayout, scrollview,
          sexTitle, sexValue, sexlayout, tagTextView, tvDetail, tvTagsTitle, tvTitle,
          urgencyConcactLayout, urgencyConcactName, urgencyConcactValue, ybName, ybValue, yblayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry; in the address example it ends in id/address_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than leaving a null field to fail later. The message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
