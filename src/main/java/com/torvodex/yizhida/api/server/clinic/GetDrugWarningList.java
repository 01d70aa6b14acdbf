/*
 * Requests a page of stock-warning drugs, by quantity or by expiry date, with optional type,
 * subtype and storehouse filters. The long method builds the JSON query and calls process(), and
 * the short overload delegates to it with defaults.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.WarningTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 库存预警 (数量或效期) 的药品列表
 */
public class GetDrugWarningList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugWarningList";

    public GetDrugWarningList(Context context) {
        super(context);
    }

    /**
     * @param expiredDate 效期预警的截止日期, 数量预警时为 null (不发送)
     */
    public void getDrugWarningList(WarningTypeEnum warningType, Date expiredDate, int drugType, int drugTypeSmall, int pageIndex, String storehouseID, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("WarningType", warningType.getValue());
            // Android's JSONObject.put removes a key when its value is null, which is how a null
            // expiredDate leaves ExpiredDate out of the query.
            jsonObject.put("ExpiredDate", expiredDate == null ? null : formatter.format(expiredDate));
            jsonObject.put("DrugType", drugType);
            jsonObject.put("DrugTypeSmall", drugTypeSmall);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("StoreID", storehouseID);
            // As in the check-status drug list, the storehouse id is duplicated under StoreID and
            // StorehouseID.
            jsonObject.put("StorehouseID", storehouseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    public void getDrugWarningList(WarningTypeEnum warningType, Date expiredDate, RequestCallBack callBack) {
        // The defaults are 0 for type, subtype and page index, and "-1" for the storehouse.
        getDrugWarningList(warningType, expiredDate, 0, 0, 0, "-1", callBack);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
