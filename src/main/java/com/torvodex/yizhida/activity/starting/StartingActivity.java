package com.torvodex.yizhida.activity.starting;

import android.content.Intent;
import android.os.Bundle;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.databinding.ActivityStartingBinding;
import com.torvodex.yizhida.util.PreferenceUtils;

/**
 * 启动页: goes on to the main screen when an employee and clinic are logged in, otherwise to the
 * login screen, which logs in again by itself when the saved login is still valid
 * ("loginStatus" 1 and a saved password). A "PATIENT_MESSAGE" extra is handed on.
 */
public class StartingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityStartingBinding.inflate(getLayoutInflater()).getRoot());
        initMemberData();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initMemberData() {
        MedicalApplication application = MedicalApplication.sInstance;
        boolean loggedIn = PreferenceUtils.getPrefInt(this, "loginStatus", 0) == 1;
        Intent intent;
        if (loggedIn && application.getLoginEmployee() != null && application.getClinic() != null) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("employee_role", application.getLoginEmployee().getEmployeeRole());
        } else {
            intent = new Intent(this, LoginActivity.class);
            intent.putExtra("auto_login", loggedIn && !PreferenceUtils.getPrefString(this, "password", "").isEmpty());
        }
        if (getIntent().hasExtra("PATIENT_MESSAGE")) {
            intent.putExtra("PATIENT_MESSAGE", getIntent().getSerializableExtra("PATIENT_MESSAGE"));
        }
        startActivity(intent);
        finish();
    }
}
