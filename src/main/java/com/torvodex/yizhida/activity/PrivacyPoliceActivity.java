package com.torvodex.yizhida.activity;

import com.torvodex.yizhida.R;

/**
 * 隐私政策: the policy's text, shown as ProtocolActivity shows the agreement.
 */
public class PrivacyPoliceActivity extends ProtocolActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_privacy_police;
    }

    @Override
    protected int getContentText() {
        return R.string.privacy_content;
    }
}
