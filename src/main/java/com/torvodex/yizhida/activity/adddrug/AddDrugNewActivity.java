/*
 * Runs the screen that creates a drug record or edits one passed in through the intent, holding
 * the record in mDrug and the form in bound CommonInputLayout views. initMemberData picks the mode
 * and starts the server loads: the take-frequency list loads on its own, and the type list then
 * triggers the usage list, which triggers the small-category list, whose first success stores a
 * baseline hash of mDrug. Text watchers keep unit labels and the specification text in step with
 * the unit fields. checkSave copies the form into mDrug, optionally validating. saveDrug posts it,
 * and the back action compares hashes to decide whether to offer saving.
 */
package com.torvodex.yizhida.activity.adddrug;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.warehousing.WareHousingActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugCategoryList;
import com.torvodex.yizhida.api.server.clinic.GetDrugTakeFrequency;
import com.torvodex.yizhida.api.server.clinic.GetDrugTypeListGlobal;
import com.torvodex.yizhida.api.server.clinic.GetDrugUsageList;
import com.torvodex.yizhida.api.server.clinic.GetPinyinCode;
import com.torvodex.yizhida.api.server.clinic.GetWubiCode;
import com.torvodex.yizhida.api.server.clinic.SaveDrug;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugTakeFrequency;
import com.torvodex.yizhida.bean.DrugTypeItem;
import com.torvodex.yizhida.bean.DrugUsage;
import com.torvodex.yizhida.enumobject.BarcodeFunctionEnum;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CommonInputLayout;
import com.torvodex.yizhida.view.SelectStringBottomSheetDialog;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.wheel.OnWheelScrollListener;
import com.torvodex.yizhida.view.wheel.WheelView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.apache.http.Header;

public class AddDrugNewActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these views in findView, so none of them may be touched before that call.
     * The layouts used here expose a main text field and, depending on the view, a right-hand
     * input, a switch or a radio group of two unit labels.
     */
    @BindView(R.id.cilDrugName) CommonInputLayout cilDrugName;
    @BindView(R.id.cilPinYinCode) CommonInputLayout cilPinYinCode;
    @BindView(R.id.cilWuBiCode) CommonInputLayout cilWuBiCode;
    @BindView(R.id.cilCategory) CommonInputLayout cilCategory;
    @BindView(R.id.cilSmallCategory) CommonInputLayout cilSmallCategory;
    @BindView(R.id.cilBarcode) CommonInputLayout cilBarcode;
    @BindView(R.id.cilMedicalInsuranceCode) CommonInputLayout cilMedicalInsuranceCode;
    @BindView(R.id.cilExternalCode) CommonInputLayout cilExternalCode;
    @BindView(R.id.cilApprovalNumber) CommonInputLayout cilApprovalNumber;
    @BindView(R.id.cilManufacturer) CommonInputLayout cilManufacturer;
    @BindView(R.id.cilStatus) CommonInputLayout cilStatus;
    @BindView(R.id.cilPackingUnit) CommonInputLayout cilPackingUnit;
    @BindView(R.id.cilDisassembleZero) CommonInputLayout cilDisassembleZero;
    @BindView(R.id.cilDosage) CommonInputLayout cilDosage;
    @BindView(R.id.cilSpecification) CommonInputLayout cilSpecification;
    @BindView(R.id.cilInventoryThreshold) CommonInputLayout cilInventoryThreshold;
    @BindView(R.id.cilDosageType) CommonInputLayout cilDosageType;
    @BindView(R.id.cilSingleDosage) CommonInputLayout cilSingleDosage;
    @BindView(R.id.cilDirection) CommonInputLayout cilDirection;
    @BindView(R.id.cilOVPrice) CommonInputLayout cilOVPrice;
    @BindView(R.id.cilSalePrice) CommonInputLayout cilSalePrice;
    @BindView(R.id.cilPurchaseCost) CommonInputLayout cilPurchaseCost;
    @BindView(R.id.cilMedicalInsurancePrice) CommonInputLayout cilMedicalInsurancePrice;
    @BindView(R.id.cilLimitDrugUse) CommonInputLayout cilLimitDrugUse;
    @BindView(R.id.cilSpecialOffer) CommonInputLayout cilSpecialOffer;
    @BindView(R.id.tvSummaryDescription) TextView tvSummaryDescription;
    @BindView(R.id.cilSummaryDescription) CommonInputLayout cilSummaryDescription;
    @BindView(R.id.cilMedicalInsuranceCategory) CommonInputLayout cilMedicalInsuranceCategory;
    @BindView(R.id.cilPrescriptionName) CommonInputLayout cilPrescriptionName;

    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to route the
     * scanned barcode or the edited instruction text back into the form.
     */
    private final int TO_BARCODE_ACTIVITY = 1;
    private final int TO_INSTRUCTION_ACTIVITY = 2;

    /**
     * Bottom-sheet pickers. The category, frequency and medicare dialogs are built on first click
     * and reused afterwards. The small-category and usage dialogs are rebuilt on every click
     * because their lists are replaced whenever the selected category changes.
     */
    private SelectStringBottomSheetDialog categoryDialog;
    private SelectStringBottomSheetDialog smallCategoryDialog;
    private SelectStringBottomSheetDialog medicalTypeDialog;
    private SelectStringBottomSheetDialog drugUsageDialog;
    private SelectStringBottomSheetDialog drugFrequencyDialog;
    /**
     * Lookup lists from the server. The matching index fields point into them, and checkSave reads
     * the item at that index only after checking the index is below the list size.
     */
    private ArrayList<DrugTypeItem> drugCategoryListBeanList = new ArrayList<>();
    private ArrayList<DrugTypeItem> drugSmallCategoryListBeanList = new ArrayList<>();
    /**
     * Position of the chosen entry in drugCategoryListBeanList, set by the picker or by the
     * edit-mode match in getDrugTypeList.
     */
    private int drugCategoryIndex;
    /**
     * Position in drugSmallCategoryListBeanList; position 0 is the placeholder entry inserted by
     * getDrugCategoryList.
     */
    private int drugSmallCategoryIndex;

    /**
     * Positions in drugUsages and drugTakeFrequencies. checkSave turns them into the usage code
     * and name and the frequency code that are stored on the drug.
     */
    private int drugUsageIndex;
    private int drugTakeFrequencyIndex;

    /**
     * Replaced wholesale by each successful usage or frequency load. getDrugUsage also clears
     * drugUsages before a new request.
     */
    ArrayList<DrugUsage> drugUsages = new ArrayList<>();
    ArrayList<DrugTakeFrequency> drugTakeFrequencies = new ArrayList<>();

    /**
     * Set only while refreshSpecification itself writes "1" into a count field, so the count-field
     * watchers skip refreshSpecification and it does not run again inside itself.
     */
    private boolean isManuallyChange;

    /**
     * Entries from R.array.drug_medical_type. The position of an entry is the medicare type stored
     * on the drug, and initView shows no label when that type is 0.
     */
    ArrayList<String> medicalArrayType;

    /**
     * Read from the intent. When it is WAREHOUSING, a successful save also opens
     * WareHousingActivity with the saved drug.
     */
    BarcodeFunctionEnum mBarcodeFunctionEnum;

    /**
     * The record behind the form. initView reads from it, checkSave writes every field back into
     * it, and saveDrug sends it.
     */
    private Drug mDrug;
    /**
     * True only when the intent carries a drug and does not set is_add_drug. The lookup loads then
     * select the drug's stored category, usage and frequency instead of defaults.
     */
    private boolean isEdit;

    /**
     * Unit names cached from the drug and then from the unit fields' watchers; refreshUnitUI uses
     * them as the radio-group labels.
     */
    String mPackingUnit;
    String mDisassembleZeroUnit;
    String mSingleDosageUnit;
    /**
     * drugType is the chosen top-level category type and is sent with the usage and small-category
     * requests. Its value 0 means none is chosen yet, which lets getDrugTypeList apply its
     * default. drugTypeSmall records the small-category picker choice, and medicalType is a
     * position in medicalArrayType.
     */
    int drugType = 0;
    int drugTypeSmall = 0;
    int medicalType = 0;

    /**
     * Label of the placeholder entry put first in the small-category list. Choosing it leaves the
     * small-category field blank.
     */
    String emptyText = "置空";

    /**
     * Sets the add-mode title and the back and save actions. initView swaps in the edit title when
     * isEdit is true.
     */
    @Override
    public void initTitleBar(TitleBar mTitleBar) {
        mTitleBar.setBackgroundColor(R.color.colorMain);
        mTitleBar.setTitle(getResources().getString(R.string.add_drug_2));
        mTitleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        mTitleBar.inflateView(2, TextView.class).setText(R.string.save);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_drug_new;
    }

    @Override
    public void findView() {
        // Binding has to come first. Selecting all text on focus lets typing replace a prefilled
        // number such as "0" instead of appending to it.
        ButterKnife.bind(this);
        cilPackingUnit.getEtContent().setSelectAllOnFocus(true);
        cilDisassembleZero.getEtContent().setSelectAllOnFocus(true);
        cilDisassembleZero.getEtRightInput().setSelectAllOnFocus(true);
        cilDosage.getEtContent().setSelectAllOnFocus(true);
        cilDosage.getEtRightInput().setSelectAllOnFocus(true);
        cilInventoryThreshold.getEtContent().setSelectAllOnFocus(true);
        cilSingleDosage.getEtContent().setSelectAllOnFocus(true);
        cilOVPrice.getEtContent().setSelectAllOnFocus(true);
        cilSalePrice.getEtContent().setSelectAllOnFocus(true);
        cilPurchaseCost.getEtContent().setSelectAllOnFocus(true);
        cilMedicalInsurancePrice.getEtContent().setSelectAllOnFocus(true);
    }

    @Override
    public void initMemberData() {
        // Reads the intent extras and decides between adding and editing. It uses bound views, so
        // findView must already have run.
        mBarcodeFunctionEnum = (BarcodeFunctionEnum) getIntent().getSerializableExtra("barcode_scan_function");
        String[] medical_array = getResources().getStringArray(R.array.drug_medical_type);
        medicalArrayType = new ArrayList<>(Arrays.asList(medical_array));

        //传入药品信息为空或传入新增状态，表示新增
        mDrug = getIntent().getParcelableExtra("edit_drug");
        // Add mode covers both a missing drug and an explicit is_add_drug flag. In the second case
        // the passed drug acts as a prefilled template, but isEdit stays false, so defaults still
        // apply to the lookups. New drugs start enabled, with the status switch checked to match.
        if (mDrug == null || getIntent().getBooleanExtra("is_add_drug", false)) {
            if (mDrug == null) {
                mDrug = new Drug();
            }
            mDrug.setDisplayed(true);
            cilStatus.getSwitchButton().setChecked(true);
            initDrug();
        } else {
            //直接编辑进入
            isEdit = true;
        }

        // The clinic ID is always taken from the logged-in employee, in both modes, overriding
        // whatever the passed drug held.
        mDrug.setClinicID(MedicalApplication.sInstance.getLoginEmployee().getClinicID());
        // The unit-conversion count is integer-only because checkSave parses it with
        // Integer.valueOf. The other numeric fields allow decimals and are parsed as floats.
        cilDisassembleZero.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        cilDosage.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cilInventoryThreshold.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cilSingleDosage.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cilDirection.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cilOVPrice.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cilSalePrice.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cilPurchaseCost.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cilMedicalInsurancePrice.getEtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Both loads run asynchronously. The frequency load stands alone, while the type-list load
        // starts the type, usage and small-category chain that ends with the baseline hash.
        getDrugTakeFrequency();
        getDrugTypeList();

        //是否先输入医嘱录入名称
        String add_name = getIntent().getStringExtra("add_drug_name");
        // A name handed in by the caller overrides the drug's own name and also fills the
        // prescription name.
        if (!StringUtils.isEmpty(add_name)) {
            mDrug.setDrugName(add_name);
            cilDrugName.setText(add_name);
            cilPrescriptionName.setText(add_name);
        }

        String add_barcode = getIntent().getStringExtra("add_drug_barcode");
        // The drug's barcode is replaced only when it is empty, but the field always shows the
        // passed barcode, and checkSave later copies the field back onto the drug.
        if (!StringUtils.isEmpty(add_barcode)) {
            if (TextUtils.isEmpty(mDrug.getBarcode())) {
                mDrug.setBarcode(add_barcode);
            }
            cilBarcode.setText(add_barcode);
        }
    }

    private void initDrug() {
        mDrug.getTypeID();
    }

    @Override
    public void initView() {
        // Copies mDrug into the form. It relies on initMemberData having already set mDrug.
        if (isEdit) mTitleBar.setTitle(getString(R.string.edit_drug_2));

        // The units are cached before refreshUnitUI so the radio-group labels and the
        // specification use the drug's units from the start.
        mPackingUnit = mDrug.getUnitGeneric();
        mDisassembleZeroUnit = mDrug.getUnitSmall();
        mSingleDosageUnit = mDrug.getDosageUnit();
        refreshUnitUI();

        cilDrugName.setText(mDrug.getDrugName());
        cilPrescriptionName.setText(mDrug.getDrugName2());
        // With no separate prescription name, the drug name is shown there too. checkSave applies
        // the same fallback when saving.
        if (TextUtils.isEmpty(mDrug.getDrugName2())) {
            cilPrescriptionName.setText(mDrug.getDrugName());
        }

        cilPinYinCode.setText(mDrug.getPinyinCode());
        cilWuBiCode.setText(mDrug.getWubiCode());
        cilBarcode.setText(mDrug.getBarcode());
        cilMedicalInsuranceCode.setText(mDrug.getStandardCode());
        cilExternalCode.setText(mDrug.getNHCode());
        cilApprovalNumber.setText(mDrug.getApprovalNo());
        cilManufacturer.setText(mDrug.getManufacturer());
        cilStatus.getSwitchButton().setChecked(mDrug.isDisplayed());
        // Only the switch carries the enabled state; its text part is disabled so it cannot be
        // typed into.
        cilStatus.getEtContent().setEnabled(false);
        cilPackingUnit.setText(mPackingUnit);
        cilDisassembleZero.getEtRightInput().setText(mDisassembleZeroUnit);
        cilDisassembleZero.setText(String.valueOf(mDrug.getUnitConvert()));
        cilDosage.setText(String.valueOf(mDrug.getDosage()));
        cilDosage.getEtRightInput().setText(mSingleDosageUnit);
        cilSpecification.setText(mDrug.getSpecification());
        cilInventoryThreshold.setText(String.valueOf(mDrug.getAlertLimit()));
        // The unit type and the packing unit decide which radio label starts selected. checkSave
        // writes type 1 when the selected label equals the packing unit and type 2 otherwise.
        cilInventoryThreshold.setRightRadioGroupSelectedSecond(mDrug.getAlertLimitUnitType(), mDrug.getUnitGeneric());
        cilDosageType.setText(mDrug.getDosageForm());
        cilSingleDosage.setText(String.valueOf(mDrug.getDosageSingle()));
        cilSingleDosage.setRightRadioGroupSelectedSecond(mDrug.getDosageSingleUnit());
        cilDirection.setText(mDrug.getTakeTypeName());
        // Prices are held on the drug as whole cents, since checkSave multiplies by 100 and
        // rounds, and are shown here through StringUtils.centToYuan.
        cilOVPrice.setText(StringUtils.centToYuan(mDrug.getOVPrice()));
        cilOVPrice.setRightRadioGroupSelectedSecond(mDrug.getOVUnitType(), mDrug.getUnitGeneric());
        cilSalePrice.setText(StringUtils.centToYuan(mDrug.getSalePrice()));
        cilSalePrice.setRightRadioGroupSelectedSecond(mDrug.getSaleUnitType(), mDrug.getUnitGeneric());
        cilPurchaseCost.setText(StringUtils.centToYuan(mDrug.getPurchasePrice()));
        cilPurchaseCost.setRightRadioGroupSelectedSecond(mDrug.getPurchaseUnitType(), mDrug.getUnitGeneric());
        cilMedicalInsurancePrice.setText(StringUtils.centToYuan(mDrug.getMedicarePrice()));
        cilMedicalInsurancePrice.setRightRadioGroupSelectedSecond(mDrug.getMedicareUnitType(), mDrug.getUnitGeneric());
        cilLimitDrugUse.getSwitchButton().setChecked(mDrug.isDrugLimit());
        cilLimitDrugUse.setText(mDrug.getDrugLimitRemark());
        boolean isSpecialOffer = mDrug.isSpecialOffer();
        cilSpecialOffer.setText(StringUtils.centToYuan(mDrug.getSpecialPrice()));
        // Runs after the price text is set so that the field and its radio group are hidden or
        // shown according to the stored flag.
        setSpecialOffer(isSpecialOffer);
        cilSpecialOffer.setRightRadioGroupSelectedSecond(mDrug.getSpecialUnitType(), mDrug.getUnitGeneric());
        //设置医保用药范围
        medicalType = mDrug.getMedicareType();
        // The stored medicare type is used directly as a position in medicalArrayType. Type 0
        // leaves the field blank even though the array has an entry at position 0.
        if(mDrug.getMedicareType() != 0){
            cilMedicalInsuranceCategory.setText(medicalArrayType.get(mDrug.getMedicareType()));
        }
        // The instruction text lives in tvSummaryDescription. It goes out to
        // DrugInstructionActivity and comes back through onActivityResult, and checkSave reads it
        // from here.
        tvSummaryDescription.setText(mDrug.getInstruction());

    }

    /**
     * Keeps the switch, the price field and the unit radio group consistent. The radio group is
     * checked for null because the layout may not have created one.
     */
    private void setSpecialOffer(boolean isSpecialOffer) {
        cilSpecialOffer.getSwitchButton().setChecked(isSpecialOffer);
        cilSpecialOffer.getEtContent().setVisibility(isSpecialOffer ? View.VISIBLE : View.GONE);
        if (cilSpecialOffer.getRadioGroup() != null)
            cilSpecialOffer.getRadioGroup().setVisibility(isSpecialOffer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListener() {
        // Asks the server for the pinyin code of the current drug name and writes it into the
        // field only when the response code is Normal. An empty name shows a toast and sends
        // nothing. The progress indicator is shown on start and hidden on failure and on finish.
        cilPinYinCode.setRightTipsBtnOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String drugName = cilDrugName.getText().toString();
                if (StringUtils.isEmpty(drugName)) {
                    Toast.makeText(getApplicationContext(), R.string.please_fill_drug_name, Toast.LENGTH_SHORT).show();
                    return;
                }

                new GetPinyinCode(getApplicationContext()).getPinyinCode(drugName, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            String spell = responseData.getContent();
                            cilPinYinCode.setText(spell);

                        }
                    }
                });
            }
        });

        // Same flow as the pinyin button, but fetches the wubi code for the drug name.
        cilWuBiCode.setRightTipsBtnOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String drugName = cilDrugName.getText().toString();
                if (StringUtils.isEmpty(drugName)) {
                    Toast.makeText(getApplicationContext(), R.string.please_fill_drug_name, Toast.LENGTH_SHORT).show();
                    return;
                }

                new GetWubiCode(getApplicationContext()).getWubiCode(drugName, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            String spell = responseData.getContent();
                            cilWuBiCode.setText(spell);
                        }
                    }
                });
            }
        });

        //点击药品一级分类
        cilCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker lists whatever drugCategoryListBeanList held when it was first
                // created, since the dialog is built only once.
                if (drugCategoryListBeanList != null) {
                    if (categoryDialog == null) {
                        categoryDialog = new SelectStringBottomSheetDialog(AddDrugNewActivity.this, drugCategoryListBeanList);
                        categoryDialog.setOnWheelChangedListener(new OnWheelScrollListener() {
                            @Override
                            public void onScrollingStarted(WheelView wheel) {

                            }

                            @Override
                            public void onScrollingFinished(WheelView wheel) {
                                // A new category changes which usages and small categories apply.
                                // The small-category choice and the direction text are reset, and
                                // getDrugUsage reloads usages for the new drugType and then
                                // reloads the small categories.
                                drugCategoryIndex = wheel.getCurrentItem();
                                String cateName = drugCategoryListBeanList.get(drugCategoryIndex).getName();
                                drugType = drugCategoryListBeanList.get(drugCategoryIndex).getType();
                                cilCategory.setText(cateName);
                                drugSmallCategoryIndex = 0;
                                cilSmallCategory.setText("");
                                drugUsageIndex = 0;
                                cilDirection.setText("");
                                //获取用法
                                getDrugUsage();
                            }
                        });
                    }
                    categoryDialog.show();
                }
            }
        });

        //点击二级药品小分类
        cilSmallCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drugSmallCategoryListBeanList != null) {
                    // Built anew because getDrugCategoryList replaces the list. Called from a
                    // click handler on the UI thread, runOnUiThread runs at once, so the wheel
                    // moves to the current index right after show().
                    smallCategoryDialog = new SelectStringBottomSheetDialog(AddDrugNewActivity.this, drugSmallCategoryListBeanList);
                    smallCategoryDialog.setOnWheelChangedListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {

                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            drugSmallCategoryIndex = wheel.getCurrentItem();
                            String name = drugSmallCategoryListBeanList.get(drugSmallCategoryIndex).getName();
                            drugTypeSmall = drugSmallCategoryListBeanList.get(drugSmallCategoryIndex).getType();
                            // Choosing the placeholder only blanks the visible text. Index 0 still
                            // points at the placeholder, whose type checkSave stores as the small
                            // category.
                            if (emptyText.equals(name)) {
                                name = "";
                            }
                            cilSmallCategory.setText(name);
                        }
                    });
                    smallCategoryDialog.show();
                    AddDrugNewActivity.this.runOnUiThread(() -> smallCategoryDialog.setIndex(drugSmallCategoryIndex));
                }
            }
        });
        // Opens the scanner for drug creation. The scanned code returns through onActivityResult
        // under TO_BARCODE_ACTIVITY.
        cilBarcode.setRightImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到条码扫描界面
                BarcodeScanActivity.jumpToBarcodeScanActivity(AddDrugNewActivity.this, TO_BARCODE_ACTIVITY, BarcodeFunctionEnum.CREATE_DRUG, "");
            }
        });

        // Each edit to the packing unit relabels every unit radio group and rebuilds the
        // specification through refreshUnitUI.
        cilPackingUnit.getEtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPackingUnit = cilPackingUnit.getText();
                refreshUnitUI();
            }
        });

        // The conversion count feeds the specification. The isManuallyChange check skips the
        // refresh when refreshSpecification itself wrote the "1".
        cilDisassembleZero.getEtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isManuallyChange) {
                    refreshSpecification();
                }
            }
        });

        // The split-unit name appears in most radio groups, so each change relabels them all.
        cilDisassembleZero.getEtRightInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDisassembleZeroUnit = cilDisassembleZero.getEtRightInput().getText().toString();
                refreshUnitUI();
            }
        });

        // The dosage count feeds the specification, guarded the same way as the conversion count.
        cilDosage.getEtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isManuallyChange) {
                    refreshSpecification();
                }
            }
        });

        // The dosage unit is one label of the single-dosage radio group, so changes to it relabel
        // that group.
        cilDosage.getEtRightInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSingleDosageUnit = cilDosage.getEtRightInput().getText().toString();
                refreshUnitUI();
            }
        });

        // The direction is chosen only from the usage picker, which keeps its text consistent with
        // drugUsageIndex.
        cilDirection.setContentEditable(false);

        cilDirection.getEtContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drugUsages != null) {
                    // Rebuilt on each click because getDrugUsage replaces drugUsages whenever the
                    // category changes.
                    drugUsageDialog = new SelectStringBottomSheetDialog(AddDrugNewActivity.this, drugUsages);
                    drugUsageDialog.setOnWheelChangedListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {

                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            // Only the index is kept besides the shown name; checkSave stores the
                            // usage code and name from drugUsages at this index.
                            drugUsageIndex = wheel.getCurrentItem();
                            String name = drugUsages.get(drugUsageIndex).getUsageName();
                            cilDirection.getEtContent().setText(name);
                        }
                    });
                    drugUsageDialog.show();
                    AddDrugNewActivity.this.runOnUiThread(() -> drugUsageDialog.setIndex(drugUsageIndex));
                }
            }
        });

        // The right-hand input of the direction row holds the take frequency and can be set only
        // through the frequency picker.
        cilDirection.setRightInputEditable(false);
        cilDirection.getEtRightInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drugTakeFrequencies != null) {
                    if (drugFrequencyDialog == null) {
                        drugFrequencyDialog = new SelectStringBottomSheetDialog(AddDrugNewActivity.this, drugTakeFrequencies);
                        drugFrequencyDialog.setOnWheelChangedListener(new OnWheelScrollListener() {
                            @Override
                            public void onScrollingStarted(WheelView wheel) {

                            }

                            @Override
                            public void onScrollingFinished(WheelView wheel) {
                                drugTakeFrequencyIndex = wheel.getCurrentItem();
                                String name = drugTakeFrequencies.get(drugTakeFrequencyIndex).getTakeFrequencyName();
                                cilDirection.getEtRightInput().setText(name);
                            }
                        });
                    }
                    drugFrequencyDialog.show();
                }
            }
        });

        //医保类型选择
        cilMedicalInsuranceCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel position becomes medicalType. Choosing position 0 shows the first
                // array entry here, although initView shows nothing for type 0.
                if (medicalTypeDialog == null) {
                    medicalTypeDialog = new SelectStringBottomSheetDialog(AddDrugNewActivity.this, medicalArrayType);
                    medicalTypeDialog.setOnWheelChangedListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {

                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            medicalType = wheel.getCurrentItem();
                            String name = medicalArrayType.get(medicalType);
                            cilMedicalInsuranceCategory.setText(name);
                        }
                    });
                }
                medicalTypeDialog.show();
            }
        });

        // Toggling the special-offer switch shows or hides the special price and its unit choice
        // immediately.
        cilSpecialOffer.getSwitchButton().setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setSpecialOffer(isChecked);
            }
        });

        // Sends the current instruction text to the editor screen; the edited text comes back
        // under TO_INSTRUCTION_ACTIVITY.
        cilSummaryDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String drug_instruction = tvSummaryDescription.getText().toString();
                Intent intent = new Intent(AddDrugNewActivity.this, DrugInstructionActivity.class);
                intent.putExtra("drug_instruction", drug_instruction);
                startActivityForResult(intent, TO_INSTRUCTION_ACTIVITY);
            }
        });
    }

    /**
     * Single dosage is counted in either the dosage unit or the split unit. Stock threshold and
     * all prices choose between the split unit and the packing unit. The special-offer radio group
     * stays hidden while the offer switch is off, and the specification is rebuilt last.
     */
    private void refreshUnitUI() {
        cilSingleDosage.setRightRadioGroupText(mSingleDosageUnit, mDisassembleZeroUnit);
        cilInventoryThreshold.setRightRadioGroupText(mDisassembleZeroUnit, mPackingUnit);
        cilOVPrice.setRightRadioGroupText(mDisassembleZeroUnit, mPackingUnit);
        cilSalePrice.setRightRadioGroupText(mDisassembleZeroUnit, mPackingUnit);
        cilMedicalInsurancePrice.setRightRadioGroupText(mDisassembleZeroUnit, mPackingUnit);
        cilPurchaseCost.setRightRadioGroupText(mDisassembleZeroUnit, mPackingUnit);
        cilSpecialOffer.setRightRadioGroupText(mDisassembleZeroUnit, mPackingUnit);
        if (!cilSpecialOffer.getSwitchButton().isChecked() && cilSpecialOffer.getRadioGroup()!=null) {
            cilSpecialOffer.getRadioGroup().setVisibility(View.GONE);
        }

        refreshSpecification();
    }

    /**
     * Builds the specification text from the three unit fields and two counts. For example, dosage
     * 10 mg, 12 tablet per box gives "10mg*12tablet/box". With the split unit equal to the packing
     * unit, box, it gives "10mg/box". With the split unit equal to the dosage unit, tablet, it
     * gives "12tablet/box". Three equal units give "1" plus the unit. When only the packing unit
     * equals the dosage unit, the text is empty.
     */
    private void refreshSpecification() {
        String packingUnit = cilPackingUnit.getText();
        String disassembleZeroUnit = cilDisassembleZero.getEtRightInput().getText().toString();
        String dosageUnit = cilDosage.getEtRightInput().getText().toString();

        // Matching packing and split units mean one split unit per pack, so the conversion count
        // is forced to "1". setText fires that field's watcher at once, which the flag makes skip
        // its refresh.
        if (!TextUtils.isEmpty(packingUnit) && packingUnit.equals(disassembleZeroUnit)) {
            isManuallyChange = true;
            cilDisassembleZero.setText("1");
            isManuallyChange = false;
        }

        if (!TextUtils.isEmpty(disassembleZeroUnit) && disassembleZeroUnit.equals(dosageUnit)) {
            isManuallyChange = true;
            cilDosage.setText("1");
            isManuallyChange = false;
        }

        // The counts are read after any forced "1" so the specification uses the corrected values.
        String disassembleZeroCount = cilDisassembleZero.getText().toString();
        String dosageCount = cilDosage.getText();

        String spec = "";
        if (!packingUnit.equals(disassembleZeroUnit) && !packingUnit.equals(dosageUnit) && !disassembleZeroUnit.equals(dosageUnit)) {
            spec = dosageCount + dosageUnit + "*" + disassembleZeroCount + disassembleZeroUnit + "/" + packingUnit;
        } else {
            if (packingUnit.equals(disassembleZeroUnit) && !disassembleZeroUnit.equals(dosageUnit)) {
                spec = dosageCount + dosageUnit + "/" + packingUnit;
            } else if (packingUnit.equals(disassembleZeroUnit) && packingUnit.equals(dosageUnit) && disassembleZeroUnit.equals(dosageUnit)) {
                spec = "1" + dosageUnit;
            } else if (disassembleZeroUnit.equals(dosageUnit) && !packingUnit.equals(disassembleZeroUnit)) {
                spec = disassembleZeroCount + disassembleZeroUnit + "/" + packingUnit;
            }
        }

        cilSpecification.setText(spec);
    }

    /**
     * Hash of mDrug.toString() taken once, after the first small-category load, with the form
     * copied in through checkSave(false). onLeftClick compares against it to detect edits. If the
     * load chain never gets that far it stays 0, so leaving prompts whenever the current hash is
     * not 0.
     */
    int drugHashCode;

    /**
     * 获取药品大的分类
     */
    private void getDrugTypeList() {

        // On success, edit mode selects the category whose type equals the drug's type ID; add
        // mode selects the first entry only when drugType is still 0. getDrugUsage runs after any
        // success callback, even a non-Normal code, but a failure ends the chain there.
        new GetDrugTypeListGlobal(getContext()).getDrugTypeList(new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                hideProgress();

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // Parses the JSON content into DrugTypeItem entries, replacing the initial
                    // empty list.
                    drugCategoryListBeanList = responseData.getContent(responseData.getContent(), new TypeToken<ArrayList<DrugTypeItem>>() {
                    });
                }
                // When no entry matches the drug's type ID, the index stays 0, drugType is not set
                // from the list, and the category field stays blank.
                if (isEdit) {
                    for (int i = 0; i < drugCategoryListBeanList.size(); i++) {
                        DrugTypeItem bean = drugCategoryListBeanList.get(i);
                        if (bean.getType() == mDrug.getTypeID()) {
                            drugCategoryIndex = i;
                            drugType = bean.getType();
                            cilCategory.setText(bean.getName());
                            break;
                        }
                    }
                } else {
                    if (drugCategoryListBeanList.size() > 0 && drugType == 0) {
                        drugType = drugCategoryListBeanList.get(0).getType();
                        cilCategory.setText(drugCategoryListBeanList.get(0).getName());
                    }
                }

                //获取用法
                getDrugUsage();

            }

            @Override
            public void onFinish() {
            }
        });

    }

    private void getDrugCategoryList() {

        // Loads the small categories of drugType. It hides the progress that the earlier requests
        // in the chain showed, and on its first success it takes the baseline hash.
        new GetDrugCategoryList(this).getDrugSmallCategoryList(drugType, true, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    drugSmallCategoryListBeanList = responseData.getContent(responseData.getContent(), new TypeToken<ArrayList<DrugTypeItem>>() {
                    });

                    // A fresh placeholder goes first in the list. Entries with category ID 0 are
                    // then dropped, except the placeholder. Each kept entry gets its category ID
                    // and name copied into type and name, which the picker and checkSave read. The
                    // running index counts kept entries only, so the match with the drug's small
                    // type is a valid position after removals.
                    drugSmallCategoryIndex = 0;
                    final DrugTypeItem item = new DrugTypeItem();
                    item.setCategoryName(emptyText);

                    drugSmallCategoryListBeanList.add(0, item);

                    int index = 0;
                    for (Iterator iterator = drugSmallCategoryListBeanList.iterator(); iterator.hasNext(); ) {
                        DrugTypeItem categoryItem = (DrugTypeItem) iterator.next();
                        if ((categoryItem.getCategoryID() == 0) && (!categoryItem.getCategoryName().equals(emptyText))) {
                            iterator.remove();
                            continue;
                        }

                        categoryItem.setType(categoryItem.getCategoryID());
                        categoryItem.setName(categoryItem.getCategoryName());

                        if (mDrug != null && mDrug.getTypeIDSmall() == categoryItem.getType()&&!(emptyText.equals(categoryItem.getCategoryName()))) {
                            drugSmallCategoryIndex = index;
                            cilSmallCategory.setText(categoryItem.getName());
                        }
                        index++;
                    }

                }
                // checkSave(false) copies the form into mDrug without validation before hashing,
                // so the baseline matches what a later back press will copy and compare.
                if (drugHashCode == 0) {
                    checkSave(false);
                    drugHashCode = mDrug.toString().hashCode();
                }
            }
        });

    }

    /**
     * 获取药品的使用方法
     */
    private void getDrugUsage() {

        // Cleared up front so the list is empty while a new category's usages are loading.
        drugUsages.clear();

        new GetDrugUsageList(this).getDrugUsageList("", drugType, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Usages are replaced only for a Normal code with non-empty content; otherwise the
                // old list stays and the index is left alone.
                if (responseData.getCode() == ResponseCode.Normal.getValue() && !StringUtils.isEmpty(responseData.getContent())) {
                    drugUsages = responseData.getContent(new TypeToken<ArrayList<DrugUsage>>() {
                    });

                    drugUsageIndex = 0;
                    // Edit mode matches the drug's stored usage code and shows that usage. With no
                    // match the index stays 0 and the shown text is not changed here.
                    if (isEdit && !TextUtils.isEmpty(mDrug.getTakeType())) {
                        for (int i = 0; i < drugUsages.size(); i++) {
                            DrugUsage drugUsage = drugUsages.get(i);
                            if (drugUsage.getUsageCode().equals(mDrug.getTakeType())) {
                                drugUsageIndex = i;
                                cilDirection.setText(drugUsage.getUsageName());
                                break;
                            }
                        }
                    } else {
                        // The first usage is the default. It is then replaced by a named default
                        // chosen by drugType: 口服 for western and Chinese patent drugs, 煎服（自煎） for
                        // Chinese drugs, and 外用 for other types. The loops do not break, so the
                        // last matching entry wins.
                        if (drugUsages.size() > 0 && drugUsageIndex==0) {
                            cilDirection.setText(drugUsages.get(0).getUsageName());
                            if (drugType == DrugTypeEnum.WesternDrug.getValue() || drugType == DrugTypeEnum.ChinesePatentDrug.getValue()) {
                                for (int i = 0; i < drugUsages.size(); i++) {
                                    DrugUsage drugUsage = drugUsages.get(i);
                                    if (drugUsage.getUsageName().equals("口服")) {
                                        drugUsageIndex = i;
                                        cilDirection.setText(drugUsage.getUsageName());
                                    }
                                }
                            }else if(drugType ==DrugTypeEnum.ChineseDrug.getValue()){

                                for (int i = 0; i < drugUsages.size(); i++) {
                                    DrugUsage drugUsage = drugUsages.get(i);
                                    if (drugUsage.getUsageName().equals("煎服（自煎）")) {
                                        drugUsageIndex = i;
                                        cilDirection.setText(drugUsage.getUsageName());
                                    }
                                }
                            }else {
                                for (int i = 0; i < drugUsages.size(); i++) {
                                    DrugUsage drugUsage = drugUsages.get(i);
                                    if (drugUsage.getUsageName().equals("外用")) {
                                        drugUsageIndex = i;
                                        cilDirection.setText(drugUsage.getUsageName());
                                    }
                                }
                            }
                        }

                    }
                }
                // Runs after any success callback, so the small categories reload whenever the
                // usage load succeeds, including after each category change.
                getDrugCategoryList();


            }
        });
    }

    private void getDrugTakeFrequency() {

        // Independent of the category chain. Edit mode shows the frequency whose code matches the
        // drug's frequency. Add mode fills an empty field with the entry at the current index,
        // which is 0 unless the picker was used first.
        new GetDrugTakeFrequency(this).getDrugTakeFrequency(new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue() && !StringUtils.isEmpty(responseData.getContent())) {
                    drugTakeFrequencies = responseData.getContent(new TypeToken<ArrayList<DrugTakeFrequency>>() {
                    });

                    if (isEdit) {
                        for (int i = 0; i < drugTakeFrequencies.size(); i++) {
                            DrugTakeFrequency frequency = drugTakeFrequencies.get(i);
                            if (frequency.getTakeFrequencyCode().equals(mDrug.getFrequency())) {
                                cilDirection.getEtRightInput().setText(frequency.getTakeFrequencyName());
                                drugTakeFrequencyIndex = i;
                                break;
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(cilDirection.getEtRightInput().getText().toString()))
                            cilDirection.getEtRightInput().setText(drugTakeFrequencies.get(drugTakeFrequencyIndex).getTakeFrequencyName());
                    }
                }
            }
        });
    }

    /**
     * Sends mDrug as filled by the last checkSave call, so callers run checkSave(true) first. On a
     * Normal code the returned content is parsed as the new drug ID, an optional warehousing
     * screen opens, and this screen finishes with RESULT_OK. Any other code shows the server
     * message and keeps the form open.
     */
    private void saveDrug() {

        new SaveDrug(getApplicationContext()).saveDrug(mDrug, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    final String content = responseData.getContent(new TypeToken<String>() {
                    });
                    mDrug.setDrugID(Integer.parseInt(content));

                    if (mBarcodeFunctionEnum == BarcodeFunctionEnum.WAREHOUSING) {
                        // 打开新的进货页面
                        Intent intent = new Intent(AddDrugNewActivity.this, WareHousingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("warehousing_drug_detail", mDrug);
                        bundle.putInt("unitPriceType", 0);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    setResult(RESULT_OK);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only RESULT_OK results are used; a cancelled scan or instruction edit leaves the fields
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case TO_BARCODE_ACTIVITY:
                    String barcode_scan = data.getStringExtra("barcode_scan");
                    cilBarcode.setText(barcode_scan);
                    break;

                case TO_INSTRUCTION_ACTIVITY:
                    String drug_instruction = data.getStringExtra("drug_instruction");
                    tvSummaryDescription.setText(drug_instruction);
                    break;

                default:
                    break;

            }
        }

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Copies the form into mDrug and compares its hash with the baseline. Equal hashes leave at
     * once. Otherwise a dialog offers to save, which validates first and stays open on any invalid
     * field, or to leave without saving.
     */
    @Override
    public void onLeftClick(View leftView) {
        checkSave(false);
        int hashCode = mDrug.toString().hashCode();
        if (drugHashCode != hashCode) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.str_save_content)
                    .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (checkSave(true)) {
                                saveDrug();
                            }
                        }
                    })
                    .setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    })
                    .create().show();
        } else {
            finish();
        }
    }

    /**
     * Saves only after checkSave(true) has written the form into mDrug and every required field
     * has passed.
     */
    @Override
    public void onRightClick(View rightView) {
        super.onRightClick(rightView);
        if (checkSave(true)) {
            saveDrug();
        }
    }

    /**
     * Copies every form field into mDrug in a fixed order. With showMsg true it stops at the first
     * invalid field, showing a toast and returning false, and fields already processed stay
     * written to mDrug. With showMsg false it has no early return and applies whatever the form
     * holds.
     */
    private boolean checkSave(boolean showMsg) {
        //药品全名
        String drugName = cilDrugName.getText();
        // Without showMsg, an empty name is still written to the drug.
        if (showMsg && StringUtils.isEmpty(drugName)) {
            Toast.makeText(getApplicationContext(), R.string.please_fill_drug_name, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            mDrug.setDrugName(drugName);
        }

        //处方名//特殊处理
        String prescriptionName = cilPrescriptionName.getText();
        // An empty prescription name falls back to the drug name, so the prescription check fails
        // only when both are empty.
        if (TextUtils.isEmpty(prescriptionName)) {
            prescriptionName = mDrug.getDrugName();
        }
        mDrug.setDrugName2(prescriptionName);

        if (showMsg && StringUtils.isEmpty(prescriptionName)) {
            Toast.makeText(getApplicationContext(), R.string.input_drug_code, Toast.LENGTH_SHORT).show();
            return false;
        }

        //拼音码
        String pinyinCode = cilPinYinCode.getText();
        mDrug.setPinyinCode(pinyinCode);

        //五笔码
        String wubiCode = cilWuBiCode.getText();
        mDrug.setWubiCode(wubiCode);

        //药品大类
        DrugTypeItem drugCategory = drugCategoryListBeanList.size() > drugCategoryIndex ? drugCategoryListBeanList.get(drugCategoryIndex) : null;
        if (showMsg && drugCategory == null) {
            Toast.makeText(getApplicationContext(), R.string.please_choose_category, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (drugCategory != null) {
            mDrug.setTypeID(drugCategory.getType());//药品大类类型
        }

        //药品小类
        if (drugSmallCategoryListBeanList.size() > drugSmallCategoryIndex) {
            DrugTypeItem drugCategorySmall = drugSmallCategoryListBeanList.get(drugSmallCategoryIndex);
            mDrug.setTypeIDSmall(drugCategorySmall.getType());//药品小类类型
        }

        //条形码
        String barcode = cilBarcode.getText();
        mDrug.setBarcode(barcode);

        //标准码
        String standardCode = cilMedicalInsuranceCode.getText();
        mDrug.setStandardCode(standardCode);

        //外部编码
        String NHCode = cilExternalCode.getText();
        mDrug.setNHCode(NHCode);

        //批准文号
        String approvalNo = cilApprovalNumber.getText();
        StringUtils.isEmpty(approvalNo);
        mDrug.setApprovalNo(approvalNo);

        //生产产商
        String manufacturer = cilManufacturer.getText();
        mDrug.setManufacturer(manufacturer);

        //是否启用
        boolean isDisplayed = cilStatus.isCheck();
        mDrug.setDisplayed(isDisplayed);

        //包装单位
        String packingUnit = cilPackingUnit.getText();
        if (showMsg && StringUtils.isEmpty(packingUnit)) {
            Toast.makeText(getApplicationContext(), R.string.input_packing_unit, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Written before the unit-type checks below, which compare radio labels against this
        // packing unit.
        mDrug.setUnitGeneric(packingUnit);

        //拆零单位
        String disassembleZeroUnit = cilDisassembleZero.getEtRightInput().getText().toString();
        if (showMsg && StringUtils.isEmpty(disassembleZeroUnit)) {
            Toast.makeText(getApplicationContext(), R.string.input_disassemble_zero_unit, Toast.LENGTH_SHORT).show();
            return false;
        }
        mDrug.setUnitSmall(disassembleZeroUnit);

        //拆零单位倍数
        int disassembleZeroCount = 0;
        String disassembleZeroTemp = cilDisassembleZero.getText();
        if (!StringUtils.isEmpty(disassembleZeroTemp)) {
            disassembleZeroCount = Integer.valueOf(disassembleZeroTemp);
        }
        mDrug.setUnitConvert(disassembleZeroCount);

        //剂量
        float dosageCount = 0;
        String dosageTemp = cilDosage.getText();
        // Saving requires a numeric dosage; without showMsg, non-numeric text stores 0.
        if (StringUtils.isNumeric(dosageTemp)) {
            dosageCount = Float.valueOf(dosageTemp);
        } else if (showMsg) {
            Toast.makeText(getApplicationContext(), R.string.please_fill_dosage, Toast.LENGTH_SHORT).show();
            return false;
        }
        mDrug.setDosage(dosageCount);

        //剂量单位
        String dosageUnit = cilDosage.getEtRightInput().getText().toString();
        if (showMsg && StringUtils.isEmpty(dosageUnit)) {
            Toast.makeText(getApplicationContext(), R.string.please_fill_dosage_unit, Toast.LENGTH_SHORT).show();
            return false;
        }
        mDrug.setDosageUnit(dosageUnit);

        //规格
        String specification = cilSpecification.getText();
        mDrug.setSpecification(specification);

        //库存限制数量报警 amount
        String alertLimitTemp = cilInventoryThreshold.getText();
        // The threshold is rounded to a whole number, so "2.6" stores 3. Non-numeric text leaves
        // the drug's threshold and its unit type unchanged.
        if (StringUtils.isNumeric(alertLimitTemp)) {
            int alertLimit = Math.round(Float.valueOf(alertLimitTemp));
            if (cilInventoryThreshold.getRightRadioGroupText().equals(mDrug.getUnitGeneric()))//库存阈值包装单位选中
                mDrug.setAlertLimitUnitType(1);
            else
                mDrug.setAlertLimitUnitType(2);

            mDrug.setAlertLimit(alertLimit);
        }

        //剂型
        String dosageForm = cilDosageType.getText();
        mDrug.setDosageForm(dosageForm);

        //每次服用数量
        String dosageSingleTemp = cilSingleDosage.getText();
        // Non-numeric text stores a single dosage of 0 rather than blocking the save.
        float dosageSingle = 0f;
        if (StringUtils.isNumeric(dosageSingleTemp)) {
            dosageSingle = Float.valueOf(dosageSingleTemp);
        }
        mDrug.setDosageSingle(dosageSingle);

        //每次服用单位
        String dosageSingleUnit = cilSingleDosage.getRightRadioGroupText();
        mDrug.setDosageSingleUnit(dosageSingleUnit);

        // Only the shown direction text is validated; the stored usage comes from drugUsageIndex
        // below.
        String takeType = cilDirection.getText();
        if (showMsg && StringUtils.isEmpty(takeType)) {
            Toast.makeText(getApplicationContext(), R.string.please_choose_direction, Toast.LENGTH_SHORT).show();
            return false;
        }

        //用法
        if (drugUsages.size() > drugUsageIndex) {
            DrugUsage drugUsage = drugUsages.get(drugUsageIndex);
            mDrug.setTakeType(drugUsage.getUsageCode());
            mDrug.setTakeTypeName(drugUsage.getUsageName());
        }

        //服用频次
        String takeFrequencyName = cilDirection.getEtRightInput().getText().toString();
        if (showMsg && StringUtils.isEmpty(takeFrequencyName)) {
            Toast.makeText(getApplicationContext(), R.string.please_choose_frequency, Toast.LENGTH_SHORT).show();
            return false;
        }
        // The frequency code likewise comes from the list at the stored index; only the name in
        // the field is validated.
        if (drugTakeFrequencies.size() > drugTakeFrequencyIndex) {
            DrugTakeFrequency drugTakeFrequency = drugTakeFrequencies.get(drugTakeFrequencyIndex);
            mDrug.setFrequency(drugTakeFrequency.getTakeFrequencyCode());
        }

        //门诊价
        String ovPriceTemp = cilOVPrice.getText();
        if (StringUtils.isNumeric(ovPriceTemp)) {
            // Converts yuan text to integer cents, rounded to the nearest cent, so "12.5" stores
            // 1250 and "16.80" 1680 (its float times 100 is 1679.99...). Empty text, or text that
            // is no number (a lone "."), stores 0; the other prices below work the same way.
            mDrug.setOVPrice(Math.round(Float.valueOf(ovPriceTemp) * 100));
        } else {
            mDrug.setOVPrice(0);
        }

        //门诊价单位
        String OVUnit = cilOVPrice.getRightRadioGroupText();
        // Unit type 1 marks a price given per packing unit, and 2 marks any other selected label.
        // The same encoding is used for the sale, purchase, medicare and special prices.
        mDrug.setOVUnitType(OVUnit.equals(mDrug.getUnitGeneric()) ? 1 : 2);

        //销售价
        String salePriceTemp = cilSalePrice.getText();
        if (StringUtils.isNumeric(salePriceTemp)) {
            mDrug.setSalePrice(Math.round(Float.valueOf(salePriceTemp) * 100));
        } else {
            mDrug.setSalePrice(0);
        }

        //销售价单位
        String saleUnit = cilSalePrice.getRightRadioGroupText();
        mDrug.setSaleUnitType(saleUnit.equals(mDrug.getUnitGeneric()) ? 1 : 2);

        //进货价
        String purchaseTemp = cilPurchaseCost.getText();
        if (StringUtils.isNumeric(purchaseTemp)) {
            mDrug.setPurchasePrice(Math.round(Float.valueOf(purchaseTemp) * 100));
        } else {
            mDrug.setPurchasePrice(0);
        }

        //进货价单位
        String PurchaseUnit = cilPurchaseCost.getRightRadioGroupText();
        // The raw purchase unit label is stored on the drug as well as its type code.
        mDrug.PurchaseUnit = PurchaseUnit;
        mDrug.setPurchaseUnitType(PurchaseUnit.equals(mDrug.getUnitGeneric()) ? 1 : 2);

        //医保价
        String medicarePriceTemp = cilMedicalInsurancePrice.getText();
        if (StringUtils.isNumeric(medicarePriceTemp)) {
            mDrug.setMedicarePrice(Math.round(Float.valueOf(medicarePriceTemp) * 100));
        } else {
            mDrug.setMedicarePrice(0);
        }

        //医保价单位
        String medicareUnit = cilMedicalInsurancePrice.getRightRadioGroupText();
        mDrug.setMedicareUnitType(medicareUnit.equals(mDrug.getUnitGeneric()) ? 1 : 2);

        //限制用法说明
        String drugLimitRemark = cilLimitDrugUse.getText();
        mDrug.setDrugLimitRemark(drugLimitRemark);
        //是否为限制用药
        boolean isDrugLimit = cilLimitDrugUse.isCheck();
        mDrug.setDrugLimit(isDrugLimit);

        //特价
        String specialPriceTemp = cilSpecialOffer.getText();
        // The text is checked as numeric and then passed through StringUtils.trimUnit before
        // parsing. The price is stored even when the offer switch is off, because the flag is
        // saved separately.
        if (StringUtils.isNumeric(specialPriceTemp)) {
            mDrug.setSpecialPrice(Math.round(Float.valueOf(StringUtils.trimUnit(specialPriceTemp)) * 100));
        } else {
            mDrug.setSpecialPrice(0);
        }
        //是否为特价药品
        boolean isSpecialOffer = cilSpecialOffer.isCheck();
        mDrug.setSpecialOffer(isSpecialOffer);

        //特价单位
        String specialUnit = cilSpecialOffer.getRightRadioGroupText();
        mDrug.setSpecialUnitType(specialUnit.equals(mDrug.getUnitGeneric()) ? 1 : 2);

        //医保用药范围
        mDrug.setMedicareType(medicalType);

        //药品说明
        String drug_instruction = tvSummaryDescription.getText().toString();
        mDrug.setInstruction(drug_instruction);

        // Reached whenever no validation stopped the copy, and always when showMsg is false.
        return true;
    }
}
