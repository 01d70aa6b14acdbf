/*
 * Requests a top-ten drug sales ranking for a time window. The two dates are rendered as
 * local-time text and sent with the ranking type as JSON query data, and then process() is called.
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

/**
 * 时间段内的药品销售排行 (前十)
 */
public class GetDrugToptenList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetDrugToptenList";

    public GetDrugToptenList(Context context) {
        super(context);
    }

    /**
     * @param rankingType 1 综合, 2 门诊, 3 药房, 4 利润
     */
    public void getDrugToptenList(int rankingType, Date beginDate, Date endDate, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        // A fresh formatter is made on each call, so no formatter is shared between calls. Fields
        // are zero-padded in 24-hour form, so 9:05:07 in the default time zone is written as
        // 09:05:07.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RankingType", rankingType);
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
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
