/*
 * Edits the marital and reproductive history field of an office visit record passed through the
 * intent, and saves the whole record to the server. Views are looked up first, and init then loads
 * the field and attaches the back and save listeners. Back closes directly when the text matches
 * the loaded value and otherwise asks whether to save. save() fills the record, creating one when
 * absent, and finishes only on a Normal response.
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

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitEMR;
import com.torvodex.yizhida.bean.OfficeVisitEMR;

import org.apache.http.Header;

public class MenstrualHistory1Activity extends BaseActivity implements View.OnClickListener
{
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;

    /**
     * Null when the "appointment_office_visit_emr" extra is missing. In that case save() builds an
     * empty record.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menstrual_history1);

        // Must run before init, which uses the views it assigns.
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
     * Has no parameters, so it is an overload beside Activity.findViewById(int), and the inner
     * calls go to the framework method.
     */
    private void findViewById()
    {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        et_description = findViewById(R.id.et_description);
        // Limits input to 1000 characters, with the remaining count shown in tvCurrLength.
        et_description.addTextChangedListener(new MaxTextWatch(et_description, 1000, (TextView) findViewById(R.id.tvCurrLength)));
        // Deferred with post until llRoot has been laid out and has a height. The field may grow
        // to half of it, for example 900 px for an 1800 px root.
        et_description.post(()->et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight()/2));
    }

    @Override
    public void initView()
    {

    }

    private void init()
    {
        tv_title.setText(R.string.menstrual_history1);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // The field is read from getMaritalReproductiveHistory, whatever the screen's title string
        // says.
        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        if (mOfficeVisitEMR != null)
        {
            String description = mOfficeVisitEMR.getMaritalReproductiveHistory();
            // Assigned only here, so the back check always compares against the text present when
            // the screen opened.
            mSavedText = description;

            if (!TextUtils.isEmpty(description))
            {
                et_description.setText(description);
                Editable text = et_description.getText();

                int length = et_description.length();

                // Moves the cursor to the end, after the last loaded character.
                Selection.setSelection(text, length);
            }
        }

    }

    /**
     * No work here, because the click listeners are set in init.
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

                // With no incoming record, the baseline is empty, so an empty field exits without
                // a prompt.
                String history = "";

                if(mOfficeVisitEMR!=null){
                    history= mSavedText;
                }

                String description =et_description.getText().toString();

                if(description.equals(history)){
                    finish();
                }else{
                    // The confirm button calls save(), which closes only after a Normal reply. The
                    // decline button closes and discards the edits.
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
     * Copies the field into MaritalReproductiveHistory, creating the record if needed, and sends
     * it. onFinish always hides the progress. onSuccess closes only for a Normal response
     * code. A failed request leaves the screen open with the typed text.
     */
    private void save(){

        String description =et_description.getText().toString();

        // A new record built here gets only the marital and reproductive history set before it is
        // sent.
        if(mOfficeVisitEMR==null){
            mOfficeVisitEMR = new OfficeVisitEMR();
        }

        mOfficeVisitEMR.setMaritalReproductiveHistory(description);
        // Paired with hideProgress in onFinish.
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
                // A successful reply with a non-Normal code keeps the screen open silently.
                if (responseData.getCode() == ResponseCode.Normal.getValue())
                {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {

            }
        });
    }

    @Override
    public void initMemberData()
    {

    }
}
