/*
 * Pages through employee income or withdrawal records for a date range. The page index, the
 * business type's integer value and both dates as formatted text form a JSON query string, and
 * then process() is called.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.enumobject.BusinessTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页获取员工在时间段内的收入或提现记录
 */
public class GetEmployeeIncomeList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetEmployeeIncomeList";

    public GetEmployeeIncomeList(Context context) {
        super(context);
    }

    public void getEmployeeIncomeList(int pageIndex, BusinessTypeEnum businessType, Date beginDate, Date endDate, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("BusinessType", businessType.getValue());
            // beginDate and endDate must be non-null: SimpleDateFormat.format(null) throws
            // NullPointerException, which is not a JSONException and so escapes before process().
            jsonObject.put("BeginDate", formatter.format(beginDate));
            // The dates are not compared, so an end date earlier than the begin date is sent as
            // is.
            jsonObject.put("EndDate", formatter.format(endDate));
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
