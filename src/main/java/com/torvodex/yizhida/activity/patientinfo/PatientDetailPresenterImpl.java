/*
 * Turns each call into one server request and routes the reply back to a PatientDetailView. Every
 * method builds a request object from the view's Context and passes it a RequestCallBack. A
 * response with the Normal code has its content parsed and handed to a view update method, any
 * other code goes to requestError, and a failed request only shows the request_error toast.
 * Progress handling differs: some requests show and hide progress, two only hide it, and the
 * billing set request touches neither. The view is the only state, held both as the view and as
 * its Context.
 */
package com.torvodex.yizhida.activity.patientinfo;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingChargeItemSetList;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitList;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.api.server.clinic.GetPatientFollowupList;
import com.torvodex.yizhida.api.server.clinic.GetPatientInfo;
import com.torvodex.yizhida.api.server.clinic.GetPatientListByFamily;
import com.torvodex.yizhida.api.server.clinic.SaveAppointment;
import com.torvodex.yizhida.api.server.clinic.UpdateAppointment;
import com.torvodex.yizhida.bean.Anamnesis;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Familier;
import com.torvodex.yizhida.bean.Followup;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemSetDetail;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PatientOtherInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.Header;

public class PatientDetailPresenterImpl implements PatientDetailPresenter {

    /**
     * Receives every result and error; it is the same object as context.
     */
    private PatientDetailView mView;
    /**
     * The view cast to Context; some requests are built with this field and others cast mView
     * again, which gives the same object.
     */
    private Context context;

    /**
     * The view must also be a Context at runtime, or the cast below throws ClassCastException.
     */
    public PatientDetailPresenterImpl(PatientDetailView view) {
        this.mView = view;
        this.context = (Context) view;
    }


    @Override
    public void getPatient(int patientId) {
        // onStart shows progress and onFinish hides it, so progress stays visible for the whole
        // request whether it succeeds or fails.
        new GetPatient((Context) mView).getPatient(patientId, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData data) {
                // Only the Normal code means the content holds a Patient; every other code is
                // passed on with the server's message.
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    Patient patient = data.getContent(Patient.class);
                    mView.showPatient(patient);
                } else {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error_msg, Throwable t) {
                // The status code, headers, message and exception are ignored; the user sees only
                // the generic error string.
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onStart() {
                mView.showProgress();
            }
        });
    }

    @Override
    public void updateAppointment(AppointmentInfo info, int updateType) {
        // Only the OPID and the updateType are sent. On success nothing is shown; only a
        // non-Normal code or a failed request reaches the view.
        new UpdateAppointment((Context) mView).updateAppointment(info.getOPID(), updateType, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() != ResponseCode.Normal.getValue()) {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error_msg, Throwable t) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onStart() {
                mView.showProgress();
            }
        });
    }

    @Override
    public void saveAppointment(final AppointmentInfo info, boolean isPlus) {
        // isPlus is forwarded to the request unchanged.
        new SaveAppointment((Context) mView).saveAppointment(info, isPlus, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    AppointmentInfo appointmentInfo = data.getContent(AppointmentInfo.class);
                    // The view gets the appointment parsed from the response, not the info
                    // argument, together with the fixed result code 35.
                    mView.finishResult(35, appointmentInfo);
                } else {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error_msg, Throwable t) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onStart() {
                mView.showProgress();
            }
        });
    }

    @Override
    public void GetPatientListByFamily(int patientId) {
        // onStart does nothing, so no progress is shown when this starts, yet onFinish still calls
        // hideProgress.
        new GetPatientListByFamily(context).getPatientListByFamily(patientId, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    // The anonymous TypeToken subclass keeps the generic type ArrayList<Familier>,
                    // so Gson can build Familier elements rather than untyped maps.
                    ArrayList<Familier> familiers = data.getContent(new TypeToken<ArrayList<Familier>>() {
                    });
                    // The parsed list goes to the view as is, with no copy or sorting.
                    mView.updatePatientFamilyInfoData(familiers);
                } else {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error_msg, Throwable t) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void getPatientOtherInfo(int patientId) {
        // Like the family request, this shows no progress at start but hides it at finish.
        new GetPatientInfo(context).getPatientInfo(patientId, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    PatientOtherInfo otherInfo = data.getContent(PatientOtherInfo.class);
                    mView.updatePatientOtherInfoData(otherInfo);
                } else {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error_msg, Throwable t) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void getPatientMedicalHistory(final boolean isAllergy, int famileID, String searchQuery, int pageIndex, int pageSize) {
        new GetOfficeVisitList(context).getOfficeVisitList(isAllergy, famileID, searchQuery, pageIndex, pageSize, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseData data) {
                // Only a Normal code carries the list, and the content must then be a non-null
                // list, because addAll throws on null.
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<Anamnesis> anamnesis = data.getContent(new TypeToken<ArrayList<Anamnesis>>() {
                    });
                    // The parsed list is copied into a new ArrayList, and that copy is sorted and
                    // handed to the view.
                    ArrayList<Anamnesis> listAnamnesis = new ArrayList<>();
                    listAnamnesis.addAll(anamnesis);
                    // Sorts by the natural order of Anamnesis, so Anamnesis must implement
                    // Comparable; whatever its compareTo defines sets the order shown.
                    Collections.sort(listAnamnesis);
                    mView.updateAnamnesisData(isAllergy, listAnamnesis);
                } else {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error_msg, Throwable t) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onStart() {
                mView.showProgress();
            }
        });
    }

    @Override
    public void getPatientSetsData(int familierId, boolean isTemp) {
        // Neither onStart nor onFinish touches progress, so this request runs with no progress
        // indicator at all.
        new GetOfficeVisitBillingChargeItemSetList(context).request(familierId, isTemp, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<OfficeVisitBillingChargeItemSetDetail> officeVisitBillingChargeItemSetList = data.getContent(new TypeToken<ArrayList<OfficeVisitBillingChargeItemSetDetail>>() {
                    });
                    ArrayList<OfficeVisitBillingChargeItemSetDetail> beanList = new ArrayList<>();
                    // Copying throws NullPointerException if the parsed content is null, so a
                    // Normal reply must carry a list, which may be empty.
                    beanList.addAll(officeVisitBillingChargeItemSetList);
                    // newest billing time first
                    Collections.sort(beanList, new Comparator<OfficeVisitBillingChargeItemSetDetail>() {
                        @Override
                        public int compare(OfficeVisitBillingChargeItemSetDetail lhs, OfficeVisitBillingChargeItemSetDetail rhs) {
                            // Every item must have a non-null billing time, because getTime is
                            // called on it. Example: lhs at 5000 ms and rhs at 3000 ms give dur
                            // 2000, which is greater than 0, so -1 puts lhs first.
                            long dur = lhs.getBillingTime().getTime() - rhs.getBillingTime().getTime();
                            // Only the sign of the long difference is used, so no long-to-int cast
                            // is needed and large time gaps cannot overflow the result.
                            if (dur > 0) {
                                return -1;
                            } else if (dur < 0) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });
                    mView.updatePatientSetsListData(beanList);
                } else {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error_msg, Throwable t) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getPatientFollowupList(int familierId, int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the server unchanged; the view is responsible for joining
        // pages.
        new GetPatientFollowupList(context).getPatientFollowupList(familierId, pageIndex, pageSize, new RequestCallBack() {
            @Override
            public void onStart() {
                mView.showProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String error_msg, Throwable t) {
                mView.showToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                mView.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                // On a Normal code, whatever list the content yields, including an empty one, is
                // passed on.
                if (data.getCode() == ResponseCode.Normal.getValue()) {
                    ArrayList<Followup> followups = data.getContent(new TypeToken<ArrayList<Followup>>() {
                    });
                    // The list is passed in the order the server sent it, with no sorting or
                    // copying, unlike the history and billing lists.
                    mView.updatePatientFollowupData(followups);
                } else {
                    mView.requestError(data.getCode(), data.getMessage());
                }
            }
        });
    }
}
