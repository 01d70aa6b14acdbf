/*
 * Spaces a two-column medicine grid so the gap between the columns is twice 8dp and the outer
 * edges get no side space. Every item also gets 12dp below it.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.api.utils.PxUtil;

public class MedicineMallGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;    // 列数
    private int spacing;    // 间距
    private boolean includeEdge;   // 列表边缘是否有间距

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);    // item position
        int editViewHeight = PxUtil.dip2px(view.getContext(), 16);
        int tvHeight = PxUtil.dip2px(view.getContext(), 15);
        int itemSpace = PxUtil.dip2px(view.getContext(), 12);
        int itemWidthSpace = PxUtil.dip2px(view.getContext(), 8);
        // The column is picked by parity alone. Position 4 gets 0 on the left and 8dp on the
        // right, and position 5 the reverse. A view with no adapter position gives -1, and -1 % 2
        // is -1, so it takes the right-column offsets.
        if (position % 2 == 0) {
            outRect.left = 0;
            outRect.right = itemWidthSpace;
        } else {
            outRect.left = itemWidthSpace;
            outRect.right = 0;
        }
        outRect.bottom = itemSpace;
    }
}
