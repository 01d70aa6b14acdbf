package com.torvodex.yizhida.api.base;

import org.apache.http.Header;

public interface RequestCallBack {
	public void onStart();

	public void onSuccess(ResponseData responseData);

	public void onFailure(int statusCode, Header[] headers, String res, Throwable t);

	public void onFinish();

}
