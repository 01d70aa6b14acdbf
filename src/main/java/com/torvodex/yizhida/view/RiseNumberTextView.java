/*
 * A TextView that counts a number up from zero to a target, one step every 20 ms, on a Handler
 * supplied by the caller. The three-argument setText starts the count, and the Handler kept from
 * the latest call is the one used to cancel a count still running.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.NumberFormat;

public class RiseNumberTextView extends TextView {

    Runnable riseRunnable = null; // 主任务 : 数字上升更改Runnable
    double oldnum;   // 记录当前值
    double newnum;   // 最终值
    double startnum = 0;
    private Handler handler;

    public RiseNumberTextView(Context context, Handler handler) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public CharSequence getText() {
        return super.getText();
    }

    public void setText(CharSequence text, final BufferType type,
                        final Handler handler) {
        // Stops an earlier count so two runnables never write to the view at once.
        if (this.handler != null && riseRunnable != null) {
            this.handler.removeCallbacks(riseRunnable);
        }
        this.handler = handler;
        oldnum = 0;
        // The text must parse as a double; Double.valueOf throws NumberFormatException otherwise.
        newnum = Double.valueOf(text.toString());
        final NumberFormat numberFormat = NumberFormat.getIntegerInstance();
        numberFormat.setMinimumFractionDigits(2);

        riseRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick adds a thirtieth of the target: for 300 the values are 10, 20, and so
                // on, ending after about 30 ticks or roughly 600 ms. A target of 0 or below fails
                // the check on the first tick and is shown at once.
                oldnum += newnum / 30;
                if (oldnum < newnum) {
                    setText(numberFormat.format(oldnum));
                    RiseNumberTextView.this.handler.postDelayed(riseRunnable, 20);
                } else {
                    // Snaps to the exact target, since the last step can overshoot it.
                    oldnum = newnum;
                    setText(numberFormat.format(oldnum));
                }
            }
        };
        this.handler.postDelayed(riseRunnable, 20);
    }

}
