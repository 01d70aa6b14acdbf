/*
 * Lets the income screen receive an IncomeStatisticInfo and redraw itself from it.
 */
package com.torvodex.yizhida.activity.income;

import com.torvodex.yizhida.activity.base.BaseView;
import com.torvodex.yizhida.api.bean.IncomeStatisticInfo;

/**
 *  功能描述:收入View
 *  
 */
public interface IncomeView extends BaseView {
	void updateView(IncomeStatisticInfo incomeInfo);
}
