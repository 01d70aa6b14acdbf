/*
 * Binds the views of the drug-use detail screen layout to typed fields so screen code can reach
 * them without repeated ID lookups. A caller gets an instance from either inflate overload or from
 * bind on an already inflated view. Both inflate overloads end in bind, which looks up every
 * required view by resource ID and either builds the binding or throws naming the first ID it
 * could not find. The instance stores only the views passed to its private constructor and hands
 * back the root through getRoot.
 */
package com.torvodex.yizhida.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.torvodex.yizhida.R;

/**
 * Immutable holder: all fields are final and set once in the private constructor, so a binding
 * always reflects the view tree it was built from. Re-inflating the layout produces new views that
 * need a new binding object.
 */
public final class ActivityPrescriptionDrugUseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the
   * supplied root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields are the editable inputs on the screen. The binding only holds references;
   * reading or validating their text is left to the caller.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etDays;

  @NonNull
  public final EditText etSingleDosage;

  @NonNull
  public final EditText etSinglePrice;

  /**
   * Holds the nested binding built from the included layout, not the raw included View. That View
   * is only used inside bind to create this object.
   */
  @NonNull
  public final IncludeKeyboardTouchBarBinding iKeyboardTouchBar;

  @NonNull
  public final ImageView ivMedicalInsuranceIcon;

  /**
   * A LabelsView from the com.donkingliang.labels library. It is looked up like any other view, so
   * it too must exist in the layout or bind throws.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout lltAcountUnit;

  @NonNull
  public final LinearLayout lltAmount;

  @NonNull
  public final LinearLayout lltComment;

  @NonNull
  public final LinearLayout lltDays;

  @NonNull
  public final LinearLayout lltFrequency;

  @NonNull
  public final LinearLayout lltSingleDosage;

  /**
   * Which RadioGroup each radio button belongs to is set by the layout, not by this class. The
   * binding stores buttons and groups as separate, unrelated fields.
   */
  @NonNull
  public final RadioButton rbAmount0;

  @NonNull
  public final RadioButton rbAmount1;

  @NonNull
  public final RadioButton rbGroup1;

  @NonNull
  public final RadioButton rbGroup2;

  @NonNull
  public final RadioButton rbGroup3;

  @NonNull
  public final RadioButton rbGroup4;

  @NonNull
  public final RadioButton rbGroup5;

  @NonNull
  public final RadioButton rbGroup6;

  @NonNull
  public final RadioButton rbGroup7;

  @NonNull
  public final RadioButton rbGroup8;

  /**
   * The field name matches the resource ID R.id.rbRroup0 exactly. Renaming one without the other
   * breaks the lookup in bind.
   */
  @NonNull
  public final RadioButton rbRroup0;

  /**
   * Declared as TextView, unlike the RadioButton fields around it, so only the TextView API is
   * reachable through this field.
   */
  @NonNull
  public final TextView rbSameGroup;

  @NonNull
  public final RadioButton rbSingle0;

  @NonNull
  public final RadioButton rbSingle1;

  /**
   * The three RadioGroup fields are the views callers would attach checked-change listeners to.
   * Their child buttons are also bound individually above.
   */
  @NonNull
  public final RadioGroup rgAmountUnit;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RadioGroup rgSingleDosage;

  @NonNull
  public final RelativeLayout rltGroup;

  /**
   * Bound like any other child view; the root itself is the LinearLayout in rootView, not this
   * ScrollView.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDrugId;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvMedicalInsuranceType;

  @NonNull
  public final TextView tvSingleDosage;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so only generic View methods such as click listeners and visibility are
   * available through it.
   */
  @NonNull
  public final View vMedicalInsuranceClick;

  /**
   * Private, so bind is the only way to create an instance. By the time bind calls this
   * constructor, every argument has already passed its null check, which backs the NonNull
   * annotations.
   */
  private ActivityPrescriptionDrugUseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull EditText etComment, @NonNull EditText etDays,
      @NonNull EditText etSingleDosage, @NonNull EditText etSinglePrice,
      @NonNull IncludeKeyboardTouchBarBinding iKeyboardTouchBar,
      @NonNull ImageView ivMedicalInsuranceIcon, @NonNull LabelsView labels,
      @NonNull LinearLayout llDirection, @NonNull LinearLayout llType,
      @NonNull LinearLayout lltAcountUnit, @NonNull LinearLayout lltAmount,
      @NonNull LinearLayout lltComment, @NonNull LinearLayout lltDays,
      @NonNull LinearLayout lltFrequency, @NonNull LinearLayout lltSingleDosage,
      @NonNull RadioButton rbAmount0, @NonNull RadioButton rbAmount1,
      @NonNull RadioButton rbGroup1, @NonNull RadioButton rbGroup2, @NonNull RadioButton rbGroup3,
      @NonNull RadioButton rbGroup4, @NonNull RadioButton rbGroup5, @NonNull RadioButton rbGroup6,
      @NonNull RadioButton rbGroup7, @NonNull RadioButton rbGroup8, @NonNull RadioButton rbRroup0,
      @NonNull TextView rbSameGroup, @NonNull RadioButton rbSingle0,
      @NonNull RadioButton rbSingle1, @NonNull RadioGroup rgAmountUnit,
      @NonNull RadioGroup rgGroup, @NonNull RadioGroup rgSingleDosage,
      @NonNull RelativeLayout rltGroup, @NonNull ScrollView scrollview,
      @NonNull TextView tvAmountUnit, @NonNull TextView tvComment, @NonNull TextView tvCompany,
      @NonNull TextView tvDirection, @NonNull TextView tvDrugId, @NonNull TextView tvDrugName,
      @NonNull TextView tvFrequency, @NonNull TextView tvGroupTitle, @NonNull TextView tvInventory,
      @NonNull TextView tvMedicalInsuranceType, @NonNull TextView tvSingleDosage,
      @NonNull TextView tvSpecification, @NonNull TextView tvType,
      @NonNull View vMedicalInsuranceClick) {
    // Plain field assignments; their order has no effect because nothing here reads the fields
    // back.
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.etDays = etDays;
    this.etSingleDosage = etSingleDosage;
    this.etSinglePrice = etSinglePrice;
    this.iKeyboardTouchBar = iKeyboardTouchBar;
    this.ivMedicalInsuranceIcon = ivMedicalInsuranceIcon;
    this.labels = labels;
    this.llDirection = llDirection;
    this.llType = llType;
    this.lltAcountUnit = lltAcountUnit;
    this.lltAmount = lltAmount;
    this.lltComment = lltComment;
    this.lltDays = lltDays;
    this.lltFrequency = lltFrequency;
    this.lltSingleDosage = lltSingleDosage;
    this.rbAmount0 = rbAmount0;
    this.rbAmount1 = rbAmount1;
    this.rbGroup1 = rbGroup1;
    this.rbGroup2 = rbGroup2;
    this.rbGroup3 = rbGroup3;
    this.rbGroup4 = rbGroup4;
    this.rbGroup5 = rbGroup5;
    this.rbGroup6 = rbGroup6;
    this.rbGroup7 = rbGroup7;
    this.rbGroup8 = rbGroup8;
    this.rbRroup0 = rbRroup0;
    this.rbSameGroup = rbSameGroup;
    this.rbSingle0 = rbSingle0;
    this.rbSingle1 = rbSingle1;
    this.rgAmountUnit = rgAmountUnit;
    this.rgGroup = rgGroup;
    this.rgSingleDosage = rgSingleDosage;
    this.rltGroup = rltGroup;
    this.scrollview = scrollview;
    this.tvAmountUnit = tvAmountUnit;
    this.tvComment = tvComment;
    this.tvCompany = tvCompany;
    this.tvDirection = tvDirection;
    this.tvDrugId = tvDrugId;
    this.tvDrugName = tvDrugName;
    this.tvFrequency = tvFrequency;
    this.tvGroupTitle = tvGroupTitle;
    this.tvInventory = tvInventory;
    this.tvMedicalInsuranceType = tvMedicalInsuranceType;
    this.tvSingleDosage = tvSingleDosage;
    this.tvSpecification = tvSpecification;
    this.tvType = tvType;
    this.vMedicalInsuranceClick = vMedicalInsuranceClick;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typically the view a caller hands to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionDrugUseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false. The
    // inflated tree then stays detached until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionDrugUseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. LayoutInflater returns the
    // parent instead of the inflated view when asked to attach, and bind needs the layout's own
    // root. Passing the parent still lets layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_prescription_drug_use_detail, parent, false);
    // Attaching is done by hand after inflation. A caller passing true must also pass a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookup and null checks as a view supplied
    // from outside.
    return bind(root);
  }

  /**
   * Looks up all required views, in a fixed order, under the given root. The first failed lookup
   * stops the search, and only that ID appears in the resulting exception.
   */
  @NonNull
  public static ActivityPrescriptionDrugUseDetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value is still visible after a break. It
    // always holds the ID of the lookup that just failed.
    int id;
    // A labeled block used as a single exit for failures: any missing view breaks out to the error
    // path below. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.et_amount;
      // ViewBindings.findChildViewById returns null when no view with that ID exists under
      // rootView. The null check turns that into the shared failure exit.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_days;
      EditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_single_dosage;
      EditText etSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (etSingleDosage == null) {
        break missingId;
      }

      id = R.id.et_single_price;
      EditText etSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSinglePrice == null) {
        break missingId;
      }

      id = R.id.i_keyboard_touch_bar;
      // Fetched as a plain View because the included layout is wrapped in its own binding class.
      // It is checked for null before that class sees it.
      View iKeyboardTouchBar = ViewBindings.findChildViewById(rootView, id);
      if (iKeyboardTouchBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception from the nested bind propagates out of this method unchanged.
      IncludeKeyboardTouchBarBinding bindingIKeyboardTouchBar = IncludeKeyboardTouchBarBinding.bind(iKeyboardTouchBar);

      id = R.id.iv_medical_insurance_icon;
      ImageView ivMedicalInsuranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalInsuranceIcon == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.ll_direction;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      // Resource IDs here mix camelCase and snake_case, for example llType and ll_direction. Each
      // R.id reference must match the layout's ID exactly.
      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.llt_acount_unit;
      LinearLayout lltAcountUnit = ViewBindings.findChildViewById(rootView, id);
      if (lltAcountUnit == null) {
        break missingId;
      }

      id = R.id.llt_amount;
      LinearLayout lltAmount = ViewBindings.findChildViewById(rootView, id);
      if (lltAmount == null) {
        break missingId;
      }

      id = R.id.llt_comment;
      LinearLayout lltComment = ViewBindings.findChildViewById(rootView, id);
      if (lltComment == null) {
        break missingId;
      }

      id = R.id.llt_days;
      LinearLayout lltDays = ViewBindings.findChildViewById(rootView, id);
      if (lltDays == null) {
        break missingId;
      }

      id = R.id.llt_frequency;
      LinearLayout lltFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lltFrequency == null) {
        break missingId;
      }

      id = R.id.llt_single_dosage;
      LinearLayout lltSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (lltSingleDosage == null) {
        break missingId;
      }

      id = R.id.rbAmount0;
      RadioButton rbAmount0 = ViewBindings.findChildViewById(rootView, id);
      if (rbAmount0 == null) {
        break missingId;
      }

      id = R.id.rbAmount1;
      RadioButton rbAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAmount1 == null) {
        break missingId;
      }

      id = R.id.rbGroup1;
      RadioButton rbGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup1 == null) {
        break missingId;
      }

      id = R.id.rbGroup2;
      RadioButton rbGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup2 == null) {
        break missingId;
      }

      id = R.id.rbGroup3;
      RadioButton rbGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup3 == null) {
        break missingId;
      }

      id = R.id.rbGroup4;
      RadioButton rbGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup4 == null) {
        break missingId;
      }

      id = R.id.rbGroup5;
      RadioButton rbGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup5 == null) {
        break missingId;
      }

      id = R.id.rbGroup6;
      RadioButton rbGroup6 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup6 == null) {
        break missingId;
      }

      id = R.id.rbGroup7;
      RadioButton rbGroup7 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup7 == null) {
        break missingId;
      }

      id = R.id.rbGroup8;
      RadioButton rbGroup8 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup8 == null) {
        break missingId;
      }

      id = R.id.rbRroup0;
      RadioButton rbRroup0 = ViewBindings.findChildViewById(rootView, id);
      if (rbRroup0 == null) {
        break missingId;
      }

      // Looked up with TextView as the target type, matching the field. This works for a TextView
      // or any subclass of it in the layout.
      id = R.id.rbSameGroup;
      TextView rbSameGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbSameGroup == null) {
        break missingId;
      }

      id = R.id.rbSingle0;
      RadioButton rbSingle0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle0 == null) {
        break missingId;
      }

      id = R.id.rbSingle1;
      RadioButton rbSingle1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle1 == null) {
        break missingId;
      }

      id = R.id.rgAmountUnit;
      RadioGroup rgAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (rgAmountUnit == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rgSingleDosage;
      RadioGroup rgSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (rgSingleDosage == null) {
        break missingId;
      }

      id = R.id.rltGroup;
      RelativeLayout rltGroup = ViewBindings.findChildViewById(rootView, id);
      if (rltGroup == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_drug_id;
      TextView tvDrugId = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugId == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvInventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_medical_insurance_type;
      TextView tvMedicalInsuranceType = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalInsuranceType == null) {
        break missingId;
      }

      id = R.id.tv_single_dosage;
      TextView tvSingleDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleDosage == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last required lookup. Reaching the constructor call means every lookup above returned a
      // non-null view.
      id = R.id.vMedicalInsuranceClick;
      View vMedicalInsuranceClick = ViewBindings.findChildViewById(rootView, id);
      if (vMedicalInsuranceClick == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root view of any other class throws ClassCastException
      // here, after all child lookups have already succeeded.
      return new ActivityPrescriptionDrugUseDetailBinding((LinearLayout) rootView, etAmount,
          etComment, etDays, etSingleDosage, etSinglePrice, bindingIKeyboardTouchBar,
          ivMedicalInsuranceIcon, labels, llDirection, llType, lltAcountUnit, lltAmount, lltComment,
          lltDays, lltFrequency, lltSingleDosage, rbAmount0, rbAmount1, rbGroup1, rbGroup2, rbGroup3,
          rbGroup4, rbGroup5, rbGroup6, rbGroup7, rbGroup8, rbRroup0, rbSameGroup, rbSingle0,
          rbSingle1, rgAmountUnit, rgGroup, rgSingleDosage, rltGroup, scrollview, tvAmountUnit,
          tvComment, tvCompany, tvDirection, tvDrugId, tvDrugName, tvFrequency, tvGroupTitle,
          tvInventory, tvMedicalInsuranceType, tvSingleDosage, tvSpecification, tvType,
          vMedicalInsuranceClick);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a layout
    // without et_days stops at that check and reports the resource name for R.id.et_days. Any
    // checks after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name rather than returning a binding with a null field, so a
    // mismatch between layout and binding shows up the first time bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
