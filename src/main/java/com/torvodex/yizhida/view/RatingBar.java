/*
 * Draws five stars in a row, sized from the screen density: the on colour up to the score and the
 * off colour after it. setStar clamps the score, stores it and redraws. onTouchEvent turns a tap's
 * x into a star index and calls setStar, so getSelectedStarCount reads the same field for both
 * paths.
 */
package com.torvodex.yizhida.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars: setStar shows a score, and when the bar is clickable a tap on a star sets the
 * score to that star, which getSelectedStarCount reports.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float gap;
    private int selectedStarCount;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Each star is 16 dp and each gap 4 dp; at density 2 that gives 32 px stars with 8 px
        // gaps.
        starSize = 16 * density;
        gap = 4 * density;
        onPaint.setColor(Color.parseColor("#FFB400"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStar(int count) {
        // Clamped to 0..5: setStar(-1) shows no stars and setStar(9) shows five.
        selectedStarCount = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    public int getSelectedStarCount() {
        return selectedStarCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural width is five stars plus four gaps plus padding; at density 2 that is 5*32 +
        // 4*8 = 192 px before padding. resolveSize lets the parent's spec cap or fix it.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row vertically inside the padded area when the view is taller than one star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + gap);
            buildStar(left, top);
            canvas.drawPath(star, i < selectedStarCount ? onPaint : offPaint);
        }
    }

    private void buildStar(float left, float top) {
        float r = starSize / 2;
        float cx = left + r;
        float cy = top + r;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points at 36° steps, starting straight up. Even points lie on the outer radius
            // and odd points on 45% of it, which forms a five-pointed star.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (radius * Math.cos(angle));
            // The sine is subtracted because screen y grows downward.
            float y = cy - (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each star plus its gap is one slot. At density 2 with no padding, a tap at x = 90
            // gives 90/40 = 2, so three stars. A slightly negative fraction truncates to 0, and
            // setStar clamps anything beyond 0..5.
            int index = (int) ((event.getX() - getPaddingLeft()) / (starSize + gap));
            setStar(index + 1);
            performClick();
        }
        // Consumes the whole gesture while clickable and enabled, so ACTION_UP arrives here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
