package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * Access logged in user message template list
 * Function name: GetEmployeeTemplateMessageList
 * @see ClinicRequest
 * @see RequestCallBack
 */
public class GetEmployeeTemplateMessageList extends ClinicRequest {

    /**
     * Function name.
     */
    private static final String FUNCTION_NAME = "GetEmployeeTemplateMessageList";

    /**
     * Create an instance.
     *
     * @param context current context
     */
    public GetEmployeeTemplateMessageList(Context context) {
        super(context);
    }


    /**
     * Query the message template list
     *
     * @param clinicId id sent as the query data
     * @param callBack RequestCallBack
     */
    public void getEmployeeTemplateMessageList(int clinicId, RequestCallBack callBack) {
        // Unlike the JSON requests, the query data here is the bare id as text: clinicId 12 goes
        // out as "12".
        setRequestCallBack(callBack);

        // Request data
        getRequestData().setQueryData(String.valueOf(clinicId));

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
