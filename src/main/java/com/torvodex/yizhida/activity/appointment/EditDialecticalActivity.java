/*
 * Edits the Dialectical text of an office-visit medical record from the
 * "appointment_office_visit_emr" extra, reusing the personal-history layout with its own title and
 * hint. The loaded text fills an editor that a MaxTextWatch pairs with a 1000 limit and a counter.
 * Saving writes the editor text into the record and sends it through SaveOfficeVisitEMR, and only
 * a reply with the normal code closes the screen. Pressing back with changed text asks whether to
 * save or to discard the changes.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitEMR;

import org.apache.http.Header;

public class EditDialecticalActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;

    /**
     * Record being edited. It comes from the intent, or save() creates an empty one when none was
     * passed; its Dialectical field is set straight from the editor text.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_history);
        findViewById();
        // Views are looked up first because init() fills the title, the button labels and the
        // loaded text into them.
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
        et_description = findViewById(R.id.et_description);
        et_description.setHint("辩证");

        final MaxTextWatch maxTextWatch = new MaxTextWatch(et_description, 1000, findViewById(R.id.tvCurrLength));
        et_description.addTextChangedListener(maxTextWatch);

        // Runs after layout, when llRoot has been measured, and caps the editor at half its
        // height, e.g. 1200 px of root gives 600 px.
        et_description.post(() -> et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight() / 2));
    }

    public void initMemberData() {

    }

    public void setListener() {

    }

    private void init() {
        tv_title.setText("辩证");
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        OfficeVisitEMR officeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        mOfficeVisitEMR = officeVisitEMR;
        if (officeVisitEMR != null) {
            String content = mOfficeVisitEMR.Dialectical;
            // Left null when no record was passed, so in that case the back check always finds a
            // change and shows the save dialog.
            mSavedText = content;
            if (!TextUtils.isEmpty(content)) {
                et_description.setText(content);
                int textLength = et_description.length();
                // Moves the cursor to the end of the loaded text so typing continues after it.
                Selection.setSelection(et_description.getText(), textLength);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Any difference from the loaded text, including deleting all of it, triggers the
                // dialog; the same text finishes straight away.
                if (!et_description.getText().toString().equals(mSavedText)) {
                    new AlertDialog.Builder(this).setMessage(R.string.str_save_content).setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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
                save();
                break;
        }
    }

    private void save() {
        String comment = et_description.getText().toString();
        if (mOfficeVisitEMR == null) {
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        // The record is updated before the request is sent, so the in-memory record holds the new
        // text even if the save does not go through.
        mOfficeVisitEMR.Dialectical = comment;

        // The progress indicator shown here is hidden in onFinish() of the callback.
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
                // Only the normal response code closes the screen; another code or a failed
                // request leaves it open with the edited text and shows no message.
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

}
