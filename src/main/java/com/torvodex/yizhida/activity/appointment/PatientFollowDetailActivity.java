/*
 * Shows one follow-up record from the intent as read-only text. onCreate binds the views in
 * findView, then init fills them. The status label gets its text and background from the status
 * code, dates are formatted through DateUtils, and the clinic name comes from the logged-in
 * employee rather than the record. Cancelled records show their cancel reason in the conclusion
 * area and all others show the follow-up result. Back finishes the screen, and any RESULT_OK from
 * a launched activity closes it too.
 */
package com.torvodex.yizhida.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Followup;
import com.torvodex.yizhida.util.DateUtils;

/**
 * 该界面是复诊界面的详情
 */
public class PatientFollowDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tvDiagnoseTime, tvClinic, tvDoctor, tvDiagnose, tvFollowUpTime, tvFollowupStatus,
            tvFollowUpOperator, tvUpdateTime, tvFollowUpTitle, tvFollowUpContent,
            tvPatientReplyTitle, tvPatientReply, tvFollowUpConclusion, tvFollowUpConclusionTitle;

    private Followup mFollowup;
    private boolean isUserTemplate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_follow_up_detail);
        // findView must run before init, because init writes straight into the bound views.
        findView();
        init();
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);

        tvDiagnoseTime = findViewById(R.id.tvDiagnoseTime);
        tvClinic = findViewById(R.id.tvClinic);
        tvDoctor = findViewById(R.id.tvDoctor);
        tvDiagnose = findViewById(R.id.tvDiagnose);
        tvFollowUpTime = findViewById(R.id.tvFollowUpTime);
        tvFollowupStatus = findViewById(R.id.tvFollowupStatus);
        tvFollowUpOperator = findViewById(R.id.tvFollowUpOperator);
        tvUpdateTime = findViewById(R.id.tvUpdateTime);

        tvFollowUpTitle = findViewById(R.id.tvFollowUpTitle);
        tvFollowUpContent = findViewById(R.id.tvFollowUpContent);
        tvPatientReplyTitle = findViewById(R.id.tvPatientReplyTitle);
        tvPatientReply = findViewById(R.id.tvPatientReply);

        tvPatientReplyTitle = findViewById(R.id.tvPatientReplyTitle);
        tvFollowUpConclusionTitle = findViewById(R.id.tvFollowUpConclusionTitle);
        tvFollowUpConclusion = findViewById(R.id.tvFollowUpConclusion);
    }

    private void init() {

        tv_title.setText(R.string.follow_up);

        // Precondition: the intent carries a follow-up under this key. init reads its fields
        // straight away.
        mFollowup = getIntent().getParcelableExtra("appointment_office_follow_up");
        // The clinic line uses the logged-in employee's clinic name, not a field of the follow-up.
        Employee employee = ((MedicalApplication) getApplication()).getLoginEmployee();

        // -1 is checked first as cancelled, then the to-do statuses, then the executed ones. A
        // status matching none of them leaves the status view as defined in the layout.
        int followupStatus = mFollowup.getFollowupStatus();
        if (followupStatus == -1) {//作废状态
            tvFollowupStatus.setText(R.string.follow_up_cancel);
            tvFollowupStatus.setBackgroundResource(R.drawable.shape_followup_cancel_status);
        } else if (Followup.isToDoStatus(followupStatus)) {//待办状态
            tvFollowupStatus.setText(R.string.follow_up_todo);
            tvFollowupStatus.setBackgroundResource(R.drawable.shape_followup_todo_status);
        } else if (Followup.isExecutedStatus(followupStatus)) {//已执行状态
            tvFollowupStatus.setText(R.string.follow_up_executed);
            tvFollowupStatus.setBackgroundResource(R.drawable.shape_followup_already_status);
        }

        tvDiagnoseTime.setText(getString(R.string.diagnose_time, DateUtils.getYearMonthDayHourMinuteSecondWithDash(mFollowup.getVisitTime())));
        tvClinic.setText(getString(R.string.clinic_with_placeholder, employee.getClinicName()));
        tvDoctor.setText(getString(R.string.doctor_with_placeholder, mFollowup.getDoctorName()));
        tvDiagnose.setText(getString(R.string.diagnose_with_placeholder, mFollowup.getDiagnosisName()));
        tvFollowUpTime.setText(getString(R.string.follow_up_with_placeholder, DateUtils.getYearMonthDayHourMinuteSecondWithDash(mFollowup.getFollowupDate())));
        tvFollowUpOperator.setText(getString(R.string.follow_up_operator_with_placeholder, mFollowup.getExecutedOperatorName()));
        tvUpdateTime.setText(getString(R.string.update_time_with_placeholder, DateUtils.getYearMonthDayHourMinuteSecondWithDash(mFollowup.getUpdatedTime())));
        tvFollowUpContent.setText(mFollowup.getFollowupContent());

        // For a cancelled record, both the title and the text switch to the cancel reason. Other
        // statuses keep the layout title and show the follow-up result.
        if (followupStatus == -1) {
            tvFollowUpConclusionTitle.setText(R.string.cancel_reason);
            tvFollowUpConclusion.setText(mFollowup.getCancelReason());
        } else {
            tvFollowUpConclusion.setText(mFollowup.getFollowupResult());
        }
    }

    @Override
    public void initMemberData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Closes this screen on any RESULT_OK, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
