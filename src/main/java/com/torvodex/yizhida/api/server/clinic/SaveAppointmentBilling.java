/*
 * Books an appointment registration. It fills an AppointmentQuery, serializes it with Gson and
 * sends the resulting JSON as query data under SaveAppointmentBilling.
 */
package com.torvodex.yizhida.api.server.clinic;

import android.content.Context;

import com.torvodex.yizhida.api.base.ClinicRequest;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.util.DateUtils;
import com.torvodex.yizhida.util.GsonUtils;

import java.util.Date;

/**
 * @title: 预约挂号
 */
public class SaveAppointmentBilling extends ClinicRequest {

    private final static String FUNCTION_NAME = "SaveAppointmentBilling";
    public SaveAppointmentBilling(Context context) {
        super(context);
    }

    public void saveAppointment(
            String patientId,
            String doctorId,
            String Period,
            String Fee,
            Date date,
            boolean isEmergency,
            RequestCallBack callBack){
        setRequestCallBack(callBack);
        AppointmentQuery query = new AppointmentQuery();
        query.PatientID = patientId;
        query.DoctorID = doctorId;
        query.Emergency = isEmergency;
        // OPDate carries the registration time as text produced by DateUtils from the given Date.
        query.OPDate = DateUtils.getYearMonthDayHourMinuteSecondWithDash(date);
        // Emergency bookings ignore the given period and always send Period "0". For example,
        // isEmergency true with Period "2" still sends "0".
        if(isEmergency){
            query.Period = "0";
        }else{
            query.Period = Period;
        }
        query.Fee = Fee;
        String JSONString = GsonUtils.getGson().toJson(query);
        getRequestData().setQueryData(JSONString);
        process();
    }

    @Override
    protected String getFunctionName() {
        return FUNCTION_NAME;
    }


    /**
     * Gson uses these field names as the JSON keys, so renaming a field changes what the server
     * receives.
     */
    private class AppointmentQuery{
        public String DepID;
        public String DoctorID;
        public String PatientID;
        public boolean Emergency;
        /**挂号时间 */
        public String OPDate;
        public String Period;
        public String Fee;
        public boolean IsPlus;
    }

}
