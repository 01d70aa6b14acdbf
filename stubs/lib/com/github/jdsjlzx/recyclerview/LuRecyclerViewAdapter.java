// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the wrapping adapter of
// LuRecyclerView (load-more footer, no refresh header).
package com.github.jdsjlzx.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class LuRecyclerViewAdapter extends LRecyclerViewAdapter {
    public LuRecyclerViewAdapter(RecyclerView.Adapter<?> innerAdapter) {
        super(innerAdapter);
    }
}
