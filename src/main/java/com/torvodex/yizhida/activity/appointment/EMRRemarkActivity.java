/*
 * Edits the remark text of an office-visit medical record passed in as the
 * "appointment_office_visit_emr" extra. The remark is loaded into an editor with a length counter.
 * It can be replaced with a template picked in PatientTemplateListActivity. When the user saves,
 * the text is written back into the record and sent through SaveOfficeVisitEMR. Leaving with
 * changed text asks whether to save first; a successful save closes the screen, while a failed one
 * shows a toast and keeps the text open for another try.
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
import android.widget.Toast;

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
 * 电子病历备注
 */
public class EMRRemarkActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;
    private TextView tv_add;

    /**
     * Record being edited. It comes from the intent, or save() or jumpToTemplateListActivity()
     * create it when none was passed, and both write the editor text into its remark before using
     * it.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText;

    /**
     * Set when the template list is opened and cleared by both save actions, so it shows whether
     * the last action was the template jump.
     */
    private boolean isUseTemplate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emr_remark);
        // Views are looked up before init() runs, because init() writes the title and the loaded
        // remark into them.
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public void initView() {

    }

    public void findView() {
    }

    private void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_add = findViewById(R.id.tv_add);

        et_description = findViewById(R.id.et_description);

        // The editor is paired with a MaxTextWatch given a limit of 500 and the tvCurrLength view.
        final MaxTextWatch maxTextWatch = new MaxTextWatch(et_description,500, findViewById(R.id.tvCurrLength));
        et_description.addTextChangedListener(maxTextWatch);
        // Posted so it runs after layout, when llRoot has a measured height; the editor is then
        // capped at half of it, e.g. a 1600 px root gives an 800 px maximum.
        et_description.post(() -> et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight() / 2));

        tv_add = findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
    }

    public void initMemberData() {

    }

    public void setListener() {

    }

    private void init() {
        tv_title.setText(R.string.comment);
        iv_back.setOnClickListener(this);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);

        OfficeVisitEMR officeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        mOfficeVisitEMR = officeVisitEMR;
        if (officeVisitEMR != null) {
            String emrRemark = mOfficeVisitEMR.getEMRRemark();
            // Only set when a record was passed; with no record mSavedText stays null, so the back
            // check sees a change even for an empty editor and always asks.
            mSavedText = emrRemark;
            if (!TextUtils.isEmpty(emrRemark)) {
                setText(emrRemark);
            }
        }
    }

    /**
     * Replaces the whole editor text and puts the cursor at its end; used both for the loaded
     * remark and for a chosen template.
     */
    private void setText(String emrRemark){
        et_description.setText(emrRemark);
        int textLength = et_description.length();
        Selection.setSelection(et_description.getText(), textLength);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Compares the current text with the text last loaded: loading "abc" and typing
                // "d" gives "abcd", which differs and raises the save dialog, while unchanged text
                // finishes at once.
                if (!et_description.getText().toString().equals(mSavedText)) {
                    new AlertDialog.Builder(this).setMessage(R.string.str_save_content).setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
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
                    }).create()
                            .show();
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
                jumpToTemplateListActivity(TemplateTypeEnum.EMRRemark);
                break;
        }
    }

    private void save() {
        String comment = et_description.getText().toString();
        if(mOfficeVisitEMR ==  null){
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        mOfficeVisitEMR.setEMRRemark(comment);
        // The progress shown here is hidden again in the callback's onFinish().
        showProgress();
        SaveOfficeVisitEMR api = new SaveOfficeVisitEMR(getApplicationContext());
        api.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                // A reply that arrives but carries a code other than ResponseCode.Normal gets the
                // same toast as a failed request, and the screen stays open with the text.
                if (response.getCode() != ResponseCode.Normal.getValue()) {
                    Toast.makeText(EMRRemarkActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(isUseTemplate) {
                    mOfficeVisitEMR.setEMRRemark(et_description.getText().toString());
                    jumpToTemplateListActivity(TemplateTypeEnum.EMRRemark);
                }
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(EMRRemarkActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the current draft into the record before handing it over, so the template list
     * receives the text as it is now, not as it was loaded.
     */
    private void jumpToTemplateListActivity(TemplateTypeEnum templateType) {
        String comment = et_description.getText().toString();
        if(mOfficeVisitEMR ==  null){
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        mOfficeVisitEMR.setEMRRemark(comment);

        Intent intent = new Intent(this, PatientTemplateListActivity.class);
        intent.putExtra("patient_template_enum", templateType);
        intent.putExtra("appointment_office_visit_emr",mOfficeVisitEMR);
        // Request code 38183 must match the check in onActivityResult, which is how the picked
        // template comes back.
        startActivityForResult(intent, 38183);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request that carries data replaces the editor text with the
        // "patient_template_content" extra; a cancel leaves the draft as it is.
        if (resultCode == RESULT_OK && requestCode == 38183) {
            if (data != null) {
                String content = data.getStringExtra("patient_template_content");
                setText(content);
            }
        }
    }

}
