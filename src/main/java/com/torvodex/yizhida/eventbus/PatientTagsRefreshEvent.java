package com.torvodex.yizhida.eventbus;

/**
 * 患者标签改了
 */
public class PatientTagsRefreshEvent {
}
