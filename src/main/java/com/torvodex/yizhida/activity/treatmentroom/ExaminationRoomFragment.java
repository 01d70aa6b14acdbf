/*
 * Lists the selected day's examination, lab and treatment charge items by billing status, grouped
 * by time period in an expandable list. Resuming the fragment, showing it again after it was
 * hidden, and picking a calendar date all first fetch per-status counts for that day. A count
 * reply calls onSelect, which relabels the category buttons and restarts the paged list request.
 * The status selector, category group, search box and calendar all lead to refreshData, which
 * resets paging and drops the collected items. Scrolling to the bottom fetches the next page until
 * an empty page sets isNoMore, and each list reply rebuilds mTreatmentGroups, the list the adapter
 * shares, from every item collected so far.
 */
package com.torvodex.yizhida.activity.treatmentroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseFragment;
import com.torvodex.yizhida.activity.chargeitem.ChargeCategoryEnum;
import com.torvodex.yizhida.activity.doctorlist.DoctorSelectListActivity;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.activity.treatmentroom.localtreatment.LocalItemActivity;
import com.torvodex.yizhida.activity.treatmentroom.report.TreatmentReportListActivity;
import com.torvodex.yizhida.adapter.TreatmentExpandableAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountCharge;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingChargeItemList;
import com.torvodex.yizhida.bean.BillingCountCharge;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.TreatmentGroup;
import com.torvodex.yizhida.enumobject.BillingStatusEnum;
import com.torvodex.yizhida.eventbus.CreateLabBillingSuccessEvent;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.TimeUtil;
import com.torvodex.yizhida.util.formatter.YearMonthTitleFormatter;
import com.torvodex.yizhida.view.TreatmentRadioView;
import com.torvodex.yizhida.view.decorators.TodayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件说明:检查科的Fragment
 */
public class ExaminationRoomFragment extends BaseFragment implements TreatmentRadioView.TreatmentSelectListener, OnDateSelectedListener, View.OnClickListener {


    /**
     * Wraps mAdapter so groups can expand; initRecyclerView creates it with every group expanded
     * by default.
     */
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * Collects every item fetched since the last refreshData, across pages; grouping always runs
     * over this whole list, not only the newest page.
     */
    private ArrayList<ChargeItem> mChargeItemArrayList = new ArrayList<>();
    private TreatmentExpandableAdapter mAdapter;
    /**
     * Zero-based page sent with the list request; refreshData resets it to 0 and the scroll
     * listener increments it.
     */
    private int mPageIndex;
    private Employee mEmployee;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Same list instance handed to the adapter; it is only cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged sees the new groups.
     */
    private ArrayList<TreatmentGroup> mTreatmentGroups = new ArrayList<>();
    /**
     * Set when a page comes back null or empty; it stops the scroll listener from requesting more
     * until refreshData clears it.
     */
    private boolean isNoMore = false;

    private View mMainView;
    private TreatmentRadioView rg_selection;
    private TextView tvTotalTodo;
    private TextView tvTotalExecuted;
    private TextView tvTotalReport;
    private RecyclerView mRecyclerView;
    private ImageView ivBack;
    private ImageView ivAction1;
    private ImageView ivAction2;
    private ImageView ivAction3;
    private EditText etSearch;
    private TextView tvDate;
    private MaterialCalendarView materialCalendarView;

    private RadioGroup rgCategory;
    private RadioButton rbExamination;
    private RadioButton rbInspection;
    private RadioButton rbTreatment;

    private ConstraintLayout rlt_head;
    private Dialog dialog_calendar;

    //初始化筛选条件
    private BillingStatusEnum mBillingStatusEnum = BillingStatusEnum.Todo;  //筛选的状态
    /**
     * Starts at Check, the value the category listener assigns when rbExamination is checked.
     */
    private ChargeCategoryEnum mChargeCategoryEnum = ChargeCategoryEnum.Check;    //筛选的种类

    /**
     * Latest counts from requestCountAndData, saved under key_billing_count so onSelect still has
     * them after the fragment is recreated.
     */
    private BillingCountCharge mBillingCountCharge;

    private Date mCurrentDate = new Date();
    /**
     * The day for both the counts and the list; it starts as now and changes only in
     * onDateSelected. The list request sends its start and end of day.
     */
    private Date mSelectedDate = new Date(System.currentTimeMillis());

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so the subscription lasts as
     * long as the view. findView must run first, because initView, initRecyclerView and
     * setListener all use the views it looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
        mMainView = inflater.inflate(R.layout.fragment_treatment, null);
        findView();
        initData();
        initView();
        initRecyclerView();
        setListener();
        back(mMainView);
        return mMainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestCountAndData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //是否加载已拿过来的数据
        if (!hidden) {
            requestCountAndData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("key_billing_count", mBillingCountCharge);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on first creation; a missing entry leaves the field as it is.
        if (savedInstanceState != null) {
            BillingCountCharge billingCountCharge = savedInstanceState.getParcelable("key_billing_count");
            if (billingCountCharge != null) {
                mBillingCountCharge = billingCountCharge;
            }
        }
    }


    //接收创建检验单成功的事件,跳转到项目页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CreateLabBillingSuccessEvent createLabBillingSuccessEvent) {
        Intent intent = new Intent(getActivity(), LocalItemActivity.class);
        intent.putExtra("key_billing_id", createLabBillingSuccessEvent.billingID);
        intent.putExtra("key_lab_id", createLabBillingSuccessEvent.labId);
        intent.putExtra("key_clinic_id", createLabBillingSuccessEvent.clinicId);
        intent.putExtra("key_patient_id", createLabBillingSuccessEvent.patientId);
        intent.putExtra("key_is_delivery_item", true);
        // CLEAR_TOP closes any activities above an existing LocalItemActivity in the task instead
        // of stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up all views from mMainView. The three total labels are found inside rg_selection,
     * which is set to show its report button and hide the executed total.
     */
    private void findView() {
        ivBack = mMainView.findViewById(R.id.iv_back);
        rlt_head = mMainView.findViewById(R.id.waiting_room_head_layout);
        tvDate = mMainView.findViewById(R.id.tvDate);
        rg_selection = mMainView.findViewById(R.id.rg_selection);
        rg_selection.showReportBtn();
        rg_selection.hideTotalExecutedBen();
        tvTotalTodo = rg_selection.findViewById(R.id.tvTotalTodo);
        tvTotalExecuted = rg_selection.findViewById(R.id.tvTotalExecuted);
        tvTotalReport = rg_selection.findViewById(R.id.tvTotalReport);
        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
        rgCategory = mMainView.findViewById(R.id.rgCategory);
        rbExamination = mMainView.findViewById(R.id.rbExamination);
        rbInspection = mMainView.findViewById(R.id.rbInspection);
        rbTreatment = mMainView.findViewById(R.id.rbTreatment);
        etSearch = mMainView.findViewById(R.id.etSearch);
        etSearch.setHint(R.string.name);
        ivAction1 = mMainView.findViewById(R.id.ivAction1);
        ivAction2 = mMainView.findViewById(R.id.ivAction2);
        ivAction3 = mMainView.findViewById(R.id.ivAction3);
    }

    private void initView() {
        // The first action icon, which opens doctor selection, is made visible only when
        // isSingleCheckUser is true and isSingleCheckUserAndYearPay is false; otherwise it keeps
        // its layout visibility.
        if (MedicalApplication.sInstance.getClinic().isSingleCheckUser()&&!MedicalApplication.sInstance.getClinic().isSingleCheckUserAndYearPay())
            ivAction1.setVisibility(View.VISIBLE);
        //设置标题
        tvDate.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));
        dialog_calendar = new Dialog(getActivity(), R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_calendar);
        // Posted so it runs after layout, when rlt_head has a real position and height. The
        // calendar dialog is then pinned to the top of the window just below the header, and the
        // calendar gets its date listener here.
        rlt_head.post(() -> {
            Window window = dialog_calendar.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            // With TOP gravity, y is the offset from the top: a header at top 0 with height 120 px
            // places the dialog 120 px down.
            wlp.y = rlt_head.getTop() + rlt_head.getHeight();
            window.setAttributes(wlp);

            materialCalendarView = dialog_calendar.findViewById(R.id.calendarView);
            materialCalendarView.setTitleFormatter(new YearMonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
            materialCalendarView.setOnDateChangedListener(this);
            // Preselects today, which matches the initial value of mSelectedDate.
            materialCalendarView.setSelectedDate(new Date(System.currentTimeMillis()));
            materialCalendarView.addDecorator(new TodayDecorator(getContext()));
        });
    }

    private void initRecyclerView() {
        // Null means there is no saved expansion state to restore, so the default below applies
        // and every group opens expanded.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);
        mAdapter = new TreatmentExpandableAdapter(requireContext(), mRecyclerViewExpandableItemManager, mTreatmentGroups);
        // The RecyclerView is given the wrapped adapter, not mAdapter, so the manager can
        // translate group and child positions.
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(wrappedAdapter);
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
    }


    /**
     * Called by rg_selection and by the count reply. It maps the index to a status and reads that
     * status's three counts from mBillingCountCharge, so indices 0 and 1 need it to be non-null.
     * Index 2, or any other index, leaves all three counts at 0. It then reloads from page 0. For
     * example, index 1 with executed counts 3, 5 and 2 (examination, inspection, treatment) labels
     * the buttons 3, 5 and 2.
     */
    @Override
    public void onSelect(int selectIndex) {
        int lab = 0;
        int check = 0;
        int treatment = 0;
        switch (selectIndex) {
            case 0:
                mBillingStatusEnum = BillingStatusEnum.Todo;
                lab = mBillingCountCharge.getTodoExamination();
                check = mBillingCountCharge.getTodoInspection();
                treatment = mBillingCountCharge.getTodoTreatment();
                break;
            case 1:
                mBillingStatusEnum = BillingStatusEnum.Executed;
                lab = mBillingCountCharge.getExecutedExamination();
                check = mBillingCountCharge.getExecutedInspection();
                treatment = mBillingCountCharge.getExecutedTreatment();
                break;
            case 2:
                mBillingStatusEnum = BillingStatusEnum.Reported;
                break;
        }
        // lab holds the examination count and check holds the inspection count, so rbExamination
        // and rbInspection each show the count read for their own category.
        rbInspection.setText(getString(R.string.check_count_placeholder, check));
        rbExamination.setText(getString(R.string.lab_count_placeholder, lab));
        rbTreatment.setText(getString(R.string.treatment_count_placeholder, treatment));
        refreshData();
    }


    private void setListener() {
        ivBack.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        ivAction1.setOnClickListener(this);
        ivAction2.setOnClickListener(this);
        ivAction3.setOnClickListener(this);
        rg_selection.setTreatmentSelectListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent is null for IME actions, so it is checked before reading the key code.
                // Returning true consumes the search action or Enter key; any other action returns
                // false and is passed on.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
                    refreshData();
                    return true;
                }
                return false;
            }
        });
        rgCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // rbExamination selects Check and rbInspection selects Lab. An unknown id keeps
                // the current category but still triggers a refresh.
                switch (i) {
                    case R.id.rbExamination:
                        mChargeCategoryEnum = ChargeCategoryEnum.Check;
                        break;
                    case R.id.rbInspection:
                        mChargeCategoryEnum = ChargeCategoryEnum.Lab;
                        break;
                    case R.id.rbTreatment:
                        mChargeCategoryEnum = ChargeCategoryEnum.Treatment;
                        break;
                }
                refreshData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isNoMore) {
                    return;
                }
                // Loads the next page only when the list cannot scroll further down and the last
                // scroll moved downward (dy > 0), so layout passes with dy 0 do not trigger it.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    //加载下一页
                    mPageIndex++;
                    getOfficeVisitBillingChargeItemList();
                }
            }
        });
    }

    private void initData() {
        // Reads the logged-in employee from the application object; it runs inside onCreateView,
        // where the host activity is attached.
        mEmployee = ((MedicalApplication) getActivity().getApplication()).getLoginEmployee();
    }


    /**
     * Returns true when the visible extent plus the scroll offset reaches the total range; for
     * example, extent 800 plus offset 1200 against range 2000 returns true. A null view returns
     * false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }


    @Override
    public void onClick(View view) {
        // The three action icons open doctor selection, the report list and patient search, each
        // with a flag for this screen; the date label opens the calendar dialog built in initView.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ivAction1:
                Intent intent1 = new Intent(getActivity(), DoctorSelectListActivity.class);
                intent1.putExtra("key_is_from_treatment_room", true);
                startActivity(intent1);
                break;
            case R.id.ivAction2:
                Intent intent2 = new Intent(getActivity(), TreatmentReportListActivity.class);
                intent2.putExtra("IS_EXAMINATION_ROOM", true);
                startActivity(intent2);
                break;
            case R.id.ivAction3:
                Intent intent3 = new Intent(getActivity(), SearchPatientActivity.class);
                intent3.putExtra("IS_EXAMINATION_ROOM", true);
                startActivity(intent3);
                break;
            case R.id.tvDate:
                //点击选择日历
                dialog_calendar.show();
                break;
        }
    }


    /**
     * 请求统计数量
     */
    public void requestCountAndData() {
        // Progress is hidden here only on failure. On a reply with non-null counts, onSelect
        // starts the list request, and that request's onFinish hides the progress.
        new GetBillingCountCharge(getContext()).request(mSelectedDate, new RequestCallBack() {

            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                mBillingCountCharge = data.getContent(BillingCountCharge.class);
                if (mBillingCountCharge != null) {
                    // The to-do total shows the to-do examination count, and the report total
                    // shows the executed examination count.
                    tvTotalTodo.setText(getString(R.string.pending_treatment_placeholder, mBillingCountCharge.getTodoExamination()));
                    tvTotalReport.setText(getString(R.string.close_examination_placeholder, mBillingCountCharge.getExecutedExamination()));
                    // Reapplies the current status so the category labels and the list follow the
                    // new counts.
                    onSelect(rg_selection.getCurrentSelect());
                }
            }


        });
    }

    private void refreshData() {
        // Resets paging and drops the collected items before fetching page 0. mTreatmentGroups
        // keeps showing the old groups until the reply replaces them.
        mPageIndex = 0;
        isNoMore = false;
        mChargeItemArrayList.clear();
        getOfficeVisitBillingChargeItemList();
    }


    /**
     * 请求检查列表数据
     */
    private void getOfficeVisitBillingChargeItemList() {
        // Sends the status value, category, page index, raw search text, and the start and end of
        // the selected day.
        new GetOfficeVisitBillingChargeItemList(getContext()).request(mBillingStatusEnum.getValue(),mChargeCategoryEnum.getCategory(), mPageIndex,
               etSearch.getText().toString(),DateUtils.getStartOfDay(mSelectedDate),
                DateUtils.getEndOfDay(mSelectedDate), new RequestCallBack() {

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
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        // Any other code leaves the items, groups and isNoMore unchanged, while
                        // mPageIndex keeps any increment from the scroll listener.
                        if (data.getCode() == ResponseCode.Normal.getValue()) {
                            List<ChargeItem> list = data.getContent(new TypeToken<List<ChargeItem>>() {
                            });
                            if (list == null || list.size() == 0) { //为空就加载成功了，不进行下次加载
                                isNoMore = true;
                            }
                            if (list != null) {
                                mChargeItemArrayList.addAll(list);
                            }
                            //创建Adapter数据
                            ArrayList<TreatmentGroup> groupList = createTreatmentGroupList(mChargeItemArrayList);
                            // Groups are rebuilt from all collected items and then copied into the
                            // list the adapter holds, because the adapter keeps a reference to
                            // that list.
                            mTreatmentGroups.clear();
                            mTreatmentGroups.addAll(groupList);
                            mAdapter.notifyDataSetChanged();
                            //统计总数
                            setCount();
                        }
                    }


                });
    }

    /**
     * 根据状态，统计全部数量
     */
    private void setCount() {
        //进行搜索的情况下，用搜索结果的数量更新统计
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            if (mBillingStatusEnum == BillingStatusEnum.Todo) {
                tvTotalTodo.setText(getString(R.string.pending_treatment_placeholder, mChargeItemArrayList.size()));
            } else {
                tvTotalReport.setText(getString(R.string.close_examination_placeholder, mChargeItemArrayList.size()));
            }
        }
    }

    /**
     * 创建TreatGroup的数据
     *
     * @return TreatGroup的list数据
     */
    private ArrayList<TreatmentGroup> createTreatmentGroupList(List<ChargeItem> list) {
        // Starts a new group each time an item's period, taken from its updatedTime, differs from
        // the previous item's period. Items with the same period that are not next to each other
        // therefore land in separate groups. For example, periods 2, 2, 3, 2 with the current
        // period 4 give groups 2, 3, 2 and an empty group 4 before sorting.
        ArrayList<TreatmentGroup> treatmentGroupList = new ArrayList<>();
        //当前的时间段
        int currentPeriod = TimeUtil.getPeriodByTimeString(new Date());
        boolean hasCurrentPeriod = false;
        //开始制造数据
        if (list != null) {
            ArrayList<ChargeItem> chargeItemArrayList = null;
            // Chosen to differ from the first item's period, so the first item opens a group as
            // long as no period equals -10.
            int lastPeriodValue = -10;
            for (int i = 0; i < list.size(); i++) {
                ChargeItem chargeItem = list.get(i);
                int period = TimeUtil.getPeriodByTimeString(chargeItem.getUpdatedTime());
                // Records whether any item falls in the period that contains the current time; if
                // none does, an EMPTY group for that period is added after the loop.
                if (!hasCurrentPeriod && period == currentPeriod) {
                    hasCurrentPeriod = true;
                }
                //需要分组
                if (lastPeriodValue != period) {
                    TreatmentGroup treatmentGroup = new TreatmentGroup(period, TreatmentGroup.GroupType.NORMAL, period);
                    chargeItemArrayList = new ArrayList<>();
                    treatmentGroup.setChargeItemArrayList(chargeItemArrayList);
                    treatmentGroupList.add(treatmentGroup);
                    lastPeriodValue = period;
                }
                // Every item is added to the most recently opened group, which is the group for
                // its run of equal periods.
                chargeItemArrayList.add(chargeItem);
            }
        }
        //是否需要添加空数据
        if (!hasCurrentPeriod) {
            treatmentGroupList.add(getEmptyTreatmentGroup(currentPeriod));
        }
        //排序
        Collections.sort(treatmentGroupList);
        //已执行的需要反转
        if (mBillingStatusEnum == BillingStatusEnum.Executed) {
            // After sorting in TreatmentGroup's natural order, the order is reversed only for
            // Executed, so executed groups run opposite to to-do and reported groups.
            Collections.reverse(treatmentGroupList);
        }
        return treatmentGroupList;
    }

    private TreatmentGroup getEmptyTreatmentGroup(int period) {
        // The group holds one blank ChargeItem, so an EMPTY group still has a single child row to
        // display.
        TreatmentGroup treatmentGroup = new TreatmentGroup(period, TreatmentGroup.GroupType.EMPTY, period);
        ArrayList<ChargeItem> chargeItems = new ArrayList<>();
        ChargeItem chargeItem = new ChargeItem();
        //空数据的显示类型
        chargeItem.setChargeItemViewType(17);
        chargeItems.add(chargeItem);
        treatmentGroup.setChargeItemArrayList(chargeItems);
        return treatmentGroup;
    }

    /**
     * 设置日历的标题
     */
    private void setTitle() {
        tvDate.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));
    }


    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected flag is not checked, so the date always becomes mSelectedDate. The method
        // then closes the calendar, updates the title, and refetches the counts, which in turn
        // reload the list.
        mSelectedDate = date.getDate();
        dialog_calendar.dismiss();
        setTitle();
        requestCountAndData();
    }
}
