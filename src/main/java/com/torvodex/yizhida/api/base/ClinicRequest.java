/*
 * Points BaseRequest at the clinic server. getUrl appends the RPC path to the base URL of the
 * logged-in employee, and the business code is Clinic's value, 2.
 */
package com.torvodex.yizhida.api.base;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;

/**
 * 诊所服务器的请求: 地址来自登录员工的 URL
 */
public abstract class ClinicRequest extends BaseRequest {

    public ClinicRequest(Context context) {
        super(context);
    }

    @Override
    protected String getUrl() {
        return ((MdgAppliction) mContext.getApplicationContext()).getLoginEmployee().getURL() + "/Api/RpcService.ashx";
    }

    @Override
    protected int getBusinessCode() {
        return BusinessType.Clinic.getType();
    }
}
