/*
 * Sends a return request for one bill, carrying the drugs and charge items being returned. Both
 * lists are serialized with Gson, re-parsed into JSON arrays, and placed with the bill ID in one
 * JSON object. That object becomes the query data for process(), which runs after the callback is
 * stored.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.ReturnRecord;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetReturnDrugBilling extends ClinicRequest {
	private static final String FUNCTION_NAME = "GetReturnDrugBilling";
	
	public GetReturnDrugBilling(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void reqeust(int billingId,ArrayList<ReturnRecord> returnDrugs,ArrayList<ChargeItem> returnItems, RequestCallBack requestCallBack) {
		// Null lists are replaced by empty ones, so Gson writes [] and both DrugList and
		// ChargeItemList are still sent as arrays.
		if(returnDrugs == null){
			returnDrugs = new ArrayList<ReturnRecord>();
		}
		if(returnItems == null){
			returnItems = new ArrayList<ChargeItem>();
		}
		setRequestCallBack(requestCallBack);
		JSONObject jsonData = new JSONObject();
		JSONArray drugRefundList = null;
		JSONArray chargeItemRefundList = null;
		try {
			String drugRefunds = GsonUtils.getGson().toJson(returnDrugs);
			String itemRefunds = GsonUtils.getGson().toJson(returnItems);
			// The Gson text is re-parsed into a JSONArray so it nests as a real array. Putting the
			// string directly would send it as one quoted string.
			drugRefundList = new JSONArray(drugRefunds);
			chargeItemRefundList = new JSONArray(itemRefunds);
			jsonData.put("DrugList", drugRefundList);
			jsonData.put("ChargeItemList", chargeItemRefundList);
			jsonData.put("BillingID", billingId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		getRequestData().setQueryData(jsonData.toString());
		process();
	}
}
