/*
 * Builds the personal-center tab from the logged-in employee and clinic held by
 * MedicalApplication, and sends taps on its entries to other screens. onCreateView fills the
 * header and the clinic's expiry, then asks PersonCenterViewModel for a config that arrives
 * through LiveData and decides whether the renewal entry shows a countdown. initView has to run
 * before that config is handled, because showExpiryWarning compares against mDaysLeft, which
 * initView sets. onClick reads the login employee again on each tap to fill the renewal screen's
 * extras.
 */
package com.torvodex.yizhida.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.home.model.PersonCenterViewModel;
import com.torvodex.yizhida.activity.home.setting.SettingActivity;
import com.torvodex.yizhida.activity.income.IncomeListActivity;
import com.torvodex.yizhida.activity.login.SwitchAccountActivity;
import com.torvodex.yizhida.activity.management.EmployeeSettingListActivity;
import com.torvodex.yizhida.activity.schedule.ScheduleSettingActivity;
import com.torvodex.yizhida.activity.statistics.MyEvaluateActivity;
import com.torvodex.yizhida.bean.Clinic;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.databinding.FragmentPersonCenterBinding;
import com.torvodex.yizhida.renewal.RenewalCenterActivity;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 我的: the logged-in employee and clinic, the clinic's expiry, and the personal screens. Settings
 * is started with request 22 from the activity, which logs out after a password change.
 */
public class PersonCenterFragment extends BaseFragment implements PersonCenterView, View.OnClickListener {

    private FragmentPersonCenterBinding binding;
    private PersonCenterViewModel model;
    /**
     * Days left until the clinic expires, as DateUtils.daysBetween counts them. It stays 0 when
     * ExpiredTime does not parse, so a parsed warning config then shows "已到期".
     */
    private int mDaysLeft;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentPersonCenterBinding.inflate(inflater, container, false);
        initView();
        // The model is scoped to this fragment. The observer is tied to the view lifecycle, so it
        // stops once the view and its binding are gone.
        model = new ViewModelProvider(this).get(PersonCenterViewModel.class);
        model.getProviderListLiveDate().observe(getViewLifecycleOwner(), this::showExpiryWarning);
        // This starts the config load, and the result reaches showExpiryWarning through the
        // observer above.
        model.getDiskWaringConfig();
        return binding.getRoot();
    }

    private void initView() {
        // Both the employee and the clinic are dereferenced without a check, so this screen
        // expects a completed login.
        Employee employee = MedicalApplication.sInstance.getLoginEmployee();
        Clinic clinic = MedicalApplication.sInstance.getClinic();
        binding.name.setText(employee.getEmployeeName());
        binding.hospital.setText(employee.ClinicName);
        binding.dutyTitle.setText(employee.getEmployeeTitle());
        // Gender 1 selects the male head and any other value selects the female one. It serves as
        // the picture until loadImage replaces it.
        binding.personIcon.setImageResource(employee.getGender() == 1 ? R.drawable.head_man : R.drawable.head_lady);
        binding.personIcon.loadImage(employee.getPhotoUrl());

        // ExpiredTime is read as yyyy-MM-dd. If it does not parse, the result is null and the date
        // labels keep their layout text.
        Date endDate = DateUtils.toDate(clinic.ExpiredTime, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        if (endDate != null) {
            mDaysLeft = DateUtils.daysBetween(endDate);
            binding.tvExpiryDate.setText("到期时间：" + DateUtils.getYearMonthDayWithChinese(endDate));
            // A negative count, as happens after expiry, is shown as 0 days left.
            binding.tvExpiryDateLeft.setText("剩余" + Math.max(mDaysLeft, 0) + "天");
        }
        // The countdown stays hidden until showExpiryWarning decides otherwise.
        binding.tvRenewalCenterExpiryDateLeft.setVisibility(View.GONE);

        // Entries whose screens this app does not have stay hidden; employee settings are the clinic manager's.
        binding.enter.setVisibility(View.GONE);
        binding.connectScreenTitle.setVisibility(View.GONE);
        // Only an employee holding the CLINIC_MANAGER role sees the employee-settings entry.
        binding.rltEmployeeSetting.setVisibility(employee.hasRole(Employee.CLINIC_MANAGER) ? View.VISIBLE : View.GONE);
        binding.tvClinicIncome.setVisibility(View.GONE);
        binding.tvSchedule.setVisibility(View.GONE);
        binding.tvVideoTutorial.setVisibility(View.GONE);

        // Every entry shares onClick, which dispatches on the view id.
        binding.rltRenewalCenter.setOnClickListener(this);
        binding.rltEmployeeSetting.setOnClickListener(this);
        binding.tvRenewalCenter.setOnClickListener(this);
        binding.tvMyEvaluate.setOnClickListener(this);
        binding.tvMyIncome.setOnClickListener(this);
        binding.tvScheduleSetting.setOnClickListener(this);
        binding.tvSwitchAccount.setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
    }

    /**
     * The config's DayWarning lists day thresholds ("30|7"); the renewal entry shows the days left
     * once they are within the largest one.
     */
    private void showExpiryWarning(String config) {
        // A null or empty config leaves the countdown hidden.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // The TypeToken carries the generic list type that Gson needs in order to build Provider
        // elements.
        ArrayList<Provider> list = GsonUtils.getGson().fromJson(config, new TypeToken<ArrayList<Provider>>() {
        }.getType());
        // Only the first Provider is read. An empty list or a missing DayWarning ends the method
        // here.
        if (list == null || list.isEmpty() || TextUtils.isEmpty(list.get(0).DayWarning)) {
            return;
        }
        int maxDays = 0;
        // The split is on a literal pipe, so "30|7" gives 30 and 7, and maxDays becomes 30. Any
        // piece that is not a number, including the empty piece in "30||7", ends the method with
        // nothing shown.
        for (String item : list.get(0).DayWarning.split("\\|")) {
            try {
                maxDays = Math.max(maxDays, Integer.parseInt(item.trim()));
            } catch (NumberFormatException e) {
                return;
            }
        }
        // With a limit of 30, 12 days left shows "12天后到期", 0 or fewer shows "已到期", and 45 keeps
        // the entry hidden.
        if (mDaysLeft <= maxDays) {
            binding.tvRenewalCenterExpiryDateLeft.setText(mDaysLeft > 0 ? mDaysLeft + "天后到期" : "已到期");
            binding.tvRenewalCenterExpiryDateLeft.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Employee employee = MedicalApplication.sInstance.getLoginEmployee();
        // An id without a case does nothing.
        switch (v.getId()) {
            case R.id.rltRenewalCenter:
            case R.id.tvRenewalCenter:
                Intent renewal = new Intent(getActivity(), RenewalCenterActivity.class);
                // The renewal screen receives the clinic and employee ids of the current login.
                renewal.putExtra("ClinicID", employee.getClinicID());
                renewal.putExtra("EmployeeID", employee.getEmployeeID());
                startActivity(renewal);
                break;
            case R.id.rltEmployeeSetting:
                startActivity(new Intent(getActivity(), EmployeeSettingListActivity.class));
                break;
            case R.id.tvMyEvaluate:
                startActivity(new Intent(getActivity(), MyEvaluateActivity.class));
                break;
            case R.id.tvMyIncome:
                Intent income = new Intent(getActivity(), IncomeListActivity.class);
                // Type 0 is passed as the income screen's check type.
                income.putExtra("income_check_type", 0);
                startActivity(income);
                break;
            case R.id.tv_scheduleSetting:
                startActivity(new Intent(getActivity(), ScheduleSettingActivity.class));
                break;
            case R.id.tv_switch_account:
                startActivity(new Intent(getActivity(), SwitchAccountActivity.class));
                break;
            case R.id.tv_setting:
                // The request is started on the host activity rather than on the fragment, so the
                // result for request 22 goes to the activity's onActivityResult and not to this
                // fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), SettingActivity.class), 22);
                break;
        }
    }
}
