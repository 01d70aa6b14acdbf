/*
 * Shows a string resource as HTML in a WebView. Subclasses such as PrivacyPoliceActivity change
 * the layout and the text through getContentLayout and getContentText. onCreate calls
 * getContentLayout before findView, so any layout it returns must contain wv_protocol, save and
 * back.
 */
package com.torvodex.yizhida.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.base.BaseActivity;

/**
 * 服务协议: the agreement's text in a web view.
 */
public class ProtocolActivity extends BaseActivity {

    private WebView wvProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        findView();
        initView();
        setListener();
        initMemberData();
    }

    /**
     * Override point for the layout. Subclasses return their own layout here.
     */
    protected int getContentLayout() {
        return R.layout.activity_protocol;
    }

    /**
     * Override point for the text. Subclasses return their own HTML string resource here.
     */
    protected int getContentText() {
        return R.string.protocol_content;
    }

    @Override
    public void findView() {
        wvProtocol = findViewById(R.id.wv_protocol);
    }

    @Override
    public void initView() {
        findViewById(R.id.save).setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    public void initMemberData() {
        // The string is loaded as UTF-8 HTML with no base URL or history URL.
        wvProtocol.loadDataWithBaseURL(null, getString(getContentText()), "text/html", "utf-8", null);
    }
}
