/*
 * Asks for the most recent operation of a given type on one drug, sending the drug id and the
 * enum's integer value as JSON query data before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品最近一次的某类操作
 */
public class GetDrugOperateByLatest extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugOperateByLatest";

    public GetDrugOperateByLatest(Context context) {
        super(context);
    }

    public void getDrugOperateByLatest(int drugID, DrugOperateTypeEnum operateType, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DrugID", drugID);
            // The enum is sent as its getValue() integer, not its name. operateType must be
            // non-null, or getValue() throws outside the JSONException catch.
            jsonObject.put("OperateType", operateType.getValue());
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
