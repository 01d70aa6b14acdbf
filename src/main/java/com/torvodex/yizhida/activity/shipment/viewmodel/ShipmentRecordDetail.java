/*
 * Target type for the Class-based parsing in getRecordDetail: one warehouse operation together
 * with a list of inventory entries.
 */
package com.torvodex.yizhida.activity.shipment.viewmodel;

import com.torvodex.yizhida.api.bean.DrugOperateWarehouse;
import com.torvodex.yizhida.bean.Inventory;

import java.util.List;

public class ShipmentRecordDetail {
    public DrugOperateWarehouse DrugOperate;
    public List<Inventory> InventoryList;
}
