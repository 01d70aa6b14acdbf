/*
 * Lists the clinic's symptom templates from the local SymptomDao in a grid; each tap flips the
 * Symptom's own selected flag. On confirm, the selected template names are joined with commas and
 * written as the appointment's remark. A non-zero doctor ID sends the appointment to
 * SymptomPresenter, which returns through finishResult. Otherwise DoctorSelectListActivity opens
 * under request 17 with the cut-in-line and from-main flags passed on.
 */
package com.torvodex.yizhida.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.doctorlist.DoctorSelectListActivity;
import com.torvodex.yizhida.adapter.CurrentSymptomsAdapter;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Symptom;
import com.torvodex.yizhida.db.dao.SymptomDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 登记症状activity: the patient's current symptoms, picked from the clinic's chief-complaint
 * templates, become the appointment's remark. With a doctor already on the appointment it is saved
 * here; otherwise a doctor is chosen next. Results of request 17 go back to the caller unchanged.
 */
public class SymptomActivity extends BaseActivity implements SymptomView, View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView back;
    private TextView comfirm;
    private TextView headTitle;
    private GridView symptomsGrid;

    private CurrentSymptomsAdapter mAdapter;
    /**
     * Selection state lives on these Symptom objects; the adapter is given this same list, so
     * toggles show after notifyDataSetChanged.
     */
    private List<Symptom> mSymptoms = new ArrayList<>();
    /**
     * Read from the "appointment" extra; confirm dereferences it, so callers must supply it.
     */
    private AppointmentInfo mAppointment;
    private SymptomPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_symptoms);
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
        back = findViewById(R.id.back);
        comfirm = findViewById(R.id.comfirm);
        headTitle = findViewById(R.id.head_title);
        symptomsGrid = findViewById(R.id.symptoms_grid);
    }

    @Override
    public void initMemberData() {
        mAppointment = getIntent().getParcelableExtra("appointment");
        List<Symptom> symptoms = SymptomDao.getInstance(this).getSymptoms();
        // A null result from the DAO leaves the list empty, and the grid shows no symptoms.
        if (symptoms != null) {
            mSymptoms.addAll(symptoms);
        }
        mPresenter = new SymptomPresenterImpl(this);
    }

    @Override
    public void initView() {
        headTitle.setText(R.string.scrb_current_symptoms);
        comfirm.setText(R.string.confirm);
        mAdapter = new CurrentSymptomsAdapter(this);
        mAdapter.setDataList(mSymptoms);
        symptomsGrid.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        back.setOnClickListener(this);
        comfirm.setOnClickListener(this);
        symptomsGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes mSymptoms directly, because the adapter was given this list.
        Symptom symptom = mSymptoms.get(position);
        symptom.setSelected(!symptom.isSelected());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.comfirm) {
            confirm();
        }
    }

    private void confirm() {
        List<String> names = new ArrayList<>();
        for (Symptom symptom : mSymptoms) {
            if (symptom.isSelected()) {
                names.add(symptom.getTemplateName());
            }
        }
        // Selecting "Fever" and "Cough" gives "Fever,Cough"; selecting nothing writes an empty
        // remark over any earlier one.
        mAppointment.setRemark(TextUtils.join(",", names));
        // A doctor ID of 0 means no doctor is chosen yet, so one must be picked first.
        if (mAppointment.getDoctorID() != 0) {
            mPresenter.saveAppointment(mAppointment);
        } else {
            Intent intent = new Intent(this, DoctorSelectListActivity.class);
            intent.putExtra("appointment", mAppointment);
            intent.putExtra("key_appointment_is_cut_in_line", getIntent().getBooleanExtra("key_appointment_is_cut_in_line", false));
            intent.putExtra("IS_FROM_MAIN", getIntent().getBooleanExtra("IS_FROM_MAIN", false));
            // The 17 is matched in onActivityResult.
            startActivityForResult(intent, 17);
        }
    }

    /**
     * The presenter's requestCode is used as this activity's result code, so the caller receives
     * it as resultCode, with the appointment in "appointment".
     */
    @Override
    public void finishResult(int requestCode, AppointmentInfo appointmentInfo) {
        Intent intent = new Intent();
        intent.putExtra("appointment", appointmentInfo);
        setResult(requestCode, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled doctor choice keeps the user here to change symptoms; any other result is
        // passed back with its data, and this screen closes.
        if (requestCode == 17 && resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
    }
}
