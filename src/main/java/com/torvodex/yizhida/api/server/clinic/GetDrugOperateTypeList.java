/*
 * Sends a GetDrugOperateTypeList clinic request for one clinic. The method stores the callback,
 * sets a JSON query with the clinic ID and a fixed operate type on the request data, and calls
 * process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDrugOperateTypeList extends ClinicRequest
{

    private static final String FUNCTION_NAME = "GetDrugOperateTypeList";

    public GetDrugOperateTypeList(Context context)
    {
        super(context);
    }

    /**
     * 获取药品操作类型列表
     *
     * @param clinicID        机构ID
     * @param requestCallBack
     */
    public void getList(int clinicID, RequestCallBack requestCallBack)
    {
        setRequestCallBack(requestCallBack);
        JSONObject queryDataObject = new JSONObject();
        try
        {
            queryDataObject.put("ClinicID", clinicID);
            // DrugOperateType is always the string "10", sent as text and not as a number, and
            // callers cannot choose it.
            queryDataObject.put("DrugOperateType", "10");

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
