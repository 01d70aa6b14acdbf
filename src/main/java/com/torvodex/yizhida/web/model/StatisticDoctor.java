/*
 * Holds one doctor's ID and name for statistics.
 */
package com.torvodex.yizhida.web.model;

/**
 *
 * 统计医师信息
 *
 */
public class StatisticDoctor {
	public int DoctorID;
	public String DoctorName;
}
