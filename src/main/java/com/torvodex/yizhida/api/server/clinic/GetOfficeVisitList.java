/*
 * Pages through a patient's visit records, optionally only allergy entries and narrowed by
 * keyword, by packing the flag, patient id, keyword and paging values into a JSON query and
 * calling process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页获取患者 (及其家庭成员) 的就诊记录
 */
public class GetOfficeVisitList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetOfficeVisitList";

    public GetOfficeVisitList(Context context) {
        super(context);
    }

    /**
     * @param isAllergy 为 true 时只取过敏史
     */
    public void getOfficeVisitList(boolean isAllergy, int patientID, String keyword, int pageIndex, int pageSize, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // The flag is sent as JSON true or false.
            jsonObject.put("IsAllergy", isAllergy);
            jsonObject.put("PatientID", patientID);
            // A null keyword drops the key from the query instead of sending null.
            jsonObject.put("Keyword", keyword);
            jsonObject.put("PageIndex", pageIndex);
            // The page size is chosen by the caller here, unlike the audit list, which sends none.
            jsonObject.put("PageSize", pageSize);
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
