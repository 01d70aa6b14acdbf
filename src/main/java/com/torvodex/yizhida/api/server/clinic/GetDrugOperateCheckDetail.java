/*
 * Sends a GetDrugOperateCheckDetail clinic request for one stock-check record. The method stores
 * the callback, uses the operation ID string as the query data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugOperateCheckDetail extends ClinicRequest
{
    private static final String FUNCTION_NAME = "GetDrugOperateCheckDetail";
    
    public GetDrugOperateCheckDetail(Context context)
    {
	super(context);
    }
    
    /**
     * 获取药品盘点记录详情
     * 
     * @param drugOperateID
     * @param requestCallBack
     */
    public void getDrugOperateCheckDetail(String drugOperateID,
	    RequestCallBack requestCallBack)
    {
	setRequestCallBack(requestCallBack);

	// The ID is passed through as the whole query data, unchanged and not wrapped in JSON.
	String data = drugOperateID;
	getRequestData().setQueryData(data);
	process();
    }
    
    @Override
    protected String getFunctionName()
    {
	return FUNCTION_NAME;
    }
}
