/*
 * Shows income, expense and profit totals for a day, month, year or custom date range, with a
 * paged list of bills below them. The chosen period and the anchor date mDate give mStartDate and
 * mEndDate in getBillingCountFinance, and both server requests use that same range. The bill list
 * is fetched only after the totals request succeeds, and more pages load as the user scrolls to
 * the bottom. Every change of period, date or custom range first resets the page index and clears
 * the list through resetInterface, then asks for the totals again.
 */
package com.torvodex.yizhida.activity.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseCode;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.GetBillingCountFinance;
import com.torvodex.yizhida.api.server.clinic.GetPaymentInfoList;
import com.torvodex.yizhida.bean.Finance;
import com.torvodex.yizhida.enumobject.PayStatusEnum;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.DisplayUtils;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.CustomDateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 财务统计
 */
public class FinanceStatisticsActivity extends BaseActivity implements View.OnClickListener, CustomDateView.CustomDateViewHadSelectListener {

    /**
     * Checked id is rb_day, rb_month, rb_year or rb_custom. Both getBillingCountFinance and
     * onClick branch on it to pick how the date range is built or shifted.
     */
    private RadioGroup rg_period;// 年月日周期选择按钮
    /**
     * Shown only in custom mode, in place of tv_date and the two arrows.
     */
    private CustomDateView custom_date;// 自定义周期
    private TextView tv_date;// 时间
    private TextView tv_total_income;// 总收入
    private TextView tv_expend;// 支出
    private TextView tv_profit;// 盈利
    private Button btn_left_arrow;// 左箭头
    private Button btn_right_arrow;// 右箭头
    private ListView lv_finance;// 财务列表

    /**
     * Reads rows straight from mFinanceList, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    private FinanceAdapter mFinanceAdapter;
    /**
     * Owned by the activity: resetInterface clears it, and each successful page request appends to
     * it, so it holds pages 0 through mPageIndex in order.
     */
    private ArrayList<Finance> mFinanceList = new ArrayList<Finance>();
    /**
     * Anchor date for the day, month and year modes. The arrows move it, and
     * getBillingCountFinance turns it into the start and end of the period that contains it.
     */
    private Date mDate;// 当前选择的时间
    /**
     * Range start sent with both the totals request and every page request. It is derived from
     * mDate, or set directly in custom mode.
     */
    private Date mStartDate;// 开始时间
    private Date mEndDate;// 结束时间
    /**
     * Zero-based page number sent with the next bill list request. It is reset to 0 before each
     * new range is loaded.
     */
    private int mPageIndex = 0;// 列表页数索引

    private class FinanceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFinanceList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are bound from mFinanceList by position inside getView, not through this
            // method.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through its ViewHolder and rebinds every field from the Finance at
         * this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_finance_statistics, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_finance_type = convertView.findViewById(R.id.tv_finance_type);
                viewHolder.tv_pay_status = convertView.findViewById(R.id.tv_pay_status);
                viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
                viewHolder.tv_amount = convertView.findViewById(R.id.tv_amount);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Resets the background on every bind. A recycled row that last showed a partial
            // cancel would otherwise keep its tint.
            convertView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            Finance finance = mFinanceList.get(position);
            // 填充数据
            if (finance != null) {
                // 类型
                viewHolder.tv_finance_type.setText(finance.getBillingTypeName());
                // 支付状态
                if (finance.getPayStatus() < 0) {
                    // The status label appears only for negative pay statuses. Cancel and
                    // CancelPartial each get their own text, and only CancelPartial also tints the
                    // row.
                    viewHolder.tv_pay_status.setVisibility(View.VISIBLE);
                    if (finance.getPayStatus() == PayStatusEnum.Cancel.getValue()) {
                        viewHolder.tv_pay_status.setText(R.string.return_premium);
                    } else if (finance.getPayStatus() == PayStatusEnum.CancelPartial.getValue()) {
                        viewHolder.tv_pay_status.setText(R.string.forging);
                        convertView.setBackgroundColor(getResources().getColor(R.color.color_19f23428));
                    }
                } else {
                    viewHolder.tv_pay_status.setVisibility(View.INVISIBLE);
                }
                // 时间
                viewHolder.tv_time.setText(DateUtils.getDateStringBySpecificFormat(finance.getTradeTime(), new SimpleDateFormat("MM-dd HH:mm")));
                // 金额
                String TotalFee = StringUtils.formatCurrency(finance.getTotalFee() / 100.0);
                // Amounts are divided by 100 before formatting. A fee of 1500 is formatted from
                // 15.0, gets the first colour and a "+" prefix; -500 is formatted from -5.0 and
                // gets the second colour. Zero uses the first colour and has no sign.
                if (finance.getTotalFee() >= 0) {
                    viewHolder.tv_amount.setTextColor(getResources().getColor(R.color.color_ff6a15));
                } else if (finance.getTotalFee() < 0) {
                    viewHolder.tv_amount.setTextColor(getResources().getColor(R.color.color_206ef0));
                }
                if (finance.getTotalFee() > 0) {
                    TotalFee = "+" + TotalFee;
                }
                viewHolder.tv_amount.setText(TotalFee);
                // 姓名
                viewHolder.tv_name.setText(finance.getCashierName());
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_finance_type;// 类型
            TextView tv_pay_status;// 支付状态
            TextView tv_time;// 时间
            TextView tv_amount;// 金额
            TextView tv_name;// 姓名

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are found first, because initMemberData reads them. setListener runs last, so
        // that rg_period.check in initMemberData does not fire onCheckedChanged. That would move
        // mDate to now and start a second request.
        setContentView(R.layout.activity_finance_statistics);
        // 状态栏颜色
        DisplayUtils.setStatusBarColor(this, R.color.color_fc8e0e);

        // 获取控件
        findView();

        // 数据初始化
        initMemberData();

        // 设置监听
        setListener();

    }

    @Override
    public void findView() {
        rg_period = findViewById(R.id.rg_period);
        custom_date = findViewById(R.id.custom_date);
        tv_date = findViewById(R.id.tv_date);
        tv_total_income = findViewById(R.id.tv_total_income);
        tv_expend = findViewById(R.id.tv_expend);
        tv_profit = findViewById(R.id.tv_profit);
        btn_left_arrow = findViewById(R.id.btn_left_arrow);
        btn_right_arrow = findViewById(R.id.btn_right_arrow);
        lv_finance = findViewById(R.id.lv_doctor_detail);
    }

    @Override
    public void initMemberData() {
        mFinanceAdapter = new FinanceAdapter();
        lv_finance.setAdapter(mFinanceAdapter);
        // A date passed in by the caller is used as the anchor; otherwise the current time is
        // used.
        mDate = (Date) getIntent().getSerializableExtra("doctor_statistics_date");
        if (mDate == null) {
            mDate = new Date(System.currentTimeMillis());
        }
        // 根据预先选择的统计周期按钮显示默认选中
        int statisticPeriodId = getIntent().getIntExtra("doctor_statistics_duration", -1);
        // The extra is compared against the radio button ids themselves. Any other value,
        // including the -1 default, checks nothing here.
        switch (statisticPeriodId) {
            case R.id.rb_day:
                rg_period.check(R.id.rb_day);
                break;
            case R.id.rb_month:
                rg_period.check(R.id.rb_month);
                break;
            case R.id.rb_year:
                rg_period.check(R.id.rb_year);
                break;
            case R.id.rb_custom:
                rg_period.check(R.id.rb_custom);
                // In custom mode the range comes straight from the intent extras rather than from
                // mDate. getBillingCountFinance then leaves it as it is, because its switch has no
                // custom case.
                mStartDate = (Date) getIntent().getSerializableExtra("doctor_statistics_start_date");
                mEndDate = (Date) getIntent().getSerializableExtra("doctor_statistics_end_date");
                custom_date.setStartTimeAndEndTime(mStartDate, mEndDate);
                tv_date.setVisibility(View.INVISIBLE);
                custom_date.setVisibility(View.VISIBLE);
                btn_left_arrow.setVisibility(View.INVISIBLE);
                btn_right_arrow.setVisibility(View.INVISIBLE);
                break;

        }
        getBillingCountFinance();
    }

    @Override
    public void setListener() {
        btn_left_arrow.setOnClickListener(this);
        btn_right_arrow.setOnClickListener(this);
        // 后退
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 年月日周期选择按钮
        rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching period starts over from today. The page index and list are cleared
                // first so the new range's pages are not appended to the old rows.
                mPageIndex = 0;
                resetInterface();
                mDate = new Date(System.currentTimeMillis());
                if (rg_period.getCheckedRadioButtonId() == R.id.rb_custom) {
                    // 自定义统计周期
                    btn_left_arrow.setVisibility(View.INVISIBLE);
                    btn_right_arrow.setVisibility(View.INVISIBLE);
                    // The custom range starts as the whole of today, and the picker below is set
                    // to today for both ends to match.
                    mStartDate = DateUtils.getStartOfDay(new Date(System.currentTimeMillis()));
                    mEndDate = DateUtils.getEndOfDay(new Date(System.currentTimeMillis()));
                    tv_date.setVisibility(View.INVISIBLE);
                    custom_date.setVisibility(View.VISIBLE);
                    // 设置自定义日期选择控件的初始值
                    custom_date.setStartTimeAndEndTime(new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis()));
                } else {
                    btn_left_arrow.setVisibility(View.VISIBLE);
                    btn_right_arrow.setVisibility(View.VISIBLE);
                    tv_date.setVisibility(View.VISIBLE);
                    custom_date.setVisibility(View.INVISIBLE);
                }
                getBillingCountFinance();
            }
        });
        // 财务列表滑动监听
        lv_finance.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set by onScroll once the last row is visible, and read by onScrollStateChanged. A
            // page is therefore requested only after scrolling stops at the bottom, not on every
            // scroll frame.
            boolean isLastRow = false;// 是否到最后一行

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isLastRow) {
                    // Bumps the page before the request reads mPageIndex, and clears the flag so
                    // that one stop at the bottom asks for one page.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        mPageIndex += 1;
                        isLastRow = false;
                        // 继续获取数据
                        getPaymentInfoListAction();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 rows, the first visible at 14 and 6 visible, 14 + 6 = 20, so
                // the bottom is reached. Lists of 0 or 1 rows never set the flag.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount > 1) {
                    isLastRow = true;
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * 重置界面
     */
    private void resetInterface() {
        // Scrolls to the top and empties the list. The adapter is notified after clear so the
        // ListView does not keep the old row count.
        lv_finance.setSelection(0);
        mFinanceList.clear();
        mFinanceAdapter.notifyDataSetChanged();
    }

    /**
     * 获取财务统计信息
     */
    private void getBillingCountFinance() {
        // 根据周期类型生成对应的起始和结束日期
        switch (rg_period.getCheckedRadioButtonId()) {
            // Builds the range from mDate for the fixed periods. For custom no case matches, and
            // the range already set by the intent, the radio listener or afterCustomDateSelect is
            // kept.
            case R.id.rb_day:
                mStartDate = DateUtils.getStartOfDay(mDate);
                mEndDate = DateUtils.getEndOfDay(mDate);
                break;
            case R.id.rb_month:
                mStartDate = DateUtils.getStartOfMonth(mDate);
                mEndDate = DateUtils.getEndOfMonth(mDate);
                break;
            case R.id.rb_year:
                mStartDate = DateUtils.getStartOfYear(mDate);
                mEndDate = DateUtils.getEndOfYear(mDate);
                break;
        }
        // The fields are read when the request is made, so a later change to mStartDate or
        // mEndDate does not affect a request already sent.
        new GetBillingCountFinance(getApplicationContext()).getBillingCountFinance(mStartDate, mEndDate, new RequestCallBack() {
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
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // The list request is chained here, so it uses the same range as these totals
                    // and runs only when the totals call returns the normal code.
                    getPaymentInfoListAction();
                    // 时间
                    switch (rg_period.getCheckedRadioButtonId()) {
                        case R.id.rb_day:
                            tv_date.setText(DateUtils.getMonthDayWithChinese(mDate));
                            // The right arrow is hidden when the shown period contains today, so
                            // the user cannot step past the current day, month or year. Month and
                            // year are compared by their formatted text.
                            if (DateUtils.isSameDay(mDate, new Date(System.currentTimeMillis()))) {
                                btn_right_arrow.setVisibility(View.INVISIBLE);
                            } else {
                                btn_right_arrow.setVisibility(View.VISIBLE);
                            }
                            break;
                        case R.id.rb_month:
                            tv_date.setText(DateUtils.getYearMonthWithChinese(mDate));
                            if (DateUtils.getYearMonthWithChinese(mDate).equals(DateUtils.getYearMonthWithChinese(new Date(System.currentTimeMillis())))) {
                                btn_right_arrow.setVisibility(View.INVISIBLE);
                            } else {
                                btn_right_arrow.setVisibility(View.VISIBLE);
                            }
                            break;
                        case R.id.rb_year:
                            tv_date.setText(DateUtils.getYearWithChinese(mDate));
                            if (DateUtils.getYearWithChinese(mDate).equals(DateUtils.getYearWithChinese(new Date(System.currentTimeMillis())))) {
                                btn_right_arrow.setVisibility(View.INVISIBLE);
                            } else {
                                btn_right_arrow.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(responseData.getContent());
                        // 总收入
                        double totalFee = jsonObject.getDouble("TotalFee");
                        tv_total_income.setText(StringUtils.formatCurrency(totalFee / 100.0));
                        // 支出
                        double totalCost = jsonObject.getDouble("TotalCost");
                        tv_expend.setText(StringUtils.formatCurrency(totalCost / 100.0));
                        // 盈利
                        double totalProfit = jsonObject.getDouble("TotalProfit");
                        tv_profit.setText(StringUtils.formatCurrency(totalProfit / 100.0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取账单列表信息
     */
    private void getPaymentInfoListAction() {
        // Copies the page number this request was made for. The failure callback can then tell
        // whether mPageIndex has moved on since.
        final int pageIndex = mPageIndex;
        // Each request asks for 20 rows of the current range at mPageIndex.
        new GetPaymentInfoList(getApplicationContext()).getPaymentInfoList(mPageIndex, 20, mStartDate, mEndDate, new RequestCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Step back so the next scroll to the bottom asks for this page again.
                if (pageIndex > 0 && mPageIndex == pageIndex) {
                    mPageIndex -= 1;
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.getCode() == ResponseCode.Normal.getValue()) {
                    // Empty content adds no rows, but the adapter is still notified.
                    if (!StringUtils.isEmpty(responseData.getContent())) {
                        // 账单列表
                        ArrayList<Finance> financeList = responseData.getContent(new TypeToken<ArrayList<Finance>>() {
                        });
                        // Rows are appended, not replaced, so the list grows page by page until
                        // resetInterface clears it.
                        mFinanceList.addAll(financeList);
                    }
                    mFinanceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 左箭头
            case R.id.btn_left_arrow:
                // Moves the anchor back one day, month or year. In custom mode the arrows are
                // hidden and no case matches, so mDate stays the same.
                switch (rg_period.getCheckedRadioButtonId()) {
                    case R.id.rb_day:
                        mDate = DateUtils.previousDate(mDate);
                        break;
                    case R.id.rb_month:
                        mDate = DateUtils.previousMonth(mDate);
                        break;
                    case R.id.rb_year:
                        mDate = DateUtils.previousYear(mDate);
                        break;
                }
                // As with a period change, the page and list are cleared before the new period's
                // totals are fetched. The list then refills through getBillingCountFinance.
                mPageIndex = 0;
                resetInterface();
                getBillingCountFinance();
                break;
            // 右箭头
            case R.id.btn_right_arrow:
                switch (rg_period.getCheckedRadioButtonId()) {
                    case R.id.rb_day:
                        mDate = DateUtils.nextDate(mDate);
                        break;
                    case R.id.rb_month:
                        mDate = DateUtils.nextMonth(mDate);
                        break;
                    case R.id.rb_year:
                        mDate = DateUtils.nextYear(mDate);
                        break;
                }
                mPageIndex = 0;
                resetInterface();
                getBillingCountFinance();
                break;
        }
    }

    @Override
    public void afterCustomDateSelect(Date startDate, Date endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        mPageIndex = 0;
        resetInterface();
        getBillingCountFinance();
    }
}
