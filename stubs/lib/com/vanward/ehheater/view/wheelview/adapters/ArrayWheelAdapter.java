// Stand-in for the vanward copy of android-wheel, which no registry serves: a wheel's texts taken
// from an array.
package com.vanward.ehheater.view.wheelview.adapters;

import android.content.Context;

import com.vanward.ehheater.view.wheelview.WheelView;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final T[] items;

    /** items: what the wheel shows, in order; wheel: the wheel it is made for. */
    public ArrayWheelAdapter(Context context, T[] items, WheelView wheel) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.length || items[index] == null) return "";
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : item.toString();
    }
}
