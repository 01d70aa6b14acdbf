/*
 * Loads the employee accounts linked to the current WeChat login, lists them, and switches to a
 * tapped account by running credential validation through the presenter. onCreate calls findView,
 * initView, setListener and initMemberData in that order, so the views and the presenter exist
 * before the fetch starts or any row can be tapped. The adapter and layout manager are attached
 * only after a successful fetch, so on failure the list stays empty and a toast is shown. When the
 * LoginView callback navigateToHome fires, the new session's clinic and employee values are copied
 * into NetConfig and an event is posted before the screen closes.
 */
package com.torvodex.yizhida.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yzdnetlib.gson.NetConfig;
import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.WelcomeActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeListByWeChat;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.eventbus.LogoutOrSwitchAccountEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class SwitchAccountActivity extends BaseActivity implements LoginView, View.OnClickListener, SwitchAccountAdapter.OnSwitchAccountListener {
    public static final String TAG = "SwitchAccountActivity";

    private View ivBack;
    private RecyclerView rvEmployeeList;

    /**
     * Read once, when the activity is created; switchAccount compares taps against this snapshot,
     * not against the live login employee.
     */
    private Employee mLoginEmployee = MedicalApplication.sInstance.getLoginEmployee();

    private SwitchAccountAdapter switchAccountAdapter;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_account);
        findView();
        initView();
        setListener();
        initMemberData();
    }

    @Override
    public void findView() {
        ivBack = findViewById(R.id.iv_back);
        rvEmployeeList = findViewById(R.id.rv_employee_list);
    }

    @Override
    public void initView() {
        // The presenter receives this activity as its LoginView, so its results come back through
        // navigateToHome, navigateToWelcome and the other callbacks below.
        presenter = new LoginPresenterImpl(this);
        rvEmployeeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Called only from a successful fetch, and it builds a new adapter on each call; until then
     * the RecyclerView has no adapter or layout manager and shows nothing.
     */
    private void initEmployeeListData(List<Employee> employeeList) {
        switchAccountAdapter = new SwitchAccountAdapter(employeeList, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvEmployeeList.setLayoutManager(layoutManager);
        rvEmployeeList.setAdapter(switchAccountAdapter);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initMemberData() {
        getEmployeeListByWeChat();
    }

    private void getEmployeeListByWeChat() {
        new GetEmployeeListByWeChat(this).getEmployeeListByWeChat(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                // Only the Normal response code fills the list; any other code is dropped with no
                // message to the user.
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    List<Employee> employeeList = data.getContent(new TypeToken<ArrayList<Employee>>() {
                    });
                    // Null content leaves the list unset, while an empty list produces an adapter
                    // with zero rows.
                    if (employeeList != null) {
                        Log.d(TAG, "onSuccess: 获取切换的账号= " + employeeList.size());
                        initEmployeeListData(employeeList);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, "onFailure: 获取切换的账号失败, statusCode= " + statusCode, throwable);
                Toast.makeText(SwitchAccountActivity.this, "获取账号列表失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so any other id falls through without effect.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    @Override
    public void navigateToHome(int switchAccount) {
        // Both the clinic and the login employee must already be set in the application, otherwise
        // the getter calls below throw.
        Clinic clinic = MedicalApplication.sInstance.getClinic();
        Employee loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        // IDs are formatted as decimal strings, so a clinic ID of 42 becomes "42" in NetConfig.
        NetConfig.INSTANCE.setClinicID(String.format("%d", clinic.getClinicID()));
        NetConfig.INSTANCE.setEmployeeID(String.format("%d", loginEmployee.getEmployeeID()));
        NetConfig.INSTANCE.setServerToken(loginEmployee.getServiceToken());
        NetConfig.INSTANCE.setDeviceID(String.format("%d", loginEmployee.getDeviceID()));
        // The event carries the presenter's switchAccount value and the navigate_to_chat_tab extra
        // from the launching intent, which is false when that extra is absent.
        EventBus.getDefault().post(new LogoutOrSwitchAccountEvent(switchAccount, getIntent().getBooleanExtra("navigate_to_chat_tab", false)));
        this.finish();
    }

    @Override
    public void navigateToWelcome() {
        // The no-argument event is posted before WelcomeActivity is started.
        EventBus.getDefault().post(new LogoutOrSwitchAccountEvent());
        startActivity(new Intent(this, WelcomeActivity.class));
    }

    /**
     * This callback and the other empty LoginView callbacks below give no feedback when validation
     * fails.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void userNameNull() {

    }

    @Override
    public void passwordNull() {

    }

    @Override
    public void switchAccount(Employee employee) {
        // Tapping the account that was logged in when this screen opened does nothing; any other
        // row triggers a login with that row's stored login ID and password.
        if (!mLoginEmployee.getLoginID().equals(employee.getLoginID())) {
            presenter.validateCredentials(employee.getLoginID(), employee.getLoginPwd(), true);
        }
    }

    @Override
    public void handlerExpire(String expiryTime) {

    }
}
