/*
 * Shows one doctor's appointments for one day as an expandable, swipeable list, with three filter
 * tabs, a popup for switching doctor and a calendar dialog for changing the day. onCreate takes
 * the day from NurseHomeFragment.mDate, or the current time if that is null, then calls findView,
 * initMemberData (reads the doctor and doctor list from the intent, builds the presenter and the
 * popup), initView (needs currentDoctor) and setListener, in that order. Each reload goes through
 * changeListData, which sends the current tab's code, currentDoctor's ID and dateString to the
 * presenter. refresh then replaces the shared flat and grouped lists and notifies the adapter.
 * Taps on rows come in through jumpToAppointment and onMenuItemClick, and results from the
 * appointment screen come back in onActivityResult, where nextAppiontment picks the next patient
 * from the flat list.
 */
package com.torvodex.yizhida.activity.waiting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.appointment.PatientAppointmentActivity;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.home.NurseHomeFragment;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.adapter.DoctorSimpleAdapter;
import com.torvodex.yizhida.bean.AppointmentGroup;
import com.torvodex.yizhida.bean.AppointmentInfo;
import com.torvodex.yizhida.bean.Doctor;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.formatter.YearMonthTitleFormatter;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;
import com.torvodex.yizhida.view.WaitingRoomRadioView;
import com.torvodex.yizhida.view.decorators.TodayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for clicks, tab changes and calendar picks,
 * so every callback lands on this one instance.
 */
public class WaitingRoomExpandableActivity extends BaseActivity implements WaitingRoomView, View.OnClickListener, WaitingRoomRadioView.SelectListener, OnDateSelectedListener {
    /**
     * Doctor whose list is shown. It is set from the intent extra "doctor" and replaced when a
     * popup row is picked. It must be non-null before initPopuWindow and initView run, because
     * both call methods on it.
     */
    private Doctor currentDoctor;
    /**
     * Position of currentDoctor within doctors. It stays 0 when no doctor ID matches, so the popup
     * then highlights the first row.
     */
    private int nCurrentDoctorIndex;
    /**
     * Replaced by the intent's "doctorList" extra in initMemberData. The popup rows and the index
     * lookup both read it.
     */
    private ArrayList<Doctor> doctors = new ArrayList<>();
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;

    private WaitingRoomNursePresenter presenter;
    /**
     * Flat list of the appointments that refresh last delivered. nextAppiontment and
     * jumpToAppointment search it and send it on, and changeListData empties it before each
     * request.
     */
    private ArrayList<AppointmentInfo> mAppointmentInfoArrayList = new ArrayList<>();
    /**
     * Grouped rows behind the list. refresh clears and refills this same instance, the one handed
     * to WaitingRoomExpandableAdapter, rather than assigning a new list.
     */
    private ArrayList<AppointmentGroup> mAppointmentGroupArrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ImageView IvBack, IvSearch;
    private WaitingRoomRadioView waitingRoomRadioView;
    private TextView TvdoctorName, textView, tv_date;
    private ImageView imageView;
    private ProgressBar progressBar;
    private SuperSwipeRefreshLayout swipeRefreshLayout;
    private PopupWindow mPopupWindow;
    private ListView doctorListView;
    private DoctorSimpleAdapter doctorSimpleAdapter;
    private View mPopuView;
    private Dialog dialog_calendar;
    private MaterialCalendarView widget;
    private WaitingRoomExpandableAdapter mAdapter;
    private RelativeLayout rlt_head;
    /**
     * Day being shown. dateString is its text form and is what requests carry, so both must change
     * together, as onDateSelected does.
     */
    private Date mDate;
    private String dateString;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Outermost adapter: the swipe wrapper around the expandable wrapper around mAdapter. This is
     * the adapter the RecyclerView holds.
     */
    private RecyclerView.Adapter wrappedAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_room_expandable);
        // Four-digit year, two-digit month and two-digit day joined by dashes. The day string in
        // every presenter request comes from this format.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Shares the day through a static field on NurseHomeFragment, so this screen opens on that
        // day. onDateSelected writes back to the same field.
        mDate = NurseHomeFragment.mDate;
        if (mDate == null) {
            KLog.e("mDate==null");
            mDate = new Date(System.currentTimeMillis());
        }
        dateString = simpleDateFormat.format(mDate);


        // Order matters. findView binds the views first. initMemberData then sets currentDoctor
        // and doctors and fills doctorListView, and initView reads the doctor name. setListener
        // needs the bound views.
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab on every resume, including the first. That makes this the
        // initial fetch, and it fetches again after returning from another screen.
        onSelect(waitingRoomRadioView.getCurrentSelect());
        // widget is assigned only inside the runnable posted to rlt_head, so it can still be null
        // on the first resume. On later resumes this brings the label and calendar back in line
        // with mDate.
        if (widget != null) {
            tv_date.setText(DateUtils.getYearMonthDayWithDash(mDate));
            widget.setSelectedDate(mDate);

        }

    }

    @Override
    public void findView() {
        IvBack = findViewById(R.id.back);
        tv_date = findViewById(R.id.tv_date);
        rlt_head = findViewById(R.id.doctor_room_head_layout);
        IvSearch = findViewById(R.id.search);
        waitingRoomRadioView = findViewById(R.id.radio_group);
        TvdoctorName = findViewById(R.id.doctor_room_name);
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        // The popup content is inflated with no parent. It only appears on screen when
        // showPopuWindow shows it.
        mPopuView = mLayoutInflater.inflate(R.layout.layout_popoupwindow_listview, null);
        doctorListView = mPopuView.findViewById(R.id.doctor_listview);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

    }

    @Override
    public void initView() {

        // Precondition: the "doctor" extra must have been present, since currentDoctor is
        // dereferenced here.
        TvdoctorName.setText(currentDoctor.getDoctorName());
        initRecyclerView();
        tv_date.setText(DateUtils.getYearMonthDayWithDash(mDate));

        // The dialog is built now but shown only when tv_date is clicked.
        dialog_calendar = new Dialog(this, R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_calendar);

        // Deferred until rlt_head has been laid out, so its top and height are real values. The
        // dialog is then placed directly below the header.
        rlt_head.post(new Runnable() {
            @Override
            public void run() {
                Window dialog_window = dialog_calendar.getWindow();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width
                // and is as tall as its content.
                dialog_window.setLayout(-1, -2);
                WindowManager.LayoutParams params = dialog_window.getAttributes();
                params.gravity = Gravity.TOP;
                // Example: a header with top 0 and height 120 px gives y = 120, so with TOP
                // gravity the calendar opens just below the header.
                int height = rlt_head.getTop() + rlt_head.getHeight();
                params.y = height;
                dialog_window.setAttributes(params);
                widget = dialog_calendar.findViewById(R.id.calendarView);
                widget.setTitleFormatter(new YearMonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
                // Dates picked in the calendar arrive in onDateSelected.
                widget.setOnDateChangedListener(WaitingRoomExpandableActivity.this);
                widget.setSelectedDate(mDate);
                widget.addDecorator(new TodayDecorator(WaitingRoomExpandableActivity.this));
            }
        });


    }


    private void initRecyclerView() {
        // Passing null saved state means no earlier expansion state is restored; the next line
        // makes groups start expanded.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener((groupPosition, fromUser, payload) -> {
        });
        // Only expansions by the user scroll the list. scrollToGroup is given the expandable item
        // height as the child height so the opened group is brought into view.
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener((groupPosition, fromUser, payload) -> {
            if (fromUser) {
                int height = getResources().getDimensionPixelSize(R.dimen.item_expandable_height);
                float density = getResources().getDisplayMetrics().density;
                mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, height, 0, 0);
            }
        });

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
        // With change animations off, notifyDataSetChanged rebinds rows without running a change
        // animation.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);

        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while an item animation runs, so touches do not land on rows
        // that are moving.
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);
        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

        mAdapter = new WaitingRoomExpandableAdapter(this, mRecyclerViewExpandableItemManager, mAppointmentGroupArrayList
        );
        // mAdapter is wrapped twice: first for expansion, then for swiping. The RecyclerView
        // receives the outer swipe wrapper.
        wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);
        wrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(wrappedAdapter);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerView);
        mRecyclerViewSwipeManager.attachRecyclerView(recyclerView);
        mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);


    }

    @Override
    public void initMemberData() {
        Intent intent = getIntent();
        // Both extras are expected. Right after this, initPopuWindow calls doctors.size() and
        // currentDoctor.getDoctorID().
        if (intent != null) {
            currentDoctor = intent.getParcelableExtra("doctor");
            doctors = intent.getParcelableArrayListExtra("doctorList");
        }

        // The presenter is given this activity, which implements WaitingRoomView through refresh,
        // refreshComplete and updateStatusComplete.
        presenter = new WaitingRoomExpandablePresenterNurseImpl(this);
        initPopuWindow();
    }


    private void initPopuWindow() {
        // Fills the doctor popup, sizes it, marks the current doctor, and wires row picks to
        // reload the list for the chosen doctor.
        doctorSimpleAdapter = new DoctorSimpleAdapter(this);

        doctorSimpleAdapter.setDataList(doctors);
        doctorListView.setAdapter(doctorSimpleAdapter);
        setListViewHeight(doctorListView);
        // Compares IDs rather than objects, because the doctor from the intent is a separate
        // object from the entries in the list.
        for (int i = 0; i < doctors.size(); i++)
            if (currentDoctor.getDoctorID() == doctors.get(i).getDoctorID()) {
                nCurrentDoctorIndex = i;
                break;
            }
        doctorSimpleAdapter.setSelectItem(nCurrentDoctorIndex);
        doctorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switches doctor, reloads the current tab, updates the header name, then calls
                // showPopuWindow. That method toggles, so because the popup is showing here, the
                // call closes it.
                currentDoctor = doctors.get(position);
                nCurrentDoctorIndex = position;
                changeListData(waitingRoomRadioView.getCurrentSelect());
                TvdoctorName.setText(doctors.get(position).getDoctorName());
                showPopuWindow();

            }
        });
    }

    /**
     * 计算listView 的高度 来设置其在popupWindow中的大小
     *
     * @param listView
     */

    private void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // The height comes from measuring row 0 with unspecified specs (0, 0), and that height is
        // taken as every row's height.
        View view = adapter.getView(0, null, listView);
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int count = adapter.getCount();

        RelativeLayout.LayoutParams params = null;
        // 判断数据项的个数，小于4个高度为高度之和，大于4个，高度为4个之和
        if (count <= 4) {
            // Example: a row height of 100 px with 3 doctors gives 300 px. With 7 doctors the
            // height is capped at 400 px, so four rows show and the rest scroll. The width is
            // fixed at 180 dp converted to pixels.
            params = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 180), height * count);
        } else {
            params = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 180), height * 4);

        }
        listView.setLayoutParams(params);
    }


    private void showPopuWindow() {
        // Created on the first call and reused afterwards, so the dismiss listener is attached
        // only once.
        if (null == mPopupWindow) {
            mPopupWindow = new PopupWindow(mPopuView, DisplayUtils.dp2Px(this, 140), WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    // Puts the down arrow back however the popup closes, whether by an outside tap
                    // or by the toggle branch below.
                    Drawable drawable = getResources().getDrawable(R.drawable.down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    TvdoctorName.setCompoundDrawables(null, null, drawable, null);
                }
            });

        }


        // Toggles. A call while the popup is showing closes it, which lets both the name click and
        // a row pick use this method.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TvdoctorName.setCompoundDrawables(null, null, drawable, null);

            // Scrolls to and highlights the current doctor before showing. The popup drops down
            // under the doctor name with zero offset.
            doctorListView.setSelection(nCurrentDoctorIndex);
            doctorSimpleAdapter.setSelectItem(nCurrentDoctorIndex);
            mPopupWindow.showAsDropDown(TvdoctorName, DisplayUtils.dp2Px(this, 0), DisplayUtils.dp2Px(this, 0));

        }

    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setHeaderViewBackgroundColor(0xffc3c3c3);//设置下拉刷新背景
        swipeRefreshLayout.setHeaderView(createHeaderView());//设置下拉刷新View

        swipeRefreshLayout.setTargetScrollWithLayout(true);

        swipeRefreshLayout.setOnPullRefreshListener(onPullRefreshListener);
        TvdoctorName.setOnClickListener(this);
        IvSearch.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        IvBack.setOnClickListener(this);
        waitingRoomRadioView.setSelectListener(this);


    }

    private View createHeaderView() {
        View headView = LayoutInflater.from(swipeRefreshLayout.getContext()).inflate(R.layout.header_refresh, null);
        progressBar = headView.findViewById(R.id.pull_to_refresh_progress);
        textView = headView.findViewById(R.id.pull_to_refresh_text);
        textView.setText(R.string.pull_to_refresh_pull_label);
        imageView = headView.findViewById(R.id.pull_to_refresh_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.refresh);
        progressBar.setVisibility(View.GONE);
        return headView;
    }


    /**
     * Drives the pull-to-refresh header. onPullEnable switches the label and arrow as the pull
     * crosses the release point. onRefresh replaces the arrow with the spinner and reloads, and
     * refreshComplete later stops the refresh.
     */
    private SuperSwipeRefreshLayout.OnPullRefreshListener onPullRefreshListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {
        @Override
        public void onRefresh() {
            textView.setText(R.string.pull_to_refresh_refreshing_label);
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            changeListData(waitingRoomRadioView.getCurrentSelect());

        }

        @Override
        public void onPullDistance(int distance) {

        }

        @Override
        public void onPullEnable(boolean enable) {

            textView.setText(enable ?
                    R.string.pull_to_refresh_release_label
                    : R.string.pull_to_refresh_pull_label);
            imageView.setVisibility(View.VISIBLE);
            // The arrow turns to 180 degrees once releasing would trigger a refresh.
            imageView.setRotation(enable ? 180 : 0);


        }
    };


    @Override
    public void onSelect(int selectType) {

        // Only tabs 0 to 2 trigger a load; any other value leaves the list as it is.
        switch (selectType) {
            case 0:
                changeListData(0);
                break;
            case 1:
                changeListData(1);
                break;
            case 2:
                changeListData(2);
                break;
        }

    }

    public void changeListData(int selectType) {

        // Empties the flat list at once, so nextAppiontment and jumpToAppointment see no old rows
        // until refresh refills it.
        mAppointmentInfoArrayList.clear();
        int doctorId = currentDoctor.getDoctorID();
        // Maps tab to request code: 0 to 4, 1 to 64 and 2 to 16. The same three codes label the
        // tab counts in refresh.
        switch (selectType) {
            case 0:
                presenter.getAppointmentInfoListByDoctor(4, doctorId, dateString);
                break;
            case 1:
                presenter.getAppointmentInfoListByDoctor(64, doctorId, dateString);
                break;
            case 2:
                presenter.getAppointmentInfoListByDoctor(16, doctorId, dateString);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doctor_room_name:
                showPopuWindow();
                break;
            case R.id.search:
                Intent intentSearch = new Intent(this, SearchPatientActivity.class);
                // Request code 17 is also used when opening the appointment screen, so
                // onActivityResult handles results from both screens in the same branches.
                startActivityForResult(intentSearch, 17);
                break;

            case R.id.back:
                onBackPressed();
                break;

            case R.id.tv_date:
                dialog_calendar.show();
                break;

            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 544 closes this screen whatever the request was.
        if (resultCode == 544) {
            finish();
            return;
        }

        // There is no return here. After result 35 is passed up, the later checks still run, but
        // none of them match 35.
        if (requestCode == 17 && resultCode == 35) {
            setResult(resultCode, data);
            finish();
        }

        // Closes only when the flat list held exactly one appointment.
        if (requestCode == 19 && resultCode == 4) {
            if (mAppointmentInfoArrayList.size() == 1) {
                finish();
                return;
            }
        }
        // Result 36 from request 17 carries the appointment just handled. Its OPID and the
        // call-next flag drive nextAppiontment.
        if (requestCode == 17 && resultCode == 36) {
            AppointmentInfo appointmentInfo = data.getParcelableExtra("appointment");
            boolean isCallNext = data.getBooleanExtra("appointment_call_next", false);
            nextAppiontment(appointmentInfo.getOPID(), isCallNext);
        }
    }

    /**
     * 下一位
     */

    public void nextAppiontment(int visitID, boolean isCallNextPatient) {
        // Non-positive IDs open nothing.
        if (visitID <= 0) {
            return;
        }
        AppointmentInfo appointNextInfo = null;
        int appointListIndexNow = 0;
        // Removes the first entry with the handled ID from the flat list, so it cannot be picked
        // as the next patient.
        for (int i = 0; i < mAppointmentInfoArrayList.size(); i++) {
            if (mAppointmentInfoArrayList.get(i).getOPID() == visitID) {
                mAppointmentInfoArrayList.remove(mAppointmentInfoArrayList.get(i));
                break;
            }
        }
        // If the list is empty after the removal, no screen opens.
        if (mAppointmentInfoArrayList.size() > 0) {

            int index = -1;
            int interval = -1;


            for (int i = 0; i < mAppointmentInfoArrayList.size(); i++) {
                AppointmentInfo appointmentInfo = mAppointmentInfoArrayList.get(i);

                // Entries of type 5 or 6 are never candidates, and neither are entries whose
                // period compareToCurrentPeriod reports as 1.
                if (appointmentInfo != null && appointmentInfo.getAppointmentType() != 5 && appointmentInfo.getAppointmentType() != 6) {
                    if (DateUtils.compareToCurrentPeriod(appointmentInfo.getOPDatePeriod()) != 1) {
                        // An emergency entry wins at once and ends the search.
                        if (appointmentInfo.isEmergency()) {
                            index = i;
                            break;
                        }

                        // Otherwise the nearest larger OPID wins. Example: handled ID 120 with
                        // candidates 118, 125 and 122 gives inter values -2, 5 and 2. 118 is
                        // skipped, 125 sets interval to 5, then 122 lowers it to 2 and is chosen.
                        int inter = appointmentInfo.getOPID() - visitID;

                        if ((interval == -1 && inter > 0) || (inter > 0 && inter < interval)) {
                            index = i;
                            interval = inter;
                        }
                    }
                }
            }

            // With no emergency and no larger OPID, the fallback is the first eligible entry in
            // list order.
            if (index == -1) {
                for (int i = 0; i < mAppointmentInfoArrayList.size(); i++) {
                    AppointmentInfo appointmentInfo = mAppointmentInfoArrayList.get(i);

                    if (appointmentInfo != null && appointmentInfo.getAppointmentType() != 5 && appointmentInfo.getAppointmentType() != 6) {
                        if (DateUtils.compareToCurrentPeriod(appointmentInfo.getOPDatePeriod()) != 1) {
                            appointNextInfo = appointmentInfo;
                            index = i;
                            break;

                        }
                    }
                }
            } else {
                appointNextInfo = mAppointmentInfoArrayList.get(index);
            }

            if (appointNextInfo == null) {
                //如果都等过号了,也不予显示
                return;
            }

            // nextPatientList is the flat list without types 5 and 6. appointListIndexNow is index
            // shifted down once for each such entry before it, so it points at the same
            // appointment in the shorter list. Example: index 4 with type-5 entries at positions 1
            // and 3 gives 2.
            ArrayList<AppointmentInfo> nextPatientList = new ArrayList<>();
            appointListIndexNow = index;

            for (int i = 0; i < mAppointmentInfoArrayList.size(); i++) {
                AppointmentInfo appointmentInfo = mAppointmentInfoArrayList.get(i);
                if (appointmentInfo.getAppointmentType() == 5 || appointmentInfo.getAppointmentType() == 6) {
                    if (index > i) {
                        appointListIndexNow--;
                    }
                } else {
                    nextPatientList.add(appointmentInfo);
                }
            }

            mAppointmentInfoArrayList.get(index).setDoctorName(currentDoctor.getEmployeeName());

            appointNextInfo.setDoctorName(currentDoctor.getEmployeeName());

            Intent intent = new Intent(WaitingRoomExpandableActivity.this, PatientAppointmentActivity.class);
            intent.putExtra("appointment", appointNextInfo);
            intent.putParcelableArrayListExtra("appointment_list", nextPatientList);
            intent.putExtra("appointment_list_index", appointListIndexNow);
            // The call request goes out before the screen opens, and only when the result asked
            // for it.
            if (isCallNextPatient) {
                presenter.callPatient(appointNextInfo, currentDoctor.getEmployeeName());
            }
            // Uses request code 17 again, so this screen's result returns to onActivityResult and
            // can lead to the next patient in turn.
            startActivityForResult(intent, 17);
        }
    }


    @Override
    public void refresh(int currentSelect,
                        ArrayList<AppointmentGroup> appointmentGroups,
                        List<AppointmentInfo> appointmentInfoList,
                        int allPatientCount, int appointCount, int unCheckCount) {
        // A null group list is treated as empty, so the view is cleared rather than left showing
        // old rows.
        if (appointmentGroups == null) {
            appointmentGroups = new ArrayList<>();
        }
        // Tab counts are keyed by the same codes that changeListData sends: 4, 64 and 16.
        waitingRoomRadioView.setText(4, allPatientCount);
        waitingRoomRadioView.setText(64, appointCount);
        waitingRoomRadioView.setText(16, unCheckCount);
        mAppointmentInfoArrayList.clear();
        if (appointmentInfoList != null) {
            for (AppointmentInfo appointmentInfo : appointmentInfoList) {
                // Sets the current doctor's employee name on every entry before the entries are
                // kept.
                appointmentInfo.setDoctorName(currentDoctor.getEmployeeName());
            }
            mAppointmentInfoArrayList.addAll(appointmentInfoList);
        }
        mAppointmentGroupArrayList.clear();
        mAppointmentGroupArrayList.addAll(appointmentGroups);
        // notifyDataSetChanged rebinds every row. Because change animations are off, this happens
        // without animation.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        /***********************************************************/
        /****  swipeRefreshLayout 在数据加载完成后要设置其刷新状态****/
        /***********************************************************/
        swipeRefreshLayout.setRefreshing(false);
        // Hides the spinner. The label and arrow are reset by onPullEnable on the next pull.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateStatusComplete() {
        // After a status change, the current tab is fetched again so the rows and counts match.
        changeListData(waitingRoomRadioView.getCurrentSelect());
    }

    public void jumpToAppointment(AppointmentInfo appointmentInfo) {
        // Tapping a row that is swiped open only closes it and opens nothing.
        if (appointmentInfo.isSwipeLeft()) {
            appointmentInfo.setSwipeLeft(false);
            mAdapter.notifyDataSetChanged();
            return;
        }
        appointmentInfo.setDoctorName(currentDoctor.getEmployeeName());
        int index = 0;
        // Looks up the tapped entry by identity (==), so it must be the same object refresh put in
        // the list. If it is not found, index stays 0.
        for (int i = 0; i < mAppointmentInfoArrayList.size(); i++) {
            if (mAppointmentInfoArrayList.get(i) == appointmentInfo) {
                index = i;
                break;
            }
        }

        Intent intent = new Intent(this, PatientAppointmentActivity.class);
        appointmentInfo.setOPEMR(currentDoctor.getEMRType());
        // The whole flat list and the tapped position are sent, so the next screen receives every
        // appointment and knows which one was tapped.
        intent.putParcelableArrayListExtra("appointment_list", mAppointmentInfoArrayList);
        intent.putExtra("appointment_list_index", index);
        // Sent as a String, built by appending an empty string to the count.
        intent.putExtra("WAITING_COUNT", currentDoctor.getWaittingCount() + "");
        intent.putExtra("is_from_waiting_room", true);
        // Written into this activity's own intent, not the outgoing one, so the value stays
        // readable through getIntent() here.
        getIntent().putExtra("VisitID", appointmentInfo.VisitID);
        intent.putExtra("IS_FROM_MAIN", getIntent().getBooleanExtra("IS_FROM_MAIN", false));
        startActivityForResult(intent, 17);
    }

    public boolean onMenuItemClick(final AppointmentInfo appointmentInfo, int menuId) {

        // Handles menu IDs 1 and 3 to 7; 2 and any other ID do nothing. Case 3 updates only after
        // the positive button is pressed, while 4 and 5 update at once, and 5 first copies the
        // doctor's EMR type onto the appointment.
        switch (menuId) {
            case 1: //呼号
                presenter.callPatient(appointmentInfo, currentDoctor.getEmployeeName());
                break;

            case 3:
                AlertDialog alert = new AlertDialog.Builder(this)
                        .setMessage("确定过号？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.updateAppointment(appointmentInfo, 64);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                alert.show();
                break;

            case 4: //完成
                presenter.updateAppointment(appointmentInfo, 16);
                break;

            case 5:
                appointmentInfo.setOPEMR(currentDoctor.getEMRType());
                presenter.updateAppointment(appointmentInfo, 256);
                break;

            case 6:
                presenter.SignAppointment(appointmentInfo);
                break;

            case 7: //签出
                presenter.SignOutAppointment(appointmentInfo);
                break;
        }
        // Returns false for every menu ID.
        return false;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        Date date1 = date.getDate();
        // Also writes the day to NurseHomeFragment's static field, so later readers of it,
        // including onCreate here, get this day.
        NurseHomeFragment.mDate = mDate = date1;
        tv_date.setText(DateUtils.getYearMonthDayWithDash(date1));
        dialog_calendar.dismiss();
        // dateString must be updated before onSelect, because changeListData sends it with the
        // request.
        dateString = simpleDateFormat.format(mDate);
        onSelect(waitingRoomRadioView.getCurrentSelect());


    }
}
