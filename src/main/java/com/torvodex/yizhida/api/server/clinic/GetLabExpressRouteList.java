package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inquire the check route track
 * Function name: GetLabExpressRouteList
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetLabExpressRouteList extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetLabExpressRouteList";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetLabExpressRouteList(Context context) {
        super(context);
    }


    /**
     * Query the express route of a billing.
     *
     * @param billingId billing id
     * @param expressOrder expressOrder
     * @param callBack RequestCallBack
     */
    public void request(int billingId, String expressOrder, RequestCallBack callBack) {
        setRequestCallBack(callBack);


        // Request data
        JSONObject jsonData = new JSONObject();
        try {
            // BillingID is always present as a JSON number.
            jsonData.put("BillingID", billingId);
            // A null expressOrder removes the key from the JSON instead of sending null, so the
            // server then gets BillingID alone.
            jsonData.put("ExpressOrder",expressOrder);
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
