/*
 * Asks the clinic server for the pinyin code of a piece of text. The text itself is the query
 * data, sent by process() after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetPinyinCode extends ClinicRequest {
	private static final String FUNCTION_NAME = "GetPinyinCode";
	
	public GetPinyinCode(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void getPinyinCode(String Description, RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		// String.valueOf turns a null description into the four-letter text "null", so a null
		// input is still sent.
		getRequestData().setQueryData(String.valueOf(Description));
		process();
	}
}
