/*
 * Wraps four clinic server requests for an observing screen: saving an appointment billing,
 * cancelling a registration, and fetching office-visit info and billing. Each public method builds
 * a new request object from getApplication() and passes it an anonymous callback. A successful
 * response posts to that method's own LiveData, a server-side rejection goes to sendMsg with the
 * server message, and a transport failure goes to sendNetFail. The four LiveData streams share no
 * state, and postValue lets the callbacks deliver results from a background thread.
 */
package com.torvodex.yizhida.activity.doctorlist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CancelRegistration;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBilling;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.SaveAppointmentBilling;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.bean.RegisterInfo;

import java.util.Date;

import org.apache.http.Header;

public class RegisterFeeViewModel extends BaseViewModel {
    /**
     * Set only by saveRegister when the server reports success, carrying the response content
     * parsed as RegisterInfo.
     */
    public MutableLiveData<RegisterInfo> completeLiveData = new MutableLiveData<>();
    /**
     * The empty string carries no data; it only signals that a cancellation succeeded.
     */
    public MutableLiveData<String> cancelLiveData = new MutableLiveData<>();
    /**
     * Raw response Content string, left unparsed for the observer.
     */
    public MutableLiveData<String> officeVisitInfoLiveData = new MutableLiveData<>();
    /**
     * Billing detail as the unparsed content string.
     */
    public MutableLiveData<String> billingDetailLiveData = new MutableLiveData<>();

    public RegisterFeeViewModel(Application application) {
        super(application);
    }

    /**
     * Delegates to the six-argument overload with isBooKNew set to false.
     */
    public void saveRegister(String patientID, String doctorName, String specialty, String note, Date date) {
        saveRegister(patientID, doctorName, specialty, note, date, false);
    }

    /**
     * isBooKNew is forwarded unchanged to SaveAppointmentBilling and is not read here.
     */
    public void saveRegister(String patientID, String doctorName, String specialty, String note, Date date, boolean isBooKNew) {
        SaveAppointmentBilling saveAppointmentBilling = new SaveAppointmentBilling(getApplication());
        saveAppointmentBilling.saveAppointment(patientID, doctorName, specialty, note, date, isBooKNew, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                // isSuccess separates a server-side rejection from a transport failure, which
                // arrives in onFailure instead.
                if (responseData.isSuccess()) {
                    RegisterInfo info = responseData.getContent(RegisterInfo.class);
                    completeLiveData.postValue(info);
                } else {
                    sendMsg(responseData.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Status code, headers and body are discarded, so only a generic network-failure
                // signal reaches the UI.
                sendNetFail();
            }

            // The start and finish hooks are empty, so this request publishes no loading state of
            // its own.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Both IDs go to CancelRegistration as strings, and success returns no record data.
     */
    public void cancelRegisterFee(String patientID, String recordID) {
        CancelRegistration cancelRegistration = new CancelRegistration(getApplication());
        cancelRegistration.cancel(patientID, recordID, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    cancelLiveData.postValue("");
                } else {
                    sendMsg(responseData.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getOfficeVisitInfo(int recordId) {
        GetOfficeVisitInfo getOfficeVisitInfo = new GetOfficeVisitInfo(getApplication());
        getOfficeVisitInfo.getOfficeVisitInfo(recordId, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                // Unlike the other callbacks, success is judged by comparing the code with
                // ResponseCode.Normal instead of calling isSuccess, and the public Content field
                // is posted directly.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    officeVisitInfoLiveData.postValue(responseData.Content);
                } else {
                    sendMsg(responseData.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Takes the same int record ID as getOfficeVisitInfo, but the two requests are independent and
     * report on separate LiveData.
     */
    public void getOfficeVisitBilling(int recordId) {
        GetOfficeVisitBilling getOfficeVisitBilling = new GetOfficeVisitBilling(getApplication());
        getOfficeVisitBilling.getOfficeVisitBilling(recordId, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    // getContent() without a class argument yields the raw string, with no parsing
                    // into a bean.
                    billingDetailLiveData.postValue(responseData.getContent());
                } else {
                    sendMsg(responseData.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure handling matches the other requests: one generic network-failure signal.
                sendNetFail();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
