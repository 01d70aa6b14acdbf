package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * Get inspection projects list
 * Function name: GetInspectionItemList
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetInspectionItemList extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetInspectionItemList";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetInspectionItemList(Context context) {
        super(context);
    }


    /**
     * Get the list of inspection items.
     *
     * @param callBack RequestCallBack
     */
    public void getInspectionItemList(RequestCallBack callBack) {
        // Only the callback comes from the caller here.
        setRequestCallBack(callBack);


        // Request data
        getRequestData();

        // Request data is fetched but no query data is set; the caller passes no parameters for
        // this list.
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
