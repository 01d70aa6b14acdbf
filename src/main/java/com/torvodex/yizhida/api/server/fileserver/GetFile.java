/*
 * Fetches one file from the file server by clinic ID and file ID and returns the server's reply
 * directly instead of through a callback.
 */
package com.torvodex.yizhida.api.server.fileserver;

import android.content.Context;

import com.torvodex.yizhida.api.base.FileServerRequest;
import com.torvodex.yizhida.api.base.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步获取文件服务器上的图片, 返回的 Content 为图片的 Base64
 */
public class GetFile extends FileServerRequest {
    private static final String FUNCTION_NAME = "GetFile";

    public GetFile(Context context) {
        super(context);
    }

    /**
     * No callback is set; the ResponseData returned by pocessSync is the only result, so the
     * caller reads it from the return value.
     */
    public ResponseData getFile(int clinicID, int fileID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClinicID", clinicID);
            jsonObject.put("FileID", fileID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(jsonObject.toString());
        return pocessSync(false);
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
