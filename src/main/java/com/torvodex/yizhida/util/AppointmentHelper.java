/*
 * Splits one waiting-list snapshot into display groups in a fixed order: in consultation first,
 * emergency second, then one group per booking period. Each record lands in exactly one group, and
 * the consultation bit takes precedence over the emergency flag. The current period always gets a
 * group, holding a placeholder row when no record falls in it. Period groups run in ascending
 * period order except for the finished status, where their order is reversed.
 */
package com.torvodex.yizhida.util;

import com.torvodex.yizhida.bean.AppointmentGroup;
import com.torvodex.yizhida.bean.AppointmentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 把候诊列表分组：正在就诊（状态位 8）一组、急诊一组，其余按挂号时段（从 1 起）各一组。
 * 当前时段没有人时加一个只含占位行（类型 6，状态为筛选的状态）的空组，提示"当前时段无人"。
 */
public class AppointmentHelper {

    /** 状态位：正在就诊 */
    private static final int STATUS_DIAGNOSING = 8;
    /** 状态：已完成；这一列表的时段从近到远排列 */
    private static final int STATUS_FINISHED = 0x10;
    /** 占位行的预约类型 */
    private static final int TYPE_EMPTY = 6;
    /** 占位行的序号（列表用序号作行 ID，占位行取一个不会与真实序号重复的值） */
    private static final int PLACEHOLDER_OP_NO = -1;
    /**
     * Negative, so the two special groups stay apart from period groups, whose ID is their period
     * number starting at 1.
     */
    private static final int GROUP_ID_DIAGNOSING = -1;
    private static final int GROUP_ID_EMERGENCY = -2;

    public static ArrayList<AppointmentGroup> createAppointmentGroupList(int status, List<AppointmentInfo> appointmentInfoList) {
        ArrayList<AppointmentInfo> diagnosing = new ArrayList<>();
        ArrayList<AppointmentInfo> emergency = new ArrayList<>();
        // TreeMap keeps periods sorted by number, so records in periods 3, 1, 2 come out as groups
        // 1, 2, 3.
        TreeMap<Integer, ArrayList<AppointmentInfo>> periods = new TreeMap<>();
        if (appointmentInfoList != null) {
            for (AppointmentInfo info : appointmentInfoList) {
                // A bit test, so any status carrying bit 8 counts as in consultation whatever
                // other bits are set: status 9 (8 plus 1) qualifies.
                if ((info.getOPStatus() & STATUS_DIAGNOSING) != 0) {
                    diagnosing.add(info);
                } else if (info.isEmergency()) {
                    emergency.add(info);
                } else {
                    ArrayList<AppointmentInfo> list = periods.get(info.getOPDatePeriod());
                    if (list == null) {
                        list = new ArrayList<>();
                        periods.put(info.getOPDatePeriod(), list);
                    }
                    list.add(info);
                }
            }
        }

        // Shifted by one to match the period numbers stored in records, which start at 1.
        int currentPeriod = TimeUtil.getPeriodByTimeString(new Date()) + 1;
        // A period whose only records are in consultation or emergency still counts as empty here,
        // because those records never enter periods.
        boolean emptyCurrentPeriod = !periods.containsKey(currentPeriod);
        if (emptyCurrentPeriod) {
            AppointmentInfo placeholder = new AppointmentInfo();
            placeholder.setAppointmentType(TYPE_EMPTY);
            // The placeholder copies the requested status and the current period, and gets the
            // reserved number that keeps its row ID apart from real ones.
            placeholder.setOPStatus(status);
            placeholder.setOPDatePeriod(currentPeriod);
            placeholder.setOPNo(PLACEHOLDER_OP_NO);
            ArrayList<AppointmentInfo> list = new ArrayList<>();
            list.add(placeholder);
            periods.put(currentPeriod, list);
        }

        ArrayList<AppointmentGroup> groups = new ArrayList<>();
        if (!diagnosing.isEmpty()) {
            groups.add(createGroup(0, AppointmentGroup.GroupType.DIAGNOSING, diagnosing, GROUP_ID_DIAGNOSING));
        }
        if (!emergency.isEmpty()) {
            groups.add(createGroup(0, AppointmentGroup.GroupType.EMERGENCY, emergency, GROUP_ID_EMERGENCY));
        }
        ArrayList<AppointmentGroup> periodGroups = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<AppointmentInfo>> entry : periods.entrySet()) {
            AppointmentGroup group = createGroup(entry.getKey(), AppointmentGroup.GroupType.NORMAL, entry.getValue(), entry.getKey());
            // The placeholder group reports 0 patients although its list holds one row;
            // createGroup had counted list.size(), which is 1.
            if (emptyCurrentPeriod && entry.getKey() == currentPeriod) {
                group.setPatientNum(0);
            }
            periodGroups.add(group);
        }
        // Only this exact value reverses the order; a combined status such as 0x18 keeps ascending
        // order.
        if (status == STATUS_FINISHED) {
            Collections.reverse(periodGroups);
        }
        groups.addAll(periodGroups);
        return groups;
    }

    private static AppointmentGroup createGroup(int period, AppointmentGroup.GroupType type,
                                                ArrayList<AppointmentInfo> list, int groupId) {
        // The patient count is the list size at the time the group is made.
        AppointmentGroup group = new AppointmentGroup(period, type, list.size(), groupId);
        group.setAppointmentInfoArrayList(list);
        return group;
    }
}
