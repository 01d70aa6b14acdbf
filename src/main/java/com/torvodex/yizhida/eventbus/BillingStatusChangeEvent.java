/*
 * Event carrying the new status of a purchase order after it changed.
 */
package com.torvodex.yizhida.eventbus;

import com.torvodex.yizhida.enumobject.PurchaseOrderBillingStatusEnum;

/**
 * 采购订单的状态改变了
 */
public class BillingStatusChangeEvent {

    public PurchaseOrderBillingStatusEnum billingStatusEnum;

    public BillingStatusChangeEvent(PurchaseOrderBillingStatusEnum billingStatusEnum) {
        this.billingStatusEnum = billingStatusEnum;
    }
}
