/*
 * Pop-up picker for a begin and an end time, each set by an hour wheel (00 to 23) and a minute
 * wheel (00 to 55 in steps of 5). Four index fields mirror the wheel positions. When a user scroll
 * finishes, onScrollingFinished moves the opposite pair of wheels so the end is never earlier than
 * the begin. It then reports both times as "HH:mm" strings to the TimeChangeListener. The
 * three-argument setTimeChangeListener positions the wheels from given strings before taking the
 * listener. The outgoing listener gets onFinishInput when a different listener replaces it, when
 * the close icon is tapped, or when close() runs.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.OnWheelScrollListener;
import com.torvodex.yizhida.view.wheel.WheelView;
import com.torvodex.yizhida.view.wheel.adapter.ArrayWheelAdapter;
import com.socks.library.KLog;

import java.text.DecimalFormat;

/**
 * HH:mm Wheel picker view
 */
public class HourMinuteWheelView extends FrameLayout implements OnWheelScrollListener, View.OnClickListener {
    private static final String timeSpit = ":";
    private View mView;
    private WheelView wvBeginHour;
    private WheelView wvBeginMinute;
    private WheelView wvEndHour;
    private WheelView wvEndMinute;
    private ImageView imgClose;
    private TimeRangWheelView.TimeChangeListener mTimeChangeListener;
    /**
     * True only while setTimeChangeListener(listener, begin, end) positions the wheels, so any
     * onScrollingFinished arriving in that window returns early.
     */
    private boolean manualSet;
    private String[] hoursArray = null;
    private String[] minutesArray = null;
    /**
     * Pads to two digits, e.g. 5 becomes "05".
     */
    DecimalFormat decimalFormat = new DecimalFormat("00");
    /**
     * Hour indices equal the hour itself; minute indices are minutes divided by 5, so index 7
     * means 35.
     */
    private int mBeginHourIndex = 0;
    private int mBeginMinuteIndex = 0;
    private int mEndHourIndex = 0;
    private int mEndMinuteIndex = 0;

    public HourMinuteWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflated with no root and then added as the only child; it stays hidden until show() is
        // called.
        mView = LinearLayout.inflate(context, R.layout.view_wheel_time_hour_minute, null);
        wvBeginHour = mView.findViewById(R.id.wvBeginHour);
        wvBeginMinute = mView.findViewById(R.id.wvBeginMinute);
        wvEndHour = mView.findViewById(R.id.wvEndHour);
        wvEndMinute = mView.findViewById(R.id.wvEndMinute);
        this.addView(mView);

        imgClose = mView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        initHoursArray();
        initMinutesArray();

        initWheelView(0, context, wvBeginHour, hoursArray);
        initWheelView(0, context, wvBeginMinute, minutesArray);
        initWheelView(0, context, wvEndHour, hoursArray);
        initWheelView(0, context, wvEndMinute, minutesArray);
        mView.setVisibility(GONE);
    }

    public HourMinuteWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourMinuteWheelView(Context context) {
        this(context, null);
    }

    private void initWheelView(int currentId, Context context, WheelView wv, String[] hoursArray) {
        wv.setViewAdapter(new ArrayWheelAdapter<String>(context, hoursArray));
        // Any currentId other than 0 selects index 13. The constructor passes 0 for every wheel,
        // so all four start at index 0.
        wv.setCurrentItem(currentId == 0 ? currentId : 13);
        // All four wheels report to this view, and onScrollingFinished tells them apart by id.
        wv.addScrollingListener(this);
    }

    /**
     * Takes wheel indices, not minutes: minute 6 selects "30". Unlike the three-argument
     * setTimeChangeListener, these setters leave the index fields unchanged.
     */
    public void setWvBeginTime(int hour, int minute) {
        wvBeginHour.setCurrentItem(hour);
        wvBeginMinute.setCurrentItem(minute);
    }

    public void setWvEndTime(int hour, int minute) {
        wvEndHour.setCurrentItem(hour);
        wvEndMinute.setCurrentItem(minute);
    }

    private void initHoursArray() {
        hoursArray = new String[24];
        for (int i = 0; i < 24; i++) {
            hoursArray[i] = decimalFormat.format(i);
        }
    }

    private void initMinutesArray() {
        // Twelve entries "00", "05" … "55"; entry i shows i * 5 minutes.
        minutesArray = new String[12];
        for (int i = 0; i < 12; i++) {
            minutesArray[i] = decimalFormat.format(i * 5);
        }
    }

    @Override
    public void onClick(View view) {
        // Hides the picker and signals the end of input, but keeps the listener, whereas close()
        // also drops it.
        if (view.getId() == R.id.img_close) {
            mView.setVisibility(GONE);
            if (null != mTimeChangeListener) {
                mTimeChangeListener.onFinishInput();
            }
        }
    }

    public TimeRangWheelView.TimeChangeListener getTimeChangeListener() {
        return mTimeChangeListener;
    }

    public void setTimeChangeListener(TimeRangWheelView.TimeChangeListener timeChangeListener) {
        // Only a different listener triggers onFinishInput on the old one; setting the same
        // listener again sends nothing.
        if (null != mTimeChangeListener && timeChangeListener != mTimeChangeListener) {
            mTimeChangeListener.onFinishInput();
        }
        this.mTimeChangeListener = timeChangeListener;
    }

    /**
     * Parses "HH:mm" strings, truncating the minute to its 5-minute slot. For example, "08:37"
     * gives hour index 8 and minute index 7, which the wheel shows as "35".
     */
    public void setTimeChangeListener(TimeRangWheelView.TimeChangeListener timeChangeListener, String beginTime, String endTime) {
        mBeginHourIndex = 0;
        mBeginMinuteIndex = 0;
        mEndHourIndex = 0;
        mEndMinuteIndex = 0;

        String times[] = beginTime.split(timeSpit);
        // A string without exactly one colon, such as "8", leaves that time at index 0.
        if (null != times && times.length == 2) {
            mBeginHourIndex = Integer.valueOf(times[0]);
            mBeginMinuteIndex = Integer.valueOf(times[1]) / 5;
        }
        times = endTime.split(timeSpit);
        if (null != times && times.length == 2) {
            mEndHourIndex = Integer.valueOf(times[0]);
            mEndMinuteIndex = Integer.valueOf(times[1]) / 5;
        }

        // Wheels jump without animation while manualSet is raised, so the positioning is not
        // handled as a user scroll.
        manualSet = true;
        wvBeginHour.setCurrentItem(mBeginHourIndex, false);
        wvBeginMinute.setCurrentItem(mBeginMinuteIndex, false);
        wvEndHour.setCurrentItem(mEndHourIndex, false);
        wvEndMinute.setCurrentItem(mEndMinuteIndex, false);
        manualSet = false;

        //Change the listener
        if (null != mTimeChangeListener && timeChangeListener != mTimeChangeListener) {
            mTimeChangeListener.onFinishInput();
        }
        this.mTimeChangeListener = timeChangeListener;
    }

    /**
     * Show the picker
     */
    public void show() {
        // Already visible: nothing to do.
        if (mView.getVisibility() == VISIBLE) return;
        mView.setVisibility(VISIBLE);
    }

    /**
     * Hide the picker and drop the listener
     */
    public void close() {
        mView.setVisibility(GONE);

        if (null != mTimeChangeListener) {
            mTimeChangeListener.onFinishInput();
        }
        // From here on, finished scrolls report to no one until a new listener is set.
        mTimeChangeListener = null;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        KLog.e("onScrollingStarted");
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        KLog.e("onScrollingFinished");
        if (manualSet) return; //Wheel view positioning by setting the time limits, a scrolling-independent setting

        int indexTime = wheel.getCurrentItem();
        // A begin wheel moved, so the end is pushed forward if needed. With begin 09:30 and end
        // 09:15, moving the begin hour to 10 gives 10 >= 9, so the end hour becomes 10. Then
        // minute index 6 > 3, so the end becomes 10:30.
        if (wheel.getId() == R.id.wvBeginHour || wheel.getId() == R.id.wvBeginMinute) {
            if (wheel.getId() == R.id.wvBeginHour) {
                mBeginHourIndex = indexTime;

                //The end-time-of-hour should be later than the start-time
                if (mBeginHourIndex >= mEndHourIndex) {
                    mEndHourIndex = mBeginHourIndex;

                    //When the hour is the same, the end of the minute should be larger than the start minute
                    if (mBeginMinuteIndex > mEndMinuteIndex) {
                        mEndMinuteIndex = mBeginMinuteIndex;
                    }
                }
            } else {
                mBeginMinuteIndex = indexTime;

                //the end hour is the same as the start hour,and the end minute is larger than the start minute
                if (mBeginHourIndex == mEndHourIndex) {
                    if (mBeginMinuteIndex > mEndMinuteIndex) {
                        mEndMinuteIndex = mBeginMinuteIndex;
                    }
                }
            }
            // End wheels animate to the adjusted indices, which may equal their current ones.
            wvEndHour.setCurrentItem(mEndHourIndex, true);
            wvEndMinute.setCurrentItem(mEndMinuteIndex, true);
        } else if (wheel.getId() == R.id.wvEndHour || wheel.getId() == R.id.wvEndMinute) {
            if (wheel.getId() == R.id.wvEndHour) {
                mEndHourIndex = indexTime;

                // the end hour are earlier than the start hour, and start hour and end hour are set to consistent
                if (mBeginHourIndex >= mEndHourIndex) {
                    mBeginHourIndex = mEndHourIndex;

                    // The start hour are equal with the end hour, and the start minute is larger than the end minute,
                    // Set the start minute to the end minute
                    if (mBeginMinuteIndex > mEndMinuteIndex) {
                        mBeginMinuteIndex = mEndMinuteIndex;
                    }
                }

            } else {
                mEndMinuteIndex = indexTime;
                // The start hour is equal to the end hour and the start minute is larger than the end minute: set the start minute to the end minute.
                if (mBeginHourIndex == mEndHourIndex) {
                    if (mBeginMinuteIndex > mEndMinuteIndex) {
                        mBeginMinuteIndex = mEndMinuteIndex;
                    }
                }
            }

            wvBeginHour.setCurrentItem(mBeginHourIndex, true);
            wvBeginMinute.setCurrentItem(mBeginMinuteIndex, true);
        }

        if (null != mTimeChangeListener) {
            // Builds the strings from the display arrays, e.g. hour index 8 and minute index 7
            // give "08:35".
            String beginTime = hoursArray[mBeginHourIndex] + timeSpit + minutesArray[mBeginMinuteIndex];
            String endTime = hoursArray[mEndHourIndex] + timeSpit + minutesArray[mEndMinuteIndex];
            mTimeChangeListener.onChangeTime(beginTime, endTime);
        }
    }
}
