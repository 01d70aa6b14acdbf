/*
 * Edits the doctor's profile text. The text arrives under the "resume" intent extra and fills the
 * EditText, and tv_len shows the current character count against 250. initView reads both et_txt
 * and resume, so findView and initMemberData must run before it. The left title-bar button sends
 * the edited text back under the same "resume" key with RESULT_OK and closes the screen.
 */
package com.torvodex.yizhida.activity.management;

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

/**
 * 医生个人简介设置页面
 */
public class ProfileSettingActivity extends TitleBarActivity implements View.OnClickListener{

	private EditText et_txt;
	private TextView tv_len;
	private String resume;
	
	@Override
	public void initTitleBar(TitleBar titleBar) {
		ImageView mLeftImageView = titleBar.inflateView(1, ImageView.class);
		mLeftImageView.setImageResource(R.drawable.back);
        titleBar.setTitle(getResources().getString(R.string.doctor_profile));
		titleBar.setBackgroundColor(R.color.colorMain);
		TextView mRightTextView = titleBar.inflateView(2, TextView.class);
		mRightTextView.setText(getResources().getString(R.string.save));
		// The save text is created but hidden, so onLeftClick is the only path that hands the text
		// back.
		mRightTextView .setVisibility(View.INVISIBLE);
	}


	@Override
	public void findView() {
		et_txt = findViewById(R.id.et_txt);
		tv_len = findViewById(R.id.tv_len);
		et_txt.setHint(getResources().getString(R.string.doctor_profile));
		// This caps the number of lines shown, not the characters typed; the 250 in tv_len is
		// display text only.
		et_txt.setMaxLines(250);
		tv_len.setText("0/250");
	}

	@Override
	public void initMemberData() {
		resume = getIntent().getStringExtra("resume");
	}

	@Override
	public void initView() {
		// A null or empty extra gives an empty field, and the counter then reads "0/250"; an extra
		// "abc" gives "3/250".
		et_txt.setText(StringUtils.isEmpty(resume) ? "" : resume);
		tv_len.setText(et_txt.getText().length() + "/250");
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onRightClick(View view) {
		super.onRightClick(view);
	}

	@Override
	public void onLeftClick(View view) {
		Intent intent = new Intent();
		// The text is returned whether or not it changed, so the caller always receives a value,
		// possibly empty.
		intent.putExtra("resume", et_txt.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
		super.onLeftClick(view);
	}
	
	@Override
	public int getContentLayout() {
		return R.layout.activity_resume_setting;
	}

	@Override
	public void setListener() {
		et_txt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The length is read from the field on every change, so pasting or deleting many
				// characters at once still gives the right count.
				tv_len.setText(et_txt.getText().length() + "/250");
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides the soft keyboard as the editor closes, so it does not stay up over the previous
		// screen.
		InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_txt.getWindowToken(), 0);
	}
}
