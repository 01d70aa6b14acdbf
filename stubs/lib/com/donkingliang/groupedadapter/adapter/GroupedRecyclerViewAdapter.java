// Stand-in for donkingliang's GroupedRecyclerViewAdapter, which no registry serves: lays out groups,
// each an optional header row, its child rows and an optional footer row, with the layouts and
// binding the subclass gives.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a position by walking the groups, each an optional header, its children, then an optional
 * footer: with a header and 2 children in group 0, position 3 is that group's footer if it has
 * one, else group 1's first row. View types index a list that gains an entry the first time each
 * {row kind, own type} pair appears, so onCreateViewHolder can read back which layout to inflate.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER = 0, CHILD = 1, FOOTER = 2;

    protected Context mContext;
    /** Each adapter view type stands for a {row kind, the subclass's own view type} pair. */
    private final List<int[]> viewTypes = new ArrayList<>();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getChildViewType(int groupPosition, int childPosition) {
        return 0;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyHeaderChanged(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasHeader(groupPosition)) return;
        int position = 0;
        for (int g = 0; g < groupPosition; g++) position += groupSize(g);
        notifyItemChanged(position);
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** {kind, group, child} of an adapter position. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            int size = groupSize(g);
            if (position < size) {
                if (hasHeader(g) && position == 0) return new int[]{HEADER, g, -1};
                int child = position - (hasHeader(g) ? 1 : 0);
                return child < getChildrenCount(g) ? new int[]{CHILD, g, child} : new int[]{FOOTER, g, -1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += groupSize(g);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        int own = at[0] == CHILD ? getChildViewType(at[1], at[2]) : 0;
        for (int i = 0; i < viewTypes.size(); i++) {
            if (viewTypes.get(i)[0] == at[0] && viewTypes.get(i)[1] == own) return i;
        }
        viewTypes.add(new int[]{at[0], own});
        return viewTypes.size() - 1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] type = viewTypes.get(viewType);
        int layout = type[0] == HEADER ? getHeaderLayout(type[1])
                : type[0] == FOOTER ? getFooterLayout(type[1]) : getChildLayout(type[1]);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == HEADER) onBindHeaderViewHolder(holder, at[1]);
        else if (at[0] == FOOTER) onBindFooterViewHolder(holder, at[1]);
        else onBindChildViewHolder(holder, at[1], at[2]);
    }
}
