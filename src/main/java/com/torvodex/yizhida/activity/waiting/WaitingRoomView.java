/*
 * Callbacks the presenter uses to push results back to the waiting-room screen: the filtered data
 * and counts, completion of a status change, and the end of a list refresh.
 */
package com.torvodex.yizhida.activity.waiting;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.bean.AppointmentGroup;
import com.torvodex.yizhida.bean.AppointmentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *  等待室view
 */
public interface WaitingRoomView extends BaseView {
    /**
     * After a failed request the groups and list arrive as null and all counts as zero.
     */
    void refresh(int status, ArrayList<AppointmentGroup> groupList, List<AppointmentInfo> appointmentInfoList, int completedCount, int cancelCount, int arrivedCount);

    void updateStatusComplete();

    void refreshComplete();
}
