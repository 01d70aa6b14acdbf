/*
 * Maps each kind of server to the integer that is sent as BusinessCode and read through getType.
 */
package com.torvodex.yizhida.api.base;

/**
 * 业务服务器类型, 即请求报文的 BusinessCode
 */
public enum BusinessType {
    Global(1),
    Clinic(2),
    FILE(4);

    private int type;

    BusinessType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
