/*
 * Shows the lab charge items in the treatment-room cart for one patient and doctor, and submits
 * them as a billing order. onCreate must find views before initMemberData, which reads the
 * patient, the doctor and the visit bundle from the Intent and takes the cart list from
 * TreatmentRoomCart.sChargeItems. initView then inflates one row per item, showing sample
 * containers, an optional report link and a remark, and puts the summed fee on the finish button.
 * initTitle builds a bottom-sheet dialog of patient details whose edit icon opens
 * PatientEditActivity. The finish button sends the doctor, patient, cart items and logged-in
 * employee through UpdateLabBillingByEmployee.
 */
package com.torvodex.yizhida.activity.treatmentroom.locallab;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.VideoTutorialPlayActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientCommonActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.treatmentroom.TreatmentRoomCart;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.UpdateLabBillingByEmployee;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.DataHolder;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.FeeUtil;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.apache.http.Header;

public class LabLocalItemActivity extends PatientCommonActivity {
    private LinearLayout llt_inspection;
    private LinearLayout llt_inspection_item;
    /**
     * Holds the same list object as TreatmentRoomCart.sChargeItems, so the request sends the
     * cart's contents as they are at the time of the tap.
     */
    private ArrayList<ChargeItem> mChargeItemList;
    private Button btn_one, btn_two;
    /**
     * Read from the bundle with a default of 0, while mFirstVisitID defaults to -1.
     */
    private int mVisitID;
    private int mFirstVisitID;
    private Bundle mBundle;
    private Employee mLoginEmployee;
    private CircleImageView circleHeadImage;
    /**
     * Built on the first showPopuWindow call and reused on later calls.
     */
    private PopupWindow mPopupWindow;
    private View mPopuView;
    private TextView tvCopyData; // 复制上次报告
    private TextView tvNotData;
    private TextView tvCopyPrescription;

    private Dialog dialog_patient_detail;
    private ImageView btn_patient_detail;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    private TextView tvDoctorName;

    private Patient mPatient;
    private PatientBasicLayout patientBasicLayout;
    private Doctor mDoctor;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.setStatusBarColor(this, R.color.color_4cd964);
        setContentView(R.layout.activity_update_billing);
        findView();
        initMemberData();
        initView();
        setListener();
        // Runs last, after setListener; the patient-detail click handler set there uses the dialog
        // created here, which exists before any click can arrive.
        initTitle();
    }

    @Override
    public void findView() {
        super.findView();
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        btn_patient_detail = findViewById(R.id.btn_patient_detail);
        tvDoctorName = findViewById(R.id.tvDoctorName);
        llt_inspection = findViewById(R.id.llt_inspection);
        llt_inspection_item = findViewById(R.id.llt_inspection_item);
        circleHeadImage = findViewById(R.id.headimg);
        btn_one = findViewById(R.id.btn_one);
        btn_two = findViewById(R.id.btn_two);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup and dialog windows from staying attached after the
        // activity is gone.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (dialog_patient_detail != null && dialog_patient_detail.isShowing()) {
            dialog_patient_detail.dismiss();
        }
    }

    @Override
    public void initMemberData() {
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        mPatient = getIntent().getParcelableExtra("key_patient");
        mDoctor = getIntent().getParcelableExtra("doctor");
        // The "doctor" extra is required at this point, since its name is read at once;
        // tvDoctorName was found earlier in findView.
        tvDoctorName.setText(mDoctor.getDoctorName());
        mChargeItemList = TreatmentRoomCart.sChargeItems;
        // When the caller flags the data as too large, the bundle comes from DataHolder under
        // "large_data" instead of the Intent extras, keeping big payloads out of the size-limited
        // Intent.
        if (getIntent().getBooleanExtra("is_data_too_large", false)) {
            mBundle = (Bundle) DataHolder.getInstance().getData("large_data");
        } else {
            mBundle = getIntent().getExtras();
        }
        mVisitID = mBundle.getInt("ANAMNESIS_APPOINTMENT_VISIT_ID", 0);
        mFirstVisitID = mBundle.getInt("anamnesis_appointment_first_visit_id", -1);
    }

    private void initTitle() {
        MedicalApplication app = (MedicalApplication) getApplicationContext();
        Employee mEmployee = app.getLoginEmployee();
        tvTitle.setText(getResources().getString(R.string.allergic_history));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout is filled from mPatient before it becomes the dialog content.
        patientBasicLayout = new PatientBasicLayout(this);
        patientBasicLayout.initData(mPatient);
        updateView(mPatient, 0L);
        dialog_patient_detail = new Dialog(this, R.style.patient_detail_dialog);
        dialog_patient_detail.setContentView(patientBasicLayout);
        ImageView iv_edit = patientBasicLayout.findViewById(R.id.iv_edit);
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_patient_detail.dismiss();
                Intent intent = new Intent(LabLocalItemActivity.this, PatientEditActivity.class);
                intent.putExtra("key_patient", mPatient);
                // Started for a result under request code 23.
                startActivityForResult(intent, 23);
            }
        });
        Window dialogWindow = dialog_patient_detail.getWindow();
        // Full width, content height, bottom gravity and the action-sheet animation make the
        // dialog slide up from the bottom of the screen.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.action_sheet_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void initView() {
        // Rows are appended to llt_inspection_item in cart order, one inflated layout per item; an
        // empty cart adds no rows but still sets the button text.
        for (int i = 0; i < mChargeItemList.size(); i++) {
            final ChargeItem item = mChargeItemList.get(i);
            LinearLayout inflateLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_appointment_inspection_item, null);
            TextView tv_name = inflateLayout.findViewById(R.id.tv_name);
            TextView tvTimes = inflateLayout.findViewById(R.id.tvTimes);
            TextView tv_price = inflateLayout.findViewById(R.id.tv_price);
            TextView tvSpecimen = inflateLayout.findViewById(R.id.tvSpecimen);
            final LinearLayout llSpecimen = inflateLayout.findViewById(R.id.llSpecimen);
            TextView tv_remark = inflateLayout.findViewById(R.id.tv_remark);
            TextView tvCheckReport = inflateLayout.findViewById(R.id.tv_check_report);

            String name = item.getChargeName() + "x";
            String times = item.getTimes() + "次";
            SpannableStringBuilder builder = new SpannableStringBuilder(name + times);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
            // The span starts at name.length(), so only the times part is orange: a charge "CBC"
            // with times 2 gives "CBCx2次" with "2次" coloured.
            builder.setSpan(foregroundColorSpan, name.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(builder);
            // getTotalFee is treated as hundredths of a yuan: 2550 becomes 25.5 before the unit is
            // added.
            tv_price.setText(StringUtils.addYuanUnit(String.valueOf(item.getTotalFee() / 100F)));
            // The per-row specimen label is always hidden; sample details go into llSpecimen
            // instead.
            tvSpecimen.setVisibility(View.GONE);
            if (item.getSampleList() != null && item.getSampleList().size() > 0) {
                for (int j = 0; j < item.getSampleList().size(); j++) {
                    // Each sample element is cast to SampleDetail, so the list must hold only that
                    // type.
                    SampleDetail sampleDetail = (SampleDetail) item.getSampleList().get(j);
                    // Container type, capacity, sample type and storage condition are joined with
                    // "/" into one line per sample.
                    String sampleType = sampleDetail.getContainerType() + "/" + sampleDetail.getSampleCapacity() + "/" + sampleDetail.getSampleType() + "/" + sampleDetail.getStorageCondition();
                    TextView tv = new TextView(this);
                    tv.setText(sampleType);
                    tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // A 12dp shape tinted with the container colour is drawn left of the text, 2dp
                    // away from it.
                    tv.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.setShapeColor(this, sampleDetail.getContainerColor(), PxUtil.dip2px(this, 12)), null, null, null);
                    tv.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                    llSpecimen.addView(tv);
                }
            } else {
                // A null or empty sample list hides the whole specimen area.
                llSpecimen.setVisibility(View.GONE);
            }
            // The report link is shown only for items whose billing status is Reported; it opens
            // VideoTutorialPlayActivity with the item's result URL and a "report details" title.
            if (item.getBillingStatus() == BillingStatusEnum.Reported.getValue()) {
                tvCheckReport.setVisibility(View.VISIBLE);
                tvCheckReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KLog.e("ResultURL:" + item.getResultURL());
                        item.getClinicID();
                        item.getBillingID();
                        item.getLabID();
                        item.getBarcode();
                        String url = item.getResultURL();
                        KLog.e("ResultURL:" + item.getResultURL() + ",videoURL:" + url);
                        Intent intent = new Intent(LabLocalItemActivity.this, VideoTutorialPlayActivity.class);
                        intent.putExtra("video_tutorial_url", url);
                        intent.putExtra("video_tutorial_title", "报告详情");
                        startActivity(intent);
                    }
                });
            } else {
                tvCheckReport.setVisibility(View.GONE);
            }
            // An empty or null remark hides its line.
            if (TextUtils.isEmpty(item.getRemark())) {
                tv_remark.setVisibility(View.GONE);
            } else {
                tv_remark.setText(item.getRemark());
            }
            llt_inspection_item.addView(inflateLayout);
        }

        // The total comes from FeeUtil over the whole list, so the button reads the finish label
        // followed by the fee in parentheses.
        String feeStr = StringUtils.addYuanUnit(String.valueOf(FeeUtil.calculateChargeItemAmount(mChargeItemList)));
        String opt_finish = getString(R.string.opt_finish) + "(" + feeStr + ")";
        btn_two.setText(opt_finish);
    }

    private void showPopuWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);//获取焦点
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable()); //响应菜单键或返回键消失
        }
        // Places the popup under tvRight, treating it as 120dp wide: with tvRight 60px wide and
        // 120dp at 360px, x is 150 and the popup shifts 150px left; -Math.abs keeps the shift
        // leftward even when tvRight is wider than 120dp.
        int width = tvRight.getMeasuredWidth();
        int dip2px = DisplayUtils.dip2px(LabLocalItemActivity.this, 120);
        int x = (dip2px - width) / 2;
        mPopupWindow.showAsDropDown(tvRight, -Math.abs(x), 0);
    }


    @Override
    public void setListener() {
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Submits the current cart as a billing order.
               request();
            }
        });


        btn_patient_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created in initTitle, which onCreate runs before any click can be
                // delivered.
                dialog_patient_detail.show();
            }
        });
    }

    private void request() {
        // The clinic id is cast to int, the employee is the one read at creation, and the item
        // list is the shared cart list.
        new UpdateLabBillingByEmployee(getApplicationContext())
                .request((int) mDoctor.getClinicID(), mDoctor.getDoctorID(), mPatient, mChargeItemList, mLoginEmployee.EmployeeID, mLoginEmployee.getEmployeeName(), new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Failure hides the progress and shows a short toast saying the order
                        // failed and asking to retry; the screen stays open.
                        hideProgress();
                        Toast.makeText(LabLocalItemActivity.this, "开单失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The response content must be integer text such as "1024"; any other text
                        // makes parseInt throw NumberFormatException.
                        int visitId = Integer.parseInt(responseData.getContent());
                    }
                });
    }
}
