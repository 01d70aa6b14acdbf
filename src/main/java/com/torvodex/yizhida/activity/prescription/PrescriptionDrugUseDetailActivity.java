/*
 * Edits one prescription line (western, Chinese herbal or consumable) for the current visit and
 * writes it back into MedicalApplication's shared maps, keyed by drug ID followed by group number.
 * init fills the form from the intent's DrugUse and Drug detail, and listeners attached afterwards
 * recompute quantity, sale unit, price and take type as fields change. Saving copies take type and
 * days to the rest of the group and keeps take-type-bound charge items, consumables and visit fees
 * matched to per-group use counts, with mPreviousGroupMaxFrequencyAndTakeType holding the counts
 * already charged. save posts EventBus events and finishes; save2 uploads through saveNext,
 * saveDrugUseForOVRequest, then saveChargeItemForOVRequest.
 */
package com.torvodex.yizhida.activity.prescription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.donkingliang.labels.LabelsView;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.ChargeHelper;
import com.torvodex.yizhida.activity.appointment.CustomBubbleAttachPopup;
import com.torvodex.yizhida.activity.inventory_batch.PointLengthFilter;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChargeItem;
import com.torvodex.yizhida.api.server.clinic.GetDrugUsageList;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.api.server.clinic.SaveChargeItemForOV;
import com.torvodex.yizhida.api.server.clinic.SaveDrugUseForOV;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUsage;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.VIPInfo;
import com.torvodex.yizhida.databinding.ActivityPrescriptionDrugUseDetailBinding;
import com.torvodex.yizhida.dialog.LoadingDialog;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.eventbus.AddDrugEvent;
import com.torvodex.yizhida.eventbus.DrugTakeGroupEvent;
import com.torvodex.yizhida.eventbus.DrugUseChangeEvent;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DecimalDigitsInputFilter;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.DrugCalcUtil;
import com.torvodex.yizhida.util.FloatOperationUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.KeyboardStatusDetector;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.util.VipFeeHelper;
import com.socks.library.KLog;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

//处方药品使用详情
public class PrescriptionDrugUseDetailActivity extends Activity implements View.OnClickListener {
    private final static String TAG = "PresDrugDetail";
    private TextView tv_title, tv_top_right;
    private TextView tv_single_dosage, tv_amount_unit, tv_direction, tv_frequency, tv_comment;
    private EditText et_single_dosage, et_days, et_amount, et_comment;
    private EditText et_single_price;  //金额、价格
    private TextView tvSpecification, tvCompany;
    private LinearLayout llt_amount, llt_single_dosage, ll_direction, llt_acount_unit, llt_frequency, llt_days, llt_comment;
    private RelativeLayout rltGroup;
    private LabelsView mLabels;
    private ActivityPrescriptionDrugUseDetailBinding binding;
    /**
     * One bottom-anchored dialog holding a single wheel, reused for sale unit, direction,
     * frequency and group type; mWheelview1_set_flag records which field the wheel is editing when
     * scrolling stops.
     */
    private Dialog dialog_wheelView;

    //药品类型
    private DrugTypeEnum mDrugType;
    // 药品MAP
    private LinkedHashMap<String, DrugUse> mDrugUseMap;
    //已添加的药品Map
    private LinkedHashMap<String, DrugUse> mAlreadyAddedDrugUseMap;
    //中药使用方法
    private List<String> mChineseDrugDirectionMap;
    // 西医嘱数组
    private String[] mWesternDrugDirectionArray;
    // 西医嘱Map
    private List<String> mWesternDrugDirectionMap;
    //西医嘱
    private String[] mStringTips;
    // 一日次数 的 系数 map
    private LinkedHashMap<String, String> mFrequencyMap;
    // 一日次数 的 系数
    private float mFrequencyFactor;
    //单剂量
    private float mSingleDosage;
    //当前药品
    private DrugUse mNewDrugUse;
    //原来的药品
    private DrugUse mOldDrugUse;

    /**
     * Read from the IS_SINGLE_EDIT extra; when true the save buttons run save2, which applies
     * charges here and uploads, instead of save, which posts events and leaves that work to the
     * receiver.
     */
    private boolean isSingleEdit;
    /**
     * Index of the checked child of rgGroup. It becomes the line's group number on save and the
     * suffix of its map key, so group numbers and button positions must match.
     */
    private int mNewGroup;     //新加或者编辑后药品的组
    /**
     * Holds a view id (amount unit, direction, frequency or type row) set when the wheel dialog
     * opens; onScrollingFinished switches on it to know which value the chosen text belongs to.
     */
    private int mWheelview1_set_flag;
    /**
     * Catalogue detail of the drug from the prescription_drug_detail extra; supplies units,
     * Dosage, UnitConvert and OVPrice for unit switches, quantity and sale price.
     */
    private Drug mDrugDetail;
    //是否中药处方
    private boolean mIsChinesePrescription;
    /**
     * Wheel choices for the sale unit, in the order generic unit then small unit; onClick selects
     * item 0 for SaleUnitType 1 and item 1 otherwise, so the order must not change.
     */
    private String[] mAmountUnitArray;

    /**
     * Group type choices from the custom_western_types array; showTypeDialog feeds them to the
     * wheel and the chosen text is kept in groupType until save.
     */
    private String[] types;// 用药类型
    private ImageView ivSave, ivDown;

    private LoadingDialog mLoadingDialog;

    /**
     * Creates the dialog on first use and reuses it, so initUsage, the fee template request and
     * the save requests all show and dismiss the same instance.
     */
    protected LoadingDialog getLoadingDialog() {
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(this);
        }
        return mLoadingDialog;
    }

    /**
     * Set by init from the from_prescription_list extra. When true the keyboard is not raised, a
     * group change removes the old map key, and Chinese saves skip the change event.
     */
    private boolean fromPrescriptionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before findViewById and init run; setListener is called after init
        // so the values init writes into the fields do not fire the watchers and overwrite the
        // stored quantity.
        super.onCreate(savedInstanceState);
        binding = ActivityPrescriptionDrugUseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // rbSameGroup is a TextView whose selected state acts as the same-group toggle; starting
        // selected means a save copies the days to the other western or patent drugs of the group
        // unless the user switches it off.
        binding.rbSameGroup.setSelected(true);
        DisplayUtils.setStatusBarColor(this, R.color.colorMain);
        // 申请竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // IS_SINGLE_EDIT picks the save path and key_drug_type picks which shared map and
        // direction list init uses; init switches on mDrugType, so this extra must be present.
        isSingleEdit = getIntent().getBooleanExtra("IS_SINGLE_EDIT", false);
        mDrugType = (DrugTypeEnum) getIntent().getSerializableExtra("key_drug_type");
        types = getResources().getStringArray(R.array.custom_western_types);

        findViewById();
        init();
        // A line opened from the prescription list keeps the keyboard down; otherwise the dosage
        // field takes focus so the user can type at once.
        if (!fromPrescriptionList) {
            showKeyboard();
        }

        setListener();
        isFirst = false;

    }

    /**
     * Plain TextView used as a toggle through setSelected rather than a real radio button; onClick
     * flips it and the save paths read isSelected.
     */
    TextView rbSameGroup;
    View iKeyboardTouchBar;

    ImageView iv_back, iv_close;
    RadioGroup rgGroup, rgSingleDosage, rgAmountUnit;
    RadioButton rbSingle0, rbSingle1, rbAmount0, rbAmount1;

    private WheelView wheelView1;

    /**
     * Looks up the views, wires the save and keyboard buttons, sets the price input rules and
     * builds the wheel dialog, whose close button and wheel are found inside the dialog's own
     * layout.
     */
    private void findViewById() {
        rbSameGroup = findViewById(R.id.rbSameGroup);
        iKeyboardTouchBar = findViewById(R.id.i_keyboard_touch_bar);

        ivSave = findViewById(R.id.iv_save);
        ivDown = findViewById(R.id.iv_down);
        ivSave.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        iv_back = findViewById(R.id.iv_back);

        rgGroup = findViewById(R.id.rgGroup);

        rgSingleDosage = findViewById(R.id.rgSingleDosage);
        rgAmountUnit = findViewById(R.id.rgAmountUnit);

        rbSingle0 = findViewById(R.id.rbSingle0);
        rbSingle1 = findViewById(R.id.rbSingle1);
        rbAmount0 = findViewById(R.id.rbAmount0);
        rbAmount1 = findViewById(R.id.rbAmount1);

        tvSpecification = findViewById(R.id.tvSpecification);
        tvCompany = findViewById(R.id.tvCompany);

        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_amount_unit = findViewById(R.id.tv_amount_unit);
        tv_single_dosage = findViewById(R.id.tv_single_dosage);
        tv_direction = findViewById(R.id.tv_direction);
        tv_frequency = findViewById(R.id.tv_frequency);
        tv_comment = findViewById(R.id.tv_comment);
        et_amount = findViewById(R.id.et_amount);

        et_single_price = findViewById(R.id.et_single_price);
        // The price field is filtered by PointLengthFilter with argument 2; the save paths later
        // strip the yuan suffix and convert the text to cents.
        et_single_price.setFilters(new InputFilter[]{new PointLengthFilter(2)});

        // For clinics flagged notModifyPrice the price field is read-only, so the saved price is
        // whatever init or the unit listeners put in it.
        if (MedicalApplication.sInstance.getClinic().notModifyPrice()) {
            et_single_price.setEnabled(false);
        }

        et_single_dosage = findViewById(R.id.et_single_dosage);
        et_days = findViewById(R.id.et_days);
        et_comment = findViewById(R.id.et_comment);
        // Watches layout changes to show the keyboard touch bar while the soft keyboard is up;
        // onDestroy removes this listener from the same tree observer.
        et_comment.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        llt_single_dosage = findViewById(R.id.llt_single_dosage);
        llt_amount = findViewById(R.id.llt_amount);
        llt_acount_unit = findViewById(R.id.llt_acount_unit);
        ll_direction = findViewById(R.id.ll_direction);
        llt_frequency = findViewById(R.id.llt_frequency);
        llt_days = findViewById(R.id.llt_days);
        llt_comment = findViewById(R.id.llt_comment);
        rltGroup = findViewById(R.id.rltGroup);

        mLabels = findViewById(R.id.labels);

        // The dialog spans the screen width, wraps its height and is pinned to the bottom with the
        // action sheet animation.
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);

        Window window = dialog_wheelView.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView1 = dialog_wheelView.findViewById(R.id.wheelview1);

    }

    /**
     * Registered in setListener and unregistered in onDestroy; it reports keyboard visibility to
     * the listener below.
     */
    KeyboardStatusDetector keyboardStatusDetector;

    private void setListener() {
        keyboardStatusDetector = new KeyboardStatusDetector();
        keyboardStatusDetector.registerActivity(this);
        // When the keyboard hides, the focused field loses focus, which runs the focus listeners:
        // the dosage field commits mSingleDosage and the price field gets its yuan suffix back.
        keyboardStatusDetector.setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                if (!keyboardVisible) {
                    if (getCurrentFocus() != null) getCurrentFocus().clearFocus();
                }
            }
        });
        binding.llType.setOnClickListener(this);
        binding.tvType.setOnClickListener(this);
        binding.tvDrugName.setOnClickListener(this);
        rbSameGroup.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_top_right.setOnClickListener(this);
        tv_amount_unit.setOnClickListener(this);
        tv_direction.setOnClickListener(this);
        tv_frequency.setOnClickListener(this);
        // Selecting a label replaces the whole remark with the label's tag plus a space and puts
        // the cursor before that space, so at most one tag is kept; deselecting clears the remark
        // entirely.
        mLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                KLog.e("isSelect:" + isSelect);
                LabelsBean bean = (LabelsBean) data;
                String temp = et_comment.getText().toString();
                String tag = bean.getTag() + " ";
                bean.setSelected(isSelect);
                if (isSelect) {
                    et_comment.setText(tag);
                    et_comment.setSelection(tag.length() - 1);
                } else {
                    et_comment.setText("");
                }

            }
        });

        // The group number is the position of the checked button inside rgGroup, found through the
        // checked id; the first button gives group 0.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                View view = rgGroup.findViewById(id);
                mNewGroup = rgGroup.indexOfChild(view);
            }
        });

        // Switches the single dose between the dosage unit (index 0) and the small unit (index 1).
        // lastIndex is updated only after the conversion because switchTakeUnit compares against
        // the previous index.
        rgSingleDosage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbSingle0:
                        // Chinese herbs convert the typed amount and redisplay the price per the
                        // chosen unit through switchTakeUnit and calPrice.
                        if (mIsChinesePrescription) {
                            switchTakeUnit(0);
                            calPrice(0);
                        } else {
                            // Small units to dosage units multiply by Dosage: 2 small units with
                            // Dosage 0.25 become 0.5. setText fires the dosage watcher, which
                            // stores the take again and recomputes the quantity.
                            float take = mNewDrugUse.getTake() * mDrugDetail.getDosage();
                            et_single_dosage.setText(String.valueOf(take));
                        }
                        mNewDrugUse.setTakeUnit(mDrugDetail.getDosageUnit());
                        lastIndex = 0;
                        break;
                    case R.id.rbSingle1:
                        if (mIsChinesePrescription) {
                            switchTakeUnit(1);
                            calPrice(1);
                        } else {
                            // Dosage units back to small units divide by Dosage: 0.5 with Dosage
                            // 0.25 becomes 2.0.
                            float take = mNewDrugUse.getTake() / mDrugDetail.getDosage();
                            et_single_dosage.setText(String.valueOf(take));
                        }
                        mNewDrugUse.setTakeUnit(mDrugDetail.getUnitSmall());
                        lastIndex = 1;
                        break;
                    default:
                        break;
                }
            }
        });
        // Choosing a sale unit sets SaleUnitType (2 for small, 1 for generic), rebuilds the sale
        // price from OVPrice, then recomputes the quantity, which calculateAmount divides by
        // UnitConvert for type 1.
        rgAmountUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String saleUnit = null;
                switch (checkedId) {
                    case R.id.rbAmount0:
                        saleUnit = mDrugDetail.getUnitSmall();
                        mNewDrugUse.setSaleUnitType(2);
                        break;
                    case R.id.rbAmount1:
                        saleUnit = mDrugDetail.getUnitGeneric();
                        mNewDrugUse.setSaleUnitType(1);
                        break;
                    default:
                        break;
                }
                mNewDrugUse.setSaleUnit(saleUnit);
                tv_amount_unit.setText(saleUnit);

                //调整价格
                float newPrice = mDrugDetail.getOVPrice();
                // When OVUnitType is 2 the catalogue price is scaled up by UnitConvert before
                // either unit's price is derived.
                if (mDrugDetail.getOVUnitType() == 2) {
                    newPrice *= mDrugDetail.getUnitConvert();//通用名价格需要乘
                }
                // SaleUnitType 1 is the generic unit, 2 the small unit. The small-unit price is
                // rounded to whole cents: 1000 fen over UnitConvert 3 is 3.33 yuan, stored as 333.
                if (mNewDrugUse.getSaleUnitType() == 1) {
                    // The generic-unit price is the float truncated to whole cents by the int
                    // cast, with no rounding.
                    mNewDrugUse.setSalePrice((int) newPrice);//通用名价格
                } else {
                    BigDecimal decimal = BigDecimal.valueOf(newPrice / mDrugDetail.getUnitConvert() / 100).setScale(2, RoundingMode.HALF_UP);
                    mNewDrugUse.setSalePrice(Math.round(decimal.floatValue() * 100));//最小单位价格
                }
                // SalePrice is in cents; 1250 is shown as 12.5 with the yuan suffix from
                // StringUtils.
                et_single_price.setText(StringUtils.addYuanUnit(String.valueOf(mNewDrugUse.getSalePrice() / 100f)));
                et_amount.setText(calculateAmount());
            }
        });

        // Selections apply when the wheel stops scrolling, not when the dialog closes; iv_close
        // only dismisses, so the last settled item is already stored by then.
        wheelView1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Reads the display text of the settled item; each case below maps that text back
                // to a code or unit.
                String currentText = ((AbstractWheelTextAdapter) wheel.getViewAdapter()).getItemText(wheel.getCurrentItem()).toString();
                switch (mWheelview1_set_flag) {
                    // The unit text is matched against the generic and small unit names to set
                    // SaleUnitType; the price then comes from getSalePriceBySaleUnitType, which
                    // rounds half up, unlike the truncating radio listener.
                    case R.id.tv_amount_unit:
                        if (currentText.equals(mDrugDetail.getUnitGeneric())) {
                            mNewDrugUse.setSaleUnitType(1);
                        } else if (currentText.equals(mDrugDetail.getUnitSmall())) {
                            mNewDrugUse.setSaleUnitType(2);
                        }
                        mNewDrugUse.setSaleUnit(currentText);
                        tv_amount_unit.setText(currentText);
                        mNewDrugUse.setSalePrice(getSalePriceBySaleUnitType(mNewDrugUse.getSaleUnitType()));
                        et_single_price.setText(StringUtils.addYuanUnit(String.valueOf(mNewDrugUse.getSalePrice() / 100f)));
                        et_amount.setText(calculateAmount());
                        break;
                    // Direction names are mapped back to their code through the list loaded by
                    // initUsage, which stores entries as code|name; the code is saved as TakeType
                    // and the name as TakeTypeName.
                    case R.id.tv_direction:
                        String takeType;//正式使用的key
                        if (mIsChinesePrescription) {
                            //根据名字查询用法
                            takeType = ResourceUtils.getKeyByValue(mChineseDrugDirectionMap, currentText);
                        } else {
                            // Western and patent drugs also rebuild the advice labels for the new
                            // direction through refreshTips.
                            takeType = ResourceUtils.getKeyByValue(mWesternDrugDirectionMap, currentText);
                            //刷新西药医嘱Tips
                            refreshTips(takeType);
                        }

                        mNewDrugUse.setTakeType(takeType);
                        mNewDrugUse.setTakeTypeName(currentText);
                        tv_direction.setText(currentText);

                        break;
                    // mFrequencyMap maps frequency codes to display text; the code found for the
                    // chosen text gives the daily factor that calculateAmount multiplies by the
                    // days.
                    case R.id.tv_frequency:
                        String frequency = ResourceUtils.getKeyByValue(mFrequencyMap, currentText);

                        mFrequencyFactor = DrugCalcUtil.getFrequencyFactorByFrequency(frequency);

                        mNewDrugUse.setFrequency(frequency);
                        tv_frequency.setText(currentText);

                        et_amount.setText(calculateAmount());
                        break;
                    // Only the field and label change here; groupType is copied onto the DrugUse
                    // when either save path runs.
                    case R.id.llType:
                        groupType = currentText;
                        binding.tvType.setText(currentText);
                        break;
                }
            }
        });


        // Focus selects the whole dose for overwriting. Losing focus stores the parsed dose in
        // mSingleDosage, with empty text, a lone point or unparseable text all giving 0.
        et_single_dosage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                String singleAmountStr = et_single_dosage.getText().toString();
                KLog.e("hasFocus:" + isFocus);
                if (isFocus) {
                    et_single_dosage.selectAll();
                } else {
                    if (!StringUtils.isEmpty(singleAmountStr) && !".".equals(singleAmountStr)) {
                        try {
                            mSingleDosage = Float.valueOf(singleAmountStr);
                        } catch (NumberFormatException e) {
                            mSingleDosage = 0f;
                        }
                    } else {
                        mSingleDosage = 0f;
                    }
                }
            }
        });

        //接收EditText文本变化事件
        et_single_dosage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The unit suffix is trimmed first; any text that is not numeric counts as a zero
                // take. Every edit stores the take and rewrites the quantity field, so a
                // hand-typed quantity is replaced whenever the dose changes.
                String singleAmountStr = StringUtils.trimUnit(et_single_dosage.getText().toString());
                float singleAmount = 0;
                if (StringUtils.isNumeric(singleAmountStr)) {
                    singleAmount = Float.valueOf(singleAmountStr);
                }
                mNewDrugUse.setTake(singleAmount);
                et_amount.setText(calculateAmount());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clinics that allow fractional quantities accept decimals through
        // DecimalDigitsInputFilter with 2, except for consumables; otherwise only the digits 0 to
        // 9 are accepted.
        if (MedicalApplication.sInstance.getClinic().isOfficeQuanNeedFloat() && (mDrugType != DrugTypeEnum.ConsumableItem)) {
            et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        } else {
            et_amount.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }

        // The lambda reads the days field through the binding and selects its text when it gains
        // focus.
        et_days.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) binding.etDays.selectAll();
        });
        // A view keeps one focus listener, so this select-all listener is replaced by the one
        // registered further down for the same field.
        et_single_price.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) et_single_price.selectAll();
        });
        // Days are taken only while the days field has focus, so text set by code leaves the
        // quantity alone. Empty or unparseable input stores 0 days, which gives a zero quantity
        // that save refuses for non-Chinese lines.
        et_days.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_days.isFocused()) {
                    if (StringUtils.isEmpty(s.toString()))
                        mNewDrugUse.setDays(0);
                    else {
                        try {
                            mNewDrugUse.setDays(Integer.valueOf(s.toString()));
                        } catch (NumberFormatException e) {
                            mNewDrugUse.setDays(0);
                        }
                    }
                    et_amount.setText(calculateAmount());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Replaces the earlier price focus listener: on focus the yuan suffix is stripped and the
        // text selected, and on blur the suffix is added back to whatever was typed.
        et_single_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String amoutPrice = et_single_price.getText().toString();
                if (hasFocus) {
                    et_single_price.setText(StringUtils.trimUnit(amoutPrice));
                    et_single_price.selectAll();
                } else {
                    et_single_price.setText(StringUtils.addYuanUnit(amoutPrice));
                }
            }
        });


        // The keyboard's done button clears focus on these fields, which runs their focus
        // listeners and commits the typed values.
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_single_dosage);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_amount);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_days);
    }

    /**
     * Focusing the dosage field is what brings the keyboard up when the screen opens for a new
     * line.
     */
    private void showKeyboard() {
        // 弹起键盘
        et_single_dosage.requestFocus();
    }

    /**
     * 刷新西药医嘱
     *
     * @param direction
     */
    private void refreshTips(String direction) {
        // 刷新医嘱
        for (String tmp : mWesternDrugDirectionArray) {
            // Chinese prescriptions always use this fixed set of tips, whatever the direction,
            // once the loop runs over at least one entry.
            if (mIsChinesePrescription) {
                mStringTips = new String[]{"吞服", "碾碎", "先煎", "包煎", "后下", "生吃", "烊化", "冲服", "袋包煎"};
            } else if (tmp.contains(direction)) {
                // Split with limit 2 so that any further full-width colons stay inside the tip
                // text.
                String suggest = tmp.split("：", 2)[1];
                mStringTips = suggest.split("、");
                break;
            }
        }
        //服用方式
        labelsBeanList = new ArrayList<>();
        String comment = et_comment.getText().toString();

        for (int i = 0; i < mStringTips.length; i++) {
            // 多加一个顿号,避免如"吞服"、"吞服1"造成的冲突
            boolean isSelect = comment.contains(mStringTips[i] + "、");
            if (isSelect) {
                labelsBeanList.add(new LabelsBean(mStringTips[i], true));
            } else {
                labelsBeanList.add(new LabelsBean(mStringTips[i], false));
            }

        }

        // LabelsView shows each bean's tag as the label text, and the select listener in
        // setListener receives the bean back as its data.
        mLabels.setLabels(labelsBeanList, new LabelsView.LabelTextProvider<LabelsBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelsBean data) {
                return data.getTag();
            }
        });
    }

    /**
     * Backing list of the advice labels; refreshTips replaces it and the label listener flips each
     * bean's selected flag.
     */
    private List<LabelsBean> labelsBeanList;
    /**
     * Union of the global western and Chinese direction lists built in init; refreshChargeItem2
     * uses it to turn take type names back into keys for either kind of drug.
     */
    private List<String> mAllDirectionMap; // 全部用药方法
    private ArrayList<DrugUsage> DrugUsages = null;//用药方法
    private String groupType;//组类型

    /**
     * Fee templates loaded by getFeeTemplateListRequest and passed to DrugCalcUtil.handlerDrugFee
     * when drugs are uploaded; stays null until a non-empty response arrives.
     */
    private ArrayList<Fee> mFeeArrayList;//可以进行关联的诊疗费别

    /**
     * All take-type-to-charge bindings, read from the cached preference in init; matched by take
     * type in the save paths, addChargeItem and removeChargeItem.
     */
    private ArrayList<ChargeItem> mAllTakeTypeBindingChargeItems;//所有药品绑定的组合收费项目
    /**
     * Charge items already attached to this visit, from the charge_item_list extra; addChargeItem
     * and removeChargeItem change their times, and saveChargeItemForOVRequest uploads the list.
     */
    private ArrayList<ChargeItem> mSelectedTakeTypeBindingChargeItemList;//当前已选中的药品绑定的组合收费项目

    /**
     * Fills all state and fields from the current intent; runs from onCreate and again from
     * onNewIntent, when the listeners from setListener are already attached and fire on the values
     * written here.
     */
    private void init() {
        // The bindings are cached as JSON under GetChargeItemListByTakeType; when nothing is
        // cached the list is empty, so charge lookups find no match and add or remove nothing.
        String chargeItems = PreferenceUtils.getPrefString(this, "GetChargeItemListByTakeType", "");
        if (!StringUtils.isEmpty(chargeItems)) {
            ResponseData responseData = new ResponseData();
            responseData.setContent(chargeItems);
            mAllTakeTypeBindingChargeItems = responseData.getContent(new TypeToken<ArrayList<ChargeItem>>() {
            });
        } else {
            mAllTakeTypeBindingChargeItems = new ArrayList<>();
        }

        // 复制一份，避免向全局的西药用法列表中追加中药用法
        mAllDirectionMap = new ArrayList<>(MedicalApplication.sWesternDrugDirectionMap);
        mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);
        //已选中的药品绑定的组合收费项目
        mSelectedTakeTypeBindingChargeItemList = getIntent().getParcelableArrayListExtra("charge_item_list");

        // A missing extra becomes an empty list so add, remove and upload can iterate it without
        // checks.
        if (mSelectedTakeTypeBindingChargeItemList == null) {
            mSelectedTakeTypeBindingChargeItemList = new ArrayList<>();
        }
        fromPrescriptionList = getIntent().getBooleanExtra("from_prescription_list", false);
        mIsChinesePrescription = (mDrugType == DrugTypeEnum.ChineseDrug);

        // Both fields alias the same app-wide map for the drug type, so every put or remove here
        // changes the shared prescription seen by other screens.
        switch (mDrugType) {
            case WesternDrug:
                mDrugUseMap = MedicalApplication.sWesternDrugUseMap;
                mAlreadyAddedDrugUseMap = MedicalApplication.sWesternDrugUseMap;
                break;
            case ChineseDrug:
                mDrugUseMap = MedicalApplication.sChineseDrugUseMap;
                mAlreadyAddedDrugUseMap = MedicalApplication.sChineseDrugUseMap;
                break;
            case ConsumableItem:
                mDrugUseMap = MedicalApplication.sConsumableItemDrugUseMap;
                mAlreadyAddedDrugUseMap = MedicalApplication.sConsumableItemDrugUseMap;
                break;
            default:
                break;
        }

        // Snapshot of each group's largest use count before any edit; refreshChargeItem2 treats it
        // as the count already charged and updates it as charges are added or removed.
        mPreviousGroupMaxFrequencyAndTakeType = createPreviousMaxFrequencyMap();

        // 是否中药处方
        if (mIsChinesePrescription) {
            tv_single_dosage.setText(R.string.chinese_single_dosage);
            llt_amount.setVisibility(View.GONE);
            ll_direction.setVisibility(View.GONE);
            llt_acount_unit.setVisibility(View.GONE);
            llt_frequency.setVisibility(View.GONE);
            llt_days.setVisibility(View.GONE);
            et_amount.setEnabled(false);
            et_days.setEnabled(false);
            binding.llType.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = llt_single_dosage.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
            }
        }

        // Frequency codes to display text from the drug_frequency_map array, kept in resource
        // order so positions match the wheel built in onClick.
        mFrequencyMap = ResourceUtils.getLinkedHashMapByResource(this, R.array.drug_frequency_map);

        // mNewDrugUse is edited in place; mOldDrugUse is a clone of the starting state that the
        // save paths compare against to detect group and take type changes.
        mNewDrugUse = getIntent().getParcelableExtra("prescription_drug_use");
        mOldDrugUse = mNewDrugUse.clone();
        binding.tvDrugName.setText(mNewDrugUse.getDrugName());

        mDrugDetail = getIntent().getParcelableExtra("prescription_drug_detail");
        tv_title.setText(mNewDrugUse.getDrugName());
        tvSpecification.setText(mDrugDetail.getSpecification());
        tvCompany.setText(mDrugDetail.getManufacturer());
        tv_top_right.setText(R.string.save);

        // Inventory text is shown only when the line carries it.
        if (mNewDrugUse.InventoryQuantityString != null) {
            binding.tvInventory.setText(String.format("%s", mNewDrugUse.InventoryQuantityString));
        }
        //根据用药频率和单位，计算最终数量

        mFrequencyFactor = DrugCalcUtil.getFrequencyFactorByFrequency(mNewDrugUse.getFrequency());
        // When the dosage unit equals the small unit both dose buttons are hidden with a
        // single-button background; the block below makes the checked one visible again, so just
        // one remains.
        if (mDrugDetail.getDosageUnit().equals(mDrugDetail.getUnitSmall())) {
            rbSingle0.setBackgroundResource(R.drawable.selector_radio_single_blue_bg);
            rbSingle1.setBackgroundResource(R.drawable.selector_radio_single_blue_bg);
            rbSingle0.setVisibility(View.GONE);
            rbSingle1.setVisibility(View.GONE);
        }
        //将默认剂量单位设置成 最小售卖单位
        if (StringUtils.isEmpty(mNewDrugUse.getTakeUnit())) {
            // A line without a take unit defaults to the small unit, which also decides that
            // rbSingle1 is checked below.
            mNewDrugUse.setTakeUnit(mDrugDetail.getUnitSmall());
        }
        KLog.e("mDrugUse.getTakeUnit:" + mNewDrugUse.getTakeUnit());
        KLog.e("mDrugDetail.getDosageUnit:" + mDrugDetail.getDosageUnit());
        if (null != mNewDrugUse.getTakeUnit()) {
            // The checked dose button and lastIndex follow the take unit: 0 for the dosage unit, 1
            // for the small unit; lastIndex stays at its earlier value if the unit matches
            // neither.
            if (mNewDrugUse.getTakeUnit().equals(mDrugDetail.getDosageUnit())) {
                rbSingle0.setChecked(true);
                rbSingle0.setVisibility(View.VISIBLE);
                lastIndex = 0;
            } else if (mNewDrugUse.getTakeUnit().equals(mDrugDetail.getUnitSmall())) {
                rbSingle1.setChecked(true);
                rbSingle1.setVisibility(View.VISIBLE);
                lastIndex = 1;
            }
        } else {
            rbSingle1.setChecked(true);
            rbSingle1.setVisibility(View.VISIBLE);
            lastIndex = 1;
        }
        rbSingle0.setText((mDrugDetail.getDosageUnit() == null) ? "" : mDrugDetail.getDosageUnit());
        rbSingle1.setText(mDrugDetail.getUnitSmall());

        // The single dose is filtered by DecimalDigitsInputFilter with argument 3 before the
        // stored take is written in.
        et_single_dosage.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});
        et_single_dosage.setText(String.valueOf(mNewDrugUse.getTake()));

        // Child 0 of the amount group is the small unit and child 1 the generic unit, matching the
        // ids used by the amount listener.
        RadioButton childAt = (RadioButton) rgAmountUnit.getChildAt(0);
        childAt.setText(mDrugDetail.getUnitSmall());
        childAt = (RadioButton) rgAmountUnit.getChildAt(1);
        childAt.setText(mDrugDetail.getUnitGeneric());

        String saleUnit;
        if (mNewDrugUse.getSaleUnitType() == 1) {
            saleUnit = mDrugDetail.getUnitGeneric();
            rbAmount1.setChecked(true);
        } else {
            saleUnit = mDrugDetail.getUnitSmall();
            rbAmount0.setChecked(true);
        }
        // When both units are the same only the generic button stays, resized to 60 dp with the
        // single-button background.
        if (mDrugDetail.getUnitGeneric().equals(mDrugDetail.getUnitSmall())) {
            rbAmount1.setBackgroundResource(R.drawable.selector_radio_single_blue_bg);
            ViewGroup.LayoutParams layoutParams = rbAmount1.getLayoutParams();
            layoutParams.width = DisplayUtils.dp2Px(this, 60);
            rbAmount0.setVisibility(View.GONE);
        }
        tv_amount_unit.setText(saleUnit);
        // Herbal lines show a price per chosen dose unit through getPrice; other lines show
        // SalePrice in cents as yuan, 1250 as 12.5.
        if (mIsChinesePrescription) {
            getPrice();
        } else {
            et_single_price.setText(StringUtils.addYuanUnit(String.valueOf(mNewDrugUse.getSalePrice() / 100f)));
        }

        //服用频率 - 经常使用的频率
        String frequency = mNewDrugUse.getFrequency();

        // Non-herbal lines with no frequency default to QD; the factor assigned further down is
        // taken from the frequency read before this default.
        if (TextUtils.isEmpty(mNewDrugUse.getFrequency()) && !mIsChinesePrescription) {
            mNewDrugUse.setFrequency("QD");
        }
        tv_frequency.setText(mFrequencyMap.get(mNewDrugUse.getFrequency()));
        et_days.setText(String.valueOf(mNewDrugUse.getDays()));

        //服用方式
        et_comment.setText(mNewDrugUse.getRemark());
        KLog.e("getGroupNo", mNewDrugUse.getGroupNo());
        //新添加的药品使用上次选择的组号
        boolean isAddDrug = getIntent().getBooleanExtra("is_add_drug", false);
        // New drugs join the group used in the last save, read from KEY_WESTERN_LAST_GROUP; with
        // nothing stored the default is 1, or 0 for clinics whose group numbers start at zero.
        if (isAddDrug) {
            int last_group = PreferenceUtils.getPrefInt(MedicalApplication.sInstance, "KEY_WESTERN_LAST_GROUP", !MedicalApplication.sInstance.getClinic().isGroupNoDefaultZero() ? 1 : 0);
            mNewDrugUse.setGroupNo(last_group);
        }

        mNewGroup = mNewDrugUse.getGroupNo();


        binding.tvDrugId.setText(String.format("ID:%d", mNewDrugUse.getDrugID()));
        // The group number is used as a child index of rgGroup, so it must lie within the number
        // of group buttons.
        RadioButton rb = (RadioButton) rgGroup.getChildAt(mNewGroup);
        rb.setChecked(true);

        float frequencyFactor = DrugCalcUtil.getFrequencyFactorByFrequency(frequency);
        mFrequencyFactor = frequencyFactor;

        if (mDrugDetail != null) {
            mAmountUnitArray = new String[]{
                    mDrugDetail.getUnitGeneric(),
                    mDrugDetail.getUnitSmall(),
            };
        }


        // The stored quantity is shown rounded to two decimals when fractions are allowed (2.346
        // shows 2.35) and otherwise rounded up to a whole number (2.1 shows 3).
        String saleQuantity = MedicalApplication.sInstance.getClinic().isOfficeQuanNeedFloat()
                ? String.valueOf(Math.round(mNewDrugUse.getSaleQuantity() * 100) / 100f)
                : String.valueOf((int) Math.ceil(mNewDrugUse.getSaleQuantity()));
        et_amount.setText(saleQuantity);

        // Herbal lines load herbal usages; every other type loads the patent drug usage list,
        // which also serves western drugs and consumables.
        if (mIsChinesePrescription) {
            initUsage(DrugTypeEnum.ChineseDrug.getValue());
        } else {
            initUsage(DrugTypeEnum.ChinesePatentDrug.getValue());
        }
        groupType = mNewDrugUse.GroupType;
        binding.tvType.setText(!TextUtils.isEmpty(groupType) ? groupType : "");
        // A line with a StandardCode shows the insurance icon and type, and tapping the area opens
        // a bubble with the code anchored to the icon.
        if (!TextUtils.isEmpty(mNewDrugUse.StandardCode)) {
            binding.ivMedicalInsuranceIcon.setVisibility(View.VISIBLE);
            binding.tvMedicalInsuranceType.setText(mNewDrugUse.getMedicareTypeText());
            binding.tvMedicalInsuranceType.setVisibility(View.VISIBLE);
            binding.vMedicalInsuranceClick.setVisibility(View.VISIBLE);
            binding.vMedicalInsuranceClick.setOnClickListener(v -> {
                new XPopup.Builder(PrescriptionDrugUseDetailActivity.this)
                        .isDestroyOnDismiss(true)
                        .atView(binding.ivMedicalInsuranceIcon)
                        .hasShadowBg(false)
                        .asCustom(new CustomBubbleAttachPopup(this, "医保编码-" + mNewDrugUse.StandardCode)
                                .setArrowWidth(XPopupUtils.dp2px(PrescriptionDrugUseDetailActivity.this, 5))
                                .setArrowHeight(XPopupUtils.dp2px(PrescriptionDrugUseDetailActivity.this, 6))
                                .setArrowRadius(XPopupUtils.dp2px(PrescriptionDrugUseDetailActivity.this, 3))
                        ).show();
            });
        } else {
            binding.ivMedicalInsuranceIcon.setVisibility(View.GONE);
            binding.vMedicalInsuranceClick.setVisibility(View.GONE);
            binding.tvMedicalInsuranceType.setVisibility(View.GONE);
        }
        // Fee templates are fetched on every init so mFeeArrayList is ready before an upload.
        getFeeTemplateListRequest();
    }

    /**
     * Loads usages for the drug type from the server, then builds the direction lists and resolves
     * the line's take type. Until it succeeds the direction lists are null.
     */
    private void initUsage(int drugTypeValue) {
        KLog.e("getDrugUsageList:" + "DrugName:" + mNewDrugUse.getDrugName() + ",TypeID:" + mNewDrugUse.getTypeID());
        GetDrugUsageList getDrugUsageList = new GetDrugUsageList(this);
        getDrugUsageList.getDrugUsageList(mNewDrugUse.getTakeTypeName(), drugTypeValue, new RequestCallBack() {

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
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    if (!StringUtils.isEmpty(responseData.getContent())) {
                        DrugUsages = responseData.getContent(new TypeToken<ArrayList<DrugUsage>>() {
                        });
                        //初始化西药和成药的用法
                        String[] usedCodeList = new String[DrugUsages.size()];
                        String[] westernTakeTypeName = new String[DrugUsages.size()];


                        for (int i = 0; i < DrugUsages.size(); i++) {
                            KLog.e("DrugUsages.index:" + i + "," + DrugUsages.get(i).getUsageCode() + "|" + DrugUsages.get(i).getUsageName());
                            usedCodeList[i] = DrugUsages.get(i).getUsageCode() + "|" + DrugUsages.get(i).getUsageName();
                            westernTakeTypeName[i] = DrugUsages.get(i).getUsageCode() + "|" + DrugUsages.get(i).getUsageName() + "：" + (StringUtils.isEmpty(DrugUsages.get(i).getRemarkData()) ? "无" : DrugUsages.get(i).getRemarkData().replace("|", "、"));
                        }
                        mWesternDrugDirectionArray = westernTakeTypeName;

                        // Splitting with limit 2 and rejoining keeps the code|name form even when
                        // the name itself contains |.
                        List<String> mapCopy = new ArrayList<>();
                        for (int i = 0; i < usedCodeList.length; i++) {
                            String[] split = usedCodeList[i].split("\\|", 2);
                            mapCopy.add(split[0] + "|" + split[1]);
                        }
                        if (mIsChinesePrescription) {
                            mChineseDrugDirectionMap = mapCopy;
                        } else {
                            mWesternDrugDirectionMap = mapCopy;
                        }

                        // Herbal lines hide the manufacturer and resolve the stored take type to a
                        // name; an unknown type falls back to the JianFu key with its fixed name
                        // and recipe type.
                        if (mIsChinesePrescription) {
                            tvCompany.setVisibility(View.GONE);
                            if (mNewDrugUse.getDosageUnit().equals(mNewDrugUse.getUnitSmall())) {
                                rbSingle1.setVisibility(View.GONE);
                                rbSingle0.setBackgroundResource(R.drawable.selector_radio_single_blue_bg);
                            } else {
                                rbSingle1.setVisibility(View.VISIBLE);
                            }

                            KLog.e("getTakeType:" + mNewDrugUse.getTakeType());
                            String takeType = ResourceUtils.getValueByKey(mChineseDrugDirectionMap, mNewDrugUse.getTakeType());
                            if (!StringUtils.isEmpty(takeType)) {
                                tv_direction.setText(takeType);
                                mNewDrugUse.setTakeType(ResourceUtils.getKeyByValue(mChineseDrugDirectionMap, takeType));
                                mNewDrugUse.setTakeTypeName(takeType);
                                refreshTips(takeType);
                            } else {
                                mNewDrugUse.setTakeType("JianFu");
                                mNewDrugUse.setTakeTypeName("煎服（自煎）");
                                mNewDrugUse.RecipelType = "饮片";
                            }
                            // Re-cloned after defaults are filled so a defaulted take type counts
                            // as the original, not as an edit, when the save compares old and new.
                            mOldDrugUse = mNewDrugUse.clone();
                            tv_direction.setText(mNewDrugUse.getTakeTypeName());
                        } else {
                            // A line with no take type gets the first usage from the response; a
                            // known take type shows its name and rebuilds the advice labels.
                            if (StringUtils.isEmpty(mNewDrugUse.getTakeType())) {
                                String takeType = DrugUsages.get(0).getUsageCode();
                                String takeTypeName = DrugUsages.get(0).getUsageName();
                                mNewDrugUse.setTakeType(takeType);
                                mNewDrugUse.setTakeTypeName(takeTypeName);
                            }

                            String value = ResourceUtils.getValueByKey(mWesternDrugDirectionMap, mNewDrugUse.getTakeType());
                            if (null != value) {
                                tv_direction.setText(value);
                                mNewDrugUse.setTakeTypeName(value);
                                //刷新西药医嘱
                                refreshTips(value);
                            }
                            // Cloned again so the resolved take type name is part of the original
                            // state used by the charge comparison.
                            mOldDrugUse = mNewDrugUse.clone();
                        }
                    }
                }
            }
        });

    }

    /**
     * Quantity to sell = days × daily factor × single dose, brought to small units, then to
     * generic units when SaleUnitType is 1. Example: 3 days, factor 2, dose 0.5 in the dosage unit
     * with Dosage 0.25 gives 6 × 0.5 / 0.25 = 12; with UnitConvert 10 and type 1 it is 1.2, shown
     * as 2 when fractions are not allowed.
     */
    private String calculateAmount() {
        //数量
        float amount;
        //天数
        int days = mNewDrugUse.getDays();
        //单件总用量 = 天数 * 每日频率
        float singleAmount = FloatOperationUtil.mul(days, mFrequencyFactor);

        float take = mNewDrugUse.getTake();

        // Western and patent drugs flagged IsCeilRoundingOutbound round the single dose up first,
        // so 1.5 counts as 2.
        if (mNewDrugUse.IsCeilRoundingOutbound && (
                mNewDrugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue()
                        || mNewDrugUse.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue())) {//向上取整调整
            take = (float) Math.ceil(take);
        }

        amount = FloatOperationUtil.mul(singleAmount, take);
        // A dose in small units is multiplied and then divided by Dosage, leaving it unchanged; a
        // dose in the dosage unit is only divided, turning it into small units.
        if (mNewDrugUse.getTakeUnit() != null && mNewDrugUse.getTakeUnit().equals(mDrugDetail.getUnitSmall())) {
            // 最小单位
            amount = FloatOperationUtil.mul(amount, mDrugDetail.getDosage());
        }
        amount = FloatOperationUtil.div(amount, mDrugDetail.getDosage());

        if (mNewDrugUse.getSaleUnitType() == 1) {
            amount = FloatOperationUtil.div(amount, mDrugDetail.getUnitConvert());
        }
        //进行四舍五入
        amount = Math.round(amount * 100) / 100f;

        if (MedicalApplication.sInstance.getClinic().isOfficeQuanNeedFloat()) {
            return String.valueOf(amount);
        } else {
            return String.valueOf((int) Math.ceil(amount));
        }
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Routes clicks by view id; save buttons, wheel openers, the same-group toggle and the
        // keyboard toggle all arrive here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_drug_name:
                // Opens drug search to replace the drug, passing the current line, the herbal
                // group entries and the current group; from_prescription_list carries the
                // is_add_drug flag.
                Intent intent = new Intent(this, SearchDrugActivity.class);
                intent.putExtra("prescription_is_chinese_prescription", mIsChinesePrescription);
                intent.putExtra("KEY_STOREHOUSE_ID", mNewDrugUse.StorehouseID);
                intent.putExtra("key_drug_type", mDrugType);
                intent.putExtra("prescription_drug_detail", mNewDrugUse);
                intent.putExtra("prescription_drug_use", MedicalApplication.sChineseGroupDrugUseList);
                intent.putExtra("KEY_WESTERN_LAST_GROUP", mNewGroup);
                intent.putExtra("from_prescription_list", getIntent().getBooleanExtra("is_add_drug", false));
                startActivity(intent);
                break;
            case R.id.tv_amount_unit:
                // No wheel opens when both units are the same. The wheel starts on the generic
                // unit for type 1 and on the small unit otherwise, matching mAmountUnitArray.
                if (mDrugDetail != null) {
                    if (mDrugDetail.getUnitGeneric().equals(mDrugDetail.getUnitSmall())) break;
                    wheelView1.setViewAdapter(new ArrayWheelAdapter<>(this, mAmountUnitArray, wheelView1));
                    if (mNewDrugUse.getSaleUnitType() == 1) {
                        wheelView1.setCurrentItem(0);
                    } else {
                        wheelView1.setCurrentItem(1);
                    }
                    dialog_wheelView.show();
                    mWheelview1_set_flag = R.id.tv_amount_unit;
                }
                break;
            // Consumables have no usage, so this tap does nothing for them. The wheel shows the
            // name part of each code|name entry and starts on the entry for the current take type
            // when it is found.
            case R.id.tv_direction:
                //耗材不需要选择用法
                if (mNewDrugUse.getTypeID() != DrugTypeEnum.ConsumableItem.getValue()) {
                    String takeType = mNewDrugUse.getTakeType();
                    String[] directionARR = null;
                    int index = 0;
                    if (mIsChinesePrescription) {
                        directionARR = new String[mChineseDrugDirectionMap.size()];
                        for (int i = 0; i < mChineseDrugDirectionMap.size(); i++) {
                            directionARR[i] = mChineseDrugDirectionMap.get(i).split("\\|")[1];
                        }
                        index = ResourceUtils.getKeyIndex(mChineseDrugDirectionMap, takeType + "|" + ResourceUtils.getValueByKey(mChineseDrugDirectionMap, takeType));
                    } else {
                        directionARR = new String[mWesternDrugDirectionMap.size()];
                        for (int i = 0; i < mWesternDrugDirectionMap.size(); i++) {
                            directionARR[i] = mWesternDrugDirectionMap.get(i).split("\\|")[1];
                        }
                        index = ResourceUtils.getKeyIndex(mWesternDrugDirectionMap, takeType + "|" + ResourceUtils.getValueByKey(mWesternDrugDirectionMap, takeType));
                    }

                    wheelView1.setViewAdapter(new ArrayWheelAdapter<String>(this, directionARR, wheelView1));
                    if (index != -1) {
                        wheelView1.setCurrentItem(index);
                    }
                    dialog_wheelView.show();
                    mWheelview1_set_flag = R.id.tv_direction;
                }
                break;
            case R.id.tv_frequency:
                // The wheel shows the frequency display texts in map order, and the current code's
                // position in the same map picks the starting item.
                Object[] values = mFrequencyMap.values().toArray();
                wheelView1.setViewAdapter(new ArrayWheelAdapter<Object>(this, values, wheelView1));

                String frequency = mNewDrugUse.getFrequency();
                int frequency_index = ResourceUtils.getKeyIndex(mFrequencyMap, frequency);
                if (frequency_index != -1) {
                    wheelView1.setCurrentItem(frequency_index);
                }
                dialog_wheelView.show();
                mWheelview1_set_flag = R.id.tv_frequency;
                break;
            case R.id.iv_close:
                dialog_wheelView.dismiss();
                break;
            case R.id.tv_top_right:
            case R.id.iv_save:
                // Both the toolbar save text and the save icon land here.
                if (isSingleEdit) {
                    save2();
                } else {
                    save();
                }
                break;
            case R.id.rbSameGroup:
                // Flips the same-group toggle that decides whether saving copies the days to group
                // mates.
                rbSameGroup.setSelected(!rbSameGroup.isSelected());
                break;
            case R.id.llType:
            case R.id.tv_type:
                showTypeDialog();
                break;
            case R.id.iv_down:
                // Toggles the soft keyboard rather than only hiding it, so the button also shows
                // it when hidden.
                InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                break;
            default:
                break;
        }
    }

    /**
     * Opens the wheel on the group types, starting on the type currently shown, and flags the
     * result for the llType case of the scroll listener.
     */
    private void showTypeDialog() {
        wheelView1.setViewAdapter(new ArrayWheelAdapter<String>(this, types, wheelView1));
        String value = binding.tvType.getText().toString();
        for (int i = 0; i < types.length; i++) {
            if (value.equals(types[i])) {
                wheelView1.setCurrentItem(i);
                break;
            }
        }
        dialog_wheelView.show();
        mWheelview1_set_flag = R.id.llType;
    }


    /**
     * Created on first upload and passed to DrugCalcUtil.handlerDrugFee on every upload from this
     * screen.
     */
    Map<OfficeVisitFee, List<DrugUse>> recalculateMap;


    /**
     * Validates the form, copies it onto mNewDrugUse, writes it into the shared map, keeps
     * same-group lines and herbal group entries consistent, then posts change events; charge
     * recalculation happens in the receivers.
     */
    private void save() {
        String singlePriceStr = StringUtils.trimUnit(et_single_price.getText().toString());
        // Herbal saves need a numeric price because the stored price is derived from it; the
        // message shown refers to the single dose.
        if (mIsChinesePrescription && !StringUtils.isNumeric(singlePriceStr)) {
            ToastUtil.showCenter(this, "单剂量不能为空");
            return;
        }

        String amountStr = et_amount.getText().toString();
        float amount = 0;
        if (!StringUtils.isEmpty(amountStr)) {
            try {
                amount = Float.valueOf(amountStr);
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        // Non-herbal lines must have a non-zero quantity; herbal quantity is computed from the
        // dose further down, so zero is allowed here.
        if (amount == 0 && !mIsChinesePrescription) {
            Toast.makeText(getApplicationContext(), R.string.quantity_more_than_zero, Toast.LENGTH_SHORT).show();
            return;
        }

        mNewDrugUse.setTypeID(mNewDrugUse.getTypeID());
        int salePrice = 0;
        // Yuan text becomes whole cents with half-up rounding in decimal arithmetic: 12.345 gives
        // 1235 and 12.5 gives 1250; non-numeric text gives 0.
        if (StringUtils.isNumeric(singlePriceStr)) {
            salePrice = new BigDecimal(singlePriceStr)
                    .multiply(BigDecimal.valueOf(100))
                    .setScale(0, RoundingMode.HALF_UP).intValue();
        }
        // Herbal prices are typed per chosen dose unit, so getRealPrice converts them to the
        // stored per-small-unit price.
        if (mIsChinesePrescription) {
            getRealPrice(salePrice + "");
        } else {
            mNewDrugUse.setSalePrice(salePrice);
        }
        mNewDrugUse.setTakeTypeName(tv_direction.getText().toString());
        String takeStr = StringUtils.trimUnit(et_single_dosage.getText().toString());
        float take = 0;
        if (StringUtils.isNumeric(takeStr)) {
            take = Float.valueOf(takeStr);
        }

        mNewDrugUse.setTake(take);
        String daysStr = et_days.getText().toString();
        int days = 0;
        if (!StringUtils.isEmpty(daysStr)) {
            try {
                days = Integer.valueOf(daysStr);
            } catch (NumberFormatException e) {
                days = 0;
            }
        }
        mNewDrugUse.setDays(days);
        mNewDrugUse.GroupType = groupType;
        mNewDrugUse.setRemark(et_comment.getText().toString());
        mNewDrugUse.setGroupNo(mNewGroup);

        if (mIsChinesePrescription) {
            // Herbal sale quantity starts as the dose, rounded up unless the drug allows decimal
            // outbound: 2.3 becomes 3.
            mNewDrugUse.setSaleUnit(rbAmount0.isChecked() ? mNewDrugUse.getUnitSmall() : mNewDrugUse.getUnitGeneric());
            float singleDosage = take;
            if (!mNewDrugUse.IsDecimalOutbound) {
                singleDosage = (float) Math.ceil(singleDosage);
            }
            mNewDrugUse.setSaleQuantity(singleDosage);
        } else {
            mNewDrugUse.setSaleQuantity(amount);
        }

        // Moving to another group fails if the drug is already in that group; lines opened from
        // the list drop their old key so they are not stored twice. The fields of mNewDrugUse are
        // already updated when this returns early.
        if (mOldDrugUse.getGroupNo() != mNewDrugUse.getGroupNo()) {
            // Keys are the drug ID followed directly by the group number as text, so drug 12 in
            // group 3 has the key 123.
            DrugUse existDrugUse = mDrugUseMap.get(String.valueOf(mNewDrugUse.getDrugID()) + mNewGroup);
            if (existDrugUse != null) {
                Toast.makeText(getApplicationContext(), "分组中已存在此药", Toast.LENGTH_LONG).show();
                return;
            }
            if (fromPrescriptionList) {
                mDrugUseMap.remove(String.valueOf(mOldDrugUse.getDrugID()) + mOldDrugUse.getGroupNo());
            }
        }

        boolean isAddDrug = getIntent().getBooleanExtra("is_add_drug", false);
        // A new drug may not be added to a group that already holds it.
        if (isAddDrug) {
            DrugUse existDrugUse = mDrugUseMap.get(String.valueOf(mNewDrugUse.getDrugID()) + mNewGroup);
            if (existDrugUse != null) {
                Toast.makeText(getApplicationContext(), "分组中已存在此药", Toast.LENGTH_LONG).show();
                return;
            }
        }

        //由于成药存在新增和重新编辑的场景，所以这里的源药需要还原
        if (srcDrug != null) refreshChargeItem2(srcDrug, srcDrug, true);

        // With the same-group toggle on, every other western or patent drug in this group that is
        // in the current map gets the same days and a quantity recomputed by DrugCalcUtil.
        if (mNewDrugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue()
                || mNewDrugUse.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) {
            boolean isSyncDays = rbSameGroup.isSelected();
            Collection<DrugUse> collection = MedicalApplication.sWesternDrugUseMap.values();
            if (isSyncDays) {
                for (DrugUse use : collection) {
                    if (use.getGroupNo() == mNewGroup && mNewDrugUse.getDrugID() != use.getDrugID()) {
                        String key = "" + use.getDrugID() + mNewGroup;
                        if (mDrugUseMap.containsKey(key)) {
                            DrugUse drugUse = mDrugUseMap.get(key);
                            drugUse.setDays(days);
                            drugUse.setSaleQuantity(Float.parseFloat(DrugCalcUtil.calculateAmount(drugUse)));
                        }
                    }
                }
            }
        }

        // The edited line replaces any entry under its key; insertion order of the linked map is
        // kept for an existing key.
        mDrugUseMap.put(String.valueOf(mNewDrugUse.getDrugID()) + mNewGroup, mNewDrugUse);


        // For a line not opened from the list, the old state is a clone flagged new-add and takes
        // the take type of the first line of its group found in the map, possibly itself.
        if (!fromPrescriptionList) {
            mOldDrugUse = mNewDrugUse.clone();
            mOldDrugUse.setNewAdd(true);

            // 如果是新加的药品,则和同组的其他药品更新同一个用药方法
            Collection<DrugUse> map = mDrugUseMap.values();
            for (DrugUse tempDrug : map) {
                if (mNewDrugUse.getGroupNo() == tempDrug.getGroupNo()) {
                    mOldDrugUse.setTakeTypeName(tempDrug.getTakeTypeName());
                    mOldDrugUse.setTakeType(tempDrug.getTakeType());
                    break;
                }
            }
        }

        // Herbal saves outside the list use the last group entry for this group, creating one with
        // dose 1, 1 day, QD and total dosage 1 when none exists; the line then copies the group's
        // take type and days.
        if (mIsChinesePrescription) {
            if (!fromPrescriptionList) {
                DrugUse oldUse = null;
                for (DrugUse use : MedicalApplication.sChineseGroupDrugUseList) {
                    if (use.getGroupNo() == mNewDrugUse.getGroupNo()) {
                        oldUse = use;
                    }
                }
                if (oldUse == null) {
                    oldUse = new DrugUse();
                    oldUse.setGroupNo(mNewDrugUse.getGroupNo());
                    oldUse.setTakeType(mNewDrugUse.getTakeType());
                    oldUse.setTakeTypeName(mNewDrugUse.getTakeTypeName());
                    oldUse.setDays(mNewDrugUse.getDays());
                    oldUse.setFrequency(mNewDrugUse.getFrequency());
                    oldUse.setTake(1f);
                    oldUse.setDays(1);
                    oldUse.setFrequency("QD");
                    oldUse.TotalDosage = "1";
                    MedicalApplication.sChineseGroupDrugUseList.add(oldUse);
                    mNewDrugUse.setDays(1);
                } else {
                    mOldDrugUse.setDays(oldUse.getDays());
                    mNewDrugUse.setDays(oldUse.getDays());
                }
                mOldDrugUse.setTakeType(oldUse.getTakeType());
                mOldDrugUse.setTakeTypeName(oldUse.getTakeTypeName());
                mNewDrugUse.setTakeType(oldUse.getTakeType());
                mNewDrugUse.setTakeTypeName(oldUse.getTakeTypeName());

                // Sale quantity = dose (rounded up when flagged) × total dosage rounded up × days:
                // dose 2.5 rounds to 3, total 2 gives 6, 1 day gives 6.
                float singleDosage = take;
                if (mNewDrugUse.IsCeilRoundingOutbound) {
                    singleDosage = (float) Math.ceil(singleDosage);
                }
                int quantity;

                if (oldUse != null) {
                    quantity = oldUse.getDays();
                    singleDosage *= Math.ceil(Float.parseFloat(oldUse.TotalDosage));
                } else {
                    quantity = mNewDrugUse.getDays();
                }

                float totalDosage = singleDosage * quantity;
                mNewDrugUse.setSaleQuantity(totalDosage);
            } else {
                // Herbal group changes from the list: an emptied old group loses its first group
                // entry and its last entry moves to the new group; when the old group had one
                // entry these are the same object.
                if (mOldDrugUse.getGroupNo() != mNewDrugUse.getGroupNo()) {
                    boolean oldExist = false, newExist = false;
                    Collection<DrugUse> map = mDrugUseMap.values();
                    for (DrugUse tempDrug : map) {
                        if (tempDrug.getGroupNo() == mOldDrugUse.getGroupNo()) {
                            oldExist = true;
                        }
                        if (tempDrug.getGroupNo() == mNewDrugUse.getGroupNo() && tempDrug.getDrugID() != mNewDrugUse.getDrugID()) {
                            newExist = true;
                        }
                    }
                    //继承最后一个中草药组数据
                    DrugUse removedUse = null;
                    if (!oldExist) {
                        DrugUse lastOldUse = null;
                        for (DrugUse temp : MedicalApplication.sChineseGroupDrugUseList) {
                            if (temp.getGroupNo() == mOldDrugUse.getGroupNo()) {
                                lastOldUse = temp;
                            }
                        }

                        Iterator<DrugUse> iterator = MedicalApplication.sChineseGroupDrugUseList.iterator();
                        while (iterator.hasNext()) {
                            DrugUse temp = iterator.next();
                            if (temp.getGroupNo() == mOldDrugUse.getGroupNo()) {
                                removedUse = temp;
                                iterator.remove();
                                break;
                            }
                        }
                        if (lastOldUse != null) {
                            DrugUse oldUseClone = lastOldUse.clone();
                            lastOldUse.setGroupNo(mNewDrugUse.getGroupNo());
                            // The moved entry is announced with its pre-move clone so listeners
                            // can move its charges between groups.
                            EventBus.getDefault().post(new DrugUseChangeEvent(lastOldUse, oldUseClone, fromPrescriptionList));
                        }
                    }

                    // A new group with no other drug gets a group entry copied from the removed
                    // one when there was one, else dose 1, 1 day, QD and total dosage 1.
                    if (!newExist) {
                        DrugUse newGroupUse = new DrugUse();
                        newGroupUse.setGroupNo(mNewDrugUse.getGroupNo());
                        newGroupUse.setTakeType(mNewDrugUse.getTakeType());
                        newGroupUse.setTakeTypeName(mNewDrugUse.getTakeTypeName());
                        newGroupUse.setFrequency(mNewDrugUse.getFrequency());
                        if (removedUse != null) {
                            newGroupUse.setTake(removedUse.getTake());
                            newGroupUse.setDays(removedUse.getDays());
                            newGroupUse.TotalDosage = removedUse.TotalDosage;
                            newGroupUse.setFrequency(removedUse.getFrequency());
                        } else {
                            newGroupUse.setTake(1f);
                            newGroupUse.setDays(1);
                            newGroupUse.TotalDosage = "1";
                            newGroupUse.setFrequency("QD");
                        }

                        float singleDosage = take;
                        if (mNewDrugUse.IsCeilRoundingOutbound) {
                            singleDosage = (float) Math.ceil(singleDosage);
                        }

                        // Quantity = (dose × total dosage rounded up) rounded up × days: dose 1.5,
                        // total 2 and 3 days give 3 × 3 = 9.
                        float totalDosage = (float) Math.ceil(singleDosage * Math.ceil(Float.parseFloat(newGroupUse.TotalDosage))) * newGroupUse.getDays();

                        mNewDrugUse.setSaleQuantity(totalDosage);
                        MedicalApplication.sChineseGroupDrugUseList.add(newGroupUse);
                        mNewDrugUse.setDays(1);

                        DrugUse newOldUse = newGroupUse.clone();
                        newOldUse.setNewAdd(true);
                        EventBus.getDefault().post(new DrugUseChangeEvent(newGroupUse, newOldUse, fromPrescriptionList));
                    }
                }
            }
        }

        // Cleared first so only a differing take type found in the new group below is reported to
        // refreshChargeItem2.
        mOldDrugUse.setNewGroupOldTakeType(null);
        boolean isSameGroup = mNewDrugUse.getGroupNo() == mOldDrugUse.getGroupNo();

        Set<Map.Entry<String, DrugUse>> entries = mDrugUseMap.entrySet();
        for (Map.Entry<String, DrugUse> entry : entries) {
            DrugUse tempDrug = entry.getValue();
            //如果组号相同，并且药品ID不同 则更新用药方法
            if (tempDrug.getGroupNo() == mNewDrugUse.getGroupNo() && tempDrug.getDrugID() != mNewDrugUse.getDrugID()) {
                // After a group change, a group mate with a different take type is recorded so its
                // charges can be removed under that type.
                if (!isSameGroup && !tempDrug.getTakeType().equals(mNewDrugUse.getTakeType())) {
                    mOldDrugUse.setNewGroupOldTakeType(tempDrug.getTakeType());
                }

                // Group 0 lines keep their own take types; in any other group the edited line's
                // take type overwrites its mates'.
                if (mNewDrugUse.getGroupNo() != 0) {
                    tempDrug.setTakeType(mNewDrugUse.getTakeType());
                    tempDrug.setTakeTypeName(mNewDrugUse.getTakeTypeName());
                }
            }
        }

        // Herbal lines opened from the list do not post the change event, because the group change
        // events above already describe the move.
        if (!fromPrescriptionList || !mIsChinesePrescription)
            EventBus.getDefault().post(new DrugUseChangeEvent(mNewDrugUse, mOldDrugUse, fromPrescriptionList));


        // Remembered so the next added drug defaults to the same group.
        PreferenceUtils.setPrefInt(this, "KEY_WESTERN_LAST_GROUP", mNewGroup);

        if (isAddDrug) {
            EventBus.getDefault().post(new AddDrugEvent(mNewDrugUse));
        }
        // Non-herbal lines look for a take-type binding with a group charge; the last match wins.
        // Only when that charge is already among the inspection items is the group charge fetched
        // and a DrugTakeGroupEvent posted before finishing.
        if (!mIsChinesePrescription) {
            String newPatientTakeType = mNewDrugUse.getTakeType();
            //判断新药品的收费项目是不是和药品匹配了
            ChargeItem takeTypeSelectedChargeItem = null;//用药方法的收费项目
            boolean boundChargeItem = false;
            boolean takeTypeAndChargeItemBoundSuccess = false;
            for (int i = 0; i < mAllTakeTypeBindingChargeItems.size(); i++) {
                ChargeItem chargeItem = mAllTakeTypeBindingChargeItems.get(i);
                if (chargeItem.getTakeType().equals(newPatientTakeType) && chargeItem.TakeGroupCharge != 0) {//发现绑定数据
                    //判断用药方法的收费项目是否和药品匹配
                    //已选的收费中是否包含收费项目
                    ArrayList<ChargeItem> inspectionItemList = MedicalApplication.sInspectionItemList;
                    if (inspectionItemList != null) {
                        for (ChargeItem chargeItem1 : inspectionItemList) {
                            if (chargeItem1.getChargeID() == chargeItem.getChargeID()) {
                                takeTypeAndChargeItemBoundSuccess = true;
                            }
                        }
                    }
                    boundChargeItem = true;
                    takeTypeSelectedChargeItem = chargeItem;
                }
            }
            //如果药品的用药方法，没有关联项目，则直接返回
            if (!takeTypeAndChargeItemBoundSuccess) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            if (boundChargeItem) {
                showProgress();
                GetChargeItem getChargeItem = new GetChargeItem(getApplicationContext());
                getChargeItem.getChargeItem(takeTypeSelectedChargeItem.TakeGroupCharge, new RequestCallBack() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        ChargeItem chargeItem = responseData.getContent(new TypeToken<ChargeItem>() {});
                        hideProgress();
                        EventBus.getDefault().post(new DrugTakeGroupEvent(mNewDrugUse, chargeItem));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        // On failure the screen stays open with a toast, after the map and events
                        // above were already updated.
                        hideProgress();
                        Toast.makeText(getApplicationContext(), "获取分组收费失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Returns the first herbal group entry whose group equals the edited line's, or null when the
     * group has none.
     */
    private DrugUse getChineseDrugUseGroup() {
        DrugUse existGroupDrugUse = null;
        for (DrugUse tempDrug : MedicalApplication.sChineseGroupDrugUseList) {
            if (tempDrug.getGroupNo() == mNewDrugUse.getGroupNo()) {
                existGroupDrugUse = tempDrug;
                break;
            }
        }

        return existGroupDrugUse;
    }

    /**
     * Same validation and copying as save, but charges are applied here through
     * addDrugAttachChargeItem and ChargeHelper, then saveNext uploads drugs, fees and charge items
     * before finishing.
     */
    private void save2() {
        String amountStr = et_amount.getText().toString();
        float amount = 0;
        if (!StringUtils.isEmpty(amountStr)) {
            try {
                amount = Float.valueOf(amountStr);
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        if (amount == 0 && !mIsChinesePrescription) {
            Toast.makeText(getApplicationContext(), R.string.quantity_more_than_zero, Toast.LENGTH_SHORT).show();
            return;
        }
        mNewDrugUse.setSaleQuantity(amount);
        mNewDrugUse.setTypeID(mNewDrugUse.getTypeID());

        String salePriceStr = StringUtils.trimUnit(et_single_price.getText().toString());
        int salePrice = 0;
        if (StringUtils.isNumeric(salePriceStr)) {
            // Here the yuan value goes through float and is rounded to the nearest cent.
            salePrice = Math.round(Float.valueOf(salePriceStr) * 100);
        }

        if (mIsChinesePrescription) {
            getRealPrice(salePrice + "");
        } else {
            mNewDrugUse.setSalePrice(salePrice);
        }
        mNewDrugUse.setTakeTypeName(tv_direction.getText().toString());
        String takeStr = StringUtils.trimUnit(et_single_dosage.getText().toString());
        float take = 0;
        if (StringUtils.isNumeric(takeStr)) {
            take = Float.valueOf(takeStr);
        }
        // Western and patent drugs flagged IsCeilRoundingOutbound store the dose rounded up, 1.2
        // as 2.
        if (mNewDrugUse.IsCeilRoundingOutbound) {
            if (mNewDrugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue() ||
                    mNewDrugUse.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) {
                take = (float) Math.ceil(take);
            }
        }

        mNewDrugUse.setTake(take);
        String daysStr = et_days.getText().toString();
        int days = 0;
        if (!StringUtils.isEmpty(daysStr)) {
            try {
                days = Integer.valueOf(daysStr);
            } catch (NumberFormatException e) {
                days = 0;
            }
        }
        mNewDrugUse.setDays(days);
        mNewDrugUse.setRemark(et_comment.getText().toString());
        mNewDrugUse.setGroupNo(mNewGroup);

        if (mOldDrugUse.getGroupNo() != mNewDrugUse.getGroupNo()) {
            DrugUse existDrugUse = mDrugUseMap.get(String.valueOf(mNewDrugUse.getDrugID()) + mNewGroup);
            if (existDrugUse != null) {
                Toast.makeText(getApplicationContext(), "分组中已存在此药", Toast.LENGTH_LONG).show();
                return;
            }
            if (fromPrescriptionList) {
                mDrugUseMap.remove(String.valueOf(mOldDrugUse.getDrugID()) + mOldDrugUse.getGroupNo());
            }
        }
        boolean isAddDrug = getIntent().getBooleanExtra("is_add_drug", false);
        if (isAddDrug) {
            DrugUse existDrugUse = mDrugUseMap.get(String.valueOf(mNewDrugUse.getDrugID()) + mNewGroup);
            if (existDrugUse != null) {
                Toast.makeText(getApplicationContext(), "分组中已存在此药", Toast.LENGTH_LONG).show();
                return;
            }
        }
        mNewDrugUse.GroupType = groupType;
        // Days are copied to group mates before the edited line is put in the map, using the same
        // rule as save.
        syncDays(days);

        //由于成药存在新增和重新编辑的场景，所以这里的源药需要还原
        if (srcDrug != null) refreshChargeItem2(srcDrug, srcDrug, true);

        mDrugUseMap.put(String.valueOf(mNewDrugUse.getDrugID()) + mNewGroup, mNewDrugUse);


        if (!fromPrescriptionList) {
            mOldDrugUse = mNewDrugUse.clone();
            mOldDrugUse.setNewAdd(true);

            // 如果是新加的药品,则和同组的其他药品更新同一个用药方法
            Collection<DrugUse> map = mDrugUseMap.values();
            for (DrugUse tempDrug : map) {
                if (mNewDrugUse.getGroupNo() == tempDrug.getGroupNo()) {
                    mOldDrugUse.setTakeTypeName(tempDrug.getTakeTypeName());
                    mOldDrugUse.setTakeType(tempDrug.getTakeType());
                    break;
                }
            }
        }

        // Same take type propagation as in save, so refreshChargeItem2 sees the new group's
        // previous take type.
        mOldDrugUse.setNewGroupOldTakeType(null);
        boolean isSameGroup = mNewDrugUse.getGroupNo() == mOldDrugUse.getGroupNo();

        Set<Map.Entry<String, DrugUse>> entries = mDrugUseMap.entrySet();
        for (Map.Entry<String, DrugUse> entry : entries) {
            DrugUse tempDrug = entry.getValue();
            //如果组号相同，并且药品ID不同 则更新用药方法
            if (tempDrug.getGroupNo() == mNewDrugUse.getGroupNo() && tempDrug.getDrugID() != mNewDrugUse.getDrugID()) {
                if (!isSameGroup && !tempDrug.getTakeType().equals(mNewDrugUse.getTakeType())) {
                    mOldDrugUse.setNewGroupOldTakeType(tempDrug.getTakeType());
                }

                if (mNewDrugUse.getGroupNo() != 0) {
                    tempDrug.setTakeType(mNewDrugUse.getTakeType());
                    tempDrug.setTakeTypeName(mNewDrugUse.getTakeTypeName());
                }
            }
        }

        // Applies charges for the edit directly instead of posting the change event.
        if (!fromPrescriptionList || !mIsChinesePrescription)
            addDrugAttachChargeItem(new DrugUseChangeEvent(mNewDrugUse, mOldDrugUse, fromPrescriptionList));

        // Non-herbal lines: when the take type changed, the old type's group charge is refreshed
        // by ChargeHelper with the runnable as its callback; otherwise the runnable runs at once.
        if (!mIsChinesePrescription) {
            ChargeHelper chargeHelper = new ChargeHelper();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    String newPatientTakeType = mNewDrugUse.getTakeType();
                    //判断新药品的收费项目是不是和药品匹配了
                    ChargeItem takeTypeSelectedChargeItem = null;//用药方法的收费项目
                    boolean boundChargeItem = false;
                    boolean takeTypeAndChargeItemBoundSuccess = false;
                    for (int i = 0; i < mAllTakeTypeBindingChargeItems.size(); i++) {
                        ChargeItem chargeItem = mAllTakeTypeBindingChargeItems.get(i);
                        if (chargeItem.getTakeType().equals(newPatientTakeType) && chargeItem.TakeGroupCharge != 0) {//发现绑定数据
                            //判断用药方法的收费项目是否和药品匹配
                            //已选的收费中是否包含收费项目
                            ArrayList<ChargeItem> inspectionItemList = MedicalApplication.sInspectionItemList;
                            if (inspectionItemList != null) {
                                for (ChargeItem chargeItem1 : inspectionItemList) {
                                    if (chargeItem1.getChargeID() == chargeItem.getChargeID()) {
                                        takeTypeAndChargeItemBoundSuccess = true;
                                    }
                                }
                            }
                            boundChargeItem = true;
                            takeTypeSelectedChargeItem = chargeItem;
                        }
                    }
                    //如果药品的用药方法，没有关联项目，则直接返回
                    if (!takeTypeAndChargeItemBoundSuccess) {
                        saveNext();
                        return;
                    }
                    if (boundChargeItem) {
                        showProgress();
                        GetChargeItem getChargeItem = new GetChargeItem(getApplicationContext());
                        getChargeItem.getChargeItem(takeTypeSelectedChargeItem.TakeGroupCharge, new RequestCallBack() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFinish() {
                            }

                            @Override
                            public void onSuccess(ResponseData responseData) {
                                ChargeItem chargeItem = responseData.getContent(new TypeToken<ChargeItem>() {
                                });
                                // ChargeHelper merges the fetched group charge for the take type
                                // into the selected charge items, and the callback hides progress
                                // and starts the upload.
                                chargeHelper.handlerGroupCharge(mNewDrugUse.getTakeType(), chargeItem, new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgress();
                                        saveNext();
                                    }
                                }, mSelectedTakeTypeBindingChargeItemList);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers,
                                                  String responseString, Throwable throwable) {
                                hideProgress();
                                Toast.makeText(getApplicationContext(), "获取分组收费失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        saveNext();
                    }
                }
            };
            //更新项目
            if (!TextUtils.equals(mOldDrugUse.getTakeType(), mNewDrugUse.getTakeType())) {
                chargeHelper.refreshTakeTypeGroupCharge(mOldDrugUse.getTakeType(), mAllTakeTypeBindingChargeItems, mSelectedTakeTypeBindingChargeItemList, runnable);
            } else {
                runnable.run();
            }
        } else {
            saveNext();
        }
    }

    /**
     * 同天数
     *
     * @param days
     */
    private void syncDays(int days) {
        if (mNewDrugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue()
                || mNewDrugUse.getTypeID() == DrugTypeEnum.ChinesePatentDrug.getValue()) {
            boolean isSyncDays = rbSameGroup.isSelected();
            Collection<DrugUse> collection = MedicalApplication.sWesternDrugUseMap.values();
            if (isSyncDays) {
                for (DrugUse use : collection) {
                    if (use.getGroupNo() == mNewGroup && use.getDrugID() != mNewDrugUse.getDrugID()) {
                        String key = "" + use.getDrugID() + mNewGroup;
                        if (mDrugUseMap.containsKey(key)) {
                            DrugUse drugUse = mDrugUseMap.get(key);
                            drugUse.setDays(days);
                            drugUse.setSaleQuantity(Float.parseFloat(DrugCalcUtil.calculateAmount(drugUse)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the charge effects of one edit; a missing old state is treated as a brand new line
     * by cloning the new one and flagging it new-add.
     */
    public void addDrugAttachChargeItem(DrugUseChangeEvent event) {
        DrugUse newDrugUse = event.getNewDrugUse();
        DrugUse oldDrugUse = event.getOldDrugUse();

        if (oldDrugUse == null) {
            oldDrugUse = newDrugUse.clone();
            oldDrugUse.setNewAdd(true);
        }

        if (newDrugUse != null) {
            refreshChargeItem2(oldDrugUse, newDrugUse, false);
        }
    }

    /**
     * 刷新收费项目 - 支持中药
     * <p>
     * removeFirst 是否是重新编辑成药的时候需要先执行remove
     *
     * @param oldDrugUse
     * @param newDrugUse
     */
    private void refreshChargeItem2(DrugUse oldDrugUse, DrugUse newDrugUse, boolean removeFirst) {
        // 如果是重新编辑的方式移除
        if (removeFirst) {
            // Re-edit path: the line's current map entry is removed first, and for herbal
            // prescriptions the group entry is dropped too once no drug of the old group remains.
            int groupNo = newDrugUse.getGroupNo();
            mAlreadyAddedDrugUseMap.remove(String.valueOf(newDrugUse.getDrugID()) + groupNo);
            //需要删除组
            if (mIsChinesePrescription) {
                boolean hasItemInGroup = false;
                Collection<DrugUse> collections = mAlreadyAddedDrugUseMap.values();
                for (DrugUse drug : collections) {
                    if (drug.getGroupNo() == oldDrugUse.getGroupNo()) {
                        hasItemInGroup = true;
                        break;
                    }
                }
                if (hasItemInGroup == false) {
                    Iterator<DrugUse> iterator = MedicalApplication.sChineseGroupDrugUseList.iterator();
                    while (iterator.hasNext()) {
                        DrugUse temp = iterator.next();
                        if (temp.getGroupNo() == oldDrugUse.getGroupNo()) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }

        // Take type names are mapped back to keys through the combined direction list, so charges
        // are matched by key.
        String oldDirectionKey = ResourceUtils.getKeyByValue(mAllDirectionMap, oldDrugUse.getTakeTypeName());
        String newDirectionKey = ResourceUtils.getKeyByValue(mAllDirectionMap, newDrugUse.getTakeTypeName());

        // 需要判断组是不是变了
        int newGroupNo = newDrugUse.getGroupNo();
        boolean oldGroupNoEqualsNewGroupNo = newGroupNo == oldDrugUse.getGroupNo();
        boolean directionEquals = newDrugUse.getTakeTypeName().equals(oldDrugUse.getTakeTypeName());//确定是不是修改了用药方法


        // Use counts for the charge comparison; getUseTimes derives them from frequency and days,
        // or from dose and days for herbs.
        int oldMaxTimes = getUseTimes(oldDrugUse);
        int newMaxTimes = getUseTimes(newDrugUse);

        int resultRemoveTimes = 0;

        // Same group, same direction key and same count need no charge change, unless the old
        // state is new-add or this is the re-edit removal.
        boolean removeDrugAttachChargeItemDirectly = oldGroupNoEqualsNewGroupNo
                && oldDirectionKey.equals(newDirectionKey)//同方法才进行处理
                && oldMaxTimes == newMaxTimes;

        if (oldDrugUse.isNewAdd() || removeFirst || !removeDrugAttachChargeItemDirectly) {
            // Scans the added lines for the largest use count in the old group and in the new
            // group, and whether the old group still has any line.
            int groupMaxTimes = 0;
            int groupNewUseTimes = 0;
            boolean groupHasUse = false;

            Collection<DrugUse> collections = mAlreadyAddedDrugUseMap.values();
            for (DrugUse use : collections) {
                if (oldDrugUse.getGroupNo() == use.getGroupNo()) {
                    int useTimes = getUseTimes(use);
                    if (useTimes > groupMaxTimes) {
                        groupMaxTimes = useTimes;
                    }
                    //有了原来的用药
                    groupHasUse = true;
                }
                if (newDrugUse.getGroupNo() == use.getGroupNo()) {
                    int useTimes = getUseTimes(use);
                    if (useTimes > groupNewUseTimes) {
                        groupNewUseTimes = useTimes;
                    }
                }
            }

            // Herbal groups take their counts from the group entries instead, the last entry per
            // group winning.
            if (mIsChinesePrescription) {
                Collection<DrugUse> usesInGroup = MedicalApplication.sChineseGroupDrugUseList;
                for (DrugUse use : usesInGroup) {
                    if (oldDrugUse.getGroupNo() == use.getGroupNo()) {
                        groupMaxTimes = getUseTimes(use);
                    }
                    if (newDrugUse.getGroupNo() == use.getGroupNo()) {
                        groupNewUseTimes = getUseTimes(use);
                    }
                }
            }
            Integer previousMaxTimes = mPreviousGroupMaxFrequencyAndTakeType.get(oldDrugUse.getGroupNo());

            Log.i("itemDrugUseTime", groupMaxTimes + " " + groupNewUseTimes + " " + groupHasUse + " " + previousMaxTimes);

            // A group never charged before counts as 0.
            if (previousMaxTimes == null) previousMaxTimes = 0;

            // Same direction: remove only the drop in the group maximum, 6 charged and 4 now
            // removes 2. Emptied group or changed direction within the same group removes
            // everything charged; a group change removes the part of the old count above the
            // charged count.
            if (directionEquals) {
                //要进行减步骤 先进行减操作
                resultRemoveTimes = previousMaxTimes - groupMaxTimes;
            } else if (!groupHasUse) {
                resultRemoveTimes = previousMaxTimes;
            } else {
                //是同组的
                if (oldGroupNoEqualsNewGroupNo) {
                    resultRemoveTimes = previousMaxTimes;
                } else {
                    if (oldMaxTimes > previousMaxTimes) {//原始用药超过了之前最高次数，需要算差值
                        resultRemoveTimes = oldMaxTimes - previousMaxTimes;
                    }
                }
            }

            // Removal also runs with 0 times when the old group is empty, and the charged count
            // for the old group is then reset to its current maximum.
            if (resultRemoveTimes > 0 || !groupHasUse) {
                System.out.println("=============================resultRemoveTimes " + resultRemoveTimes + " " + groupHasUse);

                //当前包含此用药方式
                boolean hasTakeType = false;
                for (ChargeItem item : mAllTakeTypeBindingChargeItems) {
                    if (item.getTakeType().equals(oldDirectionKey)) {
                        hasTakeType = true;
                        break;
                    }
                }

                //编辑西药时，已选中的按次为1的收费项目仍被其他西药使用，则不移除
                boolean findExistTakeTypeDrug = false;
                if (removeFirst && newDrugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue()) {
                    ChargeItem takeTypeChargeItemSelected = null;
                    for (ChargeItem chargeItem : mSelectedTakeTypeBindingChargeItemList) {
                        //找出是否选择了此收费
                        if (chargeItem.getTakeType().equals(oldDirectionKey)) {
                            takeTypeChargeItemSelected = chargeItem;
                            break;
                        }
                    }
                    if (takeTypeChargeItemSelected != null && takeTypeChargeItemSelected.getTimes() == 1) {
                        Set<Map.Entry<String, DrugUse>> entrySet = MedicalApplication.sWesternDrugUseMap.entrySet();
                        for (Map.Entry<String, DrugUse> drugUseEntry : entrySet) {
                            DrugUse dp = drugUseEntry.getValue();
                            if (dp.getTakeType().equals(takeTypeChargeItemSelected.getTakeType())) {//存在这种类型
                                findExistTakeTypeDrug = true;
                                break;
                            }
                        }
                    }
                }

                if (findExistTakeTypeDrug == false && hasTakeType) {//存在原有的用药方法
                    removeChargeItem(oldDirectionKey, resultRemoveTimes);
                }
                mPreviousGroupMaxFrequencyAndTakeType.put(oldDrugUse.getGroupNo(), groupMaxTimes);
            }

            //继续添加
            int newResultAddTimes;

            // When the same group and direction had a removal, the reduced count is already right
            // and nothing is added.
            boolean mEqualGroupNoAndEqualDirection = resultRemoveTimes > 0
                    && oldDrugUse.getGroupNo() == newDrugUse.getGroupNo()
                    && directionEquals;

            Integer newGroupAddedMaxTimes = mPreviousGroupMaxFrequencyAndTakeType.get(newDrugUse.getGroupNo());
            // A take type recorded by the save for the new group means the group switched type;
            // the count charged under that old type is removed first.
            boolean groupFirstUse = !TextUtils.isEmpty(oldDrugUse.getNewGroupOldTakeType());
            if (groupFirstUse) {
                if (newGroupAddedMaxTimes != null && newGroupAddedMaxTimes > 0) {
                    removeChargeItem(oldDrugUse.getNewGroupOldTakeType(), newGroupAddedMaxTimes);
                }
            }

            if (!mEqualGroupNoAndEqualDirection) {
                if (newGroupAddedMaxTimes == null) {
                    newGroupAddedMaxTimes = 0;
                }
                // A new or switched direction adds the whole group count; otherwise only the rise
                // over the charged count, so charged 4 and now 6 adds 2. Consumables update the
                // charged count but add no charges.
                if (groupFirstUse || !directionEquals) {
                    newResultAddTimes = groupNewUseTimes;
                } else {
                    newResultAddTimes = groupNewUseTimes - newGroupAddedMaxTimes;
                }
                if (newResultAddTimes > 0) {
                    if (newDrugUse.getTypeID() != DrugTypeEnum.ConsumableItem.getValue()) {
                        addChargeItem(newDirectionKey, newResultAddTimes);
                    }
                    mPreviousGroupMaxFrequencyAndTakeType.put(newDrugUse.getGroupNo(), groupNewUseTimes);
                }
            }
        }

        //刷新已选中的耗材 数量
        if (newDrugUse.getTypeID() == DrugTypeEnum.WesternDrug.getValue() && removeFirst == false) {
            ChargeItem takeTypeChargeItemSelected = null;
            for (ChargeItem chargeItem : mSelectedTakeTypeBindingChargeItemList) {
                //找出是否选择了此收费
                if (chargeItem.getTakeType().equals(oldDirectionKey)) {
                    takeTypeChargeItemSelected = chargeItem;
                    break;
                }
            }
            //存在耗材
            if (takeTypeChargeItemSelected != null) {
                ArrayList<DrugUse> materialList = takeTypeChargeItemSelected.getMaterialList();
                if (materialList != null) {
                    for (DrugUse d : materialList) {

                        Set<Map.Entry<String, DrugUse>> entrySet = MedicalApplication.sConsumableItemDrugUseMap.entrySet();
                        DrugUse existItemUse = null;
                        for (Map.Entry<String, DrugUse> material : entrySet) {
                            // Consumable map keys are the drug ID and the group number joined as
                            // text. The first entry of the material's drug with a non-zero
                            // ChargeID is taken.
                            if (material.getValue().getDrugID() == d.getDrugID() && material.getValue().getChargeID() != 0) {
                                existItemUse = material.getValue();
                                break;
                            }
                        }
                        if (existItemUse != null) {
                            // Only a consumable whose charge ID equals the material's is updated;
                            // other entries of the same drug are left as they are.
                            if (existItemUse.getChargeID() == d.getChargeID()) {
                                existItemUse.setDays(newDrugUse.getDays());
                                existItemUse.setFrequency(newDrugUse.getFrequency());
                                takeTypeChargeItemSelected.setTimes(getUseTimes(existItemUse));

                                float saleQuantity = getUseTimes(existItemUse);
                                existItemUse.setSaleQuantity(saleQuantity);
                            }
                        }

                    }
                }
            }
        }
    }


    /**
     * Herbs multiply dose by days and truncate: 2.5 × 3 = 7.5 gives 7. Other types multiply the
     * daily factor by days and round up: factor 0.5 over 3 days gives 2.
     */
    private int getUseTimes(DrugUse oldDrugUse) {
        float frequencyFactorByFrequency;
        if (mDrugType == DrugTypeEnum.ChineseDrug) {
            frequencyFactorByFrequency = oldDrugUse.getTake();
            return (int) (frequencyFactorByFrequency * oldDrugUse.getDays());
        } else {
            frequencyFactorByFrequency = DrugCalcUtil.getFrequencyFactorByFrequency(oldDrugUse.getFrequency());
            return (int) Math.ceil(frequencyFactorByFrequency * oldDrugUse.getDays());
        }
    }

    /**
     * Group number to the largest use count already reflected in charges; the removal and addition
     * counts are differences against these values.
     */
    private HashMap<Integer, Integer> mPreviousGroupMaxFrequencyAndTakeType = new HashMap<>();


    /**
     * 创建最新的药品使用MAP，确保收费项目数量和最新的使用情况保持一致
     */
    private HashMap<Integer, Integer> createPreviousMaxFrequencyMap() {
        // Largest use count per group over the current lines: a group with counts 6 and 4 maps to
        // 6. Herbal prescriptions count their group entries instead of drugs.
        HashMap<Integer, Integer> result = new HashMap<>();

        for (DrugUse use : getCollection()) {
            int useTimes = getUseTimes(use);
            Integer groupMax = result.get(use.getGroupNo());
            if (groupMax == null) {
                result.put(use.getGroupNo(), useTimes);
            } else {
                if (groupMax < useTimes) {
                    result.put(use.getGroupNo(), useTimes);
                }
            }
        }

        return result;
    }


    /**
     * 移除药品和对应的收费项目
     *
     * @param takeType
     * @param times
     */
    private void removeChargeItem(String takeType, int times) {
        //移除同时移除用药次数，如果为空，则移除收费（西药移除收费并移除药用）
        ChargeItem matchItem = null;
        // The first binding for the take type supplies the fees, consumables and charge ID;
        // nothing changes when no binding matches.
        ArrayList<Fee> matchFees = null;
        for (ChargeItem tempItem : mAllTakeTypeBindingChargeItems) {
            //找到对应处方
            if (tempItem.getTakeType().equals(takeType)) {
                matchFees = tempItem.getFeeList();
                matchItem = tempItem;
                break;
            }
        }
        if (matchFees != null) { //找到了对应的用法配置
            ArrayList<DrugUse> materialList = matchItem.getMaterialList();
            if (materialList != null) {
                //如果存在绑定项目耗材
                for (DrugUse d : materialList) {

                    Set<Map.Entry<String, DrugUse>> entrySet = MedicalApplication.sConsumableItemDrugUseMap.entrySet();
                    DrugUse existItemUse = null;
                    for (Map.Entry<String, DrugUse> material : entrySet) {
                        if (material.getValue().getDrugID() == d.getDrugID()) {
                            existItemUse = material.getValue();
                            break;
                        }
                    }
                    if (existItemUse != null) {

                        // Consumable quantity drops by the times; 5 minus 2 leaves 3, while 2
                        // minus 2 removes the entry under its drug ID and group key.
                        float remain = existItemUse.getSaleQuantity() - times;
                        if (remain <= 0) {//移除本条数据
                            MedicalApplication.sConsumableItemDrugUseMap.remove(String.valueOf(existItemUse.getDrugID()) + existItemUse.getGroupNo());
                        } else {
                            existItemUse.setSaleQuantity(remain);
                        }
                    }

                }
            }
            Iterator<ChargeItem> selectedIterator = mSelectedTakeTypeBindingChargeItemList.iterator();
            while (selectedIterator.hasNext()) {
                ChargeItem tempItem = selectedIterator.next();
                if (matchItem.getChargeID() == tempItem.getChargeID()) {
                    //对应的一条数据
                    int remove = tempItem.getTimes() - times;
                    if (remove <= 0) {
                        selectedIterator.remove();
                    } else {
                        tempItem.setTimes(remove);
                        ArrayList<DrugUse> materialList1 = tempItem.getMaterialList();
                        if (materialList1 != null) {
                            Iterator<DrugUse> iterator = materialList1.iterator();
                            while (iterator.hasNext()) {
                                DrugUse d = iterator.next();
                                float remain1 = d.getSaleQuantity() - times;

                                if (remain1 <= 0) {
                                    iterator.remove();//移除耗材
                                } else {
                                    d.setSaleQuantity(remain1);
                                }
                            }
                        }
                    }
                    break;
                }
            }

            if (matchFees != null) {
                for (Fee f : matchFees) {

                    Iterator<OfficeVisitFee> iterator = MedicalApplication.sOfficeVisitFeeList.iterator();
                    while (iterator.hasNext()) {
                        OfficeVisitFee officeVisitFee = iterator.next();
                        if (officeVisitFee.getFeeID() == f.getFeeID() && officeVisitFee.getChargeID() == f.getChargeID()) {
                            // Each matching visit fee's original total loses its unit fee × `times`,
                            // the VIP rate is applied again, and the fee line is removed once the
                            // original is zero or below. Example: total 1500, unit 500 and
                            // times 2 leave 500.
                            officeVisitFee.TotalFeeOriginal -= f.getTotalFee() * times;
                            int totalFee = officeVisitFee.TotalFeeOriginal;
                            // The VIP rate is applied as a percentage when the patient has VIP
                            // info for the visit's department or for all departments; 1000 at rate
                            // 80 becomes 800 with a discount of 200.
                            VIPInfo vipInfo = VipFeeHelper.INSTANCE.getVipInfo(officeVisitFee.getPatientID());
                            Integer visitDepInfo = VipFeeHelper.INSTANCE.getVisitDepInfo(officeVisitFee.getVisitID());
                            if (vipInfo != null && (visitDepInfo == vipInfo.DepartmentID || vipInfo.DepartmentID == 0)) {
                                totalFee = (int) (totalFee * (VipFeeHelper.INSTANCE.getFeeRate(officeVisitFee.getFeeCode(), vipInfo) / 100f));
                            }
                            if (officeVisitFee.TotalFeeOriginal <= 0) {
                                iterator.remove();
                            } else {
                                officeVisitFee.TotalDiscount = officeVisitFee.TotalFeeOriginal - totalFee;
                                officeVisitFee.setTotalFee(totalFee);
                            }
                            break;
                        }
                    }

                }
            }

        }
    }

    /**
     * 添加用药方法对应的收费项目、耗材和费用
     *
     * @param takeType
     * @param times
     */
    private void addChargeItem(String takeType, int times) {
        // The last binding for the take type is used; nothing is added when none matches.
        ChargeItem matchItem = null;
        for (ChargeItem tempItem : mAllTakeTypeBindingChargeItems) {
            //找到对应处方，取最后一个匹配项
            if (tempItem.getTakeType().equals(takeType)) {
                matchItem = tempItem;
            }
        }
        if (matchItem == null) return;

        // Bound consumables already in the prescription gain the times and take the material's
        // charge ID; others are added as clones priced at their OV price for the current doctor,
        // patient and visit.
        ArrayList<DrugUse> materialList = matchItem.getMaterialList();
        if (materialList != null) {
            //如果存在绑定项目耗材
            for (DrugUse d : materialList) {
                Set<Map.Entry<String, DrugUse>> entrySet = MedicalApplication.sConsumableItemDrugUseMap.entrySet();

                DrugUse existItemUse = null;
                for (Map.Entry<String, DrugUse> material : entrySet) {
                    if (material.getValue().getDrugID() == d.getDrugID()) {
                        existItemUse = material.getValue();
                        break;
                    }
                }
                if (existItemUse != null) {
                    existItemUse.setSaleQuantity(existItemUse.getSaleQuantity() + times);
                    existItemUse.setChargeID(d.getChargeID());
                } else {
                    DrugUse clone = d.clone();
                    clone.setSaleQuantity(times);
                    clone.setSalePrice(d.getOVPrice());
                    clone.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
                    clone.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
                    clone.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                    MedicalApplication.sConsumableItemDrugUseMap.put(String.valueOf(clone.getDrugID()) + clone.getGroupNo(), clone);
                }
            }
        }
        ArrayList<Fee> matchFees;
        matchFees = matchItem.getFeeList();


        // A charge already selected gains the times, and its consumables gain the same amount.
        boolean mergeSelectChargeItem = false;
        for (ChargeItem tempItem : mSelectedTakeTypeBindingChargeItemList) {
            if (matchItem.getChargeID() == tempItem.getChargeID()) {
                //对应的一条数据
                tempItem.setTimes(tempItem.getTimes() + times);
                ArrayList<DrugUse> materialList1 = tempItem.getMaterialList();
                if (materialList1 != null) {
                    Iterator<DrugUse> iterator = materialList1.iterator();
                    while (iterator.hasNext()) {
                        DrugUse d = iterator.next();
                        d.setSaleQuantity(d.getSaleQuantity() + times);
                    }
                }
                mergeSelectChargeItem = true;
                break;
            }
        }

        // Otherwise the binding object itself joins the selected list with these times, so later
        // changes to it also show in the cached binding list.
        if (!mergeSelectChargeItem) {//没找到对应的数据
            matchItem.setTimes(times);
            matchItem.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
            matchItem.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
            matchItem.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
            mSelectedTakeTypeBindingChargeItemList.add(matchItem);

            ArrayList<DrugUse> materialList1 = matchItem.getMaterialList();
            if (materialList1 != null) {
                Iterator<DrugUse> iterator = materialList1.iterator();
                while (iterator.hasNext()) {
                    DrugUse d = iterator.next();
                    d.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
                    d.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
                    d.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                    d.setSaleQuantity(times);
                }
            }
        }


        if (matchFees != null) {
            for (Fee f : matchFees) {
                // The fee line's name is the text before the first full-width bracket plus the
                // charge name in full-width brackets, so fee X（Y） under charge Z becomes X（Z）;
                // this name decides which visit fee line is merged.
                String feeName = f.getFeeName().split("（")[0] + "（" + matchItem.getChargeName() + "）";

                boolean mergeSelectEffectFeeItem = false;
                Iterator<OfficeVisitFee> iterator = MedicalApplication.sOfficeVisitFeeList.iterator();
                while (iterator.hasNext()) {
                    OfficeVisitFee effectFee = iterator.next();
                    if (effectFee.getFeeID() == f.getFeeID() && effectFee.getFeeName().equals(feeName)) {
                        // The original total grows by the unit fee × times, so 500 × 2 adds 1000,
                        // and the VIP rate is applied to the new total.
                        effectFee.TotalFeeOriginal += f.getTotalFee() * times;

                        VIPInfo vipInfo = VipFeeHelper.INSTANCE.getVipInfo(effectFee.getPatientID());
                        Integer visitDepInfo = VipFeeHelper.INSTANCE.getVisitDepInfo(effectFee.getVisitID());
                        int totalFee = effectFee.TotalFeeOriginal;
                        if (vipInfo != null && (visitDepInfo == vipInfo.DepartmentID || vipInfo.DepartmentID == 0)) { //VIP不为空并且就诊科室相同或VIP不限科室，进行折扣处理
                            totalFee = (int) (totalFee * (VipFeeHelper.INSTANCE.getFeeRate(effectFee.getFeeCode(), vipInfo) / 100f));
                        }

                        effectFee.TotalDiscount = effectFee.TotalFeeOriginal - totalFee;

                        effectFee.setTotalFee(totalFee);
                        mergeSelectEffectFeeItem = true;
                        break;
                    }
                }
                // With no matching visit fee line, a new one is built from the template for the
                // current visit.
                if (!mergeSelectEffectFeeItem) {
                    OfficeVisitFee visitFee = f.toOfficeVisitFee();
                    visitFee.setFeeName(f.getFeeName().split("（")[0] + "（" + matchItem.getChargeName() + "）");
                    visitFee.TotalFeeOriginal = f.getTotalFee() * times;

                    VIPInfo vipInfo = VipFeeHelper.INSTANCE.getVipInfo(f.getPatientID());
                    Integer visitDepInfo = VipFeeHelper.INSTANCE.getVisitDepInfo(visitFee.getVisitID());
                    int totalFee = visitFee.TotalFeeOriginal;
                    if (vipInfo != null && (visitDepInfo == vipInfo.DepartmentID || vipInfo.DepartmentID == 0)) { //VIP不为空并且就诊科室相同或VIP不限科室，进行折扣处理
                        totalFee = (int) (totalFee * (VipFeeHelper.INSTANCE.getFeeRate(visitFee.getFeeCode(), vipInfo) / 100f));
                    }

                    visitFee.TotalDiscount = visitFee.TotalFeeOriginal - totalFee;
                    visitFee.setTotalFee(totalFee);
                    visitFee.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                    MedicalApplication.sOfficeVisitFeeList.add(visitFee);
                }
            }
        }
    }

    /**
     * Herbal prescriptions count group entries, other types count the added drug lines.
     */
    private Collection<DrugUse> getCollection() {

        if (mDrugType == DrugTypeEnum.ChineseDrug) {
            return MedicalApplication.sChineseGroupDrugUseList;
        }
        return mAlreadyAddedDrugUseMap.values();
    }

    /**
     * Lets saveNext run in two passes: the first asks ChargeHelper to refresh all group charges
     * and the callback re-enters saveNext for the upload.
     */
    private boolean mSavingAfterRefreshGroupCharge = false;


    /**
     * First call sets the flag and refreshes every take type's group charges with saveNext as
     * callback; the second call resets the flag and uploads all herbal, western and consumable
     * lines.
     */
    public void saveNext() {
        // 先刷新所有用药方法的分组收费，完成后再次进入保存
        if (!mSavingAfterRefreshGroupCharge) {
            mSavingAfterRefreshGroupCharge = true;

            ChargeHelper chargeHelper = new ChargeHelper();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    saveNext();
                }
            };
            //更新项目
            chargeHelper.refreshAllTakeTypeGroupCharges(mAllTakeTypeBindingChargeItems, mSelectedTakeTypeBindingChargeItemList, runnable);
            return;
        }

        mSavingAfterRefreshGroupCharge = false;
        //将药品和耗材整合起来
        List<DrugUse> useList = new ArrayList<>();
        String takeTypeName;
        for (DrugUse drugUse : MedicalApplication.sChineseDrugUseMap.values()) {
            // Lines without a take type name are sent with an empty name.
            takeTypeName = StringUtils.isEmpty(drugUse.getTakeTypeName()) ? "" : drugUse.getTakeTypeName();
            drugUse.setTakeTypeName(takeTypeName);
            useList.add(drugUse);
        }
        for (DrugUse drugUse : MedicalApplication.sWesternDrugUseMap.values()) {
            takeTypeName = StringUtils.isEmpty(drugUse.getTakeTypeName()) ? "" : drugUse.getTakeTypeName();
            drugUse.setTakeTypeName(takeTypeName);
            useList.add(drugUse);
        }
        for (DrugUse drugUse : MedicalApplication.sConsumableItemDrugUseMap.values()) {
            takeTypeName = StringUtils.isEmpty(drugUse.getTakeTypeName()) ? "" : drugUse.getTakeTypeName();
            drugUse.setTakeTypeName(takeTypeName);
            useList.add(drugUse);
        }

        // Each selected charge and its fees are stamped with the current doctor, patient, visit
        // and update time before upload.
        for (int i = 0; i < mSelectedTakeTypeBindingChargeItemList.size(); i++) {
            ChargeItem c = mSelectedTakeTypeBindingChargeItemList.get(i);
            c.setDoctorID(MedicalApplication.sInstance.getLoginEmployee().getEmployeeID());
            c.setUpdatedTime(new Date(System.currentTimeMillis()));
            ArrayList<Fee> fees = c.getFeeList();
            for (Fee f : fees) {
                f.setDoctorID(MedicalApplication.sInstance.getLoginEmployee().getEmployeeID());
                f.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
                f.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
            }
        }
        for (OfficeVisitFee officeVisitFee : MedicalApplication.sOfficeVisitFeeList) {
            officeVisitFee.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
        }

        // Herbal group entries get the clinic, visit and a formatted update time.
        if (mDrugType == DrugTypeEnum.ChineseDrug) {
            for (DrugUse use : MedicalApplication.sChineseGroupDrugUseList) {
                use.setClinicID(MedicalApplication.sInstance.getLoginEmployee().getClinicID());
                takeTypeName = StringUtils.isEmpty(use.getTakeTypeName()) ? "" : use.getTakeTypeName();
                use.setTakeTypeName(takeTypeName);
                use.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                use.setUpdatedTime(DateUtils.getDateStringBySpecificDate(new Date(System.currentTimeMillis())));
            }
        }

        saveDrugUseForOVRequest(useList, MedicalApplication.sOfficeVisitFeeList);
    }

    /**
     * DrugCalcUtil.handlerDrugFee adjusts the lines and fees with the templates before the drug
     * upload; only a success code goes on to the charge upload, any other code shows a toast and
     * keeps the screen open.
     */
    private void saveDrugUseForOVRequest(List<DrugUse> useList, List<OfficeVisitFee> chargeItems) {
        if (recalculateMap == null) recalculateMap = new ArrayMap<>();

        DrugCalcUtil.handlerDrugFee(useList, chargeItems, mFeeArrayList, recalculateMap);

        int visitID = MedicalApplication.sDrugUseAddTemplate.getVisitID();
        SaveDrugUseForOV saveDrugUseForOV = new SaveDrugUseForOV(getApplicationContext());
        saveDrugUseForOV.saveDrugUseForOV(visitID, useList, chargeItems, MedicalApplication.sChineseGroupDrugUseList, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    saveChargeItemForOVRequest();
                } else {
                    Toast.makeText(getApplicationContext(), "保存失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }
        });
    }

    /**
     * Loads the fee templates into mFeeArrayList; an empty response leaves it unchanged.
     */
    private void getFeeTemplateListRequest() {

        new GetFeeTemplateList(getApplicationContext()).getFeeTemplateList(new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (!StringUtils.isEmpty(responseData.getContent())) {
                    mFeeArrayList = GsonUtils.getGson().fromJson(responseData.getContent(), new TypeToken<List<Fee>>() {
                    }.getType());
                    if (mFeeArrayList == null) {
                        mFeeArrayList = new ArrayList<>();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                hideProgress();
            }
        });

    }

    //保存使用次数
    private void saveChargeItemForOVRequest() {
        //直接保存当前就诊下所有绑定的收费项目
        System.out.println("==============saveChargeItemForOVRequest");
        System.out.println(mSelectedTakeTypeBindingChargeItemList);
        // Uploads all selected charges for the visit and finishes on success, without setting a
        // result; on failure the screen stays open with a toast.
        SaveChargeItemForOV saveChargeItemForOV = new SaveChargeItemForOV(getApplicationContext());
        int visitID = MedicalApplication.sDrugUseAddTemplate.getVisitID();

        saveChargeItemForOV.saveChargeItemForOV(visitID, mSelectedTakeTypeBindingChargeItemList, new RequestCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "保存收费项目失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog is not shown once the activity is finishing.
     */
    public void showProgress() {
        if (!isFinishing()) {
            getLoadingDialog().show();
        }
    }

    public void hideProgress() {
        getLoadingDialog().dismiss();
    }

    /**
     * Starts true and is set to false at the end of onCreate.
     */
    boolean isFirst = true;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // srcDrug is captured only on the first new intent, as a Gson copy of the line before init
        // replaces it. Later saves pass it to refreshChargeItem2 with removeFirst, removing that
        // line and its charges before the replacement is added.
        if (srcDrug == null) {
            String json = GsonUtils.getGson().toJson(mNewDrugUse);
            srcDrug = GsonUtils.getGson().fromJson(json, DrugUse.class);
        }

        setIntent(intent);
        init();
    }

    /**
     * Keyboard height = root view height minus the visible frame's bottom; any positive gap shows
     * the touch bar above the keyboard and no gap hides it.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int keyHeight = 0;
            //获取当前界面可视部分
            Rect r = new Rect();
            //使用SDK中的方法获取window可视区域高度
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            //此处就是键盘的高度
            int heightDifference = screenHeight - r.bottom;
            Log.d(TAG, "onGlobalLayout: " + heightDifference);
            if (heightDifference > keyHeight) {
                //软键盘弹出来的时候
                iKeyboardTouchBar.setVisibility(View.VISIBLE);
                Log.d(TAG, "onGlobalLayout: 键盘弹出");
            } else {
                //软键盘没有弹出来的时候
                iKeyboardTouchBar.setVisibility(View.GONE);
                Log.d(TAG, "onGlobalLayout: 键盘隐藏");
            }

        }
    };

    /**
     * -1 until init picks a dose button, then 0 for the dosage unit and 1 for the small unit;
     * herbal unit switches and price conversions depend on it.
     */
    private int lastIndex = -1;

    private void calPrice(int index) {
        if (mNewDrugUse != null) {
            // With a line present, the herbal price is shown per chosen unit from the catalogue
            // price through getChineseDisplayPriceFen and formatted as yuan.
            et_single_price.setText(formatFenToYuanText(getChineseDisplayPriceFen(index)));
            return;
        }
        float convert = mNewDrugUse.getUnitConvert();//转换系数

        float price = mNewDrugUse.getOVPrice() / 100f;
        if (mNewDrugUse.getOVUnitType() == 2) {
            price *= convert;//通用名价格需要乘
        }
        float dosage = mNewDrugUse.getDosage();//通用名剂量
        if (index == 0) {
            price /= (convert * dosage);
        } else {
            price /= convert;
        }
        et_single_price.setText(String.valueOf(Math.round(price * 100) / 100f));
    }

    /**
     * Converts the typed herbal dose only when the unit really changes: to the dosage unit by
     * ×Dosage and back by ÷Dosage, rounded to two decimals, so 3 small units with Dosage 0.5
     * become 1.5. Unparseable text is left as typed.
     */
    private void switchTakeUnit(int index) {
        String takeStr = et_single_dosage.getText().toString();
        if (!TextUtils.isEmpty(takeStr)) {
            float take;
            try {
                take = Float.parseFloat(takeStr);
            } catch (NumberFormatException e) {
                return;
            }
            if (lastIndex != index) {
                float newTake = index == 0 ?
                        (take * mNewDrugUse.getDosage())
                        : (take / mNewDrugUse.getDosage());
                et_single_dosage.setText(String.format("%s", Math.round(newTake * 100) / 100f));
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Both registrations made while setting up are removed before the activity is torn down.
        keyboardStatusDetector.unRegisterView(this);
        et_comment.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroy();
    }

    // 获取中草药价格
    public void getPrice() {
        // A DUID of 0 marks a line not yet stored, whose price comes from the catalogue; a stored
        // line shows its saved SalePrice per chosen unit.
        if (mNewDrugUse.getDUID() == 0) {//0新加的
            switchTakeUnit(lastIndex);
            calPrice(lastIndex);
        } else {
            if (mNewDrugUse != null) {
                et_single_price.setText(formatFenToYuanText(getChineseDisplayPriceFenFromSalePrice()));
                return;
            }

            float price = mNewDrugUse.getSalePrice() / 100f;
            if (mNewDrugUse.getTakeUnit().equals(mNewDrugUse.getDosageUnit()) && lastIndex == 0) {
                price /= (mNewDrugUse.getDosage());
            }
            et_single_price.setText(String.valueOf(Math.round(price * 100) / 100f));
        }
    }

    // 根据不同单位换算真正价格(分)
    public void getRealPrice(String priceString) {
        if (mNewDrugUse == null) {
            int price = Integer.parseInt(priceString);
            if (mNewDrugUse.getTakeUnit().equals(mNewDrugUse.getDosageUnit()) && lastIndex == 0) {
                price *= mNewDrugUse.getDosage();
            }
            mNewDrugUse.setSalePrice(price);
            return;
        }

        // Converts cents per shown unit back to cents per small unit: a price per dosage unit is
        // multiplied by Dosage, 40 with Dosage 2.5 giving 100, then rounded half up to whole
        // cents.
        BigDecimal price = new BigDecimal(priceString);
        if (mNewDrugUse.getTakeUnit().equals(mNewDrugUse.getDosageUnit()) && lastIndex == 0) {
            price = price.multiply(BigDecimal.valueOf(mNewDrugUse.getDosage()));
        }
        mNewDrugUse.setSalePrice(price.setScale(0, RoundingMode.HALF_UP).intValue());
    }

    /**
     * Derives the sale price in cents from the catalogue price: type 1 is the OV price rounded to
     * whole cents; any other type divides by UnitConvert with half-up rounding, 1000 over 3 giving
     * 333.
     */
    private int getSalePriceBySaleUnitType(int type) {
        BigDecimal price = BigDecimal.valueOf(mDrugDetail.getOVPrice());
        if (mDrugDetail.getOVUnitType() == 2) {
            price = price.multiply(BigDecimal.valueOf(mDrugDetail.getUnitConvert()));
        }
        if (type == 1) {
            //通用名
            return price.setScale(0, RoundingMode.HALF_UP).intValue();
        } else {
            price = price.divide(BigDecimal.valueOf(mDrugDetail.getUnitConvert()), 0, RoundingMode.HALF_UP);
            return price.intValue();
        }
    }

    /**
     * 新增中草药时使用源头OVPrice，不使用已落库的SalePrice。
     */
    private int getChineseDisplayPriceFen(int index) {
        // Catalogue cents become yuan at four decimals, are scaled by UnitConvert when OVUnitType
        // is 2, then divided per unit: 1000 cents with UnitConvert 10 gives 100 for index 1 and,
        // with Dosage 2, 50 for index 0.
        BigDecimal smallPrice = BigDecimal.valueOf(mNewDrugUse.getOVPrice());
        BigDecimal conversion = BigDecimal.valueOf(mNewDrugUse.getUnitConvert());
        BigDecimal unitPrice = smallPrice.divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
        if (mNewDrugUse.getOVUnitType() == 2) {
            unitPrice = unitPrice.multiply(conversion);
        }

        BigDecimal divisor = index == 0
                ? conversion.multiply(BigDecimal.valueOf(mNewDrugUse.getDosage()))
                : conversion;

        return unitPrice.divide(divisor, 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.HALF_UP)
                .intValue();
    }

    /**
     * 草药详情页回填时使用已落库的SalePrice。
     */
    private int getChineseDisplayPriceFenFromSalePrice() {
        // The saved small-unit price in yuan is divided by Dosage when the take unit is the dosage
        // unit and that button is chosen: 100 cents with Dosage 3 gives 0.33 yuan, returned as 33.
        BigDecimal displayPrice = BigDecimal.valueOf(mNewDrugUse.getSalePrice())
                .divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
        if (mNewDrugUse.getTakeUnit().equals(mNewDrugUse.getDosageUnit()) && lastIndex == 0) {
            displayPrice = displayPrice.divide(BigDecimal.valueOf(mNewDrugUse.getDosage()), 2, RoundingMode.HALF_UP);
        }

        return displayPrice.multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Cents to yuan text without trailing zeros: 50 gives 0.5, 100 gives 1 and 1234 gives 12.34.
     */
    private String formatFenToYuanText(int fen) {
        return BigDecimal.valueOf(fen)
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    /**
     * The line as it was before the first new intent; null until onNewIntent runs, and both save
     * paths skip the removal step while it is null.
     */
    DrugUse srcDrug;
}
