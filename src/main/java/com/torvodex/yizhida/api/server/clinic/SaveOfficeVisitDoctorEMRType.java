/*
 * Sends a doctor's EMR template choice for a visit to the server function
 * SaveOfficeVisitDoctorEMRType as one flat JSON object. The object holds the visit type, doctor,
 * visit ID, EMR type string, department and visit mode. process() is called once the callback and
 * query data are set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.util.Log;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存医生病历模板
 */
public class SaveOfficeVisitDoctorEMRType extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveOfficeVisitDoctorEMRType";

    public SaveOfficeVisitDoctorEMRType(Context context) {
        super(context);
    }

    /**
     * 保存医生病历模板
     * @param VisitType 坐诊类型
     * @param DoctorID 医生ID
     * @param VisitID 坐诊ID
     * @param EMRType 病历类型
     * @param DepID 科室ID
     * @param VisitMode 坐诊模式
     * @param callBack
     */
    public void request(int VisitType, int DoctorID, int VisitID, String EMRType, int DepID, int VisitMode, RequestCallBack callBack)
    {
        setRequestCallBack(callBack);

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("VisitType", VisitType);
            jsonObject.put("DoctorID", DoctorID);
            jsonObject.put("VisitID", VisitID);
            // A null EMRType removes this key instead of sending a JSON null.
            jsonObject.put("EMRType", EMRType);
            jsonObject.put("DepID", DepID);
            jsonObject.put("VisitMode",VisitMode);
        } catch (JSONException e) {
            // Unlike the sibling requests, a JSONException here is written to the Android log with
            // tag "BaseRequest" rather than printed. The request is sent anyway with whatever keys
            // were put so far.
            Log.e("BaseRequest", "SaveOfficeVisitDoctorEMRType: ", e);
        }

        // 设置请求的参数
        getRequestData().setQueryData(jsonObject.toString());

        // 发送请求
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
