/*
 * Creates or saves a clinic schedule with its periods. The caller's callback is registered first.
 * The application context must then be an MdgAppliction with a logged-in employee, or a
 * RuntimeException is thrown. The schedule fields and the Gson-serialized period list form the
 * JSON query passed to process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.ClinicSchedulePeriod;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建排班
 */
public class SaveClinicSchedule extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveClinicSchedule";

    public SaveClinicSchedule(Context context) {
        super(context);
    }

    public void saveClinicSchedule(int    ScheduleID,
                                   String ScheduleName,
                                   int Enabled,
                                   List<ClinicSchedulePeriod> PeriodList,
                                   RequestCallBack requestCallBack) {
        setRequestCallBack(requestCallBack);

        // A null context or a different Application class fails here, after the callback has
        // already been set.
        if (null == mContext || !(mContext.getApplicationContext() instanceof MdgAppliction)) {
            throw new RuntimeException( "please create MdgAppliction !!!");
        }
        MdgAppliction mdgApp = (MdgAppliction) mContext.getApplicationContext();
        if (null == mdgApp) {
            return;
        }
        // Having no logged-in employee also throws, but the employee itself is not put into the
        // query.
        if (null == mdgApp.getLoginEmployee()) {
            throw new RuntimeException( "please login ");
        }

        JSONObject queryObject = new JSONObject();
        try {
            queryObject.put("ScheduleID", ScheduleID);
            queryObject.put("ScheduleName", ScheduleName);
            queryObject.put("Enabled", Enabled);
            // Gson produces a JSON string that JSONArray parses again, so the periods nest as an
            // array rather than as a quoted string.
            String json = GsonUtils.getGson().toJson(PeriodList);
            JSONArray jsonArray = new JSONArray(json);
            queryObject.put("PeriodList", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getRequestData().setQueryData(queryObject.toString());
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }
}
