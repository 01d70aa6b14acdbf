/*
 * Sends a paged drug billing search, filtered by keyword and an optional time range, through
 * ClinicRequest, storing the callback and JSON query before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugBillingList extends ClinicRequest {

    private static final String FUNCTION_NAME = "GetDrugBillingList";

    public GetDrugBillingList(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getDrugBillingList(String keyword, Date startDate, Date endTime, int pageIndex, int pageSize, RequestCallBack requestCallback) {
        setRequestCallBack(requestCallback);
        // A new formatter is made on each call and not shared, so concurrent calls never use one
        // SimpleDateFormat instance. Both dates use yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        JSONObject jsonObject = new JSONObject();
        try {
            // org.json removes a key whose value is null, so a null keyword leaves Keyword out of
            // the query.
            jsonObject.put("Keyword", keyword);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", pageSize);
            // StorehouseID is always the string "-1" here, and callers cannot choose a storehouse.
            jsonObject.put("StorehouseID", "-1");
            // Each bound is optional and written only when non-null. If both are null, the query
            // holds just Keyword, paging and StorehouseID.
            if (startDate != null) {
                jsonObject.put("StartDate", simpleDateFormat.format(startDate));
            }
            if (endTime != null) {
                jsonObject.put("EndTime", simpleDateFormat.format(endTime));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

}
