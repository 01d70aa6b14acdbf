/*
 * Stock warning kinds: low quantity is 1, expiry date is 2.
 */
package com.torvodex.yizhida.enumobject;

/**
 * 库存预警类型
 */
public enum WarningTypeEnum {
    Quantity(1), // 库存数量
    ExpiredDate(2); // 有效期

    private final int value;

    WarningTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
