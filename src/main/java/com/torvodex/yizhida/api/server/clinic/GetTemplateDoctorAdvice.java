/*
 * Fetches the doctor-advice template with a given ID. The ID is wrapped in JSON, set as query
 * data, and sent by process() after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTemplateDoctorAdvice extends ClinicRequest {
	private static final String FUNCTION_NAME = "GetTemplateDoctorAdvice";
	
	public GetTemplateDoctorAdvice(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void getDoctorAdviceTemplate(int templateId, RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		
		JSONObject jsonData = new JSONObject();
		try {
			// The ID goes in as a JSON number, so 3 gives TemplateID:3.
			jsonData.put("TemplateID", templateId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getRequestData().setQueryData(jsonData.toString());
		process();
	}
}
