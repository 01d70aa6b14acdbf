/*
 * Sets the spacing around the provider home rows so the drug cells sit in two columns with
 * margins. Every row at or before productStartPosition gets zero offsets. After it, cells
 * alternate between the left column (16dp left, 8dp right) and the right column (8dp left, 16dp
 * right), each with 12dp below. Margins are converted from dp to pixels on every call with
 * PxUtil.dip2px.
 */
package com.torvodex.yizhida.activity.medicinemall;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.api.utils.PxUtil;

public class ProviderHomeGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int productStartPosition;

    public ProviderHomeGridSpacingItemDecoration(int productStartPosition) {
        this.productStartPosition = productStartPosition;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without an adapter position yields RecyclerView.NO_POSITION (-1), which falls
        // into the zero-offset branch.
        int position = parent.getChildAdapterPosition(view); // item position

        int leftMargin = PxUtil.dip2px(view.getContext(), 16);
        int rightMargin = PxUtil.dip2px(view.getContext(), 15);
        int bottomMargin = PxUtil.dip2px(view.getContext(), 12);
        int marginOut = PxUtil.dip2px(view.getContext(), 8);

        outRect.bottom = bottomMargin;
        // Rows up to and including productStartPosition get no offsets at all, which also
        // overrides the bottom value just set.
        if (position <= productStartPosition) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            return;
        }

        // Column comes from parity relative to the start. For example, with productStartPosition
        // 3, position 4 gives 1 (left column) and position 5 gives 0 (right column).
        if ((position - productStartPosition) % 2 == 1) {
            outRect.left = leftMargin;
            outRect.right = marginOut;
            return;
        }

        outRect.left = marginOut;
        outRect.right = leftMargin;
    }
}
