/*
 * Lets a clinic employee change one drug's cost price, sale price and their units, and submit the
 * change as a Discount drug operation. The launching Intent supplies the drug, an audit-edit flag
 * and, when that flag is set, a rejected operation. setViewData fills the form from the rejected
 * operation or from the drug, showing prices in yuan from values stored in hundredths. Units are
 * picked in a bottom dialog holding a two-item wheel, and mWheelview_set_flag tells the wheel
 * which field to write back to. onRightClick builds and sends the new operation; in audit-edit
 * mode it resends the rejected one first and sends the new one only after that succeeds.
 */
package com.torvodex.yizhida.activity.priceajustment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugActivity;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.SaveDrugOperateList;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.DecimalDigitsInputFilter;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.util.YizhidaUtils;
import com.torvodex.yizhida.view.TitleBar;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * @作用 调价的界面
 */
public class PriceAdjustmentActivity extends TitleBarActivity implements View.OnClickListener {
    private RelativeLayout rlt_drug_edit;//药品编辑栏
    private TextView tv_drug_name;//药品名称
    private TextView tv_specification;//药品规格
    private TextView tv_total_inventory;//总库存量
    private EditText et_ov_price;//库存成本价
    private EditText et_sale_price;//销售价
    private TextView tv_sale_unit;//销售单位
    private TextView tv_ov_unit;//库存单位
    private TextView tv_sale_price_title;//销售价标题(带*)
    private TextView tv_sale_unit_title;//销售单位标题(带*)
    private TextView tv_ov_price_title;//成本价标题(带*)
    private TextView tv_ov_unit_title;//成本单位标题(带*)
    private ImageView iv_drug_image;//药品图片
    private Button btn_sale_price;//销售价编辑按钮
    private Button btn_sale_price_unit;//销售单位编辑按钮


    private Drug mDrug;//调价的药品
    private boolean mIsAuditEdit = false;//审核不通过重新相应过来的修改
    /**
     * Rejected operation, read only when mIsAuditEdit is true: its prices and unit types fill the
     * form, and onRightClick resubmits it before the new operation.
     */
    private DrugOperate mAuditDrugOperate;

    private WheelView wheelView;
    /**
     * R.id of the unit TextView that opened the wheel dialog, read when scrolling finishes. It
     * starts at 0, which matches neither switch case, so nothing is written until a unit field has
     * been tapped.
     */
    private int mWheelview_set_flag;
    private ImageView iv_close;
    /**
     * 底部Dialog
     */
    private Dialog dialog_wheelView;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        // Slot 1 holds the back icon and slot 2 a text labelled with the finish string; the submit
        // work is done in onRightClick.
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.price_adjustment));
        titleBar.setBackgroundColor(R.color.colorMain);
        TextView tvRight = titleBar.inflateView(2, TextView.class);
        tvRight.setText(R.string.finish);
    }

    @Override
    public void findView() {
        rlt_drug_edit = findViewById(R.id.rlt_drug_edit);
        tv_drug_name = findViewById(R.id.tv_drug_name);
        tv_specification = findViewById(R.id.tv_specification);
        tv_total_inventory = findViewById(R.id.tv_total_inventory);
        tv_sale_price_title = findViewById(R.id.tv_sale_price_title);
        tv_sale_unit_title = findViewById(R.id.tv_sale_unit_title);
        tv_ov_price_title = findViewById(R.id.tv_ov_price_title);
        tv_ov_unit_title = findViewById(R.id.tv_ov_unit_title);
        tv_ov_price_title = findViewById(R.id.tv_ov_price_title);
        tv_sale_price_title = findViewById(R.id.tv_sale_price_title);
        tv_sale_unit = findViewById(R.id.tv_sale_unit);
        tv_ov_unit = findViewById(R.id.tv_ov_unit);
        et_ov_price = findViewById(R.id.et_ov_price);
        et_sale_price = findViewById(R.id.et_sale_price);
        iv_drug_image = findViewById(R.id.iv_drug_image);
        btn_sale_price = findViewById(R.id.btn_sale_price);
        btn_sale_price_unit = findViewById(R.id.btn_sale_price_unit);

        // Both price fields accept at most three decimal digits. Saving then rounds to two.
        et_ov_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});//限制可输入的小数位数
        et_sale_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3)});//限制可输入的小数位数

        // The wheel dialog is built once here and reused for both unit fields. It is full width,
        // as tall as its content and pinned to the bottom of the window, with the action-sheet
        // animation.
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        Window window = dialog_wheelView.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // The close icon and the wheel live in the dialog's own layout, so they must be looked up
        // through the dialog, not through the activity.
        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView = dialog_wheelView.findViewById(R.id.wheelview1);
    }

    @Override
    public void initMemberData() {
        // The intent extras are read here, and setViewData then writes into views looked up in
        // findView, so findView must already have run.
        mDrug = getIntent().getParcelableExtra("price_adjustment_drug");
        mIsAuditEdit = getIntent().getBooleanExtra("is_audit_edit", false);
        mAuditDrugOperate = getIntent().getParcelableExtra("price_adjustment_drug_operate_data");
        setViewData();
    }

    @Override
    public void initView() {
        // Colours only the first character, index 0 to 1, of each required-field title red (the
        // leading asterisk), so each title text must be at least one character long.
        SpannableStringBuilder sp_builder = new SpannableStringBuilder(tv_sale_price_title.getText().toString());
        sp_builder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sale_price_title.setText(sp_builder);

        SpannableStringBuilder sp_builder2 = new SpannableStringBuilder(tv_sale_unit_title.getText().toString());
        sp_builder2.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sale_unit_title.setText(sp_builder2);

        SpannableStringBuilder sp_builder3 = new SpannableStringBuilder(tv_ov_price_title.getText().toString());
        sp_builder3.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_ov_price_title.setText(sp_builder3);

        SpannableStringBuilder sp_builder4 = new SpannableStringBuilder(tv_ov_unit_title.getText().toString());
        sp_builder4.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_ov_unit_title.setText(sp_builder4);
    }

    /**
     * Does nothing when no drug was passed. Stored prices are hundredths of a yuan, so 1250 / 100f
     * gives 12.5 and the field shows "12.5" followed by the yuan unit.
     */
    private void setViewData() {
        if (mDrug != null) {
            YizhidaUtils.loadDrugImage(mDrug, iv_drug_image);
            tv_drug_name.setText(mDrug.getDrugName());
            tv_specification.setText(mDrug.getSpecification());
            StringUtils.showInventoryQuantityAndUnit(getApplicationContext(), mDrug, tv_total_inventory);
            // In audit-edit mode, prices and unit types come from the rejected operation; name,
            // specification, stock and unit names still come from mDrug.
            if(mIsAuditEdit){
                et_ov_price.setText(StringUtils.addYuanUnit(String.valueOf(mAuditDrugOperate.getOVPrice() / 100f)));
                et_sale_price.setText(StringUtils.addYuanUnit((String.valueOf(mAuditDrugOperate.getSalePrice() / 100f))));
                // Unit type 1 selects the generic unit name, and any other value selects the small
                // unit name.
                if (mAuditDrugOperate.getSaleUnitType() == 1) {
                    tv_sale_unit.setText(mDrug.getUnitGeneric());
                } else {
                    tv_sale_unit.setText(mDrug.getUnitSmall());
                }
                if (mAuditDrugOperate.getOVUnitType() == 1) {
                    tv_ov_unit.setText(mDrug.getUnitGeneric());
                } else {
                    tv_ov_unit.setText(mDrug.getUnitSmall());
                }
            }else{
                et_ov_price.setText(StringUtils.addYuanUnit(String.valueOf(mDrug.getOVPrice() / 100f)));
                et_sale_price.setText(StringUtils.addYuanUnit(String.valueOf(mDrug.getSalePrice() / 100f)));
                if (mDrug.getSaleUnitType() == 1) {
                    tv_sale_unit.setText(mDrug.getUnitGeneric());
                } else {
                    tv_sale_unit.setText(mDrug.getUnitSmall());
                }
                if (mDrug.getOVUnitType() == 1) {
                    tv_ov_unit.setText(mDrug.getUnitGeneric());
                } else {
                    tv_ov_unit.setText(mDrug.getUnitSmall());
                }
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The logged-in employee supplies the clinic, operator ID and operator name for the new
        // operation.
        final Employee loginEmployee = ((MedicalApplication) getApplication()).getLoginEmployee();

        final List<DrugOperate> saveDrugOperateList = new ArrayList<>();//修改后的drugoperate
        DrugOperate mSaveDrugOperate = new DrugOperate();

        // The rejected operation is reset to Submitted with an empty remark so it can be sent
        // again. Its auditor name is cleared only when it has no audit time. These changes stay on
        // it even if a validation check below returns early.
        if (mIsAuditEdit) {//如果是审核不通过情况下修改
            if(mAuditDrugOperate.getAuditTime() == null){
                mAuditDrugOperate.setAuditorName("");
            }
            mAuditDrugOperate.setCheckStatus(CheckStatusEnum.Submitted.getValue());
            mAuditDrugOperate.setRemark("");
        }
        // The new operation always starts as Submitted, with an empty remark and the current time,
        // and it is typed as Discount.
        mSaveDrugOperate.setCheckStatus(CheckStatusEnum.Submitted.getValue());
        mSaveDrugOperate.setRemark("");
        mSaveDrugOperate.setClinicID(loginEmployee.getClinicID());
        mSaveDrugOperate.setDrugID(mDrug.getDrugID());
        mSaveDrugOperate.setOperator(loginEmployee.getEmployeeID());
        mSaveDrugOperate.setOperatorName(loginEmployee.getEmployeeName());
        mSaveDrugOperate.setOperateType(DrugOperateTypeEnum.Discount.getValue());
        mSaveDrugOperate.setOperateTime(new Date(System.currentTimeMillis()));

        // trimUnit strips the unit text that addYuanUnit appends, as the focus handlers in
        // setListener also do, so only the number is converted.
        String ov_price = StringUtils.trimUnit(et_ov_price.getText().toString());
        // Prices are sent as integer hundredths of a yuan, rounded to the nearest one. With the three
        // decimals the input filter allows, "1.239" gives 123.9 and is saved as 124. An empty
        // field, or text that is no number such as ".", is saved as 0.
        mSaveDrugOperate.setOVPrice(StringUtils.trimUnitToYuan(ov_price));

        String ov_unit = tv_ov_unit.getText().toString();
        // An empty unit shows a toast and returns before any request is sent. If the text matches
        // neither unit name, the unit type is not set on the operation. When both names are equal,
        // the generic unit (type 1) wins because it is tested first.
        if (StringUtils.isEmpty(ov_unit)) {
            Toast.makeText(getApplicationContext(), R.string.choose_warehouse_unit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (ov_unit.equals(mDrug.getUnitGeneric())) {
                mSaveDrugOperate.setOVUnitType(1);
            } else if (ov_unit.equals(mDrug.getUnitSmall())) {
                mSaveDrugOperate.setOVUnitType(2);
            }
        }

        // The sale price follows the same conversion as the cost price.
        String sale_price = StringUtils.trimUnit(et_sale_price.getText().toString());
        mSaveDrugOperate.setSalePrice(StringUtils.trimUnitToYuan(sale_price));

        String sale_unit = tv_sale_unit.getText().toString();
        // Same unit check and mapping as for the cost unit, with its own toast.
        if (StringUtils.isEmpty(sale_unit)) {
            Toast.makeText(getApplicationContext(), R.string.choose_sale_unit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (sale_unit.equals(mDrug.getUnitGeneric())) {
                mSaveDrugOperate.setSaleUnitType(1);
            } else if (sale_unit.equals(mDrug.getUnitSmall())) {
                mSaveDrugOperate.setSaleUnitType(2);
            }
        }

        saveDrugOperateList.add(mSaveDrugOperate);

        // In audit-edit mode the two saves are chained. The first request shows the progress
        // indicator and its onFinish leaves it up, so it stays visible through the second request.
        // It is hidden on either failure, on a non-normal first reply, or in the second request's
        // onFinish.
        if (mIsAuditEdit) {
            ArrayList<DrugOperate> mSubmitDrugOperateList = new ArrayList<>();
            mSubmitDrugOperateList.add(mAuditDrugOperate);
            //如果是审核不通过,需要先提交审核不通过的
            final SaveDrugOperateList mSaveDrugOperateListAPI = new SaveDrugOperateList(getApplicationContext());
            mSaveDrugOperateListAPI.saveDrugOperateList(DrugOperateTypeEnum.Discount, mSubmitDrugOperateList, new RequestCallBack() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    hideProgress();
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        //提交了后,再提交新的修改
                        final SaveDrugOperateList mSaveDrugOperateListAPI2 = new SaveDrugOperateList(getApplicationContext());
                        mSaveDrugOperateListAPI2.saveDrugOperateList(DrugOperateTypeEnum.Discount, saveDrugOperateList, new RequestCallBack() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(ResponseData mResponseData) {
                                // Only a normal reply closes the screen with RESULT_OK. Any other
                                // code leaves the form open, and onFinish still hides the progress
                                // indicator.
                                if (mResponseData.getCode() == ResponseCode.Normal.getValue()) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            public void onFinish() {
                                hideProgress();
                            }
                        });
                    } else {
                        hideProgress();
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        } else {//正常情况下提交单个药品
            // In the normal path the single new operation is sent once, and a normal reply
            // finishes with RESULT_OK.
            final SaveDrugOperateList mSaveDrugOperateListAPI6 = new SaveDrugOperateList(getApplicationContext());
            mSaveDrugOperateListAPI6.saveDrugOperateList(DrugOperateTypeEnum.Discount, saveDrugOperateList, new RequestCallBack() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    hideProgress();
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onFinish() {
                    hideProgress();
                }
            });
        }

    }

    @Override
    public void setListener() {
        rlt_drug_edit.setOnClickListener(this);
        tv_sale_unit.setOnClickListener(this);
        tv_ov_unit.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        btn_sale_price.setOnClickListener(this);
        btn_sale_price_unit.setOnClickListener(this);
        // Both price fields drop focus when the keyboard's done button is pressed. That triggers
        // the focus handlers below, which add the yuan unit back.
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_ov_price);
        ViewUtil.setLoseFocusWhenDoneButtonPress(et_sale_price);
        // Only a finished scroll updates a field. If the user closes the dialog without scrolling,
        // the field keeps the text showWheelView put there.
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The cast holds because showWheelView always installs an ArrayWheelAdapter.
                String currentText = ((AbstractWheelTextAdapter) wheel.getViewAdapter()).getItemText(wheel.getCurrentItem()).toString();
                switch (mWheelview_set_flag) {
                    case R.id.tv_ov_unit:
                        tv_ov_unit.setText(currentText);
                        break;
                    case R.id.tv_sale_unit:
                        tv_sale_unit.setText(currentText);
                        break;
                }
            }
        });

        // On focus, the unit text is stripped so the bare number can be edited, and selectAll
        // makes the first keystroke replace it. On losing focus, the unit is appended again.
        et_ov_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String str = et_ov_price.getText().toString();
                if (hasFocus) {
                    et_ov_price.setText(StringUtils.trimUnit(str));
                    et_ov_price.selectAll();
                } else {
                    et_ov_price.setText(StringUtils.addYuanUnit(str));
                }
            }
        });

        // Same focus behaviour for the sale price field.
        et_sale_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String str = et_sale_price.getText().toString();
                if (hasFocus) {
                    et_sale_price.setText(StringUtils.trimUnit(str));
                    et_sale_price.selectAll();
                } else {
                    et_sale_price.setText(StringUtils.addYuanUnit(str));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sale_price:
                String sale_price = StringUtils.trimUnit(et_sale_price.getText().toString());
                float sale_price_f = StringUtils.isNumeric(sale_price) ? Float.valueOf(sale_price) : 0;
                // Copies the sale price text, including any unit suffix it shows, into the cost
                // price field.
                et_ov_price.setText(et_sale_price.getText());
                break;
            case R.id.btn_sale_price_unit:
                // Copies the sale unit to the cost unit, or shows the same toast as onRightClick
                // when no sale unit is chosen.
                if (StringUtils.isEmpty(tv_sale_unit.getText().toString())) {
                    Toast.makeText(getApplicationContext(), R.string.choose_sale_unit, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    tv_ov_unit.setText(tv_sale_unit.getText());
                }
                break;
            case R.id.iv_close:
                dialog_wheelView.dismiss();
                break;
            case R.id.rlt_drug_edit:
                // Fetches the current drug from the server by ID, rather than passing the one from
                // the Intent, and opens AddDrugActivity with request code 0. The progress
                // indicator covers the request.
                final GetDrugByID getDrugByIDApi = new GetDrugByID(getApplicationContext());
                getDrugByIDApi.getDrugByID(mDrug.getDrugID(), new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            // The editor is started only for a normal reply; other codes just hide
                            // the progress indicator.
                            Drug drug = responseData.getContent(Drug.class);
                            Intent mIntent = new Intent(PriceAdjustmentActivity.this, AddDrugActivity.class);
                            mIntent.putExtra("edit_drug", drug);
                            mIntent.putExtra("from_warehousing_activity", true);
                            startActivityForResult(mIntent, 0);
                        }
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }
                });
                break;
            case R.id.tv_ov_unit:
                // The flag is set after the dialog is shown, but show does not block, so it is in
                // place before the user can scroll.
                showWheelView((TextView) v);
                mWheelview_set_flag = R.id.tv_ov_unit;
                break;
            case R.id.tv_sale_unit:
                showWheelView((TextView) v);
                mWheelview_set_flag = R.id.tv_sale_unit;
                break;
        }
    }

    /**
     * The wheel lists exactly two items: index 0 is the generic unit and index 1 the small unit.
     */
    private void showWheelView(TextView textView) {
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, new String[]{mDrug.getUnitGeneric(), mDrug.getUnitSmall()}, wheelView));
        // Text equal to the small unit selects item 1. Anything else, including an empty field,
        // selects item 0. The field text is overwritten to match, so opening the wheel on an empty
        // field fills it with the generic unit even if the user closes without scrolling.
        if (textView.getText().toString().equals(mDrug.getUnitSmall())) {
            wheelView.setCurrentItem(1);
            textView.setText(mDrug.getUnitSmall());
        } else {
            wheelView.setCurrentItem(0);
            textView.setText(mDrug.getUnitGeneric());
        }
        dialog_wheelView.show();
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_price_adjustment;
    }
}
