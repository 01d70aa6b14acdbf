/*
 * Fetches a single drug operation record by an id plus an operation type, both packed into a JSON
 * query string before process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取一条药品操作记录
 */
public class GetDrugOperateInfo extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugOperateInfo";

    public GetDrugOperateInfo(Context context) {
        super(context);
    }

    /**
     * @param id 入库与调价为记录的 LogID, 其他类型为操作组 OperateGroup
     */
    public void getDrugOperateInfo(int id, DrugOperateTypeEnum operateType, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ID", id);
            // The type travels with the id because the id alone does not say which kind of record
            // it names. The type is sent as its getValue() integer.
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
