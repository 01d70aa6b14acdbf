/*
 * Lets the user pick a time period for a doctor on a chosen date, then either saves an appointment
 * or first collects a registration fee. Loading a date runs two requests in order: the doctor's
 * schedule for that day, then the schedule periods from 08:00 that day. The periods fill the list,
 * and the schedule only decides whether a row gets a green tint. Tapping the title opens a
 * calendar dialog; picking a date clears the selection and reloads both requests. Confirm either
 * saves the appointment and returns it as this screen's result, or opens RegistrationFeeDialog.
 * The dialog's event calls the view model, and the observers chain from register info to office
 * visit info to billing, then open the settlement screen.
 */
package com.torvodex.yizhida.activity.doctorlist;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.settlement.SettlementOverviewActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeScheduleList;
import com.torvodex.yizhida.api.server.clinic.GetEmployeeSchedulePeriodList;
import com.torvodex.yizhida.api.server.clinic.SaveAppointment;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.RegisterInfo;
import com.torvodex.yizhida.bean.Schedule;
import com.torvodex.yizhida.bean.SchedulePeriod;
import com.torvodex.yizhida.bean.TakeRegisterFeeEvent;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.GsonUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.formatter.YearMonthTitleFormatter;
import com.torvodex.yizhida.view.decorators.TodayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectRegisterPeriodActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnDateSelectedListener {
    private ImageView iv_back;
    private RelativeLayout rltTitle;
    private TextView tvTitle;
    private TextView tv_confirm;
    private ListView listView;
    private Dialog dialog_calendar;
    /**
     * Fixed when the activity is created; days before it are disabled in the calendar.
     */
    private Date today = new Date();
    private MaterialCalendarView materialCalendarView;
    /**
     * Date whose schedule and periods are shown; starts as now and is replaced by calendar picks.
     */
    private Date scheduleDate = new Date();
    /**
     * Backing list the adapter reads directly; it is cleared and refilled in place on each period
     * response.
     */
    private ArrayList<SchedulePeriod> mSchedulePeriodList = new ArrayList<SchedulePeriod>();
    private ChooseRegisterPeriodAdapter mAdapter;
    private Doctor mDoctor;
    /**
     * Stays null until the first schedule response arrives; until then no period counts as in
     * schedule.
     */
    private ArrayList<Schedule> mSchedulesList;
    private int currentHour;
    private AppointmentInfo mAppointmentInfo;
    /**
     * When true, full periods can still be selected, and the flag is passed to SaveAppointment.
     */
    private boolean isCutInLine = false;
    /**
     * Index into mSchedulePeriodList, or -1 for no selection. It is reset on every date change.
     */
    private int mSelectPosition = -1;

    public RegisterFeeViewModel viewModel;

    /**
     * Filled from completeLiveData; its OPID, VisitID and WaitingCount feed the later steps.
     */
    public RegisterInfo registerInfo;
    private Patient patient;
    /**
     * Raw office visit JSON, forwarded unchanged to the settlement screen.
     */
    private String officeVisitInfoString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                R.layout.activity_select_register_period);
        // Registered here so takeRegisterFee receives the fee dialog's event, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        initViewModel();
        findView();
        initView();
        setListener();
        // Must run after findView and initView, because the first request uses the adapter and the
        // progress UI.
        initMemberData();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(RegisterFeeViewModel.class);
        // Any error ends the progress indicator; an empty message shows no toast.
        viewModel.errorLiveData.observe(this, s -> {
            hideProgress();
            if (!TextUtils.isEmpty(s)) {
                ToastUtil.showCenter(this, s);
            }
        });
        // The billing JSON must contain VisitEMR and OPNo. If either is missing, the JSONException
        // is printed and no settlement screen opens.
        viewModel.billingDetailLiveData.observe(this, s -> {
            hideProgress();
            try {
                JSONObject jsonObject = new JSONObject(s);
                String OPEMR = jsonObject.getString("VisitEMR");
                Intent intent = new Intent(this, SettlementOverviewActivity.class);
                intent.putExtra("IS_FROM_MAIN", getIntent().getBooleanExtra("IS_FROM_MAIN",false));
                intent.putExtra("cashier_billing_detail", s);
                intent.putExtra("CASHIER_OFFICE_VISIT_INFO", officeVisitInfoString);
                intent.putExtra("cashier_patient", patient);
                AppointmentInfo info = new AppointmentInfo();
                info.setOPEMR(OPEMR);
                info.setDoctorName(mDoctor.getDoctorName());
                info.setWaitingCount(registerInfo.WaitingCount);
                info.setOPNo(jsonObject.getInt("OPNo"));
                intent.putExtra("REGISTER_INFO", info);
                // onActivityResult checks the result code 544, not this request code.
                startActivityForResult(intent, 544);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        // Stores the patient and the raw JSON before requesting billing, so the billing observer
        // can forward both. Progress stays visible until billing or an error arrives.
        viewModel.officeVisitInfoLiveData.observe(this, s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                patient = GsonUtils.getGson().fromJson(jsonObject.getString("Patient"), Patient.class);
                officeVisitInfoString = s;
                viewModel.getOfficeVisitBilling(registerInfo.VisitID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        viewModel.completeLiveData.observe(this, info -> {
            // Only employees with role 16 continue to settlement. Everyone else is sent to
            // MainActivity with returnType "0".
            if (MedicalApplication.sInstance.getLoginEmployee().hasRole(16)) {
                registerInfo = info;
                viewModel.getOfficeVisitInfo(registerInfo.OPID);
            } else {
                hideProgress();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("returnType", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    public void findView() {
        this.rltTitle = findViewById(R.id.rltTitle);
        this.tvTitle = findViewById(R.id.tvTitle);
        this.tv_confirm = findViewById(R.id.tv_confirm);
        this.iv_back = findViewById(R.id.iv_back);
        this.listView = findViewById(R.id.listview);
    }

    @Override
    public void initView() {
        tvTitle
                .setText(DateUtils.getYearMonthDayWithDash(this.scheduleDate));
        dialog_calendar = new Dialog(this,
                R.style.patient_detail_dialog);
        dialog_calendar
                .setContentView(R.layout.dialog_calendar);
        // Posted so the title bar has been laid out; its top plus height then places the calendar
        // dialog directly under it. materialCalendarView stays null until this runs.
        tvTitle.post(() -> {
            final Window window = dialog_calendar.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.TOP;
            wl.y = rltTitle.getTop() + rltTitle.getHeight();
            window.setAttributes(wl);
            materialCalendarView = (MaterialCalendarView) dialog_calendar
                    .findViewById(R.id.calendarView);
            YearMonthTitleFormatter yearMonthTitleFormatter = new YearMonthTitleFormatter(
                    getResources().getTextArray(R.array.custom_months));
            materialCalendarView.setTitleFormatter(yearMonthTitleFormatter);
            materialCalendarView
                    .setOnDateChangedListener(SelectRegisterPeriodActivity.this);
            materialCalendarView.setSelectedDate(new Date(System.currentTimeMillis()));
            // Days before today cannot be selected
            materialCalendarView.addDecorator(new DayViewDecorator() {
                @Override
                public boolean shouldDecorate(CalendarDay day) {
                    return day.isBefore(CalendarDay.from(today));
                }

                @Override
                public void decorate(DayViewFacade view) {
                    view.setDaysDisabled(true);
                }
            });
            materialCalendarView
                    .addDecorator(new TodayDecorator(SelectRegisterPeriodActivity.this));
        });

        this.mAdapter = new ChooseRegisterPeriodAdapter();
        this.listView.setAdapter(mAdapter);
    }

    @Override
    public void initMemberData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.mAppointmentInfo = intent.getParcelableExtra("appointment");
            this.mDoctor = intent.getParcelableExtra("doctor");
            this.isCutInLine = intent.getBooleanExtra("key_appointment_is_cut_in_line", false);
        }
        // Needs the doctor extra, because the schedule request reads mDoctor's ID.
        getEmployeeScheduleListByDate();
    }

    @Override
    public void setListener() {
        this.tvTitle.setOnClickListener(this);
        this.tv_confirm.setOnClickListener(this);
        this.iv_back.setOnClickListener(this);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SchedulePeriod schedulePeriod = mSchedulePeriodList.get(position);
        int appointmentMax = schedulePeriod.getAppointmentMax();
        // A maximum of zero or less means no limit. With max 10 and count 10 the period is full
        // and the tap is ignored unless cutting in line.
        boolean isFull = appointmentMax > 0 && schedulePeriod.getAppointmentCount() >= appointmentMax;
        if (!isFull || isCutInLine) {
            this.mSelectPosition = position;
            // A refresh is needed because getView draws the check mark and reveals the confirm
            // button for the selected row.
            this.mAdapter.notifyDataSetChanged();
        }
    }

    private void getEmployeeScheduleListByDate() {
        int employeeID = this.mDoctor.getDoctorID();
        GetEmployeeScheduleList request = new GetEmployeeScheduleList(this);
        request.getEmployeeScheduleList(this.scheduleDate,
                this.scheduleDate, employeeID, new RequestCallBack() {

                    @Override
                    public void onSuccess(ResponseData data) {
                        // On success it chains straight into the period request; the progress
                        // shown in onStart stays up until that request finishes.
                        if (data.getCode() == ResponseCode.Normal.getValue()) {
                            mSchedulesList = data
                                    .getContent(new TypeToken<ArrayList<Schedule>>() {
                                    });
                            getSchedulePeriodListByDate();
                        } else {
                            hideProgress();
                            showToast(R.string.request_error);
                        }
                    }

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                            Throwable throwable) {
                        hideProgress();
                        showToast(R.string.request_error);
                    }
                });
    }

    private void getSchedulePeriodListByDate() {
        // Periods are queried from 08:00:00 on scheduleDate.
        long beginDate = DateUtils.getTimeStampBySpecificHourMinuteSecond(
                scheduleDate, 8, 0, 0);
        int employeeID = this.mDoctor.getDoctorID();
        GetEmployeeSchedulePeriodList getEmployeeSchedulePeriodList = new GetEmployeeSchedulePeriodList(
                this);
        getEmployeeSchedulePeriodList.getEmployeeSchedulePeriodList(beginDate,
                employeeID, new RequestCallBack() {

                    @Override
                    public void onSuccess(ResponseData data) {
                        // Any other response code leaves the list untouched and shows no message.
                        if (data.getCode() == ResponseCode.Normal.getValue()) {
                            List<SchedulePeriod> schedulePeriodList = data
                                    .getContent(new TypeToken<List<SchedulePeriod>>() {
                                    });
                            mSchedulePeriodList.clear();
                            mSchedulePeriodList.addAll(schedulePeriodList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                            Throwable throwable) {
                        showToast(R.string.request_error);
                    }
                });
    }

    /**
     * True when some schedule's hour range contains the whole period, with both ends inclusive.
     * Schedule 8–12 with period 9–10 gives true; period 11–13 gives false.
     */
    private boolean isPeriodInScheduleList(SchedulePeriod schedulePeriod) {
        if (mSchedulesList == null) {
            return false;
        }

        boolean isInSchedule = false;

        for (Schedule schedule : mSchedulesList) {
            int beginTime = schedule.getBeginHour();
            int endTime = schedule.getEndHour();
            if (schedulePeriod.getBeginHour() >= beginTime
                    && schedulePeriod.getEndHour() <= endTime) {
                isInSchedule = true;
                break;
            }
        }

        return isInSchedule;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tvTitle) {
            dialog_calendar.show();
        } else if (id == R.id.tv_confirm) {
            // A clinic-wide setting decides whether confirming saves directly or asks for a fee
            // first.
            boolean takeRegistrationFee = MedicalApplication.sInstance.getClinic().isTakeRegistrationFee();
            if (!takeRegistrationFee) {
                saveAppointment();
            } else {
                RegistrationFeeDialog pop = new RegistrationFeeDialog(v.getContext());
                // Serializing and parsing mDoctor gives the dialog its own Doctor instance.
                Doctor doctor = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mDoctor), Doctor.class);
                pop.doctor = doctor;
                // The popup cannot be closed by an outside touch or by back, only by its buttons,
                // and it is destroyed on dismiss.
                new XPopup.Builder(v.getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).asCustom(pop).show();
            }
        }
    }

    /**
     * Requires a valid mSelectPosition; confirm only becomes visible after a row is selected.
     */
    private void saveAppointment() {
        SchedulePeriod schedulePeriod = this.mSchedulePeriodList
                .get(mSelectPosition);
        mAppointmentInfo.setOPDatePeriod(schedulePeriod
                .getPeriod());
        mAppointmentInfo.setOPDate(scheduleDate);

        SaveAppointment request = new SaveAppointment(this);
        request.saveAppointment(mAppointmentInfo, isCutInLine,
                new RequestCallBack() {

                    @Override
                    public void onSuccess(ResponseData data) {
                        if (data.getCode() == ResponseCode.Normal.getValue()) {
                            AppointmentInfo appointmentInfo = data
                                    .getContent(AppointmentInfo.class);
                            // The saved appointment comes back without the caller's OPEMR, so it
                            // is copied over before returning.
                            appointmentInfo.setOPEMR(mAppointmentInfo
                                    .getOPEMR());
                            Intent intent = new Intent();
                            // The result carries the saved appointment under the same
                            // "appointment" key this screen was started with.
                            intent.putExtra("appointment",
                                    appointmentInfo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                            Throwable throwable) {
                        hideProgress();
                    }
                });
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget,
                               CalendarDay date, boolean selected) {
        // The old selection indexed the previous date's list, so it is cleared and confirm is
        // hidden until a new row is chosen.
        scheduleDate = date.getDate();
        mSelectPosition = -1;
        tv_confirm.setVisibility(View.GONE);
        tvTitle
                .setText(DateUtils.getYearMonthDayWithDash(scheduleDate));
        dialog_calendar.dismiss();
        getEmployeeScheduleListByDate();
    }

    @Subscribe
    public void takeRegisterFee(TakeRegisterFeeEvent takeRegisterFeeEvent) {
        // Uses the row selected when the event arrives. The fee is the dialog's text as typed, in
        // yuan, and the IDs and period are sent as strings.
        SchedulePeriod schedulePeriod = this.mSchedulePeriodList.get(mSelectPosition);
        showProgress();
        viewModel.saveRegister("" + mAppointmentInfo.getPatientID(), "" + mDoctor.getEmployeeID(), schedulePeriod.getPeriod() + "", takeRegisterFeeEvent.fee, scheduleDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads mSchedulePeriodList directly. getItem and getItemId return placeholders, so rows are
     * handled by position only.
     */
    class ChooseRegisterPeriodAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSchedulePeriodList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            SchedulePeriod schedulePeriod = mSchedulePeriodList.get(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_choose_register_period, null);
                holder = new ViewHolder();
                holder.rltRoot = (RelativeLayout) convertView
                        .findViewById(R.id.rltRoot);
                holder.tv_left_1 = (TextView) convertView
                        .findViewById(R.id.tv_left_1);
                holder.iv_selected = (ImageView) convertView
                        .findViewById(R.id.iv_selected);
                convertView.setTag(holder);
            } else {
                // Reused rows keep their holder in the view tag, which avoids repeating the
                // findViewById lookups.
                holder = (ViewHolder) convertView.getTag();
            }

            String timePeriod = TimeUtil.changePeriodToHours(schedulePeriod.getBeginHour(),
                    schedulePeriod.getEndHour());

            int appointmentMax = schedulePeriod.getAppointmentMax();
            boolean isFull = appointmentMax > 0 && schedulePeriod.getAppointmentCount() >= appointmentMax;
            if (isFull) {
                // Number of appointments beyond the maximum
                int overflow = schedulePeriod.getAppointmentCount() - appointmentMax;
                if (overflow == 0) {
                    timePeriod += "(已约满)";
                } else {
                    timePeriod += "(已约满+" + overflow + ")";
                }
                holder.rltRoot.setBackgroundColor(Color.parseColor("#c3c3c3"));
            } else {
                if (appointmentMax > 0) {
                    // With max 10 and count 7 the label gets "(余3)". When max is not positive, no
                    // count is shown.
                    timePeriod += "(余" + (appointmentMax - schedulePeriod.getAppointmentCount()) + ")";
                }
                boolean isPeriodInScheduleList = isPeriodInScheduleList(schedulePeriod);
                // Periods inside the doctor's schedule are light green; the others are white.
                if (isPeriodInScheduleList) {
                    holder.rltRoot.setBackgroundColor(Color.parseColor("#f0fff0"));
                } else {
                    holder.rltRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
            holder.tv_left_1.setText(timePeriod);
            if (position == mSelectPosition) {
                holder.iv_selected.setImageResource(R.drawable.checked);
                // Confirm is revealed while the selected row is being drawn, and is hidden again
                // only on a date change.
                tv_confirm.setVisibility(View.VISIBLE);
            } else {
                holder.iv_selected.setImageResource(R.drawable.unchecked);
            }

            return convertView;
        }

        class ViewHolder {
            RelativeLayout rltRoot;
            TextView tv_left_1;
            ImageView iv_selected;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code 544 coming back from settlement, passes the same code to this
        // screen's caller, and finishes.
        if (resultCode == 544) {
            setResult(544);
            finish();
        }
    }
}
