/*
 * Attached as a TextWatcher to the EditText it is given. afterTextChanged runs fix on the whole
 * text and writes the result back only when it differs. The single-argument constructor allows two
 * decimal places, and both shorter constructors leave the integer part unlimited.
 */
package com.torvodex.yizhida.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a plain decimal number: at most decimalDigits after the point and at most
 * integerDigits before it; a leading point becomes "0." and leading zeros are dropped.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText) {
        this(editText, 2);
    }

    public DecimalInputTextWatcher(EditText editText, int decimalDigits) {
        this(editText, Integer.MAX_VALUE, decimalDigits);
    }

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String fixed = fix(text);
        if (!fixed.equals(text)) {
            // Detaching during the replace keeps the rewrite from re-entering this watcher.
            editText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }

    private String fix(String text) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String decimal = point < 0 ? null : text.substring(point + 1);
        // "007" becomes "7", while a lone "0" stays, so "0.5" keeps its zero.
        while (integer.length() > 1 && integer.startsWith("0")) {
            integer = integer.substring(1);
        }
        if (integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        if (decimal == null) {
            return integer;
        }
        // With no decimal places allowed, the point and everything after it are dropped: "12.3"
        // becomes "12".
        if (decimalDigits <= 0) {
            return integer;
        }
        // E.g. "3.14159" with two places becomes "3.14". "5." is kept as it is, so the user can go
        // on typing.
        if (decimal.length() > decimalDigits) {
            decimal = decimal.substring(0, decimalDigits);
        }
        return integer + "." + decimal;
    }
}
