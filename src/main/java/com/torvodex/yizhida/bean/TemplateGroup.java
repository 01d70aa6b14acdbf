/*
 * Holds one named template group for a clinic and a doctor, with its type id, its update time and
 * the TemplateChild entries that belong to it. Unlike TemplateChild, it is not Parcelable, so it
 * has no write or read order to keep in step.
 */
package com.torvodex.yizhida.bean;

import java.util.Date;
import java.util.List;

public class TemplateGroup {
    private int ClinicID;
    private int DoctorID;
    private int GroupID;
    private String GroupName;
    private int TypeID;

    private Date UpdatedTime;

    /**
     * This list is null until setTemplateList is called, because nothing here creates an empty
     * list.
     */
    private List<TemplateChild> TemplateList;

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(int doctorID) {
        DoctorID = doctorID;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public List<TemplateChild> getTemplateList() {
        return TemplateList;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getTemplateList.
     */
    public void setTemplateList(List<TemplateChild> templateList) {
        TemplateList = templateList;
    }
}
