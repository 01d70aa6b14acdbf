package com.torvodex.yizhida.activity.shipment;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.STORAGE;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.stored;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.shows;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;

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
    public void aBatchGoesOnTheOutListAndTheListIsWrittenOff() {
        open(host, STORAGE, "出库", ShipmentListActivity.class);
        shows(host, "板蓝根颗粒", "报损出库");

        tap(host, R.id.ivSearch);
        SearchDrugByApprovalNoActivity search = host.waitFor(SearchDrugByApprovalNoActivity.class, 2000);
        type(host, R.id.search_edit, "阿莫");
        host.settle(800);
        ListView found = search.findViewById(R.id.lv_search_result);
        found.performItemClick(found.getChildAt(0), 0, 0);
        host.waitFor(ShipmentListDetailActivity.class, 3000);
        host.settle(500);
        shows(host, "批号:AM2403", "库存:2盒");
        tap(host, R.id.btn_add);
        assertEquals("请输入出库数量", ShadowToast.getTextOfLatestToast());
        type(host, R.id.et_warehousing_quantity, "1");
        tap(host, R.id.btn_add);
        host.waitFor(ShipmentListActivity.class, 3000);
        JsonObject out = stored(host, "DrugWarehouseTempOut").get(0).getAsJsonArray("TempList").get(0).getAsJsonObject();
        assertEquals(1, out.get("InventoryID").getAsInt());
        assertEquals(24, out.get("QuantityWarehouse").getAsInt());

        host.settle(500);
        tap(host, R.id.tvSaveWareHousing);
        host.settle(500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = stored(host, "DrugWarehouseOut").get(0);
        assertEquals(3, saved.get("OperateType").getAsInt());
        assertEquals(40, saved.getAsJsonArray("TempList").get(0).getAsJsonObject().get("QuantitySmall").getAsInt());
    }

    @Test
    public void aReturnGoesBackToTheChosenSupplier() {
        ShipmentListActivity list = open(host, STORAGE, "出库", ShipmentListActivity.class);
        list.viewBinding.ilShipmentType.tvContent.performClick();
        host.settle(300);
        tap(host, "退货出库");
        list.viewBinding.ilShipmentProvider.tvContent.performClick();
        host.settle(800);
        tap(host, R.id.tvConfirm);
        assertEquals("国药控股", list.viewBinding.ilShipmentProvider.tvContent.getText().toString());
        tap(host, R.id.tvSaveWareHousing);
        host.settle(500);
        JsonObject saved = stored(host, "DrugWarehouseOut").get(0);
        assertEquals(8, saved.get("OperateType").getAsInt());
        assertEquals("国药控股", saved.get("Provider").getAsString());
    }

    @Test
    public void anOutRecordShowsItsBatches() {
        open(host, STORAGE, "出库记录", ShipmentListRecordActivity.class);
        shows(host, "退货出库", "18.00元");
        row(host, R.id.rv, 0);
        host.waitFor(ShipmentRecordDetailActivity.class, 3000);
        String detail = shows(host, "包装破损退货", "布洛芬缓释胶囊", "批号:BL2311");
    }
}
