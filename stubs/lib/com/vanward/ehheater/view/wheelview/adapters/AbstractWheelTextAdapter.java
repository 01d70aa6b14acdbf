// Stand-in for the vanward copy of android-wheel, which no registry serves: the texts a wheel shows.
package com.vanward.ehheater.view.wheelview.adapters;

import android.content.Context;

public abstract class AbstractWheelTextAdapter {
    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);
}
