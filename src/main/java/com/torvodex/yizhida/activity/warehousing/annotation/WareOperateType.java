/*
 * Integer codes for warehouse operation types, compared against Inventory.OperateType and the list
 * adapter's warehousingType. It is declared as an annotation type, but only its fields are used,
 * and Java makes these implicitly public static final int constants.
 */
package com.torvodex.yizhida.activity.warehousing.annotation;

public @interface WareOperateType {
    /**
     * 全部  扩展用
     */
    int All = 0;

    /**
     * 入库
     */
    int Warehouse = 1;

    /**
     * 盘库
     */
    public int Check = 2;

    /**
     * 报损
     */
    int Loss = 3;


    /**
     * 折让
     */
    int Discount = 4;

    /**
     * 采购
     */
    int Purchase = 5;

    /**
     * 库存退货
     */
    int InventoryReturn = 6;

    /**
     * 盘盈出库
     */
    int InventorySurplusStorage = 12;

    /**
     * 退货出库
     */
    int ReturnOutbound = 8;

    /**
     * 调货出库
     */
    int TransferCargoOutbound = 9;

    /**
     * 调拨出库
     */
    int TransferOutbound = 15;

    /**
     * 调拨入库
     */
    int TransferInventory = 14;


    /**
     * The codes are not contiguous, so the values 7, 10, 11, 13 and 16 to 19 match no constant
     * here.
     */
    int ReturnWarehouse = 20;




}
