/*
 * Implements BaseAdapter's row recycling once for all subclasses. getView inflates a row and
 * creates its holder by reflection only when the ListView offers no view to reuse, and it hands
 * every row to bindData. getItem returns null outside the list instead of throwing.
 */
package com.torvodex.yizhida.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list the caller owns (setDataList keeps the reference, so the caller's
 * changes show after notifyDataSetChanged). Each row is getViewResource(), with a holder of the
 * given class that initHolder fills once per row and bindData uses on every bind.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    private final Class<? extends BaseViewHolder> mHolderClass;
    /**
     * The list starts empty, so getCount returns 0 before setDataList is ever called.
     */
    private List<T> mDataList = new ArrayList<>();

    public SimpleAdapter(Context context, Class<? extends BaseViewHolder> holderClass) {
        mContext = context;
        mHolderClass = holderClass;
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null for any position outside 0..size-1; for example, position 3 in a three-item
        // list gives null.
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when items are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getViewResource(), parent, false);
            holder = newHolder();
            initHolder(holder, convertView);
            // The tag carries the holder, so a recycled row skips both inflation and the view
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // This runs for new and recycled rows alike. bindData must therefore set every view state,
        // including both branches of any condition, or a reused row keeps the look of its previous
        // item.
        bindData(holder, position, convertView);
        return convertView;
    }

    private BaseViewHolder newHolder() {
        try {
            Constructor<? extends BaseViewHolder> constructor = mHolderClass.getDeclaredConstructor();
            // This allows private or package-private constructors to be used. A holder class
            // without a no-arg constructor, such as a non-static inner class, fails here and
            // surfaces as an IllegalStateException.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mHolderClass.getName(), e);
        }
    }

    protected abstract int getViewResource();

    protected abstract void initHolder(BaseViewHolder holder, View convertView);

    protected abstract void bindData(BaseViewHolder holder, int position, View convertView);
}
