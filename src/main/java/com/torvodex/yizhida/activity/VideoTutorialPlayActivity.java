/*
 * Loads the URL from the intent in a WebView, under the title from the intent. Back closes the
 * screen and refresh reloads the page. JavaScript is on and media may play without a tap, so a
 * video page can start playing on its own.
 */
package com.torvodex.yizhida.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.torvodex.yizhida.activity.base.BaseActivity;
import com.torvodex.yizhida.databinding.ActivityVideoTutorialPlayBinding;

/**
 * Plays a video or shows a page ("video_tutorial_url") under its title ("video_tutorial_title").
 */
public class VideoTutorialPlayActivity extends BaseActivity {

    private ActivityVideoTutorialPlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoTutorialPlayBinding.inflate(getLayoutInflater());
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
        binding.tvTitle.setText(getIntent().getStringExtra("video_tutorial_title"));
        binding.wvVideo.getSettings().setJavaScriptEnabled(true);
        binding.wvVideo.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps the pages the WebView navigates to inside it instead of
        // passing them to a browser.
        binding.wvVideo.setWebViewClient(new WebViewClient());
    }

    @Override
    public void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // reload fetches the page again in place and keeps the title.
        binding.ivRefresh.setOnClickListener(v -> binding.wvVideo.reload());
    }

    @Override
    public void initMemberData() {
        binding.wvVideo.loadUrl(getIntent().getStringExtra("video_tutorial_url"));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its page and any playback end with
        // the screen.
        binding.wvVideo.destroy();
        super.onDestroy();
    }
}
