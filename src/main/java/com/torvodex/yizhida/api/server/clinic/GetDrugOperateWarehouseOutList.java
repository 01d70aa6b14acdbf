/*
 * Builds the query for a paged list of outbound drug warehouse operations and hands it to the
 * inherited process(). getList sets the callback, fills a JSON object, stores its text as query
 * data, then calls process(). It sends the same keys as the operation list request, minus
 * Provider, CheckStatus and SettledStatus.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugOperateWarehouseOutList extends ClinicRequest {

    private final static String FUNCTION_NAME="GetDrugOperateWarehouseOutList";

    public GetDrugOperateWarehouseOutList(Context context) {
        super(context);
    }

    public void getList(String startDate,String endDate,int pageIndex,String storehouse,
                                            int operateType,
                                            RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StartDate",startDate);
            jsonObject.put("EndDate",endDate);
            jsonObject.put("PageIndex",pageIndex);
            jsonObject.put("StorehouseID",storehouse);
            jsonObject.put("StoreID",storehouse);
            jsonObject.put("OperateType",operateType);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the keys already added are still
            // sent.
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
