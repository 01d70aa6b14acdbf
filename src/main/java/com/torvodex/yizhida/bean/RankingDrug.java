/*
 * Holds a drug name with its total fee and total profit as ints; all three are read through
 * getters, and the class is Java-serializable.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 药品销售排行
 */
public class RankingDrug implements Serializable {

    public String DrugName;
    public int TotalFee;
    public int TotalProfit;

    public String getDrugName() {
        return DrugName;
    }

    public int getTotalFee() {
        return TotalFee;
    }

    public int getTotalProfit() {
        return TotalProfit;
    }
}
