/*
 * Holds one period of a schedule: a begin hour, an end hour and the ID of the schedule it belongs
 * to. It is Serializable. The setters do no range or order checks, so EndHour can be set below
 * BeginHour.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

public class ClinicSchedulePeriod implements Serializable {

    //AutoID
    private int AutoID;
    //开始时间
    private int BeginHour;
    //结束时间
    private int EndHour;
    //排班ID
    private int ScheduleID;

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getAutoID() {
        return AutoID;
    }

    public void setBeginHour(int begin) {
        BeginHour = begin;
    }

    public int getBeginHour() {
        return BeginHour;
    }

    public void setEndHour(int end) {
        EndHour = end;
    }

    public int getEndHour() {
        return EndHour;
    }

    public void setScheduleID(int scheduleID) {
        ScheduleID = scheduleID;
    }

    public int getScheduleID() {
        return ScheduleID;
    }

}
