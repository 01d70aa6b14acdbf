/*
 * Edits or creates a charge item made of a name, pinyin and wubi brief codes, an associated usage
 * code, a remark and a set of fees, then saves it to the server. onCreate binds views, init builds
 * the record and two bottom dialogs and starts the fee template request, and setListener wires
 * clicks and the usage wheel. The template request, followed for a record with a non-zero ChargeID
 * by the item request, ends in initMenu, which turns templates into menu buttons and restores
 * already chosen fees as editable rows. mAddFeeMap holds the chosen fees keyed by FTID and is
 * shared by the menu buttons, the fee rows, the running total and the save step.
 */
package com.torvodex.yizhida.activity.management;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChargeItem;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.api.server.clinic.GetPinyinCode;
import com.torvodex.yizhida.api.server.clinic.GetWubiCode;
import com.torvodex.yizhida.api.server.clinic.SaveChargeItem;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.util.DecimalDigitsInputFilter;
import com.torvodex.yizhida.util.StringUtils;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * @comment 检查项目模板
 */
public class InspectionItemEditActivity extends BaseActivity implements OnClickListener {

    private ImageView iv_back, iv_close;
    private TextView tv_title, tv_top_right, tv_associated_usage, tv_single_price;
    private EditText et_title, et_pinyin_brief_code, et_wubi_brief_code, et_comment;
    /** 费用列表按钮容器*/
    private LinearLayout llt_fee_buttons;
    /** 费用信息容器*/
    private LinearLayout llt_fee_display;
    private Button btn_cancel;
    /**
     * Bottom sheet that lists one button per fee template; a button is hidden while its fee is in
     * mAddFeeMap.
     */
    private Dialog dialog_menu;
    /**
     * Bottom sheet holding the usage wheel; iv_close inside it dismisses it.
     */
    private Dialog dialog_wheelView;
    private WheelView wheelView;

    /**
     * Fee templates from the server, stored in reverse of the received order; replaced only when
     * the response content is non-empty, and read by initMenu.
     */
    private ArrayList<Fee> mFees = new ArrayList<Fee>();
    /** 附加的费用字典*/
    public LinkedHashMap<Integer, Fee> mAddFeeMap = new LinkedHashMap<Integer, Fee>();
    /**
     * Record being edited, taken from the intent or created fresh in init; the save step
     * overwrites its fields from the form before sending it.
     */
    private ChargeItem mChargeItem;
    /**
     * Parallel arrays filled in init: index i holds the name and the code of the same usage entry,
     * and wheel position k maps to index k - 1 because position 0 is "无".
     */
    private String[] mTakeTypeString;
    private String[] mTakeTypeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_item_edit);

        findViewById();
        init();
        // Must run after init, which assigns iv_close, btn_cancel and wheelView; calling it
        // earlier would register listeners on null fields.
        setListener();
    }

    /**
     * Binds only views of the activity layout; views inside the dialogs are looked up in init once
     * each dialog has its content.
     */
    private void findViewById() {
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        iv_back = findViewById(R.id.iv_back);
        llt_fee_display = findViewById(R.id.llt_fee_display);
        tv_associated_usage = findViewById(R.id.tv_associated_usage);
        tv_single_price = findViewById(R.id.tv_single_price);
        et_title = findViewById(R.id.et_title);
        et_pinyin_brief_code = findViewById(R.id.et_pinyin_brief_code);
        et_wubi_brief_code = findViewById(R.id.et_wubi_brief_code);
        et_comment = findViewById(R.id.et_comment);
    }

    @Override
    public void setListener(){
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        // Updates the usage label only when a scroll ends, so intermediate positions never reach
        // the label.
        wheelView.addScrollingListener(new OnWheelScrollListener()
        {
            @Override
            public void onScrollingStarted(WheelView wheel)
            {
            }

            @Override
            public void onScrollingFinished(WheelView wheel)
            {
                int index =  wheel.getCurrentItem();
                // Position 0 shows "无"; any other position shows the code, for example position 3
                // shows mTakeTypeCode[2]. The label holds the code, not the name, which is what
                // the llt_associated_usage case matches against.
                if (index == 0){
                    tv_associated_usage.setText("无");
                }else {
                    tv_associated_usage.setText(mTakeTypeCode[index - 1]);
                }
            }
        });
    }
    private void init() {
        tv_top_right.setText(R.string.save);
        // An item passed under "charge_item" means editing; no extra means a new record.
        mChargeItem = getIntent().getParcelableExtra("charge_item");
        if (mChargeItem == null){
            // A new record gets an empty fee list so the save step can clear and refill it, plus
            // the logged-in employee's clinic ID and the current time.
            mChargeItem = new ChargeItem();
            mChargeItem.setFeeList(new ArrayList<Fee>());
            mChargeItem.setClinicID(MedicalApplication.sInstance.getLoginEmployee().getClinicID());
            mChargeItem.setUpdatedTime(new Date(System.currentTimeMillis()));
            tv_title.setText(R.string.add);
        }else{
            tv_title.setText(R.string.edit);
            et_title.setText(mChargeItem.getChargeName());
            et_wubi_brief_code.setText(mChargeItem.getWubiCode());
            et_pinyin_brief_code.setText(mChargeItem.getPinyinCode());
            tv_associated_usage.setText(mChargeItem.getTakeType());
            // totalFee is in fen; for example 3750 becomes "37.5" before addYuanUnit is applied.
            tv_single_price.setText(StringUtils.addYuanUnit(String.valueOf(mChargeItem.getTotalFee() / 100f)));
        }
        // Runs for both branches, so a new record shows whatever remark a fresh ChargeItem holds.
        et_comment.setText(mChargeItem.getRemark());

        //费用选择菜单对话框
        dialog_menu = new Dialog(this, R.style.patient_detail_dialog);
        dialog_menu.setContentView(R.layout.dialog_prescription);
        Window window = dialog_menu.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);    //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM; //设置重力
        window.setAttributes(wl);

        // The fee button container and cancel button live in the dialog layout, so they are found
        // on the dialog, not the activity.
        llt_fee_buttons = dialog_menu.findViewById(R.id.llt_fee_button);
        btn_cancel = dialog_menu.findViewById(R.id.btn_cancel);

        // Same bottom-sheet presentation as the fee menu, reusing the window variable.
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        window = dialog_wheelView.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);    //添加动画
        wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM; //设置重力
        window.setAttributes(wl);

        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView = dialog_wheelView.findViewById(R.id.wheelview1);

        // 复制一份，避免每次打开页面都往全局列表里重复追加中药用法
        List<String> drugDirectionList = new ArrayList<String>(MedicalApplication.sWesternDrugDirectionMap);
        // Western entries come first, then Chinese ones, so wheel order follows that
        // concatenation.
        drugDirectionList.addAll(MedicalApplication.sChineseDrugDirectionMap);
        mTakeTypeString = new String[drugDirectionList.size()];
        mTakeTypeCode = new String[drugDirectionList.size()];
        for (int i = 0; i < drugDirectionList.size(); i++) {
            // 格式为 "编码|名称"
            String code = drugDirectionList.get(i).split("\\|")[0];
            // Every entry must contain "|" so that index 1 exists.
            String value = drugDirectionList.get(i).split("\\|")[1];
            mTakeTypeCode[i] = code;
            mTakeTypeString[i] = value;
        }

        // One slot longer than the entry list so "无" can sit at position 0; an entry "c|n" is
        // shown as "n(c)" at position i + 1.
        String[] directions = new String[drugDirectionList.size() + 1];
        directions[0] = "无";
        for (int i = 0; i < drugDirectionList.size(); i++) {
            directions[i + 1] = mTakeTypeString[i] + "(" + mTakeTypeCode[i] +")";
        }
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(this, directions, wheelView));
        // Started last, once the wheel and menu dialog exist, because its callbacks build buttons
        // inside dialog_menu.
        getFeeTemplateListRequest();
    }

    /**
     * 添加费用布局
     * @param feeItem
     */
    private void addFeeLayout(final Fee feeItem) {
        // Inflated without a parent and then added, so the params read back are the LinearLayout
        // params addView supplied; they are then set to 50dp height and a 10dp top margin.
        final RelativeLayout rlt_prescription_fee = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_prescription_fee, null);
        llt_fee_display.addView(rlt_prescription_fee);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlt_prescription_fee.getLayoutParams();
        params.height= PxUtil.dip2px(getApplicationContext(), 50);
        params.topMargin = PxUtil.dip2px(getApplicationContext(), 10);
        rlt_prescription_fee.setLayoutParams(params);

        AppCompatTextView tv_fee_name = rlt_prescription_fee.findViewById(R.id.tv_fee_name);
        tv_fee_name.setText(feeItem.getFeeName());
        final EditText et_fee = rlt_prescription_fee.findViewById(R.id.et_fee);
        // Shows fen as yuan with two decimals, for example 1250 becomes "12.50".
        et_fee.setText(String.format("%.02f", feeItem.getTotalFee() / 100f));
        //设置输入光标在最后
        int selection = et_fee.length();
        Selection.setSelection(et_fee.getText(), selection);
        // Limits input to two decimal places, matching the fen conversion in the watcher.
        et_fee.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(2)});

        // The text above is set before the watcher is attached, so the initial value does not
        // rewrite feeItem; the total is refreshed here instead.
        calculateTotalPrice();
        et_fee.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str_fee = s.toString();
                // An empty field or a lone "." counts as zero instead of failing to parse.
                if(StringUtils.isEmpty(str_fee) || str_fee.equals(".")){
                    feeItem.setTotalFee(0);
                }else{
                    // Yuan to fen, e.g. "12.5" becomes 1250, rounded to the nearest fen.
                    float fee_add = Float.valueOf(str_fee) * 100f;//元转换为分
                    // Float products such as 12.34f * 100f are not always exact, so rounding gives
                    // the intended fen.
                    feeItem.setTotalFee(Math.round(fee_add));
                }
                // Writes straight into feeItem, the same object held in mAddFeeMap, so the total
                // reflects each keystroke.
                calculateTotalPrice();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //删除按钮
        ImageView iv_delete = rlt_prescription_fee.findViewById(R.id.iv_delete);
        // Deletion asks for confirmation first; cancel leaves the row and map untouched.
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(InspectionItemEditActivity.this).setMessage(R.string.confirm_to_delete).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Undoes addFeeLayout: removes the row, shows the menu button again by its
                        // id (set to FTID in initMenu), drops the fee from the map and refreshes
                        // the total.
                        llt_fee_display.removeView(rlt_prescription_fee);
                        llt_fee_buttons.findViewById(feeItem.getFTID()).setVisibility(View.VISIBLE);
                        mAddFeeMap.remove(feeItem.getFTID());
                        calculateTotalPrice();
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();
            }
        });
        // Closes the menu after a fee is picked; restoring rows from initMenu also reaches this
        // while the dialog is not showing.
        dialog_menu.dismiss();
    }

    /**
     * Shows progress on start and hides it on failure; onFinish leaves it on so it stays visible
     * through getChargeItemRequest.
     */
    private void getFeeTemplateListRequest() {
        GetFeeTemplateList getFeeTemplateList = new GetFeeTemplateList(getApplicationContext());
        getFeeTemplateList.getFeeTemplateList(new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(!StringUtils.isEmpty(responseData.getContent())){
                    // Reversed so the buttons appear in reverse of the server order.
                    mFees = responseData.getContent(new TypeToken<ArrayList<Fee>>() {});
                    Collections.reverse(mFees);
                }
                // A ChargeID of 0 marks a new record, which needs no fee restore, so the menu is
                // built at once and progress hidden here.
                if (mChargeItem.getChargeID() != 0){
                    getChargeItemRequest(mChargeItem.getChargeID());
                }else{
                    initMenu();
                    hideProgress();
                }
            }
        });
    }

    /**
     * Sums every chosen fee converted from fen; fees of 1250 and 800 give "20.50元", an empty map
     * gives "0.00元". The save step parses this text back into fen.
     */
    private void calculateTotalPrice(){
        float totalPrice = 0;
        for (Fee fee : mAddFeeMap.values()) {
            totalPrice += fee.getTotalFee() / 100f;
        }
        tv_single_price.setText(String.format("%.02f", totalPrice) + "元");
    }

    /**
     * Loads the stored record only for its fee list; the form fields were already filled from the
     * intent in init.
     */
    private void getChargeItemRequest(int chargeID) {
        GetChargeItem getChargeItem = new GetChargeItem(getApplicationContext());
        getChargeItem.getChargeItem(chargeID, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                ChargeItem chargeItem = responseData.getContent(new TypeToken<ChargeItem>() {});
                if (chargeItem != null && chargeItem.getFeeList() != null){
                    for (Fee fee: chargeItem.getFeeList()) {
                        // Stored fees carry FeeID, while buttons and map keys use FTID, so FeeID
                        // is copied to FTID to make them match; the save step copies it back.
                        fee.setFTID(fee.getFeeID());
                        mAddFeeMap.put(fee.getFTID(), fee);
                    }
                }
                // Runs after the map is filled so initMenu can restore rows and hide the buttons
                // of fees already chosen.
                initMenu();
            }
        });
    }


    @Override
    public void initView() {
    }

    @Override
    public void findView() {
    }

    @Override
    public void initMemberData() {
    }



    /**
     * Builds one button per template except the three names skipped below, and restores rows for
     * templates whose FTID is already in mAddFeeMap.
     */
    private void initMenu() {
        for (int i = 0; i < mFees.size(); i++) {
            final Fee fee = mFees.get(i);
            final String feeName = fee.getFeeName();
            if (feeName.equals("西药") || feeName.equals("中成药") || feeName.equals("中药")) {
                continue;
            }
            final Button button = (Button) getLayoutInflater().inflate(R.layout.button_prescription_fee, null);
            button.setText(fee.getFeeName());
            // The button id is the FTID so the delete handler can find it again through
            // llt_fee_buttons.findViewById.
            button.setId(fee.getFTID());
            llt_fee_buttons.addView(button);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            params.height= PxUtil.dip2px(getApplicationContext(), 55);
            // Every button but the one at the last index of mFees gets a -1dp bottom margin,
            // overlapping adjacent buttons by one dp; i counts skipped templates too.
            if(i != mFees.size() - 1){
                params.bottomMargin = PxUtil.dip2px(getApplicationContext(), -1);
            }
            button.setLayoutParams(params);

            //如果已添加的费用列表中包括该按钮title，则将该按钮隐藏，并添加add_fee_display信息
            if(mAddFeeMap.containsKey(fee.getFTID())){
                // The stored Fee object, not the template, backs the row, so its saved amount is
                // shown and edited.
                addFeeLayout(mAddFeeMap.get(fee.getFTID()));
                button.setVisibility(View.GONE);
            }

            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果添加费用列表中不包括该费用按钮，则有效点击并添加到费用列表中
                    if(!mAddFeeMap.containsKey(fee.getFTID())){
                        // The template Fee object itself goes into the map and its amount is
                        // edited in place by the row.
                        mAddFeeMap.put(fee.getFTID(), fee);
                        //添加view
                        addFeeLayout(fee);
                        button.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

        @Override
        public void onClick (View v){
            // One handler for all clicks, dispatched by view id.
            switch (v.getId()) {
                //点击按钮布局获取焦点，时费用名为编辑的时候能够主动隐藏键盘
                case R.id.rlt_add_fee_item:
                    v.requestFocus();
                    // Focus moves to the tapped layout before the menu opens.
                    dialog_menu.show();
                    break;
                case R.id.tv_top_right:
                    // A title is required; without one a toast is shown and nothing is saved.
                    String title = et_title.getText().toString();
                    if (StringUtils.isEmpty(title)) {
                        Toast.makeText(getApplicationContext(), R.string.input_title, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mChargeItem.setChargeName(title);

                    final String pinyin = et_pinyin_brief_code.getText().toString();
                    mChargeItem.setPinyinCode(pinyin);

                    final String wubi = et_wubi_brief_code.getText().toString();
                    mChargeItem.setWubiCode(wubi);

                    // Take type changes only when the label is non-empty and the wheel is not at
                    // position 0, for example position 2 stores mTakeTypeCode[1]; position 0 keeps
                    // the record's existing take type.
                    if (!StringUtils.isEmpty(tv_associated_usage.getText().toString())) {
                        int index = wheelView.getCurrentItem();
                        // 滚轮第0项为"无"，其后各项依次对应 mTakeTypeCode
                        if (index != 0 && index <= mTakeTypeCode.length) {
                            mChargeItem.setTakeType(mTakeTypeCode[index - 1]);
                        }
                    }

                    // Price is read back from the displayed total; remaining text "20.50" gives
                    // 2050 fen, empty text gives 0.
                    String priceStr = StringUtils.trimUnit(tv_single_price.getText().toString());
                    int price = 0;
                    if (!StringUtils.isEmpty(priceStr)) {
                        price = Math.round(Float.valueOf(priceStr) * 100);
                    }
                    mChargeItem.setTotalFee(price);

                    final String comment = et_comment.getText().toString();
                    mChargeItem.setRemark(comment);

                    // The fee list is rebuilt from the map in insertion order, copying FTID back
                    // into FeeID, the reverse of the mapping done when loading.
                    ArrayList<Fee> feeList = mChargeItem.getFeeList();
                    feeList.clear();
                    for (Fee fee : mAddFeeMap.values()) {
                        fee.setFeeID(fee.getFTID());
                        feeList.add(fee);
                    }

                    SaveChargeItem saveChargeItem = new SaveChargeItem(getApplicationContext());
                    saveChargeItem.saveChargeItem(mChargeItem, new RequestCallBack() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onFinish() {
                            hideProgress();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            // The page closes only when the server answers with the Normal code;
                            // otherwise the edits stay on screen.
                            if (responseData.getCode() == ResponseCode.Normal.getValue()){
                                finish();
                            }
                        }
                    });
                    break;
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_close:
                    dialog_wheelView.dismiss();
                    break;
                case R.id.llt_associated_usage:
                    // Before showing the wheel, it is moved to the entry whose code equals the
                    // label, at position i + 1; with no match the wheel keeps its current
                    // position.
                    String usage = tv_associated_usage.getText().toString();
                    if (!StringUtils.isEmpty(usage)) {
                        for (int i = 0; i < mTakeTypeCode.length; i++) {
                            if (usage.equals(mTakeTypeCode[i])) {
                                wheelView.setCurrentItem(i + 1);
                                break;
                            }
                        }
                    } else {
                        // An empty label is set to "无" without moving the wheel.
                        tv_associated_usage.setText("无");
                    }
                    dialog_wheelView.show();
                    break;
                case R.id.btn_wubi_code:
                    // The wubi brief code is generated by the server from the title, so a title is
                    // required first.
                    String title1 = et_title.getText().toString();
                    if (StringUtils.isEmpty(title1)) {
                        Toast.makeText(getApplicationContext(), R.string.input_title, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GetWubiCode getWubiCode = new GetWubiCode(getApplicationContext());
                    getWubiCode.getWubiCode(title1, new RequestCallBack() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onFinish() {
                            hideProgress();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                // The returned code replaces whatever is in the wubi field; a
                                // non-Normal code leaves it unchanged.
                                String wubiCode = responseData.getContent();
                                et_wubi_brief_code.setText(wubiCode);
                            }
                        }
                    });
                    break;
                case R.id.btn_pinyin_code:
                    // Same flow as the wubi case, filling the pinyin field instead.
                    String title2 = et_title.getText().toString();
                    if (StringUtils.isEmpty(title2)) {
                        Toast.makeText(getApplicationContext(), R.string.input_title, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GetPinyinCode getPinyinCode = new GetPinyinCode(getApplicationContext());
                    getPinyinCode.getPinyinCode(title2, new RequestCallBack() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onFinish() {
                            hideProgress();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                                String pinyinCode = responseData.getContent();
                                et_pinyin_brief_code.setText(pinyinCode);
                            }
                        }
                    });
                    break;
                case R.id.btn_cancel:
                    // Closes the fee menu without adding anything.
                    dialog_menu.dismiss();
                    break;
            }
        }
    }
