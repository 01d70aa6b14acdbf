// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the list reached its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
