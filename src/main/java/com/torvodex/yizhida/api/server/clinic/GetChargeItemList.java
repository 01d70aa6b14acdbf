/*
 * Builds the paged charge-item search for the server function GetChargeItemList. Four overloads
 * chain toward the eight-argument one, each filling the missing arguments with defaults: no
 * diagnosis filter, no keyword, type or category, GetChargeCategory false, page 0 and CategoryID
 * 0. Only the last overload builds the JSON, leaving out optional keys whose value is unset. It
 * then sets that JSON as query data and calls process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.torvodex.yizhida.activity.chargeitem.ChargeCategoryEnum;
import com.torvodex.yizhida.activity.chargeitem.ChargeTypeEnum;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class GetChargeItemList extends ClinicRequest{
    private static final String FUNCTION_NAME = "GetChargeItemList";
    /**
     * Sentinel for "no diagnosis code": when diagnosisCode equals -4096, the DiagnosisCode key is
     * left out. The field is private and per instance, so outside callers must pass -4096 itself
     * to skip the key.
     */
    private int NO_EXIT = -4096;

    public GetChargeItemList(Context context) {
        super(context);
    }

    public void getChargeItemList(RequestCallBack callBack){
        // With every filter unset, the payload holds only CategoryID 0, GetChargeCategory false,
        // PageIndex "0" and PageSize "20".
        getChargeItemList(NO_EXIT, null, null, 0, callBack);
    }

    public void getChargeItemList(int diagnosisCode, String keyword, ChargeTypeEnum type,
                                  int pageIndex, RequestCallBack callBack){
        getChargeItemList(diagnosisCode, keyword, type, null, false, pageIndex, callBack);
    }

    /**
     * @param type 服务类型
     * @param chargeCategory 项目类别,null时不传
     * @param getChargeCategory 是否获取全部类别
     * @param diagnosisCode NO_EXIT时不传
     *
     * */
    public void getChargeItemList(int diagnosisCode, String keyword, ChargeTypeEnum type,
                                  ChargeCategoryEnum chargeCategory, boolean getChargeCategory, int pageIndex,
                                  RequestCallBack callBack){
        getChargeItemList(diagnosisCode, keyword, type, chargeCategory,
                getChargeCategory, pageIndex, callBack, 0);
    }

    /**
     * 查询项目调用接口
     * */
    public void getChargeItemList(int diagnosisCode, String keyword, ChargeTypeEnum type,
                                  ChargeCategoryEnum chargeCategory, boolean getChargeCategory, int pageIndex,
                                  RequestCallBack callBack, int categoryID){
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // Any other value, including 0 or a negative code, is sent as DiagnosisCode.
            if (diagnosisCode != NO_EXIT){
                jsonObject.put("DiagnosisCode", diagnosisCode);
            }
            // TextUtils.isEmpty treats null and "" alike, so either one leaves Keyword out.
            if (!TextUtils.isEmpty(keyword)){
                jsonObject.put("Keyword", keyword);
            }
            // CategoryID is sent on every call, as 0 when the caller uses one of the shorter
            // overloads.
            jsonObject.put("CategoryID",categoryID);
            // ChargeType and ChargeCategory are added only for non-null enums, using getType() and
            // getCategory() respectively.
            if (type != null){
                jsonObject.put("ChargeType", type.getType());
            }
            if (chargeCategory != null){
                jsonObject.put("ChargeCategory", chargeCategory.getCategory());
            }
            jsonObject.put("GetChargeCategory", getChargeCategory);
            // PageIndex and PageSize are sent as strings, not numbers, and the page size is fixed
            // at "20" whatever the caller passes.
            jsonObject.put("PageIndex",String.valueOf(pageIndex));
            jsonObject.put("PageSize", "20");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData( jsonObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
