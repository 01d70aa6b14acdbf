/*
 * Displays one recorded outpatient visit of a patient and offers popup actions that turn it into a
 * new or revisit record. The visit JSON comes from the static sShowOfficeVisitInfo, and the other
 * launch values come from the Bundle. initMemberData builds one tab per earlier visit and the
 * patient header. initView parses the JSON into sections: vital signs, history, diagnoses, drugs,
 * fees and inspection items, each hidden by the clinic's module bits. Selecting a tab fetches that
 * visit's JSON and appointment, overwrites the static and calls initView again. The popup actions
 * run chains of server requests, each step started from the previous step's success callback, and
 * close the screen at the end.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.VideoTutorialPlayActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientCommonActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.adapter.ItemSignsAdapter;
import com.torvodex.yizhida.adapter.WesternDrugUseAdapter;
import com.torvodex.yizhida.adapter.bean.ItemSignsBean;
import com.torvodex.yizhida.adapter.photo.PhotoAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CopyOfficeVisitByRevisit;
import com.torvodex.yizhida.api.server.clinic.GetAppointmentInfo;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfoHistory;
import com.torvodex.yizhida.api.server.clinic.SaveAppointment;
import com.torvodex.yizhida.api.server.clinic.SaveChiefComplaint;
import com.torvodex.yizhida.api.server.clinic.SaveDiagnosis;
import com.torvodex.yizhida.api.server.clinic.SaveDrugUseForOV;
import com.torvodex.yizhida.api.server.clinic.SaveFirstVisit;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.api.server.clinic.UpdateAppointment;
import com.torvodex.yizhida.api.server.clinic.UpdateOfficeVisitByRevisit;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.Anamnesis;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.AssistCheckPhoto;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.ChiefComplaint;
import com.torvodex.yizhida.bean.ChiefPhoto;
import com.torvodex.yizhida.bean.Diagnosis;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PresentIllnessPhoto;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.bean.VitalSignPhoto;
import com.torvodex.yizhida.bean.VitalSigns;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.eventbus.CopyAppointmentSuccessEvent;
import com.torvodex.yizhida.eventbus.JumpToNewAppointmentEvent;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.DataHolder;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.DrugCalcUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.torvodex.yizhida.view.span.CustomVerticalCenterSpan;
import com.socks.library.KLog;
import com.yongchun.library.model.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问诊模块
 */
public class PatientAnamnesisActivity extends PatientCommonActivity {

    /**
     * Logged-in employee, captured in initMemberData. Its clinic and employee IDs are stamped onto
     * every diagnosis, drug use and fee that the save chain copies to the target visit.
     */
    private Employee mLoginEmployee;
    ImageView ivBack;
    TextView tvTitle, tvRight;
    /**
     * Holds one tab per entry of mAnamnesisList, added in list order. A tab's position is
     * therefore also the index into that list, which every action uses to find the selected
     * visit's OPID or patient ID.
     */
    private TabLayout tab_layout;
    private CircleImageView circleHeadImage;
    /**
     * Launch flags read from the Bundle. mIsFromDetail decides whether copy actions save the
     * appointment first and which result is returned. mIsAllergic hides the tabs and switches the
     * title.
     */
    private boolean mIsFromDetail, mIsAllergic, mIsToday;

    /**
     * Launch arguments. They come from the Intent extras, or from DataHolder when the caller
     * flagged the data as too large. Each value is read from here once, in initMemberData.
     */
    private Bundle mBundle;
    /**
     * Earlier visits of this patient, one per tab. When the caller passes none, the list is null
     * and no tabs are added.
     */
    private ArrayList<Anamnesis> mAnamnesisList;
    /**
     * The appointment this screen works on. Copy and empty-record actions replace it with the
     * server's copy once SaveAppointment or GetAppointmentInfo succeeds, so later steps in those
     * chains use the new OPID.
     */
    private AppointmentInfo mAppointment;
    /**
     * These three lists are rebuilt from DrugUseList on every initView. Western drugs and Chinese
     * patent drugs both go here, herbs go to mChineseDrugUseList and consumables go to
     * mConsumableItemList.
     */
    private ArrayList<DrugUse> mWesternDrugUseList = new ArrayList<>();
    private ArrayList<DrugUse> mChineseDrugUseList = new ArrayList<>();
    private ArrayList<DrugUse> mConsumableItemList = new ArrayList<>();
    /**
     * 记录获取到的信息中，中药的组号
     */
    private ArrayList<DrugUse> mChineseGroupDrugUseList;
    /**
     * The office visit JSON that the static held when this instance was created. It stays fixed
     * across tab switches, so the payment summary and the original VisitID and FirstVisitID always
     * come from the visit the screen was opened with. onDestroy compares it to the static by
     * reference.
     */
    private String mOriginalOfficeVisitInfo;
    /**
     * This is shared by every instance and by the caller. The caller stores the office visit JSON
     * here before starting the activity, tab switches overwrite it, and onDestroy of a finishing
     * instance clears it while it still holds that instance's original JSON.
     */
    public static String sShowOfficeVisitInfo;
    /**
     * EMR of the visit currently rendered, parsed in initView. The save chain reuses this same
     * object and changes only its visit ID, so the EMR content it sends is that of the tab last
     * rendered.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    private RecyclerView rv_present_illness_photo, rv_chief_complaint_photo;
    /**
     * 西药和中药的用法
     */
    private List<String> mAllDirectionMap;
    /**
     * Appointment JSON from the Bundle. It is replaced by the GetAppointmentInfo response on each
     * tab switch, and initView reads only ClinicName from it.
     */
    private String mShowAppointmentInfo;
    /**
     * Visit IDs from the Bundle, defaulting to 0 and -1. further passes them to
     * saveFirstVisitAction when the appointment is not finished and is in none of the waiting,
     * diagnosing or passed states.
     */
    private int mFirstVisitID, mVisitID;

    private TextView tv_time, tv_clinic, tv_doctor, tv_first_visit;
    private TextView tvPatientName, tvPatientGender, tvPatientAge, tvPatientPhone, tv_wanwenqiezhen, tv_bianzheng;
    private LinearLayout llt_wanwenqiezhen, llt_bianzheng;
    private TextView tv_chief_complaint, tv_present_history, tvPastHistory, tvPersonalHistory, tvMenstrualHistory, tvMenstrualHistory1;
    private TextView tvFamilyHistory, tvAllergyHistory, tvTreatmentPlan, tvEMRRemark, tvExamination, tvAssistCheck, tv_diagnosis, tvConsumableItemAmount;
    private TextView tv_fee_item, tv_western_drug_amount, tv_chinese_drug_amount, tv_inspection_item_amount, tv_chinese_direction, tv_fee_amount;
    private LinearLayout llt_present_history, llt_chief_complaint, llt_signs, lltConsumableItem;
    private LinearLayout lltPastHistory, lltPersonalHistory, lltMenstrualHistory, lltMenstrualHistory1, lltFamilyHistory, lltAllergyHistory;
    private LinearLayout lltTreatmentPlan, lltEMRRemark, lltExamination, lltAssistCheck, llt_diagnosis, llt_western_prescription;
    private LinearLayout llt_fee, llt_fee_item, llt_chinese_drug, llt_chinese_drug_item, llt_inspection, llt_inspection_item, llt_btn, lltDetail;
    /**
     * Empty-state layout, shown instead of lltDetail when the visit JSON has no BillingID.
     */
    private RelativeLayout rltNone;
    private ListView lv_drug_use, lvConsumableItem;
    private RecyclerView rvExaminationPhoto, rvAssistCheckPhoto;
    private View mPopupView;
    /**
     * The popup view is inflated in findView, but the window is created lazily on the first
     * showPopuWindow. mPopupWindow therefore stays null until the subsequent-visit button is
     * tapped, and onDestroy checks it for null.
     */
    private PopupWindow mPopupWindow;
    /**
     * Popup entries for empty record, copy record and copy prescription. Their labels and handlers
     * are set in initPop.
     */
    private TextView tvNotData, tvCopyData, tvCopyPrescription;
    /**
     * 复诊时候选中的tab的position
     */
    private int mCurrentSelectedTabIndex;


    private ImageView btn_patient_detail;
    /**
     * Bottom sheet that shows patientBasicLayout, opened from btn_patient_detail and configured in
     * initTitle.
     */
    private Dialog dialog_patient_detail;
    private Patient mPatient;
    /**
     * Patient detail view placed inside dialog_patient_detail. It is built in initMemberData after
     * the patient JSON is parsed, and must exist before initTitle sets it as the dialog content.
     */
    private PatientBasicLayout patientBasicLayout;

    private RecyclerView rvSigns;
    /**
     * Backing list of itemSignsAdapter. initView clears and refills it in place and then notifies
     * the adapter. Replacing the list object would leave the adapter on the old one.
     */
    private List<ItemSignsBean> itemSignsBeanList;
    private ItemSignsAdapter itemSignsAdapter;

    @Override
    protected void onNewIntent(Intent intent) {
        // Only delegates. The activity keeps reading the Intent and Bundle it was created with.
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_anamnesis);
        // The order matters. findView binds views and creates the sign adapter and popup views.
        // initMemberData reads the Bundle and builds the tabs and patientBasicLayout. initView
        // renders the visit. setListener attaches the tab listener only after the initial tab was
        // selected. initTitle needs patientBasicLayout to exist.
        findView();
        initMemberData();
        initView();
        setListener();
        initTitle();
    }

    @Override
    public void findView() {
        super.findView();
        // Runs first so the popup's views and click handlers exist before the rest of the setup.
        initPop();
        tv_wanwenqiezhen = findViewById(R.id.tv_wanwenqiezhen);
        tv_bianzheng = findViewById(R.id.tv_bianzheng);
        llt_bianzheng = findViewById(R.id.llt_bianzheng);
        llt_wanwenqiezhen = findViewById(R.id.llt_wanwenqiezhen);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        btn_patient_detail = findViewById(R.id.btn_patient_detail);
        circleHeadImage = findViewById(R.id.headimg);
        tab_layout = findViewById(R.id.tab_layout);
        tv_time = findViewById(R.id.tv_time);
        tv_clinic = findViewById(R.id.tv_clinic);
        tv_doctor = findViewById(R.id.tv_doctor);
        tv_first_visit = findViewById(R.id.tv_first_visit);
        tvPatientName = findViewById(R.id.tvPatientName);
        tvPatientGender = findViewById(R.id.tvPatientGender);
        tvPatientAge = findViewById(R.id.tvPatientAge);
        tvPatientPhone = findViewById(R.id.tvPatientPhone);
        tv_chief_complaint = findViewById(R.id.tv_chief_complaint);
        tv_present_history = findViewById(R.id.tv_present_history);
        tvPastHistory = findViewById(R.id.tvPastHistory);
        tvPersonalHistory = findViewById(R.id.tvPersonalHistory);
        tvMenstrualHistory = findViewById(R.id.tvMenstrualHistory);
        tvMenstrualHistory1 = findViewById(R.id.tvMenstrualHistory1);
        tvFamilyHistory = findViewById(R.id.tvFamilyHistory);
        tvAllergyHistory = findViewById(R.id.tvAllergyHistory);
        tvTreatmentPlan = findViewById(R.id.tvTreatmentPlan);
        tvEMRRemark = findViewById(R.id.tvEMRRemark);
        tvExamination = findViewById(R.id.tvExamination);
        tvAssistCheck = findViewById(R.id.tvAssistCheck);
        tv_diagnosis = findViewById(R.id.tv_diagnosis);
        tv_fee_amount = findViewById(R.id.tv_fee_amount);
        tv_fee_item = findViewById(R.id.tv_fee_item);
        tv_western_drug_amount = findViewById(R.id.tv_western_drug_amount);
        tvConsumableItemAmount = findViewById(R.id.tvConsumableItemAmount);
        tv_chinese_drug_amount = findViewById(R.id.tv_chinese_drug_amount);
        tv_chinese_direction = findViewById(R.id.tv_chinese_direction);
        tv_inspection_item_amount = findViewById(R.id.tv_inspection_item_amount);
        rltNone = findViewById(R.id.rltNone);
        lltDetail = findViewById(R.id.lltDetail);
        lltPatientInfo = findViewById(R.id.lltPatientInfo);
        llt_signs = findViewById(R.id.llt_signs);
        llt_chief_complaint = findViewById(R.id.llt_chief_complaint);
        llt_present_history = findViewById(R.id.llt_present_history);
        lltPastHistory = findViewById(R.id.lltPastHistory);
        lltPersonalHistory = findViewById(R.id.lltPersonalHistory);
        lltMenstrualHistory = findViewById(R.id.lltMenstrualHistory);
        lltMenstrualHistory1 = findViewById(R.id.lltMenstrualHistory1);
        lltFamilyHistory = findViewById(R.id.lltFamilyHistory);
        lltAllergyHistory = findViewById(R.id.lltAllergyHistory);
        lltTreatmentPlan = findViewById(R.id.lltTreatmentPlan);
        lltEMRRemark = findViewById(R.id.lltEMRRemark);
        lltExamination = findViewById(R.id.lltExamination);
        lltAssistCheck = findViewById(R.id.lltAssistCheck);
        llt_diagnosis = findViewById(R.id.llt_diagnosis);
        llt_western_prescription = findViewById(R.id.llt_prescription);
        lltConsumableItem = findViewById(R.id.lltConsumableItem);
        llt_btn = findViewById(R.id.llt_btn);
        llt_fee = findViewById(R.id.llt_fee);
        llt_fee_item = findViewById(R.id.llt_fee_item);
        llt_chinese_drug = findViewById(R.id.llt_chinese_drug);
        llt_chinese_drug_item = findViewById(R.id.llt_chinese_drug_item);
        llt_inspection = findViewById(R.id.llt_inspection);
        llt_inspection_item = findViewById(R.id.llt_inspection_item);
        rv_chief_complaint_photo = findViewById(R.id.rv_chief_complaint_photo);
        rv_present_illness_photo = findViewById(R.id.rv_present_illness_photo);
        rvExaminationPhoto = findViewById(R.id.rvExaminationPhoto);
        rvAssistCheckPhoto = findViewById(R.id.rvAssistCheckPhoto);
        lv_drug_use = findViewById(R.id.lv_drug_use);
        lvConsumableItem = findViewById(R.id.lvConsumableItem);
        rvSigns = findViewById(R.id.rv_signs);
        // The signs grid shows two items per row. Its adapter is bound to the list that initView
        // fills later.
        itemSignsBeanList = new ArrayList<>();
        itemSignsAdapter = new ItemSignsAdapter(this, itemSignsBeanList);
        rvSigns.setLayoutManager(new GridLayoutManager(this, 2));
        rvSigns.setAdapter(itemSignsAdapter);
    }

    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back action.
                onBackPressed();
            }
        });
        // The edit icon inside the dialog closes the dialog and opens PatientEditActivity with the
        // current mPatient, under request code 23.
        dialog_patient_detail = new Dialog(this, R.style.patient_detail_dialog);
        dialog_patient_detail.setContentView(patientBasicLayout);
        ImageView iv_edit = patientBasicLayout.findViewById(R.id.iv_edit);
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_patient_detail.dismiss();
                Intent intent = new Intent(PatientAnamnesisActivity.this, PatientEditActivity.class);
                intent.putExtra("key_patient", mPatient);
                startActivityForResult(intent, 23);
            }
        });
        Window dialogWindow = dialog_patient_detail.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretched to full screen width, with the height wrapping the patient layout.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置窗口弹出动画
        dialogWindow.setWindowAnimations(R.style.action_sheet_animation);
        lp.gravity = Gravity.BOTTOM;//设置对话框的位置，BOTTOM表示底部居中对齐
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // The static is cleared so that a later launch does not render this visit's JSON, but only
        // when this instance is leaving for good (a recreated one reads it again in onCreate) and
        // the static still holds the JSON it was opened with (not a newer launch's).
        if (isFinishing() && sShowOfficeVisitInfo == mOriginalOfficeVisitInfo) {
            sShowOfficeVisitInfo = null;
        }
        // A popup still showing is dismissed so its window does not stay attached to the finishing
        // activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initMemberData() {
        // Directions of Western and Chinese drugs are merged into one list, so a take-type key of
        // either kind resolves through ResourceUtils.getValueByKey.
        mAllDirectionMap = new ArrayList<>(MedicalApplication.sWesternDrugDirectionMap);
        mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);

        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();

        Intent intent = getIntent();
        // When is_data_too_large is set, the caller has left the Bundle in DataHolder under
        // large_data; otherwise the extras are used directly. Either way mBundle is read below
        // without a null check, so the caller must supply one of the two.
        boolean large = intent.getBooleanExtra("is_data_too_large", false);
        if (large) {
            mBundle = (Bundle) DataHolder.getInstance().getData("large_data");
        } else {
            mBundle = getIntent().getExtras();
        }

        mShowAppointmentInfo = mBundle.getString("appointment_appointment_info");
        // Snapshot of the static taken before any tab switch can overwrite it.
        mOriginalOfficeVisitInfo = sShowOfficeVisitInfo;

        mAnamnesisList = mBundle.getParcelableArrayList("appointment_anamnesis_list");
        mAppointment = mBundle.getParcelable("anamnesis_appointment");
        // Defaults when a key is missing: visit ID 0, first visit ID -1, not from detail, not
        // allergic.
        mVisitID = mBundle.getInt("ANAMNESIS_APPOINTMENT_VISIT_ID", 0);
        mFirstVisitID = mBundle.getInt("anamnesis_appointment_first_visit_id", -1);
        mIsFromDetail = mBundle.getBoolean("appointment_anamnesis_from_patient_detail", false);
        mIsAllergic = mBundle.getBoolean("anamnesis_appointment_is_allergic", false);
        mIsToday = mBundle.getBoolean("appointment_is_today", true);

        // Allergic mode hides the visit tabs and titles the screen as allergy history. In that
        // mode tvRight is not configured by the block that follows.
        if (mIsAllergic)
            tab_layout.setVisibility(View.GONE);
        if (mIsAllergic) {
            tvTitle.setText(getResources().getString(R.string.allergic_history));// 过敏史
        } else {
            tvTitle.setText(getResources().getString(R.string.anamnesis_outpatient));//门诊问诊
        }

        if (!mIsAllergic) {
            // The subsequent-visit button and its popup are offered only when MainActivity reports
            // the waiting-room or chat screen. The global check below hides the button in every
            // other case, allergic mode included.
            if (MainActivity.sIsWaitingRoomOrChatFragment) {
                tvRight.setText(R.string.subsequent_visit);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopuWindow();
                    }
                });
            } else {
                tvRight.setVisibility(View.GONE);
            }
        }

        //全局控制
        if (!MainActivity.sIsWaitingRoomOrChatFragment) {
            tvRight.setVisibility(View.GONE);
        }

        mBundle.getInt("anamnesis_from_activity", 1);

        try {
            // The same JSON is parsed again in initView; here it drives only the empty state, the
            // tabs and the patient header. optInt yields 0 for a missing BillingID, so a missing
            // key and a zero both show the empty layout and hide the details and the
            // subsequent-visit button.
            JSONObject jsOfficeVisitInfo = new JSONObject(mOriginalOfficeVisitInfo);
            KLog.e("mOriginalOfficeVisitInfo:" + mOriginalOfficeVisitInfo);
            if (jsOfficeVisitInfo.optInt("BillingID") == 0) {
                rltNone.setVisibility(View.VISIBLE);
                lltDetail.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
            }
            if (mAnamnesisList != null) {
                // VisitID is required here. If it is missing, getInt throws, the catch below is
                // reached, and the patient header and patientBasicLayout are skipped as well.
                int visitID = jsOfficeVisitInfo.getInt("VisitID");
                // Tab labels: index 0 is the first-visit label, index 1 the subsequent-visit
                // label, and each index i of 2 or more is the subsequent-visit label followed by
                // i−1. For example, the fourth entry (i = 3) gets the suffix 2.
                for (int i = 0; i < mAnamnesisList.size(); i++) {
                    if (i == 0) {
                        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.first_visit)));
                    } else if (i == 1) {
                        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.subsequent_visit)));
                    } else {
                        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.subsequent_visit) + (i - 1)));
                    }
                    // The tab whose visit matches the one being shown is selected and remembered.
                    // The listener is not attached yet, so this selection loads nothing. The
                    // select is also posted to run after onCreate; by then the tab is already
                    // selected, so TabLayout reports a reselection, which the listener ignores.
                    if (mAnamnesisList.get(i).getVisitID() == visitID) {
                        mCurrentSelectedTabIndex = i;
                        TabLayout.Tab tab = tab_layout.getTabAt(i);
                        //noinspection ConstantConditions
                        tab.select();
                        final int position = i;
                        tab_layout.post(new Runnable() {
                            @Override
                            public void run() {
                                TabLayout.Tab myTab = tab_layout.getTabAt(position);
                                //noinspection ConstantConditions
                                myTab.select();
                            }
                        });
                    }
                }
            }
            // The patient is parsed from the nested Patient string. Its name, gender, phone, age
            // and photo fill the header, and the same object feeds the detail dialog and the edit
            // screen.
            String patientString = jsOfficeVisitInfo.optString("Patient");
            mPatient = GsonUtils.getGson().fromJson(patientString, Patient.class);

            tvPatientName.setText(getString(R.string.name) + ":  " + mPatient.getPatientName());
            tvPatientGender.setText(getString(R.string.gender) + ":  " + mPatient.getGenderStr());
            tvPatientPhone.setText(getString(R.string.patient_phone) + "  " + mPatient.getPhone());
            tvPatientAge.setText(getString(R.string.age) + ":  " + mPatient.getAge());

            circleHeadImage.loadImage(mPatient.getJointPhotoUrl());
            // Created here rather than in findView because initData needs the parsed patient.
            patientBasicLayout = new PatientBasicLayout(this);
            patientBasicLayout.initData(mPatient);
            updateView(mPatient, 0L);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        //全局控制，体征测量部分(0x00000001)
        if ((MedicalApplication.sInstance.getClinic().getModuleDisplay() & 0x00000001L) == 0) {
            llt_signs.setVisibility(View.GONE);
        }
        //全局控制，病历部分(0x00000002)
        if ((MedicalApplication.sInstance.getClinic().getModuleDisplay() & 0x00000002L) == 0) {
            llt_chief_complaint.setVisibility(View.GONE);
        }
        //全局控制，现病史部分(0x00000004)
        if ((MedicalApplication.sInstance.getClinic().getModuleDisplay() & 0x00000004L) == 0) {
            llt_present_history.setVisibility(View.GONE);
        }
        //全局控制,诊断部分(0x00000008)
        if ((MedicalApplication.sInstance.getClinic().getModuleDisplay() & 0x00000008L) == 0) {
            llt_diagnosis.setVisibility(View.GONE);
        }
        //全局控制,西药/成药部分(0x00000010)
        if ((MedicalApplication.sInstance.getClinic().getModuleDisplay() & 0x00000010L) == 0) {
            llt_western_prescription.setVisibility(View.GONE);
        }
        //全局控制,中药部分(0x00000020)
        if ((MedicalApplication.sInstance.getClinic().getModuleDisplay() & 0x00000020L) == 0) {
            llt_chinese_drug.setVisibility(View.GONE);
        }
    }


    @Override
    public void initView() {
        try {
            // Only the clinic name is read from the appointment JSON. Without that JSON the clinic
            // label keeps its previous text.
            if (!StringUtils.isEmpty(mShowAppointmentInfo)) {
                JSONObject appointment = new JSONObject(mShowAppointmentInfo);
                String clinic = appointment.optString("ClinicName");
                tv_clinic.setText(getResources().getString(R.string.clinic) + ":  " + clinic);
            }
            // Without office visit JSON nothing else is rendered, including the payment summary.
            if (StringUtils.isEmpty(sShowOfficeVisitInfo)) return;

            // The payment summary is rebuilt on every call, but always from
            // mOriginalOfficeVisitInfo, so switching tabs does not change it.
            initPaymentInfo();

            JSONObject jsOfficeVisitInfo = new JSONObject(sShowOfficeVisitInfo);
            mOPID = jsOfficeVisitInfo.optInt("OPID");
            String time = jsOfficeVisitInfo.optString("VisitTime");
            tv_time.setText(getResources().getString(R.string.time) + ":  " + time);

            String doctorName = jsOfficeVisitInfo.optString("DoctorName");
            Gson gson = GsonUtils.getGson();
            // Appointment is a required nested JSON string. The doctor line is updated only when
            // its OPEMR is non-empty, and then reads doctor name, a slash, then OPEMR.
            AppointmentInfo appointmentInfo = gson.fromJson(jsOfficeVisitInfo.getString("Appointment"), AppointmentInfo.class);
            if (!TextUtils.isEmpty(appointmentInfo.getOPEMR())) {
                tv_doctor.setText(getResources().getString(R.string.doctor) + ":  " + doctorName + "/" + appointmentInfo.getOPEMR());
            }
            // FirstVisit is required. A missing key throws and stops rendering of every section
            // below.
            if (jsOfficeVisitInfo.getBoolean("FirstVisit")) {
                tv_first_visit.setText(getResources().getString(R.string.status) + ":  " + getResources().getString(R.string.first_visit));
            } else {
                tv_first_visit.setText(getResources().getString(R.string.status) + ":  " + getResources().getString(R.string.subsequent_visit));
            }

            // The module bits are checked again in this method because it sets sections VISIBLE,
            // which would otherwise undo the hiding done in initMemberData.
            int clinicModuleDisplay = MedicalApplication.sInstance.getClinic().getModuleDisplay();

            // A zero value means the sign was not measured: each sign is added only when non-zero,
            // and blood pressure only when both values are. Out-of-range values get color_f23529
            // and the rest get color_2373f1. For temperature both bounds are inclusive, so 37.2
            // gets color_2373f1 while 36.0 and 38.0 get color_f23529.
            String signs = jsOfficeVisitInfo.optString("VitalSign");
            if (!StringUtils.isEmpty(signs)) {
                //体征和测量
                VitalSigns vitalSigns = GsonUtils.getGson().fromJson(signs, VitalSigns.class);
                itemSignsBeanList.clear();
                if (vitalSigns.getBodyTemperature() != 0) {
                    ItemSignsBean bodyTemperature = new ItemSignsBean();
                    bodyTemperature.setName(R.string.temperature_colon);
                    bodyTemperature.setValue(Tools.getFormat(getApplicationContext(), R.string.temperature_unit, vitalSigns.getBodyTemperature()));
                    bodyTemperature.setColor((vitalSigns.getBodyTemperature() >= 38 || vitalSigns.getBodyTemperature() <= 36) ? getResources().getColor(R.color.color_f23529) : getResources().getColor(R.color.color_2373f1));
                    itemSignsBeanList.add(bodyTemperature);

                }
                if (vitalSigns.getHeight() != 0) {
                    itemSignsBeanList.add(new ItemSignsBean(R.string.height_colon, Tools.getFormat(getApplicationContext(), R.string.height_unit, vitalSigns.getHeight())));
                }
                if (vitalSigns.getWeight() != 0) {
                    itemSignsBeanList.add(new ItemSignsBean(R.string.weight_colon, Tools.getFormat(getApplicationContext(), R.string.weight_unit, vitalSigns.getWeight())));
                }
                if (vitalSigns.getBMI() != 0) {
                    itemSignsBeanList.add(new ItemSignsBean(R.string.bmi_colon, String.valueOf(vitalSigns.getBMI())));
                }
                // Heart rate gets color_2373f1 only when strictly between 60 and 160, so 60 itself
                // gets color_f23529. Breathing follows the same rule with bounds 12 and 24.
                if (vitalSigns.getHeartbeat() != 0) {
                    itemSignsBeanList.add(new ItemSignsBean(R.string.heartbeat_colon, Tools.getFormat(getApplicationContext(), R.string.heartbeat_unit, vitalSigns.getHeartbeat()),
                            (vitalSigns.getHeartbeat() < 160 && vitalSigns.getHeartbeat() > 60) ? getResources().getColor(R.color.color_2373f1) : getResources().getColor(R.color.color_f23529))
                    );
                }
                if (vitalSigns.getBreathing() != 0) {
                    itemSignsBeanList.add(new ItemSignsBean(R.string.breath_colon, Tools.getFormat(getApplicationContext(), R.string.breath_unit, vitalSigns.getBreathing()),
                            (vitalSigns.getBreathing() < 24 && vitalSigns.getBreathing() > 12) ? getResources().getColor(R.color.color_2373f1) : getResources().getColor(R.color.color_f23529))
                    );
                }
                // Pressure gets color_f23529 when systolic is above 140 or diastolic is below 60.
                // For example, 150/80 and 120/55 are flagged, while 140/60 is not.
                if (vitalSigns.getSystolicPressure() != 0 && vitalSigns.getDiastolicPressure() != 0) {
                    itemSignsBeanList.add(new ItemSignsBean(R.string.blood_pressure_colon, Tools.getFormat(getApplicationContext(), R.string.blood_pressure_unit, vitalSigns.getSystolicPressure(), vitalSigns.getDiastolicPressure()),
                            (vitalSigns.getSystolicPressure() > 140 || vitalSigns.getDiastolicPressure() < 60) ? getResources().getColor(R.color.color_f23529) : getResources().getColor(R.color.color_2373f1))
                    );
                }
                // Glucose gets color_f23529 at 200 or above and at 60 or below. Height, weight,
                // BMI and purine trione are added with no color.
                if (vitalSigns.getBloodGlucose() != 0) {
                    itemSignsBeanList.add(new ItemSignsBean(R.string.scrb_blood_glucose_colon, Tools.getFormat(getApplicationContext(), R.string.blood_glucose_unit, vitalSigns.getBloodGlucose()),
                            (vitalSigns.getBloodGlucose() >= 200 || vitalSigns.getBloodGlucose() <= 60) ? getResources().getColor(R.color.color_f23529) : getResources().getColor(R.color.color_2373f1)));
                }
                if (vitalSigns.getPurineTrione() != 0) {
                    itemSignsBeanList.add(new ItemSignsBean(R.string.purine_trione_colon, Tools.getFormat(getApplicationContext(), R.string.purine_trione_unit, vitalSigns.getPurineTrione())));
                }
                // The section is shown only when at least one sign was added and module bit 0x1 is
                // set. An empty list hides it regardless of the bit.
                if (itemSignsBeanList.size() == 0) {
                    llt_signs.setVisibility(View.GONE);
                } else {
                    llt_signs.setVisibility((clinicModuleDisplay & 0x00000001) != 0 ? View.VISIBLE : View.GONE);
                    itemSignsAdapter.notifyDataSetChanged();
                }
            } else {
                llt_signs.setVisibility(View.GONE);
            }

            //病历
            String chiefComplaintString = jsOfficeVisitInfo.optString("ChiefComplaint");
            // The chief complaint section needs both the JSON field and module bit 0x2. Inside,
            // the section shows when there is text or at least one photo. The text view is hidden
            // when the description is empty, so a photo-only complaint shows just the grid.
            if (!StringUtils.isEmpty(chiefComplaintString) && (clinicModuleDisplay & 0x00000002) != 0) {
                ChiefComplaint chiefComplaint = GsonUtils.getGson().fromJson(chiefComplaintString, ChiefComplaint.class);
                boolean isExistTextClip = !StringUtils.isEmpty(chiefComplaint.getDescription());
                boolean isExistImageClip = chiefComplaint.getPhotoList() != null && chiefComplaint.getPhotoList().size() > 0;
                if (isExistTextClip || isExistImageClip) {
                    llt_chief_complaint.setVisibility(View.VISIBLE);
                } else {
                    llt_chief_complaint.setVisibility(View.GONE);
                }
                tv_chief_complaint.setVisibility(View.VISIBLE);
                tv_chief_complaint.setText(StringUtils.trimString(chiefComplaint.getDescription()));
                if (StringUtils.isEmpty(chiefComplaint.getDescription())) {
                    tv_chief_complaint.setVisibility(View.GONE);
                }
                ArrayList<ChiefPhoto> chiefPhotoList = chiefComplaint.getPhotoList();
                if (chiefPhotoList != null && chiefPhotoList.size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    // Each server photo is mapped to a LocalMedia for PhotoAdapter, with the chief
                    // complaint photo's CPID used as the PID.
                    for (ChiefPhoto photo : chiefPhotoList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setClinicID(photo.getClinicID());
                        localMedia.setPhotoID(photo.getPhotoID());
                        localMedia.setPhotoURL(photo.getPhotoURL());
                        localMedia.setThumbnailID(photo.getThumbnailID());
                        localMedia.setPID(photo.getCPID());
                        localMedia.setModuleType(photo.getModuleType());
                        selectList.add(localMedia);
                    }

                    rv_chief_complaint_photo.setVisibility(View.VISIBLE);

                    List<LocalMedia> list = selectList;
                    PhotoAdapter adapter = new PhotoAdapter(this, (ArrayList<LocalMedia>) list, false);
                    ViewGroup.LayoutParams layoutParams = rv_chief_complaint_photo.getLayoutParams();
                    // 超过四张显示两行
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        // Each grid row is a quarter of the display width high, and more than four
                        // photos get two rows. For example, on a 1080 px wide display a row is 270
                        // px, so five photos get 540 px; any count above four gets that same 540
                        // px. The height is changed only when the params are MarginLayoutParams.
                        int width = ((WindowManager) (getSystemService(WINDOW_SERVICE))).getDefaultDisplay().getWidth() / 4;
                        if (list.size() > 4) {
                            layoutParams.height = width * 2;
                        } else {
                            layoutParams.height = width;
                        }
                    }
                    rv_chief_complaint_photo.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    rv_chief_complaint_photo.setAdapter(adapter);
                } else {
                    rv_chief_complaint_photo.setVisibility(View.GONE);
                }
            } else {
                llt_chief_complaint.setVisibility(View.GONE);
            }

            // The EMR is parsed from the nested string without a null check. Every history section
            // below reads from it, and the save chain later sends this same object.
            String officeVisitEMRStr = jsOfficeVisitInfo.optString("EMR");
            Gson gson3 = GsonUtils.getGson();
            // 病历
            mOfficeVisitEMR = gson3.fromJson(officeVisitEMRStr, OfficeVisitEMR.class);

            // VisitMode 1 shows the palpation and dialectical sections, with null fields shown as
            // empty text. Other modes leave those two sections' visibility as it was. VisitMode is
            // required, so a missing key aborts the rest of the render.
            if (jsOfficeVisitInfo.getInt("VisitMode") == 1) {
                tv_wanwenqiezhen.setText(mOfficeVisitEMR.Palpation == null ? "" : mOfficeVisitEMR.Palpation);
                tv_bianzheng.setText(mOfficeVisitEMR.Dialectical == null ? "" : mOfficeVisitEMR.Dialectical);
                llt_bianzheng.setVisibility(View.VISIBLE);
                llt_wanwenqiezhen.setVisibility(View.VISIBLE);
            }

            //现病史
            if ((clinicModuleDisplay & 0x00000004) != 0) {
                boolean isExistTextClip = !StringUtils.isEmpty(mOfficeVisitEMR.getPresentIllness());
                ArrayList<PresentIllnessPhoto> photoList = mOfficeVisitEMR.getPresentIllnessPhotoList();
                boolean isExistImageClip = photoList != null && photoList.size() > 0;

                if (isExistTextClip || isExistImageClip) {
                    llt_present_history.setVisibility(View.VISIBLE);
                } else {
                    llt_present_history.setVisibility(View.GONE);
                }
                tv_present_history.setVisibility(View.VISIBLE);
                tv_present_history.setText(StringUtils.trimString(mOfficeVisitEMR.getPresentIllness()));
                if (StringUtils.isEmpty(mOfficeVisitEMR.getPresentIllness())) {
                    tv_present_history.setVisibility(View.GONE);
                }

                ArrayList<PresentIllnessPhoto> presentIllnessPhotoList = mOfficeVisitEMR.getPresentIllnessPhotoList();
                if (presentIllnessPhotoList != null && presentIllnessPhotoList.size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (PresentIllnessPhoto photo : presentIllnessPhotoList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setClinicID(photo.getClinicID());
                        localMedia.setPhotoID(photo.getPhotoID());
                        localMedia.setPhotoURL(photo.getPhotoURL());
                        localMedia.setThumbnailID(photo.getThumbnailID());
                        localMedia.setPID(photo.getPPID());
                        localMedia.setModuleType(photo.getModuleType());
                        selectList.add(localMedia);
                    }

                    rv_present_illness_photo.setVisibility(View.VISIBLE);

                    List<LocalMedia> list = selectList;
                    PhotoAdapter adapter = new PhotoAdapter(this, (ArrayList<LocalMedia>) list, false);
                    ViewGroup.LayoutParams layoutParams = rv_present_illness_photo.getLayoutParams();
                    // 超过四张显示两行
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        int width = ((WindowManager) (getSystemService(WINDOW_SERVICE))).getDefaultDisplay().getWidth() / 4;
                        if (list.size() > 4) {
                            layoutParams.height = width * 2;
                        } else {
                            layoutParams.height = width;
                        }
                    }
                    rv_present_illness_photo.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    rv_present_illness_photo.setAdapter(adapter);
                } else {
                    rv_present_illness_photo.setVisibility(View.GONE);
                }
            } else {
                llt_present_history.setVisibility(View.GONE);
            }

            // The examination section shows when the EMR has vital-sign text or photos, and no
            // module bit controls it. Its photos use AutoID as the PID.
            ArrayList<VitalSignPhoto> vitalSignPhotoList = mOfficeVisitEMR.getVitalSignPhotoList();
            if (TextUtils.isEmpty(mOfficeVisitEMR.getVitalSign())
                    && (vitalSignPhotoList == null || vitalSignPhotoList.size() <= 0)) {
                //检查
                lltExamination.setVisibility(View.GONE);
            } else {
                //检查
                lltExamination.setVisibility(View.VISIBLE);
                tvExamination.setText(StringUtils.trimString(mOfficeVisitEMR.getVitalSign()));
                if (StringUtils.isEmpty(mOfficeVisitEMR.getVitalSign())) {
                    tvExamination.setVisibility(View.GONE);
                }
                if (vitalSignPhotoList != null && vitalSignPhotoList.size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (VitalSignPhoto photo : vitalSignPhotoList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setClinicID(photo.getClinicID());
                        localMedia.setPhotoID(photo.getPhotoID());
                        localMedia.setPhotoURL(photo.getPhotoURL());
                        localMedia.setModuleType(photo.getModuleType());
                        localMedia.setThumbnailID(photo.getThumbnailID());
                        localMedia.setPID(photo.getAutoID());
                        selectList.add(localMedia);
                    }

                    rvExaminationPhoto.setVisibility(View.VISIBLE);

                    List<LocalMedia> list = selectList;
                    PhotoAdapter adapter = new PhotoAdapter(this, (ArrayList<LocalMedia>) list, false);
                    ViewGroup.LayoutParams layoutParams = rvExaminationPhoto.getLayoutParams();
                    // 超过四张显示两行
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        int width = ((WindowManager) (getSystemService(WINDOW_SERVICE))).getDefaultDisplay().getWidth() / 4;
                        if (list.size() > 4) {
                            layoutParams.height = width * 2;
                        } else {
                            layoutParams.height = width;
                        }
                    }
                    rvExaminationPhoto.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    rvExaminationPhoto.setAdapter(adapter);
                } else {
                    rvExaminationPhoto.setVisibility(View.GONE);
                }
            }

            // The assistant examination follows the same rules as the examination section: text or
            // photos, no module bit, and AutoID as the PID.
            ArrayList<AssistCheckPhoto> assistantExaminationPhotoList = mOfficeVisitEMR.getAssistantExaminationPhotoList();
            if (TextUtils.isEmpty(mOfficeVisitEMR.getAssistantExamination())
                    && (assistantExaminationPhotoList == null || assistantExaminationPhotoList.size() <= 0)) {
                //辅助检查
                lltAssistCheck.setVisibility(View.GONE);
            } else {
                //辅助检查
                lltAssistCheck.setVisibility(View.VISIBLE);
                tvAssistCheck.setText(StringUtils.trimString(mOfficeVisitEMR.getAssistantExamination()));
                if (StringUtils.isEmpty(mOfficeVisitEMR.getAssistantExamination())) {
                    tvAssistCheck.setVisibility(View.GONE);
                }
                if (assistantExaminationPhotoList != null && assistantExaminationPhotoList.size() > 0) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (AssistCheckPhoto photo : assistantExaminationPhotoList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setClinicID(photo.getClinicID());
                        localMedia.setPhotoID(photo.getPhotoID());
                        localMedia.setPhotoURL(photo.getPhotoURL());
                        localMedia.setModuleType(photo.getModuleType());
                        localMedia.setThumbnailID(photo.getThumbnailID());
                        localMedia.setPID(photo.getAutoID());
                        selectList.add(localMedia);
                    }

                    rvAssistCheckPhoto.setVisibility(View.VISIBLE);
                    List<LocalMedia> list = selectList;
                    PhotoAdapter adapter = new PhotoAdapter(this, (ArrayList<LocalMedia>) list, false);
                    ViewGroup.LayoutParams layoutParams = rvAssistCheckPhoto.getLayoutParams();
                    // 超过四张显示两行
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        int width = ((WindowManager) (getSystemService(WINDOW_SERVICE))).getDefaultDisplay().getWidth() / 4;
                        if (list.size() > 4) {
                            layoutParams.height = width * 2;
                        } else {
                            layoutParams.height = width;
                        }
                    }
                    rvAssistCheckPhoto.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    rvAssistCheckPhoto.setAdapter(adapter);
                } else {
                    rvAssistCheckPhoto.setVisibility(View.GONE);
                }
            }

            //既往史:
            if (StringUtils.isEmpty(mOfficeVisitEMR.getPastHistory())) {
                // Past history is hidden when empty; otherwise it is shown with its text trimmed.
                // Personal, family, treatment plan and remark sections below follow the same
                // pattern.
                lltPastHistory.setVisibility(View.GONE);
            } else {
                lltPastHistory.setVisibility(View.VISIBLE);
                tvPastHistory.setText(StringUtils.trimString(mOfficeVisitEMR.getPastHistory()));
                if (StringUtils.isEmpty(mOfficeVisitEMR.getPastHistory())) {
                    tvPastHistory.setVisibility(View.GONE);
                }
            }

            //个人史
            if (StringUtils.isEmpty(mOfficeVisitEMR.getPersonalHistory())) {
                lltPersonalHistory.setVisibility(View.GONE);
            } else {
                lltPersonalHistory.setVisibility(View.VISIBLE);
                tvPersonalHistory.setText(StringUtils.trimString(mOfficeVisitEMR.getPersonalHistory()));
                if (StringUtils.isEmpty(mOfficeVisitEMR.getPersonalHistory())) {
                    tvPersonalHistory.setVisibility(View.GONE);
                }
            }

            //只有男性不显示，不管有没有数据
            if (mAppointment.getPatientGender() != 1) {
                //月经史
                if (!StringUtils.isEmpty(mOfficeVisitEMR.getMenstrualHistory())) {
                    lltMenstrualHistory.setVisibility(View.VISIBLE);
                    tvMenstrualHistory.setText(mOfficeVisitEMR.getMenstrualHistory());
                    if (StringUtils.isEmpty(StringUtils.trimString(mOfficeVisitEMR.getMenstrualHistory()))) {
                        tvMenstrualHistory.setVisibility(View.GONE);
                    }
                } else {
                    lltMenstrualHistory.setVisibility(View.GONE);
                }
            } else {
                //性别是男性, 直接不显示
                lltMenstrualHistory.setVisibility(View.GONE);
            }

            //婚育
            if (!StringUtils.isEmpty(mOfficeVisitEMR.getMaritalReproductiveHistory())) {
                // Marital and reproductive history uses the second menstrual-history views and is
                // shown for every gender.
                lltMenstrualHistory1.setVisibility(View.VISIBLE);
                tvMenstrualHistory1.setText(mOfficeVisitEMR.getMaritalReproductiveHistory());
                if (StringUtils.isEmpty(StringUtils.trimString(mOfficeVisitEMR.getMaritalReproductiveHistory()))) {
                    tvMenstrualHistory1.setVisibility(View.GONE);
                }
            } else {
                lltMenstrualHistory1.setVisibility(View.GONE);
            }


            //家族史
            if (StringUtils.isEmpty(mOfficeVisitEMR.getFamilyHistory())) {
                lltFamilyHistory.setVisibility(View.GONE);
            } else {
                lltFamilyHistory.setVisibility(View.VISIBLE);
                tvFamilyHistory.setText(StringUtils.trimString(mOfficeVisitEMR.getFamilyHistory()));
                if (StringUtils.isEmpty(mOfficeVisitEMR.getFamilyHistory())) {
                    tvFamilyHistory.setVisibility(View.GONE);
                }
            }

            //过敏史
            if (StringUtils.isEmpty(mOfficeVisitEMR.getAllergyHistory())) {
                lltAllergyHistory.setVisibility(View.GONE);
            } else {
                lltAllergyHistory.setVisibility(View.VISIBLE);
                // Allergy history is set untrimmed, unlike the other history texts.
                tvAllergyHistory.setText(mOfficeVisitEMR.getAllergyHistory());
                if (StringUtils.isEmpty(mOfficeVisitEMR.getAllergyHistory())) {
                    tvAllergyHistory.setVisibility(View.GONE);
                }
            }

            //治疗计划
            if (StringUtils.isEmpty(mOfficeVisitEMR.getTreatmentPlan())) {
                lltTreatmentPlan.setVisibility(View.GONE);
            } else {
                lltTreatmentPlan.setVisibility(View.VISIBLE);
                tvTreatmentPlan.setText(StringUtils.trimString(mOfficeVisitEMR.getTreatmentPlan()));
                if (StringUtils.isEmpty(mOfficeVisitEMR.getTreatmentPlan())) {
                    tvTreatmentPlan.setVisibility(View.GONE);
                }
            }

            //备注
            if (StringUtils.isEmpty(mOfficeVisitEMR.getEMRRemark())) {
                lltEMRRemark.setVisibility(View.GONE);
            } else {
                lltEMRRemark.setVisibility(View.VISIBLE);
                tvEMRRemark.setText(StringUtils.trimString(mOfficeVisitEMR.getEMRRemark()));
                if (StringUtils.isEmpty(mOfficeVisitEMR.getEMRRemark())) {
                    tvEMRRemark.setVisibility(View.GONE);
                }
            }

            //诊断
            String diagnosisListString = jsOfficeVisitInfo.optString("DiagnosisList");
            // Diagnoses need both the JSON field and module bit 0x8. Each diagnosis becomes one
            // line: the trimmed name, followed by the ICD code in parentheses when one is present.
            if (!StringUtils.isEmpty(diagnosisListString) && (clinicModuleDisplay & 0x00000008) != 0) {
                llt_diagnosis.setVisibility(View.VISIBLE);
                ArrayList<Diagnosis> diagnosisList = GsonUtils.getGson().fromJson(diagnosisListString,
                        new TypeToken<ArrayList<Diagnosis>>() {
                        }.getType());

                SpannableStringBuilder builder = new SpannableStringBuilder();
                int color = Color.parseColor("#999999");
                CustomVerticalCenterSpan customVerticalCenterSpan = new CustomVerticalCenterSpan(8, color);
                // count holds the offset in builder where the current line starts, so the
                // parenthesis indexes found within a line are shifted to builder positions.
                // lastIndexOf picks the final parenthesis pair, which is the appended code even
                // when the name has parentheses of its own.
                int count = 0;
                for (int i = 0; i < diagnosisList.size(); i++) {
                    Diagnosis diagnosis = diagnosisList.get(i);
                    diagnosis.setDiagnosisName(StringUtils.trimString(diagnosis.getDiagnosisName()));
                    String diagnosisNameWithIcdCode;
                    boolean existICDCode = !TextUtils.isEmpty(diagnosis.getICDCode());
                    if (existICDCode) {
                        diagnosisNameWithIcdCode = String.format("%s(%s)", diagnosis.getDiagnosisName(), diagnosis.getICDCode());
                    } else {
                        diagnosisNameWithIcdCode = diagnosis.getDiagnosisName();
                    }

                    builder.append(diagnosisNameWithIcdCode);
                    if (existICDCode) {
                        int startIcdCodeIndex = diagnosisNameWithIcdCode.lastIndexOf("(");
                        int endIcdCodeIndex = diagnosisNameWithIcdCode.lastIndexOf(")");
                        int diagColor = Color.parseColor("#999999");
                        CustomVerticalCenterSpan customVerticalCenterSpan1 = new CustomVerticalCenterSpan(8, diagColor);
                        // Worked example with lines "Cold(J00)" and "Flu(J11)": the first span
                        // runs from 4 to 9. After the newline count is 10, so the second span runs
                        // from 13 to 18. Each span goes from the opening parenthesis to just past
                        // the closing one.
                        builder.setSpan(customVerticalCenterSpan1, startIcdCodeIndex + count, endIcdCodeIndex + 1 + count, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // No newline follows the last entry, and count moves on only when a newline
                    // was appended.
                    if (i != diagnosisList.size() - 1) {
                        //只要不是最后一个才添加换行
                        builder.append("\n");
                        count += diagnosisNameWithIcdCode.length() + 1;
                    }
                }
                tv_diagnosis.setText(builder);
                tv_diagnosis.setVisibility(View.VISIBLE);
            } else {
                llt_diagnosis.setVisibility(View.GONE);
            }

            //西药处方
            String drugUseListString = jsOfficeVisitInfo.optString("DrugUseList");
            // The lists are cleared first because initView runs again on every tab switch.
            mWesternDrugUseList.clear();
            mChineseDrugUseList.clear();
            mConsumableItemList.clear();

            if (!StringUtils.isEmpty(drugUseListString)) {
                Gson gson2 = GsonUtils.getGson();
                ArrayList<DrugUse> drugUseList = gson2.fromJson(drugUseListString, new TypeToken<ArrayList<DrugUse>>() {
                }.getType());

                // The list is sorted by DrugUse's own ordering before it is split. The Chinese
                // drug rows below compare each item only with its neighbours, so they rely on that
                // order keeping the items of one group together.
                Collections.sort(drugUseList);

                for (DrugUse use : drugUseList) {
                    // Western and Chinese patent drugs share one list and one adapter. A type not
                    // named in the switch is dropped.
                    switch (DrugTypeEnum.fromInt(use.getTypeID())) {
                        case WesternDrug:
                            mWesternDrugUseList.add(use);
                            break;
                        case ChineseDrug:
                            mChineseDrugUseList.add(use);
                            break;
                        case ChinesePatentDrug:
                            mWesternDrugUseList.add(use);
                            break;
                        case ConsumableItem:
                            mConsumableItemList.add(use);
                            break;
                    }
                }
            }
            // The section needs module bit 0x10. Prices are stored in hundredths: each line adds
            // SalePrice/100 times SaleQuantity, so 1250 and a quantity of 2 add 25.0.
            if (mWesternDrugUseList.size() > 0 && (clinicModuleDisplay & 0x00000010) != 0) {
                llt_western_prescription.setVisibility(View.VISIBLE);
                lv_drug_use.setVisibility(View.VISIBLE);
                lv_drug_use.setAdapter(new WesternDrugUseAdapter(this, false, mWesternDrugUseList));
                ViewUtil.setListViewHeightBasedOnChildren(lv_drug_use);
                float totalDrugPrice = 0;
                for (DrugUse drugUse : mWesternDrugUseList) {
                    totalDrugPrice += (drugUse.getSalePrice() / 100.0f) * drugUse.getSaleQuantity();
                }

                String totalPrice = StringUtils.addYuanUnit(String.valueOf(totalDrugPrice));
                String totalSum = getString(R.string.total_sum) + totalPrice;
                SpannableStringBuilder styledText = new SpannableStringBuilder(totalSum);
                ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
                styledText.setSpan(fontColorSpan, totalSum.length() - totalPrice.length(), totalSum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                llt_western_prescription.setVisibility(View.GONE);
            }

            //耗材
            if (mConsumableItemList.size() > 0) {
                lltConsumableItem.setVisibility(View.VISIBLE);
                lvConsumableItem.setVisibility(View.VISIBLE);
                lvConsumableItem.setAdapter(new WesternDrugUseAdapter(this, false, mConsumableItemList));
                ViewUtil.setListViewHeightBasedOnChildren(lvConsumableItem);
                float totalDrugPrice = 0;
                for (DrugUse drugUse : mConsumableItemList) {
                    totalDrugPrice += (drugUse.getSalePrice() / 100.0f) * drugUse.getSaleQuantity();
                }

                String totalPrice = StringUtils.addYuanUnit(String.valueOf(totalDrugPrice));
                String totalSum = getString(R.string.total_sum) + totalPrice;
                SpannableStringBuilder styledText = new SpannableStringBuilder(totalSum);
                ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
                styledText.setSpan(fontColorSpan, totalSum.length() - totalPrice.length(), totalSum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                lltConsumableItem.setVisibility(View.GONE);
            }

            // Chinese drugs need module bit 0x20. Old rows are removed first because this block
            // runs again on each tab switch.
            if (mChineseDrugUseList.size() > 0 && (MedicalApplication.sInstance.getClinic().getModuleDisplay() & 0x00000020) != 0) {
                llt_chinese_drug.setVisibility(View.VISIBLE);
                llt_chinese_drug_item.removeAllViews();

                float totalDrugPrice = 0;
                for (DrugUse drugUse : mChineseDrugUseList) {
                    totalDrugPrice += (drugUse.getSalePrice() / 100.0f) * drugUse.getSaleQuantity();
                }
                String totalPrice = StringUtils.addYuanUnit(String.valueOf(totalDrugPrice));
                String totalSum = getString(R.string.total_sum) + totalPrice;
                SpannableStringBuilder styledText = new SpannableStringBuilder(totalSum);
                ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
                styledText.setSpan(fontColorSpan, totalSum.length() - totalPrice.length(), totalSum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                String chineseDrugCompoundString = jsOfficeVisitInfo.optString("DrugUseListChinese");
                // A record without group directions must not keep the previous tab's.
                mChineseGroupDrugUseList = null;
                if (!StringUtils.isEmpty(chineseDrugCompoundString)) {
                    Gson gson1 = GsonUtils.getGson();
                    mChineseGroupDrugUseList = gson1.fromJson(chineseDrugCompoundString,
                            new TypeToken<ArrayList<DrugUse>>() {
                            }.getType());
                }

                // With no group list, the lookups below match nothing and no direction line is
                // printed.
                if (mChineseGroupDrugUseList == null) {
                    mChineseGroupDrugUseList = new ArrayList<DrugUse>();
                }
                // 每行显示同组的两味药
                for (int i = 0; i < mChineseDrugUseList.size(); ) {
                    // Each row holds one or two drugs of a single group. i moves past the left
                    // drug, and moves once more when the next drug shares its group. Each row
                    // inflates its own item_patient_fee views, and the local tv_chinese_direction
                    // is that row's view, not the field.
                    LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);

                    TextView tvGroupName = view.findViewById(R.id.tv_group_name);
                    View dividerView = view.findViewById(R.id.view_divider);
                    TextView mTvLeft1 = view.findViewById(R.id.tv_left_1);
                    TextView mTvLeft2 = view.findViewById(R.id.tv_left_2);
                    TextView mTvRight1 = view.findViewById(R.id.tv_right_1);
                    TextView mTvRight2 = view.findViewById(R.id.tv_right_2);
                    TextView tv_chinese_direction = view.findViewById(R.id.tv_chinese_direction);

                    final DrugUse left = mChineseDrugUseList.get(i);
                    tvGroupName.setText("分组" + left.getGroupNo());

                    // The group header and divider show on the first row, and whenever the group
                    // number differs from the drug just before the left one. For example, with
                    // groups 1,1,1,2 the first and third rows show headers.
                    if (i == 0) {
                        tvGroupName.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                    } else {
                        int lastGroupIndex = i - 1;
                        if (lastGroupIndex >= 0) {
                            int lastGroupNo = mChineseDrugUseList.get(lastGroupIndex).getGroupNo();
                            if (lastGroupNo != left.getGroupNo()) {
                                tvGroupName.setVisibility(View.VISIBLE);
                                dividerView.setVisibility(View.VISIBLE);
                            } else {
                                tvGroupName.setVisibility(View.GONE);
                                dividerView.setVisibility(View.GONE);
                            }
                        }

                    }
                    ++i;
                    int groupNo = left.getGroupNo();


                    // After ++i, i points just past the left drug. The group's direction goes on
                    // the row where the group ends: directly when the left drug is last (i equals
                    // size) or the next drug is last (i equals size−1), and otherwise by peeking
                    // past this row's right partner. With groups 1,1,1,2: row one (items 0 and 1)
                    // peeks at item 2, which is in the same group, so no direction; row two (item
                    // 2) sees i = 3 = size−1 and shows group 1's direction; row three (item 3)
                    // sees i = 4 = size and shows group 2's.
                    if (i <= mChineseDrugUseList.size() || i == mChineseDrugUseList.size() - 1) {
                        DrugUse chineseDrugUse = null;
                        if (i == mChineseDrugUseList.size() || i == mChineseDrugUseList.size() - 1) {
                            for (DrugUse drugUse : mChineseGroupDrugUseList) {
                                if (left.getGroupNo() == drugUse.getGroupNo()) {
                                    chineseDrugUse = drugUse;
                                    break;
                                }
                            }
                        } else {
                            DrugUse rightDrugUse = mChineseDrugUseList.get(i);
                            // When the next drug will be this row's right partner, the check looks
                            // one drug further, because the direction belongs on the row after
                            // which the group ends.
                            if (rightDrugUse.getGroupNo() == groupNo && i + 1 < mChineseDrugUseList.size()) {
                                rightDrugUse = mChineseDrugUseList.get(i + 1);
                            }
                            if (rightDrugUse.getGroupNo() != groupNo) {
                                for (DrugUse drugUse : mChineseGroupDrugUseList) {
                                    if (left.getGroupNo() == drugUse.getGroupNo()) {
                                        chineseDrugUse = drugUse;
                                        break;
                                    }
                                }
                            }
                        }

                        if (chineseDrugUse != null) {
                            StringBuilder strExtra = new StringBuilder();
                            tv_chinese_direction.setText("");
                            // The direction line is built in this order: [GroupType], RecipelType,
                            // the take-type name, doses per day, the frequency text, days and
                            // total doses, then the pack details. It ends in a full-width
                            // semicolon, followed by the remark in parentheses. Total doses is
                            // TotalDosage when given, or else the ceiling of take times days as a
                            // double, so a take of 1 over 7 days prints 7.0.
                            String directionStr = ResourceUtils.getValueByKey(mAllDirectionMap, chineseDrugUse.getTakeType());
                            String takeWithUnitText1 = String.format("每日%s剂，", chineseDrugUse.getTake());
                            String takeWithUnitText2 = String.format("%d天，", chineseDrugUse.getDays());
                            String takeWithUnitText3;
                            if (TextUtils.isEmpty(chineseDrugUse.TotalDosage)) {
                                takeWithUnitText3 = "共" + Math.ceil(chineseDrugUse.getTake() * chineseDrugUse.getDays()) + "剂，";
                            } else {
                                takeWithUnitText3 = "共" + chineseDrugUse.TotalDosage + "剂，";
                            }

                            if (!TextUtils.isEmpty(chineseDrugUse.GroupType)) {
                                tv_chinese_direction.setText("[" + chineseDrugUse.GroupType + "]");
                            }
                            if (!TextUtils.isEmpty(chineseDrugUse.RecipelType)) {
                                tv_chinese_direction.append(chineseDrugUse.RecipelType + " ");
                            }
                            tv_chinese_direction.append(directionStr + " ");

                            // Frequency labels come from the drug_frequency_map_text array, keyed
                            // by the drug's frequency. A key with no label adds nothing.
                            Map map = ResourceUtils.getLinkedHashMapByResource(PatientAnamnesisActivity.this, R.array.drug_frequency_map_text);
                            String resultText = (String) map.get(chineseDrugUse.getFrequency());

                            tv_chinese_direction.append(takeWithUnitText1);
                            if (!TextUtils.isEmpty(resultText))
                                tv_chinese_direction.append(resultText + "，");

                            tv_chinese_direction.append(takeWithUnitText2);
                            tv_chinese_direction.append(takeWithUnitText3);
                            if (!TextUtils.isEmpty(chineseDrugUse.PerPackNum))
                                strExtra.append(String.format("每剂%s包，", chineseDrugUse.PerPackNum));
                            if (!TextUtils.isEmpty(chineseDrugUse.PerPackDose))
                                strExtra.append(String.format("每包%sml", chineseDrugUse.PerPackDose));

                            // For the two external-application directions (贴敷 and 外敷) the pack
                            // count and volume are dropped. The patch direction 贴敷 also gets its
                            // duration in hours.
                            if (TextUtils.equals(directionStr, "贴敷") || TextUtils.equals(directionStr, "外敷"))
                                strExtra.setLength(0);
                            if (TextUtils.equals(directionStr, "贴敷")) {
                                tv_chinese_direction.append(" " + chineseDrugUse.getDuration() + "小时");
                            }
                            if (!TextUtils.isEmpty(strExtra)) {
                                tv_chinese_direction.append(strExtra.toString());
                            }

                            // A trailing full-width comma left by the last appended part is
                            // removed before the semicolon is added.
                            String content = tv_chinese_direction.getText().toString();
                            if (content.endsWith("，")) {
                                content = content.substring(0, content.length() - 1);
                                tv_chinese_direction.setText(content);
                            }
                            tv_chinese_direction.append("；");
                            if (!TextUtils.isEmpty(chineseDrugUse.getRemark()))
                                tv_chinese_direction.append("(" + chineseDrugUse.getRemark() + ")");

                            tv_chinese_direction.setVisibility(View.VISIBLE);
                        }
                    }

                    String name = left.getDrugName();
                    mTvLeft1.setText(name);
                    // Each drug's quantity text is filled in asynchronously by a separate
                    // GetDrugInfoByID request. If the server returns no drug, left.toDrug() is
                    // used. Herbs show take plus take unit; other types show the DrugCalcUtil
                    // amount in the sale unit. The drug's own take-type name is appended in
                    // parentheses when it differs from its group's. A failed request leaves the
                    // quantity blank.
                    new GetDrugInfoByID(this).getDrugInfoByID(left.getDrugID(), new RequestCallBack() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(ResponseData response) {
                            if (response.getCode() == ResponseCode.Normal.getValue()) {
                                Drug d = response.getContent(Drug.class);
                                if (d == null) {
                                    d = left.toDrug();
                                }
                                String consumePrice = null;
                                if (d.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
                                    consumePrice = left.getTake() + left.getTakeUnit();
                                } else {
                                    consumePrice = DrugCalcUtil.calculateAmount(d, left) + left.getSaleUnit();
                                }
                                for (DrugUse drugUse : mChineseGroupDrugUseList) {
                                    if (left.getGroupNo() == drugUse.getGroupNo()) {
                                        //用法与分组不同时标出这味药的用法
                                        if (!left.getTakeType().equals(drugUse.getTakeType())) {
                                            String takeType = ResourceUtils.getValueByKey(mAllDirectionMap, left.getTakeType());
                                            if (!TextUtils.isEmpty(takeType))
                                                consumePrice += "(" + takeType + ")";
                                        }
                                        break;
                                    }
                                }
                                mTvLeft2.setText(consumePrice);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                    float salePrice = left.getSalePrice() / 100.0f;

                    // The right slot takes the next drug only when it belongs to the same group;
                    // otherwise that drug starts the next row.
                    if (i < mChineseDrugUseList.size()) {
                        final DrugUse right = mChineseDrugUseList.get(i);
                        if (right.getGroupNo() == groupNo) {
                            mTvRight1.setText(right.getDrugName());
                            // Same asynchronous quantity lookup as for the left drug, writing into
                            // the right-hand quantity view.
                            new GetDrugInfoByID(this).getDrugInfoByID(right.getDrugID(), new RequestCallBack() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(ResponseData response) {
                                    if (response.getCode() == ResponseCode.Normal.getValue()) {
                                        Drug d = response.getContent(Drug.class);
                                        if (d == null) {
                                            d = right.toDrug();
                                        }
                                        String consumePrice = null;
                                        if (d.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
                                            consumePrice = right.getTake() + right.getTakeUnit();
                                        } else {
                                            consumePrice = DrugCalcUtil.calculateAmount(d, right) + right.getSaleUnit();
                                        }
                                        for (DrugUse drugUse : mChineseGroupDrugUseList) {
                                            if (right.getGroupNo() == drugUse.getGroupNo()) {
                                                //用法与分组不同时标出这味药的用法
                                                if (!right.getTakeType().equals(drugUse.getTakeType())) {
                                                    String takeType = ResourceUtils.getValueByKey(mAllDirectionMap, right.getTakeType());
                                                    if (!TextUtils.isEmpty(takeType))
                                                        consumePrice += "(" + takeType + ")";
                                                }
                                                break;
                                            }
                                        }
                                        mTvRight2.setText(consumePrice);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {

                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                            float rightSalePrice = right.getSalePrice() / 100.0f;
                            ++i;
                        }
                    }
                    llt_chinese_drug_item.addView(view);
                }
            } else {
                llt_chinese_drug.setVisibility(View.GONE);
            }

            //费用项
            String feeListString = jsOfficeVisitInfo.optString("FeeList");
            // A missing FeeList hides the fee section. A present but empty array leaves the
            // section's visibility as it was.
            if (StringUtils.isEmpty(feeListString)) {
                llt_fee.setVisibility(View.GONE);
            } else {
                Gson gson4 = GsonUtils.getGson();
                ArrayList<OfficeVisitFee> officeVisitFeeList = gson4.fromJson(feeListString, new TypeToken<ArrayList<OfficeVisitFee>>() {
                }.getType());

                for (OfficeVisitFee f : officeVisitFeeList) {
                    // Every fee of the shown visit is appended to
                    // MedicalApplication.sOfficeVisitFeeList. Nothing here removes earlier entries.
                    MedicalApplication.sOfficeVisitFeeList.add(f);
                }

                if (officeVisitFeeList.size() > 0) {
                    //当有该收费项的时候显示该项目
                    llt_fee.setVisibility(View.VISIBLE);

                    float totalfeePrice = 0;
                    String salePaymentFieldName = "";
                    for (int i = 0; i < officeVisitFeeList.size(); i++) {
                        OfficeVisitFee officeVisitFee = officeVisitFeeList.get(i);
                        totalfeePrice += officeVisitFee.getTotalFee();

                        salePaymentFieldName = salePaymentFieldName + officeVisitFee.getFeeName() + ":" + StringUtils.addYuanUnit(String.valueOf(officeVisitFee.getTotalFee() / 100.0f));
                        if (i != officeVisitFeeList.size() - 1) {
                            salePaymentFieldName = salePaymentFieldName + "\n";
                        }
                    }
                    llt_fee_item.removeAllViews();


                    // Fees are laid out two per row in ceil(n/2) rows. With three fees, row 0
                    // shows fees 0 and 1, and row 1 shows fee 2 with an empty right side. Each
                    // amount is TotalFee/100 with the yuan unit.
                    for (int i = 0; i < Math.ceil(officeVisitFeeList.size() / (double) 2); ++i) {
                        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);
                        TextView mTvLeft1 = view.findViewById(R.id.tv_left_1);
                        TextView mTvRight1 = view.findViewById(R.id.tv_right_1);

                        OfficeVisitFee officeVisitFee = officeVisitFeeList.get(i * 2);
                        mTvLeft1.setText(officeVisitFee.getFeeName() + ":" + StringUtils.addYuanUnit(String.valueOf(officeVisitFee.getTotalFee() / 100.0f)));
                        if (i * 2 + 1 < officeVisitFeeList.size()) {
                            OfficeVisitFee officeVisitFee1 = officeVisitFeeList.get(i * 2 + 1);
                            mTvRight1.setText(officeVisitFee1.getFeeName() + ":" + StringUtils.addYuanUnit(String.valueOf(officeVisitFee1.getTotalFee() / 100.0f)));
                        }

                        llt_fee_item.addView(view);
                    }
                    String roundStr = StringUtils.addYuanUnit(String.valueOf(totalfeePrice / 100.0f));
                    String totalStr = getString(R.string.total_sum) + roundStr;
                    SpannableStringBuilder styledText = new SpannableStringBuilder(totalStr);
                    ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
                    styledText.setSpan(fontColorSpan, totalStr.length() - roundStr.length(), totalStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            //检验检测
            if (null != MedicalApplication.sInspectionItemList)
                MedicalApplication.sInspectionItemList.clear();
            llt_inspection_item.removeAllViews();
            String inspectionItemListString = jsOfficeVisitInfo.optString("ChargeItemList");
            KLog.e("inspectionItemListString:" + inspectionItemListString);
            // A missing ChargeItemList hides the section. An empty array leaves its visibility
            // unchanged, although its old rows were already removed above.
            if (!StringUtils.isEmpty(inspectionItemListString)) {
                MedicalApplication.sInspectionItemList = StringUtils.getInstanceByJsonString(inspectionItemListString,
                        new TypeToken<ArrayList<ChargeItem>>() {
                        });

                if (null != MedicalApplication.sInspectionItemList && MedicalApplication.sInspectionItemList.size() > 0) {
                    llt_inspection.setVisibility(View.VISIBLE);

                    float totalFeeSale = 0;
                    for (int i = 0; i < MedicalApplication.sInspectionItemList.size(); i++) {
                        ChargeItem chargeItem = MedicalApplication.sInspectionItemList.get(i);
                        // The total adds TotalFee times Times, so an item of 3000 done twice adds
                        // 6000, shown as 60.0 with the yuan unit. The per-item price shows
                        // TotalFee alone.
                        totalFeeSale += chargeItem.getTotalFee() * chargeItem.getTimes();
                        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_appointment_inspection_item, null);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvPrice = view.findViewById(R.id.tv_price);
                        TextView tv_specimen = view.findViewById(R.id.tvSpecimen);
                        LinearLayout public_layout = view.findViewById(R.id.llSpecimen);
                        TextView tvRemark = view.findViewById(R.id.tv_remark);
                        TextView tvCheckReport = view.findViewById(R.id.tv_check_report);

                        TextView tvTimes = view.findViewById(R.id.tvTimes);
                        TextView tvCategory = view.findViewById(R.id.tvCategory);
                        String category = chargeItem.getChargeTypeString(this);
                        // The charge category label shows only when getChargeTypeString returns
                        // text.
                        if (!TextUtils.isEmpty(category)) {
                            tvCategory.setVisibility(View.VISIBLE);
                            tvCategory.setText(category);
                        } else {
                            tvCategory.setVisibility(View.GONE);
                        }

                        // The name line reads name, x, the count and 次. The span colors everything
                        // from the end of the name onwards with color_ff6a15.
                        String name = chargeItem.getChargeName() + "x";
                        String times = chargeItem.getTimes() + "次";
                        String otherInfo = name + times;
                        SpannableStringBuilder styledText = new SpannableStringBuilder(otherInfo);
                        ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
                        styledText.setSpan(fontColorSpan, name.length(), styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvName.setText(styledText);

                        tvPrice.setText(StringUtils.addYuanUnit(String.valueOf(chargeItem.getTotalFee() / 100.0f)));
                        tv_specimen.setVisibility(View.GONE);
                        // One line per sample: container type, capacity, sample type and storage
                        // condition joined by slashes. Each line is led by a 12 dp shape in the
                        // container's color, with 2 dp padding.
                        if (null != chargeItem.getSampleList() && chargeItem.getSampleList().size() > 0) {
                            for (int j = 0; j < chargeItem.getSampleList().size(); j++) {
                                SampleDetail sampleDetail = (SampleDetail) chargeItem.getSampleList().get(j);
                                String sampleStr = "";
                                sampleStr = sampleDetail.getContainerType() + "/"
                                        + sampleDetail.getSampleCapacity() + "/"
                                        + sampleDetail.getSampleType() + "/"
                                        + sampleDetail.getStorageCondition();
                                TextView textView = new TextView(this);
                                textView.setText(sampleStr);
                                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                Drawable checBoxDraw = ColorUtils.setShapeColor(this, sampleDetail.getContainerColor(), PxUtil.dip2px(this, 12));
                                textView.setCompoundDrawablesWithIntrinsicBounds(checBoxDraw, null, null, null);
                                textView.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                                public_layout.addView(textView);
                            }
                        } else {
                            public_layout.setVisibility(View.GONE);
                        }

                        // Billing status 32 shows the report button. The button opens the item's
                        // ResultURL in VideoTutorialPlayActivity with the title 报告详情. Any other
                        // status hides it.
                        if (chargeItem.getBillingStatus() == 32) {
                            tvCheckReport.setVisibility(View.VISIBLE);
                            tvCheckReport.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    KLog.e("ResultURL:" + chargeItem.getResultURL());
                                    String videoURL = chargeItem.getResultURL();
                                    KLog.e("ResultURL:" + chargeItem.getResultURL() + ",videoURL:" + videoURL);
                                    Intent intent = new Intent(PatientAnamnesisActivity.this, VideoTutorialPlayActivity.class);
                                    intent.putExtra("video_tutorial_url", videoURL);
                                    intent.putExtra("video_tutorial_title", "报告详情");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            tvCheckReport.setVisibility(View.GONE);
                        }

                        // An empty remark hides its view; otherwise the remark is shown as given.
                        if (TextUtils.isEmpty(chargeItem.getRemark())) {
                            tvRemark.setVisibility(View.GONE);
                        } else {
                            tvRemark.setText(chargeItem.getRemark());
                        }
                        llt_inspection_item.addView(view);
                    }
                    String priceStr = StringUtils.addYuanUnit(String.valueOf(totalFeeSale / 100.0f));
                    String total = getString(R.string.total_sum) + priceStr;
                    SpannableStringBuilder styledText = new SpannableStringBuilder(total);
                    ForegroundColorSpan fontColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
                    styledText.setSpan(fontColorSpan, total.length() - priceStr.length(), total.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                llt_inspection.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    int mOPID = 0;


    /**
     * Turns the current appointment into a revisit of the selected tab's visit; copy record passes
     * false and copy prescription passes true. Not from detail and not finished: an appointment in
     * none of the waiting, diagnosing or passed states runs the first-visit save chain with the
     * Bundle's IDs, where isCopyDrugs plays no part. Otherwise the server revisit update runs
     * directly. From detail, or when finished, SaveAppointment runs first. Failures end silently.
     */
    private void further(boolean isCopyDrugs) {
        if (!mIsFromDetail && !mAppointment.isFinishedStatus()) {
            if (!mAppointment.isWaitingStatus() && !mAppointment.isDiagnosing() && !mAppointment.isPassedStatus()) {
                saveFirstVisitAction(mVisitID, mFirstVisitID);
            } else {
                //更新整个预约从首诊变成复诊
                updateOfficeVisitByRevisitRequest(
                        mAppointment.getOPID(),
                        mAnamnesisList.get(mCurrentSelectedTabIndex).getOPID(),
                        isCopyDrugs
                );
            }
        } else {
            new SaveAppointment(getApplicationContext()).saveAppointment(mAppointment, new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData response) {
                    if (response.getCode() == ResponseCode.Normal.getValue()) {
                        // The saved appointment replaces mAppointment, so the revisit update uses
                        // its OPID and JumpToNewAppointmentEvent carries it.
                        mAppointment = response.getContent(AppointmentInfo.class);
                        updateOfficeVisitByRevisitRequest(
                                mAppointment.getOPID(),
                                mAnamnesisList.get(mCurrentSelectedTabIndex).getOPID(),
                                isCopyDrugs
                        );
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    private void initPop() {
        // Wires the four popup actions: empty record, copy record, copy prescription and copy
        // anamnesis. Each handler dismisses the popup before doing anything else.
        mPopupView = LayoutInflater.from(this).inflate(R.layout.layout_popoupwindow_pharmacy, null);
        tvNotData = mPopupView.findViewById(R.id.tv_scan);
        tvCopyData = mPopupView.findViewById(R.id.tvAction3);
        tvCopyPrescription = mPopupView.findViewById(R.id.tv_audit_situation);
        TextView tvCopyAnamnesis = mPopupView.findViewById(R.id.tv_copy_anamnesis);
        View llCopyAnamnesis = mPopupView.findViewById(R.id.ll_copy_anamnesis);
        llCopyAnamnesis.setVisibility(View.VISIBLE);
        tvCopyAnamnesis.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            // The copy source is the current appointment only when its date equals today's, with
            // both dates formatted as dashed year-month-day strings; otherwise fromOPID stays 0.
            // The target is the selected tab's visit.
            int fromOPID = 0;
            if (mAppointment != null) {
                String appointmentDate = DateUtils.getYearMonthDayWithDash(mAppointment.getOPDate());
                String currentDate = DateUtils.getYearMonthDayWithDash(new Date());
                boolean today = appointmentDate.equals(currentDate);
                if (today) {
                    fromOPID = mAppointment.getOPID();
                }
            }
            int toOPID = mAnamnesisList.get(mCurrentSelectedTabIndex).getOPID();
            showProgress();
            // The response JSON's OPID names the resulting appointment. That appointment is
            // fetched and replaces mAppointment, the events are posted and the screen closes.
            // CopyAppointmentSuccessEvent is posted only when the screen was not opened from
            // detail.
            new CopyOfficeVisitByRevisit(getApplicationContext()).request(mPatient.getPatientID(),
                    MedicalApplication.sInstance.getLoginEmployee().getEmployeeID(), fromOPID, toOPID, false, true, new RequestCallBack() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(ResponseData response) {
                            if (response.isSuccess()) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.getContent());
                                    int opID = jsonObject.getInt("OPID");
                                    new GetAppointmentInfo(getApplicationContext()).getAppointmentInfo(opID, new RequestCallBack() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(ResponseData response) {
                                            if (response.getCode() == ResponseCode.Normal.getValue()) {
                                                mAppointment = response.getContent(AppointmentInfo.class);
                                                if (!mIsFromDetail) {
                                                    EventBus.getDefault().post(new CopyAppointmentSuccessEvent());
                                                }
                                                EventBus.getDefault().post(new JumpToNewAppointmentEvent(mAppointment));
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                                            hideProgress();
                                        }

                                        @Override
                                        public void onFinish() {
                                            hideProgress();
                                        }
                                    });
                                } catch (Exception e) {
                                    // Content that does not parse, or has no OPID, ends here with
                                    // the request-error toast.
                                    e.printStackTrace();
                                    hideProgress();
                                    showToast(R.string.request_error);
                                }
                            } else {
                                hideProgress();
                                requestError(response.getCode(), response.getMessage());
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                            hideProgress();
                            requestError(statusCode, data);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        });
        tvNotData.setText("空记录");
        tvCopyData.setText("拷贝记录");
        tvCopyPrescription.setText("拷贝处方");
        tvNotData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                emptyDataAction();
            }
        });
        tvCopyData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                further(false);
            }
        });
        tvCopyPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                further(true);
            }
        });

    }

    /**
     * 空数据
     */
    private void emptyDataAction() {

        // There are three cases. A waiting appointment gets status 8 through UpdateAppointment,
        // and the screen closes. From detail, or when not diagnosing, the appointment is saved
        // first, the saved one gets status 8, its office visit is fetched, and the screen closes
        // with a JumpToNewAppointmentEvent. A diagnosing appointment opened from elsewhere just
        // closes.
        if (mAppointment.isWaitingStatus()) {
            //更新预约
            new UpdateAppointment(getApplicationContext()).updateAppointment(mAppointment.getOPID(), 8, new RequestCallBack() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onSuccess(ResponseData response) {
                    if (response.getCode() == ResponseCode.Normal.getValue()) {
                        finish();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                    hideProgress();
                }

                @Override
                public void onFinish() {
                }
            });

        } else if (mIsFromDetail || !mAppointment.isDiagnosing()) {
            new SaveAppointment(getApplicationContext()).saveAppointment(mAppointment, new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData response) {
                    if (response.getCode() == ResponseCode.Normal.getValue()) {
                        mAppointment = response.getContent(AppointmentInfo.class);

                        new UpdateAppointment(getApplicationContext()).updateAppointment(mAppointment.getOPID(), 8, new RequestCallBack() {
                            @Override
                            public void onStart() {
                                showProgress();
                            }

                            @Override
                            public void onSuccess(ResponseData response) {
                                if (response.getCode() == ResponseCode.Normal.getValue()) {
                                    new GetOfficeVisitInfo(getApplicationContext()).getOfficeVisitInfo(mAppointment.getOPID(), new RequestCallBack() {
                                        @Override
                                        public void onStart() {
                                            showProgress();
                                        }

                                        @Override
                                        public void onSuccess(ResponseData response) {

                                            if (response.getCode() == ResponseCode.Normal.getValue()) {
                                                // The fetched visit JSON must parse before the
                                                // screen closes. If it does not, the activity stays
                                                // open with the progress indicator still shown.
                                                try {
                                                    JSONObject officeVisitInfo = new JSONObject(response.getContent());
                                                    finish();
                                                    EventBus.getDefault().post(new JumpToNewAppointmentEvent(mAppointment));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                                            hideProgress();
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                                hideProgress();
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            finish();
        }
    }

    private void showPopuWindow() {
        // Creates the window once: focusable, with outside touch off and a background drawable
        // set.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        int distance = tvRight.getMeasuredWidth();
        int gap = DisplayUtils.dip2px(PatientAnamnesisActivity.this, 120);
        // Opens under tvRight, shifted left by half the difference between 120 dp and the button's
        // measured width. For example, at density 3 the gap is 360 px, and with a 120 px button
        // the x offset is −120 px.
        mPopupWindow.showAsDropDown(tvRight, -Math.abs((gap - distance) / 2), 0);
    }

    @Override
    public void setListener() {
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the index and reloads that visit. The tab order matches mAnamnesisList,
                // so the position indexes it directly.
                mCurrentSelectedTabIndex = tab.getPosition();
                getOfficeVisitInfoAction(
                        mAnamnesisList.get(mCurrentSelectedTabIndex).getOPID(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        btn_patient_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built once in initTitle and only shown here.
                dialog_patient_detail.show();
            }
        });

    }

    /**
     * 获取问诊信息
     *
     * @param isSaveSubsequentVisit 是不是去保存复诊信息
     */
    private void getOfficeVisitInfoAction(
            final int opid, final boolean isSaveSubsequentVisit) {
        // Fetches a visit's history JSON into the static sShowOfficeVisitInfo, so initView and the
        // save chain read this visit from then on. For display, the appointment is fetched next
        // and initView re-renders. Progress opens on start, and on the display path it is hidden
        // by getAppointmentInfoAction.
        new GetOfficeVisitInfoHistory(getApplicationContext()).getOfficeVisitInfoHistory(opid, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {

                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    sShowOfficeVisitInfo = response.getContent();
                    if (!isSaveSubsequentVisit) {
                        getAppointmentInfoAction(opid);
                    } else {
                        try {
                            // Bit 0x8 of OPStatus selects saving as a first visit, using the IDs
                            // of the visit this screen was opened with. Otherwise the appointment
                            // status is updated first and the IDs come from the server.
                            if ((mAppointment.getOPStatus() & 0x00000008) != 0) {
                                JSONObject jsOfficeVisitInfo = new JSONObject(mOriginalOfficeVisitInfo);
                                int originalVisitID = jsOfficeVisitInfo.getInt("VisitID");
                                int originalFirstVisitID = jsOfficeVisitInfo.getInt("FirstVisitID");
                                saveFirstVisitAction(originalVisitID, originalFirstVisitID);
                            } else {
                                updateAppointmentAction();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取预约信息
     */
    private void getAppointmentInfoAction(int opid) {
        // Stores the appointment JSON and then re-renders with initView. onFinish hides the
        // progress that the visit request opened.
        new GetAppointmentInfo(getApplicationContext()).getAppointmentInfo(opid, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    mShowAppointmentInfo = response.getContent();

                    initView();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * 更新预约状态后保存首诊
     */
    private void updateAppointmentAction() {
        // Sets status 8 on the current appointment, then reads its office visit to get VisitID and
        // FirstVisitID, and starts the first-visit save chain with them.
        new UpdateAppointment(getApplicationContext()).updateAppointment(mAppointment.getOPID(), 8, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    new GetOfficeVisitInfo(getApplicationContext()).getOfficeVisitInfo(mAppointment.getOPID(), new RequestCallBack() {
                        @Override
                        public void onStart() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(ResponseData response) {

                            if (response.getCode() == ResponseCode.Normal.getValue()) {
                                try {
                                    JSONObject officeVisitInfo = new JSONObject(response.getContent());
                                    int visitID = officeVisitInfo.getInt("VisitID");
                                    int firstVisitID = officeVisitInfo.getInt("FirstVisitID");
                                    saveFirstVisitAction(visitID, firstVisitID);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                            hideProgress();
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * 保存首诊
     *
     * @param visitID      就诊ID
     * @param firstVisitID 首诊的visitID
     */
    private void saveFirstVisitAction(final int visitID, int firstVisitID) {
        // First link of the save chain: SaveFirstVisit, saveDiagnosisAction,
        // saveOfficeVisitEMRRequest, saveDrugUseChineseForOVAction, saveDrugUseForOVAction, each
        // started from the previous step's success. visitID is the target that every later step
        // writes to. Progress opens here, and this step and the diagnosis step report errors
        // through requestError.
        new SaveFirstVisit(getApplicationContext()).saveFirstVisit(visitID, firstVisitID, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    saveDiagnosisAction(visitID);
                } else {
                    hideProgress();
                    requestError(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                hideProgress();
                requestError(statusCode, data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 更新预约从首诊变成复诊
     */
    private void updateOfficeVisitByRevisitRequest(int opid, int originOPID, boolean isCopyDrugs) {
        // Asks the server to update opid as a revisit of originOPID, passing isCopyDrugs along. On
        // success it posts the same events as copy anamnesis and closes the screen. Progress is
        // hidden in onFinish.
        new UpdateOfficeVisitByRevisit(getApplicationContext()).updateOfficeVisitByRevisit(opid, originOPID, isCopyDrugs, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    if (!mIsFromDetail) {
                        EventBus.getDefault().post(new CopyAppointmentSuccessEvent());
                    }
                    EventBus.getDefault().post(new JumpToNewAppointmentEvent(mAppointment));
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * 保存诊断
     *
     * @param visitID 就诊ID
     */
    private void saveDiagnosisAction(final int visitID) {
        // Diagnoses are re-read from the static JSON, which holds the last visit fetched or
        // rendered. Each copy gets DiagnosisID 0, the login employee's clinic and doctor, and the
        // target visit ID. With no DiagnosisList an empty list is still sent, so the chain
        // continues.
        try {
            JSONObject jsOfficeVisitInfo = new JSONObject(sShowOfficeVisitInfo);
            String diagnosisListString = jsOfficeVisitInfo.optString("DiagnosisList");
            ArrayList<Diagnosis> diagnosisList = new ArrayList<>();

            if (!StringUtils.isEmpty(diagnosisListString)) {
                diagnosisList = GsonUtils.getGson()
                        .fromJson(diagnosisListString, new TypeToken<ArrayList<Diagnosis>>() {
                        }.getType());

                for (Diagnosis diagnosis : diagnosisList) {
                    diagnosis.setDiagnosisID(0);
                    diagnosis.setClinicID(mLoginEmployee.getClinicID());
                    diagnosis.setDoctorID(mLoginEmployee.getEmployeeID());
                    diagnosis.setVisitID(visitID);
                }
            }
            new SaveDiagnosis(getApplicationContext()).saveDiagnosis(visitID, diagnosisList, new RequestCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData response) {
                    if (response.getCode() == ResponseCode.Normal.getValue()) {
                        saveOfficeVisitEMRRequest(visitID);
                    } else {
                        hideProgress();
                        requestError(response.getCode(), response.getMessage());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
                    hideProgress();
                    requestError(statusCode, result);
                }

                @Override
                public void onFinish() {
                }


            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveOfficeVisitEMRRequest(final int visitID) {
        // The EMR parsed in initView for the shown tab is sent under the target visit; its other
        // fields stay as they are.
        mOfficeVisitEMR.setVisitID(visitID);
        new SaveOfficeVisitEMR(getApplicationContext()).saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                // Only a normal response continues to the drug step. Any other code ends the
                // chain, with progress hidden by onFinish.
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    saveDrugUseChineseForOVAction(visitID);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Builds a new chief complaint for the given visit from the static JSON's ChiefComplaint. The
     * description and photos are copied, each photo is moved to the visit with CPID 0, and the
     * clinic, doctor and selected tab's patient are set. Without that field no request is made and
     * the drug step runs directly. The parameter mVisitID shadows the field of the same name.
     */
    private void saveChiefComplaintAction(final int mVisitID) {
        try {
            JSONObject jsOfficeVisitInfo = new JSONObject(sShowOfficeVisitInfo);
            String chiefComplaintString = jsOfficeVisitInfo.optString("ChiefComplaint");
            ChiefComplaint chiefComplaint = new ChiefComplaint();
            chiefComplaint.setClinicID(mLoginEmployee.getClinicID());
            chiefComplaint.setDoctorID(mLoginEmployee.getEmployeeID());
            chiefComplaint.setPatientID(mAnamnesisList.get(mCurrentSelectedTabIndex).getPatientID());
            chiefComplaint.setVisitID(mVisitID);
            chiefComplaint.setDescription("");
            if (!StringUtils.isEmpty(chiefComplaintString)) {
                ChiefComplaint chiefComplaintRev = GsonUtils.getGson().fromJson(chiefComplaintString, ChiefComplaint.class);
                chiefComplaint.setDescription(chiefComplaintRev.getDescription());

                if (chiefComplaintRev.getPhotoList() != null) {
                    chiefComplaint.setPhotoList(chiefComplaintRev.getPhotoList());
                    for (ChiefPhoto photo : chiefComplaint.getPhotoList()) {
                        photo.setVisitID(mVisitID);
                        photo.setCPID(0);
                    }
                }
                new SaveChiefComplaint(getApplicationContext()).saveChiefComplaint(chiefComplaint, new RequestCallBack() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        if (response.getCode() == ResponseCode.Normal.getValue()) {
                            saveDrugUseChineseForOVAction(mVisitID);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String result, Throwable error) {

                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }
                });
            } else {
                saveDrugUseChineseForOVAction(mVisitID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存fee,dug and drugChinese
     *
     * @param visitID 就诊ID
     */
    private void saveDrugUseChineseForOVAction(final int visitID) {
        // Copies every item of DrugUseList regardless of type. Each copy is reset to DUID 0 and
        // moved to the login clinic and doctor, the selected tab's patient and the target visit.
        // The local mWesternDrugUseList shadows the field and leaves it untouched.
        try {
            JSONObject jsOfficeVisitInfo = new JSONObject(sShowOfficeVisitInfo);
            String drugUseListString = jsOfficeVisitInfo.optString("DrugUseList");

            ArrayList<DrugUse> drugUseList = new ArrayList<DrugUse>();

            if (!StringUtils.isEmpty(drugUseListString)) {
                 /* 拿原来的处方 */
                ArrayList<DrugUse> mWesternDrugUseList  = GsonUtils.getGson()
                        .fromJson(drugUseListString, new TypeToken<ArrayList<DrugUse>>() {
                        }.getType());
                drugUseList.addAll(mWesternDrugUseList);
            }

            for (DrugUse use : drugUseList) {
                use.setClinicID(mLoginEmployee.getClinicID());
                use.setDoctorID(mLoginEmployee.getEmployeeID());
                use.setDUID(0);
                use.setPatientID(mAnamnesisList.get(mCurrentSelectedTabIndex).getPatientID());
                use.setVisitID(visitID);
            }

            String feeListString = jsOfficeVisitInfo.optString("FeeList");
            ArrayList<OfficeVisitFee> feeList = new ArrayList<OfficeVisitFee>();
            if (!StringUtils.isEmpty(feeListString)) {
                Gson gson = GsonUtils.getGson();
                ArrayList<OfficeVisitFee> officeVisitFeeList = gson.fromJson(feeListString, new TypeToken<ArrayList<OfficeVisitFee>>() {
                }.getType());

                for (OfficeVisitFee f : officeVisitFeeList) {
                    //只保存处方费用
                    if (f.getFeeCode().equals("XY") || f.getFeeCode().equals("ZCY") || f.getFeeCode().equals("ZY")) {
                        feeList.add(f);
                    }
                }
            }

            // Each kept fee gets FeeID 0 and the same clinic, doctor, patient and visit rewrite as
            // the drugs.
            for (OfficeVisitFee f : feeList) {
                f.setClinicID(mLoginEmployee.getClinicID());
                f.setDoctorID(mLoginEmployee.getEmployeeID());
                f.setFeeID(0);
                f.setPatientID(mAnamnesisList.get(mCurrentSelectedTabIndex).getPatientID());
                f.setVisitID(visitID);
            }

            String chineseDrugCompoundString = jsOfficeVisitInfo.optString("DrugUseListChinese");
            // The Chinese group list is optional; when it is absent, null is passed on in its
            // place.
            if (!StringUtils.isEmpty(chineseDrugCompoundString)) {
                ArrayList<DrugUse> chineseDrugGroupUseList =
                        GsonUtils.getGson().
                                fromJson(chineseDrugCompoundString, new TypeToken<ArrayList<DrugUse>>() {
                                }.getType());

                for (DrugUse use : chineseDrugGroupUseList) {
                    use.setClinicID(mLoginEmployee.getClinicID());
                    use.setDoctorID(mLoginEmployee.getEmployeeID());
                    use.setPatientID(mAnamnesisList.get(mCurrentSelectedTabIndex).getPatientID());
                    use.setDUID(0);
                    use.setVisitID(visitID);
                }

                saveDrugUseForOVAction(visitID, drugUseList, feeList, chineseDrugGroupUseList);
            } else {
                saveDrugUseForOVAction(visitID, drugUseList, feeList, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存fee,dug and drugChinese
     */
    private void saveDrugUseForOVAction(int visitID, List<DrugUse> drugUseList, List<OfficeVisitFee> feeList, ArrayList<DrugUse> chineseDrugGroupUseList) {
        // Last step of the chain. From detail, the result carries the appointment's OPID under
        // anamnesis_appointment_id. Otherwise CopyAppointmentSuccessEvent is posted and a plain
        // RESULT_OK is set. Either way the screen closes, and a failed request does nothing.
        new SaveDrugUseForOV(getApplicationContext()).saveDrugUseForOV(visitID, drugUseList, feeList, chineseDrugGroupUseList, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    if (mIsFromDetail) {
                        Intent intent = new Intent();
                        intent.putExtra("anamnesis_appointment_id", mAppointment.getOPID());
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        EventBus.getDefault().post(new CopyAppointmentSuccessEvent());
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String result, Throwable error) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private LinearLayout lltPatientInfo;

    /**
     * Builds two rows from the visit the screen was opened with. The first shows amount due
     * (TotalFeeAdjust) beside the item discount (TotalFeeOnDiscount); the second shows amount
     * received (TotalFeeReal) beside the whole-order adjustment (TotalFeeOnSale). All four
     * integers go through centToYuanKeepZero, and the two discounts are negated first, so a stored
     * 500 is passed as −500. If any of the four keys is missing, the summary is not built.
     */
    private void initPaymentInfo() {
        if (mOriginalOfficeVisitInfo == null)
            return;

        try {
            LinearLayout llt_payment_item = findViewById(R.id.llt_payment_item);
            LinearLayout llt_payment_list = findViewById(R.id.llt_payment_list);

            JSONObject jsOfficeVisitInfo = new JSONObject(mOriginalOfficeVisitInfo);
            int realFee = jsOfficeVisitInfo.getInt("TotalFeeReal");
            int originalFullFee = jsOfficeVisitInfo.getInt("TotalFeeAdjust");
            int wholeDiscount = jsOfficeVisitInfo.getInt("TotalFeeOnSale");
            int itemFee = jsOfficeVisitInfo.getInt("TotalFeeOnDiscount");

            LinearLayout vfirst = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);
            TextView mTvLeft1 = vfirst.findViewById(R.id.tv_left_1);
            TextView mTvRight1 = vfirst.findViewById(R.id.tv_right_1);

            mTvLeft1.setText(String.format("应收:%s元", StringUtils.centToYuanKeepZero(originalFullFee)));
            mTvRight1.setText(String.format("费用项优惠:%s元", StringUtils.centToYuanKeepZero(-itemFee)));

            LinearLayout vsecond = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);
            TextView tvLeft = vsecond.findViewById(R.id.tv_left_1);
            TextView tvRight = vsecond.findViewById(R.id.tv_right_1);

            tvLeft.setText(String.format("实收:%s元", StringUtils.centToYuanKeepZero(realFee)));
            tvRight.setText(String.format("整单议价:%s元", StringUtils.centToYuanKeepZero(-wholeDiscount)));

            // Old rows are removed first, since initView calls this method on every render.
            llt_payment_item.removeAllViews();
            llt_payment_item.addView(vfirst);
            llt_payment_item.addView(vsecond);

            llt_payment_list.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
