/*
 * Sends a CategoryID to the server function GetChargeItemCategoryList. The public method is named
 * getChargeItemList, but getFunctionName still returns GetChargeItemCategoryList.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetChargeItemCategoryList extends ClinicRequest{
    private static final String FUNCTION_NAME = "GetChargeItemCategoryList";

    public GetChargeItemCategoryList(Context context) {
        super(context);
    }

    /**
     * Registers the callback, wraps categoryId as {"CategoryID":n} and calls process(). The id is
     * sent as given, with no check for zero or negative values.
     */
    public void getChargeItemList(int categoryId, RequestCallBack callBack){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CategoryID", categoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData( jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
