/*
 * Asks the clinic server for the patients grouped in the same family as a given patient. The ID
 * becomes the query data, and process() sends it after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPatientListByFamily extends ClinicRequest {
	private static final String FUNCTION_NAME = "GetPatientListByFamily";

	public GetPatientListByFamily(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void getPatientListByFamily(int patientID, RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("PatientID", String.valueOf(patientID));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The query data is the bare ID text, so 15 is sent as "15", not as a JSON object.
		getRequestData().setQueryData(String.valueOf(patientID));
		process();
	}
}
