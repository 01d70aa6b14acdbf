/*
 * Request base for global calls: it posts to the global host URL with the Global business code,
 * and subclasses still supply the function name.
 */
package com.torvodex.yizhida.api.base;

import android.content.Context;

import com.torvodex.yizhida.constant.Constants;

public abstract class GlobalRequest extends BaseRequest {

    public GlobalRequest(Context context) {
        super(context);
    }

    @Override
    protected String getUrl() {
        return Constants.getGlobalHostUrl();
    }

    @Override
    protected int getBusinessCode() {
        return BusinessType.Global.getType();
    }

}
