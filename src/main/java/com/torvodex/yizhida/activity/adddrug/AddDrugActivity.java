/*
 * Lets the user create or edit a drug record: it fills a form from a Drug taken from the launching
 * Intent, checks the input, and sends the record to the server. initTitleBar loads the Drug and
 * the lookup lists and writes them into views found by findView, so findView must run first.
 * initView builds one bottom wheel dialog that every picker reuses, and setListener adds watchers
 * that keep the unit buttons and the specification text in step as units are typed.
 * mWheelview_set_flag records which view the open picker fills. onRightClick copies the form back
 * into the same Drug, then saveDrug, saveDrugPhotoAction and jumpToWarehousingActivity chain
 * asynchronous requests that store the drug, upload a cropped photo and open the warehousing
 * screen.
 */
package com.torvodex.yizhida.activity.adddrug;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.common.logging.Log;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.activity.warehousing.WareHousingActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugUsageList;
import com.torvodex.yizhida.api.server.clinic.GetPinyinCode;
import com.torvodex.yizhida.api.server.clinic.GetWubiCode;
import com.torvodex.yizhida.api.server.clinic.SaveDrug;
import com.torvodex.yizhida.api.server.fileserver.SavePhotoForClinic;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUsage;
import com.torvodex.yizhida.bean.Inventory;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.util.DecimalDigitsInputFilter;
import com.torvodex.yizhida.util.GetPhotoPop;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToolPicture;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.TitleBar;
import com.socks.library.KLog;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as its own click listener. onClick dispatches on view id for the dialog close icon, the
 * wheel pickers, the drug photo and the two brief-code buttons.
 */
public class AddDrugActivity extends TitleBarActivity implements View.OnClickListener {

    private LinearLayout llt_small_category;
    private LinearLayout llt_approval_number;
    private LinearLayout llt_dosage_type;
    private LinearLayout llt_standard_code;
    private LinearLayout llt_barcode;
    private LinearLayout llt_generic_unit;

    private ImageView iv_drug_image;
    private ImageView iv_close;

    private TextView tv_drug_name;
    private TextView tv_approval_number;
    private TextView tv_big_category_title;
    private TextView tv_big_category;
    private TextView tv_small_category_title;
    private TextView tv_small_category;
    private TextView tv_dosage_type;
    private TextView tv_generic_unit;
    private TextView tv_small_unit;
    private TextView tv_unit_convert;
    private TextView tv_dosage;
    private TextView tv_dosage_unit;
    private TextView tv_single_dosage;
    private TextView tv_direction_title;
    private TextView tv_direction;
    private TextView tv_frequency_title;
    private TextView tv_frequency;
    private TextView tv_specification;

    private EditText et_drug_name;
    private EditText et_approval_number;
    private EditText et_barcode;
    private EditText et_standard_code;
    private EditText et_dosage_type;
    private EditText et_generic_unit;
    private EditText et_small_unit;
    private EditText et_unit_convert;
    private EditText et_dosage;
    private EditText et_dosage_unit;
    private EditText et_single_dosage;
    private EditText et_pinyin_brief_code;
    private EditText et_wubi_brief_code;
    private EditText et_inventory_limit;
    private EditText et_drug_code;

    private Button btn_single_dosage_unit;
    private Button btn_inventory_limit_unit;

    /**
     * Display names for the top-level category wheel. onRightClick maps the chosen name back to a
     * DrugTypeEnum value by comparing it with string resources, not by position in this array.
     */
    private String[] mDrugCategoryArray;
    /**
     * A drug's typeIDSmall is an index into this array, both when the form is filled in
     * initTitleBar and when the label is mapped back in onRightClick.
     */
    private String[] mWesternDrugSmallCategories;
    /** 西药用法Map(编码,名称) */
    private List<String> mWesternDrugDirectionMap;
    /** 中草药用法Map (编码,名称) */
    private List<String> mChineseDrugDirectionMap;
    /** 用药频次Map */
    private LinkedHashMap<String, String> mFrequencyMap;

    /**
     * A single dialog serves every picker. Each picker in onClick installs its own adapter on
     * wheelView before calling show, so the previous picker's items never carry over.
     */
    private Dialog dialog_wheelView;
    private WheelView wheelView;

    /**
     * The record being edited. onRightClick writes form values straight into it, and saveDrug
     * sends this same object. The save chain later stores the server's drug ID and photo IDs on
     * it.
     */
    private Drug mDrug;
    /**
     * Besides showing the photo menu, it owns a temp file. Whether that file exists decides if a
     * photo upload happens before or after the drug is saved.
     */
    private GetPhotoPop mGetPhotoPop;
    /**
     * Resource id of the view whose picker was opened last. The wheel scroll listener and the
     * dialog dismiss listener switch on it to decide which field receives the chosen text.
     */
    private int mWheelview_set_flag;
    /**
     * Set from the is_add_drug extra. It chooses the title, the initial defaults, the drug-code
     * source and the order of photo upload and drug save.
     */
    private boolean isAddDrug;

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_drug;
    }

    @Override
    public void initMemberData() {

    }

    public static void main(String args[]) {
        System.out.println("hello, what");
    }

    @Override
    protected void onResume() {
        // Closes the photo menu whenever the screen comes back to the front. This depends on
        // mGetPhotoPop having been created in initTitleBar before the first resume.
        super.onResume();

        if (mGetPhotoPop.isShowing()) {
            mGetPhotoPop.dismiss();
        }
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        // Created here, and not in initView, because onResume, onClick, onActivityResult and the
        // save chain all dereference it.
        mGetPhotoPop = new GetPhotoPop(this);
        mDrugCategoryArray = getResources().getStringArray(R.array.drug_category_array);
        // These fields copy the current list references held by MedicalApplication. If those
        // static fields are later assigned new lists, as initUsage does, this activity keeps using
        // the lists it copied here.
        mWesternDrugDirectionMap = MedicalApplication.sWesternDrugDirectionMap;
        mChineseDrugDirectionMap = MedicalApplication.sChineseDrugDirectionMap;
        mFrequencyMap = ResourceUtils.getLinkedHashMapByResource(this, R.array.drug_frequency_map);
        // 西药新增/编辑时用
        mWesternDrugSmallCategories = getResources().getStringArray(R.array.western_drug_small_category_array);

        titleBar.setBackgroundColor(R.color.colorMain);

        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.inflateView(2, TextView.class).setText(R.string.save);

        // An edit launch passes the Drug as a Parcelable under edit_drug. Without it, a blank Drug
        // is created whose type defaults to the western drug value.
        mDrug = getIntent().getParcelableExtra("edit_drug");
        if (mDrug == null) {
            mDrug = new Drug();
            mDrug.setTypeID(DrugTypeEnum.WesternDrug.getValue());
        }
        isAddDrug = getIntent().getBooleanExtra("is_add_drug", false);
        if (isAddDrug) {
            titleBar.setTitle(getResources().getString(R.string.add_drug));
            // The barcode is read from BarcodeScanActivity's static mScanCode, so it is whatever
            // that field holds when this screen opens. Single dosage starts at 1 for a new drug.
            mDrug.setBarcode(BarcodeScanActivity.mScanCode);
            mDrug.setDosageSingle(1);
            // The code field gets the add_drug_name extra when it is present, and the drug's own
            // name otherwise. In edit mode it shows the stored drugName2, the same field
            // onRightClick writes it back to.
            String add_drug_name = getIntent().getStringExtra("add_drug_name");
            if (!StringUtils.isEmpty(add_drug_name)) {
                mDrug.setDrugName(add_drug_name);
                et_drug_code.setText(add_drug_name);
            } else {
                et_drug_code.setText(mDrug.getDrugName());
            }
        } else {
            titleBar.setTitle(getResources().getString(R.string.edit_drug));
            et_drug_code.setText(mDrug.getDrugName2());
        }
        YizhidaUtils.loadDrugImage(mDrug, iv_drug_image);
        et_drug_name.setText(mDrug.getDrugName());
        et_approval_number.setText(mDrug.getApprovalNo());
        et_barcode.setText(mDrug.getBarcode());
        et_standard_code.setText(mDrug.getStandardCode());

        // Picks the category label from the drug type. ConsumableItem and unknown values reach
        // default and leave the label as it was in the layout.
        switch (DrugTypeEnum.fromInt(mDrug.getTypeID())) {
            case WesternDrug:
                tv_big_category.setText(getResources().getString(R.string.western_medicine));
                break;
            case ChinesePatentDrug:
                tv_big_category.setText(getResources().getString(R.string.chinese_patent_medicine));
                break;
            case ChineseDrug:
                tv_big_category.setText(getResources().getString(R.string.chinese_medicine));
                break;
            case HealthFood:
                tv_big_category.setText(getResources().getString(R.string.health_product));
                break;
            case InspectionItem:
                tv_big_category.setText(getResources().getString(R.string.inspection_item));
                break;
            default:
                break;
        }
        // Hides the western-only rows when the drug is Chinese medicine, so the form starts in the
        // right layout before any values are shown.
        switchToChineseCategoryInterface(mDrug.getTypeID() == DrugTypeEnum.ChineseDrug.getValue());
        // typeIDSmall is used as an array index. A value outside 0..length-1 matches nothing and
        // leaves the small-category label empty.
        for (int i = 0; i < mWesternDrugSmallCategories.length; i++) {
            if (mDrug.getTypeIDSmall() == i) {
                tv_small_category.setText(mWesternDrugSmallCategories[i]);
                break;
            }
        }
        et_dosage_type.setText(mDrug.getDosageForm());
        et_generic_unit.setText(mDrug.getUnitGeneric());
        et_small_unit.setText(mDrug.getUnitSmall());
        // The conversion is always shown, so a drug without one displays "0".
        et_unit_convert.setText(String.valueOf(mDrug.getUnitConvert()));
        // A stored dosage of 0 leaves the field empty. onRightClick then rejects the form until a
        // numeric dosage is typed.
        if (mDrug.getDosage() != 0f) {
            et_dosage.setText(String.valueOf(mDrug.getDosage()));
        }
        // The dosage unit is written here, before the TextWatchers exist, so the single-dosage
        // button label is set directly a few lines below.
        et_dosage_unit.setText(mDrug.getDosageUnit());
        et_single_dosage.setText(String.valueOf(mDrug.getDosageSingle()));
        if (!StringUtils.isEmpty(mDrug.getDosageUnit())) {
            btn_single_dosage_unit.setText(mDrug.getDosageUnit());
        }
        // takeType holds a usage code. The displayed name is looked up in the Chinese list for
        // Chinese medicine and in the western list for every other type, matching the lists
        // onRightClick uses to turn the name back into a code.
        if (mDrug.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
            tv_direction.setText(ResourceUtils.getValueByKey(mChineseDrugDirectionMap, mDrug.getTakeType()));
        } else {
            tv_direction.setText(ResourceUtils.getValueByKey(mWesternDrugDirectionMap, mDrug.getTakeType()));
        }
        // The frequency map goes from code to display name. A code missing from the map yields
        // null from get, and the label shows no text.
        tv_frequency.setText(mFrequencyMap.get(mDrug.getFrequency()));
        tv_specification.setText(mDrug.getSpecification());
        et_pinyin_brief_code.setText(mDrug.getPinyinCode());
        et_wubi_brief_code.setText(mDrug.getWubiCode());

        // The single-dosage unit button is hidden only when both the small unit and the dosage
        // unit are empty. The unit watchers added in setListener show it again once either one
        // gets text.
        if (StringUtils.isEmpty(mDrug.getUnitSmall()) && StringUtils.isEmpty(mDrug.getDosageUnit())) {
            btn_single_dosage_unit.setVisibility(View.GONE);
        }
        // 存在服务器的是最小单位,若选取的单位是基本单位,提示的记录数 * 换算单位数
        int inventoryLimit = mDrug.getAlertLimit();
        // Alert limits are stored in small units. Unit type 1 means the generic unit, so the
        // stored count is divided with integer truncation: 250 with a conversion of 24 shows 10,
        // and saving 10 stores 240. A conversion of 0 skips the division. Any other type shows the
        // small unit, or hides the button when the drug has none.
        if (mDrug.getAlertLimitUnitType() == 1) {
            if (mDrug.getUnitConvert() != 0) {
                inventoryLimit /= mDrug.getUnitConvert();
            }
            btn_inventory_limit_unit.setText(mDrug.getUnitGeneric());
        } else {
            if (StringUtils.isEmpty(mDrug.getUnitSmall())) {
                btn_inventory_limit_unit.setVisibility(View.GONE);
            } else {
                btn_inventory_limit_unit.setText(mDrug.getUnitSmall());
            }
        }
        et_inventory_limit.setText(String.valueOf(inventoryLimit));
    }

    @Override
    public void findView() {
        iv_drug_image = findViewById(R.id.iv_drug_image);
        llt_small_category = findViewById(R.id.llt_small_category);
        llt_approval_number = findViewById(R.id.llt_approval_number);
        llt_dosage_type = findViewById(R.id.llt_dosage_type);
        llt_standard_code = findViewById(R.id.llt_standard_code);
        llt_barcode = findViewById(R.id.llt_barcode);
        llt_generic_unit = findViewById(R.id.llt_generic_unit);

        tv_drug_name = findViewById(R.id.tv_drug_name);
        tv_approval_number = findViewById(R.id.tv_approval_number);
        // The big-category label field is bound to the layout id tv_category_title.
        tv_big_category_title = findViewById(R.id.tv_category_title);
        tv_big_category = (TextView) findViewById(R.id.tv_big_category);
        tv_small_category_title = findViewById(R.id.tv_small_category_title);
        tv_small_category = findViewById(R.id.tv_small_category);
        tv_dosage_type = findViewById(R.id.tv_dosage_type);
        tv_generic_unit = findViewById(R.id.tv_generic_unit);
        tv_small_unit = findViewById(R.id.tv_small_unit);
        tv_unit_convert = findViewById(R.id.tv_unit_convert);
        tv_dosage = findViewById(R.id.tv_dosage);
        tv_dosage_unit = findViewById(R.id.tv_dosage_unit);
        tv_single_dosage = findViewById(R.id.tv_single_dosage);
        tv_direction_title = findViewById(R.id.tv_direction_title);
        tv_direction = findViewById(R.id.tv_direction);
        tv_frequency_title = findViewById(R.id.tv_frequency_title);
        tv_frequency = (TextView) findViewById(R.id.tv_frequency);
        tv_specification = findViewById(R.id.tv_specification);

        et_drug_name = findViewById(R.id.et_drug_name);
        et_drug_code = findViewById(R.id.et_drug_code);
        et_approval_number = findViewById(R.id.et_approval_number);
        et_barcode = findViewById(R.id.et_barcode);
        et_standard_code = findViewById(R.id.et_standard_code);
        et_dosage_type = findViewById(R.id.et_dosage_type);
        et_generic_unit = findViewById(R.id.et_generic_unit);
        et_small_unit = findViewById(R.id.et_small_unit);
        et_unit_convert = findViewById(R.id.et_unit_convert);
        et_dosage = findViewById(R.id.et_dosage);
        et_dosage_unit = findViewById(R.id.et_dosage_unit);
        et_single_dosage = findViewById(R.id.et_single_dosage);
        et_pinyin_brief_code = findViewById(R.id.et_pinyin_brief_code);
        et_wubi_brief_code = findViewById(R.id.et_wubi_brief_code);
        et_inventory_limit = findViewById(R.id.et_inventory_limit);

        btn_single_dosage_unit = findViewById(R.id.btn_single_dosage_unit);
        btn_inventory_limit_unit = findViewById(R.id.btn_inventory_limit_unit);
    }

    @Override
    public void initView() {
        // Builds the shared picker dialog full width, anchored at the bottom with a slide
        // animation. setListener registers listeners on iv_close, wheelView and this dialog, so
        // this method must run before it.
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        Window window = dialog_wheelView.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView = dialog_wheelView.findViewById(R.id.wheelview1);

        // Colours the first character of each required-field label red. Every label text needs at
        // least one character, because setSpan over 0..1 throws on an empty string.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv_drug_name.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_drug_name.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_approval_number.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_approval_number.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_big_category_title.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_big_category_title.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_dosage_type.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_dosage_type.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_generic_unit.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_generic_unit.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_small_unit.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_small_unit.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_unit_convert.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_unit_convert.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_dosage.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_dosage.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_dosage_unit.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_dosage_unit.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_single_dosage.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_single_dosage.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_direction_title.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_direction_title.setText(spannableStringBuilder);

        spannableStringBuilder = new SpannableStringBuilder(tv_frequency_title.getText().toString());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_frequency_title.setText(spannableStringBuilder);

        // setFilters replaces any filters declared in the layout with just the decimal-digits
        // filter, so these two fields accept only what that filter allows.
        et_dosage.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        et_single_dosage.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});

        ViewUtil.setLoseFocusWhenDoneButtonPress(et_drug_name);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_approval_number);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_dosage_type);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_generic_unit);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_small_unit);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_unit_convert);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_dosage);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_dosage_unit);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_single_dosage);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_pinyin_brief_code);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_wubi_brief_code);

        // AllCaps upper-cases letters as they are typed or pasted, so brief codes reach mDrug in
        // upper case. The code buttons in onClick set their server results through the same filter
        // path.
        et_pinyin_brief_code.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        et_wubi_brief_code.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
    }

    /**
     * Fetches usage entries of the given type and republishes them as code|name strings in the
     * MedicalApplication static list chosen by mIsChinesePrescription. When the code is not Normal
     * or the content is empty, nothing is replaced.
     */
    private void initUsage(int type, final boolean mIsChinesePrescription) {
        GetDrugUsageList getDrugUsageList = new GetDrugUsageList(AddDrugActivity.this);
        // The loading dialog is shown in onStart and dismissed in both onFailure and onFinish, so
        // it closes on every outcome.
        getDrugUsageList.getDrugUsageList("", type, new RequestCallBack() {

            @Override
            public void onStart() {
                getLoadingDialog().show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                getLoadingDialog().dismiss();
            }

            @Override
            public void onFinish() {
                getLoadingDialog().dismiss();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue() && !StringUtils.isEmpty(responseData.getContent())) {
                    ArrayList<DrugUsage> usages = responseData.getContent(new TypeToken<ArrayList<DrugUsage>>() {
                    });
                    // Builds code + "|" + name for each usage. The next loop splits each entry
                    // with a limit of 2 and joins it again, so a name that itself contains '|'
                    // stays whole: "A1|oral|x" splits to "A1" and "oral|x".
                    String[] DrugUsages = new String[usages.size()];
                    for (int i = 0; i < usages.size(); i++) {
                        KLog.e("DrugUsages.index:" + i + "," + usages.get(i).getUsageCode() + "|" + usages.get(i).getUsageName());
                        DrugUsages[i] = usages.get(i).getUsageCode() + "|" + usages.get(i).getUsageName();
                    }
                    List<String> DrugDirectionMap = new ArrayList<String>();
                    for (int i = 0; i < DrugUsages.length; i++) {
                        String[] usageCodeAndName = DrugUsages[i].split("\\|", 2);
                        DrugDirectionMap.add(usageCodeAndName[0] + "|" + usageCodeAndName[1]);
                    }
                    // Only the static field is reassigned. Activities that copied the old list
                    // reference, as initTitleBar does, keep their copy.
                    if (mIsChinesePrescription) {
                        MedicalApplication.sChineseDrugDirectionMap = DrugDirectionMap;
                    } else {
                        MedicalApplication.sWesternDrugDirectionMap = DrugDirectionMap;
                    }

                }
            }
        });
    }

    @Override
    public void onRightClick(View v) {
        // Validates and copies the form into mDrug in a fixed order. The first missing or invalid
        // required value shows a toast and returns, and any fields copied before it stay set on
        // mDrug. The next attempt re-reads every field, so that partial state is overwritten.
        super.onRightClick(v);
        String str;
        String drugName = et_drug_name.getText().toString();
        if (StringUtils.isEmpty(drugName)) {
            Toast.makeText(this.getApplicationContext(), R.string.please_fill_drug_name, Toast.LENGTH_SHORT).show();
            return;
        } else {
            mDrug.setDrugName(drugName);
        }

        // The code field is stored as drugName2 without any check. An empty value is saved as
        // empty.
        String drugCode = et_drug_code.getText().toString();
        mDrug.setDrugName2(drugCode);

        // The category label is required. Its text is stored as DrugCategory and mapped back to a
        // type by comparing it with each category string resource. A label that matches none of
        // them leaves the previous TypeID in place.
        String category = tv_big_category.getText().toString();
        if (StringUtils.isEmpty(category)) {
            Toast.makeText(this.getApplicationContext(), R.string.please_choose_category, Toast.LENGTH_SHORT).show();
            return;
        } else {
            mDrug.setDrugCategory(category);
            if (category.equals(getResources().getString(R.string.western_medicine))) {
                mDrug.setTypeID(DrugTypeEnum.WesternDrug.getValue());
            } else if (category.equals(getResources().getString(R.string.chinese_patent_medicine))) {
                mDrug.setTypeID(DrugTypeEnum.ChinesePatentDrug.getValue());
            } else if (category.equals(getResources().getString(R.string.chinese_medicine))) {
                mDrug.setTypeID(DrugTypeEnum.ChineseDrug.getValue());
            } else if (category.equals(getResources().getString(R.string.consumable_item))) {
                mDrug.setTypeID(DrugTypeEnum.ConsumableItem.getValue());
            } else if (category.equals(getResources().getString(R.string.health_product))) {
                mDrug.setTypeID(DrugTypeEnum.HealthFood.getValue());
            } else if (category.equals(getResources().getString(R.string.inspection_item))) {
                mDrug.setTypeID(DrugTypeEnum.InspectionItem.getValue());
            }
        }

        // Chinese medicine skips the approval number, dosage form and small category. The approval
        // number and dosage form are cleared to empty strings instead of being validated. Every
        // other category requires the first two.
        if (!tv_big_category.getText().toString().equals(getResources().getString(R.string.chinese_medicine))) {
            // 中药无需填写批准文号或注册证号
            str = et_approval_number.getText().toString();
            if (StringUtils.isEmpty(str)) {
                Toast.makeText(this.getApplicationContext(), R.string.please_fill_approval_number, Toast.LENGTH_SHORT).show();
                return;
            } else {
                mDrug.setApprovalNo(str);
            }

            str = et_dosage_type.getText().toString();
            if (StringUtils.isEmpty(str)) {
                Toast.makeText(this.getApplicationContext(), R.string.please_fill_dosage_type, Toast.LENGTH_SHORT).show();
                return;
            } else {
                mDrug.setDosageForm(str);
            }

            // The small category is optional. A label not found in the array leaves typeIDSmall
            // unchanged.
            str = tv_small_category.getText().toString();
            if (!StringUtils.isEmpty(str)) {
                for (int i = 0; i < mWesternDrugSmallCategories.length; i++) {
                    if (str.equals(mWesternDrugSmallCategories[i])) {
                        mDrug.setTypeIDSmall(i);
                        break;
                    }
                }
            }
        } else
        {
            mDrug.setApprovalNo("");
            mDrug.setDosageForm("");
        }
        // Standard code and barcode are copied as typed, even when empty and even for Chinese
        // medicine, whose rows are hidden.
        str = et_standard_code.getText().toString();
        mDrug.setStandardCode(str);

        str = et_barcode.getText().toString();
        mDrug.setBarcode(str);

        // The generic and small unit names are required for every category. Both later feed the
        // inventory-limit unit choice and the specification text.
        str = et_generic_unit.getText().toString();
        if (StringUtils.isEmpty(str)) {
            Toast.makeText(this.getApplicationContext(), R.string.please_fill_generic_unit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            mDrug.setUnitGeneric(str);
        }

        str = et_small_unit.getText().toString();
        if (StringUtils.isEmpty(str)) {
            Toast.makeText(this.getApplicationContext(), R.string.please_fill_small_unit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            mDrug.setUnitSmall(str);
        }

        // An empty conversion is saved as 0. The inventory-limit multiplication below then stores
        // 0 whenever the generic unit is chosen.
        str = et_unit_convert.getText().toString();
        int unitConvert = 0;
        if (!StringUtils.isEmpty(str)) {
            unitConvert = Integer.valueOf(str);
        }
        mDrug.setUnitConvert(unitConvert);

        // The dosage must pass StringUtils.isNumeric. Otherwise the save stops with a toast, and
        // mDrug keeps the fields set so far.
        str = et_dosage.getText().toString();
        if (StringUtils.isNumeric(str)) {
            float dosage = Float.valueOf(str);
            mDrug.setDosage(dosage);
        } else {
            Toast.makeText(this.getApplicationContext(), R.string.please_fill_dosage, Toast.LENGTH_SHORT).show();
            return;
        }

        str = et_dosage_unit.getText().toString();
        if (StringUtils.isEmpty(str)) {
            Toast.makeText(this.getApplicationContext(), R.string.please_fill_dosage_unit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            mDrug.setDosageUnit(str);
        }

        // Single dosage is stored in dosage units. When the button shows the dosage unit, the
        // typed value is kept. Otherwise it counts small units and is multiplied by the dosage per
        // small unit: 2 tablets of 0.5 g stores 1.0. Text that is not numeric becomes 0.
        str = et_single_dosage.getText().toString();
        float singleDosage = 0f;
        if (StringUtils.isNumeric(str)) {
            singleDosage = Float.valueOf(str);
        }
        String dosageSingleUnit = btn_single_dosage_unit.getText().toString();
        if (dosageSingleUnit.equals(mDrug.getDosageUnit())) {
            mDrug.setDosageSingle(singleDosage);
        } else {
            mDrug.setDosageSingle((singleDosage * mDrug.getDosage()));
        }

        // Turns the displayed usage name back into its code, using the western list for western
        // and patent drugs and the Chinese list for Chinese medicine. Other types leave direction
        // null, which leads to the prompt below.
        String direction = null;
        str = tv_direction.getText().toString();
        switch (DrugTypeEnum.fromInt(mDrug.getTypeID())) {
            case ChinesePatentDrug:
            case WesternDrug:
                direction = ResourceUtils.getKeyByValue(mWesternDrugDirectionMap, str);
                break;
            case ChineseDrug:
                direction = ResourceUtils.getKeyByValue(mChineseDrugDirectionMap, str);
                break;
            case InspectionItem:
            case ConsumableItem:
            case HealthFood:
            default:
                break;
        }
        // For Chinese medicine, takeType is set only when a list entry's code equals the looked-up
        // code. For other categories the code is stored directly.
        if (!StringUtils.isEmpty(direction)) {
            if (tv_big_category.getText().toString().equals(getResources().getString(R.string.chinese_medicine))) {
                for (int i = 0; i < mChineseDrugDirectionMap.size(); i++) {
                    String takeType = mChineseDrugDirectionMap.get(i).split("\\|", 2)[0];
                    if (takeType.equals(direction)) {
                        mDrug.setTakeType(takeType);
                        break;
                    }
                }
            } else {
                mDrug.setTakeType(direction);
            }
        } else {
            Toast.makeText(this.getApplicationContext(), R.string.please_choose_direction, Toast.LENGTH_SHORT).show();
            return;
        }

        // The frequency label is converted back to its code through the same map initTitleBar used
        // to show it. An empty or unmatched label stops the save.
        str = tv_frequency.getText().toString();
        String frequency = ResourceUtils.getKeyByValue(mFrequencyMap, str);
        if (!StringUtils.isEmpty(frequency)) {
            mDrug.setFrequency(frequency);
        } else {
            Toast.makeText(this.getApplicationContext(), R.string.please_choose_frequency, Toast.LENGTH_SHORT).show();
            return;
        }

        // The specification is taken from the label that changeDrugSpecification maintains, not
        // from an input field.
        str = tv_specification.getText().toString();
        mDrug.setSpecification(str);

        str = et_pinyin_brief_code.getText().toString();
        mDrug.setPinyinCode(str);

        str = et_wubi_brief_code.getText().toString();
        mDrug.setWubiCode(str);

        // The limit is saved in small units. When the button text equals the generic unit, the
        // type is 1 and the value is multiplied: 10 with a conversion of 24 stores 240. Otherwise
        // the type is 2 and the value is stored as typed. If the generic and small units share the
        // same text, type 1 is chosen.
        str = et_inventory_limit.getText().toString();
        int inventoryLimit = 0;
        if (!StringUtils.isEmpty(str)) {
            inventoryLimit = Integer.valueOf(str);
        }
        if (btn_inventory_limit_unit.getText().toString().equals(mDrug.getUnitGeneric())) {
            mDrug.setAlertLimitUnitType(1);
            inventoryLimit *= mDrug.getUnitConvert();
        } else {
            mDrug.setAlertLimitUnitType(2);
        }
        mDrug.setAlertLimit(inventoryLimit);

        // A new drug is saved first, and saveDrug uploads any photo once the server has returned
        // an ID. An edited drug uploads the photo first with its existing photo IDs, and
        // saveDrugPhotoAction then saves the drug.
        if (isAddDrug) {
            saveDrug(mDrug);
        } else {
            if (mGetPhotoPop.getTempFile().exists()) {
                saveDrugPhotoAction(mGetPhotoPop.getTempFile(), mDrug.getDrugID(), mDrug.getPhotoID(), mDrug.getPhotoSID());
            } else {
                saveDrug(mDrug);
            }
        }
    }

    @Override
    public void setListener() {
        // All listeners here attach to views and the dialog created in findView and initView, so
        // both must have run before this method.
        iv_close.setOnClickListener(this);

        // When the generic unit changes, the inventory-limit button updates. If the small unit is
        // set and the generic unit is empty, it shows the small unit. If both are set, it is left
        // untouched. If the small unit is empty, it shows the generic unit, or is cleared and
        // hidden when both are empty.
        et_generic_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String unitSmall = et_small_unit.getText().toString();
                String unitGeneric = et_generic_unit.getText().toString();
                if (!StringUtils.isEmpty(unitSmall)) {
                    if (StringUtils.isEmpty(unitGeneric)) {
                        btn_inventory_limit_unit.setVisibility(View.VISIBLE);
                        btn_inventory_limit_unit.setText(unitSmall);
                    }
                } else {
                    if (StringUtils.isEmpty(unitGeneric)) {
                        btn_inventory_limit_unit.setText("");
                        btn_inventory_limit_unit.setVisibility(View.GONE);
                    } else {
                        btn_inventory_limit_unit.setVisibility(View.VISIBLE);
                        btn_inventory_limit_unit.setText(unitGeneric);
                    }
                }
                changeDrugSpecification();
            }
        });
        // When the small unit changes, the single-dosage button prefers the small unit and falls
        // back to the dosage unit. The inventory-limit button prefers the small unit and falls
        // back to the generic unit. Either button is hidden when both of its candidates are empty.
        et_small_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String unitSmall = et_small_unit.getText().toString();
                String unitGeneric = et_generic_unit.getText().toString();
                String unitDosage = et_dosage_unit.getText().toString();
                if (!StringUtils.isEmpty(unitSmall)) {
                    if (StringUtils.isEmpty(unitDosage)) {
                        btn_single_dosage_unit.setVisibility(View.VISIBLE);
                        btn_single_dosage_unit.setText(unitSmall);
                    }
                    if (StringUtils.isEmpty(unitGeneric)) {
                        btn_inventory_limit_unit.setVisibility(View.VISIBLE);
                        btn_inventory_limit_unit.setText(unitSmall);
                    }
                } else {
                    if (StringUtils.isEmpty(unitDosage)) {
                        btn_single_dosage_unit.setText("");
                        btn_single_dosage_unit.setVisibility(View.GONE);
                    } else {
                        btn_single_dosage_unit.setVisibility(View.VISIBLE);
                        btn_single_dosage_unit.setText(unitDosage);
                    }
                    if (StringUtils.isEmpty(unitGeneric)) {
                        btn_inventory_limit_unit.setText("");
                        btn_inventory_limit_unit.setVisibility(View.GONE);
                    } else {
                        btn_inventory_limit_unit.setVisibility(View.VISIBLE);
                        btn_inventory_limit_unit.setText(unitGeneric);
                    }
                }
                // Builds the single-dosage unit choices in the same order as the
                // btn_single_dosage_unit picker: small unit at index 0, dosage unit after it.
                ArrayList<String> singleDosageUnits = new ArrayList<>();
                if (!StringUtils.isEmpty(unitSmall)) {
                    singleDosageUnits.add(unitSmall);
                }
                if (!StringUtils.isEmpty(unitDosage)) {
                    singleDosageUnits.add(unitDosage);
                }
                if (singleDosageUnits.size() == 0) {
                    btn_single_dosage_unit.setVisibility(View.GONE);
                } else {
                    // Installs the choices on the shared wheel right away. Opening any picker in
                    // onClick installs that picker's own adapter before showing the dialog.
                    ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<>(getApplicationContext(),
                            singleDosageUnits.toArray(), wheelView);
                    wheelView.setViewAdapter(adapter);
                }
                changeDrugSpecification();
            }
        });
        // Runs in onTextChanged, where getText already holds the new text. The button shows the
        // small unit whenever one is set, and the dosage unit otherwise.
        et_dosage_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String unitSmall = et_small_unit.getText().toString();
                String unitDosage = et_dosage_unit.getText().toString();
                if (StringUtils.isEmpty(unitSmall)) {
                    btn_single_dosage_unit.setVisibility(View.VISIBLE);
                    btn_single_dosage_unit.setText(unitDosage);
                } else {
                    if (StringUtils.isEmpty(unitSmall)) {
                        btn_single_dosage_unit.setText("");
                        btn_single_dosage_unit.setVisibility(View.GONE);
                    } else {
                        btn_single_dosage_unit.setVisibility(View.VISIBLE);
                        btn_single_dosage_unit.setText(unitSmall);
                    }

                }
                ArrayList<String> singleDosageUnits = new ArrayList<String>();
                if (!StringUtils.isEmpty(unitSmall)) {
                    singleDosageUnits.add(unitSmall);
                }
                if (!StringUtils.isEmpty(unitDosage)) {
                    singleDosageUnits.add(unitDosage);
                }
                if (singleDosageUnits.size() == 0) {
                    btn_single_dosage_unit.setVisibility(View.GONE);
                } else {
                    ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<>(getApplicationContext(),
                            singleDosageUnits.toArray(), wheelView);
                    wheelView.setViewAdapter(adapter);
                }
                changeDrugSpecification();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_unit_convert.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeDrugSpecification();
            }
        });
        // On gaining focus, the text is passed through StringUtils.trimUnit. On losing focus, an
        // empty field becomes "0". Setting text fires the conversion watcher, which rebuilds the
        // specification.
        et_unit_convert.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String unitConvert = et_unit_convert.getText().toString();
                if (hasFocus) {
                    et_unit_convert.setText(StringUtils.trimUnit(unitConvert));
                } else {
                    if (StringUtils.isEmpty(unitConvert)) {
                        et_unit_convert.setText("0");
                    }
                }
            }
        });
        et_dosage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeDrugSpecification();
            }
        });
        // Same focus handling as the conversion field. The "0" written on losing focus passes
        // isNumeric, so onRightClick accepts it as a dosage of 0.
        et_dosage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String dosage = et_dosage.getText().toString();
                if (hasFocus) {
                    et_dosage.setText(StringUtils.trimUnit(dosage));
                } else {
                    if (StringUtils.isEmpty(dosage)) {
                        et_dosage.setText("0");
                    }
                }
            }
        });
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                AbstractWheelTextAdapter wheelViewAdapter = (AbstractWheelTextAdapter) wheel.getViewAdapter();
                String value = wheelViewAdapter.getItemText(wheel.getCurrentItem()).toString();
                switch (mWheelview_set_flag) {
                    case R.id.btn_single_dosage_unit:
                        btn_single_dosage_unit.setText(value);
                        break;
                    case R.id.btn_inventory_limit_unit:
                        btn_inventory_limit_unit.setText(value);
                        break;
                    case R.id.tv_direction:
                        tv_direction.setText(value);
                        break;
                    case R.id.tv_frequency:
                        tv_frequency.setText(value);
                        break;
                    // Changing the big category toggles the Chinese layout and clears the
                    // direction, because Chinese and western usages come from different lists and
                    // the old name may not exist in the new one.
                    case R.id.tv_big_category: {
                        tv_big_category.setText(value);

                        switchToChineseCategoryInterface(value.equals(getResources().getString(R.string.chinese_medicine)));
                        tv_direction.setText("");
                    }
                        break;
                    case R.id.tv_small_category:
                        tv_small_category.setText(value);
                        break;
                }
            }
        });
        dialog_wheelView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismiss, but only after the big-category picker with Chinese
                // medicine selected. It fills gram units, a conversion and dosage of 1, the first
                // Chinese usage name and the first frequency. Both the list and the map need at
                // least one entry. The watchers then rebuild the specification as "1.0g/g;1g/g".
                if (mWheelview_set_flag == R.id.tv_big_category && tv_big_category.getText().toString().equals(getResources()
                        .getString(R.string.chinese_medicine))) {
                    et_generic_unit.setText("g");
                    et_small_unit.setText("g");
                    et_unit_convert.setText("1");
                    et_dosage.setText("1");
                    et_dosage_unit.setText("g");
                    String takeType = mChineseDrugDirectionMap.get(0).split("\\|", 2)[1];
                    tv_direction.setText(takeType);
                    String frequency = mFrequencyMap.values().toArray()[0].toString();
                    tv_frequency.setText(frequency);
                }
            }
        });
    }

    private void switchToChineseCategoryInterface(boolean isChinesePrescription) {
        // Chinese medicine hides five western-only rows and adds a 15dp top margin to the
        // generic-unit row, changing its existing layout params in place. The other branch shows
        // the rows again and resets the margin to 0.
        if (isChinesePrescription) {
            llt_small_category.setVisibility(View.GONE);
            llt_dosage_type.setVisibility(View.GONE);
            llt_approval_number.setVisibility(View.GONE);
            llt_standard_code.setVisibility(View.GONE);
            llt_barcode.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llt_generic_unit.getLayoutParams();
            layoutParams.topMargin = PxUtil.dip2px(getApplicationContext(), 15);
        } else {
            llt_small_category.setVisibility(View.VISIBLE);
            llt_dosage_type.setVisibility(View.VISIBLE);
            llt_approval_number.setVisibility(View.VISIBLE);
            llt_standard_code.setVisibility(View.VISIBLE);
            llt_barcode.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llt_generic_unit.getLayoutParams();
            layoutParams.topMargin = PxUtil.dip2px(getApplicationContext(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The close icon only dismisses the dialog. The dismiss listener still runs, so
                // closing after picking Chinese medicine still applies its defaults.
                dialog_wheelView.dismiss();
                break;
            // Offers the small unit at index 0 and the generic unit after it. The generic unit is
            // preselected at index 1 only when a small unit exists. With no small unit, the
            // generic unit sits at index 0 and no preselection is made.
            case R.id.btn_inventory_limit_unit: {
                ArrayList<String> units = new ArrayList<>();
                String unitSmall = et_small_unit.getText().toString();
                String unitGeneric = et_generic_unit.getText().toString();
                if (!StringUtils.isEmpty(unitSmall)) {
                    units.add(unitSmall);
                }
                if (!StringUtils.isEmpty(unitGeneric)) {
                    units.add(unitGeneric);
                }
                ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<>(getApplicationContext(),
                        units.toArray(), wheelView);
                wheelView.setViewAdapter(adapter);
                String curUnit = btn_inventory_limit_unit.getText().toString();
                if (curUnit.equals(unitSmall)) {
                    wheelView.setCurrentItem(0);
                } else if (curUnit.equals(unitGeneric) && !StringUtils.isEmpty(unitSmall)) {
                    wheelView.setCurrentItem(1);
                }
                dialog_wheelView.show();
                // The flag is set right after show, within the same click, so it is in place
                // before any scroll can finish.
                mWheelview_set_flag = R.id.btn_inventory_limit_unit;
            }
            break;
            case R.id.iv_drug_image:
                // The photo menu toggles: a second tap on the image closes it instead of opening
                // it again.
                if (mGetPhotoPop.isShowing()) {
                    mGetPhotoPop.dismiss();
                } else {
                    mGetPhotoPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_pinyin_code: {
                String drugName = et_drug_name.getText().toString();
                // Both brief-code buttons need a drug name. The server's content replaces the
                // field only when the response code is Normal, and the progress indicator is
                // hidden on failure and on finish.
                if (StringUtils.isEmpty(drugName)) {
                    Toast.makeText(getApplicationContext(), R.string.please_fill_drug_name, Toast.LENGTH_SHORT).show();
                    return;
                }

                GetPinyinCode getPinyinCode = new GetPinyinCode(getApplicationContext());
                getPinyinCode.getPinyinCode(drugName, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            String code = responseData.getContent();
                            et_pinyin_brief_code.setText(code);
                        }
                    }
                });
            }
            break;
            case R.id.btn_wubi_code: {
                String drugName = et_drug_name.getText().toString();
                if (StringUtils.isEmpty(drugName)) {
                    Toast.makeText(getApplicationContext(), R.string.please_fill_drug_name, Toast.LENGTH_SHORT).show();
                    return;
                }

                GetWubiCode getWubiCode = new GetWubiCode(getApplicationContext());
                getWubiCode.getWubiCode(drugName, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            String code = responseData.getContent();
                            et_wubi_brief_code.setText(code);
                        }
                    }
                });
            }
            break;
            // Mirrors the inventory-unit picker, using the dosage unit in place of the generic
            // unit.
            case R.id.btn_single_dosage_unit: {
                ArrayList<String> units = new ArrayList<>();
                String unitSmall = et_small_unit.getText().toString();
                String unitBase = et_dosage_unit.getText().toString();
                if (!StringUtils.isEmpty(unitSmall)) {
                    units.add(unitSmall);
                }
                if (!StringUtils.isEmpty(unitBase)) {
                    units.add(unitBase);
                }
                ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<>(getApplicationContext(),
                        units.toArray(), wheelView);
                wheelView.setViewAdapter(adapter);
                String curUnit = btn_single_dosage_unit.getText().toString();
                if (curUnit.equals(unitSmall)) {
                    wheelView.setCurrentItem(0);
                } else if (curUnit.equals(unitBase) && !StringUtils.isEmpty(unitSmall)) {
                    wheelView.setCurrentItem(1);
                }
                dialog_wheelView.show();
                mWheelview_set_flag = R.id.btn_single_dosage_unit;
            }
            break;
            // With an empty label, the first small category is written immediately, so closing the
            // dialog without scrolling still leaves a value selected.
            case R.id.tv_small_category: {
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(this, mWesternDrugSmallCategories, wheelView);
                wheelView.setViewAdapter(adapter);
                String smallCategory = this.tv_small_category.getText().toString();
                if (!StringUtils.isEmpty(smallCategory)) {
                    for (int i = 0; i < mWesternDrugSmallCategories.length; i++) {
                        if (smallCategory.equals(mWesternDrugSmallCategories[i])) {
                            wheelView.setCurrentItem(i);
                            break;
                        }
                    }
                } else {
                    this.tv_small_category.setText(mWesternDrugSmallCategories[0]);
                }
                dialog_wheelView.show();
                mWheelview_set_flag = R.id.tv_small_category;
            }
            break;
            // The local String shadows the field of the same name, so the field is reached through
            // this. An empty label gets the first category right away.
            case R.id.tv_big_category: {
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(this, mDrugCategoryArray, wheelView);
                wheelView.setViewAdapter(adapter);
                String tv_big_category = this.tv_big_category.getText().toString();
                if (!StringUtils.isEmpty(tv_big_category)) {
                    for (int i = 0; i < mDrugCategoryArray.length; i++) {
                        if (tv_big_category.equals(mDrugCategoryArray[i])) {
                            wheelView.setCurrentItem(i);
                            break;
                        }
                    }
                } else {
                    this.tv_big_category.setText(mDrugCategoryArray[0]);
                }
                dialog_wheelView.show();
                mWheelview_set_flag = R.id.tv_big_category;
            }
            break;
            case R.id.tv_direction: {
                String[] DrugDirection;
                // Lists usage display names from the Chinese list when the big category reads
                // Chinese medicine, and from the western list otherwise. Each name is the part
                // after the first '|'.
                if (tv_big_category.getText().toString().equals(getResources().getString(R.string.chinese_medicine))) {
                    DrugDirection = new String[mChineseDrugDirectionMap.size()];
                    for (int i = 0; i < mChineseDrugDirectionMap.size(); i++) {
                        String usageCode = mChineseDrugDirectionMap.get(i).split("\\|", 2)[0];
                        DrugDirection[i]
                                = mChineseDrugDirectionMap.get(i).split("\\|", 2)[1];
                    }
                } else {
                    DrugDirection = new String[mWesternDrugDirectionMap.size()];
                    for (int i = 0; i < mWesternDrugDirectionMap.size(); i++) {
                        String usageCode = mWesternDrugDirectionMap.get(i).split("\\|", 2)[0];
                        DrugDirection[i]
                                = mWesternDrugDirectionMap.get(i).split("\\|", 2)[1];
                    }
                }
                ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(this,
                        DrugDirection, wheelView);
                wheelView.setViewAdapter(adapter);
                String DirectionText = tv_direction.getText().toString();
                // The current name selects its wheel position. An empty label takes the first
                // usage name, which requires the chosen list to hold at least one entry.
                if (!StringUtils.isEmpty(DirectionText)) {
                    for (int i = 0; i < DrugDirection.length; i++) {
                        if (DirectionText.equals(DrugDirection[i])) {
                            wheelView.setCurrentItem(i);
                            break;
                        }
                    }
                } else {
                    String direction = DrugDirection[0];
                    tv_direction.setText(direction);
                }
                dialog_wheelView.show();
                mWheelview_set_flag = R.id.tv_direction;

            }
            break;
            case R.id.tv_frequency: {
                // Frequency names are listed in the map's insertion order.
                // ResourceUtils.getKeyIndex returns the position of the code, and -1 means no
                // preselection.
                Object[] frequencyArr = mFrequencyMap.values().toArray();
                ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<>(this,
                        frequencyArr, wheelView);
                wheelView.setViewAdapter(adapter);
                // This local String holds the label text read before any default is written. The
                // code and position lookups below use that earlier text, not a default written
                // just above.
                String tv_frequency = this.tv_frequency.getText().toString();
                if (StringUtils.isEmpty(tv_frequency)) {
                    String frequency = frequencyArr[0].toString();
                    this.tv_frequency.setText(frequency);
                }
                String frequencyCode = ResourceUtils.getKeyByValue(mFrequencyMap, tv_frequency);
                int position = ResourceUtils.getKeyIndex(mFrequencyMap, frequencyCode);
                if (position != -1) {
                    wheelView.setCurrentItem(position);
                }
                dialog_wheelView.show();
                mWheelview_set_flag = R.id.tv_frequency;
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1: the returned data URI is stored on the photo menu and passed to
        // cropImageUri. A null result does nothing.
        if (requestCode == 1) {
            if (data != null) {
                Uri uri = data.getData();
                mGetPhotoPop.setImageUri(uri);
                mGetPhotoPop.cropImageUri(mGetPhotoPop.getImageUri());
            }
        } else if (requestCode == 2) {
            // Request code 2 reads the file behind the menu's stored image URI. A nonzero EXIF
            // rotation makes a rotated copy, which is inserted into MediaStore and cropped from
            // its new URI. An unrotated image is cropped in place. A missing file does nothing.
            File imageFile = new File(mGetPhotoPop.getRealFilePath(this, mGetPhotoPop.getImageUri()));
            if (imageFile.exists()) {
                int degree = ToolPicture.readPictureDegree(Tools.getPathFromUri(this, mGetPhotoPop.getImageUri()));
                Log.i("HQL", "orientation : " + degree);
                if (Math.abs(degree) > 0) {
                    Bitmap bitmap = ToolPicture.getBitmapFromUri(mGetPhotoPop.getImageUri(), this);
                    bitmap = ToolPicture.rotaingBitmap(degree, bitmap);

                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                    mGetPhotoPop.cropImageUri(Uri.parse(path));
                } else {
                    mGetPhotoPop.cropImageUri(mGetPhotoPop.getImageUri());
                }
            }
        } else if (requestCode == 3) {
            // Request code 3 shows the bitmap from the "data" extra in the drug image view.
            if (data != null) {
                Bitmap bitmap = data.getParcelableExtra("data");
                iv_drug_image.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Uploads the photo file with the drug's current photo IDs. On success it stores the two
     * returned IDs on mDrug and then saves the drug. On failure it still saves the drug with the
     * IDs it already had.
     */
    private void saveDrugPhotoAction(File photoFile, final int drugID, int photoID, int photoSID) {
        SavePhotoForClinic savePhotoForClinic = new SavePhotoForClinic(getApplicationContext());
        savePhotoForClinic.savePhotoForClinic(photoFile, 0, photoID, photoSID, new RequestCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    String responseObj = responseData.getContent();
                    // The content is expected as two integers joined by a comma. The first becomes
                    // PhotoID and the second PhotoSID.
                    String[] photoIDs = responseObj.split(",");
                    mDrug.setPhotoID(Integer.valueOf(photoIDs[0]));
                    mDrug.setPhotoSID(Integer.valueOf(photoIDs[1]));
                    saveDrug(mDrug);
                }
            }

            @Override
            public void onFinish() {
                // Deleting the temp file after the upload means a later saveDrug or onRightClick
                // finds no file, so the same photo is not uploaded again.
                mGetPhotoPop.getTempFile().delete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                saveDrug(mDrug);
            }
        });
    }

    /**
     * Sends the drug and handles the server's reply. Only a Normal code moves on. AppCustom0 shows
     * the server's message, and any other code just ends the progress indicator.
     */
    private void saveDrug(final Drug drug) {
        SaveDrug saveDrug = new SaveDrug(getApplicationContext());
        saveDrug.saveDrug(drug, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The content is parsed as the saved drug's integer ID, for edits as well as
                    // for new drugs.
                    int drugID = Integer.valueOf(responseData.getContent());
                    // A new drug keeps its assigned ID. If a photo is waiting, it is uploaded and
                    // saveDrugPhotoAction calls saveDrug again. That second pass finds the temp
                    // file gone and takes the result branch.
                    if (isAddDrug) {
                        mDrug.setDrugID(drugID);
                        if (mGetPhotoPop.getTempFile().exists()) {
                            saveDrugPhotoAction(mGetPhotoPop.getTempFile(), drugID, 0, 0);
                        } else {
                            setResult(RESULT_OK);
                            // Launched with from_warehousing_activity set, the screen returns
                            // RESULT_OK and closes. Otherwise it fetches the saved drug and opens
                            // the warehousing screen.
                            if (!getIntent().getBooleanExtra("from_warehousing_activity", false)) {
                                jumpToWarehousingActivity(drugID);
                            } else {
                                finish();
                            }
                        }
                    } else {
                        setResult(RESULT_OK);
                        if (!getIntent().getBooleanExtra("from_warehousing_activity", false)) {
                            jumpToWarehousingActivity(drugID);
                        } else {
                            finish();
                        }
                    }
                } else if (responseData.getCode() == ResponseCode.AppCustom0.getValue()) {
                    Toast.makeText(getApplicationContext(), responseData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }
        });

    }

    /**
     * Loads the saved drug by ID and opens WareHousingActivity with it and a new Inventory. This
     * screen closes only when that response code is Normal. The progress indicator shown by
     * saveDrug is hidden here, on failure or on finish.
     */
    private void jumpToWarehousingActivity(final int drugID) {
        GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplicationContext());
        getDrugInfoByID.getDrugInfoByID(drugID, new RequestCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    Drug d = responseData.getContent(Drug.class);

                    // The new Inventory copies the clinic, drug, price, sale-unit, conversion and
                    // small-unit values from the drug the server returned, not from mDrug.
                    Inventory inventory = new Inventory();
                    inventory.setClinicID(d.getClinicID());
                    inventory.setDrugID(d.getDrugID());
                    inventory.setOVPrice(d.getOVPrice());
                    inventory.setOVUnitType(d.getOVUnitType());
                    inventory.setSalePrice(d.getSalePrice());
                    inventory.setSaleUnitType(d.getSaleUnitType());
                    inventory.setUnitConvert(d.getUnitConvert());
                    inventory.setUnitSmall(d.getUnitSmall());

                    Intent intent = new Intent(AddDrugActivity.this, WareHousingActivity.class);
                    intent.putExtra("warehousing_drug_detail", d);
                    intent.putExtra("warehousing_inventory", inventory);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /** 西药规格变化时改动的地方 */
    private void changeDrugSpecification() {
        // Called by the generic-unit, small-unit, dosage-unit, conversion and dosage watchers. It
        // only updates the tv_specification label, and onRightClick copies that label into the
        // drug.
        String unitGeneric = et_generic_unit.getText().toString();
        String unitSmall = et_small_unit.getText().toString();
        String unitDosage = et_dosage_unit.getText().toString();
        if (!StringUtils.isEmpty(unitGeneric) && !StringUtils.isEmpty(unitSmall) && !StringUtils.isEmpty(unitDosage)) {
            // The specification is only rebuilt when all three unit fields are filled. An empty
            // dosage (or a lone ".") or conversion counts as 0. Float concatenation always adds a decimal, e.g.
            // dosage "1", unit "g", small "tab", convert 24, generic "box" gives
            // "1.0g/tab;24tab/box".
            float baseDosage
                    = !StringUtils.isNumeric(et_dosage.getText().toString()) ?
                    0f
                    : Float.valueOf(et_dosage.getText().toString());
            String specification = baseDosage + unitDosage + "/" + unitSmall;
            int unitConvert
                    = StringUtils.isEmpty(et_unit_convert.getText().toString()) ?
                    0
                    : Integer.valueOf(et_unit_convert.getText().toString());
            specification += ";" + unitConvert + unitSmall
                    + "/" + unitGeneric;
            tv_specification.setText(specification);
        }
    }
}
