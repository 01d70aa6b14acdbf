/*
 * Robolectric tests that reach each stock operation through drug 1's detail menu, then check what
 * the in-process server's store holds rather than what the screen says. Each test gets a fresh
 * AppHost made in setUp and closed in tearDown, so store changes do not carry over between tests.
 * Every test calls menu() first; it leaves the chosen operation's screen opening, and the test
 * then waits for that screen. stock() and last() read the results back from the store once the
 * confirm tap has returned to a list or detail screen.
 */
package com.torvodex.yizhida.activity.breakage;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.STORAGE;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.shows;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.stored;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.MedicalApplication;
import com.handmark.pulltorefresh.library.extras.PullToRefreshSwipeMenuListView;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugActivity;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.activity.check.ui.CheckingInventoryActivity;
import com.torvodex.yizhida.activity.druglist.DrugDetailActivity;
import com.torvodex.yizhida.activity.druglist.DrugListActivity;
import com.torvodex.yizhida.activity.inventoryreturn.InventoryReturnActivity;
import com.torvodex.yizhida.activity.inventoryreturn.InventoryReturnListActivity;
import com.torvodex.yizhida.activity.priceajustment.PriceAdjustmentActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 盘点, 报损, 退货 and 调价 from a drug's stock detail (药品信息, a drug, the menu). */
@RunWith(RobolectricTestRunner.class)
public class DrugOperateTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Opens the catalogue, waits until the amoxicillin row shows, and clicks list child 1 at
     * position 1. The detail check of the name and 120粒 confirms this row is drug 1 before the
     * top-right menu opens and the item is tapped by its text.
     */
    private void menu(String item) {
        DrugListActivity list = open(host, STORAGE, "药品信息", DrugListActivity.class);
        shows(host, "阿莫西林胶囊");
        ListView rows = ((PullToRefreshSwipeMenuListView) list.findViewById(R.id.lv_drug)).getRefreshableView();
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        host.waitFor(DrugDetailActivity.class, 3000);
        shows(host, "阿莫西林胶囊", "120粒");
        tap(host, R.id.tv_top_right);
        tap(host, item);
    }

    /**
     * Reads drug 1's stock from the server store in its smallest unit, so it shows only what the
     * app saved. Before any operation it is 120.
     */
    private int stock() {
        return host.server.getStore().find("Drug", "DrugID", "1").get("InventoryQuantity").getAsInt();
    }

    /** The latest record of this entity (出库记录, 盘点记录). */
    private JsonObject last(String entity) {
        List<JsonObject> all = stored(host, entity);
        // Takes the newest stored record. An empty list makes get(-1) throw, which fails the test
        // instead of returning null.
        return all.get(all.size() - 1);
    }

    @Test
    public void aBreakageOfPartOfABatchTakesItFromStock() {
        menu("报损");
        BreakageActivity breakage = host.waitFor(BreakageActivity.class, 3000);
        shows(host, "AM2406", "120粒/-55.50元");
        ListView batches = breakage.findViewById(R.id.lv_checking);
        EditText loss = batches.getChildAt(0).findViewById(R.id.et_quantity);
        // Typing 60 into the first batch's field must be cut back to 48, the most that batch
        // holds; the return test lists it as 48粒.
        loss.setText("60");
        assertEquals("48", loss.getText().toString());
        loss.setText("12");
        ((EditText) batches.getChildAt(1).findViewById(R.id.et_quantity)).setText("0");
        shows(host, "12粒/-5.55元");
        tap(host, R.id.btn_confirm);
        host.waitFor(DrugListActivity.class, 3000);
        // 120 − 12 = 108 remain after the breakage is confirmed.
        assertEquals(108, stock());
        // The newest out record must be the one this breakage wrote, told apart by its
        // OperateType.
        assertEquals(3, last("DrugOperateWarehouseOut").get("OperateType").getAsInt());
    }

    @Test
    public void aCheckedBatchIsReturnedFromTheReturnList() {
        menu("退货");
        InventoryReturnActivity back = host.waitFor(InventoryReturnActivity.class, 3000);
        ListView batches = back.findViewById(R.id.lv_inventory_return);
        batches.getChildAt(0).findViewById(R.id.cb_check).performClick();
        tap(host, R.id.btn_confirm_warehouse);
        host.waitFor(DrugDetailActivity.class, 3000);
        // Checking a batch only keeps it in the application-wide map under drug ID "1" until the
        // list is sent; the store's stock is still 120 here.
        assertEquals(1, MedicalApplication.sInventoryReturnOperateMap.get("1").size());
        // the list is sent from 出库's scan screen, whose list button opens it
        host.back();
        host.back();
        tap(host, "出库");
        tap(host, R.id.ivScan);
        host.waitFor(BarcodeScanActivity.class, 3000);
        tap(host, R.id.imgView);
        host.waitFor(InventoryReturnListActivity.class, 3000);
        shows(host, "AM2406", "48粒");
        tap(host, R.id.btn_confirm_inventory_return);
        // A fixed settle is used because no screen change is waited for before the store is read.
        host.settle(500);
        // Sending the whole 48粒 batch back leaves 120 − 48 = 72.
        assertEquals(72, stock());
        assertEquals(8, last("DrugOperateWarehouseOut").get("OperateType").getAsInt());
    }

    @Test
    public void aNewSalePriceBecomesTheDrugsPrice() {
        menu("调价");
        host.waitFor(PriceAdjustmentActivity.class, 3000);
        type(host, R.id.et_sale_price, "16.80");
        tap(host, "完成");
        // the drug's screen closes and the list shows the new price
        host.waitFor(DrugListActivity.class, 3000);
        shows(host, "售价 16.80/盒");
        // The price typed as 16.80 is stored in hundredths, as 1680.
        assertEquals(1680, host.server.getStore().find("Drug", "DrugID", "1").get("SalePrice").getAsInt());
    }

    @Test
    public void aDrugEditedFromThePriceAdjustmentWithNoAlertLimitIsSaved() {
        menu("调价");
        host.waitFor(PriceAdjustmentActivity.class, 3000);
        tap(host, R.id.rlt_drug_edit);
        AddDrugActivity edit = host.waitFor(AddDrugActivity.class, 3000);
        shows(host, "编辑药品", "0.25g*24粒");
        type(host, R.id.et_dosage_type, "胶囊");
        ((TextView) edit.findViewById(R.id.tv_direction)).setText("口服");
        // the stock alert is cleared: no alert
        type(host, R.id.et_inventory_limit, "");
        tap(host, "保存");
        host.waitFor(PriceAdjustmentActivity.class, 3000);
        JsonObject drug = host.server.getStore().find("Drug", "DrugID", "1");
        // An emptied alert field is saved as 0, and the dosage form typed above is saved with it.
        assertEquals(0, drug.get("AlertLimit").getAsInt());
        assertEquals("胶囊", drug.get("DosageForm").getAsString());
    }

    @Test
    public void aBatchCountSetsItsStockAndIsRecorded() {
        menu("盘点");
        CheckingInventoryActivity check = host.waitFor(CheckingInventoryActivity.class, 3000);
        ListView batches = check.findViewById(R.id.lv_checking);
        ((EditText) batches.getChildAt(0).findViewById(R.id.et_quantity)).setText("40");
        tap(host, R.id.btn_confirm);
        host.waitFor(DrugListActivity.class, 3000);
        assertEquals(112, stock());
        assertEquals("-8", last("DrugOperateCheck").getAsJsonArray("InventoryList").get(0).getAsJsonObject().get("SpecificationQuantityString").getAsString());
    }
}
