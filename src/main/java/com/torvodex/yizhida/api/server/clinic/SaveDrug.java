/*
 * Saves one drug record by sending the Drug object, serialized whole by Gson, as the query data.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Drug;
import com.torvodex.yizhida.util.GsonUtils;

/**
 * 保存药品信息
 */
public class SaveDrug extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveDrug";

    public SaveDrug(Context context) {
        super(context);
    }

    public void saveDrug(Drug drug, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // No wrapper map is used here, so the drug's own fields form the top level of the JSON.
        getRequestData().setQueryData(GsonUtils.getGson().toJson(drug));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
