/*
 * Drives drag-to-reorder for a RecyclerView of DrugUse items. A long press starts a drag, and each
 * drag step swaps two entries in the shared data list, swaps the matching values in a keyed map of
 * already-added drugs, and moves the row in the adapter. Swiping is turned off, so dragging is the
 * only gesture handled. The list and the map both belong to the caller and are changed in place.
 */
package com.torvodex.yizhida.activity.prescription.adapter;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.bean.DrugUse;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class WesternItemTouchHelper<T extends DrugUse> extends ItemTouchHelper.Callback {
    /**
     * Keys are the drug ID and group number joined as text; onMove repoints the values and leaves
     * the keys as they are.
     */
    LinkedHashMap<String, DrugUse> mAlreadyAddedDrugUseMap;
    public List<T> mData;

    public interface OnMovedListener {
        void onMoved(int sort);
    }


    public WesternItemTouchHelper(List<T> data, LinkedHashMap<String, DrugUse> alreadyAddedDrugUseMap) {
        mData = data;
        mAlreadyAddedDrugUseMap =alreadyAddedDrugUseMap;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            //网格布局支持上下左右
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            //列表布局支持上下
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }

        // Swipe flags are 0, so rows can be dragged but never swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {

        // Positions are read before the swap; after Collections.swap, t1 is the item now at
        // fromPosition and t2 the item now at toPosition.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        System.out.println("====================  fromPosition " + fromPosition + " " + toPosition);
        if (fromPosition <= mData.size() && toPosition <= mData.size()) {
            Collections.swap(mData, fromPosition, toPosition);
            T t1 = mData.get(fromPosition);
            T t2 = mData.get(toPosition);
            //我们传过来的数据集合一般是引用传值 我们不必再去修改其他 也不以刷新整个集合 直接刷新改变的两个条目就好

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Each item's key is pointed at the other item. Example: A (drug 5, group 1, key
                // "51") at 0 is dragged over B (key "72") at 1; after the swap B is at 0 and A at
                // 1, so "72" maps to A and "51" to B. Map.replace needs API 24, so below that the
                // map stays as it was; replace also does nothing for a missing key.
                mAlreadyAddedDrugUseMap.replace(t1.getDrugID() + "" + t1.getGroupNo(), t2);
                mAlreadyAddedDrugUseMap.replace(t2.getDrugID() + "" + t2.getGroupNo(), t1);
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // Moves just the dragged row in the adapter instead of rebinding the whole list.
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        }

        // Returning true tells ItemTouchHelper the move was accepted, so the drag carries on from
        // the new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {

        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {

        // A long press starts a drag without any explicit startDrag call.
        return true;
    }
}
