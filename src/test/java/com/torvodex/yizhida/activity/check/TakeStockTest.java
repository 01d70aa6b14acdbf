/*
 * Robolectric tests of the storage role's stock-take. One counts a drug in boxes and pieces on the
 * detail screen, returns to the list, completes the take and reads the record. The other opens a
 * stored record's detail. Each test gets a fresh AppHost, and results are checked on screen and in
 * the server store.
 */
package com.torvodex.yizhida.activity.check;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.STORAGE;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.shows;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.check.ui.TakeStockActivity;
import com.torvodex.yizhida.activity.check.ui.TakeStockDetailActivity;
import com.torvodex.yizhida.activity.check.ui.TakeStockRecordActivity;
import com.torvodex.yizhida.activity.check.ui.TakeStockRecordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 盘点 and 盘点记录 of the drug-storage workbench. */
@RunWith(RobolectricTestRunner.class)
public class TakeStockTest {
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
    public void aCountDifferentFromTheStockIsMarkedAndSubmitted() {
        TakeStockActivity take = open(host, STORAGE, "盘点", TakeStockActivity.class);
        shows(host, "阿莫西林胶囊", "5盒", "板蓝根颗粒");
        // The large list must hold more than one row.
        assertTrue(((RecyclerView) take.findViewById(R.id.rvLarge)).getAdapter().getItemCount() > 1);
        row(host, R.id.rv, 0);
        TakeStockDetailActivity detail = host.waitFor(TakeStockDetailActivity.class, 3000);
        host.settle(500);
        shows(host, "5盒", "库管刘洋");
        EditText big = detail.findViewById(R.id.et_warehousing_quantity);
        // The box field starts at the book stock, 5 boxes.
        assertEquals("5", big.getText().toString());
        type(host, R.id.et_warehousing_quantity, "2");
        type(host, R.id.et_warehousing_small_quantity, "10");
        // A count that differs from the stock (2盒10粒 against 5盒) turns the box field orange.
        // Matching the stock again (5盒0粒) turns it back to dark grey.
        assertEquals(Color.parseColor("#FC6622"), big.getCurrentTextColor());
        type(host, R.id.et_warehousing_quantity, "5");
        type(host, R.id.et_warehousing_small_quantity, "0");
        assertEquals(Color.parseColor("#333333"), big.getCurrentTextColor());
        // With 24粒 per box (5盒 = 120粒), 4盒12粒 is 4 × 24 + 12 = 108粒, 12 short of the stock.
        type(host, R.id.et_warehousing_quantity, "4");
        type(host, R.id.et_warehousing_small_quantity, "12");
        tap(host, R.id.btnConfirm);
        // back on the list, at its counted tab; completing the count sets the stock to it
        host.waitFor(TakeStockActivity.class, 3000);
        shows(host, "阿莫西林胶囊", "4盒12粒", "5盒", "完成盘点");
        // Completing needs the dialog's 确定 before the stock is set.
        tap(host, R.id.tvComplete);
        tap(host, "确定");
        host.settle(500);
        // The stock becomes the counted 108.
        assertEquals(108, host.server.getStore().find("Drug", "DrugID", "1").get("InventoryQuantity").getAsInt());
        host.back();
        tap(host, "盘点记录");
        host.waitFor(TakeStockRecordActivity.class, 3000);
        // The record lists the take as a loss of -5.55元 for the 12 missing pieces.
        shows(host, "盘点亏损", "-5.55元");
    }

    @Test
    public void aStockTakeRecordShowsItsGainsAndLosses() {
        open(host, STORAGE, "盘点记录", TakeStockRecordActivity.class);
        shows(host, "2024-05-20 17:00 库管刘洋");
        row(host, R.id.rv, 0);
        host.waitFor(TakeStockRecordDetailActivity.class, 3000);
        host.settle(500);
        // The line's difference is the real count minus the book count: 3 − 4 = −1 box.
        shows(host, "账存数：4盒", "实存数：3盒", "盈亏数：-1盒");
    }
}
