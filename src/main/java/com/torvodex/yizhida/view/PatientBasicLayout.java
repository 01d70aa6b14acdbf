package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.databinding.LayoutPatientBasicInfoBinding;
import com.torvodex.yizhida.util.DateUtils;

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

    /**
     * Fills the rows the patient record holds: phone, birthday, ID card, address, marital status
     * and medical insurance number (as the patient edit screen stores them).
     */
    public void initData(Patient patient) {
        if (patient == null) {
            return;
        }
        show(binding.tvPhoneNumValue, patient.getPhone());
        show(binding.birthdayValue, patient.getDOB() == null ? null : DateUtils.getYearMonthDayWithDash(patient.getDOB()));
        show(binding.identityCardValue, patient.getIDCard());
        show(binding.addressValue, patient.getAddress());
        show(binding.tvMaritalStatusValue, patient.getMarriage());
        show(binding.medicalInsuranceValue, patient.getMedicalInsuranceNo());
    }

    private static void show(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }
}
