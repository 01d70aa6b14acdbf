/*
 * Event carrying a newly created appointment so that it can be opened.
 */
package com.torvodex.yizhida.eventbus;

import com.torvodex.yizhida.bean.AppointmentInfo;

/**
 * 打开新建的挂号
 */
public class JumpToNewAppointmentEvent {

    private AppointmentInfo appointment;

    public JumpToNewAppointmentEvent(AppointmentInfo appointment) {
        this.appointment = appointment;
    }

    public AppointmentInfo getAppointment() {
        return appointment;
    }
}
