/*
 * Edits a Patient through a form and saves it with SavePatient. initMemberData takes the patient
 * from the intent or starts a blank one, and initView copies its fields into the form. The sex and
 * birthday pickers write into both the form and mPatient, while the marital and pay-type pickers
 * write only to the form. save copies the form into mPatient, sends it, and returns the server's
 * copy, or mPatient when the reply carries no content.
 */
package com.torvodex.yizhida.activity.patientinfo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.SavePatient;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.databinding.ActivityPatientEditBinding;
import com.torvodex.yizhida.databinding.LayoutSelectMarryBinding;
import com.torvodex.yizhida.databinding.LayoutSelectPayTypeBinding;
import com.torvodex.yizhida.databinding.LayoutSelectSexBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.apache.http.Header;

/**
 * Adds a patient ("isAdd") or edits one ("key_patient"): name, sex, birthday or age, phone, ID
 * card, address, marital status, pay type, insurance number and remark. A saved patient goes back
 * as RESULT_OK with "key_patient".
 */
public class PatientEditActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPatientEditBinding binding;
    /**
     * After initMemberData this field is never null.
     */
    private Patient mPatient;
    private boolean mIsAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatientEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initMemberData() {
        mPatient = getIntent().getParcelableExtra("key_patient");
        // isAdd only selects the title and whether the photo loads. An edit without a patient
        // extra starts from a blank Patient.
        mIsAdd = getIntent().getBooleanExtra("isAdd", false);
        if (mPatient == null) {
            mPatient = new Patient();
        }
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(mIsAdd ? R.string.scrb_add_patient : R.string.scrb_edit_patient);
        // Rows and actions of the form that the patient record does not carry stay hidden.
        for (View view : new View[]{binding.english, binding.companyLayout, binding.concactLayout, binding.emailLayout,
                binding.mzLayout, binding.positionLayout, binding.relationshipLayout, binding.sblayout,
                binding.urgencyConcactLayout, binding.innerCodeLayout, binding.pLayout, binding.rltTags,
                binding.rltEmergency, binding.rltDetail, binding.btnSaveAndRegister, binding.btnStart}) {
            view.setVisibility(View.GONE);
        }
        if (!mIsAdd) {
            // The photo is loaded only when an existing patient is edited.
            binding.headImage.loadImage(mPatient.getJointPhotoUrl());
        }
        binding.nameValue.setText(mPatient.getPatientName());
        // Gender 0 means unset and leaves the field blank.
        binding.sexValue.setText(mPatient.getGender() == 0 ? "" : mPatient.getGenderStr());
        showBirthday();
        binding.phoneValue.setText(mPatient.getPhone());
        binding.idcardValue.setText(mPatient.getIDCard());
        binding.addressValue.setText(mPatient.getAddress());
        binding.marryValue.setText(mPatient.getMarriage());
        binding.payTypeValue.setText(mPatient.getPayType());
        binding.ybValue.setText(mPatient.getMedicalInsuranceNo());
        binding.remarkValue.setText(mPatient.getRemark());
    }

    private void showBirthday() {
        Date dob = mPatient.getDOB();
        // The age is filled only when a birthday is known. Otherwise both fields start empty.
        binding.birthdayValue.setText(dob == null ? "" : DateUtils.getYearMonthDayWithDash(dob));
        binding.ageValue.setText(dob == null ? "" : String.valueOf(mPatient.getAge()));
    }

    @Override
    public void setListener() {
        binding.back.setOnClickListener(this);
        binding.finish.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.sexlayout.setOnClickListener(this);
        binding.birthlayout.setOnClickListener(this);
        binding.marryLayout.setOnClickListener(this);
        binding.payTypelayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // Leaving sets no result, so the caller receives RESULT_CANCELED.
            finish();
        } else if (id == R.id.finish || id == R.id.btn_save) {
            // The title-bar button and the bottom button both save.
            save();
        } else if (id == R.id.sexlayout) {
            LayoutSelectSexBinding sex = LayoutSelectSexBinding.inflate(getLayoutInflater());
            Dialog dialog = showBottomDialog(sex.getRoot());
            // The man option stores gender 1 and the girl option stores gender 2. The label comes
            // from the option's own text.
            sex.manText.setOnClickListener(view -> selectSex(dialog, 1, sex.manText));
            sex.girlText.setOnClickListener(view -> selectSex(dialog, 2, sex.girlText));
        } else if (id == R.id.marry_layout) {
            LayoutSelectMarryBinding marry = LayoutSelectMarryBinding.inflate(getLayoutInflater());
            Dialog dialog = showBottomDialog(marry.getRoot());
            for (TextView option : new TextView[]{marry.unmarryText, marry.marryText, marry.breakMarryText}) {
                option.setOnClickListener(view -> {
                    // The chosen option's text is what save later stores as the marriage value.
                    binding.marryValue.setText(option.getText());
                    dialog.dismiss();
                });
            }
        } else if (id == R.id.payTypelayout) {
            LayoutSelectPayTypeBinding payType = LayoutSelectPayTypeBinding.inflate(getLayoutInflater());
            Dialog dialog = showBottomDialog(payType.getRoot());
            for (TextView option : new TextView[]{payType.selfText, payType.yibaoText}) {
                option.setOnClickListener(view -> {
                    binding.payTypeValue.setText(option.getText());
                    dialog.dismiss();
                });
            }
        } else if (id == R.id.birthlayout) {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the current birthday, or on today when none is set.
            if (mPatient.getDOB() != null) {
                calendar.setTime(mPatient.getDOB());
            }
            // DatePickerDialog gives a zero-based month, which Calendar.set also expects, so it is
            // passed on unchanged.
            new DatePickerDialog(this, (picker, year, month, day) -> {
                Calendar dob = Calendar.getInstance();
                // Hour, minute and second are set to 0.
                dob.set(year, month, day, 0, 0, 0);
                mPatient.setDOB(dob.getTime());
                // The birthday and the age are both refreshed from the new date.
                showBirthday();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    private void selectSex(Dialog dialog, int gender, TextView option) {
        mPatient.setGender(gender);
        binding.sexValue.setText(option.getText());
        dialog.dismiss();
    }

    private Dialog showBottomDialog(View content) {
        Dialog dialog = new Dialog(this, R.style.patient_detail_dialog);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // The dialog fills the screen width and sits at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    private void save() {
        String name = binding.nameValue.getText().toString().trim();
        // The name is the only required field, and it is trimmed before the check.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(getApplicationContext(), R.string.scrb_input_patient_name);
            return;
        }
        // An age typed without a birthday stands for a birthday that many years ago today.
        String age = binding.ageValue.getText().toString().trim();
        // The typed age is used only when there is no birthday. For example, 35 sets the birthday
        // to today minus 35 years. The int cast drops any fraction, so 35.8 would go back 35
        // years.
        if (mPatient.getDOB() == null && StringUtils.isNumeric(age)) {
            Calendar dob = Calendar.getInstance();
            dob.add(Calendar.YEAR, -(int) Double.parseDouble(age));
            mPatient.setDOB(dob.getTime());
        }
        mPatient.setPatientName(name);
        mPatient.setPhone(binding.phoneValue.getText().toString().trim());
        mPatient.setIDCard(binding.idcardValue.getText().toString().trim());
        mPatient.setAddress(binding.addressValue.getText().toString().trim());
        // The marital status and pay type come from the labels the pickers set, and they are not
        // trimmed.
        mPatient.setMarriage(binding.marryValue.getText().toString());
        mPatient.setPayType(binding.payTypeValue.getText().toString());
        mPatient.setMedicalInsuranceNo(binding.ybValue.getText().toString().trim());
        mPatient.setRemark(binding.remarkValue.getText().toString().trim());
        new SavePatient(getApplicationContext()).savePatient(mPatient, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(R.string.request_error);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.getCode() == ResponseCode.Normal.getValue()) {
                    Patient patient = response.getContent(Patient.class);
                    Intent intent = new Intent();
                    // When the reply has no Patient content, the locally edited patient is
                    // returned instead.
                    intent.putExtra("key_patient", patient == null ? mPatient : patient);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A refused save is passed to requestError along with its code and message.
                    requestError(response.getCode(), response.getMessage());
                }
            }
        });
    }
}
