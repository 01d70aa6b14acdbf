/*
 * Previews one clinic template chosen for a patient visit and applies it when the apply button is
 * pressed. initMemberData reads the template type, the template, the visit and patient IDs and the
 * visit's current records from the launching Intent. It then starts one fetch, picked by type,
 * whose callback fills and reveals the matching layout rows. The apply handler switches on the
 * same type and merges the fetched text into the visit's data, then either saves it and finishes
 * on success or returns the merged text through setResult. Diagnosis templates instead send the
 * selected charge and drug IDs, collected in two sets, with the template ID.
 */
package com.torvodex.yizhida.activity.appointment.template.detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.TemplateChargeAdapter;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetChiefComplaintTemplate;
import com.torvodex.yizhida.api.server.clinic.GetDiagnosisTemplate;
import com.torvodex.yizhida.api.server.clinic.GetEMRRemarkTemplate;
import com.torvodex.yizhida.api.server.clinic.GetPresentIllnessTemplate;
import com.torvodex.yizhida.api.server.clinic.GetTemplateDoctorAdvice;
import com.torvodex.yizhida.api.server.clinic.GetTemplateFollowup;
import com.torvodex.yizhida.api.server.clinic.GetTreatmentPlanTemplate;
import com.torvodex.yizhida.api.server.clinic.GetVitalSignTemplate;
import com.torvodex.yizhida.api.server.clinic.SaveChiefComplaint;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitFollowup;
import com.torvodex.yizhida.api.server.clinic.UpdateOfficeVisitByTemplate;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.ChiefComplaint;
import com.torvodex.yizhida.bean.Diagnosis;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.OfficeVisitFollowup;
import com.torvodex.yizhida.bean.PresentIllness;
import com.torvodex.yizhida.bean.TemplateChild;
import com.torvodex.yizhida.bean.VitalSigns;
import com.torvodex.yizhida.enumobject.DrugTypeEnum;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;
import com.torvodex.yizhida.eventbus.VisitModeEvent;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.ResourceUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.DrugListShowView;
import com.torvodex.yizhida.view.TitleBar;
import com.torvodex.yizhida.view.span.CustomVerticalCenterSpan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病患编辑模板，预览页面
 */
public class PatientTemplateDetailActivity extends TitleBarActivity {
    /**
     * The view fields from here to btn_apply are bound in findView. Each llt_ container is made
     * VISIBLE by the fetch callback that has data for it; the diagnosis callback can also set its
     * sections to GONE.
     */
    private TextView tv_visit_mode;
    private TextView tv_wangwenqiezhen;
    private TextView tv_bianzheng;
    /**
     * 过敏史
     */
    private TextView tv_allergy_history;
    /**
     * 辅助检查
     */
    private TextView tv_assist_check;
    private LinearLayout llt_allergy_history;
    private LinearLayout llt_assist_check;
    private LinearLayout llt_wangwenqiezhen;
    private LinearLayout llt_bianzheng;
    private LinearLayout llt_visit_mode;

    /**
     * Holds one DrugListShowView per western-drug group number; initWesternDrugList empties and
     * rebuilds it.
     */
    private LinearLayout llWesternDrugList;
    /**
     * Holds one DrugListShowView per herbal-drug group number; initChineseDrug empties and
     * rebuilds it.
     */
    private LinearLayout llChineseDrugList;

    private LinearLayout llt_personal_history;
    private TextView tv_personal_history;

    private LinearLayout llt_emr_remark;
    private TextView tv_emr_remark;

    private LinearLayout llt_epidemic_history;
    private TextView tv_epidemic_history;
    private LinearLayout llt_treatment_plan;
    private TextView tv_treatment_plan;

    private LinearLayout llt_vital_sign;
    private TextView tv_vital_sign;

    private LinearLayout llt_family_history;
    private TextView tv_family_history;

    private LinearLayout llt_past_history;
    private TextView tv_pass_history;

    private LinearLayout llt_marital_history;
    private TextView tv_marital_history;

    private LinearLayout llt_menstrual_history;
    private TextView tv_menstrual_history;

    //主诉
    private TextView tvTitle, tv_chief_complaint;
    //医嘱
    private TextView tvDoctorAdvice;
    private LinearLayout lltDoctorAdvice2;
    //随访
    private TextView tvFollowUp;
    private LinearLayout lltFollowUp;

    /**
     * Several template types share this view: present-illness text, the treatment-plan text and
     * the vital-sign remark are all written here. saveTreatmentPlanRequest reads its text back, so
     * the treatment-plan fetch and save must keep using it.
     */
    private TextView tv_present_history;
    private TextView tv_diagnosis;
    private TextView tv_fee_amount;
    private TextView tv_fee_item;
    private TextView tv_western_drug_amount;
    private TextView tv_chinese_drug_amount;

    private LinearLayout llt_chief_complaint;
    private LinearLayout llt_present_history;
    private LinearLayout llt_diagnosis;
    /**
     * Bound to the llt_prescription container. The diagnosis callback shows it when the template
     * has western or patent drugs and hides it otherwise.
     */
    private LinearLayout llt_western_prescription;
    private LinearLayout llt_fee;
    private LinearLayout llt_fee_item;
    private LinearLayout llt_chinese_drug;

    private LinearLayout lltCharge;
    /**
     * RecyclerView that lists the charge items bound to a diagnosis template. Its layout manager
     * and adapter are attached in initItem.
     */
    private RecyclerView lltChargeItem;

    private ListView lv_drug_use;
    private Button btn_apply;

    //申明模板的类型
    private TemplateTypeEnum mTemplateTypeEnum;

    //随访表单
    private OfficeVisitFollowup mOfficeVisitFollowup;

    //当前模板的信息
    private TemplateChild mTemplateChild;

    //当前登陆用户信息
    private Employee mLoginEmployee;

    //当前患者的预约信息
    private AppointmentInfo mAppointment;

    //主诉
    private ChiefComplaint mChiefComplaint;

    //患者诊断结果
    private OfficeVisitEMR mOfficeVisitEMR;

    //患者现病史
    private PresentIllness mPresentIllness;

    //患者体征
    private VitalSigns mVitalSigns;

    //西药处方信息
    private ArrayList<DrugUse> mWesternDrugUseList = new ArrayList<>();
    /**
     * Herbal drugs from the diagnosis template; the western list above also takes patent drugs.
     * Each diagnosis fetch clears and refills both lists.
     */
    private ArrayList<DrugUse> mChineseDrugUseList = new ArrayList<>();
    //诊断信息
    private ArrayList<Diagnosis> mDiagnosisList = new ArrayList<>();

    /**
     * Fee entries parsed from TemplateFeeTemplateList. Amounts are divided by 100 for display,
     * e.g. a TotalFee of 1500 becomes "15.0" before addYuanUnit is applied.
     */
    private ArrayList<OfficeVisitFee> mOfficeVisitFeeList = new ArrayList<>();

    /**
     * Parsed from TemplateChargeItemList in initItem and handed to the adapter. It stays null when
     * that key is empty.
     */
    private ArrayList<ChargeItem> mTemplateBindingChargeItems;//模板绑定项目

    /**
     * Per-group header entries from TemplateDrugUseListChinese. initChineseDrug matches each
     * herbal group to the entry with the same GroupNo. It is set to an empty list when the key is
     * absent, so the matching loop can still iterate.
     */
    private ArrayList<DrugUse> mChineseGroupDrugUseList;

    //病患从预约界面。进入到该界面。
    private boolean isFromPatientAppointmentActivity;

    /**
     * 就诊id
     */
    private int mVisitID;
    /**
     * 病患id
     */
    private int mPatientID;

    /**
     * 诊断模板的id
     */
    private int diagnosisTemplateId;

    /**
     * Fed by the fee-row checkboxes and by the charge adapter's select callback alike. Because it
     * is a set, a charge ticked in both places is sent only once by saveDiagnosisRequest.
     */
    private HashSet<Integer> mChargeIDSet = new HashSet<>();//存放选中项目ID
    /**
     * Fed by the onSelected callbacks of every western and herbal DrugListShowView.
     * saveDiagnosisRequest sends it as the drug ID list.
     */
    private HashSet<Integer> mDrugIdSet = new HashSet<>();//存放选中药品ID
    /**
     * Created in initItem only when the template has charge items, so it stays null otherwise.
     */
    private TemplateChargeAdapter templateChargeAdapter;//模板绑定项目

    //用法map
    private List<String> mAllDirectionMap;
    /**
     * Dosing-frequency map loaded lazily by initFrequencyMap from R.array.drug_frequency_map and
     * passed to every western group view.
     */
    private LinkedHashMap<String, String> mFrequencyMap;

    //按组号分组的药品
    ArrayMap<Integer, List<DrugUse>> drugMap = new ArrayMap<>();

    /**
     * Only delegates to the superclass. Since setIntent is not called, getIntent() keeps returning
     * the Intent that first started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_patient_template_detail;
    }

    @Override
    public void initTitleBar(TitleBar titleBar) {
        // Places the back drawable in the title bar as an ImageView and applies the main colour as
        // the bar background.
        titleBar.inflateView(1, ImageView.class)
                .setImageResource(R.drawable.back);
        titleBar.setBackgroundColor(R.color.colorMain);
    }

    /**
     * initMemberData and setListener use these fields, so the views must be bound before either of
     * them runs.
     */
    @Override
    public void findView() {
        tv_visit_mode = findViewById(R.id.tv_visit_mode);
        tv_wangwenqiezhen = findViewById(R.id.tv_wangwenqiezhen);
        tv_bianzheng = findViewById(R.id.tv_bianzheng);
        llt_visit_mode = findViewById(R.id.llt_visit_mode);
        llt_wangwenqiezhen = findViewById(R.id.llt_wangwenqiezhen);
        llt_bianzheng = findViewById(R.id.llt_bianzheng);
        tv_visit_mode = findViewById(R.id.tv_visit_mode);
        llt_visit_mode = findViewById(R.id.llt_visit_mode);
        tv_allergy_history = findViewById(R.id.tv_allergy_history);
        tv_assist_check = findViewById(R.id.tv_assist_check);
        llt_allergy_history = findViewById(R.id.llt_allergy_history);
        llt_assist_check = findViewById(R.id.llt_assist_check);
        llWesternDrugList = findViewById(R.id.llWesternDrugList);
        llChineseDrugList = findViewById(R.id.llChineseDrugList);

        llt_personal_history = findViewById(R.id.llt_personal_history);
        tv_personal_history = findViewById(R.id.tv_personal_history);

        llt_emr_remark = findViewById(R.id.llt_emr_remark);
        tv_emr_remark = findViewById(R.id.tv_emr_remark);


        llt_epidemic_history = findViewById(R.id.llt_epidemic_history);
        tv_epidemic_history = findViewById(R.id.tv_epidemic_history);

        llt_treatment_plan = findViewById(R.id.llt_treatment_plan);
        tv_treatment_plan = findViewById(R.id.tv_treatment_plan);

        llt_vital_sign = findViewById(R.id.llt_vital_sign);
        tv_vital_sign = findViewById(R.id.tv_vital_sign);

        llt_family_history = findViewById(R.id.llt_family_history);
        tv_family_history = findViewById(R.id.tv_family_history);

        llt_past_history = findViewById(R.id.llt_past_history);
        tv_pass_history = findViewById(R.id.tv_pass_history);

        llt_marital_history = findViewById(R.id.llt_marital_history);
        tv_marital_history = findViewById(R.id.tv_marital_history);

        llt_menstrual_history = findViewById(R.id.llt_menstrual_history);
        tv_menstrual_history = findViewById(R.id.tv_menstrual_history);

        tvTitle = findViewById(R.id.tvTitle);
        tv_chief_complaint = findViewById(R.id.tv_chief_complaint);
        tvDoctorAdvice = findViewById(R.id.tvDoctorAdvice);
        tvFollowUp = findViewById(R.id.tvFollowUp);

        tv_present_history = findViewById(R.id.tv_present_history);
        tv_diagnosis = findViewById(R.id.tv_diagnosis);
        tv_fee_amount = findViewById(R.id.tv_fee_amount);
        tv_fee_item = findViewById(R.id.tv_fee_item);
        tv_western_drug_amount = findViewById(R.id.tv_western_drug_amount);
        tv_chinese_drug_amount = findViewById(R.id.tv_chinese_drug_amount);

        llt_chief_complaint = findViewById(R.id.llt_chief_complaint);
        lltDoctorAdvice2 = findViewById(R.id.lltDoctorAdvice2);
        lltFollowUp = findViewById(R.id.lltFollowUp);
        llt_present_history = findViewById(R.id.llt_present_history);
        llt_diagnosis = findViewById(R.id.llt_diagnosis);
        // The western prescription container is found under the layout ID llt_prescription.
        llt_western_prescription = findViewById(R.id.llt_prescription);
        llt_fee = findViewById(R.id.llt_fee);
        llt_fee_item = findViewById(R.id.llt_fee_item);
        llt_chinese_drug = findViewById(R.id.llt_chinese_drug);

        lltCharge = findViewById(R.id.lltCharge);
        lltChargeItem = findViewById(R.id.lltChargeItem);

        lv_drug_use = findViewById(R.id.lv_drug_use);
        btn_apply = findViewById(R.id.btn_apply);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // The handler dispatches on the type read in initMemberData. Each branch merges the
        // fetched template with the visit's data, then either saves to the server or returns the
        // text to the caller.
        btn_apply.setOnClickListener((View v) -> {
            // Requires the patient_template_enum extra, because a switch on a null enum throws
            // NullPointerException.
            switch (mTemplateTypeEnum) {
                case ChiefComplaint:
                    saveChiefComplaintRequest();
                    break;
                case PresentIllness:
                    if (mPresentIllness != null) {
                        // Posts the template's VisitMode to EventBus subscribers before the save
                        // runs. It is skipped when the detail never loaded; in that case
                        // savePresentIllnessRequest just finishes.
                        EventBus.getDefault().post(new VisitModeEvent(mPresentIllness.VisitMode));
                    }

                    savePresentIllnessRequest();
                    break;
                case Diagnosis:
                    saveDiagnosisRequest();
                    break;
                case Examination:
                    saveVitalSign();
                    break;
                case TreatmentPlan:
                    saveTreatmentPlanRequest();
                    break;
                case EMRRemark:
                    saveEMRRemarkRequest();
                    break;
                case DoctorAdvice:
                    saveDoctorAdviceRequest();
                    break;
                case Followup:
                    saveOfficeVisitFollowup();
                    break;
            }
        });
    }

    @Override
    public void initMemberData() {
        //合并西药和中药用法，复制一份以免修改全局列表
        mAllDirectionMap = new ArrayList<>(MedicalApplication.sWesternDrugDirectionMap);
        // Western directions come first and herbal ones follow. Every herbal group view receives
        // this combined list.
        mAllDirectionMap.addAll(MedicalApplication.sChineseDrugDirectionMap);

        // The logged-in employee supplies the clinic and doctor IDs that are stamped onto records
        // before a server save.
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();

        // Type, template and appointment come from the launching Intent. The template must be
        // present, because its name is read straight away for the title.
        mTemplateTypeEnum = (TemplateTypeEnum) getIntent().getSerializableExtra("patient_template_enum");
        mTemplateChild = getIntent().getParcelableExtra("patient_template_child");
        mAppointment = getIntent().getParcelableExtra("anamnesis_appointment");
        mTitleBar.setTitle(mTemplateChild.getTemplateName());

        // Visit and patient IDs default to 0 when the extras are missing. The save methods copy
        // them onto the outgoing records.
        mVisitID = getIntent().getIntExtra("patient_template_visit_id", 0);

        mPatientID = getIntent().getIntExtra("patient_template_patient_id", 0);

        // Every save except chief complaint, diagnosis and follow-up merges into this record and
        // dereferences it. Callers must pass it for those template types.
        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");

        // Chooses the save path. True means write to the server from this screen; false means hand
        // the merged text back through setResult and finish.
        isFromPatientAppointmentActivity = getIntent().getBooleanExtra("patient_template_is_from_appointment_activity", false);

        // Each type starts exactly one fetch. The first three cases keep the layout's own section
        // title, and the rest relabel tvTitle.
        switch (mTemplateTypeEnum) {
            case ChiefComplaint:
                getChiefComplaintTemplateRequest();
                break;
            case PresentIllness:
                getPresentIllnessTemplateRequest();
                break;
            case Diagnosis:
                getDiagnosisTemplateRequest();
                break;
            case Examination:
                tvTitle.setText(R.string.examination);
                getVitalSignTemplateRequest();
                break;
            case TreatmentPlan:
                tvTitle.setText(R.string.treatment_plan);
                getTreatmentPlanTemplate();
                break;
            case EMRRemark:
                tvTitle.setText(R.string.comment);
                getEMRRemarkTemplate();
                break;
            case DoctorAdvice://医嘱模板
                tvTitle.setText(R.string.doctor_advice);
                getDoctorAdviceTemplateRequest();
                break;
            case Followup://随访模板
                tvTitle.setText(R.string.follow_up);
                // The follow-up record must be read before the fetch starts, because the fetch
                // callback writes the template content and ID into it.
                mOfficeVisitFollowup = getIntent().getParcelableExtra("appointment_office_follow_up");
                getTemplateFollowupRequest();
                break;
        }
    }

    /**
     * 获取病历备注模板详情
     */
    private void getEMRRemarkTemplate() {
        // Fetches the remark template by its template ID. Unlike most fetches here, it shows no
        // progress indicator and ignores failures.
        GetEMRRemarkTemplate getEMRRemarkTemplate = new GetEMRRemarkTemplate(getApplicationContext());
        getEMRRemarkTemplate.getEMRRemarkTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The remark arrives in the ChiefComplaint shape, and its description goes
                    // into the chief-complaint row. saveEMRRemarkRequest reads the text back from
                    // tv_chief_complaint, so both must keep using that view.
                    mChiefComplaint = responseData.getContent(ChiefComplaint.class);
                    llt_chief_complaint.setVisibility(View.VISIBLE);
                    tv_chief_complaint.setVisibility(View.VISIBLE);
                    tv_chief_complaint.setText(mChiefComplaint.getDescription());

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 获取治疗计划模板详情
     */
    private void getTreatmentPlanTemplate() {
        // Fetches the treatment-plan template with no progress indicator; failures are ignored.
        GetTreatmentPlanTemplate getTreatmentPlanTemplate = new GetTreatmentPlanTemplate(getApplicationContext());
        getTreatmentPlanTemplate.getTreatmentPlanTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // Parsed as ChiefComplaint, like the remark. The description is shown in the
                    // present-history row, which saveTreatmentPlanRequest reads back. A null body
                    // leaves the row visible but with no text set.
                    mChiefComplaint = responseData.getContent(ChiefComplaint.class);
                    llt_present_history.setVisibility(View.VISIBLE);
                    tv_present_history.setVisibility(View.VISIBLE);
                    if (mChiefComplaint != null) {
                        tv_present_history.setText(mChiefComplaint.getDescription());
                    }

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * 获取主诉模板详情
     */
    private void getChiefComplaintTemplateRequest() {
        // onStart shows a progress indicator, and onFinish and onFailure both hide it. The later
        // fetches in this class follow the same pattern.
        GetChiefComplaintTemplate getChiefComplaintTemplate = new GetChiefComplaintTemplate(getApplicationContext());
        getChiefComplaintTemplate.getChiefComplaintTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // Kept in mChiefComplaint so that saveChiefComplaintRequest can merge its
                    // description with the caller's chief complaint.
                    mChiefComplaint = responseData.getContent(ChiefComplaint.class);
                    llt_chief_complaint.setVisibility(View.VISIBLE);
                    tv_chief_complaint.setVisibility(View.VISIBLE);
                    tv_chief_complaint.setText(mChiefComplaint.getDescription());

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

        });
    }

    /**
     * 获取现病史模板详情
     */
    private void getPresentIllnessTemplateRequest() {
        // Fetches the full present-illness template, which carries many history sections in one
        // object. The object is kept in mPresentIllness for savePresentIllnessRequest.
        GetPresentIllnessTemplate getPresentIllnessTemplate = new GetPresentIllnessTemplate(getApplicationContext());
        getPresentIllnessTemplate.getPresentIllnessTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    llt_present_history.setVisibility(View.VISIBLE);
                    //现病史数据
                    mPresentIllness = responseData.getContent(PresentIllness.class);

                    // VisitMode 1 labels the template as Chinese-medicine format and reveals the
                    // palpation and dialectical rows. Any other value is labelled Western format
                    // and leaves those two rows as the layout set them.
                    llt_visit_mode.setVisibility(View.VISIBLE);
                    tv_visit_mode.setText(mPresentIllness.VisitMode == 1 ? "中医格式" : "西医格式");
                    if (mPresentIllness.VisitMode == 1) {
                        //望闻切诊
                        llt_wangwenqiezhen.setVisibility(View.VISIBLE);
                        //辩证
                        llt_bianzheng.setVisibility(View.VISIBLE);

                        tv_wangwenqiezhen.setText(mPresentIllness.Palpation);

                        tv_bianzheng.setText(mPresentIllness.Dialectical);
                    }
                    // Each following section is revealed only when the template holds non-empty
                    // text for it, so the preview lists just the sections the template fills. The
                    // present-history row was already made visible above.
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getPresentIllness())) {
                        tv_present_history.setText(mPresentIllness.getPresentIllness());
                    }

                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getChiefComplaint())) {
                        llt_chief_complaint.setVisibility(View.VISIBLE);
                        tv_chief_complaint.setText(mPresentIllness.getChiefComplaint());
                    }

                    //既往史
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getPastHistory())) {
                        llt_past_history.setVisibility(View.VISIBLE);
                        tv_pass_history.setText(mPresentIllness.getPastHistory());
                    }

                    //月经史
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getMenstrualHistory())) {
                        llt_menstrual_history.setVisibility(View.VISIBLE);
                        tv_menstrual_history.setText(mPresentIllness.getMenstrualHistory());
                    }
                    //个人史
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getPersonalHistory())) {
                        llt_personal_history.setVisibility(View.VISIBLE);
                        tv_personal_history.setText(mPresentIllness.getPersonalHistory());
                    }

                    //婚育史
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getMaritalReproductiveHistory())) {
                        llt_marital_history.setVisibility(View.VISIBLE);
                        tv_marital_history.setText(mPresentIllness.getMaritalReproductiveHistory());
                    }

                    //家族史
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getFamilyHistory())) {
                        llt_family_history.setVisibility(View.VISIBLE);
                        tv_family_history.setText(mPresentIllness.getFamilyHistory());
                    }

                    //体征
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getVitalSign())) {
                        llt_vital_sign.setVisibility(View.VISIBLE);
                        tv_vital_sign.setText(mPresentIllness.getVitalSign());
                    }

                    //治疗计划
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getTreatmentPlan())) {
                        llt_treatment_plan.setVisibility(View.VISIBLE);
                        tv_treatment_plan.setText(mPresentIllness.getTreatmentPlan());
                    }

                    //流行病史
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.EpidemicHistory)) {
                        llt_epidemic_history.setVisibility(View.VISIBLE);
                        tv_epidemic_history.setText(mPresentIllness.EpidemicHistory);
                    }

                    //病例备注
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.getEMRRemark())) {
                        llt_emr_remark.setVisibility(View.VISIBLE);
                        tv_emr_remark.setText(mPresentIllness.getEMRRemark());
                    }

                    //过敏史
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.AllergicHistory)) {
                        llt_allergy_history.setVisibility(View.VISIBLE);
                        tv_allergy_history.setText(mPresentIllness.AllergicHistory);
                    }

                    //辅助检查
                    if (mPresentIllness != null && !TextUtils.isEmpty(mPresentIllness.AssistantExamination)) {
                        llt_assist_check.setVisibility(View.VISIBLE);
                        tv_assist_check.setText(mPresentIllness.AssistantExamination);
                    }
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

        });
    }

    /**
     * 获取诊断模板详情
     */
    private void getDiagnosisTemplateRequest() {
        // Fetches a diagnosis template, which bundles diagnoses, drugs, charge items and fees
        // under separate JSON keys. The callback fills each section in turn.
        GetDiagnosisTemplate getDiagnosisTemplate = new GetDiagnosisTemplate(getApplicationContext());
        getDiagnosisTemplate.getDiagnosisTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                    try {
                        // The body is read as raw JSON because it carries several lists. A
                        // JSONException is only printed, and sections updated before the error
                        // keep their new state.
                        JSONObject jsonObjectAll = new JSONObject(responseData.getContent());

                        //设置模板类型id
                        diagnosisTemplateId = jsonObjectAll.optInt("TemplateID");
                        //诊断信息
                        String diagnosisData = jsonObjectAll.optString("TemplateDiagnosisList");
                        // The TemplateID read above is kept for saveDiagnosisRequest and becomes 0
                        // when absent. An empty diagnosis list hides the whole diagnosis section.
                        if (StringUtils.isEmpty(diagnosisData)) {
                            //没有获取到诊断信息

                            llt_diagnosis.setVisibility(View.GONE);
                        } else {
                            //有诊断信息
                            llt_diagnosis.setVisibility(View.VISIBLE);
                            // Gson replaces the earlier diagnosis list with the parsed one.
                            mDiagnosisList = GsonUtils.getGson().
                                    fromJson(diagnosisData, new TypeToken<ArrayList<Diagnosis>>() {
                                    }.getType());


                            String showDiagnosisText;
                            // length is the offset in the builder where the current entry starts.
                            // It lets span positions found in the local string be shifted into the
                            // builder.
                            int length = 0;
                            SpannableStringBuilder diagnosisBuilder = new SpannableStringBuilder();
                            for (int index = 0; index < mDiagnosisList.size(); index++) {
                                Diagnosis diagnosis = mDiagnosisList.get(index);

                                // Names are trimmed before display and stay trimmed in
                                // mDiagnosisList.
                                diagnosis.setDiagnosisName(StringUtils.trimString(diagnosis.getDiagnosisName()));

                                boolean isHaveICD10Code = !TextUtils.isEmpty(diagnosis.getICDCode());
                                if (isHaveICD10Code) {
                                    // An entry with an ICD code is shown as name(code), e.g.
                                    // "Name(J00)". Without a code only the name is shown.
                                    showDiagnosisText = String.format("%s(%s)", diagnosis.getDiagnosisName(),
                                            diagnosis.getICDCode());
                                } else {
                                    showDiagnosisText = diagnosis.getDiagnosisName();
                                }
                                diagnosisBuilder.append(showDiagnosisText);
                                String splitChar = "";
                                if (isHaveICD10Code) {
                                    // The code part, parentheses included, gets a grey
                                    // CustomVerticalCenterSpan. Trace with entries "A(J00)" and
                                    // "B": the first entry has start 1 and end 5, so the span
                                    // covers [1, 6) at offset 0. The newline then makes length 0 +
                                    // 6 + 1 = 7, so the second entry starts at offset 7.
                                    int start = showDiagnosisText.lastIndexOf("(");
                                    int end = showDiagnosisText.lastIndexOf(")");
                                    diagnosisBuilder.setSpan(new CustomVerticalCenterSpan(14, Color.parseColor("#999999")), start + length,
                                            end + length + 1,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                                // Entries are separated by a newline, with none after the last.
                                // The newline's one character is counted into length, so later
                                // spans stay aligned.
                                if (index != mDiagnosisList.size() - 1) {
                                    splitChar = "\n";
                                    diagnosisBuilder.append("\n");
                                }
                                length = length + showDiagnosisText.length() + splitChar.length();
                            }
                            tv_diagnosis.setText(diagnosisBuilder);
                            tv_diagnosis.setVisibility(View.VISIBLE);

                        }

                        //药品处方信息
                        String drugUseData = jsonObjectAll.optString("TemplateDrugUseList");

                        // Both drug lists are cleared before parsing so that a repeated fetch does
                        // not stack drugs. They stay empty when TemplateDrugUseList is missing.
                        mWesternDrugUseList.clear();
                        mChineseDrugUseList.clear();

                        if (!StringUtils.isEmpty(drugUseData)) {
                            ArrayList<DrugUse> newDrugList = new ArrayList<>();
                            newDrugList.addAll(GsonUtils.getGson().fromJson(drugUseData, new TypeToken<ArrayList<DrugUse>>() {
                            }.getType()));

                            // Drugs are sorted by DrugUse's own natural ordering before the split.
                            // Each list keeps that order, and the group views are filled in it.
                            Collections.sort(newDrugList);

                            for (DrugUse drugUse : newDrugList) {

                                // The OV price is copied into the sale price of each drug. Western
                                // and patent drugs go to the western list and herbal drugs to the
                                // herbal list; other types are added to neither.
                                drugUse.setSalePrice(drugUse.getOVPrice());
                                switch (DrugTypeEnum.fromInt(drugUse.getTypeID())) {
                                    case WesternDrug:
                                    case ChinesePatentDrug:
                                        mWesternDrugUseList.add(drugUse);
                                        break;
                                    case ChineseDrug:
                                        mChineseDrugUseList.add(drugUse);
                                        break;
                                }
                            }
                        }
                        // Western total: each drug adds OVPrice / 100 times SaleQuantity, e.g.
                        // OVPrice 1250 with quantity 2 adds 25.0. Herbal drugs are not summed.
                        float drug_fee_amount = 0.0f;
                        if (mWesternDrugUseList.size() > 0) {
                            llt_western_prescription.setVisibility(View.VISIBLE);
                            for (DrugUse drugUse : mWesternDrugUseList) {
                                drug_fee_amount += (drugUse.getOVPrice() / 100f) * drugUse.getSaleQuantity();
                            }
                            String drugTotalSum = StringUtils.addYuanUnit(String.valueOf(drug_fee_amount));
                            String showDrugFeeAmountText = getString(R.string.total_sum) +
                                    drugTotalSum;
                            // The orange span starts where the amount text begins and ends one
                            // character before the end of the label.
                            SpannableStringBuilder priceBuilder = new SpannableStringBuilder(showDrugFeeAmountText);
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15));
                            priceBuilder.setSpan(redSpan, showDrugFeeAmountText.length() - drugTotalSum.length(),
                                    showDrugFeeAmountText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            tv_western_drug_amount.setText(priceBuilder);

                            // Called after the list is filled, because initWesternDrugList groups
                            // mWesternDrugUseList.
                            initWesternDrugList();
                        } else {
                            llt_western_prescription.setVisibility(View.GONE);

                        }


                        if (mChineseDrugUseList.size() > 0) {
                            llt_chinese_drug.setVisibility(View.VISIBLE);

                            // Header entries for the herbal groups are read only when there are
                            // herbal drugs to show.
                            String chineseGroup = jsonObjectAll.optString("TemplateDrugUseListChinese");
                            if (!StringUtils.isEmpty(chineseGroup)) {
                                mChineseGroupDrugUseList = GsonUtils.getGson().fromJson(chineseGroup, new TypeToken<ArrayList<DrugUse>>() {
                                }.getType());
                            }
                            if (mChineseGroupDrugUseList == null) {
                                mChineseGroupDrugUseList = new ArrayList<>();
                            }

                            // Runs after initWesternDrugList in this callback. Both methods clear
                            // and rebuild the shared drugMap, so the map ends up holding the
                            // herbal groups.
                            initChineseDrug(mChineseGroupDrugUseList, mChineseDrugUseList);
                        } else {
                            llt_chinese_drug.setVisibility(View.GONE);

                        }

                        // Charge items are shown before the fee rows. Both sources feed
                        // mChargeIDSet.
                        initItem(jsonObjectAll);

                        //费用信息
                        String feeData = jsonObjectAll.optString("TemplateFeeTemplateList");
                        // When TemplateFeeTemplateList is empty the fee section is hidden. When
                        // the key parses to an empty list, the callback returns without changing
                        // the section's visibility.
                        if (!StringUtils.isEmpty(feeData)) {
                            //获取到费用信息
                            mOfficeVisitFeeList = GsonUtils.getGson().fromJson(feeData,
                                    new TypeToken<ArrayList<OfficeVisitFee>>() {
                                    }.getType());
                            if (mOfficeVisitFeeList.size() > 0) {
                                llt_fee.setVisibility(View.VISIBLE);
                                float sumFeeAmount = 0.0f;
                                String feeItemInfo = "";
                                // The total is summed in the raw unit and divided by 100 only
                                // once, when the total label is built.
                                for (int i = 0; i < mOfficeVisitFeeList.size(); i++) {
                                    OfficeVisitFee officeVisitFee = mOfficeVisitFeeList.get(i);

                                    //待收费用总额
                                    sumFeeAmount += officeVisitFee.getTotalFee();

                                    //收费名称:收费金额
                                    feeItemInfo += officeVisitFee.getFeeName() + ":" +
                                            StringUtils.addYuanUnit(String.valueOf(officeVisitFee.getTotalFee() / 100f));
                                    if (i != mOfficeVisitFeeList.size() - 1) {
                                        feeItemInfo += "\n";
                                    }
                                }
                                // Old fee rows are removed so that a repeated fetch does not
                                // duplicate them.
                                llt_fee_item.removeAllViews();
                                //每行显示两项费用
                                for (int i = 0; i < Math.ceil((double) mOfficeVisitFeeList.size() / 2); i++) {
                                    // Row i shows fee 2i on the left and fee 2i+1 on the right.
                                    // With 5 fees, ceil(5 / 2) = 3 rows cover indices 0–1, 2–3 and
                                    // 4.
                                    View child = getLayoutInflater().inflate(R.layout.item_template_fee, null);
                                    TextView tvLeft1 = child.findViewById(R.id.tv_left_1);
                                    TextView tvLeft2 = child.findViewById(R.id.tv_left_2);
                                    TextView tvRight1 = child.findViewById(R.id.tv_right_1);
                                    TextView tvRight2 = child.findViewById(R.id.tv_right_2);
                                    CheckBox cbLeft = child.findViewById(R.id.cbLeft);
                                    CheckBox cbRight = child.findViewById(R.id.cbRight);
                                    OfficeVisitFee feeLeft = mOfficeVisitFeeList.get(i * 2);
                                    String leftFee = feeLeft.getFeeName() + ":" +
                                            StringUtils.addYuanUnit(String.valueOf(feeLeft.getTotalFee() / 100f));
                                    tvLeft1.setText(leftFee);

                                    // Ticking a checkbox adds that fee's charge ID to the set sent
                                    // on save; unticking removes it.
                                    cbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            if (isChecked) {
                                                mChargeIDSet.add(feeLeft.getChargeID());
                                            } else {
                                                mChargeIDSet.remove(feeLeft.getChargeID());
                                            }
                                        }
                                    });
                                    String rightFee = "";
                                    // The right half is filled only when a second fee exists. On
                                    // the last row of an odd count, its views keep their inflated
                                    // defaults and its checkbox gets no listener.
                                    if (i * 2 + 1 < mOfficeVisitFeeList.size()) {
                                        OfficeVisitFee feeRight = mOfficeVisitFeeList.get(i * 2 + 1);

                                        rightFee = feeRight.getFeeName() + ":" +
                                                StringUtils.addYuanUnit(String.valueOf(feeRight.getTotalFee() / 100f));
                                        tvRight1.setText(rightFee);
                                        cbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                if (isChecked) {
                                                    mChargeIDSet.add(feeRight.getChargeID());
                                                } else {
                                                    mChargeIDSet.remove(feeRight.getChargeID());
                                                }
                                            }
                                        });
                                    }
                                    llt_fee_item.addView(child);
                                }
                                // The total label is coloured the same way as the drug total: from
                                // where the amount begins to one character before the end.
                                String sumFeeAmountInfo = StringUtils.addYuanUnit(String.valueOf(sumFeeAmount / 100f));
                                String showSumFeeAmountText = getString(R.string.total_sum) + sumFeeAmountInfo;

                                SpannableStringBuilder feeBuilder = new SpannableStringBuilder(showSumFeeAmountText);
                                feeBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a15)),
                                        showSumFeeAmountText.length() - sumFeeAmountInfo.length(),
                                        showSumFeeAmountText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                tv_fee_amount.setText(feeBuilder);

                            } else {
                                return;
                            }
                        } else {
                            llt_fee.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

        });
    }

    /**
     * 初始化列表项目
     */
    private void initItem(JSONObject jsonObjectAll) {
        // TemplateChargeItemList holds the charge items bound to the template. Nothing is shown
        // when the key is empty or parses to no items.
        String data = jsonObjectAll.optString("TemplateChargeItemList");
        if (!StringUtils.isEmpty(data)) {
            mTemplateBindingChargeItems = GsonUtils.getGson().fromJson(data, new
                    TypeToken<ArrayList<ChargeItem>>() {
                    }.getType());

            if (mTemplateBindingChargeItems != null && mTemplateBindingChargeItems.size() > 0) {
                lltCharge.setVisibility(View.VISIBLE);
                // The layout manager and adapter are created on each call. The adapter's select
                // callback keeps mChargeIDSet in step with the rows the user picks.
                lltChargeItem.setLayoutManager(new LinearLayoutManager(this));
                templateChargeAdapter = new TemplateChargeAdapter(this);
                lltChargeItem.setAdapter(templateChargeAdapter);

                templateChargeAdapter.addAll(mTemplateBindingChargeItems);
                templateChargeAdapter.onChargeClickListener = new TemplateChargeAdapter.OnChargeClickListener() {
                    @Override
                    public void onSelect(boolean isSelect, int chargeId) {
                        if (isSelect) {
                            mChargeIDSet.add(chargeId);
                        } else {
                            mChargeIDSet.remove(Integer.valueOf(chargeId));
                        }
                    }
                };
            }
        }
    }

    /**
     * 加载中药处方
     */
    private void initChineseDrug(ArrayList<DrugUse> chineseGroupDrugUseList, Collection<DrugUse> drugs) {
        // Loads the frequency map if needed, although herbal group views receive mAllDirectionMap
        // and not the frequency map.
        initFrequencyMap();

        // The container and drugMap are cleared first, so every call rebuilds the groups from
        // scratch.
        llChineseDrugList.removeAllViews();
        drugMap.clear();
        // Drugs are grouped by GroupNo and keep their order within a group. For example, drugs
        // with groups 2, 1, 2 give {1: [second], 2: [first, third]}.
        for (DrugUse drugUse : drugs) {
            int groupNo = drugUse.getGroupNo();
            List<DrugUse> drugUses = drugMap.get(groupNo);
            if (drugUses == null) {
                drugUses = new ArrayList<>();
                drugMap.put(groupNo, drugUses);
            }
            drugUses.add(drugUse);
        }

        // ArrayMap orders keys by hash code, and an Integer hashes to its own value. Group views
        // are therefore added in ascending group number.
        for (Integer groupNo : drugMap.keySet()) {
            DrugListShowView drugListShowView = new DrugListShowView(this);

            // Only selection is handled: onSelected tracks drug IDs in mDrugIdSet, while view,
            // name and delete events do nothing.
            drugListShowView.clickListener = new DrugListShowView.OnViewClickListener() {
                @Override
                public void onViewClick(DrugUse drugUse) {

                }

                @Override
                public void onDrugName(DrugUse drugUse) {

                }

                @Override
                public void onDrugDelete(DrugUse drugUse) {

                }

                @Override
                public void onSelected(boolean isSelect, int drugId) {
                    if (isSelect) {
                        mDrugIdSet.add(drugId);
                    } else {
                        mDrugIdSet.remove(Integer.valueOf(drugId));
                    }
                }
            };
            drugListShowView.setLayoutParams(llChineseDrugList.getLayoutParams());
            llChineseDrugList.addView(drugListShowView);
            List<DrugUse> drugUses = drugMap.get(groupNo);
            // Each group is initialised with the first header entry that shares its GroupNo. A
            // group with no such entry is still added to the layout, but initChinese is never
            // called on it.
            for (DrugUse chineseGroupDrug : chineseGroupDrugUseList) {
                if (chineseGroupDrug.getGroupNo() == groupNo) {
                    drugListShowView.initChinese(chineseGroupDrug, groupNo, drugUses, mAllDirectionMap, null, true, true);
                    break;
                }
            }
        }
    }

    /**
     * 加载西药处方
     */
    private void initWesternDrugList() {
        // Ensures mFrequencyMap is loaded before any western group view receives it.
        initFrequencyMap();

        // The shared drugMap and the western container are cleared first, so repeated calls do not
        // duplicate groups.
        drugMap.clear();
        llWesternDrugList.removeAllViews();
        for (DrugUse drugUse : mWesternDrugUseList) {
            int groupNo = drugUse.getGroupNo();
            List<DrugUse> drugUses = drugMap.get(groupNo);
            if (drugUses == null) {
                drugUses = new ArrayList<>();
                drugMap.put(groupNo, drugUses);
            }
            drugUses.add(drugUse);
        }

        // Groups are laid out in ascending group number, for the same ArrayMap reason as in
        // initChineseDrug. Selection again feeds mDrugIdSet.
        for (Integer groupNo : drugMap.keySet()) {
            DrugListShowView drugListShowView = new DrugListShowView(this);

            drugListShowView.clickListener = new DrugListShowView.OnViewClickListener() {
                @Override
                public void onViewClick(DrugUse drugUse) {

                }

                @Override
                public void onDrugName(DrugUse drugUse) {

                }

                @Override
                public void onDrugDelete(DrugUse drugUse) {
                }

                @Override
                public void onSelected(boolean isSelect, int drugId) {
                    if (isSelect) {
                        mDrugIdSet.add(drugId);
                    } else {
                        mDrugIdSet.remove(Integer.valueOf(drugId));
                    }
                }
            };

            drugListShowView.setLayoutParams(llWesternDrugList.getLayoutParams());
            llWesternDrugList.addView(drugListShowView);

            List<DrugUse> drugUses = drugMap.get(groupNo);

            // Western groups need no header entry. Each gets its drug list and the frequency map.
            drugListShowView.initWesternList(groupNo, drugUses, mFrequencyMap, null, true, true);
        }
    }

    /**
     * 获取体征模板详情
     */
    private void getVitalSignTemplateRequest() {
        // Fetches the vital-sign template. Only its remark is displayed, in the present-history
        // row, and saveVitalSign works from mVitalSigns directly.
        GetVitalSignTemplate getVitalSignTemplate = new GetVitalSignTemplate(getApplicationContext());
        getVitalSignTemplate.getVitalSignTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    llt_present_history.setVisibility(View.VISIBLE);
                    mVitalSigns = responseData.getContent(VitalSigns.class);
                    if (mVitalSigns != null && !TextUtils.isEmpty(mVitalSigns.getRemark())) {
                        tv_present_history.setText(mVitalSigns.getRemark());
                    }

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }


    /**
     * 获取医嘱模板详情
     */
    private void getDoctorAdviceTemplateRequest() {
        // Fetches the doctor-advice template. Only its Content field is displayed and later used.
        GetTemplateDoctorAdvice getTemplateDoctorAdvice = new GetTemplateDoctorAdvice(getApplicationContext());
        getTemplateDoctorAdvice.getDoctorAdviceTemplate(mTemplateChild.getTemplateID(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {

                    try {
                        // optString returns an empty string when Content is missing, so the advice
                        // row is still shown, just empty.
                        JSONObject jsonObject = new JSONObject(responseData.getContent());

                        String content = jsonObject.optString("Content");
                        lltDoctorAdvice2.setVisibility(View.VISIBLE);
                        tvDoctorAdvice.setVisibility(View.VISIBLE);
                        // saveDoctorAdviceRequest reads this view's text back as the template
                        // content.
                        tvDoctorAdvice.setText(content);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

        });
    }

    /**
     * 获取随访模板详情
     */
    private void getTemplateFollowupRequest() {
        // Fetches the follow-up template and copies its text and ID into the caller's follow-up
        // record, which saveOfficeVisitFollowup then sends.
        GetTemplateFollowup getTemplateFollowup = new GetTemplateFollowup(getApplicationContext());
        getTemplateFollowup.getTemplateFollowup(mTemplateChild.getTemplateID(), new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    try {
                        // Writes into the record passed by the caller, so the save sends the
                        // template's text and FollowupTID. A missing FollowupTID becomes 0.
                        JSONObject jsonObject = new JSONObject(responseData.getContent());

                        String content = jsonObject.optString("Content");
                        int FollowupTID = jsonObject.optInt("FollowupTID");

                        mOfficeVisitFollowup.setContent(content);
                        mOfficeVisitFollowup.setTemplateID(FollowupTID);
                        lltFollowUp.setVisibility(View.VISIBLE);
                        tvFollowUp.setText(content);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

        });
    }


    /**
     * 检测本地主诉中是否已经有重复的模板名称。
     */
    private String removeSameTemplate(String appointmentContent, String showContent) {
        // Merges template text into comma-separated content. The match is exact against each comma
        // piece, and new text goes in front. Example: ("A", "B,C") gives "A,B,C" and ("B", "B,C")
        // keeps "B,C". An empty showContent gives "A".
        boolean isHaveSameTemplate = false;
        if (!TextUtils.isEmpty(showContent)) {
            String[] templateContent = showContent.split(",");

            // String.equals makes the test sensitive to case and spaces. For example, "A" does not
            // match a piece " A" left by a comma-plus-space separator.
            for (String piece : templateContent) {
                if (piece.equals(appointmentContent)) {
                    isHaveSameTemplate = true;
                    break;
                }
            }
        }
        String saveContent;
        if (!isHaveSameTemplate) {
            saveContent = TextUtils.isEmpty(showContent) ? appointmentContent : appointmentContent + "," + showContent;
        } else {
            saveContent = showContent;
        }

        return saveContent;
    }

    /**
     * 保存主诉
     */
    private void saveChiefComplaintRequest() {
        //需要将本地主诉信息和服务器模板的内容合并
        ChiefComplaint chiefComplaint = getIntent().getParcelableExtra("appointment_chief_complaint");
        // Without a fetched template there is nothing to merge. The screen closes with the default
        // cancelled result.
        if (mChiefComplaint == null) {
            finish();
            return;
        }

        // The template text goes in front of the caller's text, e.g. template "Headache" with
        // existing "Fever" gives "Headache,Fever". The caller must pass
        // appointment_chief_complaint, because its description is read here.
        String saveContent = removeSameTemplate(mChiefComplaint.getDescription(), chiefComplaint.getDescription());

        mChiefComplaint.setDescription(saveContent);

        // Photos are copied from the caller's record only when the template has none. A photo list
        // the template already has is kept.
        if (mChiefComplaint.getPhotoList() == null && chiefComplaint.getPhotoList() != null) {
            mChiefComplaint.setPhotoList(chiefComplaint.getPhotoList());
        }

        // Returning path: the merged text goes back under patient_template_content, and nothing is
        // sent to the server.
        if (!isFromPatientAppointmentActivity) {
            //选择模板页面进入的，需要带回主诉信息
            Intent intent = new Intent();
            intent.putExtra("patient_template_content", saveContent);
            setResult(RESULT_OK, intent);
            finish();

        } else {
            // Server path: the template object itself becomes the record to save. It is stamped
            // with the login employee's clinic and doctor and with the visit and patient IDs from
            // the extras.
            mChiefComplaint.setClinicID(mLoginEmployee.getClinicID());
            mChiefComplaint.setDoctorID(mLoginEmployee.getEmployeeID());

            mChiefComplaint.setPatientID(mPatientID);
            mChiefComplaint.setVisitID(mVisitID);

            SaveChiefComplaint saveChiefComplaint = new SaveChiefComplaint(getApplicationContext());
            saveChiefComplaint.saveChiefComplaint(mChiefComplaint, new RequestCallBack() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    // The activity closes only on the Normal response code. Any other code, or a
                    // network failure, keeps it open with the progress indicator hidden.
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        //服务器信息保存成功
                        setResult(RESULT_OK);
                        finish();
                    }

                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    hideProgress();
                }

                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onFinish() {
                    hideProgress();
                }

            });
        }

    }

    /**
     * 保存现病史
     */
    private void savePresentIllnessRequest() {
        // If the template detail never arrived, the screen closes with no merge or save.
        if (mPresentIllness == null) {
            finish();
            return;
        }
        // These stamps are set on mPresentIllness. The request at the end of the method is sent
        // with mOfficeVisitEMR only.
        mPresentIllness.setClinicID(mLoginEmployee.getClinicID());
        mPresentIllness.setDoctorID(mLoginEmployee.getEmployeeID());
        mPresentIllness.setVisitID(mVisitID);
        mPresentIllness.setPatientID(mPatientID);

        String saveContent;
        // Every field below merges the same way, by a substring test rather than
        // removeSameTemplate's exact comma-piece match. If the visit text already contains the
        // template text it is kept; otherwise the template text is appended after a comma. For
        // example, existing "Fever,Cough" with template "Cough" stays as it is, while template
        // "Headache" gives "Fever,Cough,Headache".
        String presentIllness = StringUtils.isEmpty(mPresentIllness.getPresentIllness()) ? "" : mPresentIllness.getPresentIllness();

        // An empty template field becomes "", and contains("") is always true, so a non-empty
        // visit field is left unchanged. An empty visit field takes the template text, which may
        // itself be "".
        if (!StringUtils.isEmpty(mOfficeVisitEMR.getPresentIllness())) {
            if (mOfficeVisitEMR.getPresentIllness().contains(presentIllness)) {
                saveContent = mOfficeVisitEMR.getPresentIllness();
            } else {
                saveContent = mOfficeVisitEMR.getPresentIllness() + "," + presentIllness;
            }
        } else {
            saveContent = presentIllness;
        }

        mOfficeVisitEMR.setPresentIllness(saveContent);

        String chiefComplaintContent = StringUtils.isEmpty(mPresentIllness.getChiefComplaint()) ? "" : mPresentIllness.getChiefComplaint();
        if (!StringUtils.isEmpty(mOfficeVisitEMR.getChiefComplaint())) {
            if (mOfficeVisitEMR.getChiefComplaint().contains(chiefComplaintContent)) {
                chiefComplaintContent = mOfficeVisitEMR.getChiefComplaint();
            } else {
                chiefComplaintContent = mOfficeVisitEMR.getChiefComplaint() + "," + chiefComplaintContent;
            }
        }

        mOfficeVisitEMR.setChiefComplaint(chiefComplaintContent);

        //中医格式
        if (mPresentIllness.VisitMode == 1) {
            // Palpation and dialectical notes are merged only for Chinese-medicine format
            // templates. In Western format the visit's own values are left untouched.
            String Palpation = StringUtils.isEmpty(mPresentIllness.Palpation) ? "" : mPresentIllness.Palpation;

            if (!StringUtils.isEmpty(mOfficeVisitEMR.Palpation)) {
                if (mOfficeVisitEMR.Palpation.contains(Palpation)) {
                    Palpation = mOfficeVisitEMR.Palpation;
                } else {
                    Palpation = mOfficeVisitEMR.Palpation + "," + Palpation;
                }

            }

            mOfficeVisitEMR.Palpation = Palpation;

            String Dialectical = StringUtils.isEmpty(mPresentIllness.Dialectical) ? "" : mPresentIllness.Dialectical;

            if (!StringUtils.isEmpty(mOfficeVisitEMR.Dialectical)) {
                if (mOfficeVisitEMR.Dialectical.contains(Dialectical)) {
                    Dialectical = mOfficeVisitEMR.Dialectical;
                } else {
                    Dialectical = mOfficeVisitEMR.Dialectical + "," + Dialectical;
                }
            }

            mOfficeVisitEMR.Dialectical = Dialectical;
        }

        //既往史
        String pastHistoryContent = StringUtils.isEmpty(mPresentIllness.getPastHistory()) ? "" : mPresentIllness.getPastHistory();
        if (!StringUtils.isEmpty(mOfficeVisitEMR.getPastHistory())) {
            if (mOfficeVisitEMR.getPastHistory().contains(pastHistoryContent)) {
                pastHistoryContent = mOfficeVisitEMR.getPastHistory();
            } else {
                pastHistoryContent = mOfficeVisitEMR.getPastHistory() + "," + pastHistoryContent;
            }
        }

        mOfficeVisitEMR.setPastHistory(pastHistoryContent);

        //月经史
        String menstrualHistoryContent = StringUtils.isEmpty(mPresentIllness.getMenstrualHistory()) ? "" : mPresentIllness.getMenstrualHistory();
        if (!StringUtils.isEmpty(mOfficeVisitEMR.getMenstrualHistory())) {
            if (mOfficeVisitEMR.getMenstrualHistory().contains(menstrualHistoryContent)) {
                menstrualHistoryContent = mOfficeVisitEMR.getMenstrualHistory();
            } else {
                menstrualHistoryContent = mOfficeVisitEMR.getMenstrualHistory() + "," + menstrualHistoryContent;
            }
        }

        mOfficeVisitEMR.setMenstrualHistory(menstrualHistoryContent);

        //婚育史
        String maritalReproductiveHistoryContent = StringUtils.isEmpty(mPresentIllness.getMaritalReproductiveHistory()) ? "" : mPresentIllness.getMaritalReproductiveHistory();

        if (!StringUtils.isEmpty(mOfficeVisitEMR.getMaritalReproductiveHistory())) {
            if (mOfficeVisitEMR.getMaritalReproductiveHistory().contains(maritalReproductiveHistoryContent)) {
                maritalReproductiveHistoryContent = mOfficeVisitEMR.getMaritalReproductiveHistory();
            } else {
                maritalReproductiveHistoryContent = mOfficeVisitEMR.getMaritalReproductiveHistory() + "," + maritalReproductiveHistoryContent;
            }
        }

        mOfficeVisitEMR.setMaritalReproductiveHistory(maritalReproductiveHistoryContent);

        //个人史
        String personalHistoryContent = StringUtils.isEmpty(mPresentIllness.getPersonalHistory()) ? "" : mPresentIllness.getPersonalHistory();

        if (!StringUtils.isEmpty(mOfficeVisitEMR.getPersonalHistory())) {
            if (mOfficeVisitEMR.getPersonalHistory().contains(personalHistoryContent)) {
                personalHistoryContent = mOfficeVisitEMR.getPersonalHistory();
            } else {
                personalHistoryContent = mOfficeVisitEMR.getPersonalHistory() + "," + personalHistoryContent;
            }
        }

        mOfficeVisitEMR.setPersonalHistory(personalHistoryContent);

        //家族史
        String familyHistoryContent = StringUtils.isEmpty(mPresentIllness.getFamilyHistory()) ? "" : mPresentIllness.getFamilyHistory();

        if (!StringUtils.isEmpty(mOfficeVisitEMR.getFamilyHistory())) {
            if (mOfficeVisitEMR.getFamilyHistory().contains(familyHistoryContent)) {
                familyHistoryContent = mOfficeVisitEMR.getFamilyHistory();
            } else {
                familyHistoryContent = mOfficeVisitEMR.getFamilyHistory() + "," + familyHistoryContent;
            }
        }
        mOfficeVisitEMR.setFamilyHistory(familyHistoryContent);

        //体征
        String vitalSignContent = StringUtils.isEmpty(mPresentIllness.getVitalSign()) ? "" : mPresentIllness.getVitalSign();


        if (!StringUtils.isEmpty(mOfficeVisitEMR.getVitalSign())) {
            if (mOfficeVisitEMR.getVitalSign().contains(vitalSignContent)) {
                vitalSignContent = mOfficeVisitEMR.getVitalSign();
            } else {
                vitalSignContent = mOfficeVisitEMR.getVitalSign() + "," + vitalSignContent;
            }
        }
        mOfficeVisitEMR.setVitalSign(vitalSignContent);

        //治疗计划
        String treatmentPlanContent = StringUtils.isEmpty(mPresentIllness.getTreatmentPlan()) ? "" : mPresentIllness.getTreatmentPlan();

        if (!StringUtils.isEmpty(mOfficeVisitEMR.getTreatmentPlan())) {
            if (mOfficeVisitEMR.getTreatmentPlan().contains(treatmentPlanContent)) {
                treatmentPlanContent = mOfficeVisitEMR.getTreatmentPlan();
            } else {
                treatmentPlanContent = mOfficeVisitEMR.getTreatmentPlan() + "," + treatmentPlanContent;
            }
        }
        mOfficeVisitEMR.setTreatmentPlan(treatmentPlanContent);

        //病例备注
        String EMRRemarkContent = StringUtils.isEmpty(mPresentIllness.getEMRRemark()) ? "" : mPresentIllness.getEMRRemark();

        if (!StringUtils.isEmpty(mOfficeVisitEMR.getEMRRemark())) {
            if (mOfficeVisitEMR.getEMRRemark().contains(EMRRemarkContent)) {
                EMRRemarkContent = mOfficeVisitEMR.getEMRRemark();
            } else {
                EMRRemarkContent = mOfficeVisitEMR.getEMRRemark() + "," + EMRRemarkContent;
            }
        }
        mOfficeVisitEMR.setEMRRemark(EMRRemarkContent);

        //过敏史
        String allergicHistoryContent = StringUtils.isEmpty(mPresentIllness.AllergicHistory) ? "" : mPresentIllness.AllergicHistory;

        if (!StringUtils.isEmpty(mOfficeVisitEMR.getAllergyHistory())) {
            if (mOfficeVisitEMR.getAllergyHistory().contains(allergicHistoryContent)) {
                allergicHistoryContent = mOfficeVisitEMR.getAllergyHistory();
            } else {
                allergicHistoryContent = mOfficeVisitEMR.getAllergyHistory() + "," + allergicHistoryContent;
            }
        }
        mOfficeVisitEMR.setAllergyHistory(allergicHistoryContent);

        //辅助检查
        String assistantExaminationContent = StringUtils.isEmpty(mPresentIllness.AssistantExamination) ? "" : mPresentIllness.AssistantExamination;
        if (!StringUtils.isEmpty(mOfficeVisitEMR.getAssistantExamination())) {
            if (mOfficeVisitEMR.getAssistantExamination().contains(assistantExaminationContent)) {
                assistantExaminationContent = mOfficeVisitEMR.getAssistantExamination();
            } else {
                assistantExaminationContent = mOfficeVisitEMR.getAssistantExamination() + "," + assistantExaminationContent;
            }
        }
        mOfficeVisitEMR.setAssistantExamination(assistantExaminationContent);


        // All merged fields are saved in one request, and the activity finishes when it succeeds.
        saveOfficeVisitEMRRequest();
    }

    /**
     * 保存病例备注(编辑的是服务器数据)
     */
    private void saveEMRRemarkRequest() {
        // Reads the remark back from the chief-complaint view, where getEMRRemarkTemplate put it.
        // The remark goes in front of the visit's remark unless the visit's remark already holds
        // it as an exact comma piece.
        String saveContent = removeSameTemplate((String) tv_chief_complaint.getText(), mOfficeVisitEMR.getEMRRemark());

        mOfficeVisitEMR.setEMRRemark(saveContent);

        // From the appointment screen the merged remark is saved here. Otherwise it is returned to
        // the caller and the visit record is not saved.
        if (isFromPatientAppointmentActivity) {
            saveOfficeVisitEMRRequest();
        } else {
            //需要将数据回传给上一个界面
            Intent intent = new Intent();
            intent.putExtra("patient_template_content", saveContent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 保存治疗计划
     */
    private void saveTreatmentPlanRequest() {
        // Reads the plan back from the present-history view, where getTreatmentPlanTemplate put
        // it, and merges it in front of the visit's plan by exact comma-piece match.
        String saveContent = removeSameTemplate((String) tv_present_history.getText(), mOfficeVisitEMR.getTreatmentPlan());

        mOfficeVisitEMR.setTreatmentPlan(saveContent);

        if (isFromPatientAppointmentActivity) {
            saveOfficeVisitEMRRequest();
        } else {
            //需要将数据回传给上一个界面
            Intent intent = new Intent();
            intent.putExtra("patient_template_content", saveContent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 保存医嘱
     */
    private void saveDoctorAdviceRequest() {
        // Merges the displayed advice in front of the visit's advice by exact comma-piece match,
        // then saves or returns it on the same two paths as the other EMR fields.
        String saveContent = removeSameTemplate((String) tvDoctorAdvice.getText(), mOfficeVisitEMR.getDoctorAdvice());
        mOfficeVisitEMR.setDoctorAdvice(saveContent);

        if (isFromPatientAppointmentActivity) {
            saveOfficeVisitEMRRequest();
        } else {
            //需要将数据回传给上一个界面
            Intent intent = new Intent();
            intent.putExtra("patient_template_content", saveContent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 保存随访
     */
    private void saveOfficeVisitFollowup() {
        // Sends the follow-up record using its own clinic ID and OPID. Content and template ID
        // come from getTemplateFollowupRequest, so pressing apply before that fetch finishes sends
        // the record as the caller passed it.
        SaveOfficeVisitFollowup saveOfficeVisitFollowup = new SaveOfficeVisitFollowup(getApplicationContext());
        saveOfficeVisitFollowup.saveOfficeVisitFollowup(mOfficeVisitFollowup.getClinicID(),
                mOfficeVisitFollowup.getOPID(), mOfficeVisitFollowup, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        hideProgress();
                    }
                });
    }


    /**
     * 保存诊断
     */
    private void saveDiagnosisRequest() {
        //这里保存的是服务器id
        ArrayList<Integer> templateIDList = new ArrayList<>();
        // Only the single template ID from the last diagnosis fetch is sent. It is 0 if the fetch
        // has not completed or the response lacked TemplateID.
        templateIDList.add(diagnosisTemplateId);
        ArrayList<Integer> mChargeIDList = new ArrayList<>();
        ArrayList<Integer> mdrugIdList = new ArrayList<>();
        // The sets are copied into lists, so each ID appears once, in the sets' iteration order.
        mChargeIDList.addAll(mChargeIDSet);
        mdrugIdList.addAll(mDrugIdSet);
        // Unlike the other saves, this request shows no progress and ignores network failure. A
        // non-Normal code shows a toast and keeps the screen open.
        UpdateOfficeVisitByTemplate updateOfficeVisitByTemplate = new UpdateOfficeVisitByTemplate(this);
        updateOfficeVisitByTemplate.request(mVisitID, templateIDList, mChargeIDList, mdrugIdList, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show("请求失败");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * 保存体征
     */
    private void saveVitalSign() {
        // If the vital-sign template never loaded, the screen closes without merging.
        if (mVitalSigns == null) {
            finish();
            return;
        }
        mVitalSigns.setClinicID(mLoginEmployee.getClinicID());
        mVitalSigns.setDoctorID(mLoginEmployee.getEmployeeID());
        mVitalSigns.setVisitID(mVisitID);
        mVitalSigns.setPatientID(mPatientID);

        // A null or empty visit vital sign is turned into "". When the template remark is also
        // empty, the saved or returned content is then "" and not null.
        if (TextUtils.isEmpty(mOfficeVisitEMR.getVitalSign())) {
            mOfficeVisitEMR.setVitalSign("");
        }
        // An empty remark keeps the visit's text. Otherwise the remark is put in front unless it
        // is already present as an exact comma piece.
        String saveContent = TextUtils.isEmpty(mVitalSigns.getRemark()) ? mOfficeVisitEMR.getVitalSign()
                : removeSameTemplate(mVitalSigns.getRemark(), mOfficeVisitEMR.getVitalSign());
        mOfficeVisitEMR.setVitalSign(saveContent);

        if (isFromPatientAppointmentActivity) {
            //病患页面进入的
            saveOfficeVisitEMRRequest();
        } else {
            Intent intent = new Intent();
            intent.putExtra("patient_template_content", saveContent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 保存病患信息
     */
    private void saveOfficeVisitEMRRequest() {
        // Shared by all EMR-based saves. It finishes with RESULT_OK only on the Normal code, and
        // on this path the caller gets no extras.
        SaveOfficeVisitEMR saveOfficeVisitEMR = new SaveOfficeVisitEMR(getApplicationContext());
        saveOfficeVisitEMR.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    //服务器信息保存成功
                    setResult(RESULT_OK);
                    finish();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    private void initFrequencyMap() {
        // Loaded once and reused by every later western group view.
        if (mFrequencyMap == null) {
            mFrequencyMap = ResourceUtils.getLinkedHashMapByResource(this, R.array.drug_frequency_map);
        }
    }
}
