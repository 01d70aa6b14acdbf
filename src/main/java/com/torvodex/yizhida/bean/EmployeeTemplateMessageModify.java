/*
 * Carries the same five public data fields as EmployeeTemplateMessage, plus three private values
 * reachable only through accessors: a show-sort flag, a position and a has-more flag. Because the
 * class is Serializable and none of these fields is transient, the three private values travel
 * with the data fields whenever an instance is serialized.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

public class EmployeeTemplateMessageModify  implements Serializable{

    public int AutoID;
    public int ClinicID;
    public int EmployeeID;
    public String Content;
    public int ContentSort;
    /**
     * Unlike the public data fields above, these three can only be read through isShowSort,
     * getPosition and isHasMore.
     */
    private boolean isShowSort;
    private int position;
    private boolean isHasMore;

    public EmployeeTemplateMessageModify() {
    }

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

    public boolean isShowSort() {
        return isShowSort;
    }

    /**
     * The setter drops the "is" prefix, so setShowSort is the writer for the isShowSort field.
     */
    public void setShowSort(boolean isShowSort) {
        this.isShowSort = isShowSort;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHasMore() {
        return isHasMore;
    }

    /**
     * The parameter is named hasMore, so the assignment needs no this prefix to reach the
     * isHasMore field.
     */
    public void setHasMore(boolean hasMore) {
        isHasMore = hasMore;
    }
}
