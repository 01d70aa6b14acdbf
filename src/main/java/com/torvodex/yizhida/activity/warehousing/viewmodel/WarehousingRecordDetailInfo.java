/*
 * Holds one stock-in record as parsed from a server reply: the DrugOperate header, its item lists
 * and the inventory info list.
 */
package com.torvodex.yizhida.activity.warehousing.viewmodel;

import com.torvodex.yizhida.activity.inventory_batch.model.InventoryInfo;
import com.torvodex.yizhida.bean.DrugOperate;
import com.torvodex.yizhida.bean.Inventory;

import java.util.List;

public class WarehousingRecordDetailInfo {

    public DrugOperate DrugOperate;

    public List<Inventory> WarehouseItemList;

    public List<Inventory> InventoryList;

    public List<InventoryInfo> DrugInventoryInfoList;
}
