/*
 * Storage contract for schedules: save a whole list, and list them for a date and a warnHours
 * count.
 */
package com.torvodex.yizhida.db.dao.inter;

import com.torvodex.yizhida.bean.Schedule;

import java.util.Date;
import java.util.List;

public interface IScheduleDao {

    void saveSchedules(List<Schedule> scheduleList);

    List<Schedule> getSchedules(Date date, int warnHours);
}
