// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: a RecyclerView that is
// pulled down to refresh and asks for the next page when scrolled to its end, until told there is no
// more; its LRecyclerViewAdapter shows the state in a header and a footer row.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Measures pull distance from touch moves only while the list cannot scroll up, and a release past
 * 60 dp starts a refresh; scrolling down to the end, or coming to rest there, starts a page load
 * posted to the view's queue. Each state change asks the attached LRecyclerViewAdapter to redraw
 * its header and footer text. No new refresh or load starts until refreshComplete ends the current
 * one; setNoMore or disabling load-more also ends a load.
 */
public class LRecyclerView extends RecyclerView {
    boolean pullRefreshEnabled = true;
    boolean loadMoreEnabled = true;
    private boolean noMore, refreshing, loadingMore;
    private float downY = -1, pulled;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public LRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) ((LRecyclerViewAdapter) adapter).list = this;
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        changed();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) loadingMore = false;
        changed();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        changed();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Ends the refresh or page load in progress; pageSize is the size of a full page. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        pulled = 0;
        changed();
    }

    String headerText() {
        if (refreshing) return "正在刷新...";
        if (pulled <= 0) return "";
        return pulled > threshold() ? "释放立即刷新" : "下拉刷新";
    }

    String footerText() {
        if (noMore) return "没有更多了";
        return loadingMore ? "正在加载..." : "";
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    private void changed() {
        if (getAdapter() instanceof LRecyclerViewAdapter) ((LRecyclerViewAdapter) getAdapter()).stateChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && !refreshing && refreshListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0) downY = e.getY();
                    float was = pulled;
                    pulled = canScrollVertically(-1) ? 0 : Math.max(0, e.getY() - downY);
                    if ((was > threshold()) != (pulled > threshold()) || (was > 0) != (pulled > 0)) changed();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean refresh = pulled > threshold() && e.getActionMasked() == MotionEvent.ACTION_UP;
                    downY = -1;
                    pulled = 0;
                    if (refresh) {
                        refreshing = true;
                        noMore = false;
                        changed();
                        refreshListener.onRefresh();
                    } else {
                        changed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) loadMoreAtEnd();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) loadMoreAtEnd();
    }

    private void loadMoreAtEnd() {
        if (loadMoreEnabled && !noMore && !loadingMore && !refreshing && loadMoreListener != null
                && getAdapter() != null && getAdapter().getItemCount() > 0 && !canScrollVertically(1)) {
            loadingMore = true;
            post(() -> {
                changed();
                loadMoreListener.onLoadMore();
            });
        }
    }
}
