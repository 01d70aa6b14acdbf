/*
 * The about screen. It hides the layout's save button, shows the app's version name and closes
 * when back is tapped. onCreate binds the layout and then runs BaseActivity's four setup steps in
 * order, so initView can use the binding.
 */
package com.torvodex.yizhida.activity;

import android.os.Bundle;
import android.view.View;

import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.databinding.ActivityAboutBinding;
import com.torvodex.yizhida.util.StringUtils;

/**
 * 关于: the app and its version.
 */
public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findView();
        initView();
        setListener();
        initMemberData();
    }

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
        binding.save.setVisibility(View.GONE);
        // The version name comes from StringUtils.getVersionName and is shown after the 版本 prefix.
        binding.textView2.setText("版本 " + StringUtils.getVersionName(this));
    }

    @Override
    public void setListener() {
        // Back only finishes this screen. It saves nothing.
        binding.back.setOnClickListener(v -> finish());
    }

    @Override
    public void initMemberData() {
    }
}
