/*
 * Deletes a mobile message template. The template message ID becomes plain-text query data, and
 * process sends it under the RemoveEmployeeTemplateMessage function name, reporting through the
 * callback set just before.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

/**
 * @title: 删除移动端消息模板
 */
public class RemoveEmployeeTemplateMessage extends ClinicRequest {
    private final static String FUNCTION_NAME = "RemoveEmployeeTemplateMessage";

    public RemoveEmployeeTemplateMessage(Context context) {
        super(context);
    }

    public void removeEmployeeTemplateMessage(
            /**
             * 消息模板ID
             */
            int templateMessageId,
            RequestCallBack callBack){
        setRequestCallBack(callBack);
        // No check is made here, so a zero or negative ID is sent unchanged.
        getRequestData().setQueryData(String.valueOf(templateMessageId));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
