/*
 * Asks the clinic server for one calendar day's payment bills. It reads the logged-in employee
 * from the application object to decide which cashier to filter by. The filter goes into a JSON
 * object set as query data, and process() sends it after the callback is stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPaymentBillingList extends ClinicRequest {
	private static final String FUNCTION_NAME = "GetPaymentBillingList";

	public GetPaymentBillingList(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void getPaymentBillingList(Integer doctorID, Date date,RequestCallBack requestCallBack) {
		setRequestCallBack(requestCallBack);
		MedicalApplication application = (MedicalApplication)mContext.getApplicationContext();
		Employee employee = application.getLoginEmployee();
		int employeeID = employee.getEmployeeID();
		// When bit 0x80 of the role is set, the cashier filter is sent as 0 instead of the
		// employee's own ID. For example, role 0x81 masks to 0x80 and sends 0, while role 0x01
		// masks to 0 and keeps the ID.
		if ((employee.getEmployeeRole() & 0x80) != 0x00) {
			employeeID = 0;
		}
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("DoctorID", 0);
			jsonData.put("PatientName", null);
			// Both bounds come from the same day, from 00:00:00 to 23:59:59, so the range covers
			// that whole day and no other.
			jsonData.put("StartDate", new SimpleDateFormat("yyyy-MM-dd").format(date) + " 00:00:00");
			jsonData.put("EndDate", new SimpleDateFormat("yyyy-MM-dd").format(date) + " 23:59:59");
			jsonData.put("BillType", 0);
			jsonData.put("Cashier", employeeID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getRequestData().setQueryData(jsonData.toString());
		process();
	}
}
