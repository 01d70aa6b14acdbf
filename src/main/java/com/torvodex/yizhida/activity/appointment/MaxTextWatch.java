/*
 * Limits an EditText to maxLength characters and shows the remaining count in a TextView. Attach
 * it with addTextChangedListener.
 */
package com.torvodex.yizhida.activity.appointment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class MaxTextWatch implements TextWatcher
{
    /**
     * 最大字数
     */
    int maxLength;

    EditText et;
    TextView tvCurr;

    /**
     * Text as reported to beforeTextChanged, whose length decides whether afterTextChanged trims.
     */
    private CharSequence wordNum;// 记录输入的文字
    private int selectionStart;
    private int selectionEnd;

    public MaxTextWatch(EditText editText, int mMaxNum, TextView tvCurrLength)
    {
        this.et = editText;
        this.maxLength = mMaxNum;
        tvCurr = tvCurrLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        wordNum = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // 显示剩余可输入字数
        int curLen = maxLength - s.length();
        // Shows the remaining count: 1000 minus 998 typed characters shows 2.
        tvCurr.setText(curLen + "");

        selectionStart = et.getSelectionStart();
        selectionEnd = et.getSelectionEnd();

        // With 1001 characters and the cursor at 1001, this deletes the range 1000 to 1001,
        // keeping 1000, and restores the cursor.
        if (wordNum.length() > maxLength)
        {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            et.setText(s);
            et.setSelection(tempSelection);// 设置光标位置
        }

    }

}
