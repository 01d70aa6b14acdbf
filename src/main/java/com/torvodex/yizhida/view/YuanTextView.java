/*
 * Shows an amount in yuan, taken as whole cents, as single-line text or hint with or without the
 * yuan unit string appended. A focus listener switches between the bare number and a two-decimal
 * amount with the unit, and getYuanInt strips the unit to convert back to cents.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.util.StringUtils;

public class YuanTextView extends AppCompatTextView {

    public YuanTextView(Context context) {
        super(context);
        init();
    }

    public YuanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YuanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setSingleLine();
        // On focus gain the unit is removed. On focus loss the text is parsed as a float and shown
        // with two decimals plus the unit, and empty text becomes "0.00" plus the unit.
        setOnFocusChangeListener((v, hasFocus) -> {
            String value = getText().toString();
            if (hasFocus) {
                setText(StringUtils.trimUnit(value));
            } else {
                if (!StringUtils.isEmpty(value)) {
                    setText(String.format("%.2f",Float.valueOf(value)) + getResources().getString(R.string.yuan));
                }else {
                    setText("0.00" + getResources().getString(R.string.yuan));
                }
            }
        });
    }

    public void setYuanWithoutUnit(int cent){
        setText(StringUtils.centToYuan(cent));
    }

    public void setYuanWithUnit(int cent){
        setText(StringUtils.centToYuan(cent) + getContext().getResources().getString(R.string.yuan));
    }

    /**
     * Sets only the hint, which shows while the text is empty; getYuanInt still returns 0 in that
     * state.
     */
    public void setHintYuanWithUnit(int cent){
        setHint(StringUtils.centToYuan(cent) + getContext().getResources().getString(R.string.yuan));
    }

    public int getYuanInt(){
        // The float is multiplied by 100 and rounded to the nearest cent. For example,
        // "12.5" plus the unit gives 1250. Empty text gives 0.
        return !StringUtils.isEmpty(getText().toString())?Math.round(Float.valueOf(StringUtils.trimUnit(getText().toString()))*100):0;
    }

}
