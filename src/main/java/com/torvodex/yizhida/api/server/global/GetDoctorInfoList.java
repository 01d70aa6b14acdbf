/*
 * Requests the doctor information list from the server function GetDoctorInfoList. The caller's
 * asOfTicks string is wrapped in a JSON object under the key OpDate, serialized as the query data,
 * and sent through the inherited process call, with results going to the supplied callback.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDoctorInfoList extends ClinicRequest {
	private final static String FUNCTION_NAME = "GetDoctorInfoList";

	public GetDoctorInfoList(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void GetDoctorInfoList(String asOfTicks,RequestCallBack mRequestCallBack){

		setRequestCallBack(mRequestCallBack);
		JSONObject jsonobject = new JSONObject();
		try {
			// asOfTicks is stored as a JSON string, not a number, so the query looks like
			// {"OpDate":"123"} for input "123".
			jsonobject.put("OpDate", asOfTicks);
		} catch (JSONException e) {
			// A put failure is only logged, and the request still goes out with whatever the
			// object holds at that point.
			Log.e("BaseRequest", "GetDoctorInfoList: ",e );
		}
		getRequestData().setQueryData(jsonobject.toString());
		process();

	}
}
