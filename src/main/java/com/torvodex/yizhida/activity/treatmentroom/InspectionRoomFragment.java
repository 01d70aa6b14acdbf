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

/**
 * 检验室
 */
public class InspectionRoomFragment extends BaseFragment implements TreatmentRadioView.TreatmentSelectListener, OnDateSelectedListener, View.OnClickListener {

    private View mMainView;

    //未做数量
    private TextView tvTotalTodo;
    //已做数量
    private TextView tvTotalExecuted;

    //已报告的数量
    private TextView tvTotalReport;

    //头布局
    private ConstraintLayout rlt_head;

    private MaterialCalendarView materialCalendarView;
    //选择日期布局
    private TextView tvDate;

    //选择检验室tab
    private TreatmentRadioView rg_selection;

    private Dialog dialog_calendar;

    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;

    //编辑框的搜索框
    private EditText etSearch;

    /**
     * All pages loaded so far for the current filter; each response regroups this whole list, and
     * refreshData clears it.
     */
    private ArrayList<ChargeItem> mChargeItemArrayList = new ArrayList<>();

    private TreatmentExpandableAdapter mAdapter;

    private Employee mEmployee;

    /**
     * Same list instance the adapter was built with, so it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<TreatmentGroup> mTreatmentGroups = new ArrayList<>();

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    private ImageView ivBack;
    private ImageView ivAction2;
    private ImageView ivAction1;
    private RecyclerView mRecyclerView;

    //当前页，从0开始
    private int mPageIndex;

    //是否加载完
    private boolean isNoMore = false;

    //默认查询待做的
    private BillingStatusEnum mBillingStatusEnum = BillingStatusEnum.Todo;

    //服务器获取总条数
    private BillingCountCharge mBillingCountCharge;

    private RadioButton rbExamination;
    private RadioButton rbInspection;
    private RadioButton rbTreatment;
    //当前项目的类别
    private ChargeCategoryEnum mChargeCategoryEnum = ChargeCategoryEnum.Lab;

    //当前时间
    private Date mCurrentDate = new Date();
    //当前选择的日期
    private Date mSelectedDate = new Date(System.currentTimeMillis());
    private RadioGroup rgCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        DisplayUtils.setStatusBarColor(getActivity(), R.color.colorMain);
        // Inflated with a null parent, so the root's layout params are not taken from the
        // container.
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
        // Reloads counts and items each time the fragment resumes, so changes made in screens
        // started from here show up on return.
        super.onResume();
        requestCountAndData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // An earlier value is replaced only when the bundle exists and holds non-null counts.
        if (savedInstanceState != null) {
            BillingCountCharge billingCountCharge = savedInstanceState.getParcelable("key_billing_count");
            if (billingCountCharge != null) {
                mBillingCountCharge = billingCountCharge;
            }
        }
    }

    /**
     * Runs on the main thread when a lab billing is created, opening LocalItemActivity for the new
     * billing with its lab, clinic and patient ids and marking it as a delivery item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(CreateLabBillingSuccessEvent event) {
        Intent intent = new Intent(getActivity(), LocalItemActivity.class);
        intent.putExtra("key_billing_id", event.billingID);
        intent.putExtra("key_lab_id", event.labId);
        intent.putExtra("key_clinic_id", event.clinicId);
        intent.putExtra("key_patient_id", event.patientId);
        intent.putExtra("key_is_delivery_item", true);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LocalItemActivity in the task to the front
        // and removes the activities above it instead of stacking another copy.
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
        tvTotalTodo = rg_selection.findViewById(R.id.tvTotalTodo);
        tvTotalExecuted = rg_selection.findViewById(R.id.tvTotalExecuted);
        //显示已报告按钮
        rg_selection.showReportBtn();
        tvTotalReport = rg_selection.findViewById(R.id.tvTotalReport);

        mRecyclerView = mMainView.findViewById(R.id.recyclerView);
        rgCategory = mMainView.findViewById(R.id.rgCategory);
        rbExamination = mMainView.findViewById(R.id.rbExamination);
        rbInspection = mMainView.findViewById(R.id.rbInspection);
        rbTreatment = mMainView.findViewById(R.id.rbTreatment);

        etSearch = mMainView.findViewById(R.id.etSearch);
        ivAction1 = mMainView.findViewById(R.id.ivAction1);
        ivAction2 = mMainView.findViewById(R.id.ivAction2);
        // ivAction3 gets its listener here, while the other action views get theirs in
        // setListener.
        mMainView.findViewById(R.id.ivAction3).setOnClickListener(this);
        etSearch.setHint(R.string.name);
    }

    private void initView() {
        // The doctor-list action is shown only for a single-check-user clinic that is not also on
        // yearly pay.
        if (MedicalApplication.sInstance.getClinic().isSingleCheckUser()
                && !MedicalApplication.sInstance.getClinic().isSingleCheckUserAndYearPay()) {
            ivAction1.setVisibility(View.VISIBLE);
        }
        tvDate.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));

        dialog_calendar = new Dialog(getActivity(), R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_calendar);
        // Posted so the header has been laid out; before that getTop and getHeight can be 0 and
        // the dialog would sit at the top of the screen.
        rlt_head.post(() -> {
            Window window = dialog_calendar.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            // Puts the dialog's top edge right under the header, e.g. header top 0 and height 150
            // px gives y = 150.
            lp.y = rlt_head.getTop() + rlt_head.getHeight();
            //设置窗口高度为包裹内容
            window.setAttributes(lp);

            // The calendar view is only looked up inside this posted block, so
            // materialCalendarView stays null until it runs.
            materialCalendarView = dialog_calendar.findViewById(R.id.calendarView);
            materialCalendarView.setTitleFormatter(new YearMonthTitleFormatter(getResources().getTextArray(R.array.custom_months)));
            materialCalendarView.setOnDateChangedListener(this);
            materialCalendarView.setSelectedDate(new Date(System.currentTimeMillis()));
            materialCalendarView.addDecorator(new TodayDecorator(getContext()));
        });
    }

    private void initRecyclerView() {
        // The null argument means no saved expand/collapse state is restored, and every group
        // starts expanded.
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
        mRecyclerViewExpandableItemManager.setDefaultGroupsExpandedState(true);
        mAdapter = new TreatmentExpandableAdapter(requireContext(), mRecyclerViewExpandableItemManager, mTreatmentGroups);
        // The wrapped adapter, not mAdapter, must be set on the RecyclerView so the manager can
        // map group and child positions.
        RecyclerView.Adapter wrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(wrappedAdapter);
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
    }

    @Override
    public void onSelect(int mType) {
        int lab = 0;
        int check = 0;
        int treatment = 0;
        switch (mType) {
            //点击检验室，选择未做，已做，已报告
            case 0:
                mBillingStatusEnum = BillingStatusEnum.Todo;
                // Reads the cached counts from requestCountAndData; the call from its onSuccess
                // runs only after a non-null result.
                lab = mBillingCountCharge.getTodoExamination();
                check = mBillingCountCharge.getTodoInspection();
                treatment = mBillingCountCharge.getTodoTreatment();
                break;
            case 1:
                mBillingStatusEnum = BillingStatusEnum.InspectionExecuted;
                lab = mBillingCountCharge.getExecutedExamination();
                check = mBillingCountCharge.getExecutedInspection();
                treatment = mBillingCountCharge.getExecutedTreatment();
                break;
            case 2:
                // Reported and any other index leave all three label counts at 0.
                mBillingStatusEnum = BillingStatusEnum.Reported;
                break;
            default:
                break;
        }
        rbInspection.setText(getString(R.string.check_count_placeholder, check));
        rbExamination.setText(getString(R.string.lab_count_placeholder, lab));
        rbTreatment.setText(getString(R.string.treatment_count_placeholder, treatment));
        // Switching tabs always restarts from page 0 with the new status.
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
                // Searches on the keyboard's search action or a hardware Enter key. Returning true
                // consumes the event; anything else is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    refreshData();
                    return true;
                }
                return false;
            }
        });
        rgCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbExamination maps to Check and rbInspection to Lab; any change of category
                // reloads from page 0.
                switch (checkedId) {
                    case R.id.rbExamination:
                        mChargeCategoryEnum = ChargeCategoryEnum.Check;
                        break;
                    case R.id.rbInspection:
                        mChargeCategoryEnum = ChargeCategoryEnum.Lab;
                        break;
                    case R.id.rbTreatment:
                        mChargeCategoryEnum = ChargeCategoryEnum.Treatment;
                        break;
                    default:
                        break;
                }
                refreshData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isNoMore) {
                    return;
                }
                // canScrollVertically(1) is false at the bottom, and dy > 0 limits loading to
                // downward scrolls, so a layout pass with dy = 0 does not request a page.
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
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
     * True when the visible extent plus the scroll offset reaches the total range, e.g. extent 800
     * and offset 1200 against range 2000.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.tvDate) {
            // The calendar dialog is built in initView and reused for each date pick.
            dialog_calendar.show();
        } else if (id == R.id.ivAction1) {
            Intent extraIntent = new Intent(getActivity(), DoctorSelectListActivity.class);
            extraIntent.putExtra("key_is_from_treatment_room", true);
            startActivity(extraIntent);
        } else if (id == R.id.ivAction2) {
            startActivity(new Intent(getActivity(), TreatmentReportListActivity.class));
        } else if (id == R.id.ivAction3) {
            Intent extraIntent = new Intent(getActivity(), SearchPatientActivity.class);
            extraIntent.putExtra("IS_EXAMINATION_ROOM", true);
            startActivity(extraIntent);
        }
    }


    /**
     * 获取计数，更新界面数量
     */
    public void requestCountAndData() {
        // The progress shown in onStart is hidden only in onFailure here. On success, onSelect
        // chains into the item request, whose onFinish and onFailure call hideProgress.
        new GetBillingCountCharge(getContext())
                .request(mSelectedDate, new RequestCallBack() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ResponseData retInfo) {
                        mBillingCountCharge = retInfo.getContent(BillingCountCharge.class);
                        if (mBillingCountCharge != null) {
                            // The header totals use the Inspection fields of the counts for all
                            // three tabs.
                            tvTotalTodo.setText(getString(R.string.pending_treatment_placeholder, mBillingCountCharge.getTodoInspection()));
                            tvTotalExecuted.setText(getString(R.string.close_treatment_placeholder, mBillingCountCharge.getExecutedInspection()));
                            tvTotalReport.setText(getString(R.string.close_examination_placeholder, mBillingCountCharge.ReportedInspection));
                            // Re-applies the current tab, so the category labels pick up the new
                            // counts and the item list reloads.
                            onSelect(rg_selection.getCurrentSelect());
                        }
                    }
                });
    }

    /**
     * 重置页码，刷新数据
     */
    private void refreshData() {
        // Resets paging and clears loaded items so the next response starts a fresh list instead
        // of being appended.
        mPageIndex = 0;
        isNoMore = false;
        mChargeItemArrayList.clear();
        getOfficeVisitBillingChargeItemList();
    }

    /**
     * 获取服务器详细计价项，刷新界面
     */
    private void getOfficeVisitBillingChargeItemList() {
        // Sends status, category, page, the search text and the selected day's range; an empty
        // search text is passed as is.
        new GetOfficeVisitBillingChargeItemList(getContext()).request(mBillingStatusEnum.getValue(), mChargeCategoryEnum.getCategory(),
                mPageIndex, etSearch.getText().toString(), DateUtils.getStartOfDay(mSelectedDate), DateUtils.getEndOfDay(mSelectedDate), new RequestCallBack() {
                    @Override
                    public void onSuccess(ResponseData retInfo) {
                        // Responses with any code other than Normal leave the list and counts as
                        // they were.
                        if (retInfo.getCode() == ResponseCode.Normal.getValue()) {
                            List<ChargeItem> chargeItems = retInfo.getContent(new TypeToken<List<ChargeItem>>() {
                            });
                            // An empty or null page marks the end, but the list is still regrouped
                            // so an empty first page still shows the current-period placeholder
                            // group.
                            if (chargeItems == null || chargeItems.size() == 0)
                                isNoMore = true;
                            if (chargeItems != null)
                                mChargeItemArrayList.addAll(chargeItems);
                            List<TreatmentGroup> treatmentGroups = createTreatmentGroupList(mChargeItemArrayList);
                            mTreatmentGroups.clear();
                            mTreatmentGroups.addAll(treatmentGroups);
                            mAdapter.notifyDataSetChanged();
                            // Runs after the list holds every loaded page, so the count it writes
                            // covers all pages loaded so far.
                            setCount();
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
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideProgress();
                    }
                });
    }


    /**
     * 设置统计数量。只在查询的时候，减少查询的累计数量
     */
    private void setCount() {
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            //只有查询的时候才减少，设置。
            if (mBillingStatusEnum == BillingStatusEnum.Todo) {
                tvTotalTodo.setText(getString(R.string.pending_treatment_placeholder, mChargeItemArrayList.size()));
            } else if (mBillingStatusEnum == BillingStatusEnum.InspectionExecuted) {
                tvTotalExecuted.setText(getString(R.string.close_treatment_placeholder, mChargeItemArrayList.size()));
            } else if (mBillingStatusEnum == BillingStatusEnum.Reported) {
                tvTotalReport.setText(getString(R.string.close_examination_placeholder, mChargeItemArrayList.size()));
            }
        }
    }

    //生成ExpandableAdapter的group数据
    private ArrayList<TreatmentGroup> createTreatmentGroupList(List<ChargeItem> originChargeItemList) {

        // Builds the adapter's groups by time period and always includes a group for the current
        // period, even when it has no items.
        ArrayList<TreatmentGroup> allTreatmentGroups = new ArrayList<>();

        //当前时间
        int nowTimeRank = TimeUtil.getPeriodByTimeString(new Date());

        boolean hasNowTime = false;
        //对List进行遍历，
        if (originChargeItemList != null) {
            ArrayList<ChargeItem> sub = null;
            // Starts at -10 so the first item always opens a new group, as long as no period
            // equals -10.
            int time = -10;
            for (int i = 0; i < originChargeItemList.size(); i++) {
                ChargeItem chargeItem = originChargeItemList.get(i);
                //当前项目的时间
                int currentRank = TimeUtil.getPeriodByTimeString(chargeItem.getUpdatedTime());
                //检查是否有当前时辰的项目
                if (!hasNowTime && currentRank == nowTimeRank)
                    hasNowTime = true;
                //如果和前一个项目的时辰不一样，新建一个分组
                if (time != currentRank) {
                    TreatmentGroup parent = new TreatmentGroup(currentRank, TreatmentGroup.GroupType.NORMAL, currentRank);
                    sub = new ArrayList<>();
                    parent.setChargeItemArrayList(sub);
                    allTreatmentGroups.add(parent);
                    time = currentRank;
                }
                //添加到指定的分组
                sub.add(chargeItem);
            }
        }

        //如果没有当前的时辰，也要在里面插入当前的时辰，点进去显示“无数据”
        if (!hasNowTime) {
            // The placeholder lets the current period appear in the list and show its empty view
            // when opened.
            TreatmentGroup empty = getEmptyTreatmentGroup(nowTimeRank);
            allTreatmentGroups.add(empty);
        }

        // Uses TreatmentGroup's natural ordering, which is applied after the placeholder is added
        // so it is sorted along with the rest.
        Collections.sort(allTreatmentGroups);

        //如果是已做，逆序排列。默认是正序
        if (mBillingStatusEnum == BillingStatusEnum.Executed) {
            Collections.reverse(allTreatmentGroups);
        }

        return allTreatmentGroups;
    }

    /**
     * 获取一个分组数据为空的时辰
     */
    private TreatmentGroup getEmptyTreatmentGroup(int nowTimeRank) {
        // Both the group's rank and period are set to the current period, and its type is EMPTY
        // rather than NORMAL.
        TreatmentGroup empty = new TreatmentGroup(nowTimeRank, TreatmentGroup.GroupType.EMPTY, nowTimeRank);
        ArrayList<ChargeItem> emptyView = new ArrayList<>();
        ChargeItem emptyChargeItem = new ChargeItem();
        //空数据的视图类型
        emptyChargeItem.setChargeItemViewType(17);
        // The single dummy item gives the group one child row, so the empty view has a row to show
        // in.
        emptyView.add(emptyChargeItem);
        empty.setChargeItemArrayList(emptyView);
        return empty;
    }


    /**
     * 根据当前选择的时间设置界面
     */
    private void setTitle() {
        tvDate.setText(DateUtils.getYearMonthDayWithDash(mSelectedDate));
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The new date drives both the count request and the day range of the item request, and
        // the header text is updated to match.
        mSelectedDate = date.getDate();
        dialog_calendar.dismiss();
        setTitle();
        // Counts are reloaded first; their success path re-applies the tab and reloads the items
        // for the new day.
        requestCountAndData();
    }

}
