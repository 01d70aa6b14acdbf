package com.torvodex.yizhida.enumobject;

/**
 * 采购订单状态
 */
public enum PurchaseOrderBillingStatusEnum {
    All(0), // 全部
    AlreadySubmit(1), // 已提交
    PendToSend(2), // 待发货
    AlreadySend(3), // 已发货
    Finish(4), // 已完成
    Cancel(5); // 已取消

    private final int value;

    PurchaseOrderBillingStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The status of a BillingStatus value; All for a value that names no status.
     */
    public static PurchaseOrderBillingStatusEnum valueOf(int value) {
        for (PurchaseOrderBillingStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return All;
    }
}
