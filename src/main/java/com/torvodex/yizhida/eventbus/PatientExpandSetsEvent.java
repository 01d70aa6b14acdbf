package com.torvodex.yizhida.eventbus;

/**
 * 患者详情里展开套餐列表
 */
public class PatientExpandSetsEvent {
}
