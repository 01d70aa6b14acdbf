/*
 * Describes one group of appointments for display: which day it belongs to, its type (diagnosed,
 * emergency or normal), its patient count, an ID and the appointment records it covers. The
 * constructor sets the day, type, count and ID, while the record list is attached afterwards
 * through its setter.
 */
package com.torvodex.yizhida.bean;

import java.util.ArrayList;

public class AppointmentGroup {

    /**
     * 第几天的数据
     */
    private int opDatePeriod;
    /**
     * group的类型
     */
    private GroupType groupType;

    /**
     * 对应的预约记录
     */
    private ArrayList<AppointmentInfo> appointmentInfoArrayList;

    /**
     * 当前group的病人数量
     */
    private int patientNum;

    /**
     * Set through the constructor or setGroupId; nothing else here reads it.
     */
    private int groupId;

    public AppointmentGroup(int opDatePeriod, GroupType groupType, int patientNum, int groupId) {
        this.opDatePeriod = opDatePeriod;
        this.groupType = groupType;
        this.appointmentInfoArrayList = appointmentInfoArrayList;
        this.patientNum = patientNum;
        this.groupId = groupId;
    }

    public int getOpDatePeriod() {
        return opDatePeriod;
    }

    public void setOpDatePeriod(int opDatePeriod) {
        this.opDatePeriod = opDatePeriod;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public ArrayList<AppointmentInfo> getAppointmentInfoArrayList() {
        return appointmentInfoArrayList;
    }

    /**
     * The constructor takes no list, so records are attached here; until then
     * getAppointmentInfoArrayList returns null.
     */
    public void setAppointmentInfoArrayList(ArrayList<AppointmentInfo> appointmentInfoArrayList) {
        this.appointmentInfoArrayList = appointmentInfoArrayList;
    }

    public int getPatientNum() {
        return patientNum;
    }

    public void setPatientNum(int patientNum) {
        this.patientNum = patientNum;
    }

    /**
     * Tells apart the three kinds of group that opDatePeriod and patientNum are counted for.
     */
    public static enum GroupType {
        /**
         * 已诊
         */
        DIAGNOSING,

        /**
         * 急诊
         */
        EMERGENCY,

        /**
         * 普通
         */
        NORMAL;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
