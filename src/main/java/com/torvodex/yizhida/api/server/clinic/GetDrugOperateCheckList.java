/*
 * Sends a GetDrugOperateCheckList clinic request for a paged list of operation records in a date
 * range. The method stores the callback, builds a JSON query, sets it on the request data and
 * calls process(). The storehouse filter is optional.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugOperateCheckList extends ClinicRequest
{
    private static final String FUNCTION_NAME = "GetDrugOperateCheckList";

    public GetDrugOperateCheckList(Context context)
    {
	super(context);
    }

    /**
     * 获得操作记录列表
     * 
     * @param startDate
     * @param endDate
     * @param pageIndex
     * @param storehouseID
     * @param requestCallBack
     */
    public void getDrugCheckList(String startDate, String endDate,
	    int pageIndex,String storehouseID, RequestCallBack requestCallBack)
    {
	setRequestCallBack(requestCallBack);

	JSONObject queryDataObject = new JSONObject();
	try
	{
	    queryDataObject.put("StartDate", startDate);
	    // TextUtils.isEmpty is true for both null and "", so either value leaves out both store
	    // keys. For example, storehouseID "" sends only StartDate, EndDate and PageIndex.
	    if(!TextUtils.isEmpty(storehouseID)){
                queryDataObject.put("StoreID", storehouseID);
                queryDataObject.put("StorehouseID", storehouseID);
            }
	    queryDataObject.put("EndDate", endDate);
	    // PageIndex is sent as a JSON number. A null startDate or endDate drops that key.
	    queryDataObject.put("PageIndex", pageIndex);
	} catch (JSONException e)
	{
	    e.printStackTrace();
	}

	String data = queryDataObject.toString();
	getRequestData().setQueryData(data);
	process();
    }

    @Override
    protected String getFunctionName()
    {
	return FUNCTION_NAME;
    }

}
