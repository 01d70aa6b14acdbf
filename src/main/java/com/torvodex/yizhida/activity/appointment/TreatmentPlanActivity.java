/*
 * Edits the treatment-plan text of an office-visit record taken from the
 * appointment_office_visit_emr extra, or of a new empty record, and saves it with
 * SaveOfficeVisitEMR. Before each save or template jump the editor text is copied into the record.
 * The add button opens PatientTemplateListActivity for the treatment-plan type, passing the
 * record. The chosen template text returns through onActivityResult and replaces the editor
 * contents. A save closes the screen only when the server returns ResponseCode.Normal.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.template.PatientTemplateListActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;

import org.apache.http.Header;

/**
 * 治疗方案
 */

public class TreatmentPlanActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;
    private TextView tvAdd;
    /**
     * Set true by the add button and cleared by both save paths just before save() runs; onSuccess
     * reads it to decide whether to reopen the template list.
     */
    private boolean isUseTemplate = false;
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_plan);
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化布局
     */
    private void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        et_description = findViewById(R.id.et_description);
        // MaxTextWatch gets the limit 500 and the tvCurrLength counter. The max height is set
        // inside post() because llRoot has no measured height before layout; e.g. a 1600 px root
        // caps the editor at 800 px.
        et_description.addTextChangedListener(new MaxTextWatch(et_description, 500, (TextView) findViewById(R.id.tvCurrLength)));
        et_description.post(() -> {
            et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight() / 2);
        });
        tvAdd = findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void init() {
        tv_title.setText(R.string.treatment_plan);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        mOfficeVisitEMR = (OfficeVisitEMR) getIntent().getParcelableExtra("appointment_office_visit_emr");
        if (mOfficeVisitEMR != null) {
            String TreatmentPlan = mOfficeVisitEMR.getTreatmentPlan();
            // When a record is passed, the back check starts from its stored plan.
            mSavedText = TreatmentPlan;
            if (!TextUtils.isEmpty(TreatmentPlan))
                setText(TreatmentPlan);
        }

    }

    /**
     * Replaces the editor text and puts the cursor at its end, e.g. a 12-character plan leaves the
     * cursor at 12.
     */
    private void setText(String Resume) {
        et_description.setText(Resume);
        int currLength = et_description.length();
        Selection.setSelection(et_description.getText(), currLength);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Any difference, including cleared text, brings up the prompt. Save goes through
                // save(), which closes only on success, while Don't save closes at once.
                if (!et_description.getText().toString().equals(mSavedText)) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.str_save_content)
                            .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isUseTemplate = false;
                                    save();
                                }
                            }).setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                } else {
                    finish();
                }

                break;
            case R.id.tv_top_right:
                isUseTemplate = false;
                save();
                break;
            case R.id.tv_add:
                isUseTemplate = true;
                jumpToTemplateListActivity(TemplateTypeEnum.TreatmentPlan);
                break;
        }
    }


    /**
     * 跳转到常用模板列表界面
     */
    private void jumpToTemplateListActivity(TemplateTypeEnum templateType) {
        String content = et_description.getText().toString();
        if (mOfficeVisitEMR == null) {
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        mOfficeVisitEMR.setTreatmentPlan(content);
        Intent intent = new Intent(TreatmentPlanActivity.this, PatientTemplateListActivity.class);
        intent.putExtra("patient_template_enum", templateType);
        intent.putExtra("appointment_office_visit_emr", mOfficeVisitEMR);
        // 38183 is the request code that onActivityResult checks; the two values must match.
        startActivityForResult(intent, 38183);
    }

    private void save() {
        String TreatmentPlan = et_description.getText().toString();
        if (mOfficeVisitEMR == null) {
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        mOfficeVisitEMR.setTreatmentPlan(TreatmentPlan);
        showProgress();
        new SaveOfficeVisitEMR(getApplicationContext()).saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Any other code leaves the screen open with the typed text; the spinner is hidden
                // in onFinish.
                if (responseData.getCode() != ResponseCode.Normal.getValue()) {
                    return;
                }
                if (isUseTemplate) {
                    mOfficeVisitEMR.setTreatmentPlan(et_description.getText().toString());
                    jumpToTemplateListActivity(TemplateTypeEnum.TreatmentPlan);
                }
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the template request, with data, replaces the editor text;
        // cancelling keeps what was typed.
        if (resultCode == RESULT_OK && requestCode == 38183) {
            if (data != null) {
                String newTemplateContent = data.getStringExtra("patient_template_content");
                setText(newTemplateContent);
            }
        }
    }

    /**
     * The BaseActivity hooks stay empty; setup runs through the private findViewById() and init()
     * called from onCreate.
     */
    @Override
    public void initMemberData() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }
}
