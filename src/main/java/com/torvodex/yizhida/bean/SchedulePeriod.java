/*
 * Mutable holder for one clinic schedule period: begin and end hours, a period number, a work
 * status, a schedule string, and a booked appointment count against a maximum. Setters store
 * values as given with no range checks. Nothing here keeps AppointmentCount at or below
 * AppointmentMax, or BeginHour before EndHour, so callers must enforce those rules.
 */
package com.torvodex.yizhida.bean;

/**
 * Implements neither Parcelable nor Serializable, so an instance cannot be put into an Intent
 * extra or Bundle as it stands.
 */
public class SchedulePeriod {
    private int AppointmentCount;
    private int AppointmentMax;
    private int BeginHour;
    private int ClinicID;
    private int EndHour;
    private int Period;
    private String PeriodScheduleString;
    private int WorkStatus;

    public int getAppointmentCount() {
        return AppointmentCount;
    }

    public void setAppointmentCount(int appointmentCount) {
        AppointmentCount = appointmentCount;
    }

    public int getAppointmentMax() {
        return AppointmentMax;
    }

    public void setAppointmentMax(int appointmentMax) {
        AppointmentMax = appointmentMax;
    }

    public int getBeginHour() {
        return BeginHour;
    }

    public void setBeginHour(int beginHour) {
        BeginHour = beginHour;
    }

    public int getClinicID() {
        return ClinicID;
    }

    public void setClinicID(int clinicID) {
        ClinicID = clinicID;
    }

    public int getEndHour() {
        return EndHour;
    }

    public void setEndHour(int endHour) {
        EndHour = endHour;
    }

    public int getWorkStatus() {
        return WorkStatus;
    }

    public void setWorkStatus(int workStatus) {
        WorkStatus = workStatus;
    }

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public String getPeriodScheduleString() {
        return PeriodScheduleString;
    }

    public void setPeriodScheduleString(String periodScheduleString) {
        PeriodScheduleString = periodScheduleString;
    }
}
