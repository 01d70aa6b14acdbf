// Stand-in for the customised handmark PullToRefresh library, which no registry serves: a frame
// around a scrolling view that is pulled down from its top to refresh; a ListView gets the state
// line as its first header row.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Only pulling down from the top is supported, whereas handmark's PullToRefreshBase reads a mode
 * from its attributes that can also allow pulling from the end.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private final TextView header;
    private final int touchSlop;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private float downY;
    private int pulled;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        FrameLayout headerBox = new FrameLayout(context);
        headerBox.addView(header, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshableView = createRefreshableView(context, attrs);
        if (mRefreshableView instanceof ListView) {
            ((ListView) mRefreshableView).addHeaderView(headerBox, null, false);
        } else {
            addView(headerBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The header is hidden at once here, whereas handmark's version scrolls it back smoothly.
     */
    public void onRefreshComplete() {
        refreshing = false;
        showPulled(0);
    }

    private int threshold() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    /**
     * The pull is shown by growing the header's padding, whereas handmark's version moves the
     * layout with scrollTo.
     */
    private void showPulled(int distance) {
        pulled = distance;
        if (refreshing) {
            header.setText("正在刷新...");
            header.setPadding(0, threshold() / 3, 0, threshold() / 3);
        } else {
            header.setText(distance > threshold() ? "释放立即刷新" : "下拉刷新");
            header.setPadding(0, distance / 3, 0, distance / 3);
        }
        header.setVisibility(refreshing || distance > 0 ? VISIBLE : GONE);
    }

    private boolean atTop() {
        return mRefreshableView.getVisibility() != VISIBLE || !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && listener != null
                && ev.getY() - downY > touchSlop && atTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || listener == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                showPulled(Math.max(0, (int) (ev.getY() - downY)));
                return true;
            case MotionEvent.ACTION_UP:
                if (pulled > threshold()) {
                    refreshing = true;
                    showPulled(0);
                    listener.onRefresh(this);
                } else {
                    showPulled(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                showPulled(0);
                return true;
            default:
                return true;
        }
    }
}
