package com.torvodex.yizhida.enumobject;

/**
 * 支付状态 (PayStatus)：1 未支付，2 已支付
 */
public enum PayStatusEnum {
    Paid(2), // 已支付
    Cancel(4), // 已退
    CancelPartial(8); // 部分退

    private final int value;

    PayStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
