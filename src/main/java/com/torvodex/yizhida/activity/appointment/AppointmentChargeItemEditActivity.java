/*
 * Lets a user edit one charge item's times, body part and remark for a visit, then writes the
 * result into static lists held on MedicalApplication. onCreate binds the views, then init loads
 * the item, then setListener wires the wheel dialog. init takes the item from the intent when the
 * index extra is -1, or from the shared item list at that index; in the second case it also
 * fetches the item's fees from the server. save checks the times, stamps the item and its fees,
 * and hands off to saveChargeItemForOV. That method merges the item into the list, adjusts
 * consumable quantities, replaces the item's office visit fees and finishes with RESULT_OK.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChargeItem;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.bean.VIPInfo;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.VipFeeHelper;
import com.socks.library.KLog;
import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;

@SuppressWarnings("deprecation")
public class AppointmentChargeItemEditActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_item;
    private EditText et_number_of_times;
    private EditText et_part;
    private EditText et_comment;
    /**
     * Fees of the charge item, filled from the intent item or from the server response, and turned
     * into office visit fees on save.
     */
    private ArrayList<Fee> mFeeList = new ArrayList<Fee>();
    private WheelView wheelView;
    private Dialog dialog_wheelView;
    private ImageView iv_close;
    private TextView tv_top_right;
    /**
     * Points at MedicalApplication.sInspectionItemList when that is non-null, so set and add calls
     * change the shared list; otherwise a new local list is used.
     */
    private ArrayList<ChargeItem> mAddedChargeItemList;
    private Employee mLoginEmployee;
    private ChargeItem mChargeItem;
    /**
     * -1 means the item comes from the intent and is merged by charge ID; any other value is a
     * position in the shared list to overwrite.
     */
    private int mClickIndex;
    private int mVisitId;
    /**
     * The item's times before this edit, so consumable quantities grow only by the difference.
     */
    private int mOldUseTime;
    /**
     * Starts true, becomes false while the edit-mode fee fetch runs, and turns true again only
     * when a non-null item arrives; while false, save leaves this item's existing fees alone.
     */
    private boolean mFeeListReady = true;
    private ImageView iv_back;
    private ImageView ivDown;
    private ImageView ivSave;
    private View iKeyboardTouchBar;

    public static final String TAG = "AppointmentChargeItemEditActivity";
    private TextView tvCategory;
    private ConstraintLayout cltClinicalSignificance;
    private LinearLayout llSpecimen;
    private TextView tvSpecimen;
    private TextView tvClinicalSignificance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: init needs the views found first, and setListener uses iv_close and
        // wheelView, which are only assigned at the end of init.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_charge_item_edit);
        findViewById();
        init();
        setListener();
        Log.d(TAG, "onCreate: ================================");
    }

    private void findViewById() {
        tvCategory = findViewById(R.id.tvCategory);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        iKeyboardTouchBar = findViewById(R.id.i_keyboard_touch_bar);
        iv_back = findViewById(R.id.iv_back);
        cltClinicalSignificance = findViewById(R.id.cltClinicalSignificance);

        tv_item = findViewById(R.id.tv_item);
        tvSpecimen = findViewById(R.id.tvSpecimen);
        llSpecimen = findViewById(R.id.llSpecimen);
        tvClinicalSignificance = findViewById(R.id.tvClinicalSignificance);

        et_number_of_times = findViewById(R.id.et_number_of_times);
        et_part = findViewById(R.id.et_part);
        et_comment = findViewById(R.id.et_comment);
        // Removing before adding keeps the listener registered just once if this method runs
        // again.
        et_comment.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        et_comment.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        et_comment.requestFocus();
        ivSave = findViewById(R.id.iv_save);
        ivDown = findViewById(R.id.iv_down);
        // The save and keyboard icons get their click handler here, not in setListener.
        ivSave.setOnClickListener(this);
        ivDown.setOnClickListener(this);

    }

    @Override
    public void setListener() {
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // When scrolling stops, the text of the wheel's current item is read through its text
        // adapter and shown as the item name.
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                AbstractWheelTextAdapter adapter = (AbstractWheelTextAdapter) wheel
                        .getViewAdapter();
                String itemText = adapter.getItemText(wheel.getCurrentItem()).toString();
                int i = wheel.getCurrentItem();
                tv_item.setText(itemText);


            }
        });
    }

    private void init() {
        tv_top_right.setText(R.string.save);
        // The login employee supplies the clinic ID and doctor ID stamped on save.
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();

        // -1 is stored when the extra is absent.
        mVisitId = getIntent().getIntExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", -1);

        mAddedChargeItemList = MedicalApplication.sInspectionItemList;
        mClickIndex = getIntent().getIntExtra("charge_item_index", -1);
        // Used as-is only when the index is -1; otherwise it is replaced by the list entry below.
        mChargeItem = getIntent().getParcelableExtra("charge_item");
        if (mAddedChargeItemList == null) {
            mAddedChargeItemList = new ArrayList<>();
        }

        if (mClickIndex == -1) {
            tv_title.setText(R.string.edit);
            if (mChargeItem.getFeeList() != null) {
                mFeeList.addAll(mChargeItem.getFeeList());
            }
        } else {
            tv_title.setText(R.string.edit);
            // In edit mode the item row is given a null click listener.
            findViewById(R.id.llt_item).setOnClickListener(null);

            // The index must be a valid position in the shared list, or get throws.
            mChargeItem = mAddedChargeItemList.get(mClickIndex);
            mOldUseTime = mChargeItem.getTimes();
            mFeeListReady = false;
            // Fees are looked up by the item's lab ID and charge ID; until onSuccess sets the
            // flag, save will not touch this item's fees.
            new GetChargeItem(getApplicationContext()).getChargeItem(mChargeItem.getLabID(),
                    mChargeItem.getChargeID(), new RequestCallBack() {

                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // On failure mFeeListReady stays false, so saving keeps whatever fees
                            // this item already had in the shared fee list.
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            hideProgress();
                            ChargeItem chargeItem = responseData.getContent(new TypeToken<ChargeItem>() {
                            });
                            // A null item also leaves the flag false, with the same effect as a
                            // failure.
                            if (chargeItem != null) {
                                if (chargeItem.getFeeList() != null) {
                                    mFeeList.addAll(chargeItem.getFeeList());
                                }
                                mFeeListReady = true;
                            }
                        }
                    });
        }
        tv_item.setText(mChargeItem.getChargeName());

        // Lab items show the type name, or the category name when the type name is empty, inside a
        // rounded 1.5dp outline; LabelColor, or grey when empty, colours both text and outline and
        // must be a string Color.parseColor accepts.
        if (mChargeItem.getLabID() != 0) {
            if (TextUtils.isEmpty(mChargeItem.ChargeTypeName)) {
                tvCategory.setText(mChargeItem.ChargeCategoryName);
            } else {
                tvCategory.setText(mChargeItem.ChargeTypeName);
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null);
            gradientDrawable.setStroke(ScreenUtils.dip2px(getContext(), 1.5f), TextUtils.isEmpty(mChargeItem.LabelColor) ?
                    Color.parseColor("#808080") : Color.parseColor(mChargeItem.LabelColor));
            gradientDrawable.setCornerRadius(ScreenUtils.dip2px(getContext(), 12f));
            tvCategory.setTextColor(Color.parseColor(!TextUtils.isEmpty(mChargeItem.LabelColor) ?
                    mChargeItem.LabelColor : "#808080"));
            tvCategory.setBackground(gradientDrawable);
        } else {
            // Items without a lab ID get the category name on a fixed grey drawable.
            tvCategory.setText(mChargeItem.ChargeCategoryName);
            tvCategory.setTextColor(Color.parseColor("#808080"));
            tvCategory.setBackgroundResource(R.drawable.shape_808080_radius_9_6);
        }

        if (mChargeItem.getLabID() != 0) {

            // One TextView per sample reads container/capacity/type/storage, for example
            // "tube/2ml/blood/cold", with a 12dp swatch in the container colour on its left; the
            // single text view is hidden meanwhile.
            if (mChargeItem.getSampleList() != null && mChargeItem.getSampleList().size() > 0) {
                llSpecimen.setVisibility(View.VISIBLE);
                tvSpecimen.setVisibility(View.GONE);
                ArrayList<SampleDetail> sampleList = mChargeItem.getSampleList();
                for (int i = 0; i < sampleList.size(); i++) {
                    SampleDetail sampleDetail = mChargeItem.getSampleList().get(i);
                    String str = sampleDetail.getContainerType() + "/" + sampleDetail.getSampleCapacity() +
                            "/" + sampleDetail.getSampleType() + "/" + sampleDetail.getStorageCondition();
                    TextView textView = new TextView(this);
                    textView.setText(str);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.setShapeColor(this, sampleDetail.getContainerColor(),
                            PxUtil.dip2px(this, 12)), null, null, null);
                    textView.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));

                    llSpecimen.addView(textView);
                }

            } else if (!StringUtils.isEmpty(mChargeItem.getSampleDetail())) {
                // With no sample list, the plain sample detail text is shown instead; with
                // neither, the specimen row keeps its layout visibility.
                llSpecimen.setVisibility(View.VISIBLE);
                KLog.e("ChargeItem\u9879\u76ee\u8be6\u60c5\uff1a" + mChargeItem.toString());
                tvSpecimen.setText(mChargeItem.getSampleDetail());
            }
        } else {
            // Items without a lab ID hide the clinical significance block whatever its text.
            cltClinicalSignificance.setVisibility(View.GONE);
        }

        // Lab items also hide it when the text is empty.
        if (TextUtils.isEmpty(mChargeItem.getClinicalSignificance())) {
            cltClinicalSignificance.setVisibility(View.GONE);
        } else {
            tvClinicalSignificance.setText(mChargeItem.getClinicalSignificance());
        }

        // Zero times is shown and saved as 1, so the field never starts at 0.
        if (mChargeItem.getTimes() == 0) {
            mChargeItem.setTimes(1);
        }
        et_number_of_times.setText(String.valueOf(mChargeItem.getTimes()));
        // Put the cursor at the end of the times field
        Selection.setSelection(et_number_of_times.getText(), et_number_of_times.length());
        et_part.setText(mChargeItem.getCheckItem());
        et_comment.setText(mChargeItem.getRemark());


        // A full-width dialog anchored to the bottom, with the action sheet animation, holds the
        // wheel.
        dialog_wheelView = new Dialog(this, R.style.patient_detail_dialog);
        dialog_wheelView.setContentView(R.layout.dialog_wheel_view);
        Window window = dialog_wheelView.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // setListener depends on these two being assigned here.
        iv_close = dialog_wheelView.findViewById(R.id.iv_close);
        wheelView = dialog_wheelView.findViewById(R.id.wheelview1);

    }

    private void saveChargeItemForOV() {
        // isDoctor is true exactly when the item came from the intent (index -1).
        boolean isDoctor = mClickIndex == -1 ? true : false;
        boolean isInList = false;
        if (isDoctor) {
            // A matching charge ID replaces the first match, so adding the same charge twice
            // updates it instead of listing it twice.
            for (int i = 0; i < mAddedChargeItemList.size(); i++) {
                ChargeItem c = mAddedChargeItemList.get(i);
                if (c.getChargeID() == mChargeItem.getChargeID()) {
                    isInList = true;
                    mAddedChargeItemList.set(i, mChargeItem);
                    break;
                }
            }
            if (!isInList) {
                mAddedChargeItemList.add(mChargeItem);
            }
        } else {
            // In edit mode the item is written back to the position it was read from.
            mAddedChargeItemList.set(mClickIndex, mChargeItem);
        }

        // Update the consumables used by this charge item
        ArrayList<DrugUse> drugUseList = mChargeItem.getMaterialList();
        if (drugUseList != null) {
            for (DrugUse drugUse : drugUseList) {
                DrugUse mapDrugUse = null;
                // Each material triggers a linear scan of the shared consumable map for its key.
                for (Map.Entry<String, DrugUse> drugUseEntry : MedicalApplication.sConsumableItemDrugUseMap.entrySet()) {
                    // Map keys are the drug ID followed by the group number (see the put below),
                    // so the key is built the same way and matched exactly.
                    if (drugUseEntry.getKey().equals(String.valueOf(drugUse.getDrugID()) + drugUse.getGroupNo())) {
                        mapDrugUse = drugUseEntry.getValue();
                        break;
                    }
                }
                if (mapDrugUse != null) {
                    // New items add their full times and edits add only the change: quantity 3,
                    // old times 2, new times 5 gives 3 + 3 = 6 in edit mode, while a new item
                    // gives 3 + 5 = 8. A negative sum is reset to the times, so quantity 1, old 4,
                    // new 2 gives -1 and becomes 2.
                    float useNumber = mapDrugUse.getSaleQuantity() + (mClickIndex < 0 ? mChargeItem.getTimes() :
                            mChargeItem.getTimes() - mOldUseTime);
                    if (useNumber < 0) {
                        useNumber = mChargeItem.getTimes();
                    }
                    mapDrugUse.setSaleQuantity(useNumber);
                } else {
                    // Materials not yet in the map enter as a clone with quantity equal to times
                    // and the OV price. The clone is tied to the login doctor and to the patient
                    // and visit of MedicalApplication.sDrugUseAddTemplate.
                    DrugUse newUse = drugUse.clone();
                    newUse.setSaleQuantity(mChargeItem.getTimes());
                    newUse.setSalePrice(drugUse.getOVPrice());
                    newUse.setDoctorID(((MedicalApplication) getApplication()).getLoginEmployee().getEmployeeID());
                    newUse.setPatientID(MedicalApplication.sDrugUseAddTemplate.getPatientID());
                    newUse.setVisitID(MedicalApplication.sDrugUseAddTemplate.getVisitID());
                    MedicalApplication.sConsumableItemDrugUseMap.put(String.valueOf(newUse.getDrugID()) + newUse.getGroupNo(), newUse);
                }
            }
        }

        // Drop the old fees of this charge item before adding the new ones
        Iterator<OfficeVisitFee> iterator = MedicalApplication.sOfficeVisitFeeList.iterator();
        // Checking the flag in the loop condition leaves the old fees in place when the new ones
        // are not ready, so the item never loses its fees without replacements.
        while (mFeeListReady && iterator.hasNext()) {
            OfficeVisitFee visitFee = iterator.next();
            if (visitFee.getChargeID() == mChargeItem.getChargeID()) {
                iterator.remove();
            }
        }

        if (mFeeListReady && mFeeList != null) {
            for (Fee fee : mFeeList) {
                OfficeVisitFee officeVisitFee = fee.toOfficeVisitFee();
                // The original total is times multiplied by the unit total, for example 3 × 500 =
                // 1500.
                int total = mChargeItem.getTimes() * fee.getTotalFee();
                officeVisitFee.TotalFeeOriginal = total;
                // Apply the VIP discount when the VIP department matches the visit or is unrestricted
                VIPInfo vipInfo = VipFeeHelper.INSTANCE.getVipInfo(fee.getPatientID());
                Integer visitDepInfo = VipFeeHelper.INSTANCE.getVisitDepInfo(fee.getVisitID());
                // The discount applies when the VIP department equals the visit's department, or
                // when the VIP department is 0, meaning any.
                if (vipInfo != null && (visitDepInfo.intValue() == (vipInfo.DepartmentID) || vipInfo.DepartmentID ==
                        0)) {
                    // The rate is a percentage and the int cast truncates: a rate of 80 turns 1500
                    // into 1200, giving a discount of 300.
                    total = (int) (total * (VipFeeHelper.INSTANCE.getFeeRate(officeVisitFee.getFeeCode(), vipInfo) / 100f));
                }
                officeVisitFee.TotalDiscount = officeVisitFee.TotalFeeOriginal - total;

                // Fee name gets the charge item name in full-width parentheses
                String feeName = fee.getFeeName();
                // Text from the first full-width opening parenthesis onward is replaced, so "X（Y）"
                // becomes "X（charge name）".
                officeVisitFee.setFeeName(feeName.split("\uff08")[0] + "\uff08" + mChargeItem.getChargeName() + "\uff09");
                officeVisitFee.setTotalFee(total);
                MedicalApplication.sOfficeVisitFeeList.add(officeVisitFee);
            }
        }


        // RESULT_OK is set only after the shared lists are updated, so the caller can reread them.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_save:
            case R.id.tv_top_right:
                save();
                break;
            case R.id.iv_back:
                // Back closes without touching the item or the shared lists.
                finish();
                break;
            case R.id.iv_close:
                dialog_wheelView.dismiss();
                break;
            case R.id.iv_down:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                        toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
        }
    }

    // Shows the keyboard touch bar while the soft keyboard is open
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            // The keyboard counts as open when the root view is taller than the visible frame's
            // bottom: a root of 2000 and a bottom of 1200 leave 800 hidden, so the bar shows.
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
            Log.d(TAG, "onGlobalLayout: " + rootInvisibleHeight);
            if (rootInvisibleHeight > 0) {
                iKeyboardTouchBar.setVisibility(View.VISIBLE);
                Log.d(TAG, "onGlobalLayout: \u952e\u76d8\u5f39\u51fa");

            } else {
                iKeyboardTouchBar.setVisibility(View.GONE);
                Log.d(TAG, "onGlobalLayout: \u952e\u76d8\u9690\u85cf");
            }
        }
    };


    private void save() {
        // Clinic, visit and time are stamped before validation, so they stay changed on
        // mChargeItem even when validation then returns early.
        mChargeItem.setClinicID(mLoginEmployee.getClinicID());
        mChargeItem.setVisitID(mVisitId);
        mChargeItem.setUpdatedTime(new Date(System.currentTimeMillis()));

        String number_of_times = et_number_of_times.getText().toString();
        if (StringUtils.isEmpty(number_of_times)) {
            Toast.makeText(getApplicationContext(), R.string.input_number_of_times, Toast.LENGTH_SHORT).show();
            return;
        }
        // Text that is not an int, such as a value above 2147483647, makes parseInt throw
        // NumberFormatException.
        int times = Integer.parseInt(number_of_times);
        if (times <= 0) {
            Toast.makeText(getApplicationContext(), R.string.times_more_than_zero, Toast.LENGTH_SHORT).show();
            return;
        }
        mChargeItem.setTimes(times);

        mChargeItem.setCheckItem(et_part.getText().toString());
        mChargeItem.setRemark(et_comment.getText().toString());

        // The "key_patient" extra supplies the patient ID; doctor, patient and visit are set on
        // each fee before saveChargeItemForOV uses them for the VIP lookups.
        Patient patient = getIntent().getParcelableExtra("key_patient");
        if (mFeeList != null) {
            for (Fee fee : mFeeList) {
                fee.setDoctorID(mLoginEmployee.getEmployeeID());
                fee.setPatientID(patient.getPatientID());
                fee.setVisitID(mChargeItem.getVisitID());
            }
        }

        saveChargeItemForOV();
    }

    /**
     * BaseActivity's hooks are left empty; setup runs through the private methods called from
     * onCreate.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {

    }

    @Override
    public void findView() {

    }
}
