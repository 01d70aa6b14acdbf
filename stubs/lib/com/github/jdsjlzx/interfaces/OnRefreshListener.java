// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the list was pulled down.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
