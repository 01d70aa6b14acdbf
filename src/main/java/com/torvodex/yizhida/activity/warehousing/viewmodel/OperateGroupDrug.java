/*
 * Pairs one Drug with its BigDecimal totals and preformatted price strings within an operation
 * group. The boxed Integer fields start as null rather than 0, so readers must handle null before
 * unboxing.
 */
package com.torvodex.yizhida.activity.warehousing.viewmodel;

import com.torvodex.yizhida.bean.Drug;

import java.math.BigDecimal;

public class OperateGroupDrug {
    public Integer AutoID;
    public Integer OperateGroup;
    public Integer DrugID;
    public BigDecimal SalePriceTotal;
    public BigDecimal OVPriceTotal;
    public BigDecimal PurchasePriceTotal2;
    public Drug Drug;
    public Integer InventoryCount;
    public String OVPriceString;
    public String PurchasePriceString;
    public String SalePriceString;
    public String QuantitySmallString;
}
