/*
 * Saves the fee templates by sending the whole list, serialized by Gson, as the query data.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Fee;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

/**
 * 保存收费模板列表
 */
public class SaveFeeTemplateList extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveFeeTemplateList";

    public SaveFeeTemplateList(Context context) {
        super(context);
    }

    public void saveFeeTemplateList(ArrayList<Fee> feeList, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // The list itself is the payload, so the JSON is an array at the top level rather than an
        // object.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(feeList));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
