package com.torvodex.yizhida.eventbus;

/**
 * 复制挂号(复诊)成功
 */
public class CopyAppointmentSuccessEvent {
}
