/*
 * Plain holder of two public int fee totals, one per payment channel, with no behaviour of its
 * own.
 */
package com.torvodex.yizhida.activity.settlement.model;

public class SumFeeInfo {

    public int AlipayFee;
    public int WechatFee;
}
