/*
 * Edits a drug's summary description as free text and hands the result back to the caller.
 * initMemberData() fills the input from the "drug_instruction" extra. The title bar's left button
 * returns the current text under that same key with RESULT_OK and closes the screen.
 */
package com.torvodex.yizhida.activity.adddrug;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.TitleBarActivity;
import com.torvodex.yizhida.view.TitleBar;

/**
 * @Description: 药品说明
 */
public class DrugInstructionActivity extends TitleBarActivity {
    private EditText etInput;

    @Override
    public void initTitleBar(TitleBar titleBar) {
        titleBar.setBackgroundColor(R.color.colorMain);
        titleBar.setTitle(getResources().getString(R.string.summary_description));
        ImageView ivBack = titleBar.inflateView(1, ImageView.class);
        ivBack.setImageResource(R.drawable.back);
    }

    @Override
    public void onLeftClick(View view) {
        // Returns RESULT_OK even when the text is unchanged, so the caller always receives the
        // text, which may be empty.
        String descript = etInput.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("drug_instruction", descript);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_drug_instruction;
    }


    @Override
    public void initView() {

    }

    @Override
    public void findView() {
        etInput = findViewById(R.id.etInput);
    }


    @Override
    public void initMemberData() {
        // When the extra is missing the value is null, and TextView shows null as empty text.
        String drugInstruciton = getIntent().getStringExtra("drug_instruction");
        etInput.setText(drugInstruciton);

    }

    @Override
    public void setListener() {

    }
}
