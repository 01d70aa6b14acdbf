package com.torvodex.yizhida.eventbus;

/**
 * 患者详情里选中的套餐数变了
 */
public class PatientSelectSetsCountEvent {
}
