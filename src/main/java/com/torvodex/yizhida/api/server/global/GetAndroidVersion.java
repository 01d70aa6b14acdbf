/*
 * Queries with the app's version string, tagged with the Android phone platform value. It builds a
 * two-key JSON object, stores it as the query data and calls process().
 */
package com.torvodex.yizhida.api.server.global;

import android.content.Context;

import com.torvodex.yizhida.api.base.PlatformType;
import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAndroidVersion extends GlobalRequest {
    private static final String FUNCTION_NAME = "GetAndroidVersion";

    public GetAndroidVersion(Context mContext) {
        super(mContext);
    }

    /**
     * @param Version 应用版本
     */
    public void getAndroidVersion(String Version, RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);
        JSONObject data = new JSONObject();
        try {
            data.put("Version", Version);
            // PlatformType is always the ANDROID_PHONE constant, so callers cannot pick another
            // platform. A null Version makes put drop that key.
            data.put("PlatformType", PlatformType.ANDROID_PHONE.value());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(data.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
