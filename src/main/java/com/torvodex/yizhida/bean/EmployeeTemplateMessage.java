/*
 * Serializable holder for a template message's Content text, together with the ClinicID,
 * EmployeeID, AutoID and ContentSort integers. The fields are public and also have plain getters
 * and setters, so direct field access and the accessors read and write the same state.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

public class EmployeeTemplateMessage implements Serializable {

    public int AutoID;
    public int ClinicID;
    public int EmployeeID;
    public String Content;
    public int ContentSort;

    public int getAutoID() {
        return AutoID;
    }

    public void setAutoID(int AutoID) {
        this.AutoID = AutoID;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int EmployeeID) {
        this.EmployeeID = EmployeeID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getContentSort() {
        return ContentSort;
    }

    public void setContentSort(int ContentSort) {
        this.ContentSort = ContentSort;
    }
}
