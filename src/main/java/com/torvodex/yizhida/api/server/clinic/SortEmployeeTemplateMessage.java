/*
 * Builds the SortEmployeeTemplateMessage request for one employee, sending the new order of
 * template entries as AutoIDArray. The caller supplies that order as JSON array text, which is
 * parsed here. The callback is stored, the query data is set and process is called, in that order.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.RequestData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 排序员工消息模板
 * </pre>
 */

public class SortEmployeeTemplateMessage extends ClinicRequest {

    private static final String FUNCTION_NAME = "SortEmployeeTemplateMessage";

    public SortEmployeeTemplateMessage(Context context) {
        super(context);
    }

    public void sortEmployeeTemplateMessage(int employeeId, String sortList, RequestCallBack requestCallBack) {
        Log.d("BaseRequest", "sortEmployeeTemplateMessage: SortList="+sortList);
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            queryDataObject.put("EmployeeID", employeeId);
            // sortList must be JSON array text, e.g. "[12,5,9]" becomes AutoIDArray [12,5,9] in
            // that order. Text that does not parse only prints the trace, which leaves EmployeeID
            // alone in the payload.
            queryDataObject.put("AutoIDArray",new JSONArray(sortList));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestData requestData = getRequestData();
        // Both the raw sortList and the final payload are logged under the BaseRequest tag.
        Log.d("BaseRequest", "sortEmployeeTemplateMessage: obj.toString()="+queryDataObject.toString());
        requestData.setQueryData(queryDataObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
