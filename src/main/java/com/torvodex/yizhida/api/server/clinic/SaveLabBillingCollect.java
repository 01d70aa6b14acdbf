/*
 * Sends one specimen-collection record for a lab order to the server function
 * SaveLabBillingCollect. saveLabBillingCollect copies its scalar arguments into a flat JSONObject.
 * Through the shared Gson it converts OVBillingInfo into a nested object and DeleteChargeIDList
 * into an array, then stores the JSON as query data and calls process(). No argument is checked
 * before sending.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.OfficeVisitBillingInfo;
import com.torvodex.yizhida.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存标本采集数据
 */
public class SaveLabBillingCollect extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveLabBillingCollect";

    public SaveLabBillingCollect(Context context) {
        super(context);
    }

    /**
     * 保存标本采集数据
     * @param ClinicID 诊所ID
     * @param LabID 检验ID
     * @param EmployeeID 采集人员ID
     * @param EmployeeName 采集人员姓名
     * @param OVBillingInfo 坐诊开单信息
     * @param DeleteChargeIDList 删除的收费项ID列表
     * @param EsginatureFileID 签名图片的ID
     * @param Remark 采集记录备注说明
     * @param callBack
     */
    public void saveLabBillingCollect(int ClinicID,
                                      int LabID,
                                      int EmployeeID,
                                      String EmployeeName,
                                      OfficeVisitBillingInfo OVBillingInfo,
                                      ArrayList<Integer> DeleteChargeIDList,
                                      int EsginatureFileID,
                                      String Remark,
                                      RequestCallBack callBack)
    {
        setRequestCallBack(callBack);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        // 构造Json
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("ClinicID", ClinicID);
            jsonObject.put("LabID", LabID);
            jsonObject.put("EmployeeID", EmployeeID);
            jsonObject.put("EmployeeName", EmployeeName);
            // A null OVBillingInfo becomes the Gson text "null", which does not parse as a
            // JSONObject. The JSONException is then printed, and every key from here to Remark is
            // left out while the four before it are still sent.
            jsonObject.put("OVBillingInfo", new JSONObject(GsonUtils.getGson().toJson(OVBillingInfo)));
            // A list of Integers serializes as e.g. [3,7], which parses into a JSONArray. A null
            // list fails the same way as above and drops DeleteChargeIDList, EsginatureFileID and
            // Remark.
            jsonObject.put("DeleteChargeIDList", new JSONArray(GsonUtils.getGson().toJson(DeleteChargeIDList)));
            jsonObject.put("EsginatureFileID", EsginatureFileID);
            // A null Remark or EmployeeName removes that key, because JSONObject.put with a null
            // value removes the mapping instead of storing JSON null.
            jsonObject.put("Remark", Remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getRequestData().setQueryData(jsonObject.toString());

        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
