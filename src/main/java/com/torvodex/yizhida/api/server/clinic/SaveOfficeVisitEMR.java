/*
 * Sends a visit's medical record (OfficeVisitEMR) to the server function SaveOfficeVisitEMR under
 * the key "EMR". saveOfficeVisitEMR first copies the bean through a Gson round trip and sets any
 * empty photo list on the copy to null. It then serializes the copy, nests it as a JSONObject,
 * stores it as query data and calls process(). Setters are called only on the copy, so the
 * caller's Emr object is not changed.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.AssistCheckPhoto;
import com.torvodex.yizhida.bean.ChiefPhoto;
import com.torvodex.yizhida.bean.OfficeVisitEMR;
import com.torvodex.yizhida.bean.PresentIllnessPhoto;
import com.torvodex.yizhida.bean.VitalSignPhoto;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存坐诊病历
 */
public class SaveOfficeVisitEMR extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveOfficeVisitEMR";

    public SaveOfficeVisitEMR(Context context) {
        super(context);
    }

    /**
     * 保存坐诊病历
     * @param Emr 坐诊病历实体类
     * @param callBack
     */
    public void saveOfficeVisitEMR(OfficeVisitEMR Emr, RequestCallBack callBack)
    {
        if(Emr == null)
        {
            return;
        }

        setRequestCallBack(callBack);
        // The toJson/fromJson round trip yields a separate OfficeVisitEMR, so nulling photo lists
        // below touches only this copy.
        OfficeVisitEMR officeVisitEMR = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(Emr), OfficeVisitEMR.class);

        ArrayList<ChiefPhoto> chiefComplaintPhotoList = Emr.getChiefComplaintPhotoList();
        // Each check reads the original Emr but writes the copy. An empty list is set to null, so
        // under Gson's default of skipping null fields it is left out of the JSON instead of being
        // sent as []. A list with items is kept, and a list that was already null stays null.
        if (chiefComplaintPhotoList != null && chiefComplaintPhotoList.isEmpty())
        {
            officeVisitEMR.setChiefComplaintPhotoList(null);
        }

        ArrayList<PresentIllnessPhoto> presentIllnessPhotoList = Emr.getPresentIllnessPhotoList();
        if (presentIllnessPhotoList != null && presentIllnessPhotoList.isEmpty())
        {
            officeVisitEMR.setPresentIllnessPhotoList(null);
        }

        ArrayList<VitalSignPhoto> vitalSignPhotoList = Emr.getVitalSignPhotoList();
        if (vitalSignPhotoList != null && vitalSignPhotoList.isEmpty())
        {
            officeVisitEMR.setVitalSignPhotoList(null);
        }

        ArrayList<AssistCheckPhoto> assistantExaminationPhotoList = Emr.getAssistantExaminationPhotoList();
        if (assistantExaminationPhotoList != null && assistantExaminationPhotoList.isEmpty())
        {
            officeVisitEMR.setAssistantExaminationPhotoList(null);
        }

        // 构造请求JSON
        JSONObject jsonObject = new JSONObject();
        try {
            // 构造EMR JSON
            String strEmr = GsonUtils.getGson().toJson(officeVisitEMR);
            JSONObject jsonEmr = new JSONObject(strEmr);

            // 添加EMR JsonObject
            jsonObject.put("EMR", jsonEmr);
        } catch (JSONException e) {
            e.printStackTrace();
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
