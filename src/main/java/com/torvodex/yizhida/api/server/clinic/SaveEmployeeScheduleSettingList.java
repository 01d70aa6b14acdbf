/*
 * Sends a list of employee schedule settings to the server function named by FUNCTION_NAME.
 * SaveEmployeeScheduleSettingList wraps the list in a PostData object and serializes that with the
 * shared Gson. It stores the JSON as the query data, then calls process() once the callback and
 * payload are set.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.bean.EmployeeScheduleSetting;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.List;

/**
 * 保存医生的排班
 */
public class SaveEmployeeScheduleSettingList extends ClinicRequest {
    private static final String FUNCTION_NAME = "SaveEmployeeScheduleSettingList";

    public SaveEmployeeScheduleSettingList(Context context) {
        super(context);
    }

    /**
     * 保存医生的排班
     * @param list 需要保存的排班列表
     * @param callBack
     */
    public void SaveEmployeeScheduleSettingList(List<EmployeeScheduleSetting> list, RequestCallBack callBack)
    {
        // A null list returns before setRequestCallBack, so no callback is registered and nothing
        // is sent. An empty list is still sent.
        if(list == null)
        {
            return;
        }

        setRequestCallBack(callBack);

        PostData postData = new PostData();
        // The list is stored in the field SettingList. Under Gson's default field naming the JSON
        // key is therefore "SettingList", not the accessor name DSList, e.g.
        // {"SettingList":[...]}.
        postData.setDSList(list);

        String data = GsonUtils.getGson().toJson(postData);
        getRequestData().setQueryData(data);

        process();
    }


    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }


    protected class PostData
    {
        /**
         * 需要保存的排班设置列表
         */
        private List<EmployeeScheduleSetting> SettingList;

        public PostData()
        {

        }

        public List<EmployeeScheduleSetting> getDSList() {
            return SettingList;
        }

        public void setDSList(List<EmployeeScheduleSetting> DSList) {
            this.SettingList = DSList;
        }
    }
}
