package com.torvodex.yizhida.view.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface
 */
public interface  WheelViewAdapter
{
    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * 注册一个观察者，当适配器使用的数据发生变化时调用该观察者
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}.
     * 取消先前注册在此适配器中的观察者 {@link #registerDataSetObserver}.
     * @param observer the object to unregister
     */
    public void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * Get an View for the specified data item
     * 获取指定数据项的视图
     * @param index the item index
     * @param cachedView a old View to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * Get an View for an empty item
     * @param cachedView a old View to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty item View
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();
}
