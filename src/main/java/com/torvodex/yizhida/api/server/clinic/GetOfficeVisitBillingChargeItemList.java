package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get charge item list
 * Function name: GetOfficeVisitBillingChargeItemList
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetOfficeVisitBillingChargeItemList extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingChargeItemList";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetOfficeVisitBillingChargeItemList(Context context) {
        super(context);
    }


    /**
     * Obtain the bill information according to the conditions and keywords.
     *
     * @param billingStatus  Fee status
     * @param chargeCategory Fee type
     * @param pageIndex      Page number
     * @param keyword        Keywords
     * @param beginTime      Start time
     * @param endTime        End time
     * @param callBack       RequestCallBack
     */
    public void request(int billingStatus, int chargeCategory, int pageIndex, String keyword, Date beginTime, Date endTime, RequestCallBack callBack) {
        setRequestCallBack(callBack);

        // Time format
        SimpleDateFormat sdfSimple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            // Times use the device's default time zone on a 24-hour clock, so 2 pm is written with
            // hour "14". A null date throws NullPointerException, which the JSONException catch
            // does not handle.
            jsonData.put("BeginTime", sdfSimple.format(beginTime));
            jsonData.put("EndTime", sdfSimple.format(endTime));
            // Page size is fixed at 20 here; callers only choose pageIndex.
            jsonData.put("PageSize", 20);
            jsonData.put("PageIndex", pageIndex);
            jsonData.put("BillingStatus", billingStatus);
            jsonData.put("ChargeCategory", chargeCategory);
            // A null or empty keyword leaves the key out rather than sending "".
            if (!TextUtils.isEmpty(keyword)) {
                jsonData.put("Keyword", keyword);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonData.toString());
        process();
    }

    /**
     * Inquire the test project that have been executed
     *
     * @param labId          Lab id, -1 for none
     * @param pageIndex      Page number
     * @param keyword        Keywords
     * @param chargeType     Project subtype
     * @param chargeCategory project type
     * @param beginTime      Start time
     * @param endTime        End time
     * @param callBack       RequestCallBack
     */
    public void requestExecuted(int labId, int pageIndex, String keyword, int chargeType, int chargeCategory, Date beginTime, Date endTime, RequestCallBack callBack) {
        setRequestCallBack(callBack);

        // Time format
        SimpleDateFormat sdfSimple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            // -1 means no lab filter: the LabID key is left out.
            if (labId != -1) {
                jsonData.put("LabID", labId);
            }
            // This list uses a page size of 15, unlike the 20 in request().
            jsonData.put("PageSize", 15);
            jsonData.put("PageIndex", pageIndex);
            // BillingStatus is fixed at 32 for this query; callers cannot choose it.
            jsonData.put("BillingStatus", 32);
            jsonData.put("ChargeType", chargeType);
            jsonData.put("ChargeCategory", chargeCategory);
            // A null beginTime or endTime throws NullPointerException, which the JSONException
            // catch does not handle.
            jsonData.put("BeginTime", sdfSimple.format(beginTime));
            jsonData.put("EndTime", sdfSimple.format(endTime));
            // A null or empty keyword leaves the key out rather than sending "".
            if (!TextUtils.isEmpty(keyword)) {
                jsonData.put("Keyword", keyword);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonData.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
