// Stand-in for javakam's ando picker view, which no registry serves: a panel with a wheel for each
// chosen date field, kept inside the range; "submit" hands the date to the listener.
package ando.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ando.widget.pickerview.listener.OnTimeSelectListener;

import com.vanward.ehheater.view.wheelview.OnWheelScrollListener;
import com.vanward.ehheater.view.wheelview.WheelView;
import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** What a TimePickerBuilder collected. */
    public static class Options {
        public OnTimeSelectListener listener;
        public boolean[] type = {true, true, true, true, true, true};
        public String cancelText = "取消", submitText = "确认", titleText = "";
        public int titleSize = 18, titleColor = Color.BLACK, titleBgColor = Color.LTGRAY;
        public int submitColor = Color.BLUE, cancelColor = Color.BLUE, outSideColor = 0x60000000;
        public boolean outSideCancelable = true, dialog;
        public Calendar date, start, end;
        public String[] labels = {"", "", "", "", "", ""};
    }

    private final Options o;
    private final Calendar selected = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] first = new int[FIELDS.length];
    private Dialog dialog;
    private View shownFor;

    public TimePickerView(Options options) {
        o = options;
        if (o.date != null) selected.setTimeInMillis(o.date.getTimeInMillis());
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        if (dialog != null) showValues();
    }

    /**
     * In this stub withAnim is ignored and the panel shows without animation; in the library's
     * picker, true makes it play its enter animation.
     */
    public void show(View v, boolean withAnim) {
        shownFor = v;
        if (dialog == null) build(v.getContext());
        showValues();
        dialog.show();
    }

    private void build(Context context) {
        // This stub always shows the panel in a Dialog, even when isDialog is false; the library's
        // picker in that case adds its panel to the activity's decor view instead.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout outside = new FrameLayout(context);
        outside.setBackgroundColor(o.outSideColor);
        outside.setOnClickListener(v -> {
            if (o.outSideCancelable) dialog.dismiss();
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(o.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, o.cancelText, o.cancelColor, 16);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = text(context, o.titleText, o.titleColor, o.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(context, o.submitText, o.submitColor, 16);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (o.listener != null) o.listener.onTimeSelect(selected.getTime(), shownFor);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout row = new LinearLayout(context);
        OnWheelScrollListener turned = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                for (int i = 0; i < FIELDS.length; i++) {
                    if (wheels[i] == wheel) set(i, first[i] + wheel.getCurrentItem());
                }
                showValues();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (o.type.length <= i || !o.type[i]) continue;
            wheels[i] = new WheelView(context);
            wheels[i].addScrollingListener(turned);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, o.dialog ? Gravity.CENTER : Gravity.BOTTOM));
        dialog.setContentView(outside);
        dialog.setCancelable(true);
    }

    private static TextView text(Context context, String s, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    /** Sets one field, keeping the day inside the month (31 January + 1 month is 28/29 February). */
    private void set(int i, int value) {
        if (i < 2) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[i], value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[i], value);
        }
    }

    /** Brings each field, from the year down, inside the range, and shows the wheels. */
    private void showValues() {
        boolean atStart = o.start != null, atEnd = o.end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int min = selected.getActualMinimum(FIELDS[i]), max = selected.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = atStart ? o.start.get(Calendar.YEAR) : selected.get(Calendar.YEAR) - 100;
                max = atEnd ? o.end.get(Calendar.YEAR) : selected.get(Calendar.YEAR) + 100;
            } else {
                if (atStart) min = Math.max(min, o.start.get(FIELDS[i]));
                if (atEnd) max = Math.min(max, o.end.get(FIELDS[i]));
            }
            int value = Math.max(min, Math.min(selected.get(FIELDS[i]), max));
            if (value != selected.get(FIELDS[i])) set(i, value);
            atStart = atStart && value == o.start.get(FIELDS[i]);
            atEnd = atEnd && value == o.end.get(FIELDS[i]);
            first[i] = min;
            if (wheels[i] != null) {
                wheels[i].setViewAdapter(new Numbers(wheels[i].getContext(), min, max, i == 1 ? 1 : 0, o.labels[i]));
                wheels[i].setCurrentItem(value - min);
            }
        }
    }

    /** first..last shown with a shift (months count from 0) and a label. */
    private static final class Numbers extends AbstractWheelTextAdapter {
        private final int first, last, shift;
        private final String label;

        Numbers(Context context, int first, int last, int shift, String label) {
            super(context);
            this.first = first;
            this.last = last;
            this.shift = shift;
            this.label = label == null ? "" : label;
        }

        @Override
        public int getItemsCount() {
            return last - first + 1;
        }

        @Override
        public CharSequence getItemText(int index) {
            return (first + index + shift) + label;
        }
    }
}
