/*
 * Fetches a drug record from the server by ID and publishes it through drugLiveData for observers.
 * getDrugById() starts a GetDrugByID request, and its callback parses the response content as a
 * Drug and posts it. A response that is not a success calls sendNetError(), and a failed request
 * calls sendNetFail(). Observers of drugLiveData therefore only ever receive parsed drugs.
 */
package com.torvodex.yizhida.activity.adddrug.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugByID;
import com.torvodex.yizhida.api.server.clinic.GetDrugInfoByID;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.bean.Drug;

import org.apache.http.Header;

public class DrugViewModel extends BaseViewModel {
    /**
     * Starts with no value and receives one only from a successful getDrugById() response.
     */
    public MutableLiveData<Drug> drugLiveData;

    public DrugViewModel(Application application) {
        super(application);
        drugLiveData = new MutableLiveData<>();

    }

    //获取药品信息
    public void getDrugById(int drugId) {
        GetDrugByID getDrugByID = new GetDrugByID(getApplication());
        getDrugByID.getDrugByID(drugId, new RequestCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the Drug type available at runtime so
                    // Gson can parse into it.
                    Drug drug = responseData.getContent(new TypeToken<Drug>() {
                    });
                    // Uses postValue() rather than setValue() because the callback may run off the
                    // main thread. If several posts arrive before the main thread handles them,
                    // only the last one is delivered.
                    drugLiveData.postValue(drug);
                } else {
                    sendNetError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                sendNetFail();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    //获取药品详细信息
    public void getDrugInfoById(int drugId) {
        GetDrugInfoByID getDrugInfoByID = new GetDrugInfoByID(getApplication());
        getDrugInfoByID.getDrugInfoByID(drugId, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {

                System.out.println("===================");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

}
