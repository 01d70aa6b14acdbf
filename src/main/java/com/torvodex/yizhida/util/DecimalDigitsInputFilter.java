/*
 * Checks each edit to a text field by building the text as it would read after the edit and
 * looking at what follows the first decimal point. The edit is rejected when that point is
 * followed by more than the allowed number of consecutive digits, or when the text would hold a
 * second point.
 */
package com.torvodex.yizhida.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入框中小数点后的位数，超出的输入被拒绝。
 */
public class DecimalDigitsInputFilter implements InputFilter {

    /**
     * Largest number of digits allowed after the point; with 0, any digit typed after a point is
     * rejected.
     */
    private final int mDecimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        mDecimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The would-be text is the old text before the replaced range, then the inserted
        // characters, then the old text after the range, so pastes and mid-text edits are judged
        // too.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) {
            // Returning null keeps the edit as typed.
            return null;
        }
        int digits = 0;
        // Only digits that follow the point without a break are counted.
        for (int i = dot + 1; i < result.length() && Character.isDigit(result.charAt(i)); i++) {
            digits++;
        }
        // Example with 2 allowed: "12.3" plus typed "45" gives "12.345", which has 3 digits and is
        // rejected; typing "." into "1.2" gives a second point and is rejected too.
        if (digits > mDecimalDigits || result.indexOf('.', dot + 1) >= 0) {
            // An empty replacement drops the whole inserted text, so the field keeps its old
            // content.
            return "";
        }
        return null;
    }
}
