/*
 * Sets up a SuperSwipeRefreshLayout with an inflated header made of an arrow, a progress bar and a
 * status label, and passes the layout's refresh callback on to an optional OnRefreshEvent. The
 * header starts idle. onPullEnable switches the label between pull and release and turns the
 * arrow, while onRefresh swaps the arrow for the spinner. Both append the last refresh time from
 * RefreshTimeUtils when it is non-empty. Each call builds its own header, which the listener
 * captures.
 */
package com.torvodex.yizhida.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

public class PullToRefreshUtils {
    /**
     * Reload hook supplied by the page; it may be null, in which case only the header changes.
     */
    public interface OnRefreshEvent {
        void onRefresh();
    }

    public static void initSuperSwipeRefreshLayout(final Context context, final SuperSwipeRefreshLayout swipeRefreshLayout, final OnRefreshEvent onRefreshEvent) {
        View header = LayoutInflater.from(context).inflate(R.layout.header_refresh, null);
        final ProgressBar progressBar = header.findViewById(R.id.pull_to_refresh_progress);
        final TextView textView = header.findViewById(R.id.pull_to_refresh_text);
        // Idle state: the arrow is shown, the spinner is hidden and the pull label is set.
        textView.setText(R.string.pull_to_refresh_pull_label);
        final ImageView imageView = header.findViewById(R.id.pull_to_refresh_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.refresh);
        progressBar.setVisibility(View.GONE);

        swipeRefreshLayout.setHeaderViewBackgroundColor(context.getResources().getColor(R.color.activity_background));
        swipeRefreshLayout.setHeaderView(header);
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {

                String refreshing = context.getString(R.string.pull_to_refresh_refreshing_label);
                // Read on each callback so the label shows the latest stored time; when it is
                // empty the extra line is left off.
                String refreshTime = RefreshTimeUtils.getRefreshTime(swipeRefreshLayout);
                if (!TextUtils.isEmpty(refreshTime)) {
                    refreshing = refreshing + "\n最后更新:" + refreshTime;
                }

                textView.setText(refreshing);
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The header switches to the spinner first, so it changes even when no handler is
                // given.
                if (onRefreshEvent != null) {
                    onRefreshEvent.onRefresh();
                }
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable true shows the release label with the arrow turned 180 degrees, and false
                // restores the pull label at 0; the spinner is hidden in both cases.
                progressBar.setVisibility(View.GONE);
                String pullLabel = context.getString(enable ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
                String refreshTime = RefreshTimeUtils.getRefreshTime(swipeRefreshLayout);
                if (!TextUtils.isEmpty(refreshTime)) {
                    pullLabel = pullLabel + "\n最后更新:" + refreshTime;
                }
                textView.setText(pullLabel);
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180f : 0);
            }
        });

        swipeRefreshLayout.setTargetScrollWithLayout(true);
    }
}
