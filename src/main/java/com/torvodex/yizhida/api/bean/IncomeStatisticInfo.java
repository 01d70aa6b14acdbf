package com.torvodex.yizhida.api.bean;

/**
 * 员工收入统计信息 (IncomeView.updateView 的参数; 调用方不读取其成员)
 */
public class IncomeStatisticInfo {
}
