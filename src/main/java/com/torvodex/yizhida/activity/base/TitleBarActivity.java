package com.torvodex.yizhida.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.torvodex.yizhida.databinding.ActivityCommonTitlebarBinding;
import com.torvodex.yizhida.view.TitleBar;

/**
 * A screen under a TitleBar: its content is getContentLayout(), inflated in place of the stub
 * below the bar. The left slot of the bar calls onLeftClick, the right slot onRightClick.
 */
public abstract class TitleBarActivity extends BaseActivity implements TitleBar.OnTitleBarClickListener {
    protected TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommonTitlebarBinding binding = ActivityCommonTitlebarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.stubContent.setLayoutResource(getContentLayout());
        // The content takes the whole height under the bar.
        binding.stubContent.inflate().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mTitleBar = binding.titleBar;
        mTitleBar.setOnTitleBarClickListener(this);
        findView();
        initTitleBar(mTitleBar);
        initMemberData();
        initView();
        setListener();
    }

    public abstract int getContentLayout();

    public abstract void initTitleBar(TitleBar titleBar);

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRightClick(View view) {
    }
}
