package com.torvodex.yizhida.enumobject;

/**
 * 药品操作类型，与 WareOperateType 的取值一致
 */
public enum DrugOperateTypeEnum {
    Warehouse(1), // 入库
    Check(2), // 盘库
    Loss(3), // 报损
    Discount(4), // 折让
    InventoryReturn(6); // 库存退货

    private final int value;

    DrugOperateTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
