/*
 * Lets the user edit the personal-history text of an office-visit EMR passed in as a Parcelable
 * extra, then saves it to the server. init fills the editor from the record and keeps the loaded
 * value in mSavedText. The back button compares the editor with that value to decide whether to
 * offer saving. Both the save button and the dialog's save choice go through save(), which writes
 * the text into the record and sends the whole record.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitEMR;

import org.apache.http.Header;

public class PersonalHistoryActivity extends BaseActivity implements View.OnClickListener {


    /**
     * May be absent from the intent. save() then creates an empty record to carry the text.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText;

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById must come before init, which writes into the views.
        setContentView(R.layout.activity_personal_history);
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
        et_description = findViewById(R.id.et_description);
        // The watcher gets the editor, the limit 1000 and the tvCurrLength view.
        et_description.addTextChangedListener(new MaxTextWatch(et_description, 1000, (TextView) findViewById(R.id.tvCurrLength)));
        // This runs after layout, when llRoot has a height, and caps the editor at half of it.
        et_description.post(() -> et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight() / 2));

    }


    @Override
    public void initView() {

    }

    private void init() {
        tv_title.setText(R.string.personal_history);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        if (mOfficeVisitEMR != null) {
            String personalHistory = mOfficeVisitEMR.getPersonalHistory();
            // Kept as loaded, possibly null. A null value never equals the editor text.
            mSavedText = personalHistory;
            if (!TextUtils.isEmpty(personalHistory)) {
                et_description.setText(personalHistory);
                Editable etext = et_description.getText();
                int position = etext.length();
                // Places the cursor after the loaded text.
                Selection.setSelection(et_description.getText(), position);
            }
        }


    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMemberData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Asks to save only when the text differs from the stored history. If the stored
                // value or the EMR is null, the prompt always shows.
                if (mOfficeVisitEMR == null || !et_description.getText().toString().equals(mSavedText)) {
                    new AlertDialog.Builder(PersonalHistoryActivity.this).setMessage(R.string.str_save_content)
                            .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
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
                save();
                break;

        }
    }

    /**
     * Only the personal-history field is changed. All other fields of the record are sent as
     * received.
     */
    private void save() {
        String description = et_description.getText().toString();
        // Without an extra, a fresh record is built, so the save still has an object to send.
        if (mOfficeVisitEMR == null) {
            mOfficeVisitEMR = new OfficeVisitEMR();
        }
        mOfficeVisitEMR.setPersonalHistory(description);
        // Progress is shown before the request starts and hidden in onFinish, whatever the
        // outcome.
        showProgress();
        final SaveOfficeVisitEMR saveOfficeVisitEMR = new SaveOfficeVisitEMR(getApplicationContext());
        saveOfficeVisitEMR.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData response) {
                // Closes the screen only for a Normal response code.
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request only shows a toast. The screen stays open with the text kept,
                // so the user can save again.
                Toast.makeText(PersonalHistoryActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }

}
