/*
 * Asks the clinic server for one page of office-visit evaluations for a doctor, filtered by score
 * and a date range. The callback is stored first. The filter is then packed into a JSON object and
 * set as the request's query data, and process() runs the request under the name from
 * getFunctionName.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOfficeVisitEvaluationList extends ClinicRequest {

	private static final String FUNCTION_NAME = "GetOfficeVisitEvaluationList";

	public GetOfficeVisitEvaluationList(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void getOfficeVisitEvaluationList(int doctorId, int score, int pageIndex, Date startDate, Date endDate, RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		// Both bounds are sent as text in this pattern, to the second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("DoctorID", doctorId);
			jsonData.put("Score", score);
			jsonData.put("IsTop", false);
			jsonData.put("PageIndex", pageIndex);
			// The page size is fixed at 20, so pageIndex alone picks which block of 20 rows is
			// asked for.
			jsonData.put("PageSize", 20);
			if(startDate != null) {
				jsonData.put("BeginDate", sdf.format(startDate));
			} else {
				// A null date is replaced by a fixed far bound (far past here, far future below),
				// so that side of the range stays open.
				jsonData.put("BeginDate", "1000-01-01 00:00:01");
			}

			if (endDate != null) {
				jsonData.put("EndDate", sdf.format(endDate));
			} else {
				jsonData.put("EndDate", "2100-01-01 00:00:01");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getRequestData().setQueryData(jsonData.toString());
		process();
	}
}
