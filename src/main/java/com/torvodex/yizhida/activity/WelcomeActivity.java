/*
 * Shown after login. It greets the logged-in employee by name and offers two choices: change the
 * password now, or skip. Changing opens ModifyPasswordActivity under request code 22, and only a
 * RESULT_OK from it leads on. Skipping leads on at once. Either way the main screen opens with the
 * employee's role and this screen finishes. initMemberData runs before initView here because
 * initView needs the employee it loads.
 */
package com.torvodex.yizhida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.password.ModifyPasswordActivity;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.databinding.ActivityWelcomeBinding;

/**
 * Shown after a login whose account must change its password: change it now, or skip to the main
 * screen.
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWelcomeBinding binding;
    private Employee mLoginEmployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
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
        // Read from the application's login state. initView and both buttons use it directly, so a
        // login must be set before this screen opens.
        mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();
    }

    @Override
    public void initView() {
        binding.tvWelcomeNote.setText("欢迎您，" + mLoginEmployee.getEmployeeName());
    }

    @Override
    public void setListener() {
        binding.btnChangePassword.setOnClickListener(this);
        binding.btnIgnoreStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_password:
                Intent intent = new Intent(this, ModifyPasswordActivity.class);
                // The password screen gets the work phone and the employee ID as extras.
                intent.putExtra("phone", mLoginEmployee.getWorkPhone());
                intent.putExtra("employee_id", mLoginEmployee.getEmployeeID());
                // Request code 22 links the reply to the check in onActivityResult.
                startActivityForResult(intent, 22);
                break;
            case R.id.btn_ignore_step:
                navigateToHome();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the change, or any result other than RESULT_OK, leaves this screen open so
        // the user can try again or skip.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            navigateToHome();
        }
    }

    private void navigateToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity gets the role under employee_role. finish removes this screen, so back does
        // not return to it.
        intent.putExtra("employee_role", mLoginEmployee.getEmployeeRole());
        startActivity(intent);
        finish();
    }
}
