/*
 * Provides a view model base holding shared request plumbing: a disposable container, a LiveData
 * channel for error text, and a repository. At construction it copies the logged-in employee and
 * clinic from the application into the NetConfig singleton, so later requests carry those IDs,
 * token and URLs. Errors reach the screen either as an immediate centered toast (requestError,
 * showToast) or as a string posted to errorLiveData for an observer to display (sendNetFail,
 * sendNetError, sendMsg).
 */
package com.torvodex.yizhida.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.yzdnetlib.gson.NetConfig;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.guide_screen.BaseRepository;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.constant.Constants;
import com.torvodex.yizhida.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends AndroidViewModel {

    /**
     * Subscriptions registered through add are disposed together in onCleared.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Filled through postValue in sendMsg, so it may be set from a background thread; observers
     * receive the latest message.
     */
    public MutableLiveData<String> errorLiveData = new MutableLiveData<>();


    public BaseRepository repository = new BaseRepository();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        Employee loginEmployee = MedicalApplication.sInstance.getLoginEmployee();
        Clinic clinic = MedicalApplication.sInstance.getClinic();
        // With no logged-in employee or no clinic, NetConfig is left exactly as it was and nothing
        // is copied.
        if (loginEmployee == null || clinic == null) {
            return;
        }
        // Numeric IDs are turned into decimal strings, so a clinic ID of 42 is stored as "42".
        NetConfig.INSTANCE.setClinicID(String.format("%d", clinic.getClinicID()));
        NetConfig.INSTANCE.setEmployeeID(String.format("%d", loginEmployee.getEmployeeID()));
        NetConfig.INSTANCE.setServerToken(loginEmployee.getServiceToken());
        NetConfig.INSTANCE.setDeviceID(String.format("%d", loginEmployee.getDeviceID()));
        NetConfig.INSTANCE.setCLINIC_URL(loginEmployee.getURL());
        NetConfig.INSTANCE.setGLOBAL_URL(Constants.getGlobalHostUrl());
        NetConfig.INSTANCE.setFILE_URL(Constants.getFileHostUrl());
    }

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes every added subscription, so no callback keeps running after the view
        // model is gone.
        compositeDisposable.clear();
        super.onCleared();
    }

    public void requestError(int code, String msg) {
        // Codes at or above AppCustom0 show the message as given; any lower code shows only the
        // generic request error string.
        if (code >= ResponseCode.AppCustom0.getValue()) {
            showToast(msg);
        } else {
            showToast(getApplication().getString(R.string.request_error));
        }
    }

    public void showToast(String msg) {
        ToastUtil.showCenter(getApplication(), msg);
    }


    public String getErrorMsg() {

        // Gives the same generic text that requestError and sendNetError use.
        return getApplication().getString(R.string.request_error);
    }


    public void sendNetFail() {
        sendMsg(getApplication().getString(R.string.net_fail_tip));

    }

    public void sendNetError() {
        sendMsg(getApplication().getString(R.string.request_error));
    }

    public void sendMsg(String msg) {
        errorLiveData.postValue(msg);
    }


}
