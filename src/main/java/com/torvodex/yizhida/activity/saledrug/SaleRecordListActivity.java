/*
 * Shows the drug sale billings made between a start and an end date, ten per page, and opens the
 * detail of a tapped billing. The range starts as the first of this month through the end of
 * today, is shown in two text views, and is changed through a calendar dialog placed under the
 * title bar. Each accepted date change, and each return to the screen through onResume, clears the
 * list and reloads page 0. Scrolling to the last row and stopping asks for the next page and
 * appends it. A tap fetches that billing's sale and charge lists and hands them to
 * SaleRecordDetailActivity.
 */
package com.torvodex.yizhida.activity.saledrug;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.activity.home.model.BillingCountCashier;
import com.torvodex.yizhida.adapter.SaleBillingAdapter;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetDrugBillingInfoByInsurance;
import com.torvodex.yizhida.api.server.clinic.GetDrugBillingList;
import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.SaleRecord;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.util.formatter.YearMonthTitleFormatter;
import com.torvodex.yizhida.view.decorators.TodayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.Header;

/**
 * 销售记录列表
 */
public class SaleRecordListActivity extends BaseActivity implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener,
        OnDateSelectedListener {

    private ConstraintLayout cltTitle;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ListView lv_record;
    /**
     * Day last picked in the DatePickerDialog and used to preset it when it opens again; it starts
     * as the current time.
     */
    private Date mDate;
    private DatePickerDialog datePickerDialog;

    private SaleBillingAdapter mAdapter;
    private ArrayList<Billing> mBillingList = new ArrayList<Billing>();
    /**
     * Zero-based page asked of the server; refreshList sets it to 0 and the scroll listener adds
     * one per extra page.
     */
    private int mPageIndex;

    private Dialog dialog_calendar;
    private MaterialCalendarView materialCalendarView;
    /**
     * Tells onDateSelected which bound the calendar dialog is editing, so one listener serves both
     * text views.
     */
    private boolean isStartDateClick;//是否是点击了查询开始日期
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Latest date the end bound may take; onCreate moves it to the current time plus one day.
     */
    private Date mEndOfToday;

    /**
     * Starts the range at the start of the month holding the end of today. For a date in
     * mid-month, the start is the 1st of that month and the end is today's last moment, both
     * before any view exists.
     */
    public SaleRecordListActivity() {
        mEndDate = DateUtils.getEndOfDay(new Date());
        mEndOfToday = mEndDate;
        mStartDate = DateUtils.getStartOfMonth(mEndDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_record_list);

        // Replaces the constructor's end-of-today limit with the current moment one day ahead, so
        // onDateSelected also accepts an end date of tomorrow up to this time of day.
        final Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_YEAR, 1);
        mEndOfToday = now.getTime();

        findView();
        initView();
        initMemberData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first load happens here and not in onCreate, because onResume always follows
        // onCreate; coming back from the detail or search screen reloads page 0 as well.
        refreshList();
    }

    @Override
    public void findView() {
        cltTitle=findViewById(R.id.cltTitle);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        lv_record = findViewById(R.id.lv_record);
    }

    @Override
    public void initMemberData() {
        refreshTime();
        mAdapter = new SaleBillingAdapter( getApplicationContext(), mBillingList,false);
        lv_record.setAdapter(mAdapter);
        lv_record.setEmptyView(findViewById(R.id.rlt_empty_prompt));
        // Seeds the day the DatePickerDialog opens on.
        mDate = new Date(System.currentTimeMillis());
    }

    @Override
    public void initView() {
        dialog_calendar = new Dialog(this, R.style.patient_detail_dialog);
        dialog_calendar.setContentView(R.layout.dialog_calendar);
        // The window offset depends on cltTitle's top and height, which are only known after
        // layout, so the setup is posted to run after the view is measured. The dialog is then
        // pinned at the top and shifted down by the title bar's bottom edge, so it opens just
        // under it. materialCalendarView is only assigned inside this posted block.
        cltTitle.post(()->{
            Window window = dialog_calendar.getWindow();
            window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.TOP;
            wl.y = cltTitle.getTop()+cltTitle.getHeight();
            window.setAttributes(wl);
            materialCalendarView = dialog_calendar.findViewById(R.id.calendarView);
            final CharSequence[] charSequences = getResources().getTextArray(R.array.custom_months);
            materialCalendarView.setTitleFormatter(new YearMonthTitleFormatter(charSequences));
            materialCalendarView.setOnDateChangedListener(this);
            materialCalendarView.setSelectedDate(new Date(System.currentTimeMillis()));
            materialCalendarView.addDecorator(new TodayDecorator(getApplicationContext()));
        });
    }

    private void refreshTime(){
        tvStartTime.setText(DateUtils.getYearMonthDayWithDash(mStartDate));
        tvEndTime.setText(DateUtils.getYearMonthDayWithDash(mEndDate));
    }

    /**
     * Resets paging and drops the loaded rows before the request, because getDrugBillingListAction
     * only appends.
     */
    private void refreshList(){
        mPageIndex = 0;
        mBillingList.clear();
        getDrugBillingListAction();
    }

    @Override
    public void setListener() {
        lv_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mBillingList, as the adapter is built on that
                // same list.
                final Billing billing = mBillingList.get(position);
                GetDrugBillingInfoByInsurance mGetDrugBillingInfoByInsurance =
                        new GetDrugBillingInfoByInsurance(getApplicationContext());

                // The billing id is turned into a string for this request; the progress indicator
                // covers the wait.
                mGetDrugBillingInfoByInsurance.getOfficeVisitBillingList(billing.getBillingID() + "", new RequestCallBack() {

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
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {
                        hideProgress();
                        // The detail screen gets the sale lines, the tapped billing and its charge
                        // items under the three SAlE_ keys. When the request fails, only a
                        // non-empty server message is shown.
                        if (response.isSuccess()) {
                            BillingCountCashier mBillingCountCashier = response.getContent(BillingCountCashier.class);
                            Intent intent = new Intent( getContext(),SaleRecordDetailActivity.class);

                            ArrayList<SaleRecord> dataList = mBillingCountCashier.DrugSaleList;
                            // ChargeItemList is cast to ArrayList because putExtra needs a
                            // Serializable list.
                            ArrayList<ChargeItem> chargeItemArrayList = (ArrayList<ChargeItem>)mBillingCountCashier.ChargeItemList;
                            intent.putExtra(SAlE_RECORD_LIST, dataList);
                            intent.putExtra(SAlE_BILLING, billing);
                            intent.putExtra(SAlE_ITEM_LIST, chargeItemArrayList);
                            startActivity(intent);
                        }
                        else if (!TextUtils.isEmpty(response.getMessage()))
                        {
                            ToastUtil.showCenter( getContext(), response.getMessage());
                        }
                    }

                });

            }
        });

        lv_record.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set by onScroll when the last row is on screen and read when scrolling stops, so a
            // page is asked for once per stop and not on every scroll frame.
            boolean isLastRow = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Asks for a new page only when the list comes to rest with the last row showing.
                // Clearing the flag first means it must be set again by a later onScroll before
                // the next page.
                if (isLastRow && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    mPageIndex++;
                    isLastRow = false;
                    getDrugBillingListAction();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Example: with 10 rows, first visible 5 and 5 visible gives 5 + 5 = 10, so the
                // last row is showing. A list of 0 or 1 row never sets the flag.
                if (((firstVisibleItem + visibleItemCount) == totalItemCount) && totalItemCount > 1) {
                    isLastRow = true;
                }
            }
        });
    }

    private void getDrugBillingListAction() {

        GetDrugBillingList mGetDrugBillingList = new GetDrugBillingList(getApplicationContext());
        // Asks for page mPageIndex, ten billings per page, in the mStartDate–mEndDate range, with
        // an empty search string.
        mGetDrugBillingList.getDrugBillingList("", mStartDate, mEndDate,
                mPageIndex, 10, new RequestCallBack() {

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
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(ResponseData response) {

                        // Only a Normal response code appends rows. Other codes and failures leave
                        // the list as it was, and mPageIndex keeps its advanced value.
                        if (response.getCode() == ResponseCode.Normal.getValue()) {

                            ArrayList<Billing> billings = response.getContent(new TypeToken<ArrayList<Billing>>() {
                            });

                            mBillingList.addAll(billings);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }



    /**
     * Opens the day picker on mDate. The dialog is built once and then moved to that date on later
     * calls.
     */
    public void showDatePickDialog() {
        Calendar c = Calendar.getInstance();
        c.setTime(mDate);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, this, year, month,
                    day);
        } else {
            datePickerDialog.updateDate(year, month, day);
        }
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchSaleRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                showDatePickDialog();
                break;
            case R.id.tvEndTime:
                isStartDateClick = false;
                // For the end bound, the calendar is moved to mEndDate and its decorators are
                // drawn again before the dialog opens.
                materialCalendarView.setSelectedDate(mEndDate);
                materialCalendarView.setCurrentDate(mEndDate);
                materialCalendarView.invalidateDecorators();
                dialog_calendar.show();
                break;
            case R.id.tvStartTime:
                isStartDateClick = true;
                // For the start bound, the calendar is moved to mStartDate; isStartDateClick
                // routes the pick to the start-date checks in onDateSelected.
                materialCalendarView.setSelectedDate(mStartDate);
                materialCalendarView.setCurrentDate(mStartDate);
                dialog_calendar.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The result is acted on only while the picker view is on screen.
        if(view.isShown()){
            final Calendar now = Calendar.getInstance();
            now.setTime(new Date(System.currentTimeMillis()));
            Calendar currentDate = Calendar.getInstance();
            // Both calendars hold the current time of day with only the date fields set, so the
            // gap comes down to the days between them. A positive gap shows a toast and keeps
            // mDate.
            currentDate.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            Calendar clickDate = Calendar.getInstance();
            clickDate.set(year, monthOfYear, dayOfMonth);

            if(clickDate.getTimeInMillis()-currentDate.getTimeInMillis()>0){
                Toast.makeText(getApplicationContext(), R.string.check_no_more_than_today, Toast.LENGTH_SHORT).show();
                return;
            }
            mDate = clickDate.getTime();
            refreshList();
        }
    }

    /**
     * Intent extra keys read by SaleRecordDetailActivity; SearchSaleRecordActivity passes the same
     * names as literals.
     */
    private static final String SAlE_BILLING = "SALE_BILLING";
    private static final String SAlE_RECORD_LIST = "SALE_RECORD_LIST";
    private static final String SAlE_ITEM_LIST = "SALE_ITEM_LIST";

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The dialog closes before any check, so a rejected date only shows a toast and leaves the
        // range and the list as they were.
        dialog_calendar.dismiss();

        final Date clickDate = date.getDate();
        // A start date must not be after mEndDate and must be within a year of it, as
        // DateUtils.isSpanWithinAYear judges. An end date must not be after mEndOfToday, not
        // before mStartDate, and within a year of it. Only a date that passes every check replaces
        // its bound.
        if(isStartDateClick){
            if(clickDate.getTime()>mEndDate.getTime()){
                ToastUtil.show(R.string.check_start_date_no_more_than_end_today);
                return;
            }else if(!DateUtils.isSpanWithinAYear(clickDate, mEndDate)){
                ToastUtil.show(R.string.span_one_year);
                return;
            }else{
                mStartDate = clickDate;
            }
        }else{
            if(clickDate.getTime()>mEndOfToday.getTime()){
                ToastUtil.show("查询日期不能大于明天");
                return;
            }else if(clickDate.getTime()<mStartDate.getTime()){
                ToastUtil.show(R.string.check_end_date_no_less_than_start_today);
                return;
            }else if(!DateUtils.isSpanWithinAYear(mStartDate, clickDate)){
                ToastUtil.show(R.string.span_one_year);
                return;
            }else{
                mEndDate = clickDate;
            }
        }
        // Shows the new bounds, then reloads from page 0 with them.
        refreshTime();
        refreshList();
    }
}
