/*
 * Adds no behaviour to SwitchCompat; the two constructors pass straight through, so the switch can
 * be created in code or inflated from a layout.
 */
package com.torvodex.yizhida.view.switchbtn;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the settings screens.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
