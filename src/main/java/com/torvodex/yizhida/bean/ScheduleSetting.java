/*
 * Holds one named clinic schedule: its id, enabled flag, an update date kept as text, a period
 * string with a count, and a list of ClinicSchedulePeriod entries. Getters and setters pass values
 * through unchanged. setPeriodList keeps the caller's list reference, so later changes to that
 * list show up here.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the PeriodList's list class and every
 * ClinicSchedulePeriod in it are serializable; a null list is written as null.
 */
public class ScheduleSetting implements Serializable {
    private int ClinicID;
    private List<ClinicSchedulePeriod> PeriodList;
    private int ScheduleID;
    private String ScheduleName;
    private String SchedulePeriod;
    /**
     * Stored on its own and never derived from PeriodList's size, so the two can disagree unless
     * callers keep them in step.
     */
    private int SchedulePeriodCount;
    /**
     * Kept as a String, so no date format is parsed or checked here.
     */
    private String UpdatedDate;
    private boolean Enabled;

    public void setClinicID(int ClinicID) {
        this.ClinicID = ClinicID;
    }

    public int getClinicID() {
        return this.ClinicID;
    }

    public void setPeriodList(List<ClinicSchedulePeriod> PeriodList) {
        this.PeriodList = PeriodList;
    }

    public List<ClinicSchedulePeriod> getPeriodList() {
        return this.PeriodList;
    }

    public void setScheduleID(int ScheduleID) {
        this.ScheduleID = ScheduleID;
    }

    public int getScheduleID() {
        return this.ScheduleID;
    }

    public void setScheduleName(String ScheduleName) {
        this.ScheduleName = ScheduleName;
    }

    public String getScheduleName() {
        return this.ScheduleName;
    }

    public void setSchedulePeriod(String SchedulePeriod) {
        this.SchedulePeriod = SchedulePeriod;
    }

    public String getSchedulePeriod() {
        return this.SchedulePeriod;
    }

    public void setSchedulePeriodCount(int SchedulePeriodCount) {
        this.SchedulePeriodCount = SchedulePeriodCount;
    }

    public int getSchedulePeriodCount() {
        return this.SchedulePeriodCount;
    }

    public void setUpdatedDate(String UpdatedDate) {
        this.UpdatedDate = UpdatedDate;
    }

    public String getUpdatedDate() {
        return this.UpdatedDate;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }
}
