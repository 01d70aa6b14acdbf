/*
 * Saves the EMR type chosen for one office visit and doctor by calling the server function
 * SaveOfficeVisitDoctorEMRType. request packs the four values into one JSON object, sends it as
 * the query data through the inherited process call, and reports the outcome through the given
 * callback.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveOfficeVisitDoctorEMRType extends ClinicRequest {
	private final static String FUNCTION_NAME = "SaveOfficeVisitDoctorEMRType";

	public SaveOfficeVisitDoctorEMRType(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void request(int VisitType,int DoctorID,int VisitID,String EMRType,RequestCallBack requestCallBack){

		setRequestCallBack(requestCallBack);
		// VisitType, DoctorID and VisitID go in as JSON numbers and EMRType as a string, e.g.
		// VisitType 1, DoctorID 7, VisitID 42 and EMRType "A" give the keys VisitType:1,
		// DoctorID:7, VisitID:42 and EMRType:"A".
		JSONObject jsonobject = new JSONObject();
		try {
			jsonobject.put("VisitType", VisitType);
			jsonobject.put("DoctorID", DoctorID);
			jsonobject.put("VisitID", VisitID);
			jsonobject.put("EMRType", EMRType);
		} catch (JSONException e) {
			Log.e("BaseRequest", "SaveOfficeVisitDoctorEMRType: ",e );
		}
		getRequestData().setQueryData(jsonobject.toString());
		process();

	}

}
