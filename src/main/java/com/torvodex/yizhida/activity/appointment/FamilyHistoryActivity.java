/*
 * Lets the user view and edit the family history text of an office visit record that arrives in
 * the intent, then sends the whole record to the server. onCreate looks up the views first, and
 * init then fills the field and wires the back and save buttons. Back compares the field with
 * mSavedText and either closes at once or asks whether to save. save() copies the field into the
 * record, creating one if none came in, and closes the screen only on a Normal reply.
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

public class FamilyHistoryActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_top_right;
    private EditText et_description;

    /**
     * Record read from the "appointment_office_visit_emr" extra. It is null when that extra is
     * absent, and save() then creates an empty one on first use.
     */
    private OfficeVisitEMR mOfficeVisitEMR;
    /** The text as saved, for the back check: save() writes the record before the request, also when it fails. */
    private String mSavedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_history);

        // Views must be looked up before init, which reads and writes them.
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
     * Takes no arguments, so it overloads Activity.findViewById(int) rather than overriding it.
     * The calls inside resolve to the framework method.
     */
    private void findViewById()
    {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        et_description = findViewById(R.id.et_description);
        // Caps the field at 1000 characters and shows the remaining count in tvCurrLength.
        et_description.addTextChangedListener(new MaxTextWatch(et_description, 1000, (TextView) findViewById(R.id.tvCurrLength)));
        // Posted so it runs after layout, when llRoot has a measured height. The field is capped
        // at half of it, so a 1600 px root gives an 800 px limit.
        et_description.post(()->et_description.setMaxHeight(findViewById(R.id.llRoot).getHeight()/2));
    }

    @Override
    public void initView()
    {

    }

    private void init()
    {
        tv_title.setText(R.string.family_history);
        iv_back.setOnClickListener(this);
        tv_top_right.setText(R.string.save);
        tv_top_right.setOnClickListener(this);

        mOfficeVisitEMR = getIntent().getParcelableExtra("appointment_office_visit_emr");
        if (mOfficeVisitEMR != null)
        {
            String description = mOfficeVisitEMR.getFamilyHistory();
            // Set only here, so the back check compares against the text the screen opened with.
            mSavedText = description;

            if (!TextUtils.isEmpty(description))
            {
                et_description.setText(description);
                Editable text = et_description.getText();

                int length = et_description.length();

                // Moves the cursor after the last character, so typing continues the loaded text.
                Selection.setSelection(text, length);
            }
        }

    }

    /**
     * Empty, because init already attaches the click listeners.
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

                // With no record, the baseline stays empty, so an untouched empty field closes
                // without a prompt.
                String history = "";

                if(mOfficeVisitEMR!=null){
                    history= mSavedText;
                }

                String description =et_description.getText().toString();

                if(description.equals(history)){
                    finish();
                }else{
                    // The save button runs the same save() as the top-right button. The other
                    // button closes the screen and drops the edits.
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
     * Writes the field text into the record, creating a record if none was passed in, then sends
     * it. The progress indicator is hidden in onFinish. Only a Normal response code closes the
     * screen; otherwise, as on failure, the screen stays open with the text still in the field.
     */
    private void save(){
        String description =et_description.getText().toString();

        // Without an incoming record, only the family history is set on the new object here.
        if(mOfficeVisitEMR==null){
            mOfficeVisitEMR = new OfficeVisitEMR();
        }

        mOfficeVisitEMR.setFamilyHistory(description);

        // Shown before the request, and hidden by the callback's onFinish.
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
                // Any other code in a successful reply leaves the screen open with no message.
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
