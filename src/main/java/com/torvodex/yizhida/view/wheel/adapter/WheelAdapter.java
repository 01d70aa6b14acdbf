/*
 * Supplies the wheel's item count, item text and maximum item length.
 */
package com.torvodex.yizhida.view.wheel.adapter;

/**
 * Wheel adapter.
 */
public interface WheelAdapter
{
    public int getItemsCount();
    public int getMaximumLength();
    public String getItem(int index);
}
