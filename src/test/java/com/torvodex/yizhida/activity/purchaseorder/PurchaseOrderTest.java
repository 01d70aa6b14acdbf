/*
 * Drives the purchase side of the app end to end under Robolectric: each test gets a fresh
 * AppHost, which supplies the screens and a server store that the tests read back to check what
 * was saved. Each test logs in as the mall account and walks the screens with the StockSteps
 * helpers (tap, row, type, shows). It then asserts on the visible texts, the latest toast and the
 * stored rows. The cart tests start from the home cart icon, and the order tests open 采购订单
 * directly through open. The private helpers menu and cartRow find a popup list item or a cart row
 * by its text, and fail with the screen's texts when it is absent.
 */
package com.torvodex.yizhida.activity.purchaseorder;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.shows;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.stored;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.texts;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.home.OneFragmentActivity;
import com.torvodex.yizhida.activity.medicinemall.cart.ConfirmPurchaseActivity;
import com.torvodex.yizhida.activity.medicinemall.cart.ExpressRuleActivity;
import com.torvodex.yizhida.activity.medicinemall.cart.MallShoppingCartActivity;
import com.torvodex.yizhida.activity.purchaseorder.cancel.CancelBillingActivity;
import com.torvodex.yizhida.activity.purchaseorder.detail.PurchaseBillingDetailActivity;
import com.torvodex.yizhida.activity.purchaseorder.evaluate.BillingEvaluateActivity;
import com.torvodex.yizhida.activity.purchaseorder.snapshot.PurchaseSnapshotActivity;
import com.torvodex.yizhida.view.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cart's order, and the 采购订单 list with an order's payment, cancellation, snapshot and evaluation. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {
    /**
     * Login of the account whose seeded cart and orders these tests expect; every test signs in
     * with it.
     */
    private static final String MALL = "13800000009";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A new host per test keeps cart and order rows from leaking between tests; tearDown
        // closes it.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Checks the cart total against the order totals: the two orders listed afterwards, ¥41.60 and
     * ¥27.50, add up to 69.10, the amount on the submit button, which is 25.00 more than the
     * 44.10元 cart total.
     */
    @Test
    public void theSelectedCartIsOrderedWithEachProvidersFreight() {
        StartTest.logIn(host, MALL, "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.settle(1000);
        tap(host, R.id.ivShoppingCart);
        host.waitFor(MallShoppingCartActivity.class, 3000);
        host.settle(800);
        assertTrue(texts(host), texts(host).contains("华润医药商城") && texts(host).contains("布洛芬缓释胶囊"));
        // With nothing selected yet, confirming is refused with a toast and the cart stays on
        // screen.
        tap(host, R.id.btn_confirm);
        assertEquals("请选择药品", ShadowToast.getTextOfLatestToast());

        tap(host, R.id.cb_select_all);
        assertEquals("44.10元", ((TextView) host.top().findViewById(R.id.tv_account)).getText().toString());
        tap(host, R.id.btn_confirm);
        host.waitFor(ConfirmPurchaseActivity.class, 3000);
        assertEquals("提交订单(69.10元)", ((TextView) host.top().findViewById(R.id.tvConfirm)).getText().toString());

        // Submitting asks for confirmation and then tries payment; with no payment app installed,
        // a toast appears and the app lands on the order list with the orders still unpaid.
        tap(host, R.id.tvConfirm);
        tap(host, "确定");
        host.waitFor(OneFragmentActivity.class, 3000);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // 采购订单 lists an unpaid order of each provider, with its freight; the cart is empty
        shows(host, "¥41.60", "¥27.50");
        // The stored ShopCart table is checked, not just the screen, so the submitted items must
        // have left the saved cart.
        assertTrue(stored(host, "ShopCart").isEmpty());
        row(host, R.id.recyclerView, 0);
        host.waitFor(PurchaseBillingDetailActivity.class, 3000);
        host.settle(500);
        assertTrue(texts(host), texts(host).contains("布洛芬缓释胶囊") && texts(host).contains("已提交") && texts(host).contains("31.60元 共1种药品"));
        // back past 采购订单, the cart has its result and closes
        host.back();
        host.back();
        host.waitFor(MainActivity.class, 2000);
    }

    @Test
    public void theCartKeepsAQuantityToItsStartDeletesADrugAndShowsTheFreightRule() {
        StartTest.logIn(host, MALL, "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.settle(1000);
        tap(host, R.id.ivShoppingCart);
        host.waitFor(MallShoppingCartActivity.class, 3000);
        host.settle(800);
        View ibuprofen = cartRow("布洛芬缓释胶囊");
        // The minus button at the drug's minimum of 2 is refused with a toast, so the following
        // plus raises the quantity from that minimum.
        ibuprofen.findViewById(R.id.ivMinus).performClick();
        assertEquals("最少购买2", ShadowToast.getTextOfLatestToast());
        ibuprofen.findViewById(R.id.ivAdd).performClick();
        host.settle(300);
        // Selecting all only after the quantity change makes the 59.90元 total include the added
        // unit.
        tap(host, R.id.cb_select_all);
        assertEquals("59.90元", ((TextView) host.top().findViewById(R.id.tv_account)).getText().toString());

        // A long press opens a delete confirmation; after 确定 only the other drug, DrugID 201, is
        // left in the stored cart.
        ibuprofen.performLongClick();
        tap(host, "确定");
        host.settle(500);
        assertFalse(texts(host), texts(host).contains("布洛芬缓释胶囊"));
        assertEquals(1, stored(host, "ShopCart").size());
        assertEquals(201, stored(host, "ShopCart").get(0).get("DrugID").getAsInt());

        // The freight tip opens the rule of the provider still left in the cart.
        tap(host, R.id.tvTips);
        host.waitFor(ExpressRuleActivity.class, 3000);
        host.settle(500);
        assertTrue(texts(host), texts(host).contains("康泰医药运费规则") && texts(host).contains("订单满300元免配送费，不满收15元"));
    }

    /** Picks this item of the popup menu on top. */
    private void menu(String item) {
        // Only the first child at each level is followed down from the screen root, so the popup's
        // list must lie on that path; reaching a leaf view or an empty group before any
        // AbsListView ends in a cast or null error, not the AssertionError below.
        View root = host.screen();
        while (!(root instanceof AbsListView)) {
            root = ((ViewGroup) root).getChildAt(0);
        }
        AbsListView menu = (AbsListView) root;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppHost.texts(menu.getChildAt(i)).contains(item)) {
                // Child indexes count only the rows on screen, so the adapter position adds the
                // first visible position; for example, the second child with first visible
                // position 3 is position 4.
                int position = menu.getFirstVisiblePosition() + i;
                menu.performItemClick(menu.getChildAt(i), position, menu.getItemIdAtPosition(position));
                // Settling lets the result of the click appear before the caller looks at the
                // screen.
                host.settle(300);
                return;
            }
        }
        throw new AssertionError(item + " not in the menu: " + texts(host));
    }

    /**
     * Returns the first attached row of the cart list whose texts contain the drug name; only rows
     * the RecyclerView currently has laid out are searched, so a drug scrolled off screen is
     * reported as not in the cart.
     */
    private View cartRow(String drug) {
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(drug)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(drug + " not in the cart: " + texts(host));
    }

    /**
     * Payment failure must change nothing: the pay button stays visible and billing 1 keeps
     * PayStatus 1. The cancellation must then pass two checks before it is saved.
     */
    @Test
    public void anUnpaidOrderStaysUnpaidAndIsCancelledWithAReason() {
        open(host, MALL, "采购订单", OneFragmentActivity.class);
        assertTrue(texts(host), texts(host).contains("华润医药商城") && texts(host).contains("¥174.00"));
        row(host, R.id.recyclerView, 0);
        host.waitFor(PurchaseBillingDetailActivity.class, 3000);
        assertTrue(texts(host), texts(host).contains("CG202406010001") && texts(host).contains("已提交"));

        tap(host, R.id.tvPay);
        host.settle(500);
        assertEquals("微信支付不可用，订单仍未付款", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.tvPay).getVisibility());
        assertEquals(1, host.server.getStore().find("PurchaseBilling", "BillingID", "1").get("PayStatus").getAsInt());

        tap(host, R.id.tvCancelBilling);
        tap(host, "确定");
        host.waitFor(CancelBillingActivity.class, 3000);
        tap(host, R.id.tvConfirm);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // Picking the fifth reason is not enough on its own: confirming still asks for typed text,
        // which is then saved as the CancelReason.
        row(host, R.id.recyclerView, 4);
        tap(host, R.id.tvConfirm);
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        type(host, R.id.etInput, "改从其他供应商采购");
        tap(host, R.id.tvConfirm);
        host.waitFor(PurchaseBillingDetailActivity.class, 3000);
        shows(host, "已取消");
        assertEquals(View.GONE, host.top().findViewById(R.id.tvPay).getVisibility());
        assertEquals("改从其他供应商采购", host.server.getStore().find("PurchaseBilling", "BillingID", "1").get("CancelReason").getAsString());
    }

    /**
     * Works on the first order of the 已完成 tab, stored as billing 3, whose pay button reads 评价.
     */
    @Test
    public void aFinishedOrderIsBoughtAgainShowsItsLogisticsAndSnapshotAndIsEvaluated() {
        open(host, MALL, "采购订单", OneFragmentActivity.class);
        tap(host, "已完成");
        host.settle(500);
        row(host, R.id.recyclerView, 0);
        host.waitFor(PurchaseBillingDetailActivity.class, 3000);
        host.settle(500);
        assertEquals("评价", ((TextView) host.top().findViewById(R.id.tvPay)).getText().toString());

        tap(host, R.id.tvPurchaseAgain);
        host.settle(300);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // Buying again writes the order's drug into the stored cart, where DrugID 103 is found
        // with SaleQuantity 30.
        assertEquals(30, host.server.getStore().find("ShopCart", "DrugID", "103").get("SaleQuantity").getAsInt());

        // Both 查看物流 and 交易快照 sit in the popup opened by tvMore, so the popup is reopened before
        // each pick.
        tap(host, R.id.tvMore);
        menu("查看物流");
        assertTrue(texts(host), texts(host).contains("中通快递") && texts(host).contains("ZT987654321"));
        tap(host, "复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        tap(host, R.id.tvMore);
        menu("交易快照");
        host.waitFor(PurchaseSnapshotActivity.class, 3000);
        host.settle(500);
        assertTrue(texts(host), texts(host).contains("RK20240506001") && texts(host).contains("有效期:2026-04-30"));
        host.back();

        tap(host, R.id.tvPay);
        BillingEvaluateActivity evaluate = host.waitFor(BillingEvaluateActivity.class, 3000);
        RatingBar stars = evaluate.findViewById(R.id.rbEvaluate);
        // Only an ACTION_UP is sent, at 70% of the bar's width and a y of 1; the saved
        // ProductScore of 4 pins how that touch maps onto the stars.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 1, 0));
        type(host, R.id.etDescription, "到货及时");
        tap(host, R.id.tvConfirm);
        host.waitFor(PurchaseBillingDetailActivity.class, 3000);
        host.settle(500);
        JsonObject saved = host.server.getStore().find("Evaluation", "BillingID", "3");
        assertEquals("到货及时", saved.get("Comment").getAsString());
        assertEquals(4, saved.get("ProductScore").getAsInt());
        // Once the evaluation is saved, the detail no longer offers 评价.
        assertFalse(texts(host), texts(host).contains("评价"));
    }
}
