/*
 * Requests the server function GetBillingFeeForDoctor for one doctor over a time range, sending
 * BeginDate, EndDate and DoctorID in one JSON query. The callback is registered first, and
 * process() is called only after the query data is set.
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

public class GetBillingFeeForDoctor extends ClinicRequest{
    private static final String FUNCTION_NAME = "GetBillingFeeForDoctor";

    public GetBillingFeeForDoctor(Context context) {
        super(context);
    }

    public void getBillingFeeForDoctor(Date beginDate, Date endDate, int doctorId, RequestCallBack callBack){
        setRequestCallBack(callBack);
        // Both bounds use zero-padded 24-hour time in the device's default time zone, so 9:05:03
        // in the morning becomes 09:05:03.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BeginDate", formatter.format(beginDate));
            jsonObject.put("EndDate", formatter.format(endDate));
            // DoctorID goes out as a JSON number, not text, and its range is not checked.
            jsonObject.put("DoctorID", doctorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData( jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
