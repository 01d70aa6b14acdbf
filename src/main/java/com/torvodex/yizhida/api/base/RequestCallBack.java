/*
 * BaseRequest calls onStart, then onSuccess with parsed ResponseData or onFailure with the raw
 * status, headers and body, and finally onFinish.
 */
package com.torvodex.yizhida.api.base;

import org.apache.http.Header;

public abstract class RequestCallBack {
	public abstract void onStart();

	public abstract void onSuccess(ResponseData responseData);

	public abstract void onFailure(int statusCode, Header[] headers, String res, Throwable t);

	public abstract void onFinish();

}
