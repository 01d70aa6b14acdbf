package com.torvodex.yizhida.bean;

import java.io.Serializable;

public class DrugUsage implements Serializable {

	private int AutoID;
	private int ClinicID;
	private String PinyinCode;
	private String RemarkData;
	private int TypeID;
	private String UsageCode;
	private String UsageName;
	private int UsageSort;
	private String WubiCode;

	public void setAutoID(int autoID) {
		AutoID = autoID;
	}

	public int getAutoID() {
		return AutoID;
	}

	public void setClinicID(int clinicID) {
		ClinicID = clinicID;
	}

	public int getClinicID() {
		return ClinicID;
	}

	public void setPinyinCode(String pinyinCode) {
		PinyinCode = pinyinCode;
	}

	public String getPinyinCode() {
		return PinyinCode;
	}

	public void setRemarkData(String remarkData) {
		RemarkData = remarkData;
	}

	public String getRemarkData() {
		return RemarkData;
	}

	public void setTypeID(int typeID) {
		TypeID = typeID;
	}

	public int getTypeID() {
		return TypeID;
	}

	public void setUsageCode(String usageCode) {
		UsageCode = usageCode;
	}

	public String getUsageCode() {
		return UsageCode;
	}

	public void setUsageName(String usageName) {
		UsageName = usageName;
	}

	public String getUsageName() {
		return UsageName;
	}

	public void setUsageSort(int usageSort) {
		UsageSort = usageSort;
	}

	public int getUsageSort() {
		return UsageSort;
	}

	public void setWubiCode(String wubiCode) {
		WubiCode = wubiCode;
	}

	public String getWubiCode() {
		return WubiCode;
	}
	
	/**
	 * toString returns only UsageName, so list displays show the name, or null if it was never
	 * set.
	 */
	@Override
	public String toString() {
		return UsageName;
	}
}
