package com.torvodex.yizhida.activity.income;

/**
 *  功能描述:收入presenter
 *  
 */
public interface IncomePresenter {
	/**
	 * 获取该员工的收入统计信息
	 */
	void getEmployeeIncomeStatisticInfo();
}
