// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: the list that only pages
// (its refresh comes from a surrounding SwipeRefreshLayout).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LuRecyclerView extends LRecyclerView {
    public LuRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pullRefreshEnabled = false;
    }
}
