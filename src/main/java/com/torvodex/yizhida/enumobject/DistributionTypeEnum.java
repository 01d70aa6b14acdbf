package com.torvodex.yizhida.enumobject;

/**
 * 配送方式
 */
public enum DistributionTypeEnum {
    /**
     * The only delivery mode defined is self pickup, with code 1.
     */
    SelfPickup(1); // 自提

    private final int value;

    DistributionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
