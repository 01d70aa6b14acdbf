/*
 * Draws a horizontal bar in a fixed colour that grows from the left edge toward a set percentage
 * of the view's width, 10px per frame. setmPercent restarts the growth from zero. onDraw then
 * extends the line and schedules the next frame until the target is passed. Alongside it sits a
 * Runnable that advances an angle and repaints, stopped through stopCircle and paused through
 * setPause.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torvodex.yizhida.R;

public class PercentageView extends View {

    private boolean isFirst = true;
    private RectF rectF;
    private float angle; // 角度
    private Paint mPaint;
    private int percent;
    private int mWidth;
    private int mHeight;
    private int radius;
    private boolean isMove = false;
    private boolean isPause;
    private int width, height;

    public PercentageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is set up on the first draw only, so its stroke width is the height at that
        // moment; later height changes are not picked up.
        if(isFirst){
            mHeight = getHeight();
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(getResources().getColor(R.color.color_ff6a15));//画笔颜色
            mPaint.setStrokeWidth(mHeight);//画笔宽度
            isFirst = false;
        }
        // A stroke as wide as the view is tall, drawn along the vertical middle, fills the whole
        // height; mWidth grows by 10 on each draw.
        canvas.drawLine(0,mHeight/2f,mWidth+=10,mHeight/2f,mPaint);

        // The target uses integer maths, e.g. width 500 at 40% is 200. Frames end at 10, 20, …
        // 200, 210, and the check fails after 210.
        if(mWidth <= getWidth() * percent / 100){
            postInvalidateDelayed(1);
        }
    }

    public void startCircle() {
    }

    public int getmPercent() {
        return percent;
    }

    public void setmPercent(int percent) {
        this.percent = percent;
        // Resetting to 0 restarts the growth from the left edge.
        mWidth = 0;
        invalidate();
    }

    // 停止转圈
    public void stopCircle() {
        isMove = false;
    }

    public void setAngel(int angle, int area) {
    }

    private class MoveThread implements Runnable {

        @Override
        public void run() {
            // Runs until stopCircle clears isMove; while paused it still repaints every 5ms
            // without advancing the angle.
            while (isMove) {
                if (!isPause) {
                    angle += 1;
                }
                // Wraps from 270 back to -90, keeping the angle within one full turn that starts
                // at -90.
                if (angle == 270) {
                    angle = -90;
                }
                // postInvalidate is used because this loop runs off the UI thread.
                postInvalidate();

                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public void setPause(boolean pause) {
        this.isPause = pause;
    }

}
