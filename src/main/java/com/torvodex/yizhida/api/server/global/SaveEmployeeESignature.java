/*
 * Sends a SaveEmployeeESignature call with an employee's signature image as a Base64 string.
 * request() does all its work on a new background thread. On that thread it registers the
 * callback, skips empty input, builds a JSON object with EmployeeID and ESignature, and calls
 * process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveEmployeeESignature extends GlobalRequest {
    private final static String FUNCTION_NAME = "SaveEmployeeESignature";

    public SaveEmployeeESignature(Context context) {
        super(context);
    }


    public void request(final String base64String, final int employeeID, final RequestCallBack callBack) {
        // request() returns at once; the callback, the query data and process() all happen later
        // on this thread, so none of them can be assumed set when request() returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setRequestCallBack(callBack);

                // A null or empty string returns without calling process(), so the callback
                // registered just above is never called.
                if (TextUtils.isEmpty(base64String)) {
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("EmployeeID", employeeID);
                    jsonObject.put("ESignature", base64String);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                getRequestData().setQueryData(jsonObject.toString());
                process();
            }
        }).start();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
