/*
 * Drives long-press drag reordering and optional swipe-to-delete for a RecyclerView. It changes
 * the static list UseItem.items rather than the adapter's own data, then tells the adapter what
 * moved. UseItem.items must hold the list the adapter shows before any gesture starts, because
 * view holder positions index straight into it. When a gesture ends, an ExChangeEvent is posted on
 * the default EventBus so a page can refresh.
 */
package com.torvodex.yizhida.recyevent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * 本文件用于recycler的拖动及滑动功能
 */
public class RecyclerItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private RecyclerView.Adapter mAdapter;
    /**
     * Checked only in onMove: when true, no item may be dropped at adapter position 0.
     */
    private boolean isFirstDragUnable;//是否禁止拖动到第一个位置
    private boolean isSwipeEnable;//指定Item是否可以滑动来删除
    /**
     * Defaults to true; setDragEnable can turn long-press drag off at any time.
     */
    private boolean isEnable = true;//指定Item是否可以长按拖动

    /**
     * Drag on, swipe off, first position allowed.
     */
    public RecyclerItemTouchHelperCallback(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        this.isSwipeEnable = false;
        this.isFirstDragUnable = false;
    }

    public RecyclerItemTouchHelperCallback(RecyclerView.Adapter adapter, boolean isSwipeEnable, boolean isFirstDragUnable) {
        this.mAdapter = adapter;
        this.isSwipeEnable = isSwipeEnable;
        this.isFirstDragUnable = isFirstDragUnable;
    }

    public void setDragEnable(boolean dragEnable) {
        isEnable = dragEnable;
    }

    /**
     * 当Item被长按的时候是否可以被拖拽
     *
     * @return ture or false
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return isEnable;
    }

    /**
     * 当Item被滑动删除的时候，是否可以滑动
     *
     * @return ture or false
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipeEnable;
    }

    /**
     * 作用：指定拖动和滑动的方向
     * makeMovementFlags(int dragFlags, int swipeFlags)用于设置拖动和滑动的方向为各个方向
     * ItemTouchHelper.UP
     * ItemTouchHelper.DOWN
     * ItemTouchHelper.LEFT
     * ItemTouchHelper.RIGHT
     * ItemTouchHelper.START 随布局方向的起始方向
     * ItemTouchHelper.END 随布局方向的结束方向
     *
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // Grid layouts allow drag in all four directions but give no swipe direction, so
            // onSwiped is never reached there even with swipe enabled.
            final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        } else {
            // Linear layouts drag only vertically and swipe toward start or end, which takes
            // effect only when isItemViewSwipeEnabled returns true.
            final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlag = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlag, swipeFlag);
        }
    }

    /**
     * 当选中的Item移动的时候，上下交换数据
     * 作用：拖板拖动时调用，Item的数据进行交换处理
     *
     * @param recyclerView
     * @param srcViewHolder
     * @param targetViewHolder
     * @return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        //得到当拖拽的viewHolder的Position
        int fromPosition = srcViewHolder.getAdapterPosition();
        //得到拖拽到的viewHolder的position
        int toPosition = targetViewHolder.getAdapterPosition();

        //如果不允许移动到第一条直接返回
        if (isFirstDragUnable && toPosition == 0) {
            // Returning false leaves the list and adapter unchanged, so the dragged item stays
            // where it was.
            return false;
        }
        //把拖动目标的数据也进行交换
        if (fromPosition < toPosition) {
            // Neighbour swaps shift every item in between by one instead of swapping only the two
            // ends; e.g. moving from 1 to 3 swaps (1,2) then (2,3), so the item lands at 3 and the
            // old items 2 and 3 move to 1 and 2.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(UseItem.items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(UseItem.items, i, i - 1);
            }
        }
        //更新adapter
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * 滑动删除adapter的item
     * 作用：某个Item滑动时调用，删除Item的数据
     *
     * @param viewHolder
     * @param direction
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //下面两条操作一起用才可以删除
        //这一句会让item从屏幕中消失
        int position = viewHolder.getAdapterPosition();
        // The position is read before the list shrinks, so the same index is used both for the
        // notification and for the removal.
        mAdapter.notifyItemRemoved(position);
        //这一句删除数据
        UseItem.items.remove(position);
    }

    /**
     * item被选中状态时回调(长按或者滑动）
     *
     * @param viewHolder
     * @param actionState
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The superclass call is kept; IDLE arrives after both a drag and a swipe end, so one
        // refresh event covers both gestures.
        super.onSelectedChanged(viewHolder, actionState);
        /**
         * ACTION_STATE_IDLE      0 复位
         * ACTION_STATE_DRAG      2 拖拽
         * ACTION_STATE_SWIPE     1 侧拉
         *****************************/
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {//拖动或滑动结束后调用
            KLog.e("actionState:" + actionState);
            //拖动或滑动结束，此时发送一个通知刷新页面，传递的数据不需要
            EventBus.getDefault().post(new ExChangeEvent(-1, -1));
        }
    }

    /**
     * 在滑动完成后调用
     *
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }
}
