/*
 * Sends a GetDrugOperateWarehouseDetail clinic request for one operation record, looked up by its
 * ID. The method stores the callback, sets the ID as plain text query data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

public class GetDrugOperateWarehouseDetail extends ClinicRequest
{
    private static final String FUNCTION_NAME = "GetDrugOperateWarehouseDetail";
    
    public GetDrugOperateWarehouseDetail(Context context)
    {
	super(context);
    }
    
    /**
     * 根据记录ID获取打印时所使用的相关信息
     * 
     * @param operateID
     * @param requestCallBack
     */
    public void getDrugOperateWarehouseDetail(int operateID,
	    RequestCallBack requestCallBack)
    {
	setRequestCallBack(requestCallBack);

	// The ID is sent as its decimal string with no JSON wrapper, so operateID 42 becomes "42".
	String data = operateID + "";
	getRequestData().setQueryData(data);
	process();
    }
    
    @Override
    protected String getFunctionName()
    {
	return FUNCTION_NAME;
    }
}
