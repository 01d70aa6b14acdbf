/*
 * Draws thin grey lines between cells of the "more" grid. getItemOffsets reserves a strip of mLine
 * pixels right of and below every cell, and onDraw paints into those strips for each child
 * currently laid out.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin grey lines between the cells of the "more" grid, under and right of each cell.
 */
public class MoreFragmentGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * The line width in pixels is density truncated to an int but never below 1: density 2.75
     * gives 2 and 0.75 gives 1.
     */
    private final int mLine;

    public MoreFragmentGridItemDecoration(Context context) {
        mLine = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without this space, the lines drawn in onDraw would sit under the neighbouring cells.
        outRect.set(0, 0, mLine, mLine);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs mLine past the right edge to fill the corner square where the
            // two strips meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mLine, child.getBottom() + mLine, mPaint);
            // The right line spans only the cell's height; the bottom line above already covers
            // the corner.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mLine, child.getBottom(), mPaint);
        }
    }
}
