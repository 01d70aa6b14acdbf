/*
 * Numeric single-line text field that shows an integer followed by the R.string.gb suffix. It
 * strips the suffix while the field has focus and puts it back when focus leaves. addGB and subGB
 * read the number back out of the text and rewrite it in steps of 5.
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

public class GBEditText extends AppCompatEditText {

    public GBEditText(Context context) {
        super(context);
        init();
    }

    public GBEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GBEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);

        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine();
        setSelectAllOnFocus(true);

        ViewUtil.setLoseFocusWhenDoneButtonPress(this);
        // On focus the bare number is shown fully selected so typing replaces it. On blur the
        // suffix is appended again, and an empty field becomes "0" plus the suffix.
        this.setOnFocusChangeListener((view, isFocus) -> {
            String text = StringUtils.trimUnit(getText().toString());
            if (isFocus) {
                setText(StringUtils.trimUnit(text));
                selectAll();
            } else {
                if (!StringUtils.isEmpty(text)) {
                    setText(text + getResources().getString(R.string.gb));
                } else {
                    setText("0" + getResources().getString(R.string.gb));
                }
            }
        });
    }

    public void addGB() {
        setGB(getGB() + 5);
    }

    public void subGB() {
        // Clamps at zero rather than going negative, e.g. 3 - 5 = -2 gives 0, while 12 gives 7.
        if (getGB() - 5 < 0) {
            setGB(0);
        } else {
            setGB(getGB() - 5);
        }
    }

    private int getGB() {
        String text = StringUtils.trimUnit(getText().toString());
        // Empty text counts as 0. Text that trimUnit leaves as anything other than a valid int
        // makes Integer.parseInt throw NumberFormatException.
        return !TextUtils.isEmpty(text) ? Integer.parseInt(text) : 0;
    }

    private void setGB(int gb) {
        // Writes the number and then the suffix, e.g. 15 becomes "15" followed by the R.string.gb
        // text.
        setText(String.format("%d%s", gb, getResources().getString(R.string.gb)));
    }

}
