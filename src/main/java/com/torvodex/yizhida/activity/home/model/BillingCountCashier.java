/*
 * Plain data holder for one cashier billing summary: a count, billing and payment lists, drug sale
 * records, manual charge items, three fee totals, the trade time, status and staff names, and the
 * patient. It has no behaviour, so callers fill and read its public fields directly.
 */
package com.torvodex.yizhida.activity.home.model;

import com.torvodex.yizhida.bean.Billing;
import com.torvodex.yizhida.bean.ChargeItem;
import com.torvodex.yizhida.bean.Patient;
import com.torvodex.yizhida.bean.SaleRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillingCountCashier {
    public int Count;
    public List<Billing> OVBillingList,PaymentList;
    public ArrayList<SaleRecord> DrugSaleList;//药品销售记录集合
    public  String StorehouseName;//绑定仓库名称
    public List<ChargeItem> ChargeItemList;//手工项目收费明细
    public float TotalFee,TotalFeeReal,TotalFeeAdjust;//合计金额
    public Date TradeTime;//交易时间
    public String PayStatus,DoctorName,CashierName,BillingNo;

    public Patient Patient;
}
