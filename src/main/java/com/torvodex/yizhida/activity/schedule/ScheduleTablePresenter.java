/*
 * Operations the schedule screens request from their presenter: copy a week's schedule, load
 * clinic shifts or employees, and load or save employee schedules.
 */
package com.torvodex.yizhida.activity.schedule;

import com.torvodex.yizhida.bean.EmployeeScheduleSetting;

import java.util.Date;
import java.util.List;

public interface ScheduleTablePresenter {


    void CopyScheduleFromLastWeek(Date targetFirstDate, Date lastFirstDate);

    void GetClinicScheduleList(int clinicScheduleFlg);
    void SaveEmployeeScheduleSettingList(List<EmployeeScheduleSetting> employeeScheduleSettingList);
    void getEmployeeScheduleList(Date targetFirstDate, long clinicScheduleFlg);
    void getEmployeeList();
}
