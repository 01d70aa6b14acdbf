/*
 * Gives the income statistics business types their codes: income 1, withdrawal 2.
 */
package com.torvodex.yizhida.enumobject;

/**
 * 收入统计的业务类型
 */
public enum BusinessTypeEnum {
    Statistics_Income(1), // 收入
    Statistics_Withdrawal(2); // 提现

    private final int value;

    BusinessTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
