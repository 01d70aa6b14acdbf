/*
 * Carries a fee value, kept as a string, in one public field.
 */
package com.torvodex.yizhida.bean;

public class TakeRegisterFeeEvent {

	public String fee;

	public TakeRegisterFeeEvent(String fee){
		this.fee = fee;
	}
}
