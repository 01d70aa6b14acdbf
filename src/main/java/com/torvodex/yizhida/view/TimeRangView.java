/*
 * Builds its four text children in code: begin and end share the free width equally, with the dash
 * between them and the clear button last. Wheel updates arrive through TimeChangeListener but are
 * applied only while editing is set. Each change, the end of input and each reset are forwarded to
 * the TimeRangChangeListener, with this view as the source. The begin and end texts are the stored
 * times, so the getters return the hint strings while the period is unset.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One period of a schedule: "begin - end" and a clear button. While it is being edited
 * (setEditing(true)) it takes the times the wheel reports; an unset period shows "开始时间" and
 * "结束时间".
 */
public class TimeRangView extends LinearLayout implements TimeRangWheelView.TimeChangeListener {

    public static final String BEGIN_HINT = "开始时间";
    public static final String END_HINT = "结束时间";

    public interface TimeRangChangeListener {
        void onTimeRangChange(TimeRangView parent, String begin, String end);

        void onFinishInput(TimeRangView parent);

        void onResetTime(TimeRangView parent);
    }

    private final TextView tvBegin;
    private final TextView tvEnd;
    private final TextView tvReset;
    private TimeRangChangeListener listener;
    /**
     * Gates onChangeTime: while false, wheel updates are ignored.
     */
    private boolean editing;

    public TimeRangView(Context context) {
        this(context, null);
    }

    public TimeRangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvBegin = text(context, BEGIN_HINT);
        TextView dash = text(context, " - ");
        tvEnd = text(context, END_HINT);
        tvReset = text(context, "清除");
        tvReset.setTextColor(Color.parseColor("#2F80ED"));
        addView(tvBegin, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(dash);
        addView(tvEnd, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvReset);
        tvReset.setOnClickListener(v -> reset());
        // Applies the not-editing colours before the view is first shown.
        setEditing(false);
    }

    private TextView text(Context context, String value) {
        TextView textView = new TextView(context);
        textView.setText(value);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 8 dp on each side, for example 24 px at density 3, rounded down by the cast.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setTimeRangChangeListener(TimeRangChangeListener listener) {
        this.listener = listener;
    }

    public String getBeginTime() {
        // Returns BEGIN_HINT for an unset period, so an unset period can be recognised by
        // comparing with that constant.
        return tvBegin.getText().toString();
    }

    public String getEndTime() {
        return tvEnd.getText().toString();
    }

    public void setBeginTime(String beginTime) {
        tvBegin.setText(beginTime);
    }

    public void setEndTime(String endTime) {
        tvEnd.setText(endTime);
    }

    /**
     * Marks the period as the one the wheel edits.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        // Also sets the view's selected state, which drawable state lists can react to.
        setSelected(editing);
        int color = Color.parseColor(editing ? "#2F80ED" : "#333333");
        tvBegin.setTextColor(color);
        tvEnd.setTextColor(color);
    }

    /**
     * Makes the period unset again.
     */
    public void reset() {
        tvBegin.setText(BEGIN_HINT);
        tvEnd.setText(END_HINT);
        if (listener != null) {
            // Called after the hints are restored, so the listener reads the unset texts through
            // the getters.
            listener.onResetTime(this);
        }
    }

    @Override
    public void onChangeTime(String beginTime, String endTime) {
        // Updates that arrive while this range is not being edited are dropped without notifying
        // the listener.
        if (!editing) {
            return;
        }
        setBeginTime(beginTime);
        setEndTime(endTime);
        if (listener != null) {
            listener.onTimeRangChange(this, beginTime, endTime);
        }
    }

    @Override
    public void onFinishInput() {
        // Editing ends before the listener is told, so the listener sees the not-editing state.
        setEditing(false);
        if (listener != null) {
            listener.onFinishInput(this);
        }
    }
}
