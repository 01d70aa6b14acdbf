/*
 * Runs two network requests, a clinic fetch and a login with a WeChat code, and publishes each
 * result through a public LiveData field for an observer. Results are set with postValue, so the
 * callbacks do not need to run on the main thread. The error message, the general message and the
 * network-failure paths use errorLiveData, sendMsg and sendNetFail, all inherited from
 * BaseViewModel. Each call starts a separate request, and several pending requests may post to the
 * same LiveData in whatever order they finish.
 */
package com.torvodex.yizhida.activity.login.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.bean.Device;
import com.torvodex.yizhida.api.server.global.GetClinic;
import com.torvodex.yizhida.api.server.global.LoginEmployeeByWechat;
import com.torvodex.yizhida.api.utils.DeviceUtils;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;

import org.apache.http.Header;

public class LoginViewModel extends BaseViewModel {
    public MutableLiveData<String> captchaLiveData = new MutableLiveData<>();

    public MutableLiveData<Employee> phoneLoginLiveData = new MutableLiveData<>();
    public MutableLiveData<Employee> wxLoginLiveData = new MutableLiveData<>();
    public MutableLiveData<Clinic> clinicLiveData = new MutableLiveData<>();
    public MutableLiveData<String> expireLiveData = new MutableLiveData<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    public void getClinic() {
        new GetClinic(getApplication()).getClinic(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSuccess()) {
                    // The response content is parsed into a Clinic before it is posted.
                    Clinic clinic = data.getContent(Clinic.class);
                    clinicLiveData.postValue(clinic);
                } else {
                    errorLiveData.postValue(data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void wxLogin(String code) {
        Device device = DeviceUtils.getDeviceInfo(getApplication());
        // DeviceUtils supplies the base device info, and the device ID and token are then replaced
        // with the values held by the application before the request is sent.
        device.setDeviceID(MedicalApplication.sInstance.getDeviceId());
        device.setDeviceToken(MedicalApplication.sInstance.getDeviceToken());
        new LoginEmployeeByWechat(getApplication()).requestLogin(code, device, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSuccess()) {
                    Employee employee = data.getContent(Employee.class);
                    wxLoginLiveData.postValue(employee);
                } else {
                    // account expired: the content carries the expiry information
                    if (data.getCode() == 1048576) {
                        // The raw content string is posted without parsing, so the observer must
                        // interpret the expiry text itself.
                        expireLiveData.postValue(data.getContent());
                    } else {
                        // Non-empty content is preferred over the message; for example, empty
                        // content with the message "x" sends "x".
                        String msg = !TextUtils.isEmpty(data.getContent()) ? data.getContent() : data.getMessage();
                        sendMsg(msg);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
