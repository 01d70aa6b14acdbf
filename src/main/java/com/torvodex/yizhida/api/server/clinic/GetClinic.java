/*
 * Fetches the logged-in employee's clinic record by calling the server function named GetClinic
 * with that employee's clinic ID as query data; the result reaches the caller through the callback
 * passed to getClinic.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.GlobalRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.util.ToastUtil;

public class GetClinic extends GlobalRequest {
	private final static String FUNCTION_NAME = "GetClinic";
	public GetClinic(Context context) {
		super(context);
	}

	@Override
	protected String getFunctionName() {
		return FUNCTION_NAME;
	}

	public void getClinic(RequestCallBack mRequestCallBack){
		MdgAppliction mdgInstance = (MdgAppliction) mContext.getApplicationContext();
		Employee mLoginEmployee = mdgInstance.getLoginEmployee();
		// With no logged-in employee the method shows a toast and returns before setting the
		// callback, so the callback is never invoked.
		if (mLoginEmployee == null) {
			ToastUtil.show("请求GetClinic接口失败, employee是空的");
			return;
		}
		setRequestCallBack(mRequestCallBack);
		getRequestData().setQueryData(String.valueOf(mLoginEmployee.getClinicID()));
		process();
	}

}
