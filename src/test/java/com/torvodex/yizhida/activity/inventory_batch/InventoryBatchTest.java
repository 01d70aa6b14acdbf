/*
 * Drives the 库存批次 screen under Robolectric. It opens the batch list from the storage workbench and
 * checks the supplier filter. It then opens one batch's edit page, checks that a save below the
 * used amount is refused, saves a valid edit, and checks the list and the server store's Drug and
 * Inventory rows. Each test starts on a new AppHost made in setUp and closed in tearDown.
 */
package com.torvodex.yizhida.activity.inventory_batch;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.STORAGE;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.shows;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 库存批次: the batches in stock, and a batch's edit. */
@RunWith(RobolectricTestRunner.class)
public class InventoryBatchTest {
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
    public void aBatchIsEditedAndNotBelowWhatIsUsed() {
        open(host, STORAGE, "库存批次", InventoryBatchActivity.class);
        shows(host, "当归", "阿莫西林胶囊", "生产批号：AM2403");
        // the supplier filter offers the clinic's drug suppliers
        tap(host, R.id.clP);
        shows(host, "九州通医药", "国药控股");
        tap(host, R.id.clP);
        // Index 2 is the AM2403 batch of 阿莫西林胶囊, which the edit page's AM2403 and 1盒 then confirm.
        row(host, R.id.rv, 2);
        host.waitFor(InventoryInfoActivity.class, 3000);
        shows(host, "AM2403", "1盒");

        type(host, R.id.et_warehousing_quantity, "0");
        // Only the 盒 field is retyped later, so this 10粒 stays for the valid save and gives 2盒10粒
        // there.
        type(host, R.id.et_warehousing_small_quantity, "10");
        tap(host, R.id.tvSave);
        // 0盒10粒 is below the 1盒 already used, so the save is refused and the edit page stays open
        // for the next attempt.
        assertEquals("批次库存不能低于已用库存", ShadowToast.getTextOfLatestToast());

        // the batch had 4盒 in, 1盒 used: now 2盒10粒 in, so 1盒10粒 left; the drug's other batch has 2盒
        type(host, R.id.et_warehousing_quantity, "2");
        type(host, R.id.etNumContent, "AM2403B");
        type(host, R.id.etPurchaseContent, "16.80");
        tap(host, R.id.tvSave);
        host.waitFor(InventoryBatchActivity.class, 3000);
        shows(host, "生产批号：AM2403B", "1盒10粒");
        // 1盒10粒 left plus the other batch's 2盒 is 3盒10粒, which the store keeps as the single
        // number 82.
        assertEquals(82, host.server.getStore().find("Drug", "DrugID", "1").get("InventoryQuantity").getAsInt());
        // The 16.80 typed is kept in hundredths, as 1680.
        assertEquals(1680, host.server.getStore().find("Inventory", "InventoryID", "1").get("PurchasePrice").getAsInt());
    }
}
