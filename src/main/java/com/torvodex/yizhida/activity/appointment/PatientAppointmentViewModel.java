/*
 * Backs a patient appointment screen: it sends server requests for department staff, patient
 * search, emergency conversion, visit mode and fee saving, and hands the results to the screen
 * through public LiveData fields. Every callback follows one pattern: a transport failure calls
 * sendNetFail, a response that is not a success passes its server message to sendMsg, and a
 * success either posts to a LiveData or starts the next request. Changing a visit's doctor or
 * department runs a chain of requests: EMR type save, fee template load, drug and fee upload,
 * charge item upload, then saveResult. Fee discounts are worked out against static collections in
 * MedicalApplication and the VipFeeHelper singleton, so results depend on what other screens left
 * there.
 */
package com.torvodex.yizhida.activity.appointment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDepartmentEmployeeList;
import com.torvodex.yizhida.api.server.clinic.GetFeeTemplateList;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.SaveChargeItemForOV;
import com.torvodex.yizhida.api.server.clinic.SaveDrugUseForOV;
import com.torvodex.yizhida.api.server.clinic.SaveOfficeVisitDoctorEMRType;
import com.torvodex.yizhida.api.server.clinic.SearchPatientList;
import com.torvodex.yizhida.api.server.clinic.UpdateAppointmentToEmergency;
import com.torvodex.yizhida.base.BaseViewModel;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.EmployeeDepartment;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.VIPInfo;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.VipFeeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

public class PatientAppointmentViewModel extends BaseViewModel {

    /**
     * Receives the staff list for the id passed to getDepartmentEmployeeListById.
     */
    public MutableLiveData<ArrayList<EmployeeDepartment>> employeeDepartmentLiveData = new MutableLiveData<>();
    /**
     * Receives the raw content string returned when a visit is converted to an emergency.
     */
    public MutableLiveData<String> toEmergencyLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Patient>> searchPatientLiveData = new MutableLiveData<>();

    /**
     * Posted only when the last step of the save chain succeeds.
     */
    public MutableLiveData<String> saveResult = new MutableLiveData<>();

    /**
     * Receives the office visit info string fetched after saveVisitMode succeeds.
     */
    public MutableLiveData<String> saveVisitModeLiveData = new MutableLiveData<>();

    /**
     * Holds fee templates between calls; getFeeList only checks whether it is empty, to decide
     * whether to fetch again.
     */
    private ArrayList<Fee> mFeeArrayList = new ArrayList<>();

    public PatientAppointmentViewModel(Application application) {
        super(application);
    }

    public void getDepartmentEmployeeListById(int id) {
        new GetDepartmentEmployeeList(getApplication()).request(id, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData dataMsg) {
                if (dataMsg.isSuccess()) {
                    // The TypeToken keeps the generic element type, so the list holds
                    // EmployeeDepartment objects and not raw maps.
                    ArrayList<EmployeeDepartment> employeeDepartmentArrayList = dataMsg.getContent(new TypeToken<ArrayList<EmployeeDepartment>>() {
                    });
                    // postValue works from any thread; if several posts arrive before the main
                    // thread dispatches, observers see only the latest one.
                    employeeDepartmentLiveData.postValue(employeeDepartmentArrayList);
                } else {
                    sendMsg(dataMsg.getMessage());
                }
            }
        });
    }

    public void toEmergency(int officeVisitID) {
        new UpdateAppointmentToEmergency(getApplication()).updateAppointment(officeVisitID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData dataMsg) {
                if (dataMsg.isSuccess()) {
                    // The content is posted as it is, with no parsing.
                    toEmergencyLiveData.postValue(dataMsg.getContent());
                } else {
                    sendMsg(dataMsg.getMessage());
                }
            }

        });
    }

    public void searchPatientFromPatientInfo(Patient tempPatient) {
        new SearchPatientList(getApplication()).searchPatient(tempPatient, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData dataMsg) {
                if (dataMsg.isSuccess()) {
                    ArrayList<Patient> tempPatientArrayList = dataMsg.getContent(new TypeToken<ArrayList<Patient>>() {
                    });
                    searchPatientLiveData.postValue(tempPatientArrayList);
                } else {
                    sendMsg(dataMsg.getMessage());
                }
            }
        });
    }

    /**
     * Starts the save chain; fees are recomputed and uploaded only after the server accepts the
     * new department and doctor.
     */
    public void saveOfficeVisitDoctorEMRType(int patientID, int employeeID, int officeVisitID, String clincalRecordEMRType, int newDepartmentID, int targetEmployeeID) {

        new SaveOfficeVisitDoctorEMRType(getApplication()).request(patientID, employeeID, officeVisitID, clincalRecordEMRType, newDepartmentID, targetEmployeeID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData dataMsg) {
                if (dataMsg.isSuccess()) {
                    // The visit's department must be recorded before saveDrug runs, because the
                    // VIP check there reads it back with getVisitDepInfo.
                    VipFeeHelper.INSTANCE.putVisitDepInfo(officeVisitID, newDepartmentID);
                    getFeeList(officeVisitID);
                } else {
                    sendMsg(dataMsg.getMessage());
                }
            }

        });
    }

    /**
     * Fetches the fee template list only while the cached list is empty. If the server returns an
     * empty list, the next call fetches again. Either way it continues with saveDrug.
     */
    public void getFeeList(int visitID) {
        if (mFeeArrayList.isEmpty()) {
            new GetFeeTemplateList(getApplication()).getFeeTemplateList(new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    sendNetFail();
                }

                @Override
                public void onSuccess(ResponseData dataMsg) {
                    if (dataMsg.isSuccess()) {
                        // The template list replaces the cached list; it is not merged into it.
                        mFeeArrayList = GsonUtils.getGson().fromJson(dataMsg.getContent(), new TypeToken<List<Fee>>() {
                        }.getType());
                        // Gson returns null for null or empty JSON input, so this check keeps the
                        // field non-null for the isEmpty test.
                        if (mFeeArrayList == null) {
                            mFeeArrayList = new ArrayList<>();
                        }
                        saveDrug(visitID);
                    } else {
                        sendMsg(dataMsg.getMessage());
                    }
                }
            });
        } else {
            saveDrug(visitID);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Recomputes every fee in MedicalApplication.sOfficeVisitFeeList in place, then uploads drugs
     * and fees for the visit. Charge items are saved only if that upload succeeds.
     */
    public void saveDrug(int visitID) {
        // Only the map values are gathered, in this order: western, Chinese, then consumable
        // items. The map keys are not sent.
        List<DrugUse> totalDrugUseList = new ArrayList<>();
        totalDrugUseList.addAll(MedicalApplication.sWesternDrugUseMap.values());
        totalDrugUseList.addAll(MedicalApplication.sChineseDrugUseMap.values());
        totalDrugUseList.addAll(MedicalApplication.sConsumableItemDrugUseMap.values());
        for (OfficeVisitFee officeVisitFee : MedicalApplication.sOfficeVisitFeeList) {
            // The VIP record is looked up by each fee's patient, and the department by each fee's
            // visit, so one list can mix discounted and undiscounted fees.
            VIPInfo vipInfo = VipFeeHelper.INSTANCE.getVipInfo(officeVisitFee.getPatientID());
            int visitDep = VipFeeHelper.INSTANCE.getVisitDepInfo(officeVisitFee.getVisitID());
            // VIP rate applies only when the VIP has no department or it matches the visit's department
            if (vipInfo == null) {
                // A fee with no VIP record goes back to its original price. This also undoes any
                // discount from an earlier run.
                officeVisitFee.setTotalFee(officeVisitFee.TotalFeeOriginal);
                officeVisitFee.TotalDiscount = 0;
            } else if (visitDep != vipInfo.DepartmentID && vipInfo.DepartmentID != 0) {
                // A VIP tied to some other department pays full price. A DepartmentID of 0 never
                // reaches this branch, so a VIP with no department gets the rate in every
                // department.
                officeVisitFee.setTotalFee(officeVisitFee.TotalFeeOriginal);
                officeVisitFee.TotalDiscount = 0;
            } else {
                // The rate is a percentage. For example, a rate of 80 gives 0.8, so an original
                // fee of 1250 becomes (int) 1000.0 = 1000 and TotalDiscount becomes 250. The int
                // cast truncates, so an original of 999 gives 799 and a discount of 200.
                float discount = VipFeeHelper.INSTANCE.getFeeRate(officeVisitFee.getFeeCode(), vipInfo) / 100.0f;
                officeVisitFee.setTotalFee((int) (officeVisitFee.TotalFeeOriginal * discount));
                officeVisitFee.TotalDiscount = officeVisitFee.TotalFeeOriginal - officeVisitFee.getTotalFee();
            }
            // Every fee gets a new update time, including those left at full price.
            officeVisitFee.setUpdatedTime(new Date(System.currentTimeMillis()));
        }
        // Sends the combined drug list, the fee list changed above and the Chinese group list in
        // one request.
        new SaveDrugUseForOV(getApplication()).saveDrugUseForOV(visitID, totalDrugUseList, MedicalApplication.sOfficeVisitFeeList, MedicalApplication.sChineseGroupDrugUseList, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData dataMsg) {
                if (dataMsg.isSuccess()) {
                    saveChargeItem(visitID);
                } else {
                    sendMsg(dataMsg.getMessage());
                }
            }

        });
    }

    public void saveChargeItem(int visitID) {
        // Uploads the static inspection item list as the visit's charge items; this is the last
        // step of the chain.
        new SaveChargeItemForOV(getApplication()).saveChargeItemForOV(visitID, MedicalApplication.sInspectionItemList, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData dataMsg) {
                if (dataMsg.isSuccess()) {
                    // The empty string carries no data; it only signals that the whole chain
                    // finished.
                    saveResult.postValue("");
                } else {
                    sendMsg(dataMsg.getMessage());
                }
            }

        });
    }

    /**
     * Sends the same EMR type request as saveOfficeVisitDoctorEMRType, but without recording the
     * department or touching fees. On success it fetches info for mOpenOfficeVisitID, which may be
     * a different visit from officeVisitID.
     */
    public void saveVisitMode(int patientID, int employeeID, int officeVisitID, String clincalRecordEMRType, int newDepartmentID, int targetEmployeeID, int mOpenOfficeVisitID) {
        new SaveOfficeVisitDoctorEMRType(getApplication()).request(patientID, employeeID, officeVisitID, clincalRecordEMRType, newDepartmentID, targetEmployeeID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData dataMsg) {
                if (dataMsg.isSuccess()) {
                    getOfficeVisitInfo(mOpenOfficeVisitID);
                } else {
                    sendMsg(dataMsg.getMessage());
                }
            }

        });
    }

    public void getOfficeVisitInfo(int officeVisitID) {
        new GetOfficeVisitInfo(getApplication()).getOfficeVisitInfo(officeVisitID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                sendNetFail();
            }

            @Override
            public void onSuccess(ResponseData dataMsg) {
                if (dataMsg.isSuccess()) {
                    // The content string is posted unparsed; parsing is left to the observer.
                    saveVisitModeLiveData.postValue(dataMsg.getContent());
                } else {
                    sendMsg(dataMsg.getMessage());
                }
            }

        });
    }
}
