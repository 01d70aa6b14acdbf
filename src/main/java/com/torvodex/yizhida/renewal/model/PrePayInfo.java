package com.torvodex.yizhida.renewal.model;

/**
 * All fields except BillingStatus are strings, including TimeStamp.
 */
public class PrePayInfo {
    //预统一下单后，统一下单成功后，返回给手机的信息

    public int BillingStatus;//订单的支付状态
    public String BillingID;//续费订单的标识ID
    public String PartnerID;//商户号
    public String PrepayID;//预支付交易会话ID
    public String Package;//扩展字段
    public String NonceStr;//随机字符串
    public String TimeStamp;//时间戳
    public String Sign;//签名字符串
    public String AppID;//应用ID
}
