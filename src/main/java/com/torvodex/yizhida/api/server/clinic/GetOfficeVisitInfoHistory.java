/*
 * Requests the history of one office visit. The ID is sent as bare decimal text rather than JSON,
 * so 57 becomes "57". The callback is stored before process() runs the request.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetOfficeVisitInfoHistory extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetOfficeVisitInfoHistory";

    public GetOfficeVisitInfoHistory(Context context) {
        super(context);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }

    public void getOfficeVisitInfoHistory(int officeVisitId, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        getRequestData().setQueryData(officeVisitId + "");
        process();
    }
}
