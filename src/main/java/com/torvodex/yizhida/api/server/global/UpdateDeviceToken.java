/*
 * Sends the device token under the function name UpdateDeviceToken. updateDeviceToken() sets the
 * callback, stores the raw token string as the query data with no JSON wrapping, and then runs the
 * request.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * 更新设备DeviceToken
 */
public class UpdateDeviceToken extends GlobalRequest {
	//方法名
    private final static String FUNCTION_NAME = "UpdateDeviceToken";
	
	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public UpdateDeviceToken(Context context) {
		super(context);
	}

	public void updateDeviceToken(String deviceToken, RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		getRequestData().setQueryData(deviceToken);
		// This uses the boolean overload of process(), where the sibling request classes call
		// process() with no argument.
		process(true);
	}
	
}
