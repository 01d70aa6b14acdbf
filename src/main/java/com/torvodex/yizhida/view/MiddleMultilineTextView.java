/*
 * A text view set up in code for at most two lines, centred vertically, start-aligned and
 * ellipsized at the end. Both constructors apply these settings after the XML attributes, so they
 * override any gravity, line or ellipsis set in layouts.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of up to two lines, centred vertically in its row.
 */
public class MiddleMultilineTextView extends AppCompatTextView {

    public MiddleMultilineTextView(Context context) {
        this(context, null);
    }

    public MiddleMultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setMaxLines(2);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
