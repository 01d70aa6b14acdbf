/*
 * Issues the UpdateData request. updateData() only stores the callback and calls process(); it
 * sets no query data of its own, so the caller passes nothing but the callback.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class UpdateData extends GlobalRequest {
	//方法名
    private final static String FUNCTION_NAME = "UpdateData";
	
	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public UpdateData(Context context) {
		super(context);
	}

	public void updateData(RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		
		process();
	}
	
}
