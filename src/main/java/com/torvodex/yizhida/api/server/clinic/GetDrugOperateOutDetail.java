/*
 * Sends a GetDrugOperateOutDetail clinic request for one stock-out record. The method stores the
 * callback, sets the record ID as plain text query data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugOperateOutDetail extends ClinicRequest
{
    private static final String FUNCTION_NAME = "GetDrugOperateOutDetail";
    
    public GetDrugOperateOutDetail(Context context)
    {
	super(context);
    }
    
    /**
     * 获取药品出库记录详情
     * 
     * @param drugOperateID
     * @param requestCallBack
     */
    public void getDrugOperateOutDetail(int drugOperateID,
	    RequestCallBack requestCallBack)
    {
	setRequestCallBack(requestCallBack);

	// The int becomes its decimal text, so 7 is sent as the bare string "7" and not as JSON.
	String data = drugOperateID + "";
	getRequestData().setQueryData(data);
	process();
    }
    
    @Override
    protected String getFunctionName()
    {
	return FUNCTION_NAME;
    }

}
