/*
 * Lists one drug's operation records filtered by operation type and check status, sending the drug
 * id and both enums' integer values as JSON query data and then calling process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.CheckStatusEnum;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药品某类型, 某审核状态的操作记录
 */
public class GetDrugOperateList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugOperateList";

    public GetDrugOperateList(Context context) {
        super(context);
    }

    public void getDrugOperateList(int drugID, DrugOperateTypeEnum operateType, CheckStatusEnum checkStatus, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DrugID", drugID);
            jsonObject.put("OperateType", operateType.getValue());
            // Neither enum argument may be null: getValue() would throw NullPointerException,
            // which escapes the JSONException catch and stops the method before process().
            jsonObject.put("CheckStatus", checkStatus.getValue());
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
