package com.torvodex.yizhida.bean;

/**
 * 挂号信息类
 */
public class RegisterInfo {

    /**
     * "OPID": 20000,
     * "VisitID": 23113,
     * "OPNo": 10,
     * "WaitingCount": 5,
     * "BillingID": 2215
     */


    public int OPID;
    /**
     * Public fields named as the response keys above, with no accessors and no parcel support.
     */
    public int VisitID;        //就诊号
    public int OPNo;
    public int WaitingCount;//排队号
    public int BillingID;      //订单号
}
