/*
 * A plain AppCompatCheckBox subclass that adds no behaviour; both constructors only pass their
 * arguments to the superclass.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box of the vacation list rows.
 */
public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
