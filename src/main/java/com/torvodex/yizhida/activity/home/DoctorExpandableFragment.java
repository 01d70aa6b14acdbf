/*
 * Shows a logged-in doctor's appointments for one selected day in an expandable, swipeable list,
 * with three tabs, a calendar dialog and pull-to-refresh, and opens appointment or settlement
 * screens from it. Tab changes, date picks, pulls, resumes and un-hiding all end in onSelect,
 * which asks the presenter for the list under a status code. The DoctorHomeView methods then
 * refill the list and group fields that the adapter was built on, update the tab counts and stop
 * the refresh spinner. mSelectedDate, the static mSubsequentVisitOPID and isSelectClosedSettlement
 * are shared between the list code and the settlement chain, which runs four requests in a fixed
 * order before opening the settlement screen.
 */
package com.torvodex.yizhida.activity.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.PatientAppointmentActivity;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.activity.settlement.SettlementOverviewActivity;
import com.torvodex.yizhida.adapter.DoctorExpandableAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBilling;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingInfo;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingList;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitInfo;
import com.torvodex.yizhida.api.server.clinic.GetPatient;
import com.torvodex.yizhida.bean.AppointmentGroup;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.eventbus.JumpToNewAppointmentEvent;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.RefreshTimeUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.torvodex.yizhida.util.formatter.YearMonthTitleFormatter;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.torvodex.yizhida.view.WaitingRoomRadioView;
import com.torvodex.yizhida.view.decorators.TodayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorExpandableFragment extends BaseFragment implements WaitingRoomRadioView.SelectListener, View.OnClickListener, DoctorHomeView, OnDateSelectedListener {

    private static final String TAG = DoctorExpandableFragment.class.getSimpleName();

    private View mainView;
    private RelativeLayout rlt_head;
    private TextView tv_date;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so one value is shared by every instance; -1 means no pending jump, and any other
     * value is an OPID that refresh scrolls to once and then resets to -1.
     */
    public static int mSubsequentVisitOPID = -1;//复诊开单按钮opID
    /**
     * Flat list of the current tab's appointments, sent whole to the detail screen with the tapped
     * row's index.
     */
    private ArrayList<AppointmentInfo> mAppointmentInfoArrayList = new ArrayList<>();

    private ImageView IvMainSearch;
    private ImageView IvOpenLeft;

    private RecyclerView mRecyclerView;
    private WaitingRoomRadioView waitingRoomRadioView;
    private DoctorExpandablePresenterImpl mPresenter;

    private DoctorExpandableAdapter mAdapter;
    /**
     * Passed by reference to the adapter in initRecyclerView, so refresh must clear and refill
     * this same list rather than replace it.
     */
    private ArrayList<AppointmentGroup> mAppointmentGroupArrayList = new ArrayList<>();

    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    /**
     * Stays 0 when no login employee is found, and that 0 is then sent with every list query.
     */
    private int doctorId = 0;

    /**
     * Day the fragment last saw as today; onResume compares it with the clock to notice a day
     * change.
     */
    private Date mCurrentDate = new Date();
    /**
     * Day whose appointments are listed; the calendar, tv_date and every onSelect query read it.
     */
    private Date mSelectedDate = new Date(System.currentTimeMillis());

    private MaterialCalendarView materialCalendarView;

    /**
     * Set by jumpToAppointment and read later by getOfficeVisitBillingRequest and
     * toSettlementOverviewActivity to choose the endpoint and the paid extra.
     */
    private boolean isSelectClosedSettlement = false; //是否是已经结算的按钮

    private ArrayList<Billing> mBillingList = new ArrayList<>();

    /**
     * Built once in initView and reused; it is positioned only after the header has been laid out.
     */
    private Dialog dialog_calendar;

    private TextView textView;
    private ImageView imageView;
    private ProgressBar progressBar;

    private Employee employee;
    /**
     * Lets onHiddenChanged ignore its first call, since onResume already loads the list.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration for onJumpToNewAppointmentEvent; it lasts until onDestroy, not
        // onDestroyView.
        EventBus.getDefault().register(this);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // findView must come first, because initData, initView and setListener all use the view
        // fields it fills.
        mainView = inflater.inflate(R.layout.fragment_doctor_expandable, null);
        findView();//控件初始化
        initData();//数据初始化
        initView();//视图初始化
        setListener();
        back(mainView);
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void findView() {
        swipeRefreshLayout = mainView.findViewById(R.id.swipeRefreshLayout);
        IvMainSearch = mainView.findViewById(R.id.main_search);
        IvOpenLeft = mainView.findViewById(R.id.open_left);
        waitingRoomRadioView = mainView.findViewById(R.id.radio_group);
        rlt_head = mainView.findViewById(R.id.waiting_room_head_layout);
        tv_date = mainView.findViewById(R.id.tv_date);
        mRecyclerView = mainView.findViewById(R.id.recyclerView);
    }

    private void initData() {
        // The logged-in employee supplies the doctor id here and the doctor name and nickname used
        // later by refresh, jumpToAppointment and onMenuItemClick.
        MedicalApplication application = (MedicalApplication) getActivity().getApplication();
        employee = application.getLoginEmployee();
        if (employee != null) {
            doctorId = employee.getEmployeeID();
        }

        // Created only once, so a recreated view keeps the same presenter.
        if (mPresenter == null) {
            mPresenter = new DoctorExpandablePresenterImpl(this);
        }
    }

    private void initRecyclerView() {
        // Null saved state means expansion is not restored, and the line after makes every group
        // start expanded.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener((groupPosition, fromUser, payload) -> {
        });
        // Only expansions made by the user scroll the list, so the expansion shows under the group
        // header; the item height is the child height hint, with zero top and bottom margins.
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener((groupPosition, fromUser, payload) -> {
            if (fromUser) {
                int adjustHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.item_expandable_height);
                float dpDensity = getActivity().getResources().getDisplayMetrics().density;
                mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, adjustHeight, 00, 00);
            }

        });
        GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // With change animations off, the frequent notifyDataSetChanged calls redraw rows in place
        // instead of cross-fading them.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(animator);

        mRecyclerView.setHasFixedSize(false);

        // touch guard manager
        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while an item animation runs, so a swipe cannot start on a row
        // that is still moving.
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);
        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
        mAdapter = new DoctorExpandableAdapter(this, mRecyclerViewExpandableItemManager, mAppointmentGroupArrayList);
        // The fragment's adapter is wrapped first by the expandable manager and then by the swipe
        // manager, and the outer wrapper is the one the RecyclerView gets.
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);
        wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(wrappedAdapter);
        // The three managers are attached after the adapter and layout manager are set, in the
        // order touch guard, swipe, expandable.
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(mRecyclerView);
        mRecyclerViewSwipeManager.attachRecyclerView(mRecyclerView);
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
    }

    private void initView() {
        initRecyclerView();
        // The header shows the selected day as a dashed year-month-day string.
        tv_date.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));
        dialog_calendar = new Dialog(getActivity(), R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_calendar);
        // Posted so it runs after layout; before that, rlt_head's top and height would still be 0
        // and the dialog would sit over the header.
        rlt_head.post(() -> {
            Window window = dialog_calendar.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            // Dropping the dialog by the header's bottom edge makes the calendar open just below
            // the header bar.
            layoutParams.y = rlt_head.getTop() + rlt_head.getHeight();
            window.setAttributes(layoutParams);

            materialCalendarView = dialog_calendar.findViewById(R.id.calendarView);
            materialCalendarView.setTitleFormatter(new YearMonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
            materialCalendarView.setOnDateChangedListener(this);
            // The calendar starts on today; onResume later moves it to mSelectedDate once this
            // view exists.
            materialCalendarView.setSelectedDate(new Date(System.currentTimeMillis()));

            // Adds a decorator that marks today in the calendar.
            materialCalendarView.addDecorator(new TodayDecorator(getContext()));
        });
    }


    /***
     * 切换已挂号，已就诊...界面会调用此方法进行适配器数据源的切换
     * @param i
     */
    @Override
    public void onSelect(int i) {
        // Maps tab index to the status code sent to the presenter: 0 sends 4, 1 sends 64 and 2
        // sends 16, the same codes refresh uses to label each tab's count. Any other index sends
        // no request.
        switch (i) {
            case 0:
                mPresenter.getAppointmentInfoListByDoctor(mSelectedDate, 4, doctorId);
                break;
            case 1:
                mPresenter.getAppointmentInfoListByDoctor(mSelectedDate, 64, doctorId);
                break;
            case 2:
                mPresenter.getAppointmentInfoListByDoctor(mSelectedDate, 16, doctorId);
                break;
        }
    }

    private void setListener() {

        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.activity_background));
        swipeRefreshLayout.setHeaderView(createHeaderView());//设置头部的视图。
        swipeRefreshLayout.setTargetScrollWithLayout(true);// 设置刷新视图的移动方式，及为true时为移动内容视图，false移动头，脚视图。
        // The pull listener below swaps the header text and icon and reloads the current tab.
        swipeRefreshLayout.setOnPullRefreshListener(onPullRefreshListener);

        tv_date.setOnClickListener(this);
        IvMainSearch.setOnClickListener(this);
        IvOpenLeft.setOnClickListener(this);
        waitingRoomRadioView.setSelectListener(this);
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.header_refresh, null);
        progressBar = headerView.findViewById(R.id.pull_to_refresh_progress);
        textView = headerView.findViewById(R.id.pull_to_refresh_text);
        textView.setText(R.string.pull_to_refresh_pull_label);
        imageView = headerView.findViewById(R.id.pull_to_refresh_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.refresh);
        progressBar.setVisibility(View.GONE);
        return headerView;

    }

    /**
     * Drives the custom header built in createHeaderView: onPullEnable flips between pull and
     * release labels while dragging, and onRefresh shows the spinner and starts the reload that
     * refreshComplete ends.
     */
    private SuperSwipeRefreshLayout.OnPullRefreshListener onPullRefreshListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {
        @Override
        public void onRefresh() {
            String label = getString(R.string.pull_to_refresh_refreshing_label);
            String time = RefreshTimeUtils.getRefreshTime(swipeRefreshLayout);
            // The last-update line is added only when RefreshTimeUtils returns a non-empty time
            // for this layout, which refreshComplete stamps in the layout's tag.
            if (!TextUtils.isEmpty(time))
                label += "\n" + "最后更新:" + time;
            textView.setText(label);
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Reloads whichever tab is showing, so a pull never switches tabs.
            onSelect(waitingRoomRadioView.getCurrentSelect());
        }

        @Override
        public void onPullDistance(int distance) {

        }

        @Override
        public void onPullEnable(boolean enable) {
            // enable is true once the pull is far enough that letting go will refresh.
            String label = getString(enable ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
            String time = RefreshTimeUtils.getRefreshTime(swipeRefreshLayout);
            if (!TextUtils.isEmpty(time))
                label += "\n" + "最后更新:" + time;
            textView.setText(label);
            imageView.setVisibility(View.VISIBLE);
            // Turning the arrow 180 degrees shows that releasing will refresh; 0 points it back to
            // pull.
            imageView.setRotation(enable ? 180 : 0);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The first hidden-state change is swallowed because onResume already loaded the list;
        // every later un-hide reloads.
        if (isFirstLoad) {
            isFirstLoad = false;
            return;
        }

        if (!hidden) {
            refreshAppiontmentList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen callbacks are added while the fragment is resumed and removed in onPause and
        // again in onDestroy.
        mPresenter.addScreenCallBack();
        if (null != materialCalendarView) {
            Date date = new Date();
            // If the fragment was left on one day and resumed on the next, both dates jump to the
            // new today; on the same day, a past date the user picked is kept.
            if (!DateUtils.isSameDay(mCurrentDate, date)) {
                mCurrentDate = date;
                mSelectedDate = date;
            }
            tv_date.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));
            materialCalendarView.setSelectedDate(mSelectedDate);
        }
        // Runs on every resume, so returning from the detail or search screen always reloads the
        // list.
        refreshAppiontmentList();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.removeScreenCallBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removed here too, in case onPause did not run before destruction.
        mPresenter.removeScreenCallBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_search:
                Intent searchIntent = new Intent(getActivity(), SearchPatientActivity.class);
                searchIntent.putExtra("is_from_doctor_room", true);
                // Started from the activity with request code 0x11, so the result reaches the
                // activity's onActivityResult, not this fragment.
                getActivity().startActivityForResult(searchIntent, 0x11);
                break;
            // Hands the selected date to MainActivity's field before sending message 1001 to its
            // handler, so the handler can read the same day.
            case R.id.open_left:
                ((MainActivity) getActivity()).mDate = mSelectedDate;
                ((MainActivity) getActivity()).mMainHandler.sendEmptyMessage(1001);
                break;
            case R.id.tv_date:
                // Opens the calendar; the date is only applied in onDateSelected.
                dialog_calendar.show();
                break;
        }


    }


    /*****
     * 把订单的信息数据项的内容赋值给成了的数据源
     * @param selectType
     * @param appointmentGroupArrayList
     * @param appointmentInfos
     * @param countWaiting
     */
    @Override
    public void refresh(int selectType, ArrayList<AppointmentGroup> appointmentGroupArrayList, List<AppointmentInfo> appointmentInfos, int countWaiting, int countConsultation, int countFinished) {
        // Counts are set on all three tabs on every load, whichever tab was queried.
        waitingRoomRadioView.setText(4, countWaiting);
        waitingRoomRadioView.setText(64, countConsultation);
        waitingRoomRadioView.setText(16, countFinished);
        // The flat list is always emptied, but the groups are replaced and the adapter notified
        // only when appointmentInfos is not null.
        mAppointmentInfoArrayList.clear();
        if (appointmentInfos != null) {
            for (AppointmentInfo appointmentInfo : appointmentInfos) {
                // Each appointment gets the logged-in doctor's name before it is shown or passed
                // to the detail screen.
                appointmentInfo.setDoctorName(employee.getEmployeeName());
            }
            mAppointmentInfoArrayList.addAll(appointmentInfos);
            mAppointmentGroupArrayList.clear();
            mAppointmentGroupArrayList.addAll(appointmentGroupArrayList);
            mAdapter.notifyDataSetChanged();
        }
        // A pending OPID is used once, after the new list is in place so the search can find it,
        // and then cleared.
        if (mSubsequentVisitOPID != -1) {
            //如果是复诊开单跳转过来的则定位到刚才的位置
            jumpToSubsequentVisit(mSubsequentVisitOPID);
            mSubsequentVisitOPID = -1;
        }
    }

    /**
     * 刷新完成后释放，释放刷新控件事件
     */
    @Override
    public void refreshComplete() {
        // The refresh time is stored as a string tag of milliseconds, and the pull labels are
        // built from it.
        swipeRefreshLayout.setTag("" + System.currentTimeMillis());
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 当状态更新完毕后执行此方法进行列表刷新
     */
    @Override
    public void updateComplete() {
        // Reloads the current tab after a status change so the counts and rows match the server.
        onSelect(waitingRoomRadioView.getCurrentSelect());
    }

    /*********
     * 侧滑出来的事件处理
     * @param appointmentInfo
     * @param menuType
     * @return
     */
    public boolean onMenuItemClick(AppointmentInfo appointmentInfo, int menuType) {
        // Menu types 2 and 4 both set status 16, 1 calls the patient using the doctor's nickname,
        // 6 and 7 sign in and sign out, and 3 asks for confirmation before setting 64.
        switch (menuType) {
            case 1:
                mPresenter.callPatient(appointmentInfo, employee.getEmployeeNickName());
                break;
            case 2:
                mPresenter.updateAppointment(appointmentInfo, 16);
                break;
            case 6:
                mPresenter.SignAppointment(appointmentInfo);
                break;
            case 7:
                mPresenter.SignOutAppointment(appointmentInfo);
                break;
            case 4:
                mPresenter.updateAppointment(appointmentInfo, 16);
                break;
            case 3:
                Log.e("currentHours", "" + (TimeUtil.getPeriodByTimeString(new Date()) + 1) + ",appointmentInfo.getOPDatePeriod():" + appointmentInfo.getOPDatePeriod());
                // Only the positive button changes the status; cancel leaves the appointment as it
                // is.
                new AlertDialog.Builder(getActivity()).setMessage("确定过号？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.updateAppointment(appointmentInfo, 64);//过号
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
        }
        // Runs for every menu type, even while the type 3 dialog is still open, so the row closes
        // as soon as it is tapped.
        appointmentInfo.setSwipeLeft(false);
        mAdapter.notifyDataSetChanged();
        return false;
    }


    /**
     * Delivered on the main thread, so it is able to start an activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToNewAppointmentEvent(JumpToNewAppointmentEvent event) {
        AppointmentInfo appointmentInfo = event.getAppointment();
        jumpToAppointment(appointmentInfo);
    }


    public void jumpToSubsequentVisit(int OPID) {
        // Stops at the first appointment whose OPID matches; if none matches, nothing opens.
        for (int i = 0; i < mAppointmentInfoArrayList.size(); i++) {
            AppointmentInfo appointmentInfo = mAppointmentInfoArrayList.get(i);
            if (appointmentInfo.getOPID() == OPID) {
                jumpToAppointment(appointmentInfo);
                break;
            }
        }
    }

    public void jumpToAppointment(AppointmentInfo appointmentInfo) {
        // A tap on a row that is swiped open only closes it and opens nothing.
        if (appointmentInfo.isSwipeLeft()) {
            appointmentInfo.setSwipeLeft(false);
            mAdapter.notifyDataSetChanged();
            return;
        }
        int appointment_type = appointmentInfo.getAppointmentType();
        // Appointments of type 5 or 6 cannot be opened from this list.
        if ((appointment_type == 5) || (appointment_type == 6))
            return;
        appointmentInfo.setDoctorName(employee.getEmployeeName());
        int index = -1;
        // Matched by reference, not by field values, so an appointment object that is not in the
        // current list, for example one from an event, gets index -1.
        for (int i = 0; i < mAppointmentInfoArrayList.size(); i++) {
            AppointmentInfo appointmentInfo1 = mAppointmentInfoArrayList.get(i);
            if (appointmentInfo1 == appointmentInfo) {
                index = i;
                break;
            }
        }
        // Only tab 2 looks at OPStatus; it decides isSelectClosedSettlement and which extras are
        // sent.
        if (2 == waitingRoomRadioView.getCurrentSelect()) {
            // Example: OPStatus 0x10 has bit 0x10 and lacks 0x200, so this branch runs; 0x210 has
            // both bits and goes to the else branch, as does 0x200 alone.
            if ((appointmentInfo.getOPStatus() & 0x10) != 0
                    && (appointmentInfo.getOPStatus() & 0x200) == 0) {
                isSelectClosedSettlement = false;
                Intent intent = new Intent(getActivity(), PatientAppointmentActivity.class);
                intent.putParcelableArrayListExtra("appointment_list", mAppointmentInfoArrayList);
                intent.putExtra("appointment_list_index", index);
                intent.putExtra("appointment_is_today", DateUtils.isToday(mSelectedDate));
                intent.putExtra("IS_MODIFY_TITLE", true);
                intent.putExtra("is_doctor", true);
                getActivity().startActivityForResult(intent, 0x11);
            } else {
                // In this branch the detail screen also gets the tapped appointment itself and the
                // clear-top flag.
                isSelectClosedSettlement = true;
                Intent intent = new Intent(getActivity(), PatientAppointmentActivity.class);
                intent.putParcelableArrayListExtra("appointment_list", mAppointmentInfoArrayList);
                intent.putExtra("appointment_list_index", index);
                intent.putExtra("appointment_is_today", DateUtils.isToday(mSelectedDate));
                intent.putExtra("appointment", appointmentInfo);
                intent.putExtra("is_doctor", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivityForResult(intent, 0x11);
            }
        } else {
            // Tabs 0 and 1 open the detail screen the same way and leave isSelectClosedSettlement
            // as it was.
            Intent intent = new Intent(getActivity(), PatientAppointmentActivity.class);
            intent.putParcelableArrayListExtra("appointment_list", mAppointmentInfoArrayList);
            intent.putExtra("appointment_list_index", index);
            intent.putExtra("appointment_is_today", DateUtils.isToday(mSelectedDate));
            intent.putExtra("appointment", appointmentInfo);
            intent.putExtra("is_doctor", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivityForResult(intent, 0x11);
        }
    }

    /**
     * Same tap handling as jumpToAppointment, but with no tab or status check, no single
     * appointment extra and no intent flags.
     */
    public void jumpToAppointment1(AppointmentInfo appointmentInfo) {
        if (appointmentInfo.isSwipeLeft()) {
            appointmentInfo.setSwipeLeft(false);
            mAdapter.notifyDataSetChanged();
            return;
        }
        int appointment_type = appointmentInfo.getAppointmentType();
        if ((appointment_type == 5) || (appointment_type == 6))
            return;
        appointmentInfo.setDoctorName(employee.getEmployeeName());
        // Starts at 0, so an appointment not found by reference opens the first item of the list.
        int index = 0;
        for (int i = 0; i < mAppointmentInfoArrayList.size(); i++) {
            AppointmentInfo appointmentInfo1 = mAppointmentInfoArrayList.get(i);
            if (appointmentInfo1 == appointmentInfo) {
                index = i;
                break;
            }
        }

        Intent intent = new Intent(getActivity(), PatientAppointmentActivity.class);
        intent.putParcelableArrayListExtra("appointment_list", mAppointmentInfoArrayList);
        intent.putExtra("appointment_list_index", index);
        intent.putExtra("appointment_is_today", DateUtils.isToday(mSelectedDate));
        intent.putExtra("is_doctor", true);
        getActivity().startActivityForResult(intent, 0x11);

    }

    @Override
    public void refreshView() {
        mAdapter.notifyDataSetChanged();
    }

    public void refreshAppiontmentList() {
        // When a jump is pending, it checks radio1 in the radio view instead of reloading the
        // current tab directly; the OPID is used later in refresh.
        if (mSubsequentVisitOPID != -1) {
            //如果是复诊开单跳转过来的则定位到刚才的位置
            waitingRoomRadioView.checkView(R.id.radio1);
        } else {
            onSelect(waitingRoomRadioView.getCurrentSelect());
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // A new date reloads the current tab and closes the dialog at once.
        mSelectedDate = date.getDate();
        tv_date.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));
        onSelect(waitingRoomRadioView.getCurrentSelect());
        dialog_calendar.dismiss();
    }

    private void getSettlement(final AppointmentInfo appointmentInfo, GetOfficeVisitBillingList.SettlementStats stats) {
        // The list is cleared before the request, and a successful response replaces it with a new
        // list.
        mBillingList.clear();
        GetOfficeVisitBillingList officeVisitBillingList = new GetOfficeVisitBillingList(getActivity());
        officeVisitBillingList.getOfficeVisitBillingList(mSelectedDate, stats, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // A response with any code other than Normal ends the chain silently.
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    mBillingList = responseData.getContent(new TypeToken<ArrayList<Billing>>() {
                    });
                    for (int i = 0; i < mBillingList.size(); i++) {
                        Billing billing = mBillingList.get(i);
                        // A billing must match the appointment on OPNo (compared as text), OPID
                        // and patient ID; only the first match goes on to payment.
                        if (billing.getOPNo().equals(String.valueOf(appointmentInfo.getOPNo()))
                                && billing.getOPID() == appointmentInfo.getOPID()
                                && billing.getPatientID() == appointmentInfo.getPatientID()) {
                            // Returning here keeps later matches from starting a second payment
                            // chain.
                            toPay(billing, billing.getOPID());
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * 跳转到结算界面
     */
    private void toPay(final Billing billing, int OPId) {
        // Second step: loads the visit record, whose raw JSON is passed on to the settlement
        // screen unchanged.
        GetOfficeVisitInfo getOfficeVisitInfo = new GetOfficeVisitInfo(getActivity());
        getOfficeVisitInfo.getOfficeVisitInfo(OPId, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    try {
                        // If any of the four keys is missing, getInt throws, the trace is printed
                        // and the chain stops with no screen opened.
                        JSONObject result = new JSONObject(responseData.getContent());
                        int ClinicIDValue = result.getInt("ClinicID");
                        int DoctorIDValue = result.getInt("DoctorID");
                        int PatientIDValue = result.getInt("PatientID");
                        int VisitIDValue = result.getInt("VisitID");
                        // Only the patient and visit ids are passed on from the parsed values,
                        // together with the billing id and the raw visit text.
                        getPatientRequest(billing.getBillingID(), PatientIDValue, VisitIDValue, responseData.getContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取就诊人
     */
    private void getPatientRequest(final int billingID, final int patientID, final int visitID, final String officeVisitInfo) {
        // Third step: loads the patient, which is handed to the settlement screen as an extra.
        GetPatient getPatient = new GetPatient(getActivity());
        getPatient.getPatient(patientID, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The parsed patient object and the two ids go to the last request unchanged.
                    Patient patient = responseData.getContent(Patient.class);
                    getOfficeVisitBillingRequest(billingID, visitID, patient, officeVisitInfo);
                }
            }
        });
    }

    /**************
     * 获取收费的详细信息
     */
    private void getOfficeVisitBillingRequest(int billingID, int visitID, final Patient patient, final String officeVisitInfo) {
        // When true, the billing is read by billing id; when false, by visit id. Either way the
        // progress shown earlier is hidden in onFinish or onFailure.
        if (isSelectClosedSettlement) {
            GetOfficeVisitBillingInfo getOfficeVisitBillingInfo = new GetOfficeVisitBillingInfo(getActivity());
            getOfficeVisitBillingInfo.getOfficeVisitBillingInfo(billingID, new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                    hideProgress();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

                    hideProgress();
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        toSettlementOverviewActivity(patient, officeVisitInfo, responseData.getContent());
                    }
                }
            });
        } else {
            // For a billing not yet paid, the charges are looked up by the visit instead of by an
            // existing billing id.
            GetOfficeVisitBilling getOfficeVisitBilling = new GetOfficeVisitBilling(getActivity());
            getOfficeVisitBilling.getOfficeVisitBilling(visitID, new RequestCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {
                    hideProgress();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

                    hideProgress();
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                        toSettlementOverviewActivity(patient, officeVisitInfo, responseData.getContent());
                    }
                }
            });
        }
    }


    /***********************
     * 进行跳转操作（结算界面）
     * @param patient 病人信息
     */
    private void toSettlementOverviewActivity(Patient patient, String officeVisitInfo, String billingDetail) {
        // Billing detail and visit info are passed as the raw response strings, and the patient as
        // an object.
        Intent intent = new Intent(getActivity(), SettlementOverviewActivity.class);
        intent.putExtra("cashier_billing_detail", billingDetail);
        intent.putExtra("CASHIER_OFFICE_VISIT_INFO", officeVisitInfo);
        intent.putExtra("cashier_patient", patient);

        // The paid flag is added only when the appointment was opened from the else branch of tab
        // 2.
        if (isSelectClosedSettlement)
            intent.putExtra("settlement_is_already_paid", true);
        startActivity(intent);
    }
}
