/*
 * Lets the user view a drug and set its low-stock alert limit in either the drug's generic unit or
 * its smallest unit, then saves the drug. The limit is always stored as a count of small units.
 * mDrug's alert unit type records which unit is shown, so loading divides by the conversion factor
 * for type 1 and saving multiplies for the generic unit. A bottom-sheet wheel dialog switches
 * btn_unit between the two unit names, and the button text then decides the unit when saving.
 * Tapping the drug area opens AddDrugActivity for editing; on return the drug is reloaded while
 * the current alert fields are kept.
 */
package com.torvodex.yizhida.activity.inventoryalert;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.SaveDrug;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.TitleBar;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import org.apache.http.Header;

/**
 * 功能：预警值设置
 */
public class InventoryAlertSettingActivity extends TitleBarActivity implements View.OnClickListener {
    private RelativeLayout rlt_drug_edit;
    private TextView tv_drug_name;
    private TextView tv_specification;
    private TextView tv_total_inventory;
    private EditText et_alert_quantity;
    private Drug mDrug;
    private ImageView iv_drug_image;
    private Button btn_unit;
    private Dialog dialog_wheelView;
    private WheelView wheelView;
    private ImageView iv_close;
    /**
     * Never read or written in this class.
     */
    private int mWheelview_set_flag;

    @Override
    public int getContentLayout() {
        return R.layout.activity_inventory_alert_setting;
    }

    @Override
    public void initTitleBar(TitleBar titleBarHelper) {
        // Slot 1 holds the back icon and slot 2 the save text.
        titleBarHelper.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBarHelper.setTitle(getResources().getString(R.string.setting));
        titleBarHelper.setBackgroundColor(R.color.colorMain);
        titleBarHelper.inflateView(2, TextView.class).setText(R.string.save);
    }

    @Override
    public void findView() {
        rlt_drug_edit = findViewById(R.id.rlt_drug_edit);
        tv_drug_name = findViewById(R.id.tv_drug_name);
        tv_specification = findViewById(R.id.tv_specification);
        tv_total_inventory = findViewById(R.id.tv_total_inventory);
        et_alert_quantity = findViewById(R.id.et_alert_quantity);

        iv_drug_image = findViewById(R.id.iv_drug_image);
        btn_unit = findViewById(R.id.btn_unit);

        //显示菜单
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        Window window = dialog_wheelView.getWindow();
        //设置显示大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);// 设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchoring to the bottom at full width gives the picker its action-sheet placement.
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView = dialog_wheelView.findViewById(R.id.wheelview1);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        // Extra key written by InventoryAlertListActivity; the Drug there already carries the
        // alert limit and unit type from a separate lookup.
        mDrug = getIntent().getParcelableExtra("Alert_DRUG_INFO");
        setViewData();
    }

    //设置相应数据
    private void setViewData() {
        if (mDrug != null) {
            //加载图片
            YizhidaUtils.loadDrugImage(mDrug, iv_drug_image);

            tv_drug_name.setText(mDrug.getDrugName());
            tv_specification.setText(mDrug.getSpecification());
            StringUtils.showInventoryQuantityAndUnit(getApplicationContext(), mDrug, tv_total_inventory);
        }
        //设置单位和预警值
        int alertLimit = mDrug.getAlertLimit();
        if (mDrug.getAlertLimitUnitType() == 1) {
            // Integer division drops any remainder. For example, a stored limit of 25 with a
            // conversion factor of 10 displays as 2 in the generic unit.
            alertLimit = alertLimit / mDrug.getUnitConvert();
            btn_unit.setText(mDrug.getUnitGeneric());
        } else {
            btn_unit.setText(mDrug.getUnitSmall());
        }
        et_alert_quantity.setText(String.valueOf(alertLimit));
    }

    @Override
    public void onRightClick(View v) {
        // Saves the alert limit from the title bar action. Input that is not a whole number
        // returns without saving or any message.
        super.onRightClick(v);
        int mNumber;
        try {
            mNumber = Integer.valueOf(et_alert_quantity.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // The unit is chosen by matching the button text to the generic unit name, so if the
        // generic and small unit names are equal the limit is treated as generic.
        if (btn_unit.getText().toString().equals(mDrug.getUnitGeneric())) {
            mDrug.setAlertLimitUnitType(1);
            // For example, 3 in the generic unit with a conversion factor of 10 is stored as 30
            // with unit type 1, and setViewData turns it back into 3.
            mNumber = mNumber * mDrug.getUnitConvert();
        } else {
            mDrug.setAlertLimitUnitType(2);
        }
        mDrug.setAlertLimit(mNumber);

        SaveDrug saveDrug = new SaveDrug(getApplicationContext());
        saveDrug.saveDrug(mDrug, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The screen closes only on a normal response code; on any other code it stays
                    // open with the values entered.
                    finish();
                }
            }
        });
    }

    @Override
    public void setListener() {
        rlt_drug_edit.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        btn_unit.setOnClickListener(this);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_alert_quantity);

        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // btn_unit follows the wheel as soon as scrolling stops, without a confirm step,
                // and that text decides the unit on the next save.
                String mUnit = ((AbstractWheelTextAdapter) wheel.getViewAdapter()).getItemText
                        (wheel.getCurrentItem()).toString();
                btn_unit.setText(mUnit);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_drug_edit:
                GetDrugByID getDrugByID = new GetDrugByID(getApplicationContext());
                // The full drug record is fetched again before editing rather than passing mDrug
                // on.
                getDrugByID.getDrugByID(mDrug.getDrugID(), new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            Drug mEditDrug = responseData.getContent(Drug.class);
                            Intent intent = new Intent(InventoryAlertSettingActivity.this, AddDrugActivity.class);
                            intent.putExtra("edit_drug", mEditDrug);
                            intent.putExtra("from_warehousing_activity", true);
                            // Request code 0 is the one onActivityResult checks before it reloads
                            // the drug.
                            startActivityForResult(intent, 0);
                        }
                    }
                });

                break;
            case R.id.iv_close:
                dialog_wheelView.dismiss();
                break;
            case R.id.btn_unit:
                showWheelView((Button) v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs only for the edit screen's successful return and only when a drug is
        // loaded.
        if (requestCode != 0 || resultCode != RESULT_OK || mDrug == null) {
            return;
        }
        // Reload the drug after the edit screen returns, keeping the alert limit fields.
        GetDrugByID getDrugByID = new GetDrugByID(getApplicationContext());
        getDrugByID.getDrugByID(mDrug.getDrugID(), new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    Drug mFreshDrug = responseData.getContent(Drug.class);
                    if (mFreshDrug != null) {
                        // The fresh record comes from the server, so copying the two fields keeps
                        // the alert values this screen holds, including ones set locally by a save
                        // that did not complete. setViewData then redraws and overwrites any
                        // unsaved text in the input field.
                        mFreshDrug.setAlertLimit(mDrug.getAlertLimit());
                        mFreshDrug.setAlertLimitUnitType(mDrug.getAlertLimitUnitType());
                        mDrug = mFreshDrug;
                        setViewData();
                    }
                }
            }
        });
    }

    /*
     *  展开滚轮
     */
    private void showWheelView(Button v) {
        ArrayWheelAdapter arrayAdapter;
        String[] units;
        // The wheel always has two entries: the generic unit at index 0 and the small unit at
        // index 1. It is rebuilt on each open because mDrug may have been replaced after an edit.
        units = new String[2];
        units[0] = mDrug.getUnitGeneric();
        units[1] = mDrug.getUnitSmall();
        arrayAdapter = new ArrayWheelAdapter(InventoryAlertSettingActivity.this, units, wheelView);
        wheelView.setViewAdapter(arrayAdapter);
        // The wheel is preselected to match the button. Any text other than the small unit name,
        // such as the generic name, selects index 0 and resets the button to the generic unit.
        if (v.getText().toString().equals(mDrug.getUnitSmall())) {
            wheelView.setCurrentItem(1);
            v.setText(mDrug.getUnitSmall());
        } else {
            wheelView.setCurrentItem(0);
            v.setText(mDrug.getUnitGeneric());
        }
        dialog_wheelView.show();
    }
}
