/*
 * Holds the current registration department id and six integer discount fields, each zero unless
 * assigned.
 */
package com.torvodex.yizhida.bean;

/**
 * 用户身份相关信息
 */
public class VIPInfo {

    public int DepartmentID;//当前挂号科室id
    public int DiscountAttending;
    public int DiscountDrug;
    public int DiscountLab;
    public int DiscountMaterial;
    public int DiscountOther;
    public int DiscountTreatment;
}
