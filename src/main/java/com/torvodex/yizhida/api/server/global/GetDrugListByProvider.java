/*
 * Searches one page of a provider's drug list by keyword, type and expired-price flag. It builds a
 * JSON query with a fixed page size.
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugListByProvider extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetDrugListByProvider";

    public GetDrugListByProvider(Context mContext) {
        super(mContext);
    }

    public void request(String keyWords, int ClinicID, int ProviderID, int TypeID, boolean HasExpiredTimePrices, int pageIndex, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject data = new JSONObject();
        try {
            data.put("ClinicID", ClinicID);
            data.put("ProviderID", ProviderID);
            data.put("TypeID", TypeID);
            data.put("Keyword", keyWords);
            // The parameter HasExpiredTimePrices is stored under the singular key
            // HasExpiredTimePrice.
            data.put("HasExpiredTimePrice", HasExpiredTimePrices);
            // Paging values are stored as strings, not numbers: pageIndex 2 becomes "2". PageSize
            // is always "16", so callers cannot change the page length.
            data.put("PageIndex", String.valueOf(pageIndex));
            data.put("PageSize", "16");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(data.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
