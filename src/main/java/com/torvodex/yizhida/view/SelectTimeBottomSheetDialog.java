/*
 * Shows a bottom sheet with an hour wheel ("00"–"23") and a minute wheel ("00"–"59"). Every wheel
 * change goes through onChanged, which updates the cached hour or minute index and sends both
 * labels to the current TimeChangeListener. The close button and any swap to a different listener
 * send onFinishInput to the old listener first. setHour and setMinute move the wheels by label,
 * and the cached indexes follow only when onChanged reports the move.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.wheel.OnWheelChangedListener;
import com.torvodex.yizhida.view.wheel.WheelView;
import com.torvodex.yizhida.view.wheel.adapter.ArrayWheelAdapter;

import java.text.DecimalFormat;

public class SelectTimeBottomSheetDialog extends BottomSheetDialog implements OnWheelChangedListener, View.OnClickListener {
    private WheelView hourWheelView;
    private WheelView minuteWheelView;

    private String[] hourTimeArray = null;//小时的数据源
    private String[] minuteTimeArray = null;//分钟的数据源
    /**
     * The "00" pattern pads to two digits, so 7 becomes "07". This is why setHour and setMinute
     * need padded strings.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");

    /**
     * These indexes point into hourTimeArray and minuteTimeArray and are read by getSelectedHour
     * and getSelectedMinute. After construction they are 0 and 13.
     */
    private int mCurrentHourIndex = 0;
    private int mCurrentMinuteIndex = 0;
    private TimeChangeListener mTimeChangeListener;
    private ImageView imgClose;

    public interface TimeChangeListener {

        void onChangeTime(String hour, String minute);

        void onFinishInput();
    }

    public SelectTimeBottomSheetDialog(Context context) {
        super(context);
        View view = LinearLayout.inflate(context, R.layout.dialog_one_day_time, null);
        hourWheelView = view.findViewById(R.id.wheel_time_begin);
        minuteWheelView = view.findViewById(R.id.wheel_time_end);
        imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        setContentView(view);
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        hourTimeArray = initHourData();
        minuteTimeArray = initMinuteData();
        initWheelView(0, context, hourWheelView, hourTimeArray);
        initWheelView(1, context, minuteWheelView, minuteTimeArray);

    }

    private void initWheelView(int index, Context context, WheelView wheelView, String[] timeArray) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, timeArray);
        wheelView.setViewAdapter(adapter);
        // The hour wheel starts at item 0 and the minute wheel at item 13 ("13"). The listener is
        // added only after this, so the initial placement does not reach onChanged, and the cached
        // minute index is set here to match the wheel.
        wheelView.setCurrentItem(index == 0 ? 0 : 13);
        if (index == 1) mCurrentMinuteIndex = 13;
        wheelView.addChangingListener(this);
    }

    public String getSelectedHour() {
        return hourTimeArray[mCurrentHourIndex];
    }

    /**
     * Matching is exact string equality, so "7" finds nothing while "07" selects item 7. With no
     * match the wheel stays where it is. null goes to item 0.
     */
    public void setHour(String hour){
        if(hour==null){
           hourWheelView.setCurrentItem(0);
        }else{
            for(int i =0;i<hourTimeArray.length;i++) {
                if (hourTimeArray[i].equals(hour)) {
                    hourWheelView.setCurrentItem(i);
                    return;
                }
            }
        }
    }
    public String getSelectedMinute() {
        return minuteTimeArray[mCurrentMinuteIndex];
    }
    /**
     * Works like setHour on the 60 minute labels: null picks "00", an unmatched string leaves the
     * wheel alone.
     */
    public void setMinute(String minute){
        if(minute==null){
            minuteWheelView.setCurrentItem(0);
        }else{
            for(int i =0;i<minuteTimeArray.length;i++)
            {
                if(minuteTimeArray[i].equals(minute))
                {
                    minuteWheelView.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    private String[] initHourData() {
        String[] yearArray = new String[24];
        for (int i = 0; i < 24; i++) {
            yearArray[i] = decimalFormat.format(i);
        }
        return yearArray;
    }


    private String[] initMinuteData() {
        String[] yearArray = new String[60];
        for (int i = 0; i < 60; i++) {
            yearArray[i] = decimalFormat.format(i);
        }
        return yearArray;
    }


    @Override
    public synchronized void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel.getId() == R.id.wheel_time_begin) {
            mCurrentHourIndex = newValue;
        } else if (wheel.getId() == R.id.wheel_time_end) {
            mCurrentMinuteIndex = newValue;
        }
        if (mTimeChangeListener != null) {
            mTimeChangeListener.onChangeTime(hourTimeArray[mCurrentHourIndex], minuteTimeArray[mCurrentMinuteIndex]);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener hears onFinishInput before the dialog is dismissed.
        if (v.getId() == R.id.img_close) {
            if (mTimeChangeListener != null) {
                mTimeChangeListener.onFinishInput();
            }
            dismiss();
        }
    }

    public TimeChangeListener getTimeChangeListener() {
        return mTimeChangeListener;
    }

    public void setTimeChangeListener(TimeChangeListener timeChangeListener) {
        // An old listener gets onFinishInput only when a different listener replaces it. Setting
        // the same object again, or setting the first listener, sends nothing.
        if (this.mTimeChangeListener != null&&timeChangeListener!=this.mTimeChangeListener) {
            this.mTimeChangeListener.onFinishInput();
        }
        this.mTimeChangeListener = timeChangeListener;
    }

    public void setTimeChangeListener(TimeChangeListener timeChangeListener, int hourIndex, int minuteIndex) {
        if (this.mTimeChangeListener != null&&timeChangeListener!=this.mTimeChangeListener) {
            this.mTimeChangeListener.onFinishInput();
        }
        // The indexes are stored directly and the wheels are not moved. hourIndex must be within
        // 0–23 and minuteIndex within 0–59, or the array lookups throw
        // ArrayIndexOutOfBoundsException.
        mCurrentHourIndex = hourIndex;
        mCurrentMinuteIndex = minuteIndex;
        this.mTimeChangeListener = timeChangeListener;
        if (mTimeChangeListener != null) {
            // Calling onChanged with the hour wheel writes the same hour index back and sends the
            // starting values at once. For example, indexes 8 and 30 send ("08", "30").
            onChanged(hourWheelView,0, mCurrentHourIndex);
        }
    }

}
