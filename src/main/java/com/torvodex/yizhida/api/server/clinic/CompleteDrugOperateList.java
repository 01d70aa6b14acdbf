/*
 * Sends CompleteDrugOperateList with a JSON query of record IDs, remark, operation type and pass
 * flag. The callback that process reports to is registered first.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核药品操作记录 (入库, 盘点, 报损, 退货, 调价)
 */
public class CompleteDrugOperateList extends ClinicRequest {
    private static final String FUNCTION_NAME = "CompleteDrugOperateList";

    public CompleteDrugOperateList(Context context) {
        super(context);
    }

    /**
     * @param logIDList 逗号分隔的记录ID, 为空时审核该类型的全部待审记录
     */
    public void completeDrugOperateList(String logIDList, String remark, DrugOperateTypeEnum operateType, boolean isPassed, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LogIDList", logIDList);
            // A null remark leaves the Remark key out, since JSONObject.put removes a key when
            // given null.
            jsonObject.put("Remark", remark);
            // The enum is sent as its integer value. A null operateType throws a
            // NullPointerException before anything is sent.
            jsonObject.put("OperateType", operateType.getValue());
            jsonObject.put("IsPassed", isPassed);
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
