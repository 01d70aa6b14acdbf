/*
 * Shows a date-range picker inside a FrameLayout: a TabLayout with four tabs and six wheels for
 * the begin and end year, month and day. Choosing a tab records its position and shows only the
 * wheels that tab uses. Confirm reads all six wheels, turns them into a start and end Date
 * according to the recorded tab, and passes them to ItemChangeListener. Reset sends a pair of
 * nulls. Reset, a finished confirm and a tap on viewOther all hide the view. The wheels open on
 * today's date.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.ToastUtil;
import com.torvodex.yizhida.view.wheel.OnWheelScrollListener;
import com.torvodex.yizhida.view.wheel.WheelView;
import com.torvodex.yizhida.view.wheel.adapter.ArrayWheelAdapter;

import java.text.DecimalFormat;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * 包含左右两个滚轮的view
 */
public class SelectTimeSwitchTabView extends FrameLayout implements OnWheelScrollListener, View.OnClickListener {
    /**
     * 左列的滚轮控件
     */
    private WheelView wvBeginYear;

    private WheelView wvBeginMonth;
    private WheelView wvBeginDay;

    private WheelView wvEndYear;
    private WheelView wvEndMonth;
    private WheelView wvEndDay;

    private View viewDivider;
    private View viewOther;
    /**
     * 重置 及 确定按钮
     */
    private TextView tvReset, tvConfirm;
    private TabLayout tab_layout;

    /**
     * 滚轮变化监听
     */
    private ItemChangeListener mItemChangeListener;

    /**
     * 年
     */
    private String[] yearColumnArray = null;

    /**
     * 月
     */
    private String[] monthColumnArray = null;

    /**
     * 日
     */
    private String[] dayColumnArray = null;
    /**
     * 缓存左列滚轮当前的位置
     */
    private int mLeftColumnIndex = 0;
    /**
     * 缓存右列滚轮当前的位置
     */
    private int mRightColumnIndex = 0;

    /**
     * This must match the tab order added in the constructor (0 day, 1 month, 2 year, 3 custom),
     * because onClick picks how to build the range from it. It starts at 0 because TabLayout
     * selects the first tab as it is added, before the listener below exists.
     */
    private int mSelectedTabPosition = 0;

    private DecimalFormat decimalFormat = new DecimalFormat("00");

    public SelectTimeSwitchTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        View view = LinearLayout.inflate(context, R.layout.view_wheel_select_time_switch_tab, null);
        wvBeginYear = view.findViewById(R.id.wvBeginYear);
        wvBeginMonth = view.findViewById(R.id.wvBeginMonth);
        wvBeginDay = view.findViewById(R.id.wvBeginDay);
        wvEndYear = view.findViewById(R.id.wvEndYear);
        wvEndMonth = view.findViewById(R.id.wvEndMonth);
        wvEndDay = view.findViewById(R.id.wvEndDay);
        viewDivider = view.findViewById(R.id.viewDivider);
        viewOther = view.findViewById(R.id.viewOther);
        tab_layout = view.findViewById(R.id.tab_layout);
        // Tab order matters: the positions 0–3 checked in onTabSelected and onClick assume day,
        // month, year, custom in this order.
        tab_layout.addTab(tab_layout.newTab().setText(context.getString(R.string.day)));
        tab_layout.addTab(tab_layout.newTab().setText(context.getString(R.string.month)));
        tab_layout.addTab(tab_layout.newTab().setText(context.getString(R.string.year)));
        tab_layout.addTab(tab_layout.newTab().setText(context.getString(R.string.custom)));
        tvReset = view.findViewById(R.id.tvReset);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        viewOther.setOnClickListener(this);
        // The column arrays must be filled before the adapters below are created from them.
        initYearData();
        initMonthData();
        initDayData();
        addView(view);
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only visibility changes here. Hidden wheels keep their positions and are still
                // read on confirm, but the chosen branch ignores the fields it does not need.
                mSelectedTabPosition = tab.getPosition();
                switch (mSelectedTabPosition) {
                    case 0:
                        wvBeginDay.setVisibility(View.VISIBLE);
                        wvBeginMonth.setVisibility(View.VISIBLE);
                        wvBeginYear.setVisibility(View.VISIBLE);
                        wvEndYear.setVisibility(View.GONE);
                        wvEndMonth.setVisibility(View.GONE);
                        wvEndDay.setVisibility(View.GONE);
                        viewDivider.setVisibility(View.GONE);
                        break;
                    case 1:
                        wvBeginDay.setVisibility(View.GONE);
                        wvBeginMonth.setVisibility(View.VISIBLE);
                        wvBeginYear.setVisibility(View.VISIBLE);
                        wvEndYear.setVisibility(View.GONE);
                        wvEndMonth.setVisibility(View.GONE);
                        wvEndDay.setVisibility(View.GONE);
                        viewDivider.setVisibility(View.GONE);
                        break;
                    case 2:
                        wvBeginMonth.setVisibility(View.GONE);
                        wvBeginDay.setVisibility(View.GONE);
                        wvBeginYear.setVisibility(View.VISIBLE);
                        wvEndYear.setVisibility(View.GONE);
                        wvEndMonth.setVisibility(View.GONE);
                        wvEndDay.setVisibility(View.GONE);
                        viewDivider.setVisibility(View.GONE);
                        break;
                    // Only the custom tab shows the end wheels and the divider, since it is the
                    // only branch in onClick that reads endYear, endMonth and endDay.
                    case 3:
                        wvBeginMonth.setVisibility(View.VISIBLE);
                        wvBeginYear.setVisibility(View.VISIBLE);
                        wvBeginDay.setVisibility(View.VISIBLE);
                        wvEndYear.setVisibility(View.VISIBLE);
                        wvEndMonth.setVisibility(View.VISIBLE);
                        wvEndDay.setVisibility(View.VISIBLE);
                        viewDivider.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The wheels open on today's date. The year item is the year minus 2000 because the column
        // starts at "2000", e.g. year 2010 is item 10. The column reaches at least the current year.
        DateTime dateTime = new DateTime();
        int currentYear = dateTime.getYear();
        int currentMonth = dateTime.getMonthOfYear();
        int currentDay = dateTime.getDayOfMonth();
        //设置adapter
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter(context, yearColumnArray);
        arrayWheelAdapter.setTextSize(16);
        wvBeginYear.setViewAdapter(arrayWheelAdapter);
        // Each column is indexed from its first value, so the month and day wheels use value minus
        // 1. For example, March is item 2 ("03").
        wvBeginYear.setCurrentItem(currentYear - 2000);


        ArrayWheelAdapter monthArrayWheelAdapter = new ArrayWheelAdapter(context, monthColumnArray);
        monthArrayWheelAdapter.setTextSize(16);
        wvBeginMonth.setViewAdapter(monthArrayWheelAdapter);
        wvBeginMonth.setCurrentItem(currentMonth - 1);

        ArrayWheelAdapter dayArrayWheelAdapter = new ArrayWheelAdapter(context, dayColumnArray);
        dayArrayWheelAdapter.setTextSize(16);
        wvBeginDay.setViewAdapter(dayArrayWheelAdapter);
        wvBeginDay.setCurrentItem(currentDay - 1);


        ArrayWheelAdapter endYearAdapter = new ArrayWheelAdapter(context, yearColumnArray);
        endYearAdapter.setTextSize(16);
        wvEndYear.setViewAdapter(endYearAdapter);
        // The end wheels share the same label arrays as the begin wheels and also open on today.
        wvEndYear.setCurrentItem(currentYear - 2000);

        ArrayWheelAdapter endMonthAdapter = new ArrayWheelAdapter(context, monthColumnArray);
        endMonthAdapter.setTextSize(16);
        wvEndMonth.setViewAdapter(endMonthAdapter);
        wvEndMonth.setCurrentItem(currentMonth - 1);

        ArrayWheelAdapter endDayAdapter = new ArrayWheelAdapter(context, dayColumnArray);
        endDayAdapter.setTextSize(16);
        wvEndDay.setViewAdapter(endDayAdapter);
        wvEndDay.setCurrentItem(currentDay - 1);
    }

    public SelectTimeSwitchTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTimeSwitchTabView(Context context) {
        this(context, null, 0);
    }


    /**
     * Produces "2000" through at least "2024", extended up to the current year.
     */
    private void initYearData() {
        // Size is the current year minus 1999, but never below 25. For example, in 2031 this gives
        // 32 entries, "2000" to "2031".
        yearColumnArray = new String[Math.max(25, new DateTime().getYear() - 1999)];
        for (int i = 0; i < yearColumnArray.length; i++) {
            yearColumnArray[i] = String.valueOf(2000 + i);
        }
    }

    private void initMonthData() {
        monthColumnArray = new String[12];
        for (int i = 0; i < monthColumnArray.length; i++) {
            // Months are stored as "01"–"12", so item i holds month i + 1.
            monthColumnArray[i] = decimalFormat.format(i + 1);
        }
    }

    private void initDayData() {
        // All 31 days are always listed, whatever the month. onClick clamps a day that the chosen
        // month does not have.
        dayColumnArray = new String[31];
        for (int i = 0; i < dayColumnArray.length; i++) {
            dayColumnArray[i] = decimalFormat.format(i + 1);
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        int currentItem = wheel.getCurrentItem();
        if (wheel.getId() == R.id.leftWheelView) {
            mLeftColumnIndex = currentItem;
        } else if (wheel.getId() == R.id.rightWheelView) {
            mRightColumnIndex = currentItem;
        }
        // tvConfirm is enabled whenever any scroll ends, whatever the wheel's id.
        tvConfirm.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        Date startDate = null;
        Date endDate = null;
        switch (v.getId()) {
            case R.id.tvReset:
                if (mItemChangeListener != null) {
                    mItemChangeListener.onDateSelected(null, null);
                }
                setVisibility(View.GONE);
                break;
            case R.id.tvConfirm:
                if (mItemChangeListener != null) {
                    // The labels are parsed back into numbers, so the wheel position is turned
                    // into a value through the same arrays that built the adapters.
                    int beginYear = Integer.parseInt(yearColumnArray[wvBeginYear.getCurrentItem()]);
                    int beginMonth = Integer.parseInt(monthColumnArray[wvBeginMonth.getCurrentItem()]);
                    int beginDay = Integer.parseInt(dayColumnArray[wvBeginDay.getCurrentItem()]);
                    int endYear = Integer.parseInt(yearColumnArray[wvEndYear.getCurrentItem()]);
                    int endMonth = Integer.parseInt(monthColumnArray[wvEndMonth.getCurrentItem()]);
                    int endDay = Integer.parseInt(dayColumnArray[wvEndDay.getCurrentItem()]);
                    // withDate keeps this DateTime's current time of day and zone and only
                    // replaces the date fields.
                    DateTime dateTime = new DateTime();
                    switch (mSelectedTabPosition) {
                        case 0:
                            // Day 1 is set first because a date like 31 February would make
                            // Joda-Time throw. The month's real length is read from this safe date
                            // before the chosen day is applied.
                            dateTime = dateTime.withDate(beginYear, beginMonth, 1);
                            int theLastDayOfCurrentMonth = dateTime.dayOfMonth().withMaximumValue().getDayOfMonth();
                            // For example, February 2023 with day 31 selected gives a maximum of
                            // 28, so the day becomes 28.
                            if (theLastDayOfCurrentMonth < beginDay) {
                                beginDay = theLastDayOfCurrentMonth;
                            }
                            dateTime = dateTime.withDate(beginYear, beginMonth, beginDay);
                            // For the day tab, the end is the chosen day passed through
                            // DateUtils.getEndOfDay. The start comes from that end date through
                            // DateUtils.getStartOfMonth, not from a separate begin value.
                            endDate = DateUtils.getEndOfDay(dateTime.toDate());
                            startDate = DateUtils.getStartOfMonth(endDate);
                            break;
                        case 1:
                            dateTime = dateTime.withDate(beginYear, beginMonth, 1);
                            startDate = dateTime.toDate();
                            // For the month tab, the day wheel is ignored. The range runs from
                            // DateUtils.getStartOfMonth to getEndOfMonth of the chosen month.
                            startDate = DateUtils.getStartOfMonth(startDate);
                            endDate = DateUtils.getEndOfMonth(startDate);
                            break;
                        case 2:
                            // For the year tab, only the year wheel counts. Month and day are
                            // fixed at 1 before DateUtils widens the date to the whole year.
                            dateTime = dateTime.withDate(beginYear, 1, 1);
                            startDate = dateTime.toDate();
                            startDate = DateUtils.getStartOfYear(startDate);
                            endDate = DateUtils.getEndOfYear(startDate);
                            break;
                        case 3:
                            // The custom start goes through the same clamp as the day tab before
                            // it becomes the start of that day.
                            dateTime = dateTime.withDate(beginYear, beginMonth, 1);
                            theLastDayOfCurrentMonth = dateTime.dayOfMonth().withMaximumValue().getDayOfMonth();
                            if (theLastDayOfCurrentMonth < beginDay) {
                                beginDay = theLastDayOfCurrentMonth;
                            }
                            dateTime = dateTime.withDate(beginYear, beginMonth, beginDay);
                            startDate = dateTime.toDate();
                            startDate = DateUtils.getStartOfDay(startDate);
                            // clamp the end day to the length of the end month
                            theLastDayOfCurrentMonth = dateTime.withDate(endYear, endMonth, 1).dayOfMonth().withMaximumValue().getDayOfMonth();
                            if (theLastDayOfCurrentMonth < endDay) {
                                endDay = theLastDayOfCurrentMonth;
                            }
                            dateTime = dateTime.withDate(endYear, endMonth, endDay);
                            endDate = DateUtils.getEndOfDay(dateTime.toDate());
                            // If the end is earlier than the start, a toast is shown and the
                            // method returns. The listener is not called and the view stays
                            // visible, so the user can fix the wheels.
                            if (endDate.getTime() < startDate.getTime()) {
                                ToastUtil.show(R.string.check_end_date_no_less_than_start_today);
                                return;
                            }
                            break;
                    }
                    mItemChangeListener.onDateSelected(startDate, endDate);
                }
                // This runs after a confirm even when no listener is set, so the view is hidden
                // either way.
                setVisibility(View.GONE);
                break;
            case R.id.viewOther:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置改变监听
     *
     * @param itemChangeListener
     */
    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        mItemChangeListener = itemChangeListener;
    }

    /**
     * 设置监听 及 当第一次初始化时要选中的位置
     *
     * @param itemChangeListener
     * @param leftColumnIndex
     * @param rightColumnIndex
     */
    public void setItemChangeListener(ItemChangeListener itemChangeListener, int leftColumnIndex, int rightColumnIndex) {
        mLeftColumnIndex = leftColumnIndex;
        mRightColumnIndex = rightColumnIndex;
        mItemChangeListener = itemChangeListener;
    }

    public interface ItemChangeListener {
        /**
         * Both arguments are null after reset. After confirm both are non-null, with startDate no
         * later than endDate at least for the custom tab.
         */
        void onDateSelected(Date startDate, Date endDate);
    }

}
