/*
 * Fetches a follow-up template by ID. The ID goes into a JSON object used as query data, and
 * process() runs the request after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTemplateFollowup extends ClinicRequest {
	private static final String FUNCTION_NAME = "GetTemplateFollowup";
	
	public GetTemplateFollowup(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void getTemplateFollowup(int templateId, RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		JSONObject jsonData = new JSONObject();
		try {
			// The ID is sent as a JSON number, so 8 gives TemplateID:8.
			jsonData.put("TemplateID", templateId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getRequestData().setQueryData(jsonData.toString());
		process();
	}
}
