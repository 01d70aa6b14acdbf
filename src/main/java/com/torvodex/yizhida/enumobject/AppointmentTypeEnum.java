/*
 * Maps each appointment type to its OPType code from 1 to 5. The code is read through getValue,
 * with no lookup back from a code.
 */
package com.torvodex.yizhida.enumobject;

/**
 * 预约类型 (OPType)
 */
public enum AppointmentTypeEnum {
    Online(1), // 线上预约
    OnlineService(2), // 线上服务
    WaitingRoom(3), // 候诊室
    WaitingRoomPlus(4), // 候诊室加号
    WaitingRoomScreen(5); // 大屏取号

    private final int value;

    AppointmentTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
