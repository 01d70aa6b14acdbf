/*
 * Sends a GetDrugInventoryByID clinic request for one drug's inventory. The four-argument method
 * registers the callback, packs the drug ID, the isPut flag and the store ID into a JSON query
 * string, stores it in the request data and calls process(). The three-argument overload delegates
 * with "-1" as the store ID.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugInventoryByID extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugInventoryByID";

    public GetDrugInventoryByID(Context context) {
        super(context);
    }

    /**
     * 获取指定的药品库存
     *
     * @param drugID    药品标识
     * @param isPut
     * @param storeID
     * @param callBack
     */
    public void getDrugInventory(int drugID, boolean isPut, String storeID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject queryDataObject = new JSONObject();
        try {
            // DrugID is sent as text, so 12 becomes "12", while isPut goes out as the JSON boolean
            // IsChecking.
            queryDataObject.put("DrugID", String.valueOf(drugID));
            queryDataObject.put("IsChecking", isPut);
            // The same storeID fills both StoreID and StorehouseID, and a null storeID drops both
            // keys because org.json's put removes a key on null.
            queryDataObject.put("StoreID", storeID);
            queryDataObject.put("StorehouseID", storeID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = queryDataObject.toString();
        getRequestData().setQueryData(data);
        process();
    }

    /**
     * 获取指定的药品库存
     *
     * @param drugID
     * @param isPut
     * @param callBack
     */
    public void getDrugInventory(int drugID, boolean isPut, RequestCallBack callBack) {
        // For example, getDrugInventory(12, true, cb) sends DrugID "12", IsChecking true, StoreID
        // "-1" and StorehouseID "-1".
        getDrugInventory(drugID, isPut, "-1", callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
