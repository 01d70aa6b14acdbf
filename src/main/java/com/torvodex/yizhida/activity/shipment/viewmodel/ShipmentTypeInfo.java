/*
 * Pairs an operation type code with its display name; isSel is an extra mutable flag that the
 * constructor leaves false.
 */
package com.torvodex.yizhida.activity.shipment.viewmodel;

public class ShipmentTypeInfo {
    public ShipmentTypeInfo(int operateType, String operateTypeName) {
        OperateType = operateType;
        OperateTypeName = operateTypeName;
    }
    public int OperateType;
    public String OperateTypeName;
    public boolean isSel;
}
