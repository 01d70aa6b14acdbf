/*
 * Requests one page of a drug's inventory batches by sending the drug id, a page index and a page
 * size as JSON query data before calling process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页获取药品的库存批次
 */
public class GetDrugInventoryList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugInventoryList";

    public GetDrugInventoryList(Context context) {
        super(context);
    }

    public void getDrugInventoryList(int drugID, int pageIndex, int pageSize, RequestCallBack callBack) {
        // The callback is set first so that it is already in place when process(), the last step,
        // runs.
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DrugID", drugID);
            // Page index and size are forwarded unchecked, so zero or negative values reach the
            // server as given.
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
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
