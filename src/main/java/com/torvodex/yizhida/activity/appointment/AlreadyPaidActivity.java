/*
 * Shows a read-only summary of one settled clinic visit: the patient header, diagnoses, drug
 * prescriptions, inspection charges, office fees and the payments that settled them. onCreate
 * reads a visit ID and a billing ID from the intent and asks PayViewModel for the visit's billing
 * history. The list observer then picks the OVInfo whose BillingID matches and keeps it in ovInfo,
 * which every render method reads. After a match, the patient is fetched again and re-rendered,
 * patient tags are requested over the network, and Chinese drug rows fill in their amounts as
 * per-drug responses arrive. Buttons open the patient editor, the tag picker and the fee list, or
 * send a call-number request, and an EventBus subscription keeps the tags current.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.VideoTutorialPlayActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientCommonActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientTagsListActivity;
import com.torvodex.yizhida.activity.settlement.model.PayViewModel;
import com.torvodex.yizhida.adapter.ItemSignsAdapter;
import com.torvodex.yizhida.adapter.WesternDrugUseAdapter;
import com.torvodex.yizhida.adapter.bean.ItemSignsBean;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CallAppointment;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.api.server.clinic.GetPatientLabelList;
import com.torvodex.yizhida.api.utils.PxUtil;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.DiagnosisTag;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OVInfo;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PatientLabel;
import com.torvodex.yizhida.bean.PaymentBase;
import com.torvodex.yizhida.bean.SampleDetail;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.eventbus.PatientTagsRefreshEvent;
import com.torvodex.yizhida.util.ColorUtils;
import com.torvodex.yizhida.util.DrugCalcUtil;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.ViewUtil;
import com.torvodex.yizhida.view.CircleImageView;
import com.torvodex.yizhida.view.PatientBasicLayout;
import com.torvodex.yizhida.view.TagTextView;
import com.torvodex.yizhida.view.YuanEditText;
import com.torvodex.yizhida.view.span.CustomVerticalCenterSpan;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds on PatientCommonActivity, whose findView, updateView and fields such as tvAddTag, tvVip,
 * ivVIPHome and clVIP are used here without being declared in this class.
 */
public class AlreadyPaidActivity extends PatientCommonActivity {

    private PopupWindow mPopupWindow;
    private View mPopupView;

    private TextView tv_time;
    private TextView tv_clinic;
    private TextView tv_doctor;
    private TextView tv_first_visit;

    private TextView tvPatientName;
    private TextView tvPatientGender;
    private TextView tvPatientAge;
    private TextView tvPatientPhone;
    private TextView tvAllergyHistory;

    private TextView tv_chief_complaint;
    private TextView tv_present_history;

    private TextView tvExamination;
    private TextView tvAssistCheck;
    private CircleImageView circleHeadImage;

    private TextView tvFamilyHistory;

    private LinearLayout llt_diagnosis;
    private TextView tv_diagnosis;

    private TabLayout tab_layout;
    private RecyclerView rv_chief_complaint_photo;
    private RecyclerView rv_present_illness_photo;
    private RecyclerView rvSigns;
    private RecyclerView rvExaminationPhoto;
    private RecyclerView rvAssistCheckPhoto;

    private LinearLayout llt_chinese_drug;
    private LinearLayout llt_chinese_drug_item;
    private TextView tv_chinese_direction;

    private Bundle mBundle;

    private ImageView btn_patient_detail;

    private Button btn_one;
    private Button btn_two;
    private ItemSignsAdapter itemSignsAdapter;
    private List<ItemSignsBean> itemSignsBeanList;
    private PatientBasicLayout patientBasicLayout;

    private TextView tvNotData;
    private TextView tvCopyData;
    private TextView tvCopyPrescription;

    private TextView tv_fee_amount;
    private TextView tv_western_drug_amount;
    private TextView tvConsumableItemAmount;
    private TextView tvPastHistory;
    private TextView tvPersonalHistory;
    private TextView tvMenstrualHistory;
    private TextView tvMenstrualHistory1;
    private TextView tvTreatmentPlan;
    private TextView tvEMRRemark;
    private TextView tv_chinese_drug_amount;
    private TextView tv_inspection_item_amount;
    private TextView tv_payment_amount;
    private RelativeLayout rltNone;
    TextView tvFeeCoupon;
    YuanEditText yetCoupon;

    ImageView ivHelp;
    private LinearLayout lltDetail;
    private LinearLayout lltPatientInfo;
    private LinearLayout llt_signs;
    private LinearLayout llt_chief_complaint;
    private LinearLayout llt_present_history;
    private LinearLayout llt_western_prescription;
    private LinearLayout lltPastHistory;
    private LinearLayout lltPersonalHistory;
    private LinearLayout lltMenstrualHistory;
    private LinearLayout lltMenstrualHistory1;
    private LinearLayout lltFamilyHistory;
    private LinearLayout lltAllergyHistory;
    private LinearLayout lltTreatmentPlan;
    private LinearLayout lltEMRRemark;
    private LinearLayout lltExamination;
    private LinearLayout lltAssistCheck;
    private LinearLayout lltConsumableItem;
    private LinearLayout llt_fee;
    private LinearLayout llt_fee_item;
    private LinearLayout llt_payment_item;
    private LinearLayout llt_payment_list;
    private LinearLayout llt_inspection;
    private LinearLayout llt_inspection_item;

    private ListView lv_drug_use;
    private ListView lvConsumableItem;
    /**
     * Holds Western and Chinese patent drugs from the visit, in the order left by sorting
     * ovInfo.DrugUseList.
     */
    private ArrayList<DrugUse> mWesternDrugUseList = new ArrayList<>();
    /**
     * Chinese herbal drug entries, one per herb. initChineseDrug lays them out two per row and
     * compares each entry's group number with its neighbours, so the entries of one group must sit
     * next to each other.
     */
    private ArrayList<DrugUse> mChineseDrugUseList = new ArrayList<>();
    /**
     * Consumable items from the visit's drug list, rendered with the same adapter as the Western
     * drugs.
     */
    private ArrayList<DrugUse> mConsumableItemList = new ArrayList<>();
    /**
     * Western direction entries followed by the Chinese ones. ResourceUtils.getValueByKey uses
     * this list to turn a stored take-type key into display text.
     */
    private List<String> mAllDirectionMap;

    private TagTextView tvPatientTags;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvtRealFee;
    /**
     * Visit ID from the intent, default 0. It is the query key for the billing history and is
     * forwarded to the fee list screen.
     */
    private int mVisitID;
    /**
     * Chooses which record of the billing history is shown. It is compared as a string against
     * OVInfo.BillingID, so the default 0 matches only a record whose BillingID is "0".
     */
    private int billingID;
    private Patient mPatient;
    private Employee mLoginEmployee;
    private ArrayList<PatientLabel> patientLabelArrayList;
    TextView tvRight;

    private PayViewModel payViewModel;
    /**
     * The billing record being shown. It stays null until the history list arrives and a record
     * matches billingID, and every init method that reads it has to run after that point.
     */
    OVInfo ovInfo;
    int mOPID = 0;

    /**
     * One entry per Chinese drug group, carrying the group's take amount, days, take type and
     * other directions. Herb rows are matched to these entries by group number.
     */
    private ArrayList<DrugUse> mChineseGroupDrugUseList;
    public static String sShowOfficeVisitInfo;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_alread);
        // Registered here and unregistered in onDestroy, so PatientTagsRefreshEvent reaches this
        // instance only while it is alive.
        EventBus.getDefault().register(this);
        mVisitID = getIntent().getIntExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", 0);
        billingID = getIntent().getIntExtra("key_billing_id", 0);
        // findView must run before initViewModel, because the observers registered there write
        // into the views it looks up. initMemberData still runs before any data arrives: LiveData
        // delivers to a lifecycle owner only once it is at least started, so the hidden sections
        // and the direction list are in place when the observers fire.
        findView();
        initViewModel();
        initMemberData();
        setListener();
        initTitle();
    }

    /**
     * Wires three observers and then starts the billing-history request. The progress indicator
     * shown just before the request is hidden by whichever of the list observer or the error
     * observer fires.
     */
    private void initViewModel() {
        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        payViewModel.getBillingListHistoryLiveData().observe(this, list -> {
            // Linear search for this billing's record. On the first match the chain below fills
            // every section and the loop stops. If nothing matches, ovInfo stays null and the only
            // effect is hiding the progress indicator.
            for (OVInfo info : list) {
                // Both sides are compared as strings; a billingID of 1024 matches only the
                // BillingID "1024".
                if (info.BillingID.equals("" + billingID)) {
                    ovInfo = info;
                    mPatient = info.Patient;
                    // initPatient runs before getPatient so the header shows the patient embedded
                    // in the billing record straight away. The fuller patient fetched next
                    // triggers the patient observer, which replaces mPatient and renders the
                    // header a second time.
                    initPatient();
                    initInfo();
                    initPaymentList();
                    getPatientTags();
                    payViewModel.getPatient(mPatient.getPatientID());
                    break;
                }
            }
            hideProgress();
        });
        // An empty or null error only hides the progress indicator; any other message is also
        // shown as a centered toast.
        payViewModel.errorLiveData.observe(this, error -> {
            hideProgress();
            if (!TextUtils.isEmpty(error)) {
                ToastUtil.showCenter(this, error);
            }
        });
        // Fires only after getPatient, which is called once ovInfo is set. initPatient needs
        // ovInfo for its diagnosis block and its OPNo.
        payViewModel.getPatientLiveData().observe(this, patient -> {
            mPatient = patient;
            initPatient();
        });
        showProgress();
        payViewModel.getBillingHistoryList(String.valueOf(mVisitID));
    }

    @Override
    public void findView() {
        super.findView();

        /** 初始化View **/
        ivHelp = findViewById(R.id.ivHelp);
        tvtRealFee = findViewById(R.id.tvtRealFee);
        tvFeeCoupon = findViewById(R.id.tvFeeCoupon);
        yetCoupon = findViewById(R.id.yetCoupon);
        tvPatientTags = findViewById(R.id.tvPatientTags);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        // Does nothing until a billing record is loaded. After that, a tap shows a toast that a
        // call is under way and sends a call request with this visit's OPID, the doctor's ID and
        // name, and the patient's name.
        tvRight.setOnClickListener((view) -> {
            if (ovInfo != null) {
                ToastUtil.showCenter(getContext(), "正在叫号");
                new CallAppointment(getContext()).callAppointmentAndCallType(ovInfo.OPID, ovInfo.DoctorID,
                        ovInfo.DoctorName, ovInfo.Patient.getPatientName(), null);
            }
        });
        // Opens a bubble popup anchored to the help icon that shows the settlement formula text.
        // Arrow sizes are given in dp and converted to pixels for the device. The popup is
        // destroyed on dismiss, so each tap builds a new one.
        ivHelp.setOnClickListener(view -> {
            Context context = getContext();
            String formula = getString(R.string.settlement_formula);
            new XPopup.Builder(getContext()).isDestroyOnDismiss(true).atView(ivHelp).hasShadowBg(false).asCustom(new CustomBubbleAttachPopup
                    (context, formula).setArrowWidth(XPopupUtils.dp2px(context, 5))
                    .setArrowHeight(XPopupUtils.dp2px(context, 6)).setArrowRadius(XPopupUtils.dp2px(context, 3)))
                    .show();
        });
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
        tv_western_drug_amount = findViewById(R.id.tv_western_drug_amount);
        tvConsumableItemAmount = findViewById(R.id.tvConsumableItemAmount);
        tv_chinese_drug_amount = findViewById(R.id.tv_chinese_drug_amount);
        tv_chinese_direction = findViewById(R.id.tv_chinese_direction);
        tv_inspection_item_amount = findViewById(R.id.tv_inspection_item_amount);
        tv_payment_amount = findViewById(R.id.tv_payment_amount);
        rltNone = findViewById(R.id.rltNone);

        lltDetail = findViewById(R.id.lltDetail);
        lltPatientInfo = findViewById(R.id.lltPatientInfo);
        llt_signs = findViewById(R.id.llt_signs);
        llt_chief_complaint = findViewById(R.id.llt_chief_complaint);
        llt_present_history = findViewById(R.id.llt_present_history);
        lltPastHistory = findViewById(R.id.lltPastHistory);
        // The history, treatment plan, remark, examination and assist-check sections start hidden
        // here.
        lltPastHistory.setVisibility(View.GONE);
        lltPersonalHistory = findViewById(R.id.lltPersonalHistory);
        lltPersonalHistory.setVisibility(View.GONE);
        lltMenstrualHistory = findViewById(R.id.lltMenstrualHistory);
        lltMenstrualHistory.setVisibility(View.GONE);
        lltMenstrualHistory1 = findViewById(R.id.lltMenstrualHistory1);
        lltMenstrualHistory1.setVisibility(View.GONE);
        lltFamilyHistory = findViewById(R.id.lltFamilyHistory);
        lltFamilyHistory.setVisibility(View.GONE);
        lltAllergyHistory = findViewById(R.id.lltAllergyHistory);
        lltAllergyHistory.setVisibility(View.GONE);

        lltTreatmentPlan = findViewById(R.id.lltTreatmentPlan);
        lltTreatmentPlan.setVisibility(View.GONE);
        lltEMRRemark = findViewById(R.id.lltEMRRemark);
        lltEMRRemark.setVisibility(View.GONE);
        lltExamination = findViewById(R.id.lltExamination);
        lltExamination.setVisibility(View.GONE);
        lltAssistCheck = findViewById(R.id.lltAssistCheck);
        lltAssistCheck.setVisibility(View.GONE);

        llt_diagnosis = findViewById(R.id.llt_diagnosis);
        llt_western_prescription = findViewById(R.id.llt_prescription);
        lltConsumableItem = findViewById(R.id.lltConsumableItem);
        // The consumable and fee sections start hidden. initWest and initFee show them only when
        // their lists have entries.
        lltConsumableItem.setVisibility(View.GONE);
        llt_fee = findViewById(R.id.llt_fee);
        llt_fee.setVisibility(View.GONE);
        llt_fee_item = findViewById(R.id.llt_fee_item);
        llt_payment_item = findViewById(R.id.llt_payment_item);
        llt_payment_list = findViewById(R.id.llt_payment_list);
        llt_chinese_drug = findViewById(R.id.llt_chinese_drug);
        llt_chinese_drug_item = findViewById(R.id.llt_chinese_drug_item);
        llt_inspection = findViewById(R.id.llt_inspection);
        llt_inspection_item = findViewById(R.id.llt_inspection_item);

        btn_one = findViewById(R.id.btn_one);
        btn_two = findViewById(R.id.btn_two);

        rv_chief_complaint_photo = findViewById(R.id.rv_chief_complaint_photo);
        rv_present_illness_photo = findViewById(R.id.rv_present_illness_photo);
        rvExaminationPhoto = findViewById(R.id.rvExaminationPhoto);
        rvAssistCheckPhoto = findViewById(R.id.rvAssistCheckPhoto);

        lv_drug_use = findViewById(R.id.lv_drug_use);
        lvConsumableItem = findViewById(R.id.lvConsumableItem);

        rvSigns = findViewById(R.id.rv_signs);
        itemSignsBeanList = new ArrayList<>();
        itemSignsAdapter = new ItemSignsAdapter(this, itemSignsBeanList);
        // The signs grid lays its items out in two columns.
        rvSigns.setLayoutManager(new GridLayoutManager(this, 2));
        rvSigns.setAdapter(itemSignsAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
        // Copies the Western direction list into a new ArrayList, so appending the Chinese entries
        // leaves the shared list in MedicalApplication unchanged.
        mAllDirectionMap = new ArrayList<>(MedicalApplication.sWesternDrugDirectionMap);
        mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();

        tab_layout.setVisibility(View.GONE);

        tvTitle.setText("已结算");
        tvRight.setText("叫号");
        tvRight.setVisibility(View.VISIBLE);

        // Signs, chief complaint and present history stay hidden on this screen. The prescription
        // and Chinese drug sections are reopened by initWest and initChineseDrug when the visit
        // has such drugs.
        llt_signs.setVisibility(View.GONE);
        llt_chief_complaint.setVisibility(View.GONE);
        llt_present_history.setVisibility(View.GONE);
        llt_western_prescription.setVisibility(View.GONE);
        llt_chinese_drug.setVisibility(View.GONE);
    }

    private void initTitle() {
        // The back icon simply finishes this activity, returning to whatever screen started it.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fills the patient header, diagnosis list, avatar, basic info and VIP badge. Both mPatient
     * and ovInfo must be set. It is called from the billing observer and again when the full
     * patient arrives.
     */
    public void initPatient() {
        tvPatientName.setText(getString(R.string.name) + ":  " + mPatient.getPatientName());
        tvPatientGender.setText(getString(R.string.gender) + ":  " + mPatient.getGenderStr());
        // Unlike the other header lines, the phone label is followed by spaces only, with no
        // colon.
        tvPatientPhone.setText(getString(R.string.patient_phone) + "  " + mPatient.getPhone());
        tvPatientAge.setText(getString(R.string.age) + ":  " + mPatient.getAge());

        if (ovInfo.DiagnosisList != null && !ovInfo.DiagnosisList.isEmpty()) {
            llt_diagnosis.setVisibility(View.VISIBLE);
            ArrayList<DiagnosisTag> diagnosisTagList = ovInfo.DiagnosisList;
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            CustomVerticalCenterSpan verticalCenterSpan = new CustomVerticalCenterSpan(8, Color.parseColor("#999999"));
            // addLength is the offset in ssb where the current diagnosis starts, so span positions
            // found in usageStr can be shifted into the whole text. For "Cold(J00)" followed by
            // "Flu", "(" is at 4 and ")" at 8, so the grey span covers 4 to 9. addLength then
            // grows by 9 plus 1 for the newline, and "Flu" starts at 10.
            int addLength = 0;

            for (int usageIndex = 0; usageIndex < diagnosisTagList.size(); usageIndex++) {
                DiagnosisTag diagnosisTag = diagnosisTagList.get(usageIndex);
                diagnosisTag.setDiagnosisName(StringUtils.trimString(diagnosisTag.getDiagnosisName()));
                boolean showICDCode = !TextUtils.isEmpty(diagnosisTag.getICDCode());
                String usageStr = showICDCode ? String.format("%s(%s)",
                        diagnosisTag.getDiagnosisName(), diagnosisTag.getICDCode())
                        : diagnosisTag.getDiagnosisName();
                ssb.append(usageStr);
                if (showICDCode) {
                    // lastIndexOf is used so that a name which itself contains parentheses still
                    // gets only the trailing code greyed.
                    int startPos = usageStr.lastIndexOf("(");
                    int endPos = usageStr.lastIndexOf(")");
                    ssb.setSpan(new CustomVerticalCenterSpan(8, Color.parseColor("#999999")),
                            addLength + startPos, addLength + endPos + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // A newline separates entries but is not added after the last one, so the text has
                // no trailing empty line.
                if (usageIndex != diagnosisTagList.size() - 1) {
                    ssb.append("\n");
                    addLength += usageStr.length() + 1;
                }
            }
            tv_diagnosis.setText(ssb);
            tv_diagnosis.setVisibility(View.VISIBLE);
        } else {
            llt_diagnosis.setVisibility(View.GONE);
        }

        circleHeadImage.loadImage(mPatient.getJointPhotoUrl());
        patientBasicLayout = new PatientBasicLayout(this);
        patientBasicLayout.initData(mPatient);
        // OPNo must be a numeric string; Long.parseLong throws NumberFormatException on anything
        // else, including null.
        updateView(mPatient, Long.parseLong(ovInfo.OPNo));

        // The VIP badge shows only when there is a type name. The home icon also needs a group
        // that is non-empty and not "0".
        if (!TextUtils.isEmpty(mPatient.VIPTypeName)) {
            tvVip.setText(mPatient.VIPTypeName);
            if (!TextUtils.isEmpty(mPatient.VIPGroup) && !mPatient.VIPGroup.equals("0")) {
                ivVIPHome.setVisibility(View.VISIBLE);
            } else {
                ivVIPHome.setVisibility(View.GONE);
            }
            clVIP.setVisibility(View.VISIBLE);
        } else {
            clVIP.setVisibility(View.GONE);
        }
    }

    /**
     * Renders everything derived from the billing record: coupon, diagnoses, drugs split by type,
     * Chinese prescriptions, office fees and inspection charges. An exception in any step stops
     * the remaining steps and is only printed. For example, a failure while sorting the drugs
     * leaves the Chinese drug, fee and charge sections unfilled.
     */
    private void initInfo() {
        try {
            // ~x + 1 is two's complement negation, so this passes -TotalFeeOnSale; a value of 500
            // becomes -500.
            yetCoupon.setYuanWithUnit(~ovInfo.TotalFeeOnSale + 1);
            if (ovInfo.DiagnosisList != null && !ovInfo.DiagnosisList.isEmpty()) {
                llt_diagnosis.setVisibility(View.VISIBLE);
                ArrayList<DiagnosisTag> diagnosisTagList = ovInfo.DiagnosisList;
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                CustomVerticalCenterSpan verticalCenterSpan = new CustomVerticalCenterSpan(8, Color.parseColor("#999999"));
                int addLength = 0;

                for (int usageIndex = 0; usageIndex < diagnosisTagList.size(); usageIndex++) {
                    DiagnosisTag diagnosisTag = diagnosisTagList.get(usageIndex);
                    diagnosisTag.setDiagnosisName(StringUtils.trimString(diagnosisTag.getDiagnosisName()));
                    boolean showICDCode = !TextUtils.isEmpty(diagnosisTag.getICDCode());
                    String usageStr = showICDCode ? String.format("%s(%s)",
                            diagnosisTag.getDiagnosisName(), diagnosisTag.getICDCode())
                            : diagnosisTag.getDiagnosisName();
                    ssb.append(usageStr);
                    if (showICDCode) {
                        int startPos = usageStr.lastIndexOf("(");
                        int endPos = usageStr.lastIndexOf(")");
                        ssb.setSpan(new CustomVerticalCenterSpan(8, Color.parseColor("#999999")),
                                addLength + startPos, addLength + endPos + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    if (usageIndex != diagnosisTagList.size() - 1) {
                        ssb.append("\n");
                        addLength += usageStr.length() + 1;
                    }
                }
                tv_diagnosis.setText(ssb);
                tv_diagnosis.setVisibility(View.VISIBLE);
            } else {
                llt_diagnosis.setVisibility(View.GONE);
            }

            // Both drug lists are emptied before being refilled from the record.
            mWesternDrugUseList.clear();
            mChineseDrugUseList.clear();
            if (ovInfo.DrugUseList != null && !ovInfo.DrugUseList.isEmpty()) {
                ArrayList<DrugUse> drugUsesList = (ArrayList<DrugUse>) ovInfo.DrugUseList;
                // The cast keeps the same list object, so sorting in place reorders
                // ovInfo.DrugUseList itself, using DrugUse's own ordering. The sorted order
                // decides the row order of every drug section below.
                Collections.sort(drugUsesList);
                for (DrugUse drugUse : drugUsesList) {
                    // Western and Chinese patent drugs share one list. Type IDs that match none of
                    // the four cases are not shown anywhere.
                    switch (DrugTypeEnum.fromInt(drugUse.getTypeID())) {
                        case WesternDrug:
                        case ChinesePatentDrug:
                            mWesternDrugUseList.add(drugUse);
                            break;
                        case ChineseDrug:
                            mChineseDrugUseList.add(drugUse);
                            break;
                        case ConsumableItem:
                            mConsumableItemList.add(drugUse);
                            break;
                    }
                }
            }
            // The same method renders both the Western prescription list and the consumable list,
            // each into its own section, list view and amount label.
            initWest(mWesternDrugUseList, llt_western_prescription, lv_drug_use, tv_western_drug_amount);
            initWest(mConsumableItemList, lltConsumableItem, lvConsumableItem, tvConsumableItemAmount);

            initChineseDrug();
            initFee();
            initChargeItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the inspection section from ovInfo.ChargeItemList, one inflated row per charge. It
     * also stores that list in the application-wide MedicalApplication.sInspectionItemList, where
     * other screens can reach it.
     */
    private void initChargeItem() {
        // The previous global list is emptied before the record is checked, so it is cleared even
        // when this visit has no charges.
        if (MedicalApplication.sInspectionItemList != null) {
            MedicalApplication.sInspectionItemList.clear();
        }
        llt_inspection_item.removeAllViews();
        if (ovInfo.ChargeItemList != null && !ovInfo.ChargeItemList.isEmpty()) {
            // The global now refers to the record's own list object rather than to a copy.
            MedicalApplication.sInspectionItemList = (ArrayList<ChargeItem>) ovInfo.ChargeItemList;
            if (MedicalApplication.sInspectionItemList == null || MedicalApplication.sInspectionItemList.size() <= 0) {
                return;
            }
            // 检查检验
            llt_inspection.setVisibility(View.VISIBLE);
            for (int i = 0; i < MedicalApplication.sInspectionItemList.size(); i++) {
                ChargeItem item = MedicalApplication.sInspectionItemList.get(i);
                item.getTotalFee();
                item.getTimes();
                LinearLayout itemll = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_appointment_inspection_item, null);
                TextView tvName = itemll.findViewById(R.id.tv_name);
                TextView tvTimes = itemll.findViewById(R.id.tvTimes);
                TextView tvPrice = itemll.findViewById(R.id.tv_price);
                TextView tvSpecimen = itemll.findViewById(R.id.tvSpecimen);
                LinearLayout llSpecimen = itemll.findViewById(R.id.llSpecimen);
                TextView tvRemark = itemll.findViewById(R.id.tv_remark);
                TextView tvCheckReport = itemll.findViewById(R.id.tv_check_report);
                TextView tvCategory = itemll.findViewById(R.id.tvCategory);
                String chargeType = item.getChargeTypeString(this);
                if (!TextUtils.isEmpty(chargeType)) {
                    tvCategory.setVisibility(View.VISIBLE);
                    tvCategory.setText(chargeType);
                } else {
                    tvCategory.setVisibility(View.GONE);
                }
                // The name and count are joined so that only the count is colored orange. For a
                // charge named "CBC" done twice, the text is "CBCx2次" and the span runs from 4,
                // the end of "CBCx", to the end.
                String chargeName = item.getChargeName() + "x";
                String chargeTime = item.getTimes() + "次";
                SpannableStringBuilder sb = new SpannableStringBuilder(chargeName + chargeTime);
                sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)), chargeName.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvName.setText(sb);
                // Fees are stored in hundredths of a yuan; 1250 is shown as 12.5 with the unit
                // added.
                tvPrice.setText(StringUtils.addYuanUnit(String.valueOf(item.getTotalFee() / 100f)));
                tvSpecimen.setVisibility(View.GONE);
                if (item.getSampleList() != null && item.getSampleList().size() > 0) {
                    for (int j = 0; j < item.getSampleList().size(); j++) {
                        SampleDetail sampleDetail = (SampleDetail) item.getSampleList().get(j);
                        // Each sample becomes one line, "container/capacity/type/storage", with a
                        // 12dp shape in the container's color on its left and a 2dp gap before the
                        // text.
                        String tubeName = sampleDetail.getContainerType() + "/" + sampleDetail.getSampleCapacity() + "/" + sampleDetail.getSampleType() + "/" + sampleDetail.getStorageCondition();
                        TextView textView = new TextView(this);
                        textView.setText(tubeName);
                        /**设置textView尺寸*/
                        LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(LP);
                        /**设置图片以及其性质*/
                        Drawable leftDrawable = ColorUtils.setShapeColor(this, sampleDetail.getContainerColor(), PxUtil.dip2px(this, 12));
                        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                        /**设置drawablePadding**/
                        textView.setCompoundDrawablePadding(PxUtil.dip2px(getApplicationContext(), 2));
                        llSpecimen.addView(textView);
                    }
                } else {
                    llSpecimen.setVisibility(View.GONE);
                }
                // A billing status of 32 is the only one that gets a report button. It opens the
                // item's result URL in VideoTutorialPlayActivity under a report-details title.
                if (item.getBillingStatus() == 32) {
                    tvCheckReport.setVisibility(View.VISIBLE);
                    tvCheckReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KLog.e("ResultURL:" + item.getResultURL());
                            String videoURL = item.getResultURL();
                            KLog.e("ResultURL:" + item.getResultURL() + ",videoURL:" + videoURL);
                            Intent intent = new Intent(AlreadyPaidActivity.this, VideoTutorialPlayActivity.class);
                            intent.putExtra("video_tutorial_url", videoURL);
                            intent.putExtra("video_tutorial_title", "报告详情");
                            startActivity(intent);
                        }
                    });
                } else {
                    tvCheckReport.setVisibility(View.GONE);
                }
                // An empty remark hides its view. Otherwise the text is set and the visibility
                // from the layout is kept.
                if (TextUtils.isEmpty(item.getRemark())) {
                    tvRemark.setVisibility(View.GONE);
                } else {
                    tvRemark.setText(item.getRemark());
                }
                llt_inspection_item.addView(itemll);
            }
        } else {
            llt_inspection.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the Chinese prescription section from mChineseDrugUseList, with two herbs of the same
     * group per row. A group header goes on the first row of each group and the group's directions
     * on its last row.
     */
    private void initChineseDrug() {
        if (mChineseDrugUseList.size() > 0) {
            llt_chinese_drug.setVisibility(View.VISIBLE);
            llt_chinese_drug_item.removeAllViews();
            // 中药
            if (ovInfo.DrugUseListChinese != null && !ovInfo.DrugUseListChinese.isEmpty()) {
                mChineseGroupDrugUseList = (ArrayList<DrugUse>) ovInfo.DrugUseListChinese;
            }
            if (mChineseGroupDrugUseList == null) {
                mChineseGroupDrugUseList = new ArrayList<>();
            }
            // 方剂
            int i = 0;
            while (i < mChineseDrugUseList.size()) {
                LinearLayout itemll = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee_paid, null);
                TextView tv_group_name = itemll.findViewById(R.id.tv_group_name);
                View viewDivider = itemll.findViewById(R.id.view_divider);
                TextView tv_left_1 = itemll.findViewById(R.id.tv_left_1);
                TextView tv_left_2 = itemll.findViewById(R.id.tv_left_2);
                TextView tv_right_1 = itemll.findViewById(R.id.tv_right_1);
                TextView tv_right_2 = itemll.findViewById(R.id.tv_right_2);
                TextView tvChineseDirection = itemll.findViewById(R.id.tv_chinese_direction);

                DrugUse leftDrugUse = mChineseDrugUseList.get(i);
                tv_group_name.setText("分组" + leftDrugUse.getGroupNo());
                // A header and divider show on the first row, and on any row whose left herb's
                // group differs from the entry just before it. In the example above, rows 1 and 3
                // get them.
                if (i == 0) {
                    tv_group_name.setVisibility(View.VISIBLE);
                    viewDivider.setVisibility(View.VISIBLE);  // 加入分割条
                } else if (i - 1 >= 0) {
                    DrugUse perLeftDrugUse = mChineseDrugUseList.get(i - 1);
                    if (perLeftDrugUse.getGroupNo() != leftDrugUse.getGroupNo()) {
                        tv_group_name.setVisibility(View.VISIBLE);
                        viewDivider.setVisibility(View.VISIBLE);  // 加入分割条
                    } else {
                        tv_group_name.setVisibility(View.GONE);
                        viewDivider.setVisibility(View.GONE);  // 取消分割条显示
                    }
                }
                i++;
                // After the increment, i points at the herb that may share this row.
                if (i <= mChineseDrugUseList.size() || i == mChineseDrugUseList.size() - 1) {
                    // Decide whether this row shows the group's direction
                    boolean lookUpGroup;
                    // Directions go on this row when its group ends here: either the list ends
                    // within this row, or the entry after the possible right partner belongs to
                    // another group. If the next entry is already in another group, it alone
                    // decides. With groups 1,1,1,1,2,2: at i = 1 the entry after the partner,
                    // index 2, is still group 1, so row 1 gets none. At i = 3, index 4 is group 2,
                    // so row 2 gets them. At i = 5 the list ends, so row 3 does.
                    if (i == mChineseDrugUseList.size() || i == mChineseDrugUseList.size() - 1) {
                        lookUpGroup = true;
                    } else {
                        DrugUse nextDrugUse = mChineseDrugUseList.get(i);
                        if (nextDrugUse.getGroupNo() == leftDrugUse.getGroupNo()) {
                            if (i + 1 < mChineseDrugUseList.size()) {
                                nextDrugUse = mChineseDrugUseList.get(i + 1);
                            }
                        }
                        lookUpGroup = nextDrugUse.getGroupNo() != leftDrugUse.getGroupNo();
                    }
                    DrugUse rightDrugUse = null;
                    if (lookUpGroup) {
                        // Takes the first group entry with the same group number. If none matches,
                        // the row has no directions.
                        for (DrugUse itemDrugUse : mChineseGroupDrugUseList) {
                            if (leftDrugUse.getGroupNo() == itemDrugUse.getGroupNo()) {
                                rightDrugUse = itemDrugUse;
                                break;
                            }
                        }
                    }
                    if (rightDrugUse != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        tvChineseDirection.setText("");
                        String groupTakeType = ResourceUtils.getValueByKey(mAllDirectionMap, rightDrugUse.getTakeType());
                        float groupTake = rightDrugUse.getTake();
                        // The daily dose count is a float formatted with %s, so 1 dose per day
                        // reads "1.0".
                        String groupTakeStr = String.format("每日%s剂，", groupTake);
                        int groupDays = rightDrugUse.getDays();
                        String groupDaysStr = String.format("%d天，", groupDays);
                        String groupTotalAmountStr;
                        if (TextUtils.isEmpty(rightDrugUse.TotalDosage)) {
                            // Without a stored total, the dose count is the daily doses times the
                            // days, rounded up. For example, 1.5 per day over 3 days gives
                            // ceil(4.5) = 5.0, shown as 共5.0剂 because the value is a double.
                            double totalDays = Math.ceil(groupTake * groupDays);
                            groupTotalAmountStr = "共" + totalDays + "剂，";
                        } else {
                            groupTotalAmountStr = "共" + rightDrugUse.TotalDosage + "剂，";
                        }
                        if (!TextUtils.isEmpty(rightDrugUse.GroupType)) {
                            // setText with the group type starts the text afresh; the later parts
                            // are appended after it.
                            tvChineseDirection.setText("[" + rightDrugUse.GroupType + "]");
                        }
                        if (!TextUtils.isEmpty(rightDrugUse.RecipelType)) {
                            tvChineseDirection.append(rightDrugUse.RecipelType + " ");
                        }
                        // The text is built in this order: group type in brackets, recipe type,
                        // take type, daily doses, frequency (when the map has one), days and
                        // total. Pack details come after those.
                        tvChineseDirection.append(groupTakeType + " ");
                        String groupFrequency = ResourceUtils.getLinkedHashMapByResource(this,
                                R.array.drug_frequency_map_text).get(rightDrugUse.getFrequency());
                        tvChineseDirection.append(groupTakeStr);
                        if (!TextUtils.isEmpty(groupFrequency)) {
                            tvChineseDirection.append(groupFrequency + "，");
                        }
                        tvChineseDirection.append(groupDaysStr);
                        tvChineseDirection.append(groupTotalAmountStr);

                        if (!TextUtils.isEmpty(rightDrugUse.PerPackNum)) {
                            // Pack count and pack volume are collected separately, so they can be
                            // discarded together below, e.g. 每剂2包，每包150ml.
                            stringBuilder.append(String.format("每剂%s包，", rightDrugUse.PerPackNum));
                        }

                        if (!TextUtils.isEmpty(rightDrugUse.PerPackDose)) {
                            stringBuilder.append(String.format("每包%sml", rightDrugUse.PerPackDose));
                        }

                        // Pack details are dropped for both external take types, and only the
                        // first of them also appends the duration in hours.
                        if (TextUtils.equals(groupTakeType, "贴敷") || TextUtils.equals(groupTakeType, "外敷")) {
                            stringBuilder.setLength(0);
                        }

                        if (TextUtils.equals(groupTakeType, "贴敷")) {
                            tvChineseDirection.append(" " + rightDrugUse.getDuration() + "小时");
                        }

                        if (!TextUtils.isEmpty(stringBuilder)) {
                            tvChineseDirection.append(stringBuilder.toString());
                        }

                        // A trailing full-width comma left by the last appended part is removed
                        // before the closing semicolon and the optional remark in parentheses.
                        String tvChineseDirectionStr = tvChineseDirection.getText().toString();
                        if (tvChineseDirectionStr.endsWith("，")) {
                            tvChineseDirection.setText(tvChineseDirectionStr.substring(0, tvChineseDirectionStr.length() - 1));
                        }
                        tvChineseDirection.append("；");

                        if (!TextUtils.isEmpty(rightDrugUse.getRemark())) {
                            tvChineseDirection.append("(" + rightDrugUse.getRemark() + ")");
                        }

                        tvChineseDirection.setVisibility(View.VISIBLE);
                    }
                }

                tv_left_1.setText(leftDrugUse.getDrugName());

                // The amount column is filled asynchronously. Each herb triggers its own request,
                // and the callback writes into this row's views when the response arrives. A
                // failed request or an abnormal response code leaves the amount blank.
                GetDrugInfoByID drugInfoByID = new GetDrugInfoByID(this);
                drugInfoByID.getDrugInfoByID(leftDrugUse.getDrugID(), new RequestCallBack() {

                    @Override
                    public void onSuccess(ResponseData data) {
                        if (data.getCode() == ResponseCode.Normal.getValue()) {
                            Drug drug = data.getContent(Drug.class);
                            if (drug == null) {
                                drug = leftDrugUse.toDrug();
                            }
                            String total;
                            // Herbal drugs show the prescribed take with its unit. Other types use
                            // DrugCalcUtil to derive an amount in the sale unit. When the server
                            // sends no drug content, the DrugUse's own toDrug() conversion is used
                            // instead.
                            if (drug.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
                                total = leftDrugUse.getTake() + leftDrugUse.getTakeUnit();
                            } else {
                                total = DrugCalcUtil.calculateAmount(drug, leftDrugUse) + leftDrugUse.getSaleUnit();
                            }
                            // When a herb's take type differs from its group's, the herb's own
                            // take type is appended in parentheses, translated through
                            // mAllDirectionMap. Only the first group entry with a matching number
                            // is checked.
                            for (DrugUse itemDrugUse : mChineseGroupDrugUseList) {
                                if (itemDrugUse.getGroupNo() == leftDrugUse.getGroupNo()) {
                                    if (!leftDrugUse.getTakeType().equals(itemDrugUse.getTakeType())) {
                                        String takeType = ResourceUtils.getValueByKey(mAllDirectionMap, leftDrugUse.getTakeType());
                                        if (!TextUtils.isEmpty(takeType)) {
                                            total += "(" + takeType + ")";
                                        }
                                    }
                                    break;
                                }
                            }
                            tv_left_2.setText(total);
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                    }
                });
                // The next herb joins this row only if it is in the same group; otherwise it
                // starts the next row.
                if (i < mChineseDrugUseList.size()) {
                    DrugUse rightDrugUse = mChineseDrugUseList.get(i);
                    if (rightDrugUse.getGroupNo() == leftDrugUse.getGroupNo()) {
                        tv_right_1.setText(rightDrugUse.getDrugName());
                        GetDrugInfoByID rightDrugInfoByID = new GetDrugInfoByID(this);
                        // Same amount lookup as for the left herb, written into the right column
                        // of this row.
                        rightDrugInfoByID.getDrugInfoByID(rightDrugUse.getDrugID(), new RequestCallBack() {

                            @Override
                            public void onSuccess(ResponseData data) {
                                if (data.getCode() == ResponseCode.Normal.getValue()) {
                                    Drug drug = data.getContent(Drug.class);
                                    if (drug == null) {
                                        drug = rightDrugUse.toDrug();
                                    }
                                    String total;
                                    if (drug.getTypeID() == DrugTypeEnum.ChineseDrug.getValue()) {
                                        total = rightDrugUse.getTake() + rightDrugUse.getTakeUnit();
                                    } else {
                                        total = DrugCalcUtil.calculateAmount(drug, rightDrugUse) + rightDrugUse.getSaleUnit();
                                    }
                                    for (DrugUse itemDrugUse : mChineseGroupDrugUseList) {
                                        if (rightDrugUse.getGroupNo() == itemDrugUse.getGroupNo()) {
                                            if (!rightDrugUse.getTakeType().equals(itemDrugUse.getTakeType())) {
                                                String takeType = ResourceUtils.getValueByKey(mAllDirectionMap, rightDrugUse.getTakeType());
                                                if (!TextUtils.isEmpty(takeType)) {
                                                    total += "(" + takeType + ")";
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    tv_right_2.setText(total);
                                }
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFinish() {
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                            }
                        });
                        // Consumes the right-hand herb, so the next pass starts after it.
                        i++;
                    }
                }
                // Each row is added as it is built, so rows appear in list order while their
                // amounts arrive later.
                llt_chinese_drug_item.addView(itemll);
            }
        } else {
            llt_chinese_drug.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the section with a non-editing WesternDrugUseAdapter over the list, or hides it when
     * the list is empty. The list height is set only after the adapter is attached, so it is
     * computed from the rows just supplied.
     */
    private void initWest(ArrayList<DrugUse> drugUseList, LinearLayout llt, ListView listView, TextView amount) {
        if (drugUseList.size() > 0) {
            llt.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(new WesternDrugUseAdapter(this, false, drugUseList));
            ViewUtil.setListViewHeightBasedOnChildren(listView);
        } else {
            llt.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the office fee grid with its total, and the sum of all discounts as the coupon
     * amount.
     */
    private void initFee() {
        if (ovInfo.FeeList != null && !ovInfo.FeeList.isEmpty()) {
            ArrayList<OfficeVisitFee> officeVisitFeeList = ovInfo.FeeList;
            int totalFeeCoupon = 0;
            for (OfficeVisitFee officeVisitFee : officeVisitFeeList) {
                // Each fee is also appended to the application-wide
                // MedicalApplication.sOfficeVisitFeeList; this method does not clear that list
                // first.
                MedicalApplication.sOfficeVisitFeeList.add(officeVisitFee);
                // Discounts are summed as ints in hundredths and shown in yuan: discounts of 300
                // and 250 give 550, shown as 5.5元.
                totalFeeCoupon = totalFeeCoupon + officeVisitFee.TotalDiscount;
            }
            tvFeeCoupon.setText(String.format("%s元", totalFeeCoupon / 100f));
            if (officeVisitFeeList.size() > 0) {
                llt_fee.setVisibility(View.VISIBLE);
                float totalFee = 0;
                llt_fee_item.removeAllViews();
                // Two fees go in each row, so the row count is ceil(size / 2.0). Five fees give
                // three rows holding indexes 0-1, 2-3 and 4, and the right cell of the last row
                // stays empty.
                for (int i = 0; i < Math.ceil(officeVisitFeeList.size() / 2.0); i++) {
                    LinearLayout itemll = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);
                    TextView tv_left = itemll.findViewById(R.id.tv_left_1);
                    TextView tv_right = itemll.findViewById(R.id.tv_right_1);
                    tv_left.setTextColor(Color.parseColor("#646464"));
                    tv_right.setTextColor(Color.parseColor("#646464"));
                    OfficeVisitFee leftOfficeVisitFee = officeVisitFeeList.get(i * 2);
                    tv_left.setText(leftOfficeVisitFee.getFeeName() + ":" + StringUtils.addYuanUnit(String.valueOf(leftOfficeVisitFee.getTotalFee() / 100f)));
                    // totalFee accumulates in hundredths as a float and is divided by 100 only
                    // when formatted below.
                    totalFee = totalFee + leftOfficeVisitFee.getTotalFee();
                    if (i * 2 + 1 < officeVisitFeeList.size()) {
                        OfficeVisitFee rightOfficeVisitFee = officeVisitFeeList.get(i * 2 + 1);
                        tv_right.setText(rightOfficeVisitFee.getFeeName() + ":" + StringUtils.addYuanUnit(String.valueOf(rightOfficeVisitFee.getTotalFee() / 100f)));
                        totalFee = totalFee + rightOfficeVisitFee.getTotalFee();
                    }
                    llt_fee_item.addView(itemll);
                }

                String totalFeeStr = StringUtils.addYuanUnit(String.valueOf(totalFee / 100f));
                String fullTitle = getString(R.string.total_sum) + totalFeeStr;
                SpannableStringBuilder builder = new SpannableStringBuilder(fullTitle);
                // The colored span starts where the amount begins in the full title and stops one
                // character before the end.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_374043)), fullTitle.length() - totalFeeStr.length(), fullTitle.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_fee_amount.setText(builder);
            }
        } else {
            tv_fee_amount.setText("0");
            llt_fee.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out payments two per row, like the fee grid, and shows their sum in yuan both as the
     * payment amount and as the real fee.
     */
    private void initPaymentList() {
        llt_payment_list.setVisibility(View.VISIBLE);
        if (ovInfo.PaymentList != null && !ovInfo.PaymentList.isEmpty()) {
            List<PaymentBase> paymentBaseList = ovInfo.PaymentList;
            float totalFeePart = 0;
            llt_payment_item.removeAllViews();
            // Row count is ceil(size / 2.0), as in initFee; with three payments the second row
            // holds only index 2.
            for (int itemIndex = 0; itemIndex < Math.ceil(paymentBaseList.size() / 2.0); itemIndex++) {
                LinearLayout itemll = (LinearLayout) getLayoutInflater().inflate(R.layout.item_patient_fee, null);
                TextView tv_left = itemll.findViewById(R.id.tv_left_1);
                tv_left.setTextColor(Color.parseColor("#646464"));
                TextView tv_right = itemll.findViewById(R.id.tv_right_1);
                tv_right.setTextColor(Color.parseColor("#646464"));

                PaymentBase leftPaymentBase = paymentBaseList.get(itemIndex * 2);
                totalFeePart = totalFeePart + leftPaymentBase.getTotalFeePart();
                tv_left.setText(leftPaymentBase.getTradePlatformString() + ":" + StringUtils.addYuanUnit(String.valueOf(leftPaymentBase.getTotalFeePart() / 100f)));
                if (itemIndex * 2 + 1 < paymentBaseList.size()) {
                    PaymentBase rightPaymentBase = paymentBaseList.get(itemIndex * 2 + 1);
                    tv_right.setText(rightPaymentBase.getTradePlatformString() + ":" + StringUtils.addYuanUnit(String.valueOf(rightPaymentBase.getTotalFeePart() / 100f)));
                    totalFeePart = totalFeePart + rightPaymentBase.getTotalFeePart();
                }
                llt_payment_item.addView(itemll);
            }
            // totalFeePart is summed in hundredths, so payments of 1000 and 550 both show as 15.5.
            tv_payment_amount.setText(String.valueOf(totalFeePart / 100f));
            tvtRealFee.setText(String.valueOf(totalFeePart / 100f));
        } else {
            // With no payments, both amounts read "0".
            tvtRealFee.setText("0");
            tv_payment_amount.setText("0");
        }
    }

    @Override
    public void setListener() {
        // The fee section stays hidden until initFee shows it, which happens only after ovInfo is
        // set, so ovInfo is available here. The fee list opens read-only with the record's fees.
        llt_fee.setOnClickListener((view) -> {
            Intent intent = new Intent(this, AppointmentFeeListActivity.class);
            intent.putExtra("PATIENT_ID", ovInfo.Patient.getPatientID());
            intent.putExtra("ANAMNESIS_APPOINTMENT_VISIT_ID", mVisitID);
            intent.putExtra("canEdit", false);
            intent.putParcelableArrayListExtra("feeList", ovInfo.FeeList);
            startActivity(intent);
        });
        // Opens the patient editor with request code 23; onActivityResult picks up the edited
        // patient.
        btn_patient_detail.setOnClickListener(view -> {
            Intent intent = new Intent(this, PatientEditActivity.class);
            intent.putExtra("key_patient", mPatient);
            startActivityForResult(intent, 23);
        });
        tvAddTag.setOnClickListener(v -> {
            toAddTag();
        });
    }

    /**
     * Delivered on the main thread, so getPatientTags and its callback can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatientTagsRereshEvent(PatientTagsRefreshEvent event) {
        getPatientTags();
    }

    /**
     * Fetches the patient's labels and shows their names in the tag view. It is skipped while no
     * patient is loaded.
     */
    private void getPatientTags() {
        if (mPatient == null) {
            return;
        }
        GetPatientLabelList getPatientLabelList = new GetPatientLabelList(this);
        getPatientLabelList.request(mPatient.getPatientID(), new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {

                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    // A TypeToken is needed so the generic list type survives deserialization of
                    // the content.
                    patientLabelArrayList = data.getContent(new TypeToken<ArrayList<PatientLabel>>() {
                    });
                    List<String> strLabel = new ArrayList<>();
                    if (patientLabelArrayList != null) {
                        for (PatientLabel patientLabel : patientLabelArrayList) {
                            strLabel.add(patientLabel.getLabelName());
                        }
                    }

                    // patientTags is non-empty whenever at least one label exists, because every
                    // label adds a trailing space even if its name is empty. It only decides which
                    // branch below runs.
                    String patientTags = "";

                    if (patientLabelArrayList != null) {
                        StringBuilder patienTagBuilder = new StringBuilder();
                        for (PatientLabel label : patientLabelArrayList) {
                            patienTagBuilder.append(label.getLabelName());
                            patienTagBuilder.append(" ");
                        }
                        patientTags = patienTagBuilder.toString();
                    }

                    // The add-tag button is shown in both branches; only the tag content differs,
                    // and it is cleared when there are no labels.
                    if (!TextUtils.isEmpty(patientTags)) {
                        tvPatientTags.setContentAndTag(null, strLabel);
                        tvAddTag.setVisibility(View.VISIBLE);
                    } else {
                        tvAddTag.setVisibility(View.VISIBLE);
                        tvPatientTags.setContentAndTag(null, null);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Fetches the current labels again, so the tag picker opens with up-to-date IDs. It then
     * starts PatientTagsListActivity with request code 53, this patient's ID and the label IDs.
     */
    private void toAddTag() {
        GetPatientLabelList getPatientLabelList = new GetPatientLabelList(this);
        getPatientLabelList.request(mPatient.getPatientID(), new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {

                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<PatientLabel> tempLabels = data.getContent(new TypeToken<ArrayList<PatientLabel>>() {
                    });
                    List<String> strLabel = new ArrayList<>();
                    for (PatientLabel patientLabel : tempLabels) {
                        String str = patientLabel.getLabelName();
                        strLabel.add(patientLabel.getLabelName());
                    }

                    Intent intent = new Intent(AlreadyPaidActivity.this, PatientTagsListActivity.class);

                    ArrayList<Integer> ids = new ArrayList<>();
                    for (PatientLabel label : tempLabels) {
                        ids.add(label.getLabelID());
                    }

                    intent.putExtra("key_patient_id", mPatient.getPatientID());
                    // The label IDs go in as an ArrayList of Integer, which the intent stores as a
                    // serializable extra.
                    intent.putExtra("key_patient_tags_array", ids);
                    startActivityForResult(intent, 53);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the patient editor's result (code 23) is handled here. The returned patient
        // replaces mPatient, and the header is refreshed through updateView with the record's
        // OPNo.
        if (23 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            Patient patient = data.getParcelableExtra("key_patient");
            this.mPatient = patient;
            if (mPatient != null) {
                updateView(mPatient, Long.parseLong(ovInfo.OPNo));
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no tag event is delivered to an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
