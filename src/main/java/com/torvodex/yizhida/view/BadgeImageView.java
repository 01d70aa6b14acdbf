/*
 * Image view that draws a red circle with a white count over its upper-right area whenever count
 * is above zero. setCount stores the number and triggers a redraw.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvodex.yizhida.api.utils.PxUtil;

public class BadgeImageView extends AppCompatImageView {
    private final Paint mCirclePaint = new Paint();
    private Paint mTextPaint = new Paint();
    private float radius = 0;
    private float offset;// 设置徽标圆圈位置
    private int count; // 内容文本
    private Context mContext;

    public BadgeImageView(Context context) {
        super(context);
        init(context);
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // 圆半径
        radius = PxUtil.dip2px(context, 8);
        // offset moves the badge centre right and up from the view's centre by the same distance.
        offset = PxUtil.dip2px(mContext, 15);
        // Paint
        mCirclePaint.setStyle(Paint.Style.FILL);
        // 消除锯齿
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.RED);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(PxUtil.dip2px(context, 12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the badge paints on top of it.
        super.onDraw(canvas);
        // Example: for a 120 by 80 px view with offset 30 px, the centre lands at cx = 90, cy =
        // 10.
        float cx = getWidth() / 2.0f + offset;
        float cy = getHeight() / 2.0f - offset;

        if (count > 0) {
            // 画圆
            canvas.drawCircle(cx, cy, radius, mCirclePaint);
            String text = String.valueOf(count);
            // The baseline sits below the circle centre so the digits appear roughly centred
            // vertically. x is moved left by half the text width to centre them horizontally.
            // Counts are drawn in full with no upper cap.
            float textY = cy + PxUtil.dip2px(mContext, 4);
            float textwidth = mTextPaint.measureText(text);
            // 画文字
            canvas.drawText(String.valueOf(count), cx - textwidth / 2.0f, textY, mTextPaint);
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }
}
