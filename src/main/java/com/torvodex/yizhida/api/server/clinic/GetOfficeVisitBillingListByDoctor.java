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
 * Inquire the billing information through the time, doctor, and page number of a diagnosis
 * Function name:GetOfficeVisitBillingListByDoctor
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetOfficeVisitBillingListByDoctor extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingListByDoctor";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetOfficeVisitBillingListByDoctor(Context context) {
        super(context);
    }

    /**
     * According to time, doctor, and page number to query billing information
     *
     * @param doctorId doctor id
     * @param pageIndex paging by mark
     * @param beginDate query the start date
     * @param endDate query the end date
     * @param callBack RequestCallBack
     */
    public void getOfficeVisitBillingListByDoctor( int doctorId, int pageIndex, Date beginDate ,  Date endDate , RequestCallBack callBack) {
        setRequestCallBack(callBack);

        // Time format
        SimpleDateFormat sdfSimple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            // DoctorID is sent as a JSON number.
            jsonData.put("DoctorID", doctorId);
            jsonData.put("PageIndex",pageIndex);
            // Page size is fixed at 20; callers only choose pageIndex.
            jsonData.put("PageSize",20);
            // These keys are BeginDate and EndDate, not the BeginTime and EndTime of other
            // requests. Times use the device's default time zone, 24-hour clock. A null date
            // throws NullPointerException, which the JSONException catch does not handle.
            jsonData.put("BeginDate",sdfSimple.format(beginDate));
            jsonData.put("EndDate",sdfSimple.format(endDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text becomes the query data before process() runs.
        getRequestData().setQueryData(jsonData.toString());

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
