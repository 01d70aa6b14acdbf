/*
 * Holds session and client settings; Culture, Platform, GlobalURL, FileURL and OtherParams start
 * with defaults, while the rest stay null or zero until set.
 */
package com.torvodex.yizhida.web.model;

public class LoadParams {
	public String ClinicID;
	public String ClinicName;
	public String ClinicURL;
	public String ServiceToken;
	public String EmployeeID;
	public String EmployeeName;
	public int EmployeeRole;
	public String Version;
	public String Culture = "zh";
	public String Platform = "1";
	public String GlobalURL = "";
	public String FileURL = "";
	public String DeviceID;
	public String OtherParams = "";
}
