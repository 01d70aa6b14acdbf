package com.torvodex.yizhida.enumobject;

/**
 * 收费项目的执行状态 (BillingStatus)。已出报告为 32；检验标本的各步依次排在已执行和已出报告之间
 */
public enum BillingStatusEnum {
    NONE(0),
    Todo(1), // 待执行
    Executed(2), // 已执行
    InspectionExecuted(4), // 已检验
    TransportingToLab(8), // 送检中
    DeliveredToLab(16), // 已送达
    Reported(32), // 已出报告
    Cancel(64), // 已退
    CANCEL_PARTIAL(128); // 部分退

    private final int value;

    BillingStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The status of a BillingStatus value; NONE for a value that names no status.
     */
    public static BillingStatusEnum valueOf(int value) {
        for (BillingStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NONE;
    }
}
