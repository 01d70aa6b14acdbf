package com.torvodex.yizhida.activity.purchaseorder.pay;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;
import com.socks.library.KLog;

public class PayOrderActivity extends BaseActivity {

    private TextView tv_title;  // 标题
    private WebView wv_video;  //视频播放区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_tutorial_play);
        // findView runs first because initMemberData and setListener use the views it looks up.
        findView();
        initMemberData();
        initView();
        setListener();
    }

    @Override
    public void findView() {
        tv_title = findViewById(R.id.tv_title);
        wv_video = findViewById(R.id.wv_video);
    }

    @Override
    public void initMemberData() {
        tv_title.setText("支付");
        // Settings and the client are applied before loadUrl, so the first page already runs
        // scripts and its links already pass through MyWebViewClient.
        setSettings(wv_video.getSettings());

        wv_video.setWebViewClient(new MyWebViewClient());

        String videoURL = getIntent().getStringExtra("video_tutorial_url");
        KLog.e("viedoURL:" + videoURL);
        wv_video.loadUrl(videoURL);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the page history first. Only when there is nothing to go back to does
        // the default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_video.canGoBack()) {
            wv_video.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the back key, except that it finishes the activity directly when
                // the WebView has no history left.
                if (wv_video.canGoBack()) {
                    wv_video.goBack();
                } else {
                    finish();
                }
            }
        });

        findViewById(R.id.ivRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wv_video.reload();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The WebView cannot open this scheme itself, so the URL is handed to whatever app is
            // registered for it. If no app is found, the error is only logged.
            if (url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivityForResult(intent, 0);
                } catch (ActivityNotFoundException e) {
                    KLog.e("no activity for url:" + url);
                }
                // Returns true even when no app handled the link, so the WebView never tries to
                // load the scheme itself.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
