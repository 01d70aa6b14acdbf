/*
 * Lets the logged-in employee write a common reply message and save it to the server. onCreate
 * fetches the employee, binds the views, sets the titles and reads the SortID extra. The save
 * button then builds an EmployeeTemplateMessage from the text and sends it. A progress indicator
 * shows while the request runs. The screen closes only when the save succeeds; on failure it stays
 * open and the text is kept.
 */
package com.torvodex.yizhida.activity.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveEmployeeTemplateMessage;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.EmployeeTemplateMessage;

import org.apache.http.Header;

public class AddUsuallyMsgActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back ;
    private TextView tv_title ;
    private TextView tv_top_right ;
    private int SortID;
    private TextView tv_add ;
    private EditText et_description ;
    private Employee loginEmployee ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_usually_msg);
        // Read once here; the save handler takes the clinic and employee ids from it.
        loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        // The views must be looked up before init, because init writes to them.
        findViewById();
        init();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Left empty, as are initMemberData and findView below; setup happens in the private methods
     * that onCreate calls instead.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initMemberData() {
    }

    @Override
    public void findView() {

    }

    /**
     * A no-argument helper, separate from the framework's findViewById(int), which it calls for
     * each view.
     */
    private void findViewById(){
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_add = findViewById(R.id.tv_add);
        et_description = findViewById(R.id.et_description);
        et_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows how many of 250 characters remain after each edit; for example, 10 typed
            // characters display 240.
            @Override
            public void afterTextChanged(Editable s) {
                // 剩余可输入字数
                tv_add.setText(String.valueOf(250 - s.length()));
            }
        });
    }

    private void init(){
        et_description.setHint("请输入您的常用语回复");
        tv_title.setText(R.string.treatment_msg);
        tv_top_right.setText(R.string.save);
        // Wires the save action; onClick dispatches on the view id.
        tv_top_right.setOnClickListener(this);
        // Defaults to 0 when the launching intent has no SortID; the value becomes the saved
        // message's ContentSort.
        SortID = getIntent().getIntExtra("SortID" , 0);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back :
                finish();
                break;
            case R.id.tv_top_right :
                // The text is sent as typed, with no trimming or empty check in this method.
                String content = et_description.getText().toString();
                EmployeeTemplateMessage employeeTemplateMessage = new EmployeeTemplateMessage();
                employeeTemplateMessage.setAutoID(0);
                employeeTemplateMessage.setClinicID(loginEmployee.getClinicID());
                employeeTemplateMessage.setEmployeeID(loginEmployee.getEmployeeID());
                employeeTemplateMessage.setContentSort(SortID);
                employeeTemplateMessage.setContent(content);
                // The request completes asynchronously through the callback: onStart shows
                // progress and onFinish hides it.
                new SaveEmployeeTemplateMessage(AddUsuallyMsgActivity.this).saveEmployeeTemplateMessage(employeeTemplateMessage, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Only hides progress; the activity stays open, so the typed text remains
                        // for another try.
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Closing the screen happens only after a successful save.
                        finish();
                    }
                });
                break;
        }
    }
}
