/*
 * Read-only value holder: its fields are public, yet only getters are declared, and Serializable
 * lets Java serialization copy it whole together with its Date.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 财务流水
 */
public class Finance implements Serializable {

    public String BillingTypeName;
    public String CashierName;
    public int PayStatus;
    public int TotalFee;
    public Date TradeTime;

    public String getBillingTypeName() {
        return BillingTypeName;
    }

    public String getCashierName() {
        return CashierName;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public Date getTradeTime() {
        return TradeTime;
    }
}
