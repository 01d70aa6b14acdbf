/*
 * Pages through drug operation records of one type, filtered by audit status and without any drug
 * id. The page index and both enums' integer values go into a JSON query string before process().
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
 * 分页获取待审核 (或已审核) 的药品操作记录
 */
public class GetDrugOperateListByAudit extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugOperateListByAudit";

    public GetDrugOperateListByAudit(Context context) {
        super(context);
    }

    public void getDrugOperateListByAudit(int pageIndex, DrugOperateTypeEnum operateType, CheckStatusEnum checkStatus, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the page index is sent. No page size key is added, unlike GetDrugInventoryList.
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("OperateType", operateType.getValue());
            jsonObject.put("CheckStatus", checkStatus.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Query data has to be stored before process(), which is the last step here.
        getRequestData().setQueryData(jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
