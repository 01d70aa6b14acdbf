/*
 * Plain data holder for one logistics record of a lab test or examination, linking a billing
 * record, a lab item and a patient to a tracking number and its route text; it has no logic beyond
 * field getters and setters.
 */
package com.torvodex.yizhida.bean;

import java.util.Date;

/**
 * 检验检查物流记录
 */
public class LabExpressRoute {
    private int AutoID; //物流记录ID
    private int BillingID;  //关联记录ID
    private int LabID;  //检查ID
    private int PatientGUID; //病人ID
    private String Mailno;  //物流单号
    private String RouteRemark; //路由信息
    /**
     * The setter stores the given Date reference itself, so later changes to that Date object by a
     * caller also show through getCreatedTime.
     */
    private Date CreatedTime;   //记录生成时间


    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int autoID) {
        AutoID = autoID;
    }

    public int getBillingID() {
        return BillingID;
    }

    public void setBillingID(int billingID) {
        BillingID = billingID;
    }

    public int getLabID() {
        return LabID;
    }

    public void setLabID(int labID) {
        LabID = labID;
    }

    public int getPatientGUID() {
        return PatientGUID;
    }

    public void setPatientGUID(int patientGUID) {
        PatientGUID = patientGUID;
    }

    public String getMailno() {
        return Mailno;
    }

    public void setMailno(String mailno) {
        Mailno = mailno;
    }

    public String getRouteRemark() {
        return RouteRemark;
    }

    public void setRouteRemark(String routeRemark) {
        RouteRemark = routeRemark;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }
}
