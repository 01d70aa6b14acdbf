/*
 * Tests the drug-storage workbench's 入库 list, its 入库记录 review and the 供应商 list through the
 * StockSteps helpers. Each test opens its screen with open(), fills or changes it through the
 * search, scan and batch screens or the list's views, and then reads the result back from the
 * server's store, from Drug quantities, DrugOperateWarehouse records and the other tables. The
 * drug() helper fetches a Drug row by its DrugID. Record review is checked both ways: agreeing
 * adds stock and can then be revoked, while rejecting leaves stock alone.
 */
package com.torvodex.yizhida.activity.warehousing;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.STORAGE;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.stored;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.shows;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 入库, 入库记录 and 供应商 of the drug-storage workbench. */
@RunWith(RobolectricTestRunner.class)
public class WarehousingTest {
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
    public void aSearchedDrugGoesOnTheListAndTheListIsSavedIntoStock() {
        WarehousingListNewActivity list = open(host, STORAGE, "入库", WarehousingListNewActivity.class);
        // The list opens with 布洛芬缓释胶囊 already on it at 90.00元.
        shows(host, "布洛芬缓释胶囊", "90.00元");

        tap(host, R.id.ivSearch);
        SearchDrugByApprovalNoActivity search = host.waitFor(SearchDrugByApprovalNoActivity.class, 2000);
        type(host, R.id.search_edit, "阿莫");
        host.settle(800);
        ListView found = search.findViewById(R.id.lv_search_result);
        // Clicks the first search result, which opens WareHousingActivity to enter the batch.
        found.performItemClick(found.getChildAt(0), 0, 0);
        host.waitFor(WareHousingActivity.class, 3000);
        type(host, R.id.et_warehousing_quantity, "10");
        type(host, R.id.et_batch_number, "B2401");
        type(host, R.id.et_price, "111");
        tap(host, R.id.btn_add);
        // With quantity, batch and price typed but no expiry date chosen, adding is refused.
        assertEquals("请选择有效期", ShadowToast.getTextOfLatestToast());
        tap(host, R.id.tv_expiration_date);
        // Confirming the date picker as it stands gives the batch an expiry date, so the next add
        // succeeds.
        tap(host, "确定");
        tap(host, R.id.btn_add);
        host.waitFor(WarehousingListNewActivity.class, 3000);
        // The list now shows the new 10盒 of 阿莫西林 and a total of 201.00元.
        shows(host, "阿莫西林胶囊", "10盒", "201.00元");

        // The receipt number and date are set directly on the bound views, with no picker; the
        // saved record is found by this number.
        list.viewBinding.ilNum.tvContent.setText("CG0001");
        list.viewBinding.ilWareHousing.tvContent.setText("2026-12-01");
        // Selects every row, so both drugs are saved into stock.
        tap(host, R.id.ivSelAll);
        tap(host, R.id.tvSaveWareHousing);
        shows(host, "入库清单为空，点搜索或扫码添加药品");
        // 5盒 + 10盒 of 阿莫西林, 4盒 + 10盒 of 布洛芬, on the date chosen
        assertEquals(360, drug("1").get("InventoryQuantity").getAsInt());
        assertEquals(280, drug("2").get("InventoryQuantity").getAsInt());
        JsonObject record = host.server.getStore().find("DrugOperateWarehouse", "WarehouseNo", "CG0001");
        assertTrue(record.get("OperatedTime").getAsString().startsWith("2026-12-01"));
        // The record's TotalFee, 20100, is the 201.00元 the list showed, counted in units of 0.01元.
        assertEquals(20100, record.get("TotalFee").getAsInt());
    }

    @Test
    public void aScannedDrugGoesOnTheList() {
        open(host, STORAGE, "入库", WarehousingListNewActivity.class);
        tap(host, R.id.ivScan);
        // The scanned barcode is handled like a search result and opens the batch screen for its
        // drug.
        AppRunner.step(host, "scan 6920000000011");
        host.waitFor(WareHousingActivity.class, 3000);
        host.settle(500);
        type(host, R.id.et_warehousing_quantity, "7");
        type(host, R.id.et_batch_number, "SC2401");
        tap(host, R.id.tv_expiration_date);
        tap(host, "确定");
        tap(host, R.id.btn_add);
        host.waitFor(WarehousingListNewActivity.class, 3000);
        // The scanned drug joins the list next to 布洛芬 with the 7盒 typed.
        shows(host, "布洛芬缓释胶囊", "阿莫西林胶囊", "7盒");
    }

    @Test
    public void aBatchPricedAboveTheSalePriceIsNotSaved() {
        WarehousingListNewActivity list = open(host, STORAGE, "入库", WarehousingListNewActivity.class);
        // The switch changes the list's price column to 批次单价, which is the price the save then
        // checks.
        list.viewBinding.ilProductionBatch.ivSwitch.performClick();
        assertEquals("批次单价", list.viewBinding.ilProductionBatch.tvContent.getText().toString());
        tap(host, R.id.ivSelAll);
        tap(host, R.id.tvSaveWareHousing);
        // Saving is refused by name because 布洛芬's purchase price is above its sale price.
        assertEquals("保存失败 【布洛芬缓释胶囊】 进货价比售药品价高，请核实", ShadowToast.getTextOfLatestToast());
        // The store still holds its 3 warehouse records, so the refused save added none.
        assertEquals(3, stored(host, "DrugOperateWarehouse").size());
    }

    @Test
    public void aDeletedRowLeavesTheServersList() {
        WarehousingListNewActivity list = open(host, STORAGE, "入库", WarehousingListNewActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        // Each row has its own delete view; the 删除 tapped next confirms the deletion.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDel).performClick();
        host.settle(300);
        tap(host, "删除");
        host.settle(800);
        // The deletion reaches the server: its DrugInventoryTemp table, which holds the list's
        // rows, is now empty.
        assertTrue(stored(host, "DrugInventoryTemp").isEmpty());
        shows(host, "入库清单为空");
    }

    @Test
    public void aSubmittedStockInIsAgreedIntoStockAndRevoked() {
        open(host, STORAGE, "入库记录", WareHousingRecordActivity.class);
        shows(host, "九州通医药", "36.00元", "国药控股", "44.40元");
        // Row 1 is the 国药控股 record awaiting review, with 同意 and 驳回 offered.
        row(host, R.id.rv, 1);
        host.waitFor(WareHousingRecordDetailActivity.class, 3000);
        shows(host, "CG20261210", "板蓝根颗粒", "批号:BLG2409", "同意", "驳回");
        tap(host, R.id.btn_agree);
        shows(host, "撤销入库");
        // Agreeing adds the record to stock: drug 3 rises from 60 to 160.
        assertEquals(160, drug("3").get("InventoryQuantity").getAsInt());
        // After agreement the screen offers 撤销入库, and the same button now revokes. Stock goes back
        // to 60, and the record is deleted from the store.
        tap(host, R.id.btn_reject);
        host.waitFor(WareHousingRecordActivity.class, 3000);
        assertEquals(60, drug("3").get("InventoryQuantity").getAsInt());
        assertNull(host.server.getStore().find("DrugOperateWarehouse", "WarehouseNo", "CG20261210"));
    }

    @Test
    public void aRejectedStockInStaysOutOfStock() {
        open(host, STORAGE, "入库记录", WareHousingRecordActivity.class);
        row(host, R.id.rv, 0);
        host.waitFor(WareHousingRecordDetailActivity.class, 3000);
        tap(host, R.id.btn_reject);
        host.settle(500);
        // Rejecting keeps the record, marks its CheckStatus as -1 and leaves drug 4's stock at
        // 5000.
        assertEquals(-1, host.server.getStore().find("DrugOperateWarehouse", "WarehouseNo", "CG20261212").get("CheckStatus").getAsInt());
        assertEquals(5000, drug("4").get("InventoryQuantity").getAsInt());
    }

    private JsonObject drug(String id) {
        return host.server.getStore().find("Drug", "DrugID", id);
    }

    @Test
    public void aNewSupplierIsSaved() {
        open(host, STORAGE, "供应商", AddProviderActivity.class);
        shows(host, "国药控股", "九州通医药");
        // Tapping row 2, after the two existing suppliers, starts a new supplier row.
        row(host, R.id.recyclerView, 2);
        // the name is typed, the focus goes to a second new row, and the name is typed again
        AppRunner.step(host, "type et_diagnosis#2 华润");
        row(host, R.id.recyclerView, 3);
        AppRunner.step(host, "type et_diagnosis#2 华润医药");
        // Saving stores the new supplier under ClinicID 1, and it is then listed by the name
        // typed.
        tap(host, "保存");
        host.settle(800);
        JsonObject saved = host.server.getStore().find("Provider", "ProviderName", "华润医药");
        assertEquals(1, saved.get("ClinicID").getAsInt());
        shows(host, "华润医药");
    }
}
