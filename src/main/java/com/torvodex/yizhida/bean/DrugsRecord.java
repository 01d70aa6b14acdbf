/*
 * Holds one billing and payment record as a plain serializable value object: a list of private
 * fields, each with a paired setter and getter that store and return the value unchanged, with no
 * validation, defaults or derived values. Callers fill a record through the setters and read it
 * back through the getters, in any order.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a primitive int, a String or a Date, so the whole record can be written out by
 * standard Java serialization.
 */
public class DrugsRecord implements Serializable {
	/**
	 * Until their setters are called, int fields read as 0 and String or Date fields read as null,
	 * so a 0 ID cannot be told apart from an unset one.
	 */
	private int BillingID;
	private String BillingNo ;
	private int BillingType ;
	private String BillingTypeName ;
	private int Cashier ;
	private String CashierName ;
	private int ClinicID ;
	/**
	 * Timestamps kept as String are stored exactly as given, with no parsing or format check.
	 */
	private String CreatedTime ;
	private String FeeType ;
	private int PatientID ;
	private String PatientName ;
	private int PayStatus ;
	/**
	 * All amount fields are plain ints with no unit conversion or cross-check between them;
	 * TotalFeeReal is not computed from TotalFee and TotalFeeAdjust.
	 */
	private int TotalCost;
	private int TotalFee ;
	private int TotalFeeAdjust ;
	private int TotalFeeDebt ;
	private int TotalFeeOnSale ;
	private int TotalFeeReal ;
	private int TotalProfit ;
	private String TradeExpriedTime ;
	private String TradeNo ;
	private String TradePlatform ;
	/**
	 * Unlike CreatedTime and TradeExpriedTime, the trade time is held as a Date object rather than
	 * text.
	 */
	private Date TradeTime ;
	private String TradeType ;
	
	
	
	public void setBillingID(int billingID) {
		// The plain assignment reaches the field because its capitalised name differs from the
		// lower-case parameter, so no this qualifier is needed.
		BillingID = billingID;
	}
	public int getBillingID() {
		return BillingID;
	}
	
	
	
	public void setBillingNo(String billingNo) {
		BillingNo = billingNo;
	}
	public String getBillingNo() {
		return BillingNo;
	}
	
	
	
	public void setBillingType(int billingType) {
		BillingType = billingType;
	}
	public int getBillingType() {
		return BillingType;
	}
	
	
	
	public void setBillingTypeName(String billingTypeName) {
		BillingTypeName = billingTypeName;
	}
	public String getBillingTypeName() {
		return BillingTypeName;
	}
	
	
	
	public void setCashier(int cashier) {
		Cashier = cashier;
	}
	public int getCashier() {
		return Cashier;
	}
	
	
	
	public void setCashierName(String cashierName) {
		CashierName = cashierName;
	}
	public String getCashierName() {
		return CashierName;
	}
	
	
	
	public void setClinicID(int clinicID) {
		ClinicID = clinicID;
	}
	public int getClinicID() {
		return ClinicID;
	}
	
	
	
	public void setCreatedTime(String createdTime) {
		CreatedTime = createdTime;
	}
	public String getCreatedTime() {
		return CreatedTime;
	}
	
	
	
	public void setFeeType(String feeType) {
		FeeType = feeType;
	}
	public String getFeeType() {
		return FeeType;
	}
	
	
	
	public void setPatientID(int patientID) {
		PatientID = patientID;
	}
	public int getPatientID() {
		return PatientID;
	}
	
	
	
	public void setPatientName(String patientName) {
		PatientName = patientName;
	}
	public String getPatientName() {
		return PatientName;
	}
	
	
	
	public void setPayStatus(int payStatus) {
		PayStatus = payStatus;
	}
	public int getPayStatus() {
		return PayStatus;
	}
	
	
	
	
	public void setTotalCost(int totalCost) {
		TotalCost = totalCost;
	}
	public int getTotalCost() {
		return TotalCost;
	}
	
	
	
	public void setTotalFee(int totalFee) {
		TotalFee = totalFee;
	}
	public int getTotalFee() {
		return TotalFee;
	}
	
	
	
	public void setTotalFeeAdjust(int totalFeeAdjust) {
		TotalFeeAdjust = totalFeeAdjust;
	}
	public int getTotalFeeAdjust() {
		return TotalFeeAdjust;
	}
	
	
	
	public void setTotalFeeDebt(int totalFeeDebt) {
		TotalFeeDebt = totalFeeDebt;
	}
	public int getTotalFeeDebt() {
		return TotalFeeDebt;
	}
	
	
	
	public void setTotalFeeOnSale(int totalFeeOnSale) {
		TotalFeeOnSale = totalFeeOnSale;
	}
	public int getTotalFeeOnSale() {
		return TotalFeeOnSale;
	}
	
	
	
	public void setTotalFeeReal(int totalFeeReal) {
		TotalFeeReal = totalFeeReal;
	}
	public int getTotalFeeReal() {
		return TotalFeeReal;
	}
	
	
	
	public void setTotalProfit(int totalProfit) {
		TotalProfit = totalProfit;
	}
	public int getTotalProfit() {
		return TotalProfit;
	}
	
	
	
	
	public void setTradeExpriedTime(String tradeExpriedTime) {
		TradeExpriedTime = tradeExpriedTime;
	}
	public String getTradeExpriedTime() {
		return TradeExpriedTime;
	}
	
	
	
	public void setTradeNo(String tradeNo) {
		TradeNo = tradeNo;
	}
	public String getTradeNo() {
		return TradeNo;
	}
	
	
	
	public void setTradePlatform(String tradePlatform) {
		TradePlatform = tradePlatform;
	}
	public String getTradePlatform() {
		return TradePlatform;
	}
	
	
	
	public Date getTradeTime() {
		return TradeTime;
	}
	public void setTradeTime(Date tradeTime) {
	
		// The caller's Date reference is stored as is, and getTradeTime returns that same object,
		// so changing it outside alters this record.
		TradeTime = tradeTime;	
	}
	
	
	
	public void setTradeType(String tradeType) {
		TradeType = tradeType;
	}
	public String getTradeType() {
		return TradeType;
	}
	
	
	
	
	 
	 
	
	
	
	
}
