/*
 * Lets the user edit a booking-tips text passed in under the extra key "BOOKINGTIPS" and hands the
 * edited text back to the caller under the same key. initMemberData must read the extra before
 * initView fills the field from it; a null or empty extra becomes an empty field. A text watcher
 * keeps a character counter in the form n/100 up to date. Leaving through the left title-bar
 * button returns the text with RESULT_OK.
 */
package com.torvodex.yizhida.activity.management;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.util.StringUtils;
import com.torvodex.yizhida.view.TitleBar;

public class BookingTipsSettingActivity extends TitleBarActivity implements View.OnClickListener {

    private EditText et_txt;

    private TextView tv_len;

    private String bookingTips;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.inflateView(1, ImageView.class).setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.bookingTips));
        titleBar.setBackgroundColor(R.color.colorMain);
        // The Save label is created but kept invisible; the text goes back to the caller through
        // onLeftClick instead.
        TextView textView = titleBar.inflateView(2, TextView.class);
        textView.setText(getResources().getString(R.string.save));
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void findView() {
        et_txt = findViewById(R.id.et_txt);
        tv_len = findViewById(R.id.tv_len);
        et_txt.setHint(getResources().getString(R.string.bookingTips));
        et_txt.setMaxLines(100);
        // Starting counter until initView sets the real length of the loaded text.
        tv_len.setText("0/100");
    }

    @Override
    public void initMemberData() {
        bookingTips = getIntent().getStringExtra("BOOKINGTIPS");
    }

    @Override
    public void initView() {
        et_txt.setText(StringUtils.isEmpty(bookingTips) ? "" : bookingTips);
        // Example: a loaded text of 12 characters shows 12/100.
        tv_len.setText(et_txt.getText().length() + "/100");
    }

    @Override
    public void onClick(View v) {

    }

    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public void onLeftClick(View v) {
        Intent intent = new Intent();
        // The text is returned even when empty, so the caller receives "" rather than a missing
        // extra. setResult comes before finish so the result is attached when the activity closes.
        intent.putExtra("BOOKINGTIPS", et_txt.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
        super.onLeftClick(v);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_resume_setting;
    }

    @Override
    public void setListener() {
        et_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current length after each change; typing a third character
                // after "ab" moves the counter from 2/100 to 3/100.
                tv_len.setText(et_txt.getText().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard for this screen's window if it is showing; does nothing otherwise.
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(et_txt.getWindowToken(), 0);
    }


}
