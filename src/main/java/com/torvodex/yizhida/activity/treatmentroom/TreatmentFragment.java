/*
 * Shows the treatment room's billing charge items for one selected day, split into a to-do and an
 * executed tab and into three charge categories, with a name search and paged loading. Loading
 * runs as a chain: requestCountAndData fetches per-category totals for the day, fills the headers
 * and calls onSelect for the current tab. onSelect sets the status filter and calls refreshData,
 * which reloads the item list from page zero. Each list page is appended to mChargeItemArrayList,
 * regrouped into mTreatmentGroups by time period and shown through an expandable adapter.
 * Resuming, unhiding, picking a date, switching tab or category and searching each restart this
 * chain at some step.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

//维护诊疗室列表
public class TreatmentFragment extends BaseFragment
        implements TreatmentRadioView.TreatmentSelectListener, OnDateSelectedListener, View.OnClickListener {

    /**
     * Root view inflated in onCreateView; findView looks up every other view from it, so it must
     * be set first.
     */
    private View mMainView;

    private TreatmentRadioView rg_selection;

    private ConstraintLayout rlt_head;

    private TextView tvDate, tvTotalTodo, tvTotalExecuted;

    private EditText etSearch;

    /**
     * Zero-based page to request next; refreshData resets it to 0 and the scroll listener
     * increments it when the list bottom is reached.
     */
    private int mPageIndex;

    private ImageView ivBack, ivAction1, ivAction2;

    /**
     * Every item loaded since the last refreshData, across all pages; each response appends to it
     * and the groups are rebuilt from the whole list.
     */
    private ArrayList<ChargeItem> mChargeItemArrayList = new ArrayList<>();

    /**
     * Grouped form of mChargeItemArrayList given to the adapter; it is refilled in place with
     * clear and addAll rather than replaced, then the adapter is notified.
     */
    private ArrayList<TreatmentGroup> mTreatmentGroups = new ArrayList<>();

    // recycleView
    private RecyclerView mRecyclerView;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private TreatmentExpandableAdapter mAdapter;//adapter

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Set when a page comes back empty or null; stops the scroll listener from asking for more
     * pages until refreshData clears it.
     */
    private boolean isNoMore = false;

    /**
     * Per-category to-do and executed totals for the selected day; filled by requestCountAndData,
     * kept across state saves, and read by onSelect to label the category buttons.
     */
    private BillingCountCharge mBillingCountCharge;

    private RadioGroup rgCategory;
    private RadioButton rbExamination, rbInspection, rbTreatment;

    /**
     * Status filter sent with the list request and switched by onSelect; Executed also reverses
     * the group order.
     */
    private BillingStatusEnum mBillingStatusEnum = BillingStatusEnum.Todo;
    /**
     * Category filter sent with the list request, switched by the category radio group.
     */
    private ChargeCategoryEnum mChargeCategoryEnum = ChargeCategoryEnum.Treatment;
    private Dialog dialog_calendar;
    private MaterialCalendarView materialCalendarView;
    /**
     * mSelectedDate is the day being shown; the list request covers its start to end of day and
     * the count request takes it directly.
     */
    private Date mCurrentDate = new Date(), mSelectedDate = new Date(System.currentTimeMillis());

    //登录的用户
    private Employee mEmployee;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view.
        EventBus.getDefault().register(this);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
        mMainView = inflater.inflate(R.layout.fragment_treatment, null);
        // findView must run before initView, initRecyclerView and setListener, which all use the
        // fields it sets.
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
        // Reloads the counts, and through them the list, each time the fragment returns to the
        // foreground.
        requestCountAndData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Hidden changes are ignored; becoming visible again reloads as onResume does.
            requestCountAndData();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the count totals are saved; the list itself is fetched again on resume.
        outState.putParcelable("key_billing_count", mBillingCountCharge);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            BillingCountCharge billingCountCharge = savedInstanceState.getParcelable("key_billing_count");
            if (billingCountCharge != null) {
                // A missing restored value leaves the current totals untouched.
                mBillingCountCharge = billingCountCharge;
            }
        }
    }

    //eventbus 处理当前项目的注册事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CreateLabBillingSuccessEvent event) {
        // 跳转到当前诊疗本地项目数据
        Intent intent = new Intent(getActivity(), LocalItemActivity.class);
        // Opens the local item screen for the billing just created, passing its ids and marking it
        // as a delivery item; if that activity is already in the task, CLEAR_TOP closes the
        // activities above it instead of stacking another copy.
        intent.putExtra("key_billing_id", event.billingID);
        intent.putExtra("key_lab_id", event.labId);
        intent.putExtra("key_clinic_id", event.clinicId);
        intent.putExtra("key_patient_id", event.patientId);
        intent.putExtra("key_is_delivery_item", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void findView() {
        ivBack = mMainView.findViewById(R.id.iv_back);
        rlt_head = mMainView.findViewById(R.id.waiting_room_head_layout);
        tvDate = mMainView.findViewById(R.id.tvDate);
        rg_selection = mMainView.findViewById(R.id.rg_selection);
        // The two tab totals sit inside the selection view, so they are looked up from it.
        tvTotalTodo = rg_selection.findViewById(R.id.tvTotalTodo);
        tvTotalExecuted = rg_selection.findViewById(R.id.tvTotalExecuted);
        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
        rgCategory = mMainView.findViewById(R.id.rgCategory);
        rbExamination = mMainView.findViewById(R.id.rbExamination);
        rbInspection = mMainView.findViewById(R.id.rbInspection);
        rbTreatment = mMainView.findViewById(R.id.rbTreatment);
        etSearch = mMainView.findViewById(R.id.etSearch);
        etSearch.setHint(R.string.name);
        ivAction1 = mMainView.findViewById(R.id.ivAction1);
        ivAction2 = mMainView.findViewById(R.id.ivAction2);
        mMainView.findViewById(R.id.ivAction3).setOnClickListener(this);
        // ivAction2, which opens the report list, starts hidden and is not made visible anywhere
        // in this class.
        ivAction2.setVisibility(View.GONE);
    }

    private void initView() {

        // The add button keeps its layout visibility unless the clinic is a single-check user
        // without the year-pay variant.
        if (MedicalApplication.sInstance.getClinic().isSingleCheckUser() && !MedicalApplication.sInstance.getClinic().isSingleCheckUserAndYearPay()) {
            ivAction1.setVisibility(View.VISIBLE);
        }

        tvDate.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));

        dialog_calendar = new Dialog(getActivity(), R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_calendar);

        // Deferred with post until the header has been laid out, so getTop and getHeight return
        // real values; the dialog is pinned to the top of the window and pushed down by the
        // header's bottom edge, so it opens just below the header.
        rlt_head.post(() -> {
            Window window = dialog_calendar.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.gravity = Gravity.TOP;
            windowAttributes.y = rlt_head.getTop() + rlt_head.getHeight();
            window.setAttributes(windowAttributes);

            materialCalendarView = dialog_calendar.findViewById(R.id.calendarView);
            materialCalendarView.setTitleFormatter(new YearMonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
            materialCalendarView.setOnDateChangedListener(this);
            // Starts on today, matching the initial value of mSelectedDate.
            materialCalendarView.setSelectedDate(new Date(System.currentTimeMillis()));
            materialCalendarView.addDecorator(new TodayDecorator(getContext()));
        });
    }

    private void initRecyclerView() {

        // No saved expansion state is passed, so groups start from the default set on the next
        // line, all expanded.
        mRecyclerViewExpandableItemManager =
                new RecyclerViewExpandableItemManager(null);
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);
        mAdapter = new TreatmentExpandableAdapter(requireContext(), mRecyclerViewExpandableItemManager, mTreatmentGroups);
        // The RecyclerView receives the manager's wrapped adapter rather than mAdapter itself, and
        // the manager is then attached to that same RecyclerView.
        final RecyclerView.Adapter wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(layoutManager);

        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setAdapter(wrappedAdapter);
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);

    }

    @Override
    public void onSelect(int position) {
        int lab = 0, check = 0, treatment = 0;
        switch (position) {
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
        }

        // Example: executed totals of 3 examination, 5 inspection and 2 treatment at position 1
        // label the inspection button 5, the examination button 3 and the treatment button 2.
        rbInspection.setText(getString(R.string.check_count_placeholder, check));
        rbExamination.setText(getString(R.string.lab_count_placeholder, lab));
        rbTreatment.setText(getString(R.string.treatment_count_placeholder, treatment));
        // Each selection restarts the list from page zero.
        refreshData();
    }

    private void setListener() {
        ivBack.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        ivAction1.setOnClickListener(this);
        ivAction2.setOnClickListener(this);

        rg_selection.setTreatmentSelectListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or an Enter key press; other actions
                // return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { // 搜索按钮

                    refreshData();

                    return true;
                }
                return false;
            }
        });

        // Maps the inspection button to Lab, the examination button to Check and the treatment
        // button to Treatment, the category sent to the server, then reloads from page zero.
        rgCategory.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbInspection:
                    mChargeCategoryEnum = ChargeCategoryEnum.Lab;
                    break;
                case R.id.rbExamination:
                    mChargeCategoryEnum = ChargeCategoryEnum.Check;
                    break;
                case R.id.rbTreatment:
                    mChargeCategoryEnum = ChargeCategoryEnum.Treatment;
                    break;
            }

            refreshData();
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isNoMore) {// 没有更多时直接返回
                    return;
                }

                // 已经滑动到底部
                if (!recyclerView.canScrollVertically(1) &&
                        dy > 0) {
                    // A page is requested only on a downward scroll once the list can no longer
                    // scroll down; each such scroll event advances the page by one.
                    mPageIndex++;
                    getOfficeVisitBillingChargeItemList();
                }
            }
        });
    }

    private void initData() {
        mEmployee = ((MedicalApplication) getActivity().getApplication()).getLoginEmployee();
    }

    /**
     * RecycleVie是否滚动到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Extent plus offset reaching the full range means the visible window ends at the
        // content's end; for example extent 800 and offset 1200 against range 2000 count as the
        // bottom. A null view counts as not at the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tvDate:
                // Shows the dialog built in initView; a picked date is handled in onDateSelected.
                dialog_calendar.show();
                break;
            case R.id.ivAction1:// 加号
                Intent intent = new Intent(getActivity(), DoctorSelectListActivity.class);
                // Tells the doctor list it was opened from the treatment room.
                intent.putExtra("key_is_from_treatment_room", true);
                startActivity(intent);
                break;
            case R.id.ivAction2:
                startActivity(new Intent(getActivity(), TreatmentReportListActivity.class));
                break;
            case R.id.ivAction3:// 搜索
                Intent to = new Intent(getActivity(), SearchPatientActivity.class);
                // Tells the patient search it was opened from this room.
                to.putExtra("IS_EXAMINATION_ROOM", true);
                startActivity(to);
                break;
        }
    }

    /**
     * 请求事务接口，获取各个项目数量
     */
    public void requestCountAndData() {
        // Shows progress at start. On success the totals replace mBillingCountCharge, the headers
        // show the treatment figures, and onSelect for the current tab relabels the categories and
        // reloads the list, whose own request hides the progress. A null content leaves headers
        // and list as they were.
        new GetBillingCountCharge(getContext()).request(mSelectedDate, new RequestCallBack() {
            @Override
            public void onStart() {
                showProgress();
            }

            @Override
            public void onSuccess(ResponseData response) {
                mBillingCountCharge = response.getContent(BillingCountCharge.class);
                if (mBillingCountCharge != null) {

                    tvTotalTodo.setText(getString(R.string.pending_treatment_placeholder, mBillingCountCharge.getTodoTreatment()));
                    tvTotalExecuted.setText(getString(R.string.close_treatment_placeholder, mBillingCountCharge.getExecutedTreatment()));

                    onSelect(rg_selection.getCurrentSelect());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                // Only a failure hides the progress here; onFinish does nothing.
                hideProgress();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // Resetting the page, the end flag and the accumulated items makes the next response
        // replace the list instead of extending it.
        mPageIndex = 0;
        isNoMore = false;
        mChargeItemArrayList.clear();

        getOfficeVisitBillingChargeItemList();
    }

    private void getOfficeVisitBillingChargeItemList() {
        // Filters by status, category, page, the search text and the whole selected day from start
        // to end.
        new GetOfficeVisitBillingChargeItemList(getContext()).request(mBillingStatusEnum.getValue(),
                mChargeCategoryEnum.getCategory(), mPageIndex, etSearch.getText().toString(), DateUtils.getStartOfDay(mSelectedDate), DateUtils.getEndOfDay(mSelectedDate),
                new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        // A response with any other code leaves the list unchanged.
                        if (response.getCode() == ResponseCode.Normal.getValue()) {

                            List<ChargeItem> list = response.getContent(new TypeToken<List<ChargeItem>>() {
                            });

                            // An empty or missing page marks the end of the data, but the groups
                            // are still rebuilt, so an empty first page still shows the
                            // placeholder group.
                            if (list == null || list.size() == 0) {
                                isNoMore = true;
                            }

                            if (list != null) {
                                mChargeItemArrayList.addAll(list);
                            }

                            // Groups are rebuilt from all pages loaded so far, not only the new
                            // one.
                            ArrayList<TreatmentGroup> treatmentGroups = createTreatmentGroupList(mChargeItemArrayList);
                            mTreatmentGroups.clear();
                            mTreatmentGroups.addAll(treatmentGroups);
                            mAdapter.notifyDataSetChanged();

                            setCount();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        // Hides the progress started in onStart once the request ends.
                        hideProgress();
                    }
                });
    }

    /**
     * 设置项目总数
     */
    private void setCount() {
        // 查询条件不为空时 直接更新大标题为当前View 条目的size
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            // While a search is active, the current tab's header total becomes the count of
            // matching items loaded so far, so it covers loaded pages only; without a search the
            // totals from requestCountAndData stay.
            if (mBillingStatusEnum == BillingStatusEnum.Todo) {
                tvTotalTodo.setText(getString(R.string.pending_treatment_placeholder, mChargeItemArrayList.size()));
            } else {
                tvTotalExecuted.setText(getString(R.string.close_treatment_placeholder, mChargeItemArrayList.size()));
            }
        }
    }


    /**
     * @param chargeItems 将等候队列进行分组
     */
    private ArrayList<TreatmentGroup> createTreatmentGroupList(List<ChargeItem> chargeItems) {
        ArrayList<TreatmentGroup> treatmentGroupList = new ArrayList<>();
        ArrayList<ChargeItem> tmpChargeItemList = null;
        // groupId holds the previous item's period, starting at -10; tmpChargeItemList stays null
        // until an item's period differs from groupId and opens a group.
        int groupId = -10;

        boolean hasTodayBillingId = false;
        // The current period comes from the device clock, not from mSelectedDate.
        int currentPM = TimeUtil.getPeriodByTimeString(new Date());

        if (chargeItems != null) {
            for (int i = 0; i < chargeItems.size(); i++) {
                ChargeItem patientWaitingItem = chargeItems.get(i);
                int pm = TimeUtil.getPeriodByTimeString(patientWaitingItem.getUpdatedTime());

                if (!hasTodayBillingId && pm == currentPM) {
                    hasTodayBillingId = true;
                }

                // A group starts whenever the period differs from the previous item's, so groups
                // follow runs of consecutive items: periods A, A, B, A give three groups of 2, 1
                // and 1 items, the two A groups kept apart.
                if (groupId != pm) {
                    TreatmentGroup treatmentGroup = new TreatmentGroup(pm, TreatmentGroup.GroupType.NORMAL, pm);
                    tmpChargeItemList = new ArrayList<>();
                    treatmentGroup.setChargeItemArrayList(tmpChargeItemList);
                    treatmentGroupList.add(treatmentGroup);
                    groupId = pm;
                }

                tmpChargeItemList.add(patientWaitingItem);
            }
        }

        // When no item falls in the current period, a placeholder group for that period is added
        // so the period still appears.
        if (!hasTodayBillingId) {
            treatmentGroupList.add(getEmptyTreatmentGroup(currentPM));
        }

        // Ordered by TreatmentGroup's own comparison, then reversed for the executed tab.
        Collections.sort(treatmentGroupList);

        // 如果当前是已治疗
        if (mBillingStatusEnum == BillingStatusEnum.Executed) {
            Collections.reverse(treatmentGroupList);
        }
        return treatmentGroupList;
    }

    /**
     * 需要一个空的item 布局
     */
    private TreatmentGroup getEmptyTreatmentGroup(int currentPM) {
        TreatmentGroup emptyGroup = new TreatmentGroup(currentPM, TreatmentGroup.GroupType.EMPTY, currentPM);
        ArrayList<ChargeItem> emptyChargeItems = new ArrayList<>();
        ChargeItem emptyChargeItem = new ChargeItem();
        // The group holds one blank ChargeItem marked with view type 17, so it is never empty.
        emptyChargeItem.setChargeItemViewType(17);
        emptyChargeItems.add(emptyChargeItem);
        emptyGroup.setChargeItemArrayList(emptyChargeItems);

        return emptyGroup;
    }

    private void setTitle() {
        tvDate.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The picked day becomes the filter, the dialog closes, and the title and counts refresh;
        // the count request then reloads the list for the new day.
        mSelectedDate = date.getDate();
        dialog_calendar.dismiss();

        setTitle();
        requestCountAndData();
    }
}
