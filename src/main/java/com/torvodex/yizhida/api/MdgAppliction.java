/*
 * Application base that stores itself in a static field during onCreate, so gainContext can return
 * the application context from anywhere. Subclasses supply the device ID, device token and
 * logged-in employee that requests read.
 */
package com.torvodex.yizhida.api;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.torvodex.yizhida.bean.Employee;

public abstract class MdgAppliction extends MultiDexApplication {
	private static Context instance;
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
	
	public static Context gainContext(){
		return instance;
	}
	
	@Override
	public abstract int getDeviceId();
	
	public abstract String getDeviceToken();
	
	public abstract Employee getLoginEmployee();
	
	public abstract void setLoginEmployee(Employee employee);
	
}
