package com.torvodex.yizhida.activity.warehousing;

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

import androidx.recyclerview.widget.RecyclerView;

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
    public void aSearchedDrugGoesOnTheListAndTheListIsSaved() {
        WarehousingListNewActivity list = open(host, STORAGE, "入库", WarehousingListNewActivity.class);
        shows(host, "布洛芬缓释胶囊", "90.00元");

        tap(host, R.id.ivSearch);
        SearchDrugByApprovalNoActivity search = host.waitFor(SearchDrugByApprovalNoActivity.class, 2000);
        type(host, R.id.search_edit, "阿莫");
        host.settle(800);
        ListView found = search.findViewById(R.id.lv_search_result);
        found.performItemClick(found.getChildAt(0), 0, 0);
        host.waitFor(WareHousingActivity.class, 3000);
        type(host, R.id.et_warehousing_quantity, "10");
        type(host, R.id.et_batch_number, "B2401");
        type(host, R.id.et_price, "111");
        tap(host, R.id.btn_add);
        assertEquals("请选择有效期", ShadowToast.getTextOfLatestToast());
        tap(host, R.id.tv_expiration_date);
        tap(host, "确定");
        tap(host, R.id.btn_add);
        host.waitFor(WarehousingListNewActivity.class, 3000);
        JsonObject added = stored(host, "WarehouseDrugTemp").get(0).getAsJsonArray("TempList").get(0).getAsJsonObject();
        assertEquals(1, added.get("DrugID").getAsInt());
        assertEquals(10, added.get("QuantityWarehouse").getAsInt());
        assertEquals("B2401", added.get("ProductionBatch").getAsString());
        assertEquals(11100, added.get("UnitPrice").getAsInt());

        list.viewBinding.ilNum.tvContent.setText("CG0001");
        tap(host, R.id.ivSelAll);
        tap(host, R.id.tvSaveWareHousing);
        host.settle(800);
        JsonObject saved = stored(host, "WarehouseDrug").get(0);
        assertEquals("CG0001", saved.get("WarehouseNo").getAsString());
        assertEquals(1, saved.getAsJsonArray("InventoryTempList").get(0).getAsJsonObject().get("AutoID").getAsInt());
    }

    @Test
    public void aBatchPricedAboveTheSalePriceIsNotSaved() {
        WarehousingListNewActivity list = open(host, STORAGE, "入库", WarehousingListNewActivity.class);
        list.viewBinding.ilProductionBatch.ivSwitch.performClick();
        assertEquals("批次单价", list.viewBinding.ilProductionBatch.tvContent.getText().toString());
        tap(host, R.id.ivSelAll);
        tap(host, R.id.tvSaveWareHousing);
        assertEquals("保存失败 【布洛芬缓释胶囊】 进货价比售药品价高，请核实", ShadowToast.getTextOfLatestToast());
        assertTrue(stored(host, "WarehouseDrug").isEmpty());
    }

    @Test
    public void aDeletedRowLeavesTheServersList() {
        WarehousingListNewActivity list = open(host, STORAGE, "入库", WarehousingListNewActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDel).performClick();
        host.settle(300);
        tap(host, "删除");
        host.settle(800);
        assertTrue(stored(host, "DrugInventoryTemp").isEmpty());
        shows(host, "入库清单为空");
    }

    @Test
    public void aWarehousingRecordShowsItsBatches() {
        open(host, STORAGE, "入库记录", WareHousingRecordActivity.class);
        shows(host, "国药控股", "666.00元");
        row(host, R.id.rv, 0);
        host.waitFor(WareHousingRecordDetailActivity.class, 3000);
        String detail = shows(host, "CG20240305", "阿莫西林胶囊", "批号:AM2403");
        assertTrue(detail, !detail.contains("同意"));
    }

    @Test
    public void aNewSupplierIsSaved() {
        AddProviderActivity providers = open(host, STORAGE, "供应商", AddProviderActivity.class);
        shows(host, "国药控股", "九州通医药");
        row(host, R.id.recyclerView, 2);
        RecyclerView rows = providers.findViewById(R.id.recyclerView);
        ((android.widget.EditText) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_diagnosis)).setText("华润医药");
        tap(host, "保存");
        host.settle(800);
        JsonObject saved = host.server.getStore().find("Provider", "ProviderName", "华润医药");
        assertEquals(1, saved.get("ClinicID").getAsInt());
        shows(host, "华润医药");
    }
}
