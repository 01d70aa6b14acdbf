/*
 * Checks the storage workbench's two alert lists. 库存预警 lists drugs low in stock and opens one in
 * the drug editor. 效期预警 lists batches by expiry and opens a batch's detail; when widened to a
 * one-year range it lets a batch be written off. The server store is changed directly to set up
 * stock and read back to check a write-off.
 */
package com.torvodex.yizhida.activity.inventoryalert;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.STORAGE;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.shows;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.adddrug.AddDrugNewActivity;
import com.torvodex.yizhida.activity.inventory_batch.InventoryInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 库存预警 and 效期预警 of the drug-storage workbench. */
@RunWith(RobolectricTestRunner.class)
public class StockAlertTest {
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
    public void aDrugLowInStockOpensInTheDrugEditor() {
        // 阿莫西林 at 3盒10粒, 10粒 over its 预警值 of 3盒, is not listed
        host.server.getStore().find("Drug", "DrugID", "1").addProperty("InventoryQuantity", 82);
        open(host, STORAGE, "库存预警", InventoryAlertListNewActivity.class);
        // shows returns the screen's text, so one call both checks that 板蓝根颗粒 at 3盒 is listed and
        // gives the text in which 阿莫西林 must be absent.
        assertFalse(shows(host, "板蓝根颗粒", "3盒").contains("阿莫西林"));
        // Row 0 is 板蓝根颗粒, the drug the editor is then checked for.
        row(host, R.id.rv, 0);
        host.waitFor(AddDrugNewActivity.class, 3000);
        shows(host, "板蓝根颗粒");
    }

    @Test
    public void aBatchNearItsExpiryOpensItsBatch() {
        open(host, STORAGE, "效期预警", ExpiryDateWarningListActivity.class);
        // With the default range, only the batch expiring 2024-10-31 is looked for.
        shows(host, "当归", "生产批号:DG2401", "2024-10-31");
        row(host, R.id.rv, 0);
        host.waitFor(InventoryInfoActivity.class, 3000);
        shows(host, "DG2401", "国药控股");
    }

    @Test
    public void aLongerRangeListsLaterBatchesAndAnExpiredBatchIsWrittenOff() {
        // The activity is kept so its rv can be reached directly further down.
        ExpiryDateWarningListActivity warnings = open(host, STORAGE, "效期预警", ExpiryDateWarningListActivity.class);
        tap(host, "失效范围");
        // Widening the range to 一年内 brings in the AM2403 batch that expires 2026-12-31.
        tap(host, "一年内");
        host.settle(500);
        shows(host, "生产批号:AM2403", "2026-12-31");
        ((RecyclerView) warnings.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vClick).performClick();
        tap(host, "报损");
        host.settle(500);
        // DrugID 4's stock is 0 once the batch is written off.
        assertEquals(0, host.server.getStore().find("Drug", "DrugID", "4").get("InventoryQuantity").getAsInt());
    }
}
