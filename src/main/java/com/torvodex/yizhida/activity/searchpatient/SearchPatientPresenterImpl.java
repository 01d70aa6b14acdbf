/*
 * Connects the patient-search screen to two server requests: searching patients and saving an
 * appointment. The stored view is cast to Context to build each request object, so the view must
 * be a Context such as an Activity, or the cast throws ClassCastException. Each request gets an
 * anonymous RequestCallBack. A normal response code is parsed and handed to the view, any other
 * code goes to requestError, and a transport failure shows the request_error toast. Only the save
 * request shows a progress indicator, which starts in onStart and is hidden in onFinish.
 */
package com.torvodex.yizhida.activity.searchpatient;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveAppointment;
import com.torvodex.yizhida.api.server.clinic.SearchPatientList;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Patient;

import java.util.List;

import org.apache.http.Header;

public class SearchPatientPresenterImpl implements SearchPatientPresenter {
    private static final String TAG = "SearchPatientPresenterImpl";
    /**
     * Fixed by the constructor. It serves both as the callback target and, through the cast, as
     * the Context for requests.
     */
    SearchPatientView mView;

    public SearchPatientPresenterImpl(SearchPatientView view) {
        mView = view;
    }

    @Override
    public void searchPatient(String searchString, int pageIndex, boolean exactmatch) {
        new SearchPatientList((Context) mView).searchPatient(searchString, pageIndex, exactmatch, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable error) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData response) {
                // A null response is dropped without any view update. A non-null response with an
                // abnormal code reports that code and the server message.
                if (response != null && response.getCode() == ResponseCode.Normal.getValue()) {
                    // The anonymous TypeToken subclass keeps the generic type List<Patient>, so
                    // the content is parsed as a list of patients instead of a raw list.
                    List<Patient> patientList = response.getContent(new TypeToken<List<Patient>>() {
                    });
                    Log.d(TAG, "onSuccess: --->" + patientList);
                    mView.updateResult(patientList);
                } else if (response != null) {
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void saveAppointment(AppointmentInfo appointment, boolean isNext) {
        new SaveAppointment((Context) mView).saveAppointment(appointment, isNext, new RequestCallBack() {
            @Override
            public void onStart() {
                // Progress is shown here and hidden in onFinish, not in the success or failure
                // handlers.
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    // The response content is parsed as a single appointment and passed to the
                    // view together with the fixed request code 35.
                    AppointmentInfo appointmentInfo = response.getContent(AppointmentInfo.class);
                    mView.finishResult(35, appointmentInfo);
                } else {
                    mView.requestError(response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                mView.showToast(R.string.request_error);
            }
        });
    }
}
