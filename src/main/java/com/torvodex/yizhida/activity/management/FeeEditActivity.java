/*
 * Lets the user create a new fee item, or edit one passed in the intent under "fee_item", and then
 * saves it to the server. onCreate binds the views first. init then fills the form, builds a
 * bottom-sheet dialog with a wheel of fee types and requests that list. setListener runs only
 * after that, because it needs the dialog's close icon and wheel, which are created in init.
 * Picking a type on the wheel writes that type's code into the classification label. Saving copies
 * every form field, including that label, into the shared Fee object and sends it in one save
 * request. Two further requests fill the pinyin and wubi code fields from the fee name.
 */
package com.torvodex.yizhida.activity.management;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetFeeTypeList;
import com.torvodex.yizhida.api.server.clinic.GetPinyinCode;
import com.torvodex.yizhida.api.server.clinic.GetWubiCode;
import com.torvodex.yizhida.api.server.clinic.SaveFeeTemplate;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.FeeType;
import com.torvodex.yizhida.util.StringUtils;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class FeeEditActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title, tv_top_right, tv_fee_classification;
    private ImageView iv_back, iv_close;
    private Button btn_pinyin_code, btn_wubi_code;
    private SwitchButton btn_switch;
    private EditText et_fee_name, et_pinyin_brief_code, et_wubi_brief_code, et_price;

    /**
     * Fee types shown in the wheel. This is the server's list with some entries removed, and wheel
     * positions index straight into it, so it must stay in step with the adapter array built from
     * it.
     */
    private ArrayList<FeeType> mFeetyTypes = new ArrayList<>();
    /**
     * The Fee being edited. It is either the intent's parcel or a new object carrying the
     * logged-in employee's clinic ID, and the save step overwrites its fields in place.
     */
    private Fee mFeeItem;
    /**
     * Bottom-sheet dialog that holds the wheel and the close icon. It is created in init, so
     * fields bound from it stay null until init has run.
     */
    private Dialog dialog_wheelView;
    private WheelView wheelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_edit);
        findViewById();
        init();
        setListener();
    }

    /**
     * Left empty: this activity binds its views through its own findViewById() helper, which
     * onCreate calls.
     */
    @Override
    public void findView() {

    }

    /**
     * Binds the widgets of the activity layout. iv_close and wheelView are not bound here because
     * they live in the dialog's layout and are looked up in init.
     */
    private void findViewById() {
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        iv_back = findViewById(R.id.iv_back);
        btn_pinyin_code = findViewById(R.id.btn_pinyin_code);
        btn_wubi_code = findViewById(R.id.btn_wubi_code);
        tv_fee_classification = findViewById(R.id.tv_fee_classification);
        et_fee_name = findViewById(R.id.et_fee_name);
        et_pinyin_brief_code = findViewById(R.id.et_pinyin_brief_code);
        et_wubi_brief_code = findViewById(R.id.et_wubi_brief_code);
        et_price = findViewById(R.id.et_price);
        btn_switch = findViewById(R.id.btn_switch);
    }

    @Override
    public void setListener() {
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        btn_pinyin_code.setOnClickListener(this);
        btn_wubi_code.setOnClickListener(this);
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The wheel position indexes mFeetyTypes directly. This works because the adapter
                // array was built from that list in the same order. The label receives the type's
                // code, not its displayed name.
                int index = wheel.getCurrentItem();
                tv_fee_classification.setText(mFeetyTypes.get(index).getCode());
            }
        });
        // The price field holds a bare number while focused and text with a unit otherwise.
        // Gaining focus strips the unit with trimUnit and selects all the text for quick
        // replacement. Losing focus adds the unit back with addYuanUnit.
        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = et_price.getText().toString();
                if (hasFocus) {
                    text = StringUtils.trimUnit(text);
                    et_price.setText(text);
                    et_price.selectAll();
                } else {
                    text = StringUtils.addYuanUnit(text);
                    et_price.setText(text);
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
    }

    /**
     * Fills the form for edit mode, or prepares a fresh Fee for add mode, then builds the dialog
     * and starts loading fee types.
     */
    private void init() {
        tv_top_right.setText(R.string.save);
        mFeeItem = getIntent().getParcelableExtra("fee_item");
        if (mFeeItem == null) {
            mFeeItem = new Fee();
            mFeeItem.setClinicID(MedicalApplication.sInstance.getLoginEmployee().getClinicID());
            tv_title.setText(R.string.add);
        } else {
            tv_title.setText(R.string.edit);
            et_fee_name.setText(mFeeItem.getFeeName());
            et_wubi_brief_code.setText(mFeeItem.getWubiCode());
            et_pinyin_brief_code.setText(mFeeItem.getPinyinCode());
            tv_fee_classification.setText(mFeeItem.getFeeCode());
            // The switch is set only when required is true; otherwise it keeps its layout default.
            if (mFeeItem.isRequired()) {
                btn_switch.setChecked(true);
            }
            // Stored amounts are in hundredths, so a total of 1250 becomes 12.5 before the unit is
            // appended. The float division means the text follows Float.toString, so 1200 shows as
            // 12.0.
            String fee = String.valueOf(mFeeItem.getTotalFee() / 100.0f);
            fee = StringUtils.addYuanUnit(fee);
            et_price.setText(fee);
        }
        // The dialog is set up as a full-width sheet of content height, anchored to the bottom of
        // the window, with a separate animation style.
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        Window window = dialog_wheelView.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView = dialog_wheelView.findViewById(R.id.wheelview1);
        // The wheel gets its adapter only when this request succeeds; until then it has no items.
        getFeeTypeListRequest();
    }

    /**
     * Loads the fee types, drops the excluded ones and fills the wheel with their names. A
     * progress indicator is shown from the start of the request to its finish or failure.
     */
    private void getFeeTypeListRequest() {
        GetFeeTypeList getFeeTypeList = new GetFeeTypeList(getApplicationContext());
        getFeeTypeList.getFeeTypeList(new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                mFeetyTypes = response.getContent(new TypeToken<ArrayList<FeeType>>() {
                });
                // Drug categories are not offered as fee classifications
                Iterator<FeeType> iter = mFeetyTypes.iterator();
                // Removing through the iterator avoids the ConcurrentModificationException that
                // calling list.remove inside a for-each loop would raise.
                while (iter.hasNext()) {
                    FeeType feeType = iter.next();
                    String feeName = feeType.getFeeName();
                    if (feeName.equals("西药")
                            || feeName.equals("中成药")
                            || feeName.equals("中药")) {
                        iter.remove();
                    }
                }
                // Names are copied in list order, so wheel index i matches mFeetyTypes index i.
                // Both the scroll listener and the classification lookup rely on this.
                String[] array = new String[mFeetyTypes.size()];
                for (int i = 0; i < mFeetyTypes.size(); i++) {
                    array[i] = mFeetyTypes.get(i).getFeeName();
                }
                wheelView.setViewAdapter(new ArrayWheelAdapter(FeeEditActivity.this, array, wheelView));
            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable error) {
                hideProgress();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Saving checks the name first, then the classification, then the price, and any
            // failed check returns before the Fee is sent. Fields already copied into mFeeItem
            // keep their new values after such a return.
            case R.id.tv_top_right:
                String feeName = et_fee_name.getText().toString();
                if (StringUtils.isEmpty(feeName)) {
                    Toast.makeText(getApplicationContext(), R.string.input_fee_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                mFeeItem.setFeeName(feeName);
                String pinyinBriefCode = et_pinyin_brief_code.getText().toString();
                mFeeItem.setPinyinCode(pinyinBriefCode);
                String wubiBriefCode = et_wubi_brief_code.getText().toString();
                mFeeItem.setWubiCode(wubiBriefCode);
                // This only checks the label. The saved code is taken from the label below, which
                // holds the selected type's code.
                if (StringUtils.isEmpty(tv_fee_classification.getText().toString())) {
                    Toast.makeText(getApplicationContext(), R.string.input_fee_classification, Toast.LENGTH_SHORT).show();
                    return;
                }
                int index = wheelView.getCurrentItem();
                mFeeItem.setFeeCode(tv_fee_classification.getText().toString());
                boolean giveUp = btn_switch.isChecked();
                mFeeItem.setRequired(giveUp);
                // The field still shows the unit if it never gained focus, so the unit is trimmed
                // before parsing.
                String amount = et_price.getText().toString();
                amount = StringUtils.trimUnit(amount);
                // An empty price is saved as 0. For example, "12.5" becomes 1250; the price is
                // rounded to the nearest hundredth, so "16.80" is 1680.
                int totalfee = 0;
                if (!StringUtils.isEmpty(amount)) {
                    try {
                        totalfee = Math.round(Float.valueOf(amount) * 100);
                    } catch (NumberFormatException e) {
                        et_price.requestFocus();
                        return;
                    }
                }
                mFeeItem.setTotalFee(totalfee);
                // The update time is the device's local time, formatted as yyyy-MM-dd HH:mm:ss on
                // a 24-hour clock.
                String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                mFeeItem.setUpdatedTime(currentTime);
                SaveFeeTemplate saveFeeTemplate = new SaveFeeTemplate(getApplicationContext());
                saveFeeTemplate.saveFeeTemplate(mFeeItem, new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        // Only a Normal response code closes the screen. Any other code shows the
                        // server's message and leaves the form open for another try.
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable error) {
                        hideProgress();
                    }
                });
                break;
            case R.id.iv_close:
                dialog_wheelView.dismiss();
                break;
            // If the label holds a code, the wheel moves to the type with that code; if no type
            // matches, the wheel keeps its position. If the label is empty, the first type's code
            // is written to it, so opening the sheet without scrolling still yields a
            // classification.
            case R.id.llt_fee_classification:
                String value = tv_fee_classification.getText().toString();
                if (!StringUtils.isEmpty(value)) {
                    for (int i = 0; i < mFeetyTypes.size(); i++) {
                        if (value.equals(mFeetyTypes.get(i).getCode())) {
                            wheelView.setCurrentItem(i);
                            break;
                        }
                    }
                } else if (!mFeetyTypes.isEmpty()) {
                    tv_fee_classification.setText(mFeetyTypes.get(0).getCode());
                }
                dialog_wheelView.show();
                break;
            // Both code buttons require a fee name and send it to the server. On a Normal response
            // the returned text replaces the matching code field; any other response leaves that
            // field unchanged.
            case R.id.btn_pinyin_code:
                feeName = et_fee_name.getText().toString();
                if (StringUtils.isEmpty(feeName)) {
                    Toast.makeText(getApplicationContext(), R.string.input_fee_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                new GetPinyinCode(getApplicationContext()).getPinyinCode(feeName, new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            String pinyin = response.getContent();
                            et_pinyin_brief_code.setText(pinyin);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable error) {
                        hideProgress();
                    }
                });
                break;
            case R.id.btn_wubi_code:
                feeName = et_fee_name.getText().toString();
                if (StringUtils.isEmpty(feeName)) {
                    Toast.makeText(getApplicationContext(), R.string.input_fee_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                new GetWubiCode(getApplicationContext()).getWubiCode(feeName, new RequestCallBack() {

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            String price = response.getContent();
                            et_wubi_brief_code.setText(price);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable error) {
                        hideProgress();
                    }
                });
                break;
        }
    }
}
