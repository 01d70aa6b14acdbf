/*
 * Callbacks through which the patient detail presenter hands results to the screen: a patient,
 * family members, other info, medical history tagged by the allergy flag, a saved appointment with
 * a result code, billing item sets and follow-ups. The progress, toast and requestError calls the
 * presenter also uses come from BaseView.
 */
package com.torvodex.yizhida.activity.patientinfo;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.bean.Anamnesis;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Familier;
import com.torvodex.yizhida.bean.Followup;
import com.torvodex.yizhida.bean.OfficeVisitBillingChargeItemSetDetail;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.PatientOtherInfo;

import java.util.ArrayList;
import java.util.List;

public interface PatientDetailView extends BaseView {

    void showPatient(Patient patient);

    void updatePatientFamilyInfoData(List<Familier> familiers);

    void updatePatientOtherInfoData(PatientOtherInfo otherInfo);

    void updateAnamnesisData(boolean isAllergy, ArrayList<Anamnesis> anamnesis);

    void finishResult(int resultCode, AppointmentInfo appointmentInfo);

    void updatePatientSetsListData(List<OfficeVisitBillingChargeItemSetDetail> beanList);

    void updatePatientFollowupData(ArrayList<Followup> followups);

}
