/*
 * Refreshes the logged-in employee by sending the role, the data update ticks and the app version
 * as JSON query data and calling process().
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷新登录员工: 返回的 Code 标出 token 失效, 需同步数据, 需更新版本等
 */
public class RefreshEmployee extends ClinicRequest {
    private static final String FUNCTION_NAME = "RefreshEmployee";

    public RefreshEmployee(Context context) {
        super(context);
    }

    /**
     * @param updatedTicks 诊所数据的更新时间, 为 null 时不发送
     */
    public void refreshEmployee(int employeeRole, BigDecimal updatedTicks, String version, RequestCallBack callBack) {
        setRequestCallBack(callBack);
        JSONObject jsonObject = new JSONObject();
        try {
            // employeeRole is a raw int, forwarded unchecked.
            jsonObject.put("EmployeeRole", employeeRole);
            // A BigDecimal is written as a JSON number rather than text; a null value makes put
            // drop the key.
            jsonObject.put("UpdatedTicks", updatedTicks);
            // A null version is likewise left out of the query.
            jsonObject.put("Version", version);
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
