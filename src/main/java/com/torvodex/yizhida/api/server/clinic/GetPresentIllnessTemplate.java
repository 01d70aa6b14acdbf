/*
 * Fetches a present-illness template by its ID. The ID goes into a JSON object that becomes the
 * query data. process() then runs the request after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPresentIllnessTemplate extends ClinicRequest {
	private static final String FUNCTION_NAME = "GetPresentIllnessTemplate";
	
	public GetPresentIllnessTemplate(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void getPresentIllnessTemplate(int templateId, RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		JSONObject jsonobject = new JSONObject();
		try {
			// The ID is sent as a JSON number, so 5 gives TemplateID:5.
			jsonobject.put("TemplateID", templateId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getRequestData().setQueryData(jsonobject.toString());
		process();
	}
}
