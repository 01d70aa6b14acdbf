package com.torvodex.yizhida.bean;

public class DrugTakeFrequency {

	private int DayUse;
	private String TakeFrequencyCode;
	private String TakeFrequencyName;

	public int getDayUse() {
		return DayUse;
	}

	public void setDayUse(int dayUse) {
		DayUse = dayUse;
	}

	public String getTakeFrequencyCode() {
		return TakeFrequencyCode;
	}

	public void setTakeFrequencyCode(String takeFrequencyCode) {
		TakeFrequencyCode = takeFrequencyCode;
	}

	public String getTakeFrequencyName() {
		return TakeFrequencyName;
	}

	public void setTakeFrequencyName(String takeFrequencyName) {
		TakeFrequencyName = takeFrequencyName;
	}
	
	/**
	 * toString returns the name alone, so adapters that render items with toString display it, and
	 * an unset name yields null.
	 */
	@Override
	public String toString() {
		return TakeFrequencyName;
	}
}
