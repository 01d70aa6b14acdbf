/*
 * Saves an appointment through SaveAppointment and reports the outcome to the SymptomView given at
 * construction. The view is cast to Context for the request, so it must also be a Context or the
 * cast throws. Progress shows on start and hides on finish. A normal code passes the returned
 * appointment to finishResult, other codes go to requestError, and transport failures show a
 * toast.
 */
package com.torvodex.yizhida.activity.symptom;

import android.content.Context;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SaveAppointment;
import com.torvodex.yizhida.bean.AppointmentInfo;

import org.apache.http.Header;

/**
 * 登记症状activity实现类
 */
public class SymptomPresenterImpl implements SymptomPresenter {

    SymptomView mView;

    public SymptomPresenterImpl(SymptomView view) {
        this.mView = view;
    }

    @Override
    public void saveAppointment(final AppointmentInfo appointment) {
        new SaveAppointment((Context) mView).saveAppointment(appointment, new RequestCallBack() {

            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    AppointmentInfo appointmentInfo = data.getContent(AppointmentInfo.class);
                    // The appointment from the reply replaces the caller's object, so the caller's
                    // OPEMR value is set on it before it reaches the view.
                    appointmentInfo.setOPEMR(appointment.getOPEMR());
                    mView.finishResult(35, appointmentInfo);
                } else {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

        });
    }

    @Override
    public void getChiefComplaintTemplateList() {

    }
}
