/*
 * Read-only counts of a doctor's appointments. With no setters and no constructor, each value
 * stays 0 unless something, such as a JSON mapper, writes the field directly.
 */
package com.torvodex.yizhida.api.bean;

/**
 * 医生的预约数量: 已完成, 已过号, 等待中, 总数
 */
public class DoctorAppointmentCount {
    private int FinishedCount;
    private int MissedCount;
    private int WaitingCount;
    private int TotalCount;

    public int getFinishedCount() {
        return FinishedCount;
    }

    public int getMissedCount() {
        return MissedCount;
    }

    public int getWaitingCount() {
        return WaitingCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
