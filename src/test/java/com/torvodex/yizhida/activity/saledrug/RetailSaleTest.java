/*
 * Runs the pharmacy retail flow under Robolectric: each test logs in as the pharmacy account,
 * opens the 工作台 tab and works from 售药 or 售药记录. Drugs are picked through the search screen and
 * charged from the sale cart held in MedicalApplication.sInstance. A charged sale is then found by
 * a label built from today's date. Some tests click and type through AppHost directly, while
 * others feed script lines to AppRunner.step. Assertions read the screen texts, the latest toast
 * and the in-memory sale list, and one test switches to a second account to watch a returned
 * service leave the treatment room.
 */
package com.torvodex.yizhida.activity.saledrug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugBySaleActivity;
import com.torvodex.yizhida.activity.settlement.SettlementConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Pharmacy retail (售药, 售药记录): a sale charged from the cart is listed; a sold item and a paid sale are returned. */
@RunWith(RobolectricTestRunner.class)
public class RetailSaleTest {
    /**
     * A new host per test, closed in tearDown, so carts and sales do not carry over between tests.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000004", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        // Every test starts on the 工作台 tab, where the 售药 and 售药记录 entries are found.
        host.tap("工作台");
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aDrugPickedFromTheSearchIsChargedFromTheCart() {
        host.tap("售药");
        SaleDrugListActivity cart = host.waitFor(SaleDrugListActivity.class, 3000);
        host.settle(500);
        // With an empty cart the charge button reads 收费(0) and refuses with a toast.
        host.tap("收费(0)");
        assertEquals("请选择药品", ShadowToast.getTextOfLatestToast());

        host.click(cart.findViewById(R.id.ivSearchDrug));
        host.settle(300);
        host.tap("西药");
        host.waitFor(SearchDrugBySaleActivity.class, 3000);
        host.waitForText("阿莫西林胶囊", 3000);
        host.tap("阿莫西林胶囊");
        host.settle(500);
        ((EditText) host.screen().findViewById(R.id.etNum)).setText("2");
        host.tap("盒");
        host.tap("确定");
        host.back();
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("阿莫西林胶囊") && texts.contains("37.00元") && texts.contains("收费(1)"));

        host.tap("收费(1)");
        host.settle(800);
        // Charging empties the application's sale list as well as the screen.
        assertEquals(0, MedicalApplication.sInstance.getSaleMedicineList().size());
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("收费(0)") && !texts.contains("阿莫西林胶囊"));
        host.back();
        host.tap("售药记录");
        host.waitFor(SaleRecordListActivity.class, 3000);
        // The record label joins YS, today's date as yyyyMMdd, a fixed suffix and the seller, so
        // it only matches a record created today, such as the sale just charged.
        String sale = "YS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "0603   药房赵强";
        host.waitForText(sale, 3000);
        host.tap(sale);
        host.waitFor(SaleRecordDetailActivity.class, 3000);
        host.settle(500);
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("阿莫西林胶囊") && texts.contains("*2盒") && texts.contains("37.00元"));
    }

    @Test
    public void aQuantityEditedAfterAnotherDrugLeftTheCartIsCounted() {
        host.tap("售药");
        host.click(host.waitFor(SaleDrugListActivity.class, 3000).findViewById(R.id.ivSearchDrug));
        for (String step : new String[]{"tap \"西药\"", "tap \"阿莫西林胶囊\"", "type etNum 2", "tap \"盒\"", "tap \"确定\"",
                "tap \"布洛芬缓释胶囊\"", "type etNum 1", "tap \"盒\"", "tap \"确定\"", "back",
                "long \"阿莫西林胶囊\"", "tap \"确定\"", "type et_quantity#0 4"}) {
            // Settling before each step lets the screen opened by the previous step appear before
            // the next step looks for its target.
            host.settle(800);
            AppRunner.step(host, step);
        }
        host.settle(300);
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("布洛芬缓释胶囊") && texts.contains("60.00元") && texts.contains("收费(1)"));
        assertEquals(4f, MedicalApplication.sInstance.getSaleMedicineList().get(0).getSaleQuantity(), 0f);
    }

    @Test
    public void aChargedItemLeavesTheCartAndItsReturnLeavesTheTreatmentRoom() {
        host.tap("售药");
        host.click(host.waitFor(SaleDrugListActivity.class, 3000).findViewById(R.id.ivSearchDrug));
        // The first loop buys the 推拿 item for a buyer chosen through the buyer search, and then
        // charges it.
        for (String step : new String[]{"tap \"项目\"", "tap \"推拿\"", "tap \"确定\"", "back", "tap \"购买人\"#1",
                "type search_edit 王小明", "row search_result_listview 0", "tap \"收费(1)\""}) {
            host.settle(500);
            AppRunner.step(host, step);
        }
        host.settle(800);
        // sold without the cashier role, the item is not in the cart for the next 收费
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("收费(0)") && !texts.contains("推拿"));
        // returned, the item leaves the treatment room and its workbench badge
        String sale = "\"YS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "0603   药房赵强\"";
        // Step lines name text targets in quotes, so the label is quoted here; the steps open the
        // sale, return it, pay the refund in cash and go back.
        for (String step : new String[]{"back", "tap \"售药记录\"", "tap " + sale, "tap \"退货\"", "tap btn_confirm", "tap lltCashPay",
                "tap btn_confirm", "back"}) {
            AppRunner.step(host, step);
            host.settle(500);
        }
        StartTest.logOut(host);
        // The second account is the one whose 工作台 shows the treatment room; its badge must read 1,
        // and its 待执行(1) list must not contain 推拿.
        StartTest.logIn(host, "13800000007", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("工作台");
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("处置室\n 1 "));
        host.tap("处置室");
        host.settle(800);
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("待执行(1)") && !texts.contains("推拿"));
    }

    @Test
    public void aPaidSaleIsReturnedAndRefunded() {
        host.tap("售药记录");
        host.waitFor(SaleRecordListActivity.class, 3000);
        host.waitForText("YS202612150001   药房赵强", 3000);
        host.tap("YS202612150001   药房赵强");
        SaleRecordDetailActivity detail = host.waitFor(SaleRecordDetailActivity.class, 3000);
        host.settle(500);
        // Texts are read from the detail activity's own window here, while the later checks use
        // the host's current screen.
        String texts = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("王小明") && texts.contains("西药房") && texts.contains("阿莫西林胶囊") && texts.contains("*2盒"));
        host.tap("退货");
        host.click(host.waitFor(ReturnCartListActivity.class, 3000).findViewById(R.id.btn_confirm));
        SettlementConfirmActivity refund = host.waitFor(SettlementConfirmActivity.class, 3000);
        host.click(refund.findViewById(R.id.lltCashPay));
        host.click(refund.findViewById(R.id.btn_confirm));
        host.waitFor(SaleRecordListActivity.class, 3000);
        host.settle(500);
        host.tap("YS202612150001   药房赵强");
        host.waitFor(SaleRecordDetailActivity.class, 3000);
        host.settle(500);
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("37.00元") && texts.contains("0.00元") && !texts.contains("*2盒"));
        host.tap("退货记录");
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("阿莫西林胶囊") && texts.contains("*2盒"));
    }
}
