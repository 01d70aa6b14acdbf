// Stand-in for wenld's sasukeRecyclerview, which no registry serves: only layouts name it (the chat
// screen's message list), so it is a plain RecyclerView.
package com.wenld.sasukeRecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RefreshLoadRecyclerView extends RecyclerView {
    public RefreshLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
