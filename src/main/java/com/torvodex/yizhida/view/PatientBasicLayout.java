package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.databinding.LayoutPatientBasicInfoBinding;

/**
 * The patient's basic details (layout_patient_basic_info), shown in the patient sheet of the
 * visit and statistics screens; iv_edit is the sheet's edit (or close) button.
 */
public class PatientBasicLayout extends FrameLayout {

    private final LayoutPatientBasicInfoBinding binding;

    public PatientBasicLayout(Context context) {
        this(context, null);
    }

    public PatientBasicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutPatientBasicInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void initData(Patient patient) {
        if (patient == null) {
            return;
        }
        show(binding.tvPhoneNumValue, patient.getPhone());
        show(binding.birthdayValue, patient.getDOB());
        show(binding.identityCardValue, patient.getIDCard());
        show(binding.addressValue, patient.getAddress());
        show(binding.mailValue, patient.getEmail());
        show(binding.tvCompanyValue, patient.getCompany());
        show(binding.tvPositionValue, patient.getPosition());
        show(binding.tvNationValue, patient.getNation());
        show(binding.tvMaritalStatusValue, patient.getMaritalStatus());
        show(binding.tvInternalNumberValue, patient.getInternalNumber());
        show(binding.contactValue, patient.getContact());
        show(binding.contactPhoneValue, patient.getContactPhone());
        show(binding.contactRelationValue, patient.getContactRelation());
        show(binding.medicalInsuranceValue, patient.getMedicalInsurance());
        show(binding.securityInsuranceValue, patient.getSecurityInsurance());
    }

    private static void show(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }
}
