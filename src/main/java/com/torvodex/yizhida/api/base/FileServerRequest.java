/*
 * Request base for the file server: it posts to the file host URL with the FILE business code and
 * sets the request version to 1.0 when constructed.
 */
package com.torvodex.yizhida.api.base;

import android.content.Context;

import com.torvodex.yizhida.constant.Constants;

public abstract class FileServerRequest extends BaseRequest {

    public FileServerRequest(Context context) {
        super(context);
        getRequestData().setVersion("1.0");
    }

    @Override
    protected String getUrl() {
        return Constants.getFileHostUrl();
    }

    @Override
    protected int getBusinessCode() {
        return BusinessType.FILE.getType();
    }
}
