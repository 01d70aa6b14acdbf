/*
 * Builds the query for a paged list of drug warehouse operations and starts the inherited request
 * flow. getDrugOperateWarehouseList stores the callback, packs the filters into a JSON object,
 * saves its text as query data and only then calls process(). This order means the callback and
 * the query are both in place before the request runs.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugOperateWarehouseList extends ClinicRequest {

    private final static String FUNCTION_NAME="GetDrugOperateWarehouseList";

    public GetDrugOperateWarehouseList(Context context) {
        super(context);
    }

    public void getDrugOperateWarehouseList(String startDate,String endDate,String provider,int pageIndex,String storehouse,
                                            int checkStatus,int operateType,
                                            RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("StartDate",startDate);
            jsonObject.put("EndDate",endDate);
            jsonObject.put("Provider",provider);
            jsonObject.put("PageIndex",pageIndex);
            // The single storehouse argument fills both StorehouseID and StoreID, so these two
            // keys always carry the same value.
            jsonObject.put("StorehouseID",storehouse);
            jsonObject.put("StoreID",storehouse);
            jsonObject.put("CheckStatus",checkStatus);
            jsonObject.put("OperateType",operateType);
            // SettledStatus is fixed at -1, and the caller has no way to set it.
            jsonObject.put("SettledStatus",-1);
        } catch (JSONException e) {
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
