package com.torvodex.yizhida.eventbus;

/**
 * 检验报告设置成功
 */
public class SettingReportSuccessEvent {
}
