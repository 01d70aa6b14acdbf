/*
 * Pairs a Code with a FeeName and defines four fee-type code constants. The constants are plain
 * strings, so matching one against a Code value needs equals rather than ==.
 */
package com.torvodex.yizhida.bean;

public class FeeType {

    public static final String ZY = "ZY";
    public static final String XY = "XY";
    public static final String ZCY = "ZCY";
    public static final String CLF = "CLF";

    private String Code;
    private String FeeName;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getFeeName() {
        return FeeName;
    }

    public void setFeeName(String FeeName) {
        this.FeeName = FeeName;
    }
}
