/*
 * Public string fields only: amount, billing ID and QR content.
 */
package com.torvodex.yizhida.renewal.model;

public class PayLinkInfo {
    public String TotalFeeReal;//实际需要支付的总金额
    public String BillingID;//订单的ID
    public String QRCode;//二维码的内容
}
