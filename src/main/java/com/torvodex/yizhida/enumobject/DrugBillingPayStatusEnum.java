/*
 * Payment state codes for purchase orders: unpaid 1, paid 2.
 */
package com.torvodex.yizhida.enumobject;

/**
 * 采购订单支付状态
 */
public enum DrugBillingPayStatusEnum {
    Not_pay(1), // 未支付
    Paid(2); // 已支付

    private final int value;

    DrugBillingPayStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
