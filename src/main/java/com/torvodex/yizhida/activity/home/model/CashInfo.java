/*
 * Holds two public lists of billings, OVBillingList and PaymentList, with no behaviour.
 */
package com.torvodex.yizhida.activity.home.model;

import com.torvodex.yizhida.bean.Billing;

import java.util.ArrayList;

public class CashInfo {
    public ArrayList<Billing> OVBillingList,PaymentList;
}
