/*
 * Builds the SaveWarehouseDrugTempList request, whose query data is a single TempList key holding
 * the DrugInventory rows as a JSON array. The callback is stored first, the payload is set next,
 * and process is called last.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.activity.warehousing.viewmodel.DrugInventory;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveWarehouseDrugTempList extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveWarehouseDrugTempList";

    public SaveWarehouseDrugTempList(Context context){
        super(context);
    }

    public void saveWarehouseDrugList(List<DrugInventory> warehouseDrugList, RequestCallBack requestCallBack){
        // A null list returns without storing the callback or sending anything, while an empty
        // list still goes out as TempList: [].
        if(warehouseDrugList == null){
            return;
        }
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            // The Gson output is parsed into a JSONArray so the rows nest as objects. A parse
            // failure is only printed and leaves {} as the payload.
            String drugListString = GsonUtils.getGson().toJson(warehouseDrugList);
            queryDataObject.put("TempList",new JSONArray(drugListString));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
