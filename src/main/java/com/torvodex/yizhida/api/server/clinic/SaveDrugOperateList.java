/*
 * Submits a batch of drug operation records tagged with one operation type; the type's value and
 * the list are put in a map, serialized by Gson, and sent.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.enumobject.DrugOperateTypeEnum;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 提交药品操作记录 (盘点, 报损, 退货, 调价)
 */
public class SaveDrugOperateList extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveDrugOperateList";

    public SaveDrugOperateList(Context context) {
        super(context);
    }

    public void saveDrugOperateList(DrugOperateTypeEnum operateType, List<DrugOperate> drugOperateList, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        HashMap<String, Object> query = new HashMap<>();
        // The enum is sent as its getValue() result, not its name; a null operateType throws a
        // NullPointerException here before anything is sent.
        query.put("OperateType", operateType.getValue());
        query.put("DrugOperateList", drugOperateList);
        getRequestData().setQueryData(GsonUtils.getGson().toJson(query));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
