/*
 * Records drug outbound transactions through three saveWarehouseDrugList overloads that share one
 * path. Each skips a null list, registers the callback, serializes the inventory list with Gson,
 * adds the common fields and its own fields, and hands the JSON query to process(). They differ in
 * the OperateType constant they send (3, 8 or 9) and in their extra fields: none, a provider, or a
 * target clinic and employee. getTime supplies the current clock time, which is appended to the
 * caller's date.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.activity.warehousing.viewmodel.DrugInventory;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品出库
 */
public class SaveDrugWarehouseOutList extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveDrugWarehouseOutList";

    public SaveDrugWarehouseOutList(Context context) {
        super(context);
    }

    /**
     * 盘点出库
     *
     * @param TempList
     * @param WarehouseDate
     * @param OperatorID
     * @param Remark
     * @param StorehouseID
     * @param requestCallBack
     */
    public void saveWarehouseDrugList(List<DrugInventory> TempList,
                                      String WarehouseDate,
                                      int OperatorID,
                                      String Remark,
                                      String StorehouseID,
                                      RequestCallBack requestCallBack) {
        // A null list returns before the callback is set, so nothing is sent. An empty list is
        // sent as an empty TempList.
        if (null == TempList) {
            return;
        }
        setRequestCallBack(requestCallBack);
        JSONObject queryObject = new JSONObject();
        try {
            String json = GsonUtils.getGson().toJson(TempList);
            JSONArray jsonArray = new JSONArray(json);
            queryObject.put("TempList", jsonArray);
            // The caller passes only the date part. getTime adds a leading space and the current
            // time, so the date is followed by text such as " 09:05:03".
            queryObject.put("WarehouseDate", WarehouseDate + getTime());
            queryObject.put("OperatorID", OperatorID);
            // This overload sends 3 and the other two send 8 and 9, so this value alone tells the
            // three requests apart.
            queryObject.put("OperateType", 3);
            queryObject.put("StorehouseID", StorehouseID);
            // The same storehouse ID is sent under both the StorehouseID and StoreID keys, in all
            // three overloads.
            queryObject.put("StoreID", StorehouseID);
            queryObject.put("Remark", Remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(queryObject.toString());
        process();
    }

    //    退货出库
    public void saveWarehouseDrugList(List<DrugInventory> TempList,
                                      String WarehouseDate,
                                      int OperatorID,
                                      String Remark,
                                      String Provider,
                                      String StorehouseID,
                                      RequestCallBack requestCallBack) {
        // This overload has the same null guard and common fields as the first one; only
        // OperateType and Provider differ.
        if (null == TempList) {
            return;
        }
        setRequestCallBack(requestCallBack);
        JSONObject queryObject = new JSONObject();
        try {
            String json = GsonUtils.getGson().toJson(TempList);
            JSONArray jsonArray = new JSONArray(json);
            queryObject.put("TempList", jsonArray);
            queryObject.put("WarehouseDate", WarehouseDate + getTime());
            queryObject.put("OperatorID", OperatorID);
            queryObject.put("OperateType", 8); //退货出库
            queryObject.put("Provider", Provider);
            queryObject.put("Remark", Remark);
            queryObject.put("StorehouseID", StorehouseID);
            queryObject.put("StoreID", StorehouseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(queryObject.toString());
        process();
    }

    //    拨出
    public void saveWarehouseDrugList(List<DrugInventory> TempList,
                                      String WarehouseDate,
                                      int OperatorID,
                                      String Remark,
                                      int ToClinicID,
                                      int ToEmployeeID,
                                      String ToEmployeeName,
                                      String StorehouseID,
                                      RequestCallBack requestCallBack) {
        // Beyond the shared fields, this overload names the receiving clinic and employee, sending
        // the employee's ID and name side by side.
        if (null == TempList) {
            return;
        }
        setRequestCallBack(requestCallBack);
        JSONObject queryObject = new JSONObject();
        try {
            String json = GsonUtils.getGson().toJson(TempList);
            JSONArray jsonArray = new JSONArray(json);
            queryObject.put("TempList", jsonArray);
            queryObject.put("WarehouseDate", WarehouseDate + getTime());
            queryObject.put("OperatorID", OperatorID);
            queryObject.put("OperateType", 9); // 拨出
            queryObject.put("ToClinicID", ToClinicID);
            queryObject.put("ToEmployeeID",ToEmployeeID);
            queryObject.put("Remark", Remark);
            queryObject.put("ToEmployeeName", ToEmployeeName);
            queryObject.put("StorehouseID", StorehouseID);
            queryObject.put("StoreID", StorehouseID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(queryObject.toString());
        process();
    }

    /**
     * Builds " HH:mm:ss" from the device's current time in 24-hour form, with a leading space so
     * it can be appended straight to a date. For example, 9:05:03 in the morning gives "
     * 09:05:03".
     */
    public String getTime() {
        Calendar cal = Calendar.getInstance();
        int HH = cal.get(Calendar.HOUR_OF_DAY);
        int MM = cal.get(Calendar.MINUTE);
        int SS = cal.get(Calendar.SECOND);
        // Each field is zero-padded to two digits, and Locale.CHINA only fixes how the digits are
        // formatted.
        return String.format(Locale.CHINA," %02d:%02d:%02d", HH, MM, SS);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
