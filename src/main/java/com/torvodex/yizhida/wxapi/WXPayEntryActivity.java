/*
 * Receives WeChat payment results: onCreate and onNewIntent hand the intent to the WeChat API,
 * which calls back onResp. onResp logs the error code, records a user cancel and closes the
 * activity.
 */
package com.torvodex.yizhida.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI mWechatAPI;
	/**
	 * Static so that it outlives this short-lived activity; this class only ever sets it to true.
	 */
	public static boolean mIsCancelByUser = false;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mWechatAPI = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        mWechatAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent current when an existing instance gets a new result.
		setIntent(intent);
        mWechatAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		KLog.e("支付成功返回的" + "errCode = " + resp.errCode);
        // -2: payment cancelled by the user
        if (resp.errCode == -2) {
        	mIsCancelByUser = true;
        }
		finish();
	}
}
