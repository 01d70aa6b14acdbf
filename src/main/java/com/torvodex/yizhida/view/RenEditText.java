/*
 * A single-line, transparent numeric field for a non-negative count, shown with the R.string.ren
 * text appended while it lacks focus. On focus the text passes through StringUtils.trimUnit and is
 * fully selected for retyping. On blur the suffix is put back. addRen and subRen read the number
 * through getRen and write it back through setRen, so they work with or without the suffix
 * present.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;

public class RenEditText extends AppCompatEditText {
    public RenEditText(Context context) {
        super(context);
        init();
    }

    public RenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setBackgroundColor(Color.TRANSPARENT);
        setSingleLine();
        setSelectAllOnFocus(true);
        ViewUtil.setLoseFocusWhenDoneButtonPress(this);
        setOnFocusChangeListener((v, hasFocus) -> {
            String text = getText().toString();
            text = StringUtils.trimUnit(text);
            if (hasFocus) {
                setText(StringUtils.trimUnit(text));
                selectAll();
            } else {
                // Empty input becomes an explicit zero, so leaving a blank field shows "0" plus
                // the suffix.
                if (!StringUtils.isEmpty(text)) {
                    setText(String.format("%s%s", text, getResources().getString(R.string.ren)));
                } else {
                    setText(String.format("0%s", getResources().getString(R.string.ren)));
                }
            }
        });
    }

    public void addRen() {
        setRen(getRen() + 1);
    }

    public void subRen() {
        // Clamps at zero: from 0 the next value would be -1, so 0 is written again.
        if ((getRen() - 1) < 0) {
            setRen(0);
            return;
        }
        setRen(getRen() - 1);
    }

    private int getRen() {
        String renString = getText().toString();
        renString = StringUtils.trimUnit(renString);
        int ren = 0;
        // Empty text counts as 0; anything else must be a plain integer, since Integer.parseInt
        // throws NumberFormatException otherwise.
        if (!TextUtils.isEmpty(renString)) {
            ren = Integer.parseInt(renString);
        }
        return ren;
    }

    private void setRen(int number) {
        setText(String.format("%d%s", number, getResources().getString(R.string.ren)));
    }
}
