/*
 * Provides a single-line numeric field for an amount in yuan, exchanged with callers as whole
 * cents. Focus changes switch the text between a bare number for editing and a two-decimal amount
 * followed by the yuan unit string. The setters fill the field from cents, and getYuanInt strips
 * the unit and converts the text back to cents.
 */
package com.torvodex.yizhida.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.util.DecimalDigitsInputFilter;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.util.ViewUtil;

import java.math.BigDecimal;

public class YuanEditText extends AppCompatEditText {


    public YuanEditText(Context context) {
        super(context);
        init();
    }

    public YuanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YuanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setBackgroundColor(Color.TRANSPARENT);
        setSingleLine();
        setSelectAllOnFocus(true);
        ViewUtil.setLoseFocusWhenDoneButtonPress(this);
        // The filter is built with 2, the same number of decimals the text is formatted with when
        // focus is lost.
        setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Gaining focus removes the unit and selects all, so typing replaces the amount. Losing
        // focus reformats the text, so "12.5" becomes "12.50" plus the unit and empty text becomes
        // "0.00" plus the unit.
        setOnFocusChangeListener((v, hasFocus) -> {
            String value = StringUtils.trimUnit(getText().toString());
            if (hasFocus) {
                setText(StringUtils.trimUnit(value));
                selectAll();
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
        // Moves the cursor to the end of the new text.
        Selection.setSelection(getText(), length());
    }

    public void setYuanWithUnit(int cent){
        setText(StringUtils.centToYuan(cent) + getContext().getResources().getString(R.string.yuan));
        Selection.setSelection(getText(), length());
    }

    public int getYuanInt(){

        if (!StringUtils.isEmpty(getText().toString())){
            try {
                String strYuan = StringUtils.trimUnit(getText().toString());
                // intValue drops any fraction of a cent, so "12.345" gives 1234; text that does
                // not parse reaches the catch and returns 0.
                return new BigDecimal(strYuan).multiply(new BigDecimal("100")).intValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

}
