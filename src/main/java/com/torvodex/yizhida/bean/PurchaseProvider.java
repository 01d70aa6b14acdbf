/*
 * Pairs a provider name with its total purchase fee as an int; both are read through getters, and
 * the class is Java-serializable.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 按供应商统计的采购额
 */
public class PurchaseProvider implements Serializable {

    public String ProviderName;
    public int TotalFee;

    public String getProviderName() {
        return ProviderName;
    }

    public int getTotalFee() {
        return TotalFee;
    }
}
