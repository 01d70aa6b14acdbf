/*
 * Lets the user edit how one group of Chinese herbal drugs in a prescription is taken: the dosage
 * form, the group type, the direction of use, the frequency, the dose, the days, the total doses,
 * the per-pack amounts and the remark. onCreate loads the frequency map and the group-type array,
 * then binds the views, fills them from the group's DrugUse, and only then attaches listeners.
 * initUsage fetches the direction list asynchronously, and both the direction picker and the
 * advice tags depend on it. One bottom wheel dialog serves four pickers, and mWheelview1_set_flag
 * records which field opened it. Saving writes the fields into the DrugUse, recomputes the sale
 * quantity of every drug with the same group number, posts a DrugUseChangeEvent and finishes.
 */
package com.torvodex.yizhida.activity.prescription;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugUsageList;
import com.torvodex.yizhida.bean.DrugUsage;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.databinding.ActivityPrescriptionChineseDruguseBinding;
import com.torvodex.yizhida.dialog.LoadingDialog;
import com.torvodex.yizhida.eventbus.DrugUseChangeEvent;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.ViewUtil;
import com.socks.library.KLog;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

/**
 * 中药组合药品用法设置页面
 */
public class PrescriptionChineseGroupDrugUseActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "PrescriptionChineseDrugUseActivity";
    private DrugUse mDrugUse; //当前选择用药方式的对象
    private TextView tv_title; //页面标题头

    private Dialog dialog_wheelView; //滚动选择器弹出窗口
    private ImageView iv_close; //关闭滚动选择器窗口按钮
    private ImageView iv_back; //返回按钮
    private WheelView wheelView1; //滚动选择器
    private LabelsView labels;
    private TextView tv_top_right; //保存按钮
    private TextView tv_direction; //用法选择
    private EditText etHours; //用药时长输入框
    private EditText et_dose; //服用剂量输入框
    private EditText et_days; //开药天数输入框
    private EditText et_comment; //医嘱输入框
    private LinearLayout lltHours; //用药时长布局
    /**
     * Advice labels shown in the labels view, rebuilt by refreshTips each time the direction
     * changes, one bean per tip with its selected state.
     */
    private List<LabelsBean> tags;
    /**
     * Entries of the form "code|name", one per usage from the server, in server order; null until
     * the usage request succeeds, and the direction picker does nothing while it is null.
     */
    private List<String> mChineseDrugDirectionMap;
    /**
     * Same order as mChineseDrugDirectionMap, each entry "code|name：" followed by that usage's
     * tips joined by "、", or "无" when it has none; refreshTips takes its tips from here.
     */
    private String[] mWesternDrugDirectionArray;
    /**
     * Tips of the last matched direction; when no entry matches, the previous tips are kept.
     */
    private String[] mStringTips;
    /**
     * Frequency code to display text; a LinkedHashMap keeps the resource order, so the wheel index
     * found by getKeyIndex lines up with the values shown.
     */
    private LinkedHashMap<String, String> mFrequencyMap;
    /**
     * The five dosage forms offered by the tv_type picker, filled in init.
     */
    private List<String> typeList;
    /**
     * Group types offered by the tv_type2 picker, read from resources in onCreate.
     */
    private String[] type2List;
    private LabelsView mlLabels;
    private ActivityPrescriptionChineseDruguseBinding binding;
    private LoadingDialog mLoadingDialog;

    /**
     * Holds the name of the last direction picked on the wheel.
     */
    private String takeType = "";
    /**
     * Set on the first save that passes validation and never cleared, so later taps on save return
     * at once.
     */
    boolean isSave = false;
    /**
     * Group type shown in tvType2, written back to GroupType on save; it starts from the stored
     * value and changes only through the wheel.
     */
    private String groupType;

    /**
     * One lazily created loading dialog, shared by the usage request and the save.
     */
    protected LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }

        return mLoadingDialog;
    }

    /**
     * Usage list from the last successful request; stays null until then.
     */
    private ArrayList<DrugUsage> drugUsages = null;

    /**
     * The order matters: mFrequencyMap must exist before init reads it, the views must be bound
     * before init fills them, and listeners come last so that init's setText calls do not trigger
     * the text watchers that recompute the total.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrescriptionChineseDruguseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mFrequencyMap = new LinkedHashMap<>(ResourceUtils.getLinkedHashMapByResource(PrescriptionChineseGroupDrugUseActivity.this, R.array.chinese_drug_frequency_map_text));
        type2List = getResources().getStringArray(R.array.custom_chinese_types);
        findViewById();
        init();
        setListener();
    }

    /**
     * 初始化界面控件
     */
    private void findViewById() {
        // Binds the views and builds the wheel dialog; the dialog's close button and wheel are
        // looked up inside the dialog's own layout, not the activity's.
        mlLabels = findViewById(R.id.mlLabels);
        iv_back = findViewById(R.id.iv_back);
        lltHours = findViewById(R.id.lltHours);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_direction = findViewById(R.id.tv_direction);
        etHours = findViewById(R.id.etHours);
        et_dose = findViewById(R.id.et_dose);
        et_days = findViewById(R.id.et_days);
        et_comment = findViewById(R.id.et_comment);

        // The dialog is built once and reused by every picker; it fills the screen width and sits
        // at the bottom with a sheet animation.
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        Window window = dialog_wheelView.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView1 = dialog_wheelView.findViewById(R.id.wheelview1);

        labels = findViewById(R.id.labels);
    }

    /**
     * Wires clicks to onClick, sets up the preset volume labels and the advice labels, the wheel
     * result handler, the unit formatting on focus change, and the watchers that recompute the
     * total doses.
     */
    private void setListener() {
        binding.tvType2.setOnClickListener(this);
        binding.tvType.setOnClickListener(this);
        binding.tvFrequency.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_top_right.setOnClickListener(this);
        tv_direction.setOnClickListener(this);

        // This local list hides the field of the same name, so the field is left untouched here.
        List<LabelsBean> tags = new ArrayList<>();
        tags.add(new LabelsBean("50ml", false));
        tags.add(new LabelsBean("100ml", false));
        tags.add(new LabelsBean("200ml", false));
        tags.add(new LabelsBean("300ml", false));
        // Tapping a preset copies its text, for example "100ml", into the per-pack dose field.
        binding.mlLabels.setOnLabelClickListener((label, data, position) -> {
            LabelsBean labelsBean = (LabelsBean) data;
            binding.etPerPackDose.setText(labelsBean.getTag());
        });
        binding.mlLabels.setLabels(tags, (label, position, data) -> ((LabelsBean) data).getTag());
        //设置标签的选中事件
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                KLog.e("isSelect:" + isSelect);
                LabelsBean labelsBean = (LabelsBean) data;
                String tag = labelsBean.getTag();
                labelsBean.setSelected(isSelect);
                // Selecting a tip replaces the whole remark with that tip, and deselecting clears
                // the box, including any text typed by hand.
                if (isSelect) {
                    et_comment.setText(tag);
                } else {
                    et_comment.setText("");
                }
            }
        });

        // Values are taken only when scrolling finishes, so opening the dialog and closing it
        // without scrolling changes nothing.
        wheelView1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The shown text of the item the wheel stopped on, whichever adapter the last
                // picker installed.
                String text = ((AbstractWheelTextAdapter) wheel.getViewAdapter()).getItemText(wheel
                        .getCurrentItem()).toString();

                // mWheelview1_set_flag, set by onClick, decides which field the picked text
                // belongs to.
                if (mWheelview1_set_flag == R.id.tv_type) {
                    binding.tvType.setText(text);
                } else if (mWheelview1_set_flag == R.id.tv_direction) {
                    // The wheel shows only the name part, so the code is looked up from the name
                    // before it is stored as the take type and used to refresh the tips.
                    String key = ResourceUtils.getKeyByValue(mChineseDrugDirectionMap, text);

                    refreshTips(key);

                    mDrugUse.setTakeType(key);
                    tv_direction.setText(text);
                    takeType = text;
                    // Both names hide the per-pack dose, per-pack count and volume presets, and
                    // only 贴敷 shows the hours row; any other direction shows the three per-pack
                    // views and hides hours.
                    boolean isTie = "贴敷".equals(text);
                    boolean isPackage = "外敷".equals(text);

                    lltHours.setVisibility(isTie ? View.VISIBLE : View.GONE);
                    binding.llPerPackDose.setVisibility(isTie || isPackage ? View.GONE : View.VISIBLE);
                    binding.llPerPackNum.setVisibility(isTie || isPackage ? View.GONE : View.VISIBLE);
                    binding.mlLabels.setVisibility(isTie || isPackage ? View.GONE : View.VISIBLE);
                } else if (mWheelview1_set_flag == R.id.tv_type2) {
                    binding.tvType2.setText(text);
                    groupType = text;
                } else if (mWheelview1_set_flag == R.id.tv_frequency) {
                    // Frequency is stored by code, the key whose text was picked.
                    String key = ResourceUtils.getKeyByValue(mFrequencyMap, text);
                    mDrugUse.setFrequency(key);
                    binding.tvFrequency.setText(text);
                }
            }
        });

        // On focus the unit is stripped and the text selected so typing replaces it; on blur a
        // whole number gets the hour unit back.
        etHours.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String hoursText = etHours.getText().toString();
                if (hasFocus) {
                    etHours.setText(StringUtils.trimUnit(hoursText));
                    etHours.selectAll();
                } else {
                    if (!StringUtils.isEmpty(hoursText)) {
                        try {
                            // Integer.valueOf rejects text such as "1.5", which then keeps no
                            // unit.
                            int hours = Integer.valueOf(hoursText);
                            etHours.setText(hours + getString(R.string.hour_unit));
                        } catch (NumberFormatException e) {
                            // Text that is no number stays as typed, as empty text does.
                        }
                    }
                }
            }
        });
        et_dose.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String doseText = et_dose.getText().toString();
                if (hasFocus) {
                    et_dose.setText(StringUtils.trimUnit(doseText));
                    et_dose.selectAll();
                } else {
                    if (!StringUtils.isEmpty(doseText)) {
                        try {
                            // The value is printed as a float, so "2" becomes "2.0" followed by
                            // the dose unit.
                            float dose = Float.parseFloat(doseText);
                            et_dose.setText(dose + getString(R.string.dose));
                        } catch (NumberFormatException e) {
                            // Text that is no number stays as typed, as empty text does.
                        }
                    }
                }
            }
        });

        // Any change to the dose, including the reformatting done on focus change, recomputes the
        // total in etAmount and overwrites what was typed there.
        et_dose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshDrugUse();
            }
        });

        // Per-pack dose and count are suffixed with "ml" and "包" without checking that the text is
        // a number.
        binding.etPerPackDose.setOnFocusChangeListener((v, hasFocus) -> {
            String doseText = binding.etPerPackDose.getText().toString();

            if (hasFocus) {
                binding.etPerPackDose.setText(StringUtils.trimUnit(doseText));
                binding.etPerPackDose.selectAll();
            } else {
                if (!StringUtils.isEmpty(doseText)) {
                    binding.etPerPackDose.setText(String.format("%sml", doseText));
                }
            }
        });

        binding.etPerPackNum.setOnFocusChangeListener((v, hasFocus) -> {
            String doseText = binding.etPerPackNum.getText().toString();

            if (hasFocus) {
                binding.etPerPackNum.setText(StringUtils.trimUnit(doseText));
                binding.etPerPackNum.selectAll();
            } else {
                if (!StringUtils.isEmpty(doseText)) {
                    binding.etPerPackNum.setText(String.format("%s包", doseText));
                }
            }
        });

        // Like the dose, every change to the days recomputes the total doses.
        et_days.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshDrugUse();
            }
        });

        // Days must be a whole number to get the day unit back on blur.
        et_days.setOnFocusChangeListener((v, hasFocus) -> {
            String daysText = et_days.getText().toString();
            if (hasFocus) {
                et_days.setText(StringUtils.trimUnit(daysText));
                et_days.selectAll();
            } else {
                if (!StringUtils.isEmpty(daysText)) {
                    try {
                        int days = Integer.valueOf(daysText);
                        et_days.setText(days + getString(R.string.single_day));
                    } catch (NumberFormatException e) {
                        // Text that is no number stays as typed, as empty text does.
                    }
                }
            }
        });

        // On blur the total always ends with "剂": "3" becomes "3.0剂", and empty or non-numeric
        // text becomes "0剂".
        binding.etAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String amountText = binding.etAmount.getText().toString();
                if (hasFocus) {
                    binding.etAmount.setText(StringUtils.trimUnit(amountText));
                    binding.etAmount.selectAll();
                } else {
                    if (!StringUtils.isEmpty(amountText)) {
                        try {
                            Float amount = Float.parseFloat(amountText);
                            binding.etAmount.setText(amount + "剂");
                        } catch (NumberFormatException e) {
                            binding.etAmount.setText("0剂");
                        }
                    } else {
                        binding.etAmount.setText("0剂");
                    }
                }
            }
        });


        ViewUtil.setLoseFocusWhenDoneButtonPress(et_dose);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_days);
        ViewUtil.setLoseFocusWhenDoneButtonPress(binding.etAmount);
    }

    /**
     * Chooses the DrugUse to edit and fills every field from it, then starts the usage request
     * that fills the direction and tips.
     */
    private void init() {
        typeList = new ArrayList<>();
        typeList.add("饮片");
        typeList.add("颗粒");
        typeList.add("膏方");
        typeList.add("丸剂");
        typeList.add("散剂");

        // -1 is used when the intent carries no group number.
        int groupNo = getIntent().getIntExtra("chinese_drug_group_no", -1);
        mDrugUse = getIntent().getParcelableExtra("prescription_drug_use");
        // When the shared group list holds an entry with this group number, that object replaces
        // the one from the intent; because it is the same reference, saving changes the list entry
        // itself.
        for (DrugUse chineseGroupDrugUse : MedicalApplication.sChineseGroupDrugUseList) {
            if (chineseGroupDrugUse.getGroupNo() == groupNo) {
                mDrugUse = chineseGroupDrugUse;
                break;
            }
        }

        tv_title.setText(R.string.chinese_medicine_prscription);
        tv_top_right.setText(R.string.save);

        // Units are appended here; the watchers are attached later, so these calls do not
        // recompute the total.
        etHours.setText(mDrugUse.getDuration() + getString(R.string.hour_unit));
        et_dose.setText(mDrugUse.getTake() + getString(R.string.dose));
        et_days.setText(mDrugUse.getDays() + getString(R.string.single_day));
        et_comment.setText(mDrugUse.getRemark());
        groupType = mDrugUse.GroupType;
        binding.tvType2.setText(TextUtils.isEmpty(groupType) ? "" : groupType);
        initUsage();

        // Here the stored take type code decides which rows show; as on the wheel, TieFu alone
        // shows hours, and TieFu or WaiFu hides the three per-pack views.
        boolean isTie = "TieFu".equals(mDrugUse.getTakeType());
        boolean isPackage = isTie || "WaiFu".equals(mDrugUse.getTakeType());
        lltHours.setVisibility(isTie ? View.VISIBLE : View.GONE);
        lltHours.setVisibility(isTie ? View.VISIBLE : View.GONE);
        binding.llPerPackDose.setVisibility(isPackage ? View.GONE : View.VISIBLE);
        binding.mlLabels.setVisibility(isPackage ? View.GONE : View.VISIBLE);
        binding.llPerPackNum.setVisibility(isPackage ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(mDrugUse.RecipelType)) {
            binding.tvType.setText(mDrugUse.RecipelType);
        }
        if (!TextUtils.isEmpty(mDrugUse.PerPackDose)) {
            binding.etPerPackDose.setText(String.format("%sml", mDrugUse.PerPackDose));
        }
        if (!TextUtils.isEmpty(mDrugUse.PerPackNum)) {
            binding.etPerPackNum.setText(String.format("%s包", mDrugUse.PerPackNum));
        }
        // The stored frequency code is shown by its display text.
        binding.tvFrequency.setText(mFrequencyMap.get(mDrugUse.getFrequency()));
        // An empty stored total leaves the field empty instead of "0剂".
        binding.etAmount.setText(!TextUtils.isEmpty(mDrugUse.TotalDosage) ? mDrugUse.TotalDosage + "剂" : "");
    }

    /**
     * The direction list and its tips arrive from the server; until onSuccess runs, the direction
     * picker is inert and no tips are shown.
     */
    private void initUsage() {
        GetDrugUsageList getDrugUsageList = new GetDrugUsageList(this);
        // The request is made with the stored take type name; the loading dialog shows on start
        // and is dismissed on failure or finish.
        getDrugUsageList.getDrugUsageList(mDrugUse.getTakeTypeName(), 3, new RequestCallBack() {
            @Override
            public void onStart() {
                getLoadingDialog().show();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                getLoadingDialog().dismiss();
            }

            @Override
            public void onFinish() {
                getLoadingDialog().dismiss();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Only a normal response code with non-empty content fills the lists; anything
                // else leaves them as they were.
                if (responseData.getCode() == ResponseCode.Normal.getValue() && !StringUtils.isEmpty(responseData.getContent())) {
                    drugUsages = responseData.getContent(new TypeToken<ArrayList<DrugUsage>>() {
                    });

                    String[] drugUseKeyArray = new String[drugUsages.size()];
                    String[] drugUseNameArray = new String[drugUsages.size()];

                    for (int i = 0; i < drugUsages.size(); i++) {
                        KLog.e("DrugUsages.index:" + i + "," + drugUsages.get(i).getUsageCode() + "|" + drugUsages.get(i).getUsageName());
                        // For example, code "A" and name "B" give "A|B".
                        drugUseKeyArray[i] = drugUsages.get(i).getUsageCode() + "|" + drugUsages.get(i).getUsageName();
                        // With remark "x|y" the same usage gives "A|B：x、y", and with no remark
                        // "A|B：无".
                        drugUseNameArray[i] = drugUsages.get(i).getUsageCode() + "|" + drugUsages.get(i).getUsageName() + "：" + (StringUtils.isEmpty(drugUsages.get(i).getRemarkData()) ? "无" : drugUsages.get(i).getRemarkData().replace("|", "、"));
                    }

                    mWesternDrugDirectionArray = drugUseNameArray;

                    List<String> directionList = new ArrayList<>();

                    // Splitting at the first "|" and joining again rebuilds each key string
                    // unchanged, so the list matches drugUseKeyArray.
                    for (int i = 0; i < drugUseKeyArray.length; i++) {
                        String[] keys = drugUseKeyArray[i].split("\\|", 2);
                        directionList.add(keys[0] + "|" + keys[1]);
                    }

                    mChineseDrugDirectionMap = directionList;

                    // The stored name wins; only when it is empty is the name looked up from the
                    // stored take type code.
                    String takeTypeName = !StringUtils.isEmpty(mDrugUse.getTakeTypeName()) ? mDrugUse.getTakeTypeName() : ResourceUtils.getValueByKey(mChineseDrugDirectionMap, mDrugUse.getTakeType());
                    tv_direction.setText(takeTypeName);

                    // The code is then taken back from the name, so the stored take type matches
                    // the list just loaded.
                    String takeType = ResourceUtils.getKeyByValue(mChineseDrugDirectionMap, takeTypeName);
                    mDrugUse.setTakeType(takeType);

                    refreshTips(takeType);
                }
            }
        });
    }

    /**
     * Picks the tips of the given direction and rebuilds the advice labels, marking as selected
     * the tips already present in the remark.
     */
    private void refreshTips(String takeType) {
        //刷新医嘱建议标签
        for (String data : mWesternDrugDirectionArray) {
            // The first entry whose text contains the key is used.
            if (data.contains(takeType)) {
                // The part after the first "：" is split on "、", so "A|B：x、y" gives the tips x and
                // y.
                mStringTips = data.split("：", 2)[1].split("、");
                break;
            }
        }

        tags = new ArrayList<>();
        String commentText = et_comment.getText().toString();
        for (int i = 0; i < mStringTips.length; i++) {
            // A tip counts as present only when followed by "、": with the remark "x、y", x is
            // selected but y is not.
            if (commentText.contains(mStringTips[i] + "、")) {
                tags.add(new LabelsBean(mStringTips[i], true));
            } else {
                tags.add(new LabelsBean(mStringTips[i], false));
            }
        }

        labels.setLabels(tags, new LabelsView.LabelTextProvider<LabelsBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelsBean data) {
                return data.getTag();
            }
        });
    }

    /**
     * 给数值添加单位
     */
    private String addUnit(float number, String unit) {
        // Whole values drop the decimal part: 2.0 with "ml" gives "2ml", while 2.5 gives "2.5ml".
        if (number == (int) number) {
            return (int) number + unit;
        } else {
            return number + unit;
        }
    }

    /**
     * Id of the field that last opened the wheel; it is read when scrolling finishes, which is
     * always after the click that set it.
     */
    private int mWheelview1_set_flag;

    /**
     * Handles back, closing the wheel, save, and the four pickers; each picker installs its own
     * adapter on the shared wheel and preselects the current value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                dialog_wheelView.dismiss();
                break;
            case R.id.tv_direction:
                // The usage list has not loaded, so no picker opens.
                if (mChineseDrugDirectionMap == null) {
                    break;
                }
                String[] typeArrayDirection = new String[mChineseDrugDirectionMap.size()];
                String currentDirectionName = tv_direction.getText().toString();

                // The position of the current name, or 0 when it is not in the list.
                int positionDirection = -1;
                for (int i = 0; i < mChineseDrugDirectionMap.size(); i++) {
                    String[] directions = mChineseDrugDirectionMap.get(i).split("\\|");
                    String directionName = directions[1];
                    typeArrayDirection[i] = directionName;
                    if (directionName.equals(currentDirectionName)) {
                        positionDirection = i;
                    }
                }
                ArrayWheelAdapter<String> typeAdapterDirection =
                        new ArrayWheelAdapter<>(this, typeArrayDirection, wheelView1);
                wheelView1.setViewAdapter(typeAdapterDirection);
                wheelView1.setCurrentItem(positionDirection != -1 ? positionDirection : 0);
                dialog_wheelView.show();
                mWheelview1_set_flag = R.id.tv_direction;
                break;
            case R.id.tv_frequency:
                // The wheel lists the display texts in map order; the position of the stored code
                // is preselected only when it is found.
                Object[] frequencyL = mFrequencyMap.values().toArray();
                ArrayWheelAdapter<Object> typeAdapterwheel =
                        new ArrayWheelAdapter<>(this, frequencyL, wheelView1);
                wheelView1.setViewAdapter(typeAdapterwheel);

                String frequency = mDrugUse.getFrequency();
                int position = ResourceUtils.getKeyIndex(mFrequencyMap, frequency);
                if (position != -1) {
                    wheelView1.setCurrentItem(position);
                }
                dialog_wheelView.show();
                mWheelview1_set_flag = R.id.tv_frequency;
                break;
            case R.id.tv_top_right:
                // Copy of the state before saving, posted with the event next to the edited
                // object.
                DrugUse chineseGroupDrugUseOld = mDrugUse.clone(); //记录原始药方
                boolean isTie = "TieFu".equals(mDrugUse.getTakeType());

                // Only TieFu keeps a duration; every other direction stores 0.
                if (!isTie) {
                    mDrugUse.setDuration(0);
                } else {
                    // The hours text, once its unit is trimmed, is a whole number or empty, which
                    // counts as zero. Zero is rejected with a toast before anything is written.
                    String hoursStr = StringUtils.trimUnit(etHours.getText().toString());
                    int duration;
                    try {
                        duration = StringUtils.isEmpty(hoursStr) ? 0 : Integer.valueOf(hoursStr);
                    } catch (NumberFormatException e) {
                        duration = 0;
                    }
                    if (duration == 0) {
                        ToastUtil.showCenter(this, "贴敷时间不能为0");
                        return;
                    }
                    mDrugUse.setDuration(duration);
                }
                // When this check fails, the duration set above has already been written to
                // mDrugUse.
                String totalDosage = binding.etAmount.getText().toString();
                if (!StringUtils.isNumeric(totalDosage)) {
                    ToastUtil.show("请输入总剂数");
                    return;
                }

                // Everything after this point runs at most once.
                if (isSave) {
                    return;
                }
                isSave = true;
                getLoadingDialog().show();

                // The total is stored with its unit stripped; the same string drives the sale
                // quantity below.
                totalDosage = StringUtils.trimUnit(totalDosage);
                mDrugUse.TotalDosage = totalDosage;

                // A dose that is not numeric is saved as 0.
                String doseStr = StringUtils.trimUnit(et_dose.getText().toString());
                float dose = 0.0f;
                if (StringUtils.isNumeric(doseStr)) {
                    dose = Float.parseFloat(doseStr);
                }

                mDrugUse.setTake(dose);
                mDrugUse.RecipelType = binding.tvType.getText().toString();
                mDrugUse.setTakeTypeName(tv_direction.getText().toString());

                // Days that are empty or not whole numbers are saved as 0.
                String daysStr = StringUtils.trimUnit(et_days.getText().toString());
                int days = 0;
                if (!StringUtils.isEmpty(daysStr)) {
                    try {
                        days = Integer.valueOf(daysStr);
                    } catch (NumberFormatException e) {
                        days = 0;
                    }
                }
                mDrugUse.setDays(days);
                mDrugUse.GroupType = groupType;

                boolean isPackage = "WaiFu".equals(mDrugUse.getTakeType());

                // Per-pack values are cleared for TieFu and WaiFu and taken from their fields for
                // every other direction.
                if (isTie || isPackage) {
                    mDrugUse.PerPackDose = null;
                    mDrugUse.PerPackNum = null;
                } else {
                    mDrugUse.PerPackDose = StringUtils.trimUnit(binding.etPerPackDose.getText().toString());
                    mDrugUse.PerPackNum = StringUtils.trimUnit(binding.etPerPackNum.getText().toString());
                }

                String commentStr = et_comment.getText().toString();
                // The remark is the comment box as it stands, so clearing the box removes it.
                mDrugUse.setRemark(commentStr);

                //同步更新同组药品的出库数量、天数、总剂数和用法
                Collection<DrugUse> chineseDrugUses = MedicalApplication.sChineseDrugUseMap.values();
                // Every drug in the shared map with the same group number gets a new sale quantity
                // and the group's days, total, take type and take type name.
                for (DrugUse chineseDrugUse : chineseDrugUses) {
                    if (chineseDrugUse.getGroupNo() == mDrugUse.getGroupNo()) {
                        float currentDose = chineseDrugUse.getTake(); //获取单项当前剂量
                        // For example, a dose of 2.5 is counted as 3 when this flag is set.
                        if (chineseDrugUse.IsCeilRoundingOutbound) { //出库时向上取整
                            currentDose = (float) Math.ceil(currentDose);
                        }
                        // The total is rounded up as well: dose 3 with total "2.5" gives 3 × 3 =
                        // 9.
                        float countTotal = currentDose * (float) Math.ceil(Float.parseFloat(totalDosage)); //计算理论上的出库数量
                        if (chineseDrugUse.IsDecimalOutbound) { //支持小数出库
                            // The float goes through its string form and is rounded half up to two
                            // places, so dose 0.125 with total 3 gives 0.375, saved as 0.38.
                            BigDecimal bigDecimal = new BigDecimal(countTotal + "").setScale(2, RoundingMode.HALF_UP);
                            chineseDrugUse.setSaleQuantity(bigDecimal.floatValue()); //保留两位小数为出库数量
                        } else {
                            // In this branch the quantity is rounded up. For example, 15 stays 15,
                            // and 7.5 gives 8.
                            chineseDrugUse.setSaleQuantity((float) Math.ceil(countTotal)); //用ceil向上取整运算后为出库数量
                        }

                        chineseDrugUse.setDays(mDrugUse.getDays());
                        chineseDrugUse.TotalDosage = mDrugUse.TotalDosage;
                        chineseDrugUse.setTakeType(mDrugUse.getTakeType());
                        chineseDrugUse.setTakeTypeName(mDrugUse.getTakeTypeName());
                    }
                }

                // The event is posted before the loading dialog is dismissed and the activity
                // finishes.
                EventBus.getDefault().post(new DrugUseChangeEvent(mDrugUse, chineseGroupDrugUseOld, false)); //中药补充设置发生改变
                getLoadingDialog().dismiss();
                finish();
                break;
            case R.id.tv_type: // 剂型
                // The current dosage form is preselected only when it matches one of the five
                // entries.
                String[] array = typeList.toArray(new String[typeList.size()]);
                ArrayWheelAdapter<String> typeAdapterWheel =
                        new ArrayWheelAdapter<>(this, array, wheelView1);
                wheelView1.setViewAdapter(typeAdapterWheel);
                for (int i = 0; i < array.length; i++) {
                    if (array[i].equals(binding.tvType.getText().toString())) {
                        wheelView1.setCurrentItem(i);
                        break;
                    }
                }
                mWheelview1_set_flag = R.id.tv_type;
                dialog_wheelView.show();
                break;
            case R.id.tv_type2:
                // The current group type is preselected only when it matches an entry of the
                // resource array.
                ArrayWheelAdapter<String> autoType = new ArrayWheelAdapter<>(this, type2List, wheelView1);
                wheelView1.setViewAdapter(autoType);
                String currentType = binding.tvType2.getText().toString();
                for (int i = 0; i < type2List.length; i++) {
                    if (currentType.equals(type2List[i])) {
                        wheelView1.setCurrentItem(i);
                        break;
                    }
                }
                dialog_wheelView.show();
                mWheelview1_set_flag = R.id.tv_type2;
                break;
        }
    }

    /**
     * Recomputes etAmount as whole days times the dose rounded up; the binding fields read here
     * are the same days and dose fields the watchers listen to.
     */
    void refreshDrugUse() {
        String daysStr = StringUtils.trimUnit(binding.etDays.getText().toString());
        String doseStr = StringUtils.trimUnit(binding.etDose.getText().toString());
        int days;
        try {
            days = TextUtils.isEmpty(daysStr) ? 0 : Integer.parseInt(daysStr);
        } catch (NumberFormatException e) {
            days = 0;
        }

        double dose = 0;
        if (!TextUtils.isEmpty(doseStr)) {
            // The dose is rounded up before multiplying. For example, 7 days with dose 1.5 gives 7
            // × 2 = 14剂. An empty or partly typed field counts as 0.
            try {
                dose = Math.ceil(Float.parseFloat(doseStr));
            } catch (NumberFormatException e) {
                dose = 0;
            }
        }


        // The product is cut to an int, so any fraction is dropped.
        binding.etAmount.setText(String.format("%d剂", (int) (days * dose)));
    }
}
