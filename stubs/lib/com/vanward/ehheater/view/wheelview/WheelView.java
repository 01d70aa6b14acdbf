// Stand-in for the vanward copy of android-wheel, which no registry serves: a column of texts turned
// by dragging, flinging or tapping a row; the row in the middle band is the current item, and the
// scrolling listeners hear when a turn starts and ends.
package com.vanward.ehheater.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.vanward.ehheater.view.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop, minFling;
    private AbstractWheelTextAdapter adapter;
    private int current;
    private float offset, downY, lastY;
    private int lastFlingY;
    private boolean scrolling, moved;
    private VelocityTracker velocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        int count = count();
        current = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), center = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, paint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = current + i;
            if (index < 0 || index >= count()) continue;
            float y = center + i * h + offset;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Each row here is plain text at a fixed 18sp, black for the current row and grey for
            // the others, while android-wheel's WheelView lays out the view that the adapter
            // builds for each item.
            canvas.drawText(String.valueOf(adapter.getItemText(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    private void scrollBy(float dy) {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
        }
        float h = itemHeight();
        offset += dy;
        while (offset > h / 2 && current > 0) {
            current--;
            offset -= h;
        }
        while (offset < -h / 2 && current < count() - 1) {
            current++;
            offset += h;
        }
        if ((current == 0 && offset > 0) || (current >= count() - 1 && offset < 0)) offset = 0;
        invalidate();
    }

    private void finishScrolling() {
        // This stub drops the leftover offset at once, while android-wheel animates the wheel back
        // onto the row before it reports that scrolling has finished.
        offset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.abs(event.getY() - downY) > touchSlop) moved = true;
                if (moved) scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                velocity.computeCurrentVelocity(1000);
                float v = velocity.getYVelocity();
                if (moved && Math.abs(v) > minFling) {
                    lastFlingY = 0;
                    scroller.fling(0, 0, 0, (int) v, 0, 0, -1000000, 1000000);
                    invalidate();
                } else if (moved) {
                    finishScrolling();
                } else {
                    // A tap on another row turns the wheel to that row here, while android-wheel's
                    // WheelView leaves the current item as it is and only reports the tapped row
                    // to its click listeners.
                    int step = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    if (step != 0) {
                        scrollBy(0);
                        setCurrentItem(current + step);
                        finishScrolling();
                    }
                    performClick();
                }
                velocity.recycle();
                velocity = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                finishScrolling();
                velocity.recycle();
                velocity = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) return;
        scroller.computeScrollOffset();
        int y = scroller.getCurrY();
        scrollBy(y - lastFlingY);
        lastFlingY = y;
        boolean down = scroller.getFinalY() > 0;
        if ((down && current == 0) || (!down && current >= count() - 1)) scroller.forceFinished(true);
        if (scroller.isFinished()) finishScrolling();
        else postInvalidateOnAnimation();
    }
}
