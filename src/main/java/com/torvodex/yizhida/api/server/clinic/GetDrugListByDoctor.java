/*
 * Sends a GetDrugListByDoctor clinic request for a paged list of drugs a doctor can prescribe. The
 * method stores the callback, normalises the keyword, builds a JSON query with the type filters,
 * doctor, diagnosis code, page and storehouse, sets it on the request data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugListByDoctor extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugListByDoctor";

    public GetDrugListByDoctor(Context context) {
        super(context);
    }

    /**
     * 根据分类ID和关键字获得开医嘱药品列表(诊所的药品列表)
     * @param drugType
     * @param drugTypeSmall
     * @param doctorID
     * @param keywords
     * @param diagnosisCode
     * @param pageIndex
     * @param storehouseID
     * @param requestCallBack
     */
    public void getDrugListByDoctor(int drugType, int drugTypeSmall, int doctorID, String keywords,int diagnosisCode,int pageIndex, String storehouseID, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        // A null keyword becomes "" so that the Keyword key is always present, because putting
        // null would remove it from the JSON.
        if(keywords == null) keywords = "";
        JSONObject queryDataObject = new JSONObject();
        try {
            queryDataObject.put("DrugType", drugType);
            queryDataObject.put("DrugTypeSmall", drugTypeSmall);
            queryDataObject.put("DoctorID", doctorID);
            queryDataObject.put("Keyword", keywords);
            queryDataObject.put("DiagnosisCode", diagnosisCode);
            queryDataObject.put("PageIndex", pageIndex);
            // The page size is fixed at 20 and is sent as a number, so pageIndex alone chooses the
            // slice.
            queryDataObject.put("PageSize", 20);
            // Only StorehouseID is sent here, with no StoreID. A null storehouseID drops the key.
            queryDataObject.put("StorehouseID",storehouseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = queryDataObject.toString();
        getRequestData().setQueryData(data);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
