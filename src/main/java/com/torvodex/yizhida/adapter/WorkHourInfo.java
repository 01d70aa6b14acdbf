/*
 * Pairs a work date with the schedules listed under it.
 */
package com.torvodex.yizhida.adapter;

import com.torvodex.yizhida.bean.Schedule;

import java.util.Date;
import java.util.List;

public class WorkHourInfo {
    public Date WorkDate;
    public List<Schedule> WorkHourList;
}
