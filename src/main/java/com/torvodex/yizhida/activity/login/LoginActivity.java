/*
 * Shows the login form and turns the presenter's outcomes into navigation or messages. onCreate
 * calls initView before initMemberData because the auto-login path uses the presenter that
 * initView creates. The presenter answers through the LoginView methods, and each of them hides
 * the progress shown when the request began. Before either next screen opens, setNetConfig copies
 * the clinic id, employee id, server token and device id into NetConfig so that later requests
 * carry them.
 */
package com.torvodex.yizhida.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yzdnetlib.gson.NetConfig;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.PrivacyPoliceActivity;
import com.torvodex.yizhida.activity.ProtocolActivity;
import com.torvodex.yizhida.activity.WelcomeActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.warehousing.OneBottomDialogFragment;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.databinding.ActivityLoginBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Login with account and password. Extras: "clear" drops the logged-in employee and clinic,
 * "auto_login" logs in again with the saved account; "PATIENT_MESSAGE" and
 * "navigate_to_chat_tab" are handed on to the main screen.
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    private ActivityLoginBinding binding;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initView();
        setListener();
        initMemberData();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
        // The presenter takes this activity both as its LoginView and as its Context.
        presenter = new LoginPresenterImpl(this);
        // WeChat login, phone-code login and password recovery have no service here.
        binding.ivWechat.setVisibility(View.GONE);
        binding.tvSwitch.setVisibility(View.GONE);
        binding.findPassword.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        binding.loginButton.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
    }

    @Override
    public void initMemberData() {
        // "clear" drops the application-held employee and clinic before the saved account is read.
        if (getIntent().getBooleanExtra("clear", false)) {
            MedicalApplication.sInstance.setLoginEmployee(null);
            MedicalApplication.sInstance.setClinic(null);
        }
        // The last saved login id fills the field. It is empty when nothing has been saved.
        String username = PreferenceUtils.getPrefString(this, "username", "");
        binding.loginName.setText(username);
        if (getIntent().getBooleanExtra("auto_login", false)) {
            showProgress();
            // The saved password is already the hash, so switchAccount is true and it is sent
            // unchanged. When nothing is saved, the empty password ends in passwordNull.
            presenter.validateCredentials(username, PreferenceUtils.getPrefString(this, "password", ""), true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                showProgress();
                // The id is trimmed and the password is not, so spaces count toward the password.
                // Passing false makes the presenter hash the password.
                presenter.validateCredentials(binding.loginName.getText().toString().trim(),
                        binding.loginPassword.getText().toString(), false);
                break;
            case R.id.tvService:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.tvPrivacy:
                startActivity(new Intent(this, PrivacyPoliceActivity.class));
                break;
        }
    }

    /**
     * The presenter stores both the clinic and the employee before it calls either navigation,
     * which this method needs. %d turns each numeric id into its decimal text, for example 1024
     * becomes "1024".
     */
    private void setNetConfig() {
        Clinic clinic = MedicalApplication.sInstance.getClinic();
        Employee loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        NetConfig.INSTANCE.setClinicID(String.format("%d", clinic.getClinicID()));
        NetConfig.INSTANCE.setEmployeeID(String.format("%d", loginEmployee.getEmployeeID()));
        NetConfig.INSTANCE.setServerToken(loginEmployee.getServiceToken());
        NetConfig.INSTANCE.setDeviceID(String.format("%d", loginEmployee.getDeviceID()));
    }

    @Override
    public void navigateToHome(int role) {
        hideProgress();
        setNetConfig();
        Intent intent = new Intent(this, MainActivity.class);
        // A main screen left below (re-login after a permission change) is replaced.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("employee_role", role);
        // The chat-tab flag is always forwarded and defaults to false.
        intent.putExtra("navigate_to_chat_tab", getIntent().getBooleanExtra("navigate_to_chat_tab", false));
        // The patient message is copied only when the caller supplied it.
        if (getIntent().hasExtra("PATIENT_MESSAGE")) {
            intent.putExtra("PATIENT_MESSAGE", getIntent().getSerializableExtra("PATIENT_MESSAGE"));
        }
        startActivity(intent);
        // Finishing removes the login screen from the back stack.
        finish();
    }

    @Override
    public void navigateToWelcome() {
        hideProgress();
        setNetConfig();
        // The presenter takes this path for an account that must reset its password.
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @Override
    public void showError(String error) {
        hideProgress();
        ToastUtil.showCenter(this, error);
    }

    @Override
    public void userNameNull() {
        hideProgress();
        showToast(R.string.input_accout);
    }

    @Override
    public void passwordNull() {
        hideProgress();
        showToast(R.string.input_passcode);
    }

    @Override
    public void handlerExpire(String expiryTime) {
        hideProgress();
        // An expiry that does not parse as yyyy-MM-dd is shown exactly as the server sent it.
        Date date = DateUtils.toDate(expiryTime, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        String time = date == null ? expiryTime : DateUtils.getYearMonthDayWithChinese(date);
        // The dialog's button only dismisses it, so the user stays on the login screen.
        OneBottomDialogFragment.newInstance("我知道了", "账号已到期，系统到期时间" + time, new OneBottomDialogFragment.OnDelClickListener() {
            @Override
            public void onRightClick() {
            }
        }).show(getSupportFragmentManager(), "OneBottomDialogFragment");
    }
}
