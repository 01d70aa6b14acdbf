/*
 * Tests the drug-storage workbench's 出库 list and its 出库记录 through the StockSteps helpers, which
 * log in, tap, type and wait for texts. Each test opens its screen with open(), builds or edits
 * the outgoing list through the search screen, ShipmentListDetailActivity or the type and supplier
 * pickers, and saves with tvSaveWareHousing. The results are then read back from the server's
 * store, from Drug quantities and from the DrugOperateWarehouseOut table, whose latest row last()
 * returns. openReturn switches the list to 退货出库 before a test works on it.
 */
package com.torvodex.yizhida.activity.shipment;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.STORAGE;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.stored;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.shows;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 出库 and 出库记录 of the drug-storage workbench. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aBatchGoesOnTheOutListAndTheListIsWrittenOffFromStock() {
        // The list opens with an entry already on it: 板蓝根颗粒, listed as a 报损出库.
        open(host, STORAGE, "出库", ShipmentListActivity.class);
        shows(host, "板蓝根颗粒", "报损出库");

        tap(host, R.id.ivSearch);
        SearchDrugByApprovalNoActivity search = host.waitFor(SearchDrugByApprovalNoActivity.class, 2000);
        type(host, R.id.search_edit, "阿莫");
        host.settle(800);
        ListView found = search.findViewById(R.id.lv_search_result);
        // Clicks the first search result as if the user had picked it, which opens the batch
        // screen for that drug.
        found.performItemClick(found.getChildAt(0), 0, 0);
        host.waitFor(ShipmentListDetailActivity.class, 3000);
        host.settle(500);
        // The batch screen shows the batch number and how much stock it holds before any quantity
        // is typed.
        shows(host, "批号:AM2403", "库存:3盒");
        tap(host, R.id.btn_add);
        // Adding with an empty quantity is refused with a toast, and the screen stays open for the
        // quantity to be typed.
        assertEquals("请输入出库数量", ShadowToast.getTextOfLatestToast());
        type(host, R.id.et_warehousing_quantity, "1");
        tap(host, R.id.btn_add);
        host.waitFor(ShipmentListActivity.class, 3000);
        // After the add, the list holds both drugs: the new 1盒 and the 2盒 of 板蓝根颗粒 already on it.
        shows(host, "阿莫西林胶囊", "1盒", "板蓝根颗粒", "2盒");

        tap(host, R.id.tvSaveWareHousing);
        host.settle(500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save empties the list, so the empty-list prompt appears.
        shows(host, "出库清单为空，点搜索或扫码添加药品");
        // Both drugs' stored quantities are checked after the write-off, drug 1 at 96 and drug 3
        // at 20.
        assertEquals(96, host.server.getStore().find("Drug", "DrugID", "1").get("InventoryQuantity").getAsInt());
        assertEquals(20, host.server.getStore().find("Drug", "DrugID", "3").get("InventoryQuantity").getAsInt());
        JsonObject saved = last();
        // This write-off is saved with OperateType 3, while the 退货出库 in
        // aReturnGoesBackToTheChosenSupplier is saved with 8.
        assertEquals(3, saved.get("OperateType").getAsInt());
        // The one record carries one inventory entry per drug on the list, 2 here.
        assertEquals(2, saved.getAsJsonArray("InventoryList").size());
    }

    @Test
    public void aDrugSavedWithoutAConversionIsShippedOutInTheNumberTyped() {
        // 新增药品 saves an empty 换算 as 0; its one unit is both the large and the small one
        host.server.getStore().find("Drug", "DrugID", "103").addProperty("UnitConvert", 0);
        // Once UnitConvert is 0 in the store, the rest of the flow matches the first test.
        open(host, STORAGE, "出库", ShipmentListActivity.class);
        tap(host, R.id.ivSearch);
        SearchDrugByApprovalNoActivity search = host.waitFor(SearchDrugByApprovalNoActivity.class, 2000);
        type(host, R.id.search_edit, "输液器");
        host.settle(800);
        ListView found = search.findViewById(R.id.lv_search_result);
        found.performItemClick(found.getChildAt(0), 0, 0);
        host.waitFor(ShipmentListDetailActivity.class, 3000);
        host.settle(500);
        shows(host, "批号:SY2401");
        type(host, R.id.et_warehousing_quantity, "5");
        tap(host, R.id.btn_add);
        host.waitFor(ShipmentListActivity.class, 3000);
        // Typing 5 for this drug lists 5套, so the count typed is shipped out as it is even with a
        // conversion of 0.
        shows(host, "一次性输液器", "5套");
    }

    @Test
    public void aReturnGoesBackToTheChosenSupplier() {
        ShipmentListActivity list = openReturn();
        // Clicking the supplier field's text opens the supplier picker.
        list.viewBinding.ilShipmentProvider.tvContent.performClick();
        host.settle(800);
        // Confirming the picker without moving it sets 国药控股, which the assertion below checks.
        tap(host, R.id.tvConfirm);
        assertEquals("国药控股", list.viewBinding.ilShipmentProvider.tvContent.getText().toString());
        tap(host, R.id.tvSaveWareHousing);
        host.settle(500);
        JsonObject saved = last();
        assertEquals(8, saved.get("OperateType").getAsInt());
        assertEquals("国药控股", saved.get("Provider").getAsString());
    }

    @Test
    public void aReturnIsNotSavedWithoutASupplier() {
        openReturn();
        // Counts the out records before saving, so the assertion below can show that the refused
        // save stored nothing.
        int records = stored(host, "DrugOperateWarehouseOut").size();
        tap(host, R.id.tvSaveWareHousing);
        host.settle(500);
        assertEquals("你还选择供应商", ShadowToast.getTextOfLatestToast());
        assertEquals(records, stored(host, "DrugOperateWarehouseOut").size());
        // The refused return stays on the list, still showing 板蓝根颗粒.
        shows(host, "板蓝根颗粒");
    }

    /** 出库 with 退货出库 chosen as its type. */
    private ShipmentListActivity openReturn() {
        ShipmentListActivity list = open(host, STORAGE, "出库", ShipmentListActivity.class);
        // The type field opens a chooser, and 退货出库 is then tapped by its text.
        list.viewBinding.ilShipmentType.tvContent.performClick();
        host.settle(300);
        tap(host, "退货出库");
        return list;
    }

    /** The latest 出库记录. */
    private JsonObject last() {
        // The table must hold at least one record: on an empty list, size() - 1 is -1 and get
        // throws IndexOutOfBoundsException.
        List<JsonObject> all = stored(host, "DrugOperateWarehouseOut");
        return all.get(all.size() - 1);
    }

    @Test
    public void anOutRecordShowsItsBatches() {
        open(host, STORAGE, "出库记录", ShipmentListRecordActivity.class);
        // The record list shows each out record's type and total, here a 退货出库 of 18.00元.
        shows(host, "退货出库", "18.00元");
        // Opening the first row shows the record's reason, its drug and the drug's batch number.
        row(host, R.id.rv, 0);
        host.waitFor(ShipmentRecordDetailActivity.class, 3000);
        String detail = shows(host, "包装破损退货", "布洛芬缓释胶囊", "批号:BL2311");
    }
}
