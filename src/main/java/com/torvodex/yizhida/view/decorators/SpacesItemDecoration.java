package com.torvodex.yizhida.view.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts an equal gap around every RecyclerView item by giving each item half the gap on each side
 * and padding the list by the same half.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int halfSpace;

    public SpacesItemDecoration(int space) {
        this.halfSpace = space/2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Only the left padding is checked, so the padding is set once rather than on every call.
        // For example, space 20 gives items 10 + 10 = 20 apart and 20 from the list edge. Turning
        // off clipping lets items scroll through the padding.
        if(parent.getPaddingLeft() != halfSpace) {
            parent.setPadding(halfSpace,halfSpace,halfSpace,halfSpace);
            parent.setClipToPadding(false);
        }
        outRect.top = halfSpace;
        outRect.bottom = halfSpace;
        outRect.left = halfSpace;
        outRect.right = halfSpace;
    }
}
