/*
 * Shows and edits the menstrual history text of an office visit record from the intent, and posts
 * the record back to the server. After the views are found, init loads the text and attaches the
 * listeners. On back, an unchanged field closes the screen, while a changed one raises a
 * save-or-discard dialog. save() writes the field into the record, creating one if needed. It
 * closes on a Normal reply and shows a toast when the request fails. Unlike the sibling screens,
 * this one attaches no length counter and no height cap.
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

public class MenstrualHistoryActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;

    /**
     * Null when the intent lacks the "appointment_office_visit_emr" extra. save() then starts from
     * a new record.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menstrual_history);

        // Views first, because init needs them.
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void findView()
    {

    }

    /**
     * Overloads Activity.findViewById(int) with a no-argument method, and the inner calls use the
     * framework version.
     */
    private void findViewById()
    {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        et_description = findViewById(R.id.et_description);
    }

    @Override
    public void initView()
    {

    }

    private void init()
    {
        tv_title.setText(R.string.menstrual_history);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        if (mOfficeVisitEMR != null)
        {
            String description = mOfficeVisitEMR.getMenstrualHistory();
            // Set only at load time, and used as the reference text when back is pressed.
            mSavedText = description;

            if (!TextUtils.isEmpty(description))
            {
                et_description.setText(description);
                Editable text = et_description.getText();

                int length = et_description.length();

                // Places the cursor at the end of the loaded text.
                Selection.setSelection(text, length);
            }
        }

    }

    /**
     * Unused hook, because the listeners are attached in init.
     */
    @Override
    public void setListener()
    {

    }


    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:

                // Without a record, the reference text is empty, so an empty field closes
                // immediately.
                String history = "";

                if(mOfficeVisitEMR!=null){
                    history= mSavedText;
                }

                String description =et_description.getText().toString();

                if(description.equals(history)){
                    finish();
                }else{
                    // Choosing save defers closing to the server reply. Choosing not to save
                    // finishes right away and loses the edits.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.str_save_content)
                            .setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    save();
                                }
                            }).setNegativeButton(R.string.str_no_save, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            finish();
                        }
                    }).create().show();
                }

                break;
            case R.id.tv_top_right:
                save();
                break;
        }
    }


    /**
     * Stores the field in MenstrualHistory, creating the record if none came in, then sends it.
     * onFinish hides the progress. onSuccess finishes only for a Normal response code. On
     * failure the screen remains open with the text kept.
     */
    private void save(){
        String description =et_description.getText().toString();

        // Only the menstrual history is set on a record created here.
        if(mOfficeVisitEMR==null){
            mOfficeVisitEMR = new OfficeVisitEMR();
        }

        mOfficeVisitEMR.setMenstrualHistory(description);

        // Hidden again by onFinish, on both success and failure.
        showProgress();

        SaveOfficeVisitEMR saveOfficeVisitEMR = new SaveOfficeVisitEMR(getApplicationContext());
        saveOfficeVisitEMR.saveOfficeVisitEMR(mOfficeVisitEMR, new RequestCallBack()
        {
            @Override
            public void onStart()
            {

            }

            @Override
            public void onFinish()
            {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData)
            {
                // Other codes leave the screen open without feedback.
                if (responseData.getCode() == ResponseCode.Normal.getValue())
                {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {
                // Shows a short toast with a fixed message. The screen and the typed text stay as
                // they were.
                Toast.makeText(MenstrualHistoryActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initMemberData()
    {

    }
}
