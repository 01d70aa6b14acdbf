/*
 * Decorates an inner adapter: positions below the inner item count are passed to it unchanged, and
 * one extra position at the end shows the load-more view while loading is enabled and a view has
 * been set. Binding that footer sets mLoading, and loadingComplete clears it again.
 */
package com.torvodex.yizhida.loadmoreWrappers;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 包装一个 RecyclerView 适配器，在列表末尾加上"加载更多"的视图；setLoadMore(false) 时不显示。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoadMoreWrappers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // A view type value near Integer.MAX_VALUE, so getItemViewType can tell the footer apart from
    // inner view types; the inner adapter must not use this number.
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mLoadMoreView;
    // Starts true, so the footer shows as soon as a view is set.
    private boolean mLoadMore = true;
    private boolean mLoading;

    public LoadMoreWrappers(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    // Without a view showLoadMore is false and no footer row exists; the same View instance is
    // wrapped by every footer holder that gets created.
    public void setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    /** 是否还有更多可加载（是否显示底部视图） */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /** 一次加载结束，底部视图可以再次触发加载 */
    public void loadingComplete() {
        mLoading = false;
    }

    private boolean showLoadMore() {
        return mLoadMore && mLoadMoreView != null;
    }

    // The footer sits right after the last inner item: with 10 inner items it is position 10, the
    // 11th row.
    private boolean isLoadMorePosition(int position) {
        return showLoadMore() && position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMorePosition(position) ? ITEM_TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // A View can have only one parent, and adding an attached view again throws, so the
            // shared footer view is detached from any earlier parent first.
            if (mLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            }
            // Anonymous subclass, because RecyclerView.ViewHolder is abstract and the footer needs
            // nothing bound.
            return new RecyclerView.ViewHolder(mLoadMoreView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no data; being bound means it came on screen, which marks a load as in
        // progress.
        if (isLoadMorePosition(position)) {
            mLoading = true;
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Same footer check for partial binds, so the inner adapter never receives the footer
        // position.
        if (isLoadMorePosition(position)) {
            mLoading = true;
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Inner count plus one while the footer shows: 10 items give 11, and 0 items give 1, the
        // footer alone.
        return mInnerAdapter.getItemCount() + (showLoadMore() ? 1 : 0);
    }
}
