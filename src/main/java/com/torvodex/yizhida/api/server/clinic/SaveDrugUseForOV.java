/*
 * Saves the prescription of one visit: the visit ID, the drug uses, the visit fees and the grouped
 * Chinese-medicine drug uses go into one map that Gson serializes before process() sends it.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.DrugUse;
import com.torvodex.yizhida.bean.OfficeVisitFee;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 保存一次就诊的处方: 西药/中药用药, 收费项目, 中药组
 */
public class SaveDrugUseForOV extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveDrugUseForOV";

    public SaveDrugUseForOV(Context context) {
        super(context);
    }

    public void saveDrugUseForOV(int visitID, List<DrugUse> drugUseList, List<OfficeVisitFee> feeList, List<DrugUse> chineseGroupDrugUseList, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        HashMap<String, Object> query = new HashMap<>();
        query.put("VisitID", visitID);
        query.put("DrugUseList", drugUseList);
        // The parameter feeList is sent under the key OfficeVisitFeeList.
        query.put("OfficeVisitFeeList", feeList);
        // Both DrugUseList and ChineseGroupDrugUseList carry DrugUse elements; only the key tells
        // the two lists apart.
        query.put("ChineseGroupDrugUseList", chineseGroupDrugUseList);
        getRequestData().setQueryData(GsonUtils.getGson().toJson(query));
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
