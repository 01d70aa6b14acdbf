/*
 * Lists one day's outpatient bills that are either pending or settled. The date is formatted as
 * text, the nested SettlementStats enum supplies the status integer, and both go into a JSON query
 * before process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某天的待结算或已结算门诊账单
 */
public class GetOfficeVisitBillingList extends ClinicRequest {
    private static final String FUNCTION_NAME = "GetOfficeVisitBillingList";

    public GetOfficeVisitBillingList(Context context) {
        super(context);
    }

    public void getOfficeVisitBillingList(Date opDate, SettlementStats settlementStats, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject jsonObject = new JSONObject();
        try {
            // The full timestamp of opDate is sent, time of day included, because the pattern
            // keeps hours, minutes and seconds.
            jsonObject.put("OpDate", formatter.format(opDate));
            // The status goes out under the key BillingStatus: 1 for pending, 2 for settled.
            jsonObject.put("BillingStatus", settlementStats.getValue());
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

    /**
     * 结算状态
     */
    public enum SettlementStats {
        /**
         * 待结算
         */
        PENDING_SETTLEMENT(1),
        /**
         * 已结算
         */
        CLOSED_SETTLEMENT(2);

        /**
         * This integer code is read by getValue() and sent to the service.
         */
        private int value;

        SettlementStats(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
