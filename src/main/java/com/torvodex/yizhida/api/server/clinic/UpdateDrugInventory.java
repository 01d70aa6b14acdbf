/*
 * Builds the UpdateDrugInventory request from one InventoryInfo, copying its inventory, purchase,
 * provider, batch and expiry values straight from its public fields into a JSON object. The
 * callback is stored, that JSON becomes the query data, and process is called after it is set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.activity.inventory_batch.model.InventoryInfo;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDrugInventory extends ClinicRequest {
    private static final String FUNCTION_NAME = "UpdateDrugInventory";

    public UpdateDrugInventory(Context context) {
        super(context);
    }

    public void updateDrugInventory(InventoryInfo inventoryInfo, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            // Keys are put in order. If one throws, the trace is printed and the keys already put
            // are still sent.
            queryDataObject.put("InventoryID", inventoryInfo.InventoryID);
            queryDataObject.put("InventoryGeneric", inventoryInfo.InventoryGeneric);
            queryDataObject.put("InventorySmall", inventoryInfo.InventorySmall);
            queryDataObject.put("PurchaseUnitType", inventoryInfo.PurchaseUnitType);
           queryDataObject.put("PurchasePrice",inventoryInfo.PurchasePrice);
            queryDataObject.put("Provider",inventoryInfo.Provider);
            queryDataObject.put("ProductionBatch",inventoryInfo.ProductionBatch);
            // ExpiredDate is the dashed year-month-day text from DateUtils with " 00:00:00"
            // appended, so the time part sent is always midnight.
            queryDataObject.put("ExpiredDate", DateUtils.getYearMonthDayWithDash(inventoryInfo.ExpiredDate)+" 00:00:00");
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
