/*
 * Holds a statistics date range and date type, plus the current doctor and doctor list.
 */
package com.torvodex.yizhida.web.model;

import java.util.List;

public class StatisticInfo {

	public String BeginDate;
	public String EndDate;
	public int DateType = 0;
	public StatisticDoctor CurDoctor;
	public List<StatisticDoctor> DoctorList;
}
