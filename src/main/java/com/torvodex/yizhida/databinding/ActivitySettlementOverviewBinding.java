/*
 * Binds the 64 child views of the settlement overview layout,
 * R.layout.activity_settlement_overview, to typed public fields so callers can use them without
 * their own lookups. Control runs from either inflate overload to bind, which resolves every view
 * by resource id and only then calls the private constructor. The constructor only stores the
 * references it is given. The outcome is all or nothing: either every view is found and a complete
 * binding is returned, or bind throws a NullPointerException that names the first id it could not
 * find. Nothing in the object changes after construction, because every field is final.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.TagTextView;
import com.torvodex.yizhida.view.YuanTextView;

/**
 * Implementing ViewBinding commits the class to getRoot, the one member through which callers
 * reach the inflated hierarchy; the public fields below are all views found among that root's
 * descendants.
 */
public final class ActivitySettlementOverviewBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, narrowed to RelativeLayout. It stays private and
   * is read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null once an instance exists, because bind returns before
   * construction whenever any lookup yields null. The fields hold references to live views, so
   * text, visibility or listeners set on them change the screen directly. Each field's name
   * mirrors its resource id in camelCase, for example btn_confirm becomes btnConfirm.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCreateQrCode;

  @NonNull
  public final ImageView btnPatientDetail;

  /**
   * The element with id cl_vip must be a ConstraintLayout or a subclass of it. If it is some other
   * class, the typed assignment in bind fails with a ClassCastException rather than the missing-id
   * exception.
   */
  @NonNull
  public final ConstraintLayout clVip;

  /**
   * Declared as a plain View, so any element class in the layout satisfies this field and no cast
   * can fail here; the same holds for vDividerInspection and viewDivider.
   */
  @NonNull
  public final View dividerPayment;

  /**
   * Bound to R.id.etPayCode. Being an EditText, its content can be read or changed by the user,
   * unlike the TextView fields, which the binding itself never reads or writes.
   */
  @NonNull
  public final EditText etPayCode;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout importPatientInfo;

  /**
   * The field name ivArrow13 follows the id iv_arrow13 exactly, so renaming the id in the layout
   * renames both the R.id constant and this field.
   */
  @NonNull
  public final ImageView ivArrow13;

  @NonNull
  public final ImageView ivLevel;

  /**
   * CircleImageView comes from the app's own view package, so the layout element at
   * iv_patient_avatar must declare that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivPatientAvatar;

  @NonNull
  public final ImageView ivVIPHome;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final LinearLayout lltAccount;

  @NonNull
  public final LinearLayout lltAlreadyPay;

  @NonNull
  public final LinearLayout lltChineseDrug;

  @NonNull
  public final LinearLayout lltChineseDrugItem;

  @NonNull
  public final LinearLayout lltCode;

  @NonNull
  public final LinearLayout lltFee;

  @NonNull
  public final LinearLayout lltFeeItem;

  @NonNull
  public final LinearLayout lltInspection;

  @NonNull
  public final LinearLayout lltLastReview;

  /**
   * lvDrugUse is a ListView and recyclerView a RecyclerView. The binding only locates them;
   * neither gets an adapter here.
   */
  @NonNull
  public final ListView lvDrugUse;

  @NonNull
  public final TextView patientPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltChineseHerbalDrug;

  @NonNull
  public final RelativeLayout rltChinesePatentDrug;

  @NonNull
  public final RelativeLayout rltFooter;

  @NonNull
  public final RelativeLayout rltInspection;

  @NonNull
  public final RelativeLayout rltInspectionItem;

  @NonNull
  public final RelativeLayout rltPaymentMethod;

  @NonNull
  public final RelativeLayout rltWesternPrescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvAlreadyCoupon;

  @NonNull
  public final TextView tvAlreadyPay;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvChineseDirection;

  @NonNull
  public final TextView tvChineseDrugAmount;

  @NonNull
  public final TextView tvChineseHerbalDrugAmount;

  @NonNull
  public final TextView tvChinesePatentDrugPrescriptionAmount;

  /**
   * YuanTextView is another app-specific class. As with the other typed fields, a layout element
   * of any other class at tvCoupon makes bind throw ClassCastException.
   */
  @NonNull
  public final YuanTextView tvCoupon;

  @NonNull
  public final TextView tvCouponText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeItem;

  @NonNull
  public final TextView tvInspectionItemAmount;

  @NonNull
  public final TextView tvInspectionTitle;

  @NonNull
  public final TextView tvLastReviewDate;

  @NonNull
  public final TextView tvOpStatusString;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientSex;

  /**
   * The element at tvPatientTags must be a TagTextView, following the same class-matching rule as
   * the other custom views.
   */
  @NonNull
  public final TagTextView tvPatientTags;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvSubsequentVisit;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWesternDrugPrescriptionAmount;

  @NonNull
  public final View vDividerInspection;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only path that creates an instance. The constructor receives views
   * that are already resolved and checked, performs no lookups of its own and cannot fail. Its
   * parameter order must match both the field list and the argument list in bind's return
   * statement; two adjacent parameters of the same type swapped in one place would compile and
   * silently bind the wrong views.
   */
  private ActivitySettlementOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnCreateQrCode,
      @NonNull ImageView btnPatientDetail, @NonNull ConstraintLayout clVip,
      @NonNull View dividerPayment, @NonNull EditText etPayCode, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout importPatientInfo, @NonNull ImageView ivArrow13,
      @NonNull ImageView ivLevel, @NonNull CircleImageView ivPatientAvatar,
      @NonNull ImageView ivVIPHome, @NonNull ImageView ivWeChat, @NonNull LinearLayout lltAccount,
      @NonNull LinearLayout lltAlreadyPay, @NonNull LinearLayout lltChineseDrug,
      @NonNull LinearLayout lltChineseDrugItem, @NonNull LinearLayout lltCode,
      @NonNull LinearLayout lltFee, @NonNull LinearLayout lltFeeItem,
      @NonNull LinearLayout lltInspection, @NonNull LinearLayout lltLastReview,
      @NonNull ListView lvDrugUse, @NonNull TextView patientPhone, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rltChineseHerbalDrug, @NonNull RelativeLayout rltChinesePatentDrug,
      @NonNull RelativeLayout rltFooter, @NonNull RelativeLayout rltInspection,
      @NonNull RelativeLayout rltInspectionItem, @NonNull RelativeLayout rltPaymentMethod,
      @NonNull RelativeLayout rltWesternPrescription, @NonNull ScrollView scrollView,
      @NonNull TextView tvAccount, @NonNull TextView tvAddTag, @NonNull TextView tvAlreadyCoupon,
      @NonNull TextView tvAlreadyPay, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvChineseDirection, @NonNull TextView tvChineseDrugAmount,
      @NonNull TextView tvChineseHerbalDrugAmount,
      @NonNull TextView tvChinesePatentDrugPrescriptionAmount, @NonNull YuanTextView tvCoupon,
      @NonNull TextView tvCouponText, @NonNull TextView tvDate, @NonNull TextView tvDoctor,
      @NonNull TextView tvFeeAmount, @NonNull TextView tvFeeItem,
      @NonNull TextView tvInspectionItemAmount, @NonNull TextView tvInspectionTitle,
      @NonNull TextView tvLastReviewDate, @NonNull TextView tvOpStatusString,
      @NonNull TextView tvOperator, @NonNull TextView tvPatientAge, @NonNull TextView tvPatientName,
      @NonNull TextView tvPatientSex, @NonNull TagTextView tvPatientTags, @NonNull TextView tvPay,
      @NonNull TextView tvPaymentTitle, @NonNull TextView tvSubsequentVisit,
      @NonNull TextView tvVip, @NonNull TextView tvWesternDrugPrescriptionAmount,
      @NonNull View vDividerInspection, @NonNull View viewDivider) {
    // The root is kept apart from the child fields because it is not looked up by id. It is the
    // view handed to bind, cast to RelativeLayout there.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCreateQrCode = btnCreateQrCode;
    this.btnPatientDetail = btnPatientDetail;
    this.clVip = clVip;
    this.dividerPayment = dividerPayment;
    this.etPayCode = etPayCode;
    this.flContent = flContent;
    this.importPatientInfo = importPatientInfo;
    this.ivArrow13 = ivArrow13;
    this.ivLevel = ivLevel;
    this.ivPatientAvatar = ivPatientAvatar;
    this.ivVIPHome = ivVIPHome;
    this.ivWeChat = ivWeChat;
    this.lltAccount = lltAccount;
    this.lltAlreadyPay = lltAlreadyPay;
    this.lltChineseDrug = lltChineseDrug;
    this.lltChineseDrugItem = lltChineseDrugItem;
    this.lltCode = lltCode;
    this.lltFee = lltFee;
    this.lltFeeItem = lltFeeItem;
    this.lltInspection = lltInspection;
    this.lltLastReview = lltLastReview;
    this.lvDrugUse = lvDrugUse;
    this.patientPhone = patientPhone;
    this.recyclerView = recyclerView;
    this.rltChineseHerbalDrug = rltChineseHerbalDrug;
    this.rltChinesePatentDrug = rltChinesePatentDrug;
    this.rltFooter = rltFooter;
    this.rltInspection = rltInspection;
    this.rltInspectionItem = rltInspectionItem;
    this.rltPaymentMethod = rltPaymentMethod;
    this.rltWesternPrescription = rltWesternPrescription;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvAddTag = tvAddTag;
    this.tvAlreadyCoupon = tvAlreadyCoupon;
    this.tvAlreadyPay = tvAlreadyPay;
    this.tvAmountTitle = tvAmountTitle;
    this.tvChineseDirection = tvChineseDirection;
    this.tvChineseDrugAmount = tvChineseDrugAmount;
    this.tvChineseHerbalDrugAmount = tvChineseHerbalDrugAmount;
    this.tvChinesePatentDrugPrescriptionAmount = tvChinesePatentDrugPrescriptionAmount;
    this.tvCoupon = tvCoupon;
    this.tvCouponText = tvCouponText;
    this.tvDate = tvDate;
    this.tvDoctor = tvDoctor;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeItem = tvFeeItem;
    this.tvInspectionItemAmount = tvInspectionItemAmount;
    this.tvInspectionTitle = tvInspectionTitle;
    this.tvLastReviewDate = tvLastReviewDate;
    this.tvOpStatusString = tvOpStatusString;
    this.tvOperator = tvOperator;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientName = tvPatientName;
    this.tvPatientSex = tvPatientSex;
    this.tvPatientTags = tvPatientTags;
    this.tvPay = tvPay;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvSubsequentVisit = tvSubsequentVisit;
    this.tvVip = tvVip;
    this.tvWesternDrugPrescriptionAmount = tvWesternDrugPrescriptionAmount;
    this.vDividerInspection = vDividerInspection;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the RelativeLayout given to bind, with the return type narrowed from View so callers
   * need no cast. Repeated calls return the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The hierarchy is inflated unattached, and layout
   * attributes on the root that depend on a parent get no parent to be resolved against.
   */
  @NonNull
  public static ActivitySettlementOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch in the
    // three-argument overload is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * directly. When it is false, parent may be null; if given, it only supplies layout parameters
   * for the root.
   */
  @NonNull
  public static ActivitySettlementOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With false,
    // LayoutInflater returns the inflated root itself rather than the parent, and bind needs that
    // root. Passing parent still lets the root's layout attributes be turned into layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_settlement_overview, parent, false);
    // Attachment is done by hand after inflation, so the root is added as the parent's last child.
    // For example, a parent that already holds two children ends up with the root at index 2.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes to bind. Any lookup failure surfaces here as the exception
    // thrown by bind, after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains all 64 ids, not only one produced by inflate. The
   * root itself must be a RelativeLayout, because of the cast in the return statement. Lookups run
   * in a fixed order and stop at the first failure, so only one missing id is ever reported, even
   * when several are absent.
   */
  @NonNull
  public static ActivitySettlementOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces 64 separate throw statements. Each failed lookup breaks out of the
    // block, skips the return and falls through to the single shared throw below. The label name
    // and the later local variable missingId do not clash, because Java keeps labels and variables
    // in separate namespaces.
    missingId: {
      // id is set before each lookup, never after. When a break happens, id still holds the value
      // that failed, and the code after the block uses it for the message. Dropping or reordering
      // one of these assignments would make the error name the wrong view.
      id = R.id.btn_confirm;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // generic result is checked against the declared type at assignment, so a view of the wrong
      // class throws ClassCastException here instead of returning null.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. Breaking here leaves every later view
      // unresolved and prevents construction.
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_create_qr_code;
      Button btnCreateQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateQrCode == null) {
        break missingId;
      }

      id = R.id.btn_patient_detail;
      ImageView btnPatientDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPatientDetail == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase (dividerPayment, etPayCode) with snake_case
      // (btn_confirm). Each R.id constant must be spelled exactly as the id in the XML, while the
      // field names are camelCase either way.
      id = R.id.dividerPayment;
      View dividerPayment = ViewBindings.findChildViewById(rootView, id);
      if (dividerPayment == null) {
        break missingId;
      }

      id = R.id.etPayCode;
      EditText etPayCode = ViewBindings.findChildViewById(rootView, id);
      if (etPayCode == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.import_patient_info;
      RelativeLayout importPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (importPatientInfo == null) {
        break missingId;
      }

      id = R.id.iv_arrow13;
      ImageView ivArrow13 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow13 == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_patient_avatar;
      CircleImageView ivPatientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientAvatar == null) {
        break missingId;
      }

      id = R.id.ivVIPHome;
      ImageView ivVIPHome = ViewBindings.findChildViewById(rootView, id);
      if (ivVIPHome == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.llt_account;
      LinearLayout lltAccount = ViewBindings.findChildViewById(rootView, id);
      if (lltAccount == null) {
        break missingId;
      }

      id = R.id.llt_already_pay;
      LinearLayout lltAlreadyPay = ViewBindings.findChildViewById(rootView, id);
      if (lltAlreadyPay == null) {
        break missingId;
      }

      id = R.id.llt_chinese_drug;
      LinearLayout lltChineseDrug = ViewBindings.findChildViewById(rootView, id);
      if (lltChineseDrug == null) {
        break missingId;
      }

      id = R.id.llt_chinese_drug_item;
      LinearLayout lltChineseDrugItem = ViewBindings.findChildViewById(rootView, id);
      if (lltChineseDrugItem == null) {
        break missingId;
      }

      id = R.id.llt_code;
      LinearLayout lltCode = ViewBindings.findChildViewById(rootView, id);
      if (lltCode == null) {
        break missingId;
      }

      id = R.id.llt_fee;
      LinearLayout lltFee = ViewBindings.findChildViewById(rootView, id);
      if (lltFee == null) {
        break missingId;
      }

      id = R.id.llt_fee_item;
      LinearLayout lltFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (lltFeeItem == null) {
        break missingId;
      }

      id = R.id.lltInspection;
      LinearLayout lltInspection = ViewBindings.findChildViewById(rootView, id);
      if (lltInspection == null) {
        break missingId;
      }

      id = R.id.llt_last_review;
      LinearLayout lltLastReview = ViewBindings.findChildViewById(rootView, id);
      if (lltLastReview == null) {
        break missingId;
      }

      id = R.id.lv_drug_use;
      ListView lvDrugUse = ViewBindings.findChildViewById(rootView, id);
      if (lvDrugUse == null) {
        break missingId;
      }

      id = R.id.patient_phone;
      TextView patientPhone = ViewBindings.findChildViewById(rootView, id);
      if (patientPhone == null) {
        break missingId;
      }

      // The id recyclerView is resolved like any other view. Finding it does not depend on it
      // having an adapter or any items.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_chinese_herbal_drug;
      RelativeLayout rltChineseHerbalDrug = ViewBindings.findChildViewById(rootView, id);
      if (rltChineseHerbalDrug == null) {
        break missingId;
      }

      id = R.id.rlt_chinese_patent_drug;
      RelativeLayout rltChinesePatentDrug = ViewBindings.findChildViewById(rootView, id);
      if (rltChinesePatentDrug == null) {
        break missingId;
      }

      id = R.id.rlt_footer;
      RelativeLayout rltFooter = ViewBindings.findChildViewById(rootView, id);
      if (rltFooter == null) {
        break missingId;
      }

      id = R.id.rlt_inspection;
      RelativeLayout rltInspection = ViewBindings.findChildViewById(rootView, id);
      if (rltInspection == null) {
        break missingId;
      }

      id = R.id.rlt_inspection_item;
      RelativeLayout rltInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (rltInspectionItem == null) {
        break missingId;
      }

      id = R.id.rlt_payment_method;
      RelativeLayout rltPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rltPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rlt_western_prescription;
      RelativeLayout rltWesternPrescription = ViewBindings.findChildViewById(rootView, id);
      if (rltWesternPrescription == null) {
        break missingId;
      }

      // The ScrollView is found among the root's descendants like the other views, so views nested
      // inside it are found by the same search from the root.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAddTag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tvAlreadyCoupon;
      TextView tvAlreadyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_already_pay;
      TextView tvAlreadyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyPay == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_chinese_direction;
      TextView tvChineseDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseDirection == null) {
        break missingId;
      }

      id = R.id.tv_chinese_drug_amount;
      TextView tvChineseDrugAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseDrugAmount == null) {
        break missingId;
      }

      id = R.id.tv_chinese_herbal_drug_amount;
      TextView tvChineseHerbalDrugAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseHerbalDrugAmount == null) {
        break missingId;
      }

      id = R.id.tv_chinese_patent_drug_prescription_amount;
      TextView tvChinesePatentDrugPrescriptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChinesePatentDrugPrescriptionAmount == null) {
        break missingId;
      }

      // When a custom view's class is missing or renamed, inflation fails before bind is reached.
      // When only the element's class differs from the declared one, the failure is the
      // ClassCastException at this kind of assignment.
      id = R.id.tvCoupon;
      YuanTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponText;
      TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_item;
      TextView tvFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeItem == null) {
        break missingId;
      }

      id = R.id.tv_inspection_item_amount;
      TextView tvInspectionItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemAmount == null) {
        break missingId;
      }

      id = R.id.tvInspectionTitle;
      TextView tvInspectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_review_date;
      TextView tvLastReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReviewDate == null) {
        break missingId;
      }

      id = R.id.tv_op_status_string;
      TextView tvOpStatusString = ViewBindings.findChildViewById(rootView, id);
      if (tvOpStatusString == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_patient_age;
      TextView tvPatientAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_patient_sex;
      TextView tvPatientSex = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientSex == null) {
        break missingId;
      }

      id = R.id.tvPatientTags;
      TagTextView tvPatientTags = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientTags == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_subsequent_visit;
      TextView tvSubsequentVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsequentVisit == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_western_drug_prescription_amount;
      TextView tvWesternDrugPrescriptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWesternDrugPrescriptionAmount == null) {
        break missingId;
      }

      id = R.id.vDividerInspection;
      View vDividerInspection = ViewBindings.findChildViewById(rootView, id);
      if (vDividerInspection == null) {
        break missingId;
      }

      // This is the last of the 64 lookups. Reaching the return below means every one of them
      // produced a non-null view of the expected class.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all lookups succeed. A root of
      // another class that holds every id therefore fails here with ClassCastException, not with
      // the missing-id exception.
      return new ActivitySettlementOverviewBinding((RelativeLayout) rootView, btnConfirm,
          btnCreateQrCode, btnPatientDetail, clVip, dividerPayment, etPayCode, flContent,
          importPatientInfo, ivArrow13, ivLevel, ivPatientAvatar, ivVIPHome, ivWeChat, lltAccount,
          lltAlreadyPay, lltChineseDrug, lltChineseDrugItem, lltCode, lltFee, lltFeeItem,
          lltInspection, lltLastReview, lvDrugUse, patientPhone, recyclerView, rltChineseHerbalDrug,
          rltChinesePatentDrug, rltFooter, rltInspection, rltInspectionItem, rltPaymentMethod,
          rltWesternPrescription, scrollView, tvAccount, tvAddTag, tvAlreadyCoupon, tvAlreadyPay,
          tvAmountTitle, tvChineseDirection, tvChineseDrugAmount, tvChineseHerbalDrugAmount,
          tvChinesePatentDrugPrescriptionAmount, tvCoupon, tvCouponText, tvDate, tvDoctor,
          tvFeeAmount, tvFeeItem, tvInspectionItemAmount, tvInspectionTitle, tvLastReviewDate,
          tvOpStatusString, tvOperator, tvPatientAge, tvPatientName, tvPatientSex, tvPatientTags,
          tvPay, tvPaymentTitle, tvSubsequentVisit, tvVip, tvWesternDrugPrescriptionAmount,
          vDividerInspection, viewDivider);
    }
    // Reached only by a break, so id holds the failed resource id. getResourceName turns it into
    // the package:type/entry form. For example, if every view before tv_date was found but tv_date
    // was not, the name ends in id/tv_date. It throws Resources.NotFoundException if the id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The first view missing in lookup order is reported as a NullPointerException carrying the
    // resource name. For the tv_date case the message reads "Missing required view with ID: "
    // followed by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
