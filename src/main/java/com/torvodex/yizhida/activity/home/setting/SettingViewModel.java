/*
 * Sends a log text to the server and turns the reply into LiveData that the settings screen
 * observes. A successful reply emits on uploadResultLiveData, while a rejected reply or a network
 * failure is handed to the base class through sendMsg or sendNetFail.
 */
package com.torvodex.yizhida.activity.home.setting;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.global.SaveDevelopLog;
import com.torvodex.yizhida.base.BaseViewModel;

import org.apache.http.Header;

public class SettingViewModel extends BaseViewModel {
    /**
     * Package-private so SettingActivity in the same package can observe it; postValue hands the
     * value to the main thread whichever thread the callback runs on.
     */
    MutableLiveData<String> uploadResultLiveData = new MutableLiveData<>();

    public SettingViewModel(Application application) {
        super(application);
    }

    public void saveLog(String clinicId, String log) {
        new SaveDevelopLog(getApplication())
                .saveLog(clinicId, log, new RequestCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // isSuccess alone picks the outcome, and the server's message is passed to
                        // sendMsg unchanged.
                        if (responseData.isSuccess()) {
                            uploadResultLiveData.postValue("");
                        } else {
                            sendMsg(responseData.getMessage());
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
