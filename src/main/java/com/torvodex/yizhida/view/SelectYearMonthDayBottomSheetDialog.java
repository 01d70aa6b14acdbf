/*
 * Shows a bottom-sheet date picker with year, month and day wheels and a "forever" check box, and
 * reports the result as zero-padded strings. The year wheel holds 100 years starting at 2022, and
 * the month and day wheels hold "01" to "12" and "01" to "31". Finished scrolls update the three
 * stored indices and send the raw strings to onItemChange. On confirm, the day is clamped to the
 * month's real length, and a checked box or a date after FOREVER_DAY is replaced by 2122-01-01.
 * setSelectedDate moves the wheels to a "yyyy-MM-dd" string or ticks the box, and the static
 * helpers turn a Date back into display text.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.view.wheel.OnWheelScrollListener;
import com.torvodex.yizhida.view.wheel.WheelView;
import com.torvodex.yizhida.view.wheel.adapter.ArrayWheelAdapter;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 三个滚轮模式
 **/
public class SelectYearMonthDayBottomSheetDialog extends BottomSheetDialog implements OnWheelScrollListener, View.OnClickListener {
    /**
     * Threshold for the "forever" rule: isForeverDate treats any date on or after it as forever,
     * and confirm replaces a later date or a checked box with this same day.
     */
    public final static String FOREVER_DAY = "2122-01-01";

    private WheelView yearWheelView;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    private TextView tvCancel;
    private TextView tvConfirm;
    private CheckBox cbForever;


    private String[] yearColumnArray = null;
    private String[] monthColumnArray = null;
    private String[] dayColumnArray = null;
    /**
     * The "00" pattern pads to two digits, so 3 becomes "03"; this lets the wheel strings match
     * the month and day parts of a split "yyyy-MM-dd" string.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");
    private ItemChangeListener mItemChangeListener;
    private int mYearColumnIndex = 0;
    private int mMonthColumnIndex = 0;
    private int mDayColumnIndex = 0;
    /**
     * The year at wheel index 0; index i shows year i + 2022.
     */
    private final int yearStartIndex = 2022;

    public interface ItemChangeListener {
        void onItemChange(String yearItem, String monthItem, String dayItem);

        void onItemConfirm(String yearItem, String monthItem, String dayItem);
    }

    public SelectYearMonthDayBottomSheetDialog(Context context) {
        super(context);
        View view = LinearLayout.inflate(context, R.layout.dialog_select_year_month_day, null);

        yearWheelView = view.findViewById(R.id.yearWheelView);
        monthWheelView = view.findViewById(R.id.monthWheelView);
        dayWheelView = view.findViewById(R.id.dayWheelView);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        cbForever = view.findViewById(R.id.cbForever);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        setContentView(view);
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        initYearData();
        initMonthData();
        initDayData();
        yearWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, yearColumnArray));
        yearWheelView.addScrollingListener(this);
        monthWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, monthColumnArray));
        monthWheelView.addScrollingListener(this);
        dayWheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, dayColumnArray));
        dayWheelView.addScrollingListener(this);
    }

    private void initYearData() {
        // 100 entries, from "2022" at index 0 to "2121" at index 99.
        yearColumnArray = new String[100];
        for (int i = 0; i < 100; i++) {
            yearColumnArray[i] = String.valueOf(i + yearStartIndex);
        }
    }

    private void initMonthData() {
        monthColumnArray = new String[12];
        for (int i = 0; i < 12; i++) {
            monthColumnArray[i] = decimalFormat.format(i + 1);
        }
    }

    private int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the year and month set below decide the
        // result.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 2 becomes 1 (February); for 2024 the actual
        // maximum is then 29, and for 2023 it is 28.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void initDayData() {
        // Always 31 days regardless of month; short months are handled by clamping on confirm.
        dayColumnArray = new String[31];
        for (int i = 0; i < 31; i++) {
            dayColumnArray[i] = decimalFormat.format(i + 1);
        }
    }


    /**
     * Replaces the month column and resets its wheel and stored index to the first entry.
     */
    public void setRightArray(String[] monthItemArray) {
        monthColumnArray = monthItemArray;
        monthWheelView.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), monthItemArray));
        monthWheelView.setCurrentItem(0);
        mMonthColumnIndex = 0;
    }


    public void setYearItem(String item) {
        if (item == null) {
            yearWheelView.setCurrentItem(0);
            return;
        }
        // No match, for example a year outside 2022 to 2121, leaves the stored index and the wheel
        // unchanged.
        for (int i = 0; i < yearColumnArray.length; i++) {
            if (yearColumnArray[i].equals(item)) {
                mYearColumnIndex = i;
                yearWheelView.setCurrentItem(mYearColumnIndex);
                break;
            }
        }
    }

    public String getSelectedMonthItem() {
        return monthColumnArray[mMonthColumnIndex];
    }


    public void setMonthItem(String item) {
        if (item == null) {
            monthWheelView.setCurrentItem(0);
            return;
        }
        for (int i = 0; i < monthColumnArray.length; i++) {
            if (monthColumnArray[i].equals(item)) {
                mMonthColumnIndex = i;
                monthWheelView.setCurrentItem(mMonthColumnIndex);
                break;
            }
        }
    }


    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The wheel's layout id decides which of the three indices to update.
        int selectedIndex = wheel.getCurrentItem();
        if (wheel.getId() == R.id.yearWheelView) {
            mYearColumnIndex = selectedIndex;
        } else if (wheel.getId() == R.id.monthWheelView) {
            mMonthColumnIndex = selectedIndex;
        } else if (wheel.getId() == R.id.dayWheelView) {
            mDayColumnIndex = selectedIndex;
        }
        if (mItemChangeListener != null) {
            // The day passed here is the raw wheel value, so February can be reported as "31";
            // clamping happens only on confirm.
            mItemChangeListener.onItemChange(yearColumnArray[mYearColumnIndex],
                    monthColumnArray[mMonthColumnIndex], dayColumnArray[mDayColumnIndex]);
        }
        tvConfirm.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            dismiss();

        } else if (id == R.id.tvConfirm) {
            if (mItemChangeListener != null) {
                String year, month, day;

                // A checked box wins over the wheels, and the wheel positions are ignored.
                if (cbForever.isChecked()) {
                    year = "2122";
                    month = "01";
                    day = "01";
                } else {
                    year = yearColumnArray[mYearColumnIndex];
                    month = monthColumnArray[mMonthColumnIndex];
                    // Clamps the day to the last valid index: year "2023", month "02" and day
                    // index 30 ("31") give min(30, 28 - 1) = 27, which is "28".
                    day = dayColumnArray[Math.min(mDayColumnIndex,
                            getDaysInMonth(Integer.parseInt(year), Integer.parseInt(month)) - 1)];
                    //超过2122年1月1日则为永久
                    Date date = DateUtils.yearMonthDayToDate(year + "-" + month + "-" + day);
                    Date maxDate = DateUtils.yearMonthDayToDate(FOREVER_DAY);

                    // Only a date strictly later than FOREVER_DAY is replaced; the threshold day
                    // itself passes through unchanged.
                    if (date.getTime() > maxDate.getTime()) {
                        year = "2122";
                        month = "01";
                        day = "01";
                    }
                }

                mItemChangeListener.onItemConfirm(year, month, day);
            }
            dismiss();
        }
    }

    /**
     * Accepts either the localized "forever" text or a "yyyy-MM-dd" string; empty or null means
     * today.
     */
    public void setSelectedDate(String date) {
        String foreverText = tvCancel.getContext().getString(R.string.forever);
        // Ticking the box returns before the wheels move, so they keep their earlier positions.
        if (foreverText.equals(date)) {
            cbForever.setChecked(true);
            return;
        } else {
            cbForever.setChecked(false);
        }


        String targetDate;
        if (TextUtils.isEmpty(date)) {
            targetDate = DateUtils.getYearMonthDayWithDash(new Date());
        } else {
            targetDate = date;
        }
        // Needs at least three dash-separated parts, or reading the day part throws
        // ArrayIndexOutOfBoundsException.
        String dateArray[] = targetDate.split("-");
        String year = dateArray[0];
        String month = dateArray[1];
        String day = dateArray[2];


        // Each part is matched separately, and a part with no match leaves that wheel and its
        // index as they were; "2021-05-10" moves only the month and day wheels.
        for (int i = 0; i < yearColumnArray.length; i++) {
            if (yearColumnArray[i].equals(year)) {
                mYearColumnIndex = i;
                yearWheelView.setCurrentItem(mYearColumnIndex);
                break;
            }
        }

        for (int i = 0; i < monthColumnArray.length; i++) {
            if (monthColumnArray[i].equals(month)) {
                mMonthColumnIndex = i;
                monthWheelView.setCurrentItem(mMonthColumnIndex);
                break;
            }
        }

        for (int i = 0; i < dayColumnArray.length; i++) {
            if (dayColumnArray[i].equals(day)) {
                mDayColumnIndex = i;
                dayWheelView.setCurrentItem(mDayColumnIndex);
                break;
            }
        }
    }


    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        mItemChangeListener = itemChangeListener;
    }

    /**
     * yearIndex is a calendar year, not a position: 2024 becomes index 2024 - 2022 = 2, while
     * monthIndex and dayIndex are taken as zero-based positions; the wheels are not scrolled here.
     */
    public void setItemChangeListener(ItemChangeListener itemChangeListener, int yearIndex, int monthIndex, int dayIndex) {
        mYearColumnIndex = yearIndex - yearStartIndex;
        mMonthColumnIndex = monthIndex;
        mDayColumnIndex = dayIndex;
        mItemChangeListener = itemChangeListener;
    }


    /**
     * Null is never forever.
     */
    public static boolean isForeverDate(Date date) {
        if (date == null) {
            return false;
        }

        //不早于2122年1月1日则为永久
        Date maxDate = DateUtils.yearMonthDayToDate(FOREVER_DAY);
        // Unlike the confirm check, this comparison is inclusive, so exactly 2122-01-01 counts as
        // forever.
        if (date.getTime() >= maxDate.getTime() ){
            return true;
        }

        return false;
    }

    /**
     * Null gives an empty string, a forever date gives the localized "forever" text, and any other
     * date gives its dashed year-month-day form, the same form setSelectedDate reads back.
     */
    public static String getDateText(Context context, Date acceptTimeOut){
        if (acceptTimeOut == null) {
            return "";
        }

        if (SelectYearMonthDayBottomSheetDialog.isForeverDate(acceptTimeOut)) {
            return context.getString(R.string.forever);
        }

        return DateUtils.getYearMonthDayWithDash(acceptTimeOut);
    }
}
