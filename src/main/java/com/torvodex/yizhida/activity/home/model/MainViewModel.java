/*
 * Fetches home-screen data from the server and publishes it to observers through three LiveData
 * fields. getGetWorkbenchCount starts two independent requests, one for the workbench counts and
 * one for the unreplied patient message count. getDiskWaringConfig requests the provider
 * configuration of the disk size warning type. Each success callback posts a value only when the
 * response reports success, and it uses postValue so the result can be delivered from a thread
 * other than the main one. A failure publishes nothing to these fields.
 */
package com.torvodex.yizhida.activity.home.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CountPatientMessageUnreply;
import com.torvodex.yizhida.api.server.clinic.GetWorkbenchCount;
import com.torvodex.yizhida.api.server.global.GetClinicProviderListGlobal;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.enumobject.ProviderType;

import org.apache.http.Header;

public class MainViewModel extends BaseViewModel {
    public MutableLiveData<WorkbenchCountInfo> workbenchCountInfoMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> unreadCountInfoMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> providerListLiveDate = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * Both requests are started without waiting for each other, so the two LiveData fields can
     * update in either order, and one can update while the other fails.
     */
    public void getGetWorkbenchCount() {
        new GetWorkbenchCount(getApplication()).requestCount(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    workbenchCountInfoMutableLiveData.postValue(responseData.getContent(WorkbenchCountInfo.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Of the three requests in this class, only a failure of the workbench count
                // request is passed to the base class through sendNetFail.
                sendNetFail();
            }
        });

        new CountPatientMessageUnreply(getApplication()).requestCount(new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    // The content is parsed as a single Integer rather than as an object.
                    unreadCountInfoMutableLiveData.postValue(responseData.getContent(Integer.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * The result is delivered through providerListLiveDate, which observers must watch before or
     * after calling this.
     */
    public void getDiskWaringConfig() {
        new GetClinicProviderListGlobal(getApplication()).request(ProviderType.DiskSizeWarningConfig, new RequestCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    // The raw content string is posted without parsing, so observers decode it
                    // themselves.
                    providerListLiveDate.postValue(responseData.getContent());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
