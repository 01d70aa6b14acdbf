/*
 * Builds SearchPatientList requests in two forms: a paged keyword search, and a search by a
 * patient's name, phone, birth date and gender. Both overloads store the callback, fill a JSON
 * object, set it as the query data and then call process.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPatientList extends ClinicRequest {
    private static final String FUNCTION_NAME = "SearchPatientList";

    public SearchPatientList(Context context) {
        super(context);
    }

    public void searchPatient(String searchString, int pageIndex, boolean isWechatUser, RequestCallBack requestCallBack) {
        // A null keyword returns before the callback is stored, so no request is made.
        if (searchString == null) {
            return;
        }
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            queryDataObject.put("Keyword",searchString);
            // PageIndex goes out as a string, e.g. 3 becomes "3", and the page size is fixed at
            // "10".
            queryDataObject.put("PageIndex",String.valueOf(pageIndex));
            queryDataObject.put("PageSize","10");

            // WeChatUser is only added when true. For false the key is absent rather than set to
            // false.
            if(isWechatUser){
                queryDataObject.put("WeChatUser",true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }

    public void searchPatient(Patient patientSearch,RequestCallBack requestCallBack){
        setRequestCallBack(requestCallBack);

        JSONObject queryDataObject = new JSONObject();
        try {
            queryDataObject.put("PatientName",patientSearch.getPatientName());
            queryDataObject.put("Phone",patientSearch.getPhone());
            // DOB is the dashed year-month-day text from DateUtils with " 00:00:00" appended,
            // giving a midnight timestamp string.
            queryDataObject.put("DOB", DateUtils.getYearMonthDayWithDash(patientSearch.getDOB())+" 00:00:00");
            queryDataObject.put("Gender",patientSearch.getGender());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(queryDataObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
