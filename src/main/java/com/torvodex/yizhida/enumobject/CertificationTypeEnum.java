/*
 * Codes for a doctor's certification flags. They are 0 and distinct powers of two, so a
 * HasCertification value can combine them: 1 | 4 = 5 means appointment plus passed.
 */
package com.torvodex.yizhida.enumobject;

/**
 * 医生实名认证标志位 (Employee.HasCertification)
 */
public enum CertificationTypeEnum {
    CertificationTypeNone(0), // 无
    CertificationTypeAppointment(1), // 互联网预约
    CertificationTypeInquiry(2), // 图文咨询
    CertificationTypePass(4); // 认证通过

    private final int value;

    CertificationTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
