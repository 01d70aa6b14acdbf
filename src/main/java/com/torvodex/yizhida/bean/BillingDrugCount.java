/*
 * Holds two order counts, unpaid and not yet shipped according to the field notes, as plain ints
 * with getters and setters; both default to 0.
 */
package com.torvodex.yizhida.bean;

/**
 * 订单总数对象
 */
public class BillingDrugCount {
    private int CountPrepay;//未支付的订单总数
    private int CountUnSendOut;//未发货的订单总数

    public int getCountPrepay() {
        return CountPrepay;
    }

    public void setCountPrepay(int countPrepay) {
        CountPrepay = countPrepay;
    }

    public int getCountUnSendOut() {
        return CountUnSendOut;
    }

    public void setCountUnSendOut(int countUnSendOut) {
        CountUnSendOut = countUnSendOut;
    }
}
