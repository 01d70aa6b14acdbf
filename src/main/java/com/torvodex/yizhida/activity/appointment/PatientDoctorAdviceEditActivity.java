/*
 * Lets a doctor edit the advice text of an office-visit record and save it to the server. The
 * record, chief complaint, visit ID, patient ID and template type arrive as intent extras in init,
 * and the advice already in the record fills the editor. Saving copies the editor text into the
 * record and sends it through SaveOfficeVisitEMR; a response with the normal code closes the
 * screen. The add button opens the template list with the same extras, and a template returned
 * from it replaces the editor text. Back compares the editor with mSavedAdvice and asks whether to
 * save when they differ.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.torvodex.yizhida.bean.ChiefComplaint;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.enumobject.TemplateTypeEnum;

import org.apache.http.Header;

public class PatientDoctorAdviceEditActivity extends BaseActivity implements View.OnClickListener {

    private ChiefComplaint mChiefComplaint;
    private OfficeVisitEMR mOfficeVisitEMR;
    private EditText et_description;
    private TextView tv_add, tv_top_right, tv_title;
    private ImageView iv_back;
    /**
     * Set by the add button and cleared by both save paths; in onSuccess it decides whether the
     * template list is opened before finishing.
     */
    private boolean isUseTemplate = false;
    /** The advice as saved, which the back check compares with: the record also carries unsaved text. */
    private String mSavedAdvice;

    private TemplateTypeEnum templateTypeEnum;

    /**
     * Defaults to 0 when the extra is missing; only forwarded to the template list.
     */
    private int mVisitID;

    private int patient_id;

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_doctor_advice_edit);

        // Created here and emptied in onDestroy; nothing shown posts to it.
        handler = new Handler();

        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void findView() {
    }

    private void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_add = findViewById(R.id.tv_add);
        et_description = findViewById(R.id.et_description);

        // The watcher is given a limit of 400 and the tvCurrLength counter view.
        et_description.addTextChangedListener(new MaxTextWatch(et_description, 400, (TextView) findViewById(R.id.tvCurrLength)));
        // Limit the input box to half of the root layout's height once it has been laid out
        et_description.post(() -> et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight()/2));
    }


    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {

    }

    private void init() {
        tv_title.setText(R.string.doctor_advice);
        tv_top_right.setText(R.string.save);

        tv_top_right.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // These keys are the same ones jumpToTemplateListActivity writes back, so values pass
        // unchanged between this screen and the template list.
        mChiefComplaint = getIntent().getParcelableExtra("appointment_chief_complaint");
        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        mVisitID = getIntent().getIntExtra("patient_template_visit_id", 0);
        templateTypeEnum = (TemplateTypeEnum) (Object) getIntent().getParcelableExtra("patient_template_enum");
        patient_id = getIntent().getIntExtra("patient_template_patient_id", 0);

        if (mOfficeVisitEMR != null) {
            String doctorAdvice = mOfficeVisitEMR.getDoctorAdvice();
            // Taken before the editor is filled, so an untouched editor equals it on back. It
            // stays null when there is no record or no advice, and then back always prompts, even
            // for an empty editor, because a string never equals null.
            mSavedAdvice = doctorAdvice;
            // Empty or null advice leaves the editor blank rather than writing an empty string
            // into it.
            if (!TextUtils.isEmpty(doctorAdvice)) {
                setText(doctorAdvice);
            }
        }
    }

    @Override
    public void setListener() {
    }

    private void setText(String text) {
        et_description.setText(text);
        // Moves the cursor to the end of the new text, so typing continues after it.
        int index = et_description.length();
        Selection.setSelection(et_description.getText(), index);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add: {
                isUseTemplate = true;
                jumpToTemplateListActivity(TemplateTypeEnum.DoctorAdvice);
                break;
            }
            case R.id.iv_back: {
                // Leaving is only silent when the editor equals the saved advice. Any difference,
                // including cleared text, asks whether to save.
                if (!et_description.getText().toString().equals(mSavedAdvice)) {
                    // Save goes through saveMain, so the screen closes only if the server accepts
                    // it; "no save" closes at once and drops the edits.
                    new AlertDialog.Builder(this).setMessage(R.string.str_save_content).setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isUseTemplate = false;
                            saveMain();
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
            }
            break;
            case R.id.tv_top_right: {
                isUseTemplate = false;
                saveMain();
                break;
            }
        }
    }

    /**
     * Writes the editor text into the shared record before sending, so the request carries it even
     * though mSavedAdvice is not updated.
     */
    private void saveMain() {
        String content = et_description.getText().toString();
        mOfficeVisitEMR.setDoctorAdvice(content);
        saveDoctorAdviceAction();
    }

    private void saveDoctorAdviceAction() {
        SaveOfficeVisitEMR saveOfficeVisitEMR = new SaveOfficeVisitEMR(getApplicationContext());
        // onStart shows the progress indicator; either onFailure or onFinish hides it again.
        saveOfficeVisitEMR.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Any other code leaves the screen open with the edits intact, so the user can try
                // again.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    if (isUseTemplate) {
                        // The text is written to the record again before it is passed to the
                        // template list.
                        mOfficeVisitEMR.setDoctorAdvice(et_description.getText().toString());
                        jumpToTemplateListActivity(TemplateTypeEnum.DoctorAdvice);
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Only the progress indicator is hidden; no message is shown and the screen stays
                // open.
                hideProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

    /**
     * Passes on the same extras that init read, with typeEnum as the template type.
     */
    private void jumpToTemplateListActivity(TemplateTypeEnum typeEnum) {
        String content = et_description.getText().toString();
        // The editor text is written into mOfficeVisitEMR before it is passed on, so the template
        // list sees unsaved edits.
        mOfficeVisitEMR.setDoctorAdvice(content);
        Intent intent = new Intent(this, PatientTemplateListActivity.class);
        intent.putExtra("patient_template_enum", typeEnum);
        intent.putExtra("appointment_chief_complaint", mChiefComplaint);
        intent.putExtra("appointment_office_visit_emr", mOfficeVisitEMR);
        intent.putExtra("patient_template_patient_id", patient_id);
        intent.putExtra("patient_template_visit_id", mVisitID);
        // The result comes back through onActivityResult, which accepts only this request code.
        startActivityForResult(intent, 38183);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fill in the content of the template picked in the template list
        if (resultCode == Activity.RESULT_OK && requestCode == 38183 && data != null) {
            // Replaces the whole editor text, not just the selection, with the chosen template's
            // content and puts the cursor at its end.
            String content = data.getStringExtra("patient_template_content");
            setText(content);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes all pending callbacks and messages, so none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
