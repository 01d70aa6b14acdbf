/*
 * Shows the nurse's hall for a chosen day. It asks the presenter for that day's doctors, fills the
 * list, then requests each doctor's waiting count and patches the numbers in as they arrive. The
 * day lives in the static mDate and is read again on every load. As a result, resuming, being
 * shown again, pull-to-refresh and a pick in the calendar dialog all reload for whatever day mDate
 * then holds. Tapping a doctor opens that doctor's waiting room along with the whole list.
 */
package com.torvodex.yizhida.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.activity.waiting.WaitingRoomExpandableActivity;
import com.torvodex.yizhida.api.bean.DoctorWaitingCount;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.databinding.FragmentNurseWaitingRoomBinding;
import com.torvodex.yizhida.databinding.ItemDoctorListBinding;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.formatter.YearMonthTitleFormatter;
import com.torvodex.yizhida.view.decorators.TodayDecorator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 候诊大厅: the clinic's doctors of the chosen day with their waiting patients. A doctor opens
 * that doctor's waiting room; search registers a patient (result 17 goes to the activity).
 */
public class NurseHomeFragment extends BaseFragment implements NurseHomeView, View.OnClickListener, OnDateSelectedListener {

    /**
     * The chosen day, shared with WaitingRoomExpandableActivity. Null means today; each login sets it back to null.
     */
    public static Date mDate;

    private FragmentNurseWaitingRoomBinding binding;
    private NurseHomePresenter mPresenter;
    /**
     * Cleared and refilled in place, never replaced, so the adapter and the count updates always
     * work on the same list object.
     */
    private final ArrayList<Doctor> mDoctorList = new ArrayList<>();
    private final DoctorAdapter mAdapter = new DoctorAdapter();
    private Dialog dialog_calendar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNurseWaitingRoomBinding.inflate(inflater, container, false);
        // The presenter takes its context from getActivity() in its constructor, so it is created
        // here, while the fragment is attached.
        mPresenter = new NurseHomePresenterImpl(this);
        // Null is turned into today only here; every later load uses whatever mDate holds at that
        // moment.
        if (mDate == null) {
            mDate = new Date(System.currentTimeMillis());
        }
        // The side drawer is closed for nurses, so there is nothing to open.
        binding.openLeft.setVisibility(View.GONE);
        binding.mainPullRefreshView.getRefreshableView().setAdapter(mAdapter);
        binding.mainPullRefreshView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parent.getItemAtPosition returns the adapter's Doctor. It and the full list
                // travel as extras, and putParcelableArrayListExtra requires Doctor to be
                // Parcelable.
                Intent intent = new Intent(getActivity(), WaitingRoomExpandableActivity.class);
                intent.putExtra("doctor", (Doctor) parent.getItemAtPosition(position));
                intent.putParcelableArrayListExtra("doctorList", mDoctorList);
                startActivity(intent);
            }
        });
        // Pull-to-refresh reloads the same day; the presenter's refreshComplete call ends the pull
        // animation.
        binding.mainPullRefreshView.setOnRefreshListener(refreshView -> loadDoctorList());
        binding.mainSearch.setOnClickListener(this);
        binding.searchLayout.setOnClickListener(this);
        binding.tvDate.setOnClickListener(this);

        // The dialog is built once per created view and kept in a field; tv_date only shows it,
        // and a picked day arrives in onDateSelected.
        dialog_calendar = new Dialog(getActivity(), R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_calendar);
        MaterialCalendarView calendarView = dialog_calendar.findViewById(R.id.calendarView);
        calendarView.setTitleFormatter(new YearMonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
        calendarView.setOnDateChangedListener(this);
        // Preselects the day held in mDate when the view is created.
        calendarView.setSelectedDate(mDate);
        calendarView.addDecorator(new TodayDecorator(getContext()));

        back(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, and below each time the fragment is shown again, because
        // switching fragments with show and hide does not call onResume.
        loadDoctorList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadDoctorList();
        }
    }

    /**
     * The day may have been changed in the waiting room, so it is read from mDate each time.
     */
    private void loadDoctorList() {
        binding.tvDate.setText(DateUtils.getYearMonthDayWithDash(mDate));
        // The presenter gets the day as yyyy-MM-dd, while the label uses DateUtils' dashed form.
        mPresenter.getDoctorList(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mDate));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_search:
            case R.id.search_layout:
                Intent searchIntent = new Intent(getActivity(), SearchPatientActivity.class);
                searchIntent.putExtra("is_from_nurse_home_fragment", true);
                // Started from the activity rather than the fragment, so request code 17 comes
                // back to the activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(searchIntent, 17);
                break;
            case R.id.tv_date:
                dialog_calendar.show();
                break;
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The picked day replaces the shared mDate before the dialog closes and the list reloads
        // at once for that day.
        mDate = date.getDate();
        dialog_calendar.dismiss();
        loadDoctorList();
    }

    @Override
    public void updateDoctorListView(List<Doctor> doctorList) {
        // Counts are requested only after the list has been replaced, so each count answer can
        // find its doctor. An empty list shows the prompt and starts no count requests.
        mDoctorList.clear();
        mDoctorList.addAll(doctorList);
        mAdapter.notifyDataSetChanged();
        binding.promptTxt.setVisibility(mDoctorList.isEmpty() ? View.VISIBLE : View.GONE);
        mPresenter.getWaitingCountForDoctorList(mDoctorList, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mDate));
    }

    @Override
    public void updateWaitingCount(List<DoctorWaitingCount> countList) {
        // Matches by comparing the DoctorID, as a string, with the count's key; a count for a
        // doctor no longer in the list is ignored. For example, key "12" with value 3 sets
        // WaittingCount to 3 on the doctor whose ID is 12.
        for (DoctorWaitingCount count : countList) {
            for (Doctor doctor : mDoctorList) {
                if (String.valueOf(doctor.getDoctorID()).equals(count.getKey())) {
                    doctor.WaittingCount = count.getValue();
                }
            }
        }
        // Runs once per count answer, so the list redraws as each doctor's number arrives.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        binding.mainPullRefreshView.onRefreshComplete();
    }

    private class DoctorAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDoctorList.size();
        }

        @Override
        public Doctor getItem(int position) {
            return mDoctorList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound with bind instead of being inflated again.
            ItemDoctorListBinding item = convertView == null
                    ? ItemDoctorListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemDoctorListBinding.bind(convertView);
            Doctor doctor = getItem(position);
            item.doctorName.setText(doctor.getDoctorName());
            item.doctorType.setText(doctor.getEMRType());
            item.patientCount.setText(String.valueOf(doctor.getWaittingCount()));
            return item.getRoot();
        }
    }
}
