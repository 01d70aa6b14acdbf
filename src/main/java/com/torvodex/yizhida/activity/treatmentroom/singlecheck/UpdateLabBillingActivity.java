/*
 * Displays the lab charge items held in TreatmentRoomCart as a confirmation list and submits them
 * as an updated lab billing. onCreate wires views, reads the patient, doctor and visit IDs from
 * the intent, builds one row per charge item and puts the total on the finish button. The finish
 * button sends the items through UpdateLabBillingByEmployee; a normal response closes the screen
 * and posts a CreateLabBillingSuccessEvent carrying the new billing number. A bottom-sheet dialog
 * shows patient details and can open PatientEditActivity, whose returned patient replaces mPatient
 * and refreshes both the header and the dialog.
 */
package com.torvodex.yizhida.activity.treatmentroom.singlecheck;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.VideoTutorialPlayActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientCommonActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.treatmentroom.TreatmentRoomCart;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.UpdateLabBillingByEmployee;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.eventbus.CreateLabBillingSuccessEvent;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.DataHolder;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.FeeUtil;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class UpdateLabBillingActivity extends PatientCommonActivity {

    /**
     * Request code for PatientEditActivity; onActivityResult only reacts to results carrying this
     * code.
     */
    private static final int REQUEST_EDIT_PATIENT = 23;

    private LinearLayout llt_inspection,llt_inspection_item;

    private Dialog dialog_patient_detail;
    private ImageView btn_patient_detail;

    private Patient mPatient;
    private Doctor mDoctor;

    private View mPopuView;
    private PopupWindow mPopupWindow;

    /**
     * Holds the same list object as TreatmentRoomCart.sChargeItems, so the rows, the total and the
     * submitted request all reflect the cart's current contents.
     */
    private ArrayList<ChargeItem> mChargeItemList;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private PatientBasicLayout patientBasicLayout;
    private Button btn_one,btn_two;
    private TextView tvCopyPrescription,tvCopyData,tvNotData,tvDoctorName;
    
    ImageView ivBack;
	TextView tvRight;
	TextView tvTitle;

    private CircleImageView circleHeadImage;
    /**
     * mVisitID defaults to 0 and mFirstVisitID to -1 when the bundle lacks the key.
     */
    private int mVisitID, mFirstVisitID;
    /**
     * Either the intent extras or a bundle parked in DataHolder, depending on whether the caller
     * flagged the data as too large for an intent.
     */
    private Bundle mBundle;
    private Employee mLoginEmployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayUtils.setStatusBarColor(this, R.color.color_4cd964);
        setContentView(R.layout.activity_update_billing);

        // findView must come first because initMemberData writes to tvDoctorName and initView adds
        // rows to llt_inspection_item.
        findView();
        initMemberData();
        initView();
        // The patient-detail listener only touches dialog_patient_detail when clicked, so it can
        // be set before initTitle creates the dialog.
        setListener();
        initTitle();
    }

    @Override
    public void findView() {

        super.findView();

        ivBack=findViewById(R.id.ivBack);
		tvTitle=findViewById(R.id.tvTitle);
		tvRight=findViewById(R.id.tvRight);

        btn_patient_detail=findViewById(R.id.btn_patient_detail);
        tvDoctorName=findViewById(R.id.tvDoctorName);

        llt_inspection=findViewById(R.id.llt_inspection);
        llt_inspection_item=findViewById(R.id.llt_inspection_item);
        circleHeadImage = findViewById(R.id.headimg);

        btn_one=findViewById(R.id.btn_one);
        btn_two=findViewById(R.id.btn_two);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing any window still showing keeps it from outliving the destroyed activity's
        // window.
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
        // The "doctor" extra is required: its name is read straight away and its IDs are used in
        // request().
        mDoctor = getIntent().getParcelableExtra("doctor");

        tvDoctorName.setText(mDoctor.getDoctorName());

        mChargeItemList = TreatmentRoomCart.sChargeItems;

        // When "is_data_too_large" is true the caller must have stored a Bundle under "large_data"
        // in DataHolder; otherwise mBundle is null and the getInt calls below throw.
        if(getIntent().getBooleanExtra("is_data_too_large", false)){
            mBundle = (Bundle) DataHolder.getInstance().getData("large_data");
        }else{
            mBundle = getIntent().getExtras();
        }

        mVisitID = mBundle.getInt("ANAMNESIS_APPOINTMENT_VISIT_ID", 0);
        mFirstVisitID = mBundle.getInt("anamnesis_appointment_first_visit_id", -1);
    }
    
    private void initTitle() {

		((MedicalApplication) getApplicationContext()).getLoginEmployee();
		
		tvTitle.setText(R.string.confirm_billing);
		
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

        // The layout is filled here and handed to the dialog, and onActivityResult refills it
        // after an edit.
        patientBasicLayout = new PatientBasicLayout(UpdateLabBillingActivity.this);
        patientBasicLayout.initData(mPatient);
        // Passes the patient with 0L to the inherited updateView to fill the screen's patient
        // header.
        updateView(mPatient, 0L);

        dialog_patient_detail = new Dialog(UpdateLabBillingActivity.this, R.style.patient_detail_dialog);
        dialog_patient_detail.setContentView(patientBasicLayout);
        ImageView iv_edit = patientBasicLayout.findViewById(R.id.iv_edit);
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet before opening the editor; the edited patient comes back
                // through onActivityResult under REQUEST_EDIT_PATIENT.
                dialog_patient_detail.dismiss();
                Intent patientEditIntent = new Intent(UpdateLabBillingActivity.this, PatientEditActivity.class);
                patientEditIntent.putExtra("key_patient", mPatient);
                startActivityForResult(patientEditIntent, REQUEST_EDIT_PATIENT);
            }
        });

        Window dialogWindow = dialog_patient_detail.getWindow();
    
        // Full width, content height and bottom gravity make the dialog open as a sheet along the
        // bottom of the screen.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.action_sheet_animation);    
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;        
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void initView() {

        for(int i=0;i<mChargeItemList.size();i++){
            final ChargeItem item=mChargeItemList.get(i);

            // Each charge item gets its own inflated row, appended to llt_inspection_item at the
            // end of the loop body.
            LinearLayout llt_inspection_item_item=(LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_appointment_inspection_item, null);

            TextView tv_name=llt_inspection_item_item.findViewById(R.id.tv_name);
            TextView tvTimes=llt_inspection_item_item.findViewById(R.id.tvTimes);
            TextView tv_price=llt_inspection_item_item.findViewById(R.id.tv_price);
            TextView tvSpecimen = llt_inspection_item_item.findViewById(R.id.tvSpecimen);
            LinearLayout llSpecimen = llt_inspection_item_item.findViewById(R.id.llSpecimen);
            TextView tv_remark = llt_inspection_item_item.findViewById(R.id.tv_remark);
            TextView tvCheckReport = llt_inspection_item_item.findViewById(R.id.tv_check_report);
            
            String header = item.getChargeName()+"x";
            String footer = item.getTimes()+"次";
            SpannableStringBuilder ssb = new SpannableStringBuilder(header + footer);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
            // Colors only the count part: for a name "CBC" with 2 times, header "CBCx" has length
            // 4, so characters 4 to 6 ("2次") turn orange.
            ssb.setSpan(fcsRed, header.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(ssb);
            
            // The fee is divided by 100 as a float, so 1250 becomes "12.5" before StringUtils adds
            // the unit.
            tv_price.setText(StringUtils.addYuanUnit(String.valueOf(item.getTotalFee()/100f)));
            tvSpecimen.setVisibility(View.GONE);
            // Each sample becomes a line "container/capacity/type/storage" with a 12dp colored
            // shape, taken from the container color, drawn on its left; with no samples the
            // specimen area is hidden.
            if(item.getSampleList() != null && item.getSampleList().size() > 0){
                for(int j=0; j<item.getSampleList().size(); j++){
                    SampleDetail sampleDetail = item.getSampleList().get(j);
                    String specimen = sampleDetail.getContainerType() + "/" + sampleDetail.getSampleCapacity() + "/" + sampleDetail.getSampleType() + "/" + sampleDetail.getStorageCondition();
                    TextView tv_specimen = new TextView(UpdateLabBillingActivity.this);
                    tv_specimen.setText(specimen);
                    tv_specimen.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    int drawableSize = 12;
                    String index = sampleDetail.getContainerColor();
                    Drawable drawable = ColorUtils.setShapeColor(this, index, PxUtil.dip2px(this, drawableSize));
                    tv_specimen.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_specimen.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                    llSpecimen.addView(tv_specimen);
                }
            }else{
                llSpecimen.setVisibility(View.GONE);
            }
            
            //判断报告是否生成

            if(item.getBillingStatus() == BillingStatusEnum.Reported.getValue()){
                tvCheckReport.setVisibility(View.VISIBLE);
                tvCheckReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                KLog.e("ResultURL:"  + item.getResultURL());
                item.getClinicID();
                item.getBillingID();
                item.getLabID();
                item.getBarcode();
                // The result URL is opened in VideoTutorialPlayActivity, passed as its video URL
                // with a fixed report-details title.
                String videoUrl = item.getResultURL();
                KLog.e("ResultURL:" + item.getResultURL() + ",videoURL:" + videoUrl);

                            Intent intent = new Intent(UpdateLabBillingActivity.this, VideoTutorialPlayActivity.class);
                            intent.putExtra("video_tutorial_url", videoUrl);
                            intent.putExtra("video_tutorial_title", "报告详情");
                            startActivity(intent);
                        }


                });
                
                
            }else{
                tvCheckReport.setVisibility(View.GONE);
            }
            
            

            // The remark line is hidden for a null or empty remark and shows the text otherwise.
            if (TextUtils.isEmpty(item.getRemark())) {
                tv_remark.setVisibility(View.GONE);
            }else{
                tv_remark.setText(item.getRemark());
            }




            llt_inspection_item.addView(llt_inspection_item_item);
        }

        // FeeUtil sums the whole list, and the formatted total is shown in brackets after the
        // finish label on btn_two.
        String total = StringUtils.addYuanUnit(String.valueOf(FeeUtil.calculateChargeItemAmount(mChargeItemList)));
        String text_one = getString(R.string.opt_finish) + "(" + total +")";
        btn_two.setText(text_one);

    }

   
    
    private void showPopuWindow() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopuView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        int left;
        int tvRightWidth=tvRight.getMeasuredWidth();//控件的宽
        int popuWidth=DisplayUtils.dip2px(UpdateLabBillingActivity.this, 120);

        // This shifts the popup left by half the width difference so it sits centered under
        // tvRight. For example, 360px wide at density 3 against tvRightWidth = 90 gives left = -135. Because
        // of Math.abs the shift is always leftward or zero.
        left=-Math.abs((popuWidth-tvRightWidth)/2);
        
        mPopupWindow.showAsDropDown(tvRight,left,0);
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
                // Each tap sends a fresh update request with the current cart items.
                request();
            }

        });

        btn_patient_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_patient_detail.show();
            }
        });



    }

    /**
     * Sends the doctor's clinic and doctor IDs, the patient, the charge items and the logged-in
     * employee's ID and name; UI feedback comes only through the callback below.
     */
    private void request(){
        new UpdateLabBillingByEmployee(getApplicationContext()).request(
                (int) mDoctor.getClinicID(),
                mDoctor.getDoctorID(),
                mPatient,
                mChargeItemList,
                mLoginEmployee.EmployeeID,
                mLoginEmployee.getEmployeeName(),
                new RequestCallBack(){

                    @Override
                    public void onStart() {
                        // Progress is hidden both on failure and in onFinish, so every exit path
                        // clears it.
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                        ToastUtil.show("网络请求失败，请重试");
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) { // 更新成功
                            // The response content must be integer text; other content makes
                            // parseInt throw.
                            int billingNo=Integer.parseInt(responseData.getContent());

                            // Lab and clinic IDs come from the first item only, so the list must
                            // not be empty here.
                            int labID = mChargeItemList.get(0).getLabID();
                            int clinicID = mChargeItemList.get(0).getClinicID();
                            // The activity closes before the event is posted, and listeners
                            // receive the billing number, patient ID, clinic ID and lab ID.
                            finish();
                            EventBus.getDefault().post(new CreateLabBillingSuccessEvent(billingNo,mPatient.getPatientID(), clinicID, labID));
                        }else{
                            // Any code other than Normal keeps the screen open and shows the
                            // server's message.
                            ToastUtil.show(responseData.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the patient editor with non-null data replaces mPatient;
        // cancelled edits leave the current patient untouched.
        if (requestCode == REQUEST_EDIT_PATIENT && resultCode == RESULT_OK) { // 患者资料更新成功
           if (data != null) {
                mPatient = data.getParcelableExtra("key_patient");
                // Both the screen header and the detail dialog are refreshed so they show the
                // edited patient.
                updateView(mPatient, 0L);
                patientBasicLayout.initData(mPatient);
            }
        }
    }

}
