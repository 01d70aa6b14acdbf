package com.torvodex.yizhida.view;

/**
 * Holds the listener through which a time-range wheel (HourMinuteWheelView) reports the range it
 * shows to the range being edited (TimeRangView).
 */
public final class TimeRangWheelView {

    private TimeRangWheelView() {
    }

    public interface TimeChangeListener {
        /**
         * The wheels now show beginTime to endTime, both "HH:mm".
         */
        void onChangeTime(String beginTime, String endTime);

        /**
         * The wheels were closed or handed to another range.
         */
        void onFinishInput();
    }
}
