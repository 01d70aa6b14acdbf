/*
 * Callbacks through which ScheduleTablePresenterImp delivers results. Its list updates are never
 * given null, because that presenter substitutes empty lists.
 */
package com.torvodex.yizhida.activity.schedule;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.bean.Schedule;
import com.torvodex.yizhida.bean.ScheduleSetting;

import java.util.List;

/**
 * Results of ScheduleTablePresenter.
 */
public interface ScheduleTableView extends BaseView {
    /**
     * Called when each presenter request finishes, whether it succeeded, returned an error code or
     * failed.
     */
    void refreshComplete();

    void updateEmployees(List<Employee> employeeList);

    void updateSchedules(List<Schedule> scheduleList);

    /**
     * The employees' schedules were saved or copied.
     */
    void updateEmployeeScheduleSetting();

    /**
     * The clinic's shifts.
     */
    void updateScheduleListName(List<ScheduleSetting> scheduleListName);
}
