/*
 * Adds several drugs to the pending outbound list in one request. Each selected Drug is copied
 * into a new DrugInventoryTempOut that carries the given clinic ID and unit price. The resulting
 * list is serialized with Gson into TempList, and the JSON query is passed to process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.activity.shipment.viewmodel.DrugInventoryTempOut;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品(多个药品)加入待出库
 */
public class SaveDrugWarehouseTempOutList extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveDrugWarehouseTempOutList";

    public SaveDrugWarehouseTempOutList(Context context) {
        super(context);
    }

    public void saveWarehouseTempOutList(List<Drug> selectDrugs,
                                         int ClinicID,
                                         float UnitPrice,
                                         RequestCallBack requestCallBack) {

        // selectDrugs must not be null, since size() is called on it directly. An empty list sends
        // an empty TempList.
        setRequestCallBack(requestCallBack);

        // The list is presized to the input count, and items keep the selection order.
        List<DrugInventoryTempOut> drugInventoryTempOuts = new ArrayList<>(selectDrugs.size());
        for (Drug drug : selectDrugs) {
            DrugInventoryTempOut drugInventoryTempOut = new DrugInventoryTempOut();
            drugInventoryTempOut.AutoID = drug.AutoID;
            // ClinicID and UnitPrice come from the arguments and are the same for every item,
            // while the other fields are taken from each drug.
            drugInventoryTempOut.ClinicID = ClinicID;
            drugInventoryTempOut.InventoryID = drug.InventoryID;
            // DrugID and Provider are read through getters; the other fields are read directly
            // from the drug.
            drugInventoryTempOut.DrugID = drug.getDrugID();
            drugInventoryTempOut.QuantityWarehouse = drug.QuantityWarehouse;
            drugInventoryTempOut.UnitPrice = UnitPrice;
            drugInventoryTempOut.UnitPriceType = drug.UnitPriceType;
            drugInventoryTempOut.ProductionBatch = drug.ProductionBatch;
            drugInventoryTempOut.ExpiredDate = drug.ExpiredDate;
            drugInventoryTempOut.Provider = drug.getProvider();
            drugInventoryTempOuts.add(drugInventoryTempOut);
        }

        JSONObject queryObject = new JSONObject();
        try {
            String json = GsonUtils.getGson().toJson(drugInventoryTempOuts);
            JSONArray jsonArray = new JSONArray(json);
            queryObject.put("TempList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(queryObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
