/*
 * Runs one visit for the doctor. It reads the visit through PatientAppointmentViewModel and lays
 * out its record, vital signs, diagnoses, prescriptions, charge items and fees in sections that
 * the clinic's module bits and the visit mode switch on or off. A tap on a section opens that
 * part's editor. onCreate needs its order: views, intent extras, view setup, listeners, then the
 * view model before openAppointment sends the first request. The visit is parsed into
 * MedicalApplication's shared lists, and each resume after the first load reads it again.
 * mAfterSave decides what follows a save.
 */
package com.torvodex.yizhida.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.template.PatientTemplateListActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientCommonActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.prescription.PrescriptionListActivity;
import com.torvodex.yizhida.adapter.ItemSignsAdapter;
import com.torvodex.yizhida.adapter.WesternDrugUseAdapter;
import com.torvodex.yizhida.adapter.bean.ItemSignsBean;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.UpdateAppointment;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.ChiefComplaint;
import com.torvodex.yizhida.bean.Diagnosis;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.OfficeVisit;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.OfficeVisitFollowup;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.VitalSigns;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;
import com.torvodex.yizhida.eventbus.CopyAppointmentSuccessEvent;
import com.torvodex.yizhida.eventbus.VisitModeEvent;
import com.torvodex.yizhida.util.DrugCalcUtil;
import com.torvodex.yizhida.util.FeeUtil;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.Tools;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 就诊: the doctor's screen for one visit. It shows the visit's record, prescriptions, charge items
 * and fees from GetOfficeVisitInfo, opens the editor of each part (the editors save on their own,
 * and the visit is read again on return), and saves or finishes the visit. The left and right
 * arrows page through the appointment list the caller handed over.
 * Results: RESULT_OK with "appointment" after finishing; 36 with "appointment" and
 * "appointment_call_next" when the waiting room is to open and call the next patient.
 */
public class PatientAppointmentActivity extends PatientCommonActivity implements View.OnClickListener {

    /** OPStatus values sent through UpdateAppointment. */
    private static final int STATUS_DIAGNOSING = 8;
    private static final int STATUS_FINISHED = 16;
    /** Result that asks the waiting room to open the next patient. */
    private static final int RESULT_NEXT_PATIENT = 36;

    /**
     * opterator is the emergency button (its text is scrb_emergency). tvOpNo shows the appointment
     * number, and tvAmount the visit's total.
     */
    private TextView title, opterator, tvOpNo, tvAmount;
    /**
     * btnOne saves, btnTwo saves and finishes, and btnThree saves, finishes and calls the next
     * patient. btnThree only shows when the screen is opened from the waiting room.
     */
    private Button btnOne, btnTwo, btnThree;
    /**
     * The arrows show only when the caller passed more than one appointment.
     */
    private View btnLeftArrow, btnRightArrow;

    /**
     * Each llt view is a tappable section holding the matching tv text or list. The show methods
     * set each section's visibility.
     */
    private LinearLayout lltSigns, lltChiefComplaint, lltPresentHistory, lltPastHistory, lltPersonalHistory;
    private LinearLayout lltMenstrualHistory, lltMenstrualHistory1, lltFamilyHistory, lltAllergyHistory;
    private LinearLayout lltExamination, lltAssistCheck, lltWanwenqiezhen, lltBianzheng, lltDiagnosis;
    private LinearLayout lltTreatmentPlan, lltDoctorAdvice, lltEMRRemark, lltFollowUp;
    private LinearLayout lltPrescription, lltChineseDrug, lltChineseDrugItem, lltConsumableItem;
    private LinearLayout lltInspection, lltInspectionItem, lltFee, lltFeeItem;
    private TextView tvChiefComplaint, tvPresentHistory, tvPastHistory, tvPersonalHistory, tvMenstrualHistory;
    private TextView tvMenstrualHistory1, tvFamilyHistory, tvAllergyHistory, tvExamination, tvAssistCheck;
    private TextView tvWanwenqiezhen, tvBianzheng, tvDiagnosis, tvTreatmentPlan, tvDoctorAdvice, tvEMRRemark;
    private TextView tvFollowUp, tvWesternDrugAmount, tvChineseDrugAmount, tvConsumableItemAmount;
    private TextView tvInspectionItemAmount, tvFeeAmount;
    /**
     * These ListViews sit inside a scrolling page, so each one's height is set to fit its rows
     * after its adapter changes.
     */
    private ListView lvDrugUse, lvConsumableItem;
    private RecyclerView rvSigns;

    /**
     * Rows of the vital-signs grid. showVitalSigns refills this same list, so the adapter made in
     * initView stays bound to it.
     */
    private final List<ItemSignsBean> mSignsList = new ArrayList<>();
    private ItemSignsAdapter mSignsAdapter;

    /**
     * The list the arrows page through. It is never null after initMemberData but may be empty.
     */
    private ArrayList<AppointmentInfo> mAppointmentList;
    /**
     * -1 when the caller gave no position. Example: from -1 the right arrow moves to item 0 if the
     * list has one, and the left arrow does nothing.
     */
    private int mAppointmentIndex;
    /**
     * The appointment on screen. An appointment passed directly wins over the list entry, and
     * paging replaces it.
     */
    private AppointmentInfo mAppointment;
    /**
     * Only a doctor moves a waiting appointment of today to diagnosing when it opens.
     */
    private boolean mIsDoctor;
    private boolean mIsToday;

    /**
     * Null until a visit has been read, and set back to null by paging. While it is null, onClick
     * ignores everything except back and the arrows.
     */
    private OfficeVisit mOfficeVisit;
    private Patient mPatient;
    private OfficeVisitEMR mOfficeVisitEMR;
    private ChiefComplaint mChiefComplaint;
    private OfficeVisitFollowup mFollowup;
    /**
     * The visit mode; 1 shows the inspection and syndrome sections. showOfficeVisit sets it from
     * the visit's VisitMode, and onVisitModeEvent changes it.
     */
    private int mVisitMode;
    /** True once the first load has run, so onResume reads the visit again after an editor. */
    private boolean mLoaded;

    /**
     * Got from ViewModelProvider with this activity as owner. initViewModel observes its LiveData
     * results.
     */
    private PatientAppointmentViewModel viewModel;
    /** What runs once the save chain has finished: nothing, finishing, or finishing and calling next. */
    private int mAfterSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_appointment);
        EventBus.getDefault().register(this);
        findView();
        // Runs before initView, because initView decides from mAppointmentList whether the arrows
        // show.
        initMemberData();
        initView();
        setListener();
        initViewModel();
        // Comes last, because loading the visit goes through the view model made by initViewModel.
        openAppointment();
    }

    @Override
    public void findView() {
        // The parent's views are found first. tvAddTag, which initView hides, belongs to
        // PatientCommonActivity.
        super.findView();
        title = findViewById(R.id.title);
        opterator = findViewById(R.id.opterator);
        tvOpNo = findViewById(R.id.tvOpNo);
        tvAmount = findViewById(R.id.tv_amount);
        btnOne = findViewById(R.id.btn_one);
        btnTwo = findViewById(R.id.btn_two);
        btnThree = findViewById(R.id.btn_three);
        btnLeftArrow = findViewById(R.id.btn_left_arrow);
        btnRightArrow = findViewById(R.id.btn_right_arrow);

        lltSigns = findViewById(R.id.llt_signs);
        rvSigns = findViewById(R.id.rv_signs);
        lltChiefComplaint = findViewById(R.id.llt_chief_complaint);
        tvChiefComplaint = findViewById(R.id.tv_chief_complaint);
        lltPresentHistory = findViewById(R.id.llt_present_history);
        tvPresentHistory = findViewById(R.id.tv_present_history);
        lltPastHistory = findViewById(R.id.lltPastHistory);
        tvPastHistory = findViewById(R.id.tvPastHistory);
        lltPersonalHistory = findViewById(R.id.lltPersonalHistory);
        tvPersonalHistory = findViewById(R.id.tvPersonalHistory);
        lltMenstrualHistory = findViewById(R.id.lltMenstrualHistory);
        tvMenstrualHistory = findViewById(R.id.tvMenstrualHistory);
        lltMenstrualHistory1 = findViewById(R.id.lltMenstrualHistory1);
        tvMenstrualHistory1 = findViewById(R.id.tvMenstrualHistory1);
        lltFamilyHistory = findViewById(R.id.lltFamilyHistory);
        tvFamilyHistory = findViewById(R.id.tvFamilyHistory);
        lltAllergyHistory = findViewById(R.id.lltAllergyHistory);
        tvAllergyHistory = findViewById(R.id.tvAllergyHistory);
        lltExamination = findViewById(R.id.lltExamination);
        tvExamination = findViewById(R.id.tvExamination);
        lltAssistCheck = findViewById(R.id.lltAssistCheck);
        tvAssistCheck = findViewById(R.id.tvAssistCheck);
        lltWanwenqiezhen = findViewById(R.id.llt_wanwenqiezhen);
        tvWanwenqiezhen = findViewById(R.id.tv_wanwenqiezhen);
        lltBianzheng = findViewById(R.id.llt_bianzheng);
        tvBianzheng = findViewById(R.id.tv_bianzheng);
        lltDiagnosis = findViewById(R.id.llt_diagnosis);
        tvDiagnosis = findViewById(R.id.tv_diagnosis);
        lltTreatmentPlan = findViewById(R.id.lltTreatmentPlan);
        tvTreatmentPlan = findViewById(R.id.tvTreatmentPlan);
        lltDoctorAdvice = findViewById(R.id.llt_doctor_advice);
        tvDoctorAdvice = findViewById(R.id.tv_doctor_advice);
        lltEMRRemark = findViewById(R.id.lltEMRRemark);
        tvEMRRemark = findViewById(R.id.tvEMRRemark);
        lltFollowUp = findViewById(R.id.llt_follow_up);
        tvFollowUp = findViewById(R.id.tv_follow_up);
        lltPrescription = findViewById(R.id.llt_prescription);
        lvDrugUse = findViewById(R.id.lv_drug_use);
        tvWesternDrugAmount = findViewById(R.id.tv_western_drug_amount);
        lltChineseDrug = findViewById(R.id.llt_chinese_drug);
        lltChineseDrugItem = findViewById(R.id.llt_chinese_drug_item);
        tvChineseDrugAmount = findViewById(R.id.tv_chinese_drug_amount);
        lltConsumableItem = findViewById(R.id.lltConsumableItem);
        lvConsumableItem = findViewById(R.id.lvConsumableItem);
        tvConsumableItemAmount = findViewById(R.id.tvConsumableItemAmount);
        lltInspection = findViewById(R.id.llt_inspection);
        lltInspectionItem = findViewById(R.id.llt_inspection_item);
        tvInspectionItemAmount = findViewById(R.id.tv_inspection_item_amount);
        lltFee = findViewById(R.id.llt_fee);
        lltFeeItem = findViewById(R.id.llt_fee_item);
        tvFeeAmount = findViewById(R.id.tv_fee_amount);
    }

    @Override
    public void initMemberData() {
        super.initMemberData();
        Intent intent = getIntent();
        mIsDoctor = intent.getBooleanExtra("is_doctor", false);
        // A caller that leaves out the flag is treated as opening today's appointment.
        mIsToday = intent.getBooleanExtra("appointment_is_today", true);
        mAppointmentList = intent.getParcelableArrayListExtra("appointment_list");
        if (mAppointmentList == null) {
            mAppointmentList = new ArrayList<>();
        }
        // -1 means the caller gave no position in the list.
        mAppointmentIndex = intent.getIntExtra("appointment_list_index", -1);
        mAppointment = intent.getParcelableExtra("appointment");
        // The list entry is used only when no appointment was passed and the index lies inside the
        // list. Otherwise mAppointment can stay null, and openAppointment then closes the screen.
        if (mAppointment == null && mAppointmentIndex >= 0 && mAppointmentIndex < mAppointmentList.size()) {
            mAppointment = mAppointmentList.get(mAppointmentIndex);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // IS_MODIFY_TITLE chooses between the modify-record title and the visit title.
        String titleText = getString(getIntent().getBooleanExtra("IS_MODIFY_TITLE", false)
                ? R.string.scrb_modify_record : R.string.scrb_visit);
        // WAITING_COUNT arrives as a string. When it is present, it is added to the title through
        // the scrb_waiting_count format.
        String waitingCount = getIntent().getStringExtra("WAITING_COUNT");
        if (!TextUtils.isEmpty(waitingCount)) {
            titleText = titleText + getString(R.string.scrb_waiting_count, waitingCount);
        }
        title.setText(titleText);
        opterator.setText(R.string.scrb_emergency);
        // The patient's own record pages belong to the patient screen; here the visit is shown.
        findViewById(R.id.rlt_common_patient_layout).setVisibility(View.GONE);
        findViewById(R.id.iv_open).setVisibility(View.GONE);
        findViewById(R.id.iv_collapse).setVisibility(View.GONE);
        tvAddTag.setVisibility(View.GONE);
        btnOne.setText(R.string.save);
        btnTwo.setText(R.string.scrb_finish_visit);
        btnThree.setText(R.string.scrb_next_patient);
        btnThree.setVisibility(getIntent().getBooleanExtra("is_from_waiting_room", false) ? View.VISIBLE : View.GONE);
        // Paging needs at least two appointments. With one or none, both arrows are hidden.
        boolean canPage = mAppointmentList.size() > 1;
        btnLeftArrow.setVisibility(canPage ? View.VISIBLE : View.GONE);
        btnRightArrow.setVisibility(canPage ? View.VISIBLE : View.GONE);
        mSignsAdapter = new ItemSignsAdapter(this, mSignsList);
        // Vital signs are laid out two to a row.
        rvSigns.setLayoutManager(new GridLayoutManager(this, 2));
        rvSigns.setAdapter(mSignsAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.back).setOnClickListener(this);
        // All these views share onClick, which tells them apart by id. A new section therefore
        // needs an entry here and a branch in onClick or openEditor.
        for (View view : new View[]{opterator, btnOne, btnTwo, btnThree, btnLeftArrow, btnRightArrow,
                findViewById(R.id.btn_patient_detail), lltChiefComplaint, lltPresentHistory, lltPastHistory,
                lltPersonalHistory, lltMenstrualHistory, lltMenstrualHistory1, lltFamilyHistory, lltAllergyHistory,
                lltExamination, lltAssistCheck, lltWanwenqiezhen, lltBianzheng, lltDiagnosis, lltTreatmentPlan,
                lltDoctorAdvice, lltEMRRemark, lltFollowUp, lltPrescription, lltChineseDrug, lltConsumableItem,
                lltInspection, lltFee}) {
            view.setOnClickListener(this);
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(PatientAppointmentViewModel.class);
        // An error from a view model request ends the spinner. An empty message shows no toast.
        viewModel.errorLiveData.observe(this, msg -> {
            hideProgress();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showCenter(this, msg);
            }
        });
        // showOfficeVisit is called only from here, so the visit content that the view model posts
        // on this LiveData is what the screen shows.
        viewModel.saveVisitModeLiveData.observe(this, content -> {
            hideProgress();
            showOfficeVisit(content);
        });
        // With mAfterSave 0 the screen shows the saved toast and stays open. RESULT_OK (-1) or 36
        // goes on to finishVisit, and callNext is true only for 36.
        viewModel.saveResult.observe(this, s -> {
            hideProgress();
            if (mAfterSave == 0) {
                ToastUtil.show(getApplicationContext(), R.string.scrb_saved);
            } else {
                finishVisit(mAfterSave == RESULT_NEXT_PATIENT);
            }
        });
        viewModel.toEmergencyLiveData.observe(this, s -> {
            hideProgress();
            // Only the local appointment is marked. It goes back to the caller with the result
            // when the visit finishes.
            mAppointment.setEmergency(true);
            ToastUtil.show(getApplicationContext(), R.string.scrb_set_emergency);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a load has started, each resume reads the visit again, so changes saved in an
        // editor show on return.
        if (mLoaded) {
            loadOfficeVisit();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the EventBus registration made in onCreate, so no events reach the screen after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A doctor who opens one of today's waiting patients starts the visit first; then the visit
     * is read.
     */
    private void openAppointment() {
        // With no appointment from the intent there is nothing to show, so the screen closes.
        if (mAppointment == null) {
            finish();
            return;
        }
        // An appointment given no number yet shows none.
        tvOpNo.setText(mAppointment.getOPNo() == null ? "" : String.valueOf(mAppointment.getOPNo()));
        // Example: a doctor opening today's waiting appointment first sends STATUS_DIAGNOSING (8),
        // and the visit is read only after the server accepts it. If that update fails, a toast
        // shows and the visit is not read. Anyone else, another day, or an appointment that is not
        // waiting reads the visit at once.
        if (mIsDoctor && mIsToday && mAppointment.isWaitingStatus()) {
            updateAppointment(STATUS_DIAGNOSING, this::loadOfficeVisit);
        } else {
            loadOfficeVisit();
        }
    }

    private void loadOfficeVisit() {
        // Set before the request, so onResume reloads from now on even if this load fails.
        mLoaded = true;
        showProgress();
        viewModel.getOfficeVisitInfo(mAppointment.getOPID());
    }

    /**
     * On a normal reply the new status is stored on mAppointment and next runs. A failed request
     * or any other code only reports the error, and next never runs.
     */
    private void updateAppointment(int status, Runnable next) {
        new UpdateAppointment(getApplicationContext()).updateAppointment(mAppointment.getOPID(), status, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(R.string.request_error);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    mAppointment.setOPStatus(status);
                    next.run();
                } else {
                    requestError(response.getCode(), response.getMessage());
                }
            }
        });
    }

    /**
     * Fills the shared prescription state (DrugCalcUtil.setVisitInfo and the Chinese groups and
     * charge items) that the prescription and charge screens edit, then every section.
     */
    private void showOfficeVisit(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Has to come first: it fills the shared prescription state that showDrugs and the amount
        // sums read below.
        DrugCalcUtil.setVisitInfo(content);
        // showAmount loops over this list without a null check, so an empty list stands in when it
        // is null.
        if (MedicalApplication.sOfficeVisitFeeList == null) {
            MedicalApplication.sOfficeVisitFeeList = new ArrayList<>();
        }
        mOfficeVisit = GsonUtils.getGson().fromJson(content, OfficeVisit.class);
        // The visit's own charge list object becomes the shared list, or a new empty list when the
        // visit has none. Changes to the shared list are therefore changes to
        // mOfficeVisit.ChargeItemList.
        MedicalApplication.sInspectionItemList = mOfficeVisit.ChargeItemList == null ? new ArrayList<>() : mOfficeVisit.ChargeItemList;
        try {
            JSONObject json = new JSONObject(content);
            // optString gives an empty string for a missing key, and Gson returns null for empty
            // input. A missing part therefore becomes null, and the defaults below handle it.
            mPatient = GsonUtils.getGson().fromJson(json.optString("Patient"), Patient.class);
            mOfficeVisitEMR = GsonUtils.getGson().fromJson(json.optString("EMR"), OfficeVisitEMR.class);
            mChiefComplaint = GsonUtils.getGson().fromJson(json.optString("ChiefComplaint"), ChiefComplaint.class);
            mFollowup = GsonUtils.getGson().fromJson(json.optString("Followup"), OfficeVisitFollowup.class);
            // A missing VisitMode reads as 0.
            mVisitMode = json.optInt("VisitMode");
            showVitalSigns(GsonUtils.getGson().fromJson(json.optString("VitalSign"), VitalSigns.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A visit with no record yet gets empty parts of its own, so each editor saves under this visit.
        if (mOfficeVisitEMR == null) {
            mOfficeVisitEMR = new OfficeVisitEMR();
            mOfficeVisitEMR.setVisitID(mOfficeVisit.VisitID);
            mOfficeVisitEMR.setPatientID(mOfficeVisit.PatientID);
            mOfficeVisitEMR.setClinicID(mOfficeVisit.ClinicID);
            mOfficeVisitEMR.setDoctorID(mOfficeVisit.DoctorID);
        }
        if (mChiefComplaint == null) {
            mChiefComplaint = new ChiefComplaint();
            mChiefComplaint.setVisitID(mOfficeVisit.VisitID);
            mChiefComplaint.setPatientID(mOfficeVisit.PatientID);
            mChiefComplaint.setClinicID(mOfficeVisit.ClinicID);
            mChiefComplaint.setDoctorID(mOfficeVisit.DoctorID);
        }
        if (mPatient != null) {
            // An appointment without a number passes 0.
            updateView(mPatient, mAppointment.getOPNo() == null ? 0 : mAppointment.getOPNo());
            headImage(mPatient);
        }
        showRecord();
        showDiagnosis(mOfficeVisit.DiagnosisList);
        showDrugs();
        showChargeItems();
        showFees();
        // The fees hold each charge item's fees (its editor adds them), so they are the visit's whole amount.
        float amount = FeeUtil.calculateFeeListAmount();
        // Formatted to two decimals: 12.5 becomes 12.50 before the yuan unit is added.
        tvAmount.setText(StringUtils.addYuanUnit(String.format("%.2f", amount)));
    }

    private void headImage(Patient patient) {
        CircleImageView head = findViewById(R.id.headimg);
        head.loadImage(patient.getJointPhotoUrl());
    }

    private void showVitalSigns(VitalSigns signs) {
        // The list is cleared before it is refilled, so reading the visit again does not repeat
        // rows. With no vital signs the list stays empty and the section hides.
        mSignsList.clear();
        if (signs != null) {
            addSign(R.string.temperature_colon, R.string.temperature_unit, signs.getBodyTemperature());
            addSign(R.string.height_colon, R.string.height_unit, signs.getHeight());
            addSign(R.string.weight_colon, R.string.weight_unit, signs.getWeight());
            // BMI is shown bare, without a unit string.
            if (signs.getBMI() != 0) {
                mSignsList.add(new ItemSignsBean(R.string.bmi_colon, String.valueOf(signs.getBMI())));
            }
            addSign(R.string.heartbeat_colon, R.string.heartbeat_unit, signs.getHeartbeat());
            addSign(R.string.breath_colon, R.string.breath_unit, signs.getBreathing());
            // Blood pressure needs both readings; a single reading is dropped.
            if (signs.getSystolicPressure() != 0 && signs.getDiastolicPressure() != 0) {
                mSignsList.add(new ItemSignsBean(R.string.blood_pressure_colon, Tools.getFormat(getApplicationContext(),
                        R.string.blood_pressure_unit, signs.getSystolicPressure(), signs.getDiastolicPressure())));
            }
            addSign(R.string.scrb_blood_glucose_colon, R.string.blood_glucose_unit, signs.getBloodGlucose());
            addSign(R.string.purine_trione_colon, R.string.purine_trione_unit, signs.getPurineTrione());
        }
        // Hidden when no reading was taken or when module bit 0x1 is off. Example: a module
        // display of 0x6 hides the signs (0x6 & 0x1 is 0) but shows the chief complaint and the
        // present history.
        lltSigns.setVisibility(mSignsList.isEmpty() || !isModuleShown(0x1) ? View.GONE : View.VISIBLE);
        mSignsAdapter.notifyDataSetChanged();
    }

    /** A reading of zero was not taken and is left out. */
    private void addSign(int name, int unit, Number value) {
        // Compared as a double, so integer and decimal readings share one check. Both 0 and 0.0
        // leave the row out.
        if (value.doubleValue() != 0) {
            mSignsList.add(new ItemSignsBean(name, Tools.getFormat(getApplicationContext(), unit, value)));
        }
    }

    /** The clinic's module bits switch whole sections off. */
    private boolean isModuleShown(long bit) {
        // Each section tests its own bit: 0x1 signs, 0x2 chief complaint, 0x4 present history, 0x8
        // diagnosis, 0x10 western prescription, 0x20 Chinese prescription. A clinic has to be set
        // in the application.
        return (MedicalApplication.sInstance.getClinic().getModuleDisplay() & bit) != 0;
    }

    private void showRecord() {
        showText(lltChiefComplaint, tvChiefComplaint, mChiefComplaint.getDescription(), isModuleShown(0x2));
        showText(lltPresentHistory, tvPresentHistory, mOfficeVisitEMR.getPresentIllness(), isModuleShown(0x4));
        // The other history parts have no module bit and always show.
        showText(lltPastHistory, tvPastHistory, mOfficeVisitEMR.getPastHistory(), true);
        showText(lltPersonalHistory, tvPersonalHistory, mOfficeVisitEMR.getPersonalHistory(), true);
        // Menstrual history is never shown for a male patient.
        showText(lltMenstrualHistory, tvMenstrualHistory, mOfficeVisitEMR.getMenstrualHistory(),
                (mPatient != null ? mPatient.getGender() : mAppointment.getPatientGender()) != 1);
        showText(lltMenstrualHistory1, tvMenstrualHistory1, mOfficeVisitEMR.getMaritalReproductiveHistory(), true);
        showText(lltFamilyHistory, tvFamilyHistory, mOfficeVisitEMR.getFamilyHistory(), true);
        showText(lltAllergyHistory, tvAllergyHistory, mOfficeVisitEMR.getAllergyHistory(), true);
        showText(lltExamination, tvExamination, mOfficeVisitEMR.getVitalSign(), true);
        showText(lltAssistCheck, tvAssistCheck, mOfficeVisitEMR.getAssistantExamination(), true);
        // Inspection and syndrome differentiation belong to the Chinese-medicine visit mode (1).
        showText(lltWanwenqiezhen, tvWanwenqiezhen, mOfficeVisitEMR.Palpation, mVisitMode == 1);
        showText(lltBianzheng, tvBianzheng, mOfficeVisitEMR.Dialectical, mVisitMode == 1);
        showText(lltTreatmentPlan, tvTreatmentPlan, mOfficeVisitEMR.getTreatmentPlan(), true);
        showText(lltDoctorAdvice, tvDoctorAdvice, mOfficeVisitEMR.getDoctorAdvice(), true);
        showText(lltEMRRemark, tvEMRRemark, mOfficeVisitEMR.getEMRRemark(), true);
        showText(lltFollowUp, tvFollowUp, mOfficeVisitEMR.getFollowup(), true);
    }

    /**
     * Sections stay visible when empty, so that they can be tapped to fill them in.
     */
    private void showText(View section, TextView textView, String text, boolean shown) {
        section.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Text that StringUtils counts as empty shows as an empty string. Other text is trimmed
        // first.
        textView.setText(StringUtils.isEmpty(text) ? "" : StringUtils.trimString(text));
    }

    private void showDiagnosis(List<Diagnosis> diagnosisList) {
        StringBuilder builder = new StringBuilder();
        if (diagnosisList != null) {
            for (Diagnosis diagnosis : diagnosisList) {
                // A newline goes between diagnoses, not before the first one.
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append(StringUtils.trimString(diagnosis.getDiagnosisName()));
                // Example: a diagnosis named N with ICD code C shows as N(C). Without a code there
                // are no brackets.
                if (!TextUtils.isEmpty(diagnosis.getICDCode())) {
                    builder.append("(").append(diagnosis.getICDCode()).append(")");
                }
            }
        }
        lltDiagnosis.setVisibility(isModuleShown(0x8) ? View.VISIBLE : View.GONE);
        // The text is set even while the section is hidden.
        tvDiagnosis.setText(builder);
    }

    private void showDrugs() {
        // The values come in insertion order, which the LinkedHashMap keeps.
        ArrayList<DrugUse> western = new ArrayList<>(MedicalApplication.sWesternDrugUseMap.values());
        lvDrugUse.setAdapter(new WesternDrugUseAdapter(this, false, western));
        // The list sits inside a scrolling page, so its height is set to fit all rows and none is
        // cut off.
        ViewUtil.setListViewHeightBasedOnChildren(lvDrugUse);
        lltPrescription.setVisibility(isModuleShown(0x10) ? View.VISIBLE : View.GONE);
        // The western section counts XY and ZCY fees as its own.
        showAmount(tvWesternDrugAmount, DrugTypeEnum.WesternDrug, "XY", "ZCY");

        ArrayList<DrugUse> consumables = new ArrayList<>(MedicalApplication.sConsumableItemDrugUseMap.values());
        lvConsumableItem.setAdapter(new WesternDrugUseAdapter(this, false, consumables));
        ViewUtil.setListViewHeightBasedOnChildren(lvConsumableItem);
        showAmount(tvConsumableItemAmount, DrugTypeEnum.ConsumableItem, "CLF");

        // One line per Chinese prescription group: its herbs with their doses, then the group's use.
        lltChineseDrug.setVisibility(isModuleShown(0x20) ? View.VISIBLE : View.GONE);
        lltChineseDrugItem.removeAllViews();
        // A LinkedHashMap keeps the groups in the order of their first herb. Example: A 10g and B
        // 5g in group 1 and C 3g in group 2 give two lines. The first is group 1's label followed
        // by A10g，B5g, and the second is group 2's label followed by C3g.
        Map<Integer, StringBuilder> groups = new LinkedHashMap<>();
        for (DrugUse use : MedicalApplication.sChineseDrugUseMap.values()) {
            StringBuilder line = groups.get(use.getGroupNo());
            if (line == null) {
                line = new StringBuilder(getString(R.string.scrb_group, use.getGroupNo()));
                groups.put(use.getGroupNo(), line);
            } else {
                line.append("，");
            }
            line.append(use.getDrugName()).append(use.getTake()).append(use.getTakeUnit());
        }
        // Western and Chinese directions are searched as one list of "code|name" entries.
        List<String> directions = new ArrayList<>(MedicalApplication.sWesternDrugDirectionMap);
        directions.addAll(MedicalApplication.sChineseDrugDirectionMap);
        for (DrugUse group : MedicalApplication.sChineseGroupDrugUseList) {
            StringBuilder line = groups.get(group.getGroupNo());
            String direction = ResourceUtils.getValueByKey(directions, group.getTakeType());
            // A group that has no herbs, or whose take type has no direction, gets no direction
            // line.
            if (line != null && !TextUtils.isEmpty(direction)) {
                line.append("\n").append(direction);
            }
        }
        for (StringBuilder line : groups.values()) {
            // Each group is added as a plain TextView with default styling.
            TextView textView = new TextView(this);
            textView.setText(line);
            lltChineseDrugItem.addView(textView);
        }
        showAmount(tvChineseDrugAmount, DrugTypeEnum.ChineseDrug, "ZY");
    }

    /**
     * A prescription section's own total: FeeUtil counts its drugs on top of the visit's fees other
     * than the section's own fee codes, and those fees are taken off again.
     */
    private void showAmount(TextView textView, DrugTypeEnum type, String... ownFeeCodes) {
        // Example: with fees of 500 under XY and 1000 under another code, the western section
        // takes 10.00 off FeeUtil's sum and keeps the XY fee in it. Stored fees are divided by 100
        // to give yuan.
        float otherFees = 0;
        for (OfficeVisitFee fee : MedicalApplication.sOfficeVisitFeeList) {
            if (!Arrays.asList(ownFeeCodes).contains(fee.getFeeCode())) {
                otherFees += fee.getTotalFee() / 100f;
            }
        }
        textView.setText(StringUtils.addYuanUnit(String.format("%.2f", FeeUtil.calculateAmountByDrugType(type) - otherFees)));
    }

    private void showChargeItems() {
        // The rows are built again from scratch each time the visit is shown.
        lltInspectionItem.removeAllViews();
        for (ChargeItem chargeItem : MedicalApplication.sInspectionItemList) {
            View view = getLayoutInflater().inflate(R.layout.item_patient_appointment_inspection_item, lltInspectionItem, false);
            ((TextView) view.findViewById(R.id.tv_name)).setText(chargeItem.getChargeName() + "x" + chargeItem.getTimes() + "次");
            ((TextView) view.findViewById(R.id.tv_price)).setText(StringUtils.addYuanUnit(String.valueOf(chargeItem.getTotalFee() / 100.0f)));
            TextView tvRemark = view.findViewById(R.id.tv_remark);
            tvRemark.setText(chargeItem.getRemark());
            // The remark line shows only when the item has a remark.
            tvRemark.setVisibility(TextUtils.isEmpty(chargeItem.getRemark()) ? View.GONE : View.VISIBLE);
            // The specimen, report and times views of the row layout are not used on this screen.
            view.findViewById(R.id.tvSpecimen).setVisibility(View.GONE);
            view.findViewById(R.id.llSpecimen).setVisibility(View.GONE);
            view.findViewById(R.id.tv_check_report).setVisibility(View.GONE);
            view.findViewById(R.id.tvTimes).setVisibility(View.GONE);
            // The category text comes from the item's charge type. An empty category hides its
            // label.
            String category = chargeItem.getChargeTypeString(this);
            TextView tvCategory = view.findViewById(R.id.tvCategory);
            tvCategory.setText(category);
            tvCategory.setVisibility(TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE);
            lltInspectionItem.addView(view);
        }
        // FeeUtil sums the shared charge list and writes the total into the section's amount text.
        FeeUtil.calculateChargeItemListAmountAndShowInTextView(tvInspectionItemAmount, MedicalApplication.sInspectionItemList);
    }

    /** Two fees to a row, as the visit record shows them. */
    private void showFees() {
        lltFeeItem.removeAllViews();
        List<OfficeVisitFee> fees = MedicalApplication.sOfficeVisitFeeList;
        // Steps by two. Example: three fees give two rows, and the second row has only its left
        // cell.
        for (int i = 0; fees != null && i < fees.size(); i += 2) {
            View row = getLayoutInflater().inflate(R.layout.item_patient_fee, lltFeeItem, false);
            ((TextView) row.findViewById(R.id.tv_left_1)).setText(feeText(fees.get(i)));
            // Guards the right cell when the count is odd.
            if (i + 1 < fees.size()) {
                ((TextView) row.findViewById(R.id.tv_right_1)).setText(feeText(fees.get(i + 1)));
            }
            lltFeeItem.addView(row);
        }
        FeeUtil.calculateFeeListAmountAndShowInTextView(tvFeeAmount);
    }

    private String feeText(OfficeVisitFee fee) {
        // Example: a TotalFee of 1250 shows as the name, a colon and 12.5 with the yuan unit.
        // String.valueOf does not pad to two decimals.
        return fee.getFeeName() + ":" + StringUtils.addYuanUnit(String.valueOf(fee.getTotalFee() / 100.0f));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.btn_left_arrow || id == R.id.btn_right_arrow) {
            // Left steps back one and right steps forward one. A move past either end is ignored.
            int index = mAppointmentIndex + (id == R.id.btn_left_arrow ? -1 : 1);
            if (index >= 0 && index < mAppointmentList.size()) {
                mAppointmentIndex = index;
                mAppointment = mAppointmentList.get(index);
                // Cleared so that actions wait for the new visit to load. The old sections stay on
                // screen until it arrives.
                mOfficeVisit = null;
                openAppointment();
            }
        } else if (mOfficeVisit == null) {
            // Nothing below can run before the visit has been read.
            return;
        } else if (id == R.id.opterator) {
            showProgress();
            // Marks the appointment as an emergency on the server. The toEmergencyLiveData
            // observer then marks the local copy.
            viewModel.toEmergency(mAppointment.getOPID());
        } else if (id == R.id.btn_one) {
            save(0);
        } else if (id == R.id.btn_two) {
            // RESULT_OK is -1, so it cannot be mistaken for 0 or 36 in mAfterSave.
            save(RESULT_OK);
        } else if (id == R.id.btn_three) {
            save(RESULT_NEXT_PATIENT);
        } else if (id == R.id.btn_patient_detail) {
            Intent intent = new Intent(this, PatientEditActivity.class);
            intent.putExtra("key_patient", mPatient);
            startActivity(intent);
        } else {
            // Any other tapped view is a section. openEditor ignores ids it does not know.
            openEditor(id);
        }
    }

    private void openEditor(int id) {
        Class<?> editor = null;
        TemplateTypeEnum template = null;
        DrugTypeEnum drugType = null;
        // The chief complaint and the diagnosis are picked from templates. The prescription
        // sections open the prescription list with a drug type, and the other sections open their
        // own editor class.
        if (id == R.id.llt_chief_complaint) {
            template = TemplateTypeEnum.ChiefComplaint;
        } else if (id == R.id.llt_diagnosis) {
            template = TemplateTypeEnum.Diagnosis;
        } else if (id == R.id.llt_present_history) {
            editor = PatientPresentHistoryEditActivity.class;
        } else if (id == R.id.lltPastHistory) {
            editor = PastHistoryActivity.class;
        } else if (id == R.id.lltPersonalHistory) {
            editor = PersonalHistoryActivity.class;
        } else if (id == R.id.lltMenstrualHistory) {
            editor = MenstrualHistoryActivity.class;
        } else if (id == R.id.lltMenstrualHistory1) {
            editor = MenstrualHistory1Activity.class;
        } else if (id == R.id.lltFamilyHistory) {
            editor = FamilyHistoryActivity.class;
        } else if (id == R.id.lltAllergyHistory) {
            editor = AllergyHistoryActivity.class;
        } else if (id == R.id.lltExamination) {
            editor = PatientExaminationActivity.class;
        } else if (id == R.id.lltAssistCheck) {
            editor = AssistCheckActivity.class;
        } else if (id == R.id.llt_wanwenqiezhen) {
            editor = WangWenQieZhenHistoryActivity.class;
        } else if (id == R.id.llt_bianzheng) {
            editor = EditDialecticalActivity.class;
        } else if (id == R.id.lltTreatmentPlan) {
            editor = TreatmentPlanActivity.class;
        } else if (id == R.id.llt_doctor_advice) {
            editor = PatientDoctorAdviceEditActivity.class;
        } else if (id == R.id.lltEMRRemark) {
            editor = EMRRemarkActivity.class;
        } else if (id == R.id.llt_follow_up) {
            editor = PatientFollowUpActivity.class;
        } else if (id == R.id.llt_prescription) {
            drugType = DrugTypeEnum.WesternDrug;
        } else if (id == R.id.llt_chinese_drug) {
            drugType = DrugTypeEnum.ChineseDrug;
        } else if (id == R.id.lltConsumableItem) {
            drugType = DrugTypeEnum.ConsumableItem;
        } else if (id == R.id.llt_inspection) {
            editor = AppointmentChargeItemListActivity.class;
        } else if (id == R.id.llt_fee) {
            editor = AppointmentFeeListActivity.class;
        }
        Intent intent;
        if (template != null) {
            intent = new Intent(this, PatientTemplateListActivity.class);
            intent.putExtra("patient_template_enum", template);
            intent.putExtra("patient_template_is_from_appointment_activity", true);
        } else if (drugType != null) {
            intent = new Intent(this, PrescriptionListActivity.class);
            intent.putExtra("key_drug_type", drugType);
            // The shared charge list is sent along, so the prescription screen sees the visit's
            // charge items.
            intent.putParcelableArrayListExtra("charge_item_list", MedicalApplication.sInspectionItemList);
        } else if (editor != null) {
            intent = new Intent(this, editor);
        } else {
            // An unknown id opens nothing.
            return;
        }
        // Every editor gets the same extras: the appointment, the visit's EMR, chief complaint and
        // follow-up, and the visit and patient IDs under several key names.
        intent.putExtra("appointment", mAppointment);
        intent.putExtra("appointment_office_visit_emr", mOfficeVisitEMR);
        intent.putExtra("appointment_chief_complaint", mChiefComplaint);
        intent.putExtra("appointment_office_follow_up", mFollowup);
        intent.putExtra("patient_template_visit_id", mOfficeVisit.VisitID);
        intent.putExtra("patient_template_patient_id", mOfficeVisit.PatientID);
        intent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", mOfficeVisit.VisitID);
        intent.putExtra("PATIENT_ID", mOfficeVisit.PatientID);
        intent.putExtra("opID", mAppointment.getOPID());
        intent.putExtra("key_patient", mPatient);
        // A plain startActivity: the editor's changes show through onResume reading the visit
        // again, not through onActivityResult.
        startActivity(intent);
    }

    /**
     * Saves the whole visit through the view model's chain (doctor and department, prescriptions
     * with their VIP fees, charge items). afterSave 0 only saves; RESULT_OK finishes the visit;
     * RESULT_NEXT_PATIENT finishes it and asks for the next patient.
     */
    private void save(int afterSave) {
        // Stored before the request, so the saveResult observer knows what to do when the save
        // chain ends.
        mAfterSave = afterSave;
        showProgress();
        // The appointment's OPEMR and the current visit mode are sent with the visit's patient,
        // doctor, visit and department IDs.
        viewModel.saveOfficeVisitDoctorEMRType(mOfficeVisit.PatientID, mOfficeVisit.DoctorID, mOfficeVisit.VisitID,
                mAppointment.getOPEMR(), mOfficeVisit.DepID, mVisitMode);
    }

    private void finishVisit(boolean callNext) {
        // The appointment is first marked finished (16). The result is set and the screen closes
        // only after the server accepts that.
        updateAppointment(STATUS_FINISHED, () -> {
            Intent data = new Intent();
            data.putExtra("appointment", mAppointment);
            data.putExtra("appointment_call_next", callNext);
            // The result is 36 for calling the next patient and RESULT_OK otherwise. The
            // appointment in the data carries the finished status that updateAppointment stored.
            setResult(callNext ? RESULT_NEXT_PATIENT : RESULT_OK, data);
            finish();
        });
    }

    /** A template with a visit mode was applied: the visit takes that mode and is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisitModeEvent(VisitModeEvent event) {
        // Ignored before a visit has been read, since there is no visit to save the mode on.
        if (mOfficeVisit == null) {
            return;
        }
        // Set here and sent with the save. When the visit content from the reply is shown, its
        // VisitMode sets this value again.
        mVisitMode = event.getVisitMode();
        viewModel.saveVisitMode(mOfficeVisit.PatientID, mOfficeVisit.DoctorID, mOfficeVisit.VisitID,
                mAppointment.getOPEMR(), mOfficeVisit.DepID, mVisitMode, mAppointment.getOPID());
    }

    /** Another visit's record or prescription was copied into this one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopyAppointmentSuccessEvent(CopyAppointmentSuccessEvent event) {
        // Reads the whole visit again, since the copy changed its record or prescription.
        loadOfficeVisit();
    }
}
