/*
 * Checks the two password fields and saves a hashed new password for the logged-in employee on the
 * server. The in-memory employee and the "password" preference are changed only in the success
 * callback, so a refused or failed request leaves both as they were. The progress shown in onStart
 * is hidden in onFinish.
 */
package com.torvodex.yizhida.activity.password;

import android.os.Bundle;
import android.view.View;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.SaveEmployee;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.databinding.ActivityModifyPasswordBinding;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.MD5Util;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.StringUtils;

import org.apache.http.Header;

/**
 * Sets a new password for the logged-in employee ("employee_id") through SaveEmployee. Finishes
 * with RESULT_OK once the server has saved it.
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ActivityModifyPasswordBinding binding;
    /**
     * The id of the employee whose password is changed. It defaults to 0 and has to match the
     * logged-in employee for anything to be sent.
     */
    private int mEmployeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initMemberData() {
        mEmployeeId = getIntent().getIntExtra("employee_id", 0);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        // Only the commit button has a listener, so onClick does not check the view id.
        binding.btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String password = binding.passwordValue.getText().toString();
        String confirmPassword = binding.comfirmPasswordValue.getText().toString();
        // The checks run in order: password, then confirmation, then an exact match without
        // trimming.
        if (StringUtils.isEmpty(password)) {
            showToast(R.string.input_passcode);
            return;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            showToast(R.string.input_confirm_passcode);
            return;
        }
        if (!confirmPassword.equals(password)) {
            showToast(R.string.not_same_passcode);
            return;
        }
        Employee loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        // When no one is logged in, or the id differs, the tap does nothing and shows no message.
        if (loginEmployee == null || loginEmployee.getEmployeeID() != mEmployeeId) {
            return;
        }
        // A copy is sent, so the logged-in employee changes only once the server has saved it.
        final Employee employee = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(loginEmployee), Employee.class);
        // The password is stored as its MD5, the same form the login sends.
        employee.setLoginPwd(MD5Util.MD5(password));
        // Clearing the flag makes the next login go to the home screen instead of the welcome
        // page.
        employee.setNeedResetPwd(false);
        new SaveEmployee(getApplicationContext()).saveEmployee(employee, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    loginEmployee.setLoginPwd(employee.getLoginPwd());
                    loginEmployee.setNeedResetPwd(false);
                    // The preference takes the new hash so that the silent re-login keeps working
                    // with the new password.
                    PreferenceUtils.setPrefString(getApplicationContext(), "password", employee.getLoginPwd());
                    showToast("密码修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                hideProgress();
            }
        });
    }
}
