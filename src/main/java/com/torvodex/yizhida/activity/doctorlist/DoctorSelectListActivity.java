/*
 * Lets the user pick the doctor for an appointment. onCreate has the presenter load the doctors;
 * updateDoctorList then asks for today's waiting counts, which updateWaitingCount stores by doctor
 * ID for the rows. The confirm and period buttons both need a selected row. From a treatment room,
 * the doctor goes on to the charge-item search. Otherwise the appointment takes the doctor's ID,
 * name, EMR type and clinic and is then assigned, saved, or sent to the period screen, whose
 * result is passed back through setResult.
 */
package com.torvodex.yizhida.activity.doctorlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.chargeitem.SearchChargeItemActivity;
import com.torvodex.yizhida.api.bean.DoctorWaitingCount;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.databinding.ItemSelectDoctorBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Picks the doctor of an appointment, with each doctor's waiting count for today. The appointment
 * is then saved for today (or handed to the doctor when it already exists), or a day and period
 * are chosen first. Opened from a treatment room, the chosen doctor goes on to the item search,
 * whose next step is the patient search that bills the items.
 */
public class DoctorSelectListActivity extends BaseActivity implements DoctorSelectListView, View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView back;
    private TextView comfirm;
    private TextView headTitle;
    private TextView tvChoosePeriod;
    private ListView doctorList;

    private final List<Doctor> mDoctors = new ArrayList<>();
    /** Waiting count by doctor ID. */
    private final SparseIntArray mWaitingCounts = new SparseIntArray();
    private DoctorAdapter mAdapter;
    /**
     * -1 means no doctor is selected; it is reset whenever the list is replaced.
     */
    private int mSelectPosition = -1;

    /**
     * An OPID of 0 marks an appointment that has not been saved yet.
     */
    private AppointmentInfo mAppointment;
    private boolean mIsFromTreatmentRoom;
    private DoctorSelectListPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_select_list);
        findView();
        initMemberData();
        initView();
        setListener();
        mPresenter.getDoctorList();
    }

    @Override
    public void findView() {
        back = findViewById(R.id.back);
        comfirm = findViewById(R.id.comfirm);
        headTitle = findViewById(R.id.head_title);
        tvChoosePeriod = findViewById(R.id.tv_choose_period);
        doctorList = findViewById(R.id.doctor_list);
    }

    @Override
    public void initMemberData() {
        mAppointment = getIntent().getParcelableExtra("appointment");
        mIsFromTreatmentRoom = getIntent().getBooleanExtra("key_is_from_treatment_room", false);
        // The cut-in-line flag is given to the presenter once, here.
        mPresenter = new DoctorSelectListPresenterImpl(this, getIntent().getBooleanExtra("key_appointment_is_cut_in_line", false));
    }

    @Override
    public void initView() {
        headTitle.setText(R.string.scrb_select_doctor);
        comfirm.setText(R.string.confirm);
        tvChoosePeriod.setText(R.string.scrb_choose_period);
        // Only a new appointment gets a day and period; the treatment room needs just a doctor.
        boolean canChoosePeriod = !mIsFromTreatmentRoom && mAppointment != null && mAppointment.getOPID() == 0;
        tvChoosePeriod.setVisibility(canChoosePeriod ? View.VISIBLE : View.GONE);
        mAdapter = new DoctorAdapter();
        doctorList.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        back.setOnClickListener(this);
        comfirm.setOnClickListener(this);
        tvChoosePeriod.setOnClickListener(this);
        doctorList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mSelectPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
            return;
        }
        // Both confirm and period need a selected doctor; the title string doubles as the prompt.
        if (mSelectPosition < 0) {
            showToast(R.string.scrb_select_doctor);
            return;
        }
        Doctor doctor = mDoctors.get(mSelectPosition);
        if (mIsFromTreatmentRoom) {
            Intent intent = new Intent(this, SearchChargeItemActivity.class);
            intent.putExtra("key_is_from_treatment_room", true);
            intent.putExtra("doctor", doctor);
            startActivity(intent);
            // This screen closes once the item search opens.
            finish();
            return;
        }
        mAppointment.setDoctorID(doctor.getDoctorID());
        mAppointment.setDoctorName(doctor.getDoctorName());
        mAppointment.setOPEMR(doctor.getEMRType());
        // The doctor's clinic ID is narrowed to int for the appointment.
        mAppointment.setClinicID((int) doctor.getClinicID());
        if (id == R.id.tv_choose_period) {
            Intent intent = new Intent(this, SelectRegisterPeriodActivity.class);
            intent.putExtra("appointment", mAppointment);
            intent.putExtra("doctor", doctor);
            intent.putExtra("IS_FROM_MAIN", getIntent().getBooleanExtra("IS_FROM_MAIN", false));
            intent.putExtra("key_appointment_is_cut_in_line", getIntent().getBooleanExtra("key_appointment_is_cut_in_line", false));
            startActivityForResult(intent, 17);
        } else if (id == R.id.comfirm) {
            // A nonzero OPID means the appointment already exists, so it is handed to the doctor
            // rather than saved again.
            if (mAppointment.getOPID() != 0) {
                mPresenter.assignAppointment(mAppointment, mAppointment.getPatientID());
            } else {
                if (mAppointment.getOPDatePeriod() == 0) {
                    // The stored period is one more than the value TimeUtil returns, as the
                    // patient search stores it.
                    mAppointment.setOPDatePeriod(TimeUtil.getPeriodByTimeString(new Date()) + 1);
                }
                mPresenter.saveAppointment(mAppointment);
            }
        }
    }

    @Override
    public void updateDoctorList(List<Doctor> list) {
        mDoctors.clear();
        mDoctors.addAll(list);
        // The selection is cleared because positions in the old list no longer apply.
        mSelectPosition = -1;
        mAdapter.notifyDataSetChanged();
        // Waiting counts are requested after every list load, for today's date written
        // year-month-day with dashes.
        mPresenter.getWaitingCountForDoctorList(mDoctors, DateUtils.getYearMonthDayWithDash(new Date()));
    }

    @Override
    public void updateWaitingCount(List<DoctorWaitingCount> list) {
        for (DoctorWaitingCount count : list) {
            // Keys arrive as text and are parsed to doctor IDs; a key that is not a number throws
            // here.
            mWaitingCounts.put(Integer.parseInt(count.getKey()), count.getValue());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishResult(int resultCode, AppointmentInfo appointmentInfo) {
        Intent intent = new Intent();
        intent.putExtra("appointment", appointmentInfo);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The period screen answers RESULT_OK with the saved appointment, or 544 after the
        // registration fee was settled.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            // The saved appointment from the period screen is passed on under the presenter's
            // RESULT_SAVED code.
            setResult(DoctorSelectListPresenterImpl.RESULT_SAVED, data);
            finish();
        } else if (resultCode == 544) {
            setResult(544);
            finish();
        }
    }

    private class DoctorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDoctors.size();
        }

        @Override
        public Object getItem(int position) {
            return mDoctors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemSelectDoctorBinding binding;
            if (convertView == null) {
                binding = ItemSelectDoctorBinding.inflate(getLayoutInflater(), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemSelectDoctorBinding) convertView.getTag();
            }
            Doctor doctor = mDoctors.get(position);
            binding.doctorName.setText(doctor.getDoctorName());
            binding.doctorType.setText(doctor.getEMRType());
            // A doctor with no reported count shows 0, the default of SparseIntArray.get.
            binding.patientCount.setText(String.valueOf(mWaitingCounts.get(doctor.getDoctorID())));
            // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when the
            // selection changes.
            binding.selctedIcon.setVisibility(position == mSelectPosition ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
