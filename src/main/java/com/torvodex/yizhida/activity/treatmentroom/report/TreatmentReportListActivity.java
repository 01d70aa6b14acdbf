/*
 * Shows a paged, filterable list of lab or examination charge items fetched from the server,
 * filtered by name text, charge type, provider and a date range. onCreate runs findView,
 * initMemberData, initView and setListener in that order, and initMemberData requests the provider
 * list; only when that list comes back non-empty is the first page of charge items loaded. Every
 * filter change goes through refreshData, which resets paging and clears the shared item list
 * before requesting page 0. Scrolling to the bottom raises the page index and appends the next
 * page until an empty page sets isNoMore. The query range is mLastTime to mLastFinishTime, set
 * from the scroller wheel's confirm button and validated by checkDate.
 */
package com.torvodex.yizhida.activity.treatmentroom.report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.chargeitem.ChargeCategoryEnum;
import com.torvodex.yizhida.activity.chargeitem.ChargeTypeEnum;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetClinicProviderListClinic;
import com.torvodex.yizhida.api.server.clinic.GetOfficeVisitBillingChargeItemList;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Provider;
import com.torvodex.yizhida.databinding.ActivityTreatmentReportBinding;
import com.torvodex.yizhida.enumobject.ProviderType;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.apache.http.Header;
import org.wangchenlong.datescroller.widget.TimeWheel;
import org.wangchenlong.datescroller.widget.config.ScrollerConfig;
import org.wangchenlong.datescroller.widget.data.Type;
import org.wangchenlong.datescroller.widget.data.WheelCalendar;

/**
 * onClick tells the time panel's own views apart by reference and all other views by id;
 * onDateSelected handles picks from the calendar dialog.
 */
public class TreatmentReportListActivity extends BaseActivity implements View.OnClickListener, OnDateSelectedListener {
    private ActivityTreatmentReportBinding binding;

    private static final String TAG = "TreatmentChargeItemCartActivity";
    RecyclerView mRecyclerView;
    private ReportListAdapter2 mAdapter;

    /**
     * Handed to mAdapter when it is built; the code only clears it in refreshData and appends
     * pages to it, followed by notifyDataSetChanged.
     */
    ArrayList<ChargeItem> mOfficeVisitBillingChargeItems = new ArrayList<>();

    /**
     * Kept in server order and offset by one from providerNameList, whose index 0 is the "all
     * providers" entry, so name index i maps to mProviderList.get(i - 1).
     */
    ArrayList<Provider> mProviderList = new ArrayList<>();

    /**
     * Sent as the page number of each request; refreshData sets it back to 0 and the scroll
     * listener raises it by one.
     */
    private int mPageIndex;  // index start from 0
    private EditText etSearch;

    /**
     * Both defaults are overwritten in initMemberData and later by the charge-type popup; their
     * codes go into every item request.
     */
    private ChargeTypeEnum mChargeTypeEnum = ChargeTypeEnum.None;
    private ChargeCategoryEnum mChargeCategoryEnum = ChargeCategoryEnum.ALL;

    /**
     * Set when a page comes back null or empty; while true the scroll listener asks for no further
     * pages, until refreshData clears it.
     */
    private boolean isNoMore = false;

    private ConstraintLayout cltTitle;
    private Group groupPopup;
    private RecyclerView popupRecyclerView;
    private PopupAdapter popupAdapter;
    private TextView tvStartTime, tvEndTime;
    private TextView tvChargeType, tvProvider;
    /**
     * Indexes into the popup lists; 0 is the default first entry and is what the popup highlights
     * until the user picks another row.
     */
    private int mChargeTypeSelectedIndex;
    private int mProviderSelectedIndex;
    private ArrayList<String> chargeTypeArrayList = new ArrayList<>();
    private ArrayList<String> providerNameList = new ArrayList<>();
    /**
     * Records which list the shared popup is showing, so a second tap on the same button closes it
     * while a tap on the other button swaps its contents.
     */
    private boolean isChargeTypeClick;
    /**
     * Null stands for "all providers" and is sent to the server as provider id -1.
     */
    private Provider mSelectedProvider;

    /**
     * 创建时间,默认一个月
     **/
    private Date mStartDate, mEndDate, mEndOfToday;
    /**
     * mLastTime and mLastFinishTime are the range actually sent to the server; initMemberData
     * moves mLastTime to the first day of the month, and onSureClicked rewrites both.
     */
    private long mLastTime = System.currentTimeMillis();// 报告创建时间-起始时间
    private long mLastFinishTime = System.currentTimeMillis();// 报告创建时间-终止时间
    /**
     * Upper bound for the end of the range in checkDate; onSureClicked refreshes it to the current
     * time before checkDate runs.
     */
    private long mTodayTiem=System.currentTimeMillis();

    private MaterialCalendarView materialCalendarView;
    private Dialog dialog_calendar;
    private boolean isStartDateClick;

    {
        // Runs before the constructor body; mStartDate, mEndDate and mEndOfToday are read and
        // changed only by onDateSelected, while the query itself reads mLastTime and
        // mLastFinishTime.
        mEndDate = mEndOfToday = DateUtils.getEndOfDay(new Date());
        mStartDate = DateUtils.getStartOfMonth(mEndOfToday);
    }

    private ScrollerConfig scrollerConfig;
    private TimeWheel timeWheel;
    /**
     * Taken from the IS_EXAMINATION_ROOM intent extra in initMemberData; true switches the screen
     * to examination items with the filter buttons hidden.
     */
    boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTreatmentReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // findView must come first because initMemberData writes to tvChargeType and tvProvider,
        // and initView needs the mAdapter that initMemberData creates.
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void findView() {
        cltTitle = findViewById(R.id.cltTitle);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvChargeType = findViewById(R.id.tvChargeType);
        tvProvider = findViewById(R.id.tvProvider);
        mRecyclerView = findViewById(R.id.recyclerView);
        popupRecyclerView = findViewById(R.id.popupRecyclerView);
        groupPopup = findViewById(R.id.groupPopup);
        etSearch = findViewById(R.id.etSearch);
        etSearch.setHint("姓名");
    }

    @Override
    public void initMemberData() {

        // The panel's reset button is relabelled as cancel; onClick only hides the panel for it
        // and leaves the range as it was.
        binding.ilTime.tvReset.setText("取消");

        mAdapter = new ReportListAdapter2(this, mOfficeVisitBillingChargeItems);
        mAdapter.isShowDetail = true;// 显示检验报告明细标志
        popupAdapter = new PopupAdapter();
        isCheck = this.getIntent().getBooleanExtra("IS_EXAMINATION_ROOM", false);
        // Examination mode fixes the category to Check and puts "检查" before the other type labels,
        // so the type list then holds five entries instead of four.
        if (isCheck) {
            mChargeTypeEnum = ChargeTypeEnum.None;
            mChargeCategoryEnum = ChargeCategoryEnum.Check;
            tvChargeType.setVisibility(View.GONE);
            tvProvider.setVisibility(View.GONE);
            chargeTypeArrayList.add("检查");// 默认
        }else{
            mChargeCategoryEnum = ChargeCategoryEnum.Lab;
        }
        chargeTypeArrayList.add("全部类型");// 默认
        chargeTypeArrayList.add("外送");
        chargeTypeArrayList.add("院内");
        chargeTypeArrayList.add("本地");
        providerNameList.add("全部供应商");// 默认
        tvChargeType.setText("全部类型");
        tvProvider.setText("全部供应商");

        // The first page of items is requested from inside this call's success callback, so the
        // list stays empty until the provider list arrives.
        getProviderList();// 供应商列表

        Calendar cal = Calendar.getInstance();
        Date mDate = DateUtils.getFirstDayDateOfMonth(new Date());
        // Sets the default start of the range to the first day of the current month;
        // mLastFinishTime keeps the moment the activity was built.
        mLastTime = mDate.getTime();
        cal.clear();
        scrollerConfig = new ScrollerConfig();
        scrollerConfig.mType = Type.YEAR_MONTH_DAY;
        cal.setTime(mDate);
        // The wheel opens on the first of the month and cannot scroll past the present moment.
        scrollerConfig.mCurCalendar = new WheelCalendar(mDate.getTime());
        scrollerConfig.mMaxCalendar = new WheelCalendar(new Date().getTime());
        // The wheel is attached to the R.id.cl view in the inflated layout.
        timeWheel = new TimeWheel(findViewById(R.id.cl), scrollerConfig);
        binding.ilTime.tvReset.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.ilTime.tvConfirm.setOnClickListener(this);

        refreshTime();
    }

    /**
     * Shows the query range as dashed year-month-day text; called after any change to mLastTime or
     * mLastFinishTime.
     */
    private void refreshTime() {
        tvStartTime.setText(DateUtils.getYearMonthDayWithDash(new Date(mLastTime)));
        tvEndTime.setText(DateUtils.getYearMonthDayWithDash(new Date(mLastFinishTime)));
    }

    @Override
    public void initView() {
        // Vertical list with a divider drawn from shape_divider between rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecorationLine = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);

        itemDecorationLine.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(itemDecorationLine);
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        popupRecyclerView.setLayoutManager(manager);
        popupRecyclerView.setAdapter(popupAdapter);
        // The calendar dialog is built here; onDateSelected dismisses it before checking the
        // picked date.
        dialog_calendar = new Dialog(this, R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_calendar);
    }

    @Override
    public void setListener() {
        // RecyclerView监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isNoMore) {
                    return;
                }
                if (isSlideToBottom(recyclerView)) {
                    mPageIndex++;
                    getOfficeVisitBillingChargeItemList();
                }
            }
        });

        // 搜索姓名
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action reloads the list; returning true consumes it,
                // and any other action is passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshData();// 刷新数据

                    return true;
                }
                return false;
            }
        });
    }

    // 判断recyclerView是否滑到底部
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    /**
     * Index and flag are reset before the list is cleared and the request sent, so the first
     * response lands in an empty list as page 0.
     */
    private void refreshData() {
        mPageIndex = 0;
        isNoMore = false;
        mOfficeVisitBillingChargeItems.clear();
        getOfficeVisitBillingChargeItemList();
    }

    // 获取供应商列表
    private void getProviderList() {
        GetClinicProviderListClinic getClinicProviderListClinic = new GetClinicProviderListClinic(getApplicationContext());
        // Only providers of the LabCompany type are requested.
        getClinicProviderListClinic.request(ProviderType.LabCompany, new RequestCallBack() {

            @Override
            public void onStart() {
                TreatmentReportListActivity.this.showProgress();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the progress is hidden and no item request follows.
                TreatmentReportListActivity.this.hideProgress();
            }
            
            @Override
            public void onFinish() {}

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // 正常

                    ArrayList<Provider> providerList = responseData.getContent(new TypeToken<ArrayList<Provider>>() {
                    });
                    if (providerList == null || providerList.size() == 0) {
                        // 没有数据
                        TreatmentReportListActivity.this.hideProgress();
                        return;
                    }

                    for (Provider provider : providerList) {
                        // Names are appended after the default "all providers" entry, keeping the
                        // one-place offset against mProviderList.
                        providerNameList.add(provider.getProviderName());
                    }

                    mProviderList.addAll(providerList);

                    // The progress shown in this request's onStart stays up on this path until the
                    // item request's onFinish hides it.
                    getOfficeVisitBillingChargeItemList();
                }
            }
        });
    }

    /**
     * 获取检查报告数据
     */
    private void getOfficeVisitBillingChargeItemList() {
        // -1 is sent when no provider is chosen, i.e. the popup's index 0.
        int providerId = -1;
        if (mSelectedProvider != null) {
            providerId = mSelectedProvider.getProviderID();
        }

        GetOfficeVisitBillingChargeItemList getOfficeVisitBillingChargeItemList = new GetOfficeVisitBillingChargeItemList(this);
        // Arguments in order: provider id, page, name text from the search box, type code,
        // category code, then the start and end dates.
        getOfficeVisitBillingChargeItemList.requestExecuted(providerId,
                mPageIndex, this.etSearch.getText().toString(), mChargeTypeEnum.getType(),
                mChargeCategoryEnum.getCategory(), new Date(mLastTime),
                new Date(mLastFinishTime), new RequestCallBack() {

                    @Override
                    public void onStart() {
                        TreatmentReportListActivity.this.showProgress();
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        TreatmentReportListActivity.this.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        TreatmentReportListActivity.this.hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                            // 正常

                            List<ChargeItem> items = responseData.getContent(new TypeToken<List<ChargeItem>>() {
                            });
                            // A null or empty page marks the end of paging; an empty list still
                            // goes through the steps below, which add nothing.
                            if (items == null || items.size() == 0) {
                                // 没有数据
                                TreatmentReportListActivity.this.isNoMore = true;
                            }
                            if (items == null) {
                                return;
                            }

                            // Sorting uses ChargeItem's natural ordering and applies to this page
                            // alone, so earlier pages already shown keep their order.
                            Collections.sort(items);

                            mOfficeVisitBillingChargeItems.addAll(items);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // onSureClicked stores the wheel values before checkDate runs, so a rejected range stays
        // in mLastTime and mLastFinishTime even though the labels and list are not refreshed.
        if (view == binding.ilTime.tvConfirm) {
            binding.llTime.setVisibility(View.GONE);
            onSureClicked();
            if (checkDate()) {
                refreshTime();
                refreshData();
            }

        } else if (view == binding.ilTime.tvReset) {
            binding.llTime.setVisibility(View.GONE);
            // 取消
        } else if (view == binding.llTime) {
            binding.llTime.setVisibility(View.GONE);
        } else {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tvEndTime:
                case R.id.tvStartTime:
                    // A tap on either date label while the panel is open only closes it; otherwise
                    // it opens the panel.
                    if (binding.llTime.getVisibility() == View.VISIBLE) {
                        binding.llTime.setVisibility(View.GONE);
                        return;
                    }
                    showDateRangDialog();
                    break;
                case R.id.viewPopupBg:
                    groupPopup.setVisibility(View.GONE);
                    break;
                case R.id.tvChargeType:
                    // 类型
                    if (groupPopup.getVisibility() == View.VISIBLE) {
                        if (isChargeTypeClick) {
                            groupPopup.setVisibility(View.GONE);
                        } else {
                            popupSetChargeTypeData();
                        }
                    } else {
                        popupSetChargeTypeData();
                    }
                    // The button is marked selected only if the popup ended up visible.
                    tvChargeType.setSelected(groupPopup.getVisibility() == View.VISIBLE);
                    tvProvider.setSelected(false);
                    break;
                case R.id.tvProvider:// 供应商
                    // Mirror of the type button: closes the popup if it already shows providers,
                    // otherwise fills it with provider names.
                    if (groupPopup.getVisibility() == View.VISIBLE) {
                        if (!isChargeTypeClick) {
                            groupPopup.setVisibility(View.GONE);
                        } else {
                            popupSetProviderData();
                        }
                    } else {
                        popupSetProviderData();
                    }
                    tvProvider.setSelected(groupPopup.getVisibility() == View.VISIBLE);
                    tvChargeType.setSelected(false);
                    break;
            }
        }
    }

    /**
     * Rejects a start after the end or an end after mTodayTiem, then measures the span in days
     * between the dashed dates; e.g. 367 days with isLeapYear true becomes 366 and passes, while
     * 367 with isLeapYear false fails.
     */
    private boolean checkDate() {
        if (mLastTime > mLastFinishTime) {
            ToastUtil.showCenter(this, getString(R.string.check_start_date_no_more_than_end_today));
            return false;
        } else if (mLastFinishTime > mTodayTiem) {
            ToastUtil.showCenter(this, "查询日期不能大于今天" );
            return false;
        } else {
            String startDate = DateUtils.getYearMonthDayWithDash(new Date(mLastTime));
            String endDate = DateUtils.getYearMonthDayWithDash(new Date(mLastFinishTime));
            int differentDays = DateUtils.calculateDays(startDate, DateUtils.getYearMonthDayWithDash(new Date(mLastFinishTime)));
            boolean isLeapYear = DateUtils.isLeapYear(Integer.parseInt(startDate.substring(0, 4)), Integer.parseInt(endDate.substring(0, 4)));
            if (isLeapYear) {
                differentDays -= 1;
            }
            if (differentDays > 366) {
               ToastUtil.showCenter(this,getString(R.string.span_one_year));
                return false;
            } else {
                return true;
            }
        }
    }

    /** 类型**/
    private void popupSetChargeTypeData() {
        // Set before the list is shown so the next tap on either button can tell which list is
        // open.
        isChargeTypeClick = true;
        popupAdapter.refreshData(chargeTypeArrayList,
                mChargeTypeSelectedIndex, new Consumer<Integer>() {
                    @Override
                    public void accept(Integer index) {
                        groupPopup.setVisibility(View.GONE);
                        tvProvider.setSelected(false);
                        tvChargeType.setSelected(false);
                        // Picking the row that is already selected just closes the popup without a
                        // reload.
                        if (mChargeTypeSelectedIndex != index) {
                            mChargeTypeSelectedIndex = index;
                            tvChargeType.setText(chargeTypeArrayList.get(index));
                            // Maps position to query enums: 0 all types, 1 outsourced, 2
                            // in-hospital, 3 local, all as Lab; 4 gives Check with no type.
                            switch (index){
                                case 0:
                                    mChargeTypeEnum = ChargeTypeEnum.None;
                                    mChargeCategoryEnum = ChargeCategoryEnum.Lab;
                                    break;
                                case 1://外送
                                    mChargeTypeEnum = ChargeTypeEnum.LabDelivery;
                                    mChargeCategoryEnum = ChargeCategoryEnum.Lab;
                                    break;
                                case 2:// 院内
                                    mChargeTypeEnum = ChargeTypeEnum.LabLocal;
                                    mChargeCategoryEnum = ChargeCategoryEnum.Lab;
                                    break;
                                case 3:// 本地
                                    mChargeTypeEnum = ChargeTypeEnum.Local;
                                    mChargeCategoryEnum = ChargeCategoryEnum.Lab;
                                    break;
                                case 4:// 检查
                                    mChargeTypeEnum = ChargeTypeEnum.None;
                                    mChargeCategoryEnum = ChargeCategoryEnum.Check;
                                    break;
                            }
                            refreshData();
                        }
                    }
                });
        // Shown after the adapter has the new list, so the popup opens with the type rows.
        groupPopup.setVisibility(View.VISIBLE);
    }

    /**
     * 显示供应商
     */
    private void popupSetProviderData() {
        isChargeTypeClick = false;
        popupAdapter.refreshData(providerNameList,
                mProviderSelectedIndex, new Consumer<Integer>() {
                    @Override
                    public void accept(Integer index) {
                        groupPopup.setVisibility(View.GONE);
                        tvProvider.setSelected(false);
                        tvChargeType.setSelected(false);
                        // Index 0 clears the provider filter; any other index takes the provider
                        // one place earlier, e.g. index 2 gives mProviderList.get(1).
                        if (mProviderSelectedIndex != index) {
                            mProviderSelectedIndex = index;
                            if (mProviderSelectedIndex == 0) {
                                mSelectedProvider = null;
                            } else {
                                mSelectedProvider = mProviderList.get(index - 1);
                            }
                            tvProvider.setText(providerNameList.get(index));
                            refreshData();
                        }
                    }
                });
        groupPopup.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is dismissed first, so a rejected date closes it with a toast and leaves the
     * range unchanged.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        dialog_calendar.dismiss();
        Date chooseDate = date.getDate();

        if (isStartDateClick) {  // Start Date
            // A start date is refused if it is after the current end or more than a year before
            // it, as judged by DateUtils.isSpanWithinAYear.
            if (chooseDate.getTime() > mEndDate.getTime()) {
                ToastUtil.show(R.string.check_start_date_no_more_than_end_today);
                return;
            }

            if (!DateUtils.isSpanWithinAYear(chooseDate, mEndDate)) {
                ToastUtil.show(R.string.span_one_year);
                return;
            }

            mStartDate = chooseDate;
        } else {  // End Date
            // An end date must not be after the end of today, nor before the start, nor more than
            // a year from it.
            if (chooseDate.getTime() > mEndOfToday.getTime()) {
                ToastUtil.show(R.string.check_no_more_than_today);
                return;
            }

            if (chooseDate.getTime() < mStartDate.getTime()) {
                ToastUtil.show(R.string.check_end_date_no_less_than_start_today);
                return;
            }

            if (!DateUtils.isSpanWithinAYear(mStartDate, chooseDate)) {
                ToastUtil.show(R.string.span_one_year);
                return;
            }

            mEndDate = chooseDate;
        }

        refreshTime();
        refreshData();
    }

    //日期范围框
    private void showDateRangDialog() {
        binding.llTime.setVisibility(View.VISIBLE);
    }

    private void onSureClicked() {

        Calendar ca = Calendar.getInstance();
        // clear() unsets every field, so fields not set below fall back to their defaults instead
        // of the current time.
        ca.clear();
        ca.set(Calendar.YEAR, timeWheel.getCurrentYear()); //年
        // The wheel month is reduced by one for Calendar's zero-based MONTH field: a wheel value
        // of 3 becomes 2, which Calendar treats as March.
        ca.set(Calendar.MONTH, timeWheel.getCurrentMonth() - 1); //月
        ca.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentDay());  //日
        ca.set(Calendar.HOUR_OF_DAY, timeWheel.getCurrentHour());
        ca.set(Calendar.MINUTE, timeWheel.getCurrentMinute());
        // The start keeps the wheel's hour and minute, while the end below takes only year, month
        // and day and so falls at 00:00 of that day.
        mLastTime = ca.getTimeInMillis();
        Calendar ca2 = Calendar.getInstance();
        ca2.clear();
        ca2.set(Calendar.YEAR, timeWheel.getCurrentFinishYear());  // 年
        ca2.set(Calendar.MONTH, timeWheel.getCurrentFinishMonth() - 1);  // 月
        ca2.set(Calendar.DAY_OF_MONTH, timeWheel.getCurrentFinishDay());  // 日
        mLastFinishTime = ca2.getTimeInMillis();
        
        binding.llTime.setVisibility(View.GONE);
        // Refreshed here so that checkDate compares the end date with the moment of confirmation.
        mTodayTiem=System.currentTimeMillis();
    }

}
