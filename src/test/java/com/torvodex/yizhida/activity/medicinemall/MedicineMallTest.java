/*
 * Tests the medicine-mall role's 医药商城 tab through its screens. Each test logs in as MALL and lands
 * on MainActivity, then works one of these: the catalogue's provider filter and search, a drug's
 * detail page with its purchase sheet, the shopping cart, or a provider's shop with its tabs.
 * Results are read from on-screen text, the lists' adapters and the server store's ShopCart rows.
 * The last two tests drive a shop activity on a controller of their own, so they can recreate it
 * or tear it down while a request is pending.
 */
package com.torvodex.yizhida.activity.medicinemall;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.texts;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.medicinemall.cart.MallShoppingCartActivity;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.activity.medicinemall.provider.MedicineProviderActivity;
import com.torvodex.yizhida.activity.medicinemall.provider.ProviderHomeFragment;
import com.torvodex.yizhida.activity.medicinemall.provider.ProviderProductFragment;
import com.torvodex.yizhida.activity.medicinemall.provider.ProviderQualificationsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The 医药商城 tab of the medicine-mall role: the catalogue, a drug's page and its cart sheet, a provider's shop. */
@RunWith(RobolectricTestRunner.class)
public class MedicineMallTest {
    /**
     * The phone number of the mall account every test logs in with.
     */
    static final String MALL = "13800000009";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, MALL, "pass1234");
        // host.top() is read as the catalogue screen later, so login must reach MainActivity
        // first; the extra settle comes before the first test reads the catalogue.
        host.waitFor(MainActivity.class, 5000);
        host.settle(1000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Searches whichever screen is on top: the keyword is set on its etSearch and
     * IME_ACTION_SEARCH is fired, as the keyboard's search key would do, then the result is
     * settled.
     */
    private void search(String keyword) {
        EditText search = host.top().findViewById(R.id.etSearch);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(800);
    }

    @Test
    public void theCatalogueIsFilteredByProviderAndSearched() {
        assertTrue(texts(host), texts(host).contains("阿莫西林胶囊") && texts(host).contains("¥8.50"));
        // 4 rows is the whole catalogue before any provider is chosen.
        assertEquals(4, ((RecyclerView) host.top().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tap(host, R.id.tvSupply);
        // Row 2 of the supplier popup is the provider whose name the next line checks on tvSupply.
        row(host, R.id.popupRecyclerView, 2);
        assertEquals("康泰医药", ((TextView) host.top().findViewById(R.id.tvSupply)).getText().toString());
        assertTrue(texts(host), texts(host).contains("板蓝根颗粒") && !texts(host).contains("阿莫西林胶囊"));

        // The search keeps to the chosen provider, and 布洛芬 isn't among that provider's products,
        // so nothing is found.
        search("布洛芬");
        assertTrue(texts(host), texts(host).contains("没有搜索结果"));

        tap(host, R.id.tvSupply);
        // Row 0 widens back to every provider while the 布洛芬 keyword still applies, so 布洛芬缓释胶囊
        // shows and 板蓝根颗粒 does not.
        row(host, R.id.popupRecyclerView, 0);
        assertTrue(texts(host), texts(host).contains("布洛芬缓释胶囊") && !texts(host).contains("板蓝根颗粒"));
    }

    @Test
    public void theCartSheetKeepsToTheDrugsLimitsAndSavesTheQuantity() {
        // Row 1 of the catalogue is 布洛芬缓释胶囊, drug 102 in the store.
        row(host, R.id.recyclerView, 1);
        host.waitFor(MedicineDetailActivity.class, 3000);
        host.settle(1000);
        assertTrue(texts(host), texts(host).contains("布洛芬缓释胶囊") && texts(host).contains("国药准字H10900089"));

        tap(host, R.id.tvPurchase);
        type(host, R.id.etNum, "1");
        tap(host, R.id.tvConfirm);
        // The sheet's limits are 2 to 30: 1 here and 31 below are each refused with a toast.
        assertEquals("最少购买2", ShadowToast.getTextOfLatestToast());
        type(host, R.id.etNum, "31");
        tap(host, R.id.tvConfirm);
        assertEquals("最多购买30", ShadowToast.getTextOfLatestToast());
        // Neither refused quantity reached the store: drug 102's cart line still holds the 2 it
        // started with.
        assertEquals(2, host.server.getStore().find("ShopCart", "DrugID", "102").get("SaleQuantity").getAsInt());

        type(host, R.id.etNum, "3");
        tap(host, R.id.tvConfirm);
        host.settle(500);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        // the cart holds the 2 it had and the 3 added
        tap(host, R.id.tvCart);
        host.waitFor(MallShoppingCartActivity.class, 3000);
        host.settle(800);
        RecyclerView cart = host.top().findViewById(R.id.recyclerView);
        // Scans the cart's laid-out rows and keeps the last one whose text names 布洛芬缓释胶囊; it stays
        // null if none is laid out.
        View ibuprofen = null;
        for (int i = 0; i < cart.getChildCount(); i++) {
            ibuprofen = AppHost.texts(cart.getChildAt(i)).contains("布洛芬缓释胶囊") ? cart.getChildAt(i) : ibuprofen;
        }
        // 2 + 3 = 5, so the added 3 joined the existing line.
        assertEquals("5", ((TextView) ibuprofen.findViewById(R.id.etNum)).getText().toString());

        // Two backs leave the cart and the detail page for the catalogue, where the next search
        // runs.
        host.back();
        host.back();
        search("维生素");
        row(host, R.id.recyclerView, 0);
        host.waitFor(MedicineDetailActivity.class, 3000);
        host.settle(1000);
        tap(host, R.id.tvPurchase);
        // Confirming the sheet for a sold-out drug, without typing a quantity, is refused with
        // 已售罄.
        tap(host, R.id.tvConfirm);
        assertEquals("已售罄", ShadowToast.getTextOfLatestToast());
        // The cart still has the two lines it started with, because 布洛芬's 3 merged into its own
        // line and the sold-out drug added none.
        assertEquals(2, host.server.getStore().table("ShopCart").size());
    }

    @Test
    public void aProductPageShowsTheClinicsLastPurchasePriceStockAndPriceTrend() {
        // Row 0 is 阿莫西林胶囊, checked below against the clinic's own batches of it.
        row(host, R.id.recyclerView, 0);
        host.waitFor(MedicineDetailActivity.class, 3000);
        host.settle(1000);
        // the clinic's 阿莫西林胶囊 of that approval number and spec: its newest batch at 11.10 a box, 5盒 in stock
        String page = texts(host);
        assertTrue(page, page.contains("有效期至2027-06-30") && page.contains("上次采购价\n11.10") && page.contains("诊所库存\n5盒"));
        // its 采购价格走势 is those batches' prices, oldest first
        String chart = shadowOf((WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl();
        // The chart's data sits inside the loaded URL with every quote escaped by a backslash, so
        // the literal escapes each one. Dates come first, then the matching prices.
        assertTrue(chart, chart.contains("[[\\\"24/03/05\\\",\\\"24/06/12\\\"],[\\\"11.10\\\",\\\"11.10\\\"]]"));
    }

    @Test
    public void aDeletedCartLineLeavesTheTotal() {
        tap(host, R.id.ivShoppingCart);
        host.waitFor(MallShoppingCartActivity.class, 3000);
        host.settle(800);
        // Everything is selected first so tv_account totals all lines, and the deletion's effect
        // on the total can be seen.
        tap(host, R.id.cb_select_all);
        // A long press on the line brings up its deletion, which 确定 confirms.
        AppRunner.step(host, "long \"布洛芬缓释胶囊\"");
        tap(host, "确定");
        host.settle(800);
        // 2 × 15.80 of 布洛芬 are gone; 板蓝根颗粒's 12.50 is left
        assertEquals("12.50元", ((TextView) host.top().findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void deletingTheCartsLastLinesShowsTheEmptyCart() {
        tap(host, R.id.ivShoppingCart);
        host.waitFor(MallShoppingCartActivity.class, 3000);
        host.settle(800);
        // Each line is long-pressed and its deletion confirmed in turn, with a settle after each
        // before the next line is looked for.
        for (String drug : new String[]{"布洛芬缓释胶囊", "板蓝根颗粒"}) {
            AppRunner.step(host, "long \"" + drug + "\"");
            tap(host, "确定");
            host.settle(800);
        }
        assertEquals(0, host.server.getStore().table("ShopCart").size());
        // With no ShopCart rows left, the empty-cart view llt_empty is shown.
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.llt_empty).getVisibility());
    }

    @Test
    public void aSearchInAProvidersShopListsEachFoundProductOnce() {
        tap(host, "进店");
        host.waitFor(MedicineProviderActivity.class, 3000);
        host.settle(1000);
        // searched from the shop's header before its 全部商品 tab was ever shown
        search("阿莫西林");
        // Scans the shop's fragments for the last ProviderProductFragment; the test expects it to
        // exist even though its tab was never opened.
        Fragment products = null;
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            products = f instanceof ProviderProductFragment ? f : products;
        }
        // 阿莫西林 in this shop gives one product, listed once.
        assertEquals(1, ((RecyclerView) products.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // 板蓝根颗粒 is 康泰医药's, not this shop's
        search("板蓝根");
        // The same fragment now shows its no-result tip instead of rows.
        assertEquals("没有搜索结果", ((TextView) products.requireView().findViewById(R.id.tv_tips)).getText().toString());
    }

    @Test
    public void aProvidersShopShowsItsProductsQualificationsAndEvaluations() {
        tap(host, "进店");
        host.waitFor(MedicineProviderActivity.class, 3000);
        host.settle(1000);
        String shop = texts(host);
        // 3 products on sale; the mean of its one evaluation's scores 4, 4 and 3
        assertTrue(shop, shop.contains("华润医药商城") && shop.contains("商品3件 评分3.7") && shop.contains("满200元包邮，下午4点前下单当日发货"));
        Fragment home = null;
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            home = f instanceof ProviderHomeFragment ? f : home;
        }
        // Only the home fragment's list is read, so the products must be found there and not
        // elsewhere on screen.
        String drugs = AppHost.texts(home.requireView().findViewById(R.id.recyclerView));
        assertTrue(drugs, drugs.contains("阿莫西林胶囊") && drugs.contains("布洛芬缓释胶囊"));

        tap(host, "全部商品");
        host.settle(800);
        Fragment products = null;
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            products = f instanceof ProviderProductFragment ? f : products;
        }
        // 全部商品 lists the shop's 3 products on sale, and the next line checks that 板蓝根颗粒 from the
        // other provider is not among them.
        assertEquals(3, ((RecyclerView) products.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(texts(host), texts(host).contains("板蓝根颗粒"));

        tap(host, "资质");
        assertTrue(texts(host), texts(host).contains("化学药制剂、中成药、抗生素"));

        tap(host, "评价");
        host.settle(800);
        String evaluations = texts(host);
        assertTrue(evaluations, evaluations.contains("商品评分 4.0") && evaluations.contains("物流评分 4.0") && evaluations.contains("服务评分 3.0"));
        assertTrue(evaluations, evaluations.contains("全部评价(1)") && evaluations.contains("药品效期较长，客服回复慢"));
    }

    /** A provider's shop opened again from the same intent, on a controller of the test's own. */
    private ActivityController<MedicineProviderActivity> openShop() {
        // The tap starts the shop through the host. That activity's intent is reused to build a
        // second shop on a Robolectric controller taken through setup, and the test drives that
        // shop's lifecycle itself.
        tap(host, "进店");
        ActivityController<MedicineProviderActivity> shop = Robolectric.buildActivity(MedicineProviderActivity.class,
                host.waitFor(MedicineProviderActivity.class, 3000).getIntent()).setup();
        host.settle(1000);
        return shop;
    }

    @Test
    public void aProvidersShopComesBackWithItsTabsWhenItsActivityIsRecreated() {
        ActivityController<MedicineProviderActivity> shop = openShop();
        // Each tab is visited first so all of its pages exist before the recreate.
        for (String tab : new String[]{"全部商品", "资质", "评价"}) {
            AppHost.withText(shop.get().getWindow().getDecorView(), tab).performClick();
            host.settle(500);
        }
        // Recreating destroys this activity and builds a new one from its saved state, and the
        // qualifications page must come back with its data.
        shop.recreate();
        host.settle(1000);
        Fragment qualifications = null;
        // shop.get() now returns the new activity instance.
        for (Fragment f : shop.get().getSupportFragmentManager().getFragments()) {
            qualifications = f instanceof ProviderQualificationsFragment ? f : qualifications;
        }
        assertEquals("化学药制剂、中成药、抗生素", ((TextView) qualifications.requireView().findViewById(R.id.tvBusinessScope)).getText().toString());
    }

    @Test
    public void leavingTheShopBeforeItsEvaluationsArriveClosesIt() {
        ActivityController<MedicineProviderActivity> shop = openShop();
        AppHost.withText(shop.get().getWindow().getDecorView(), "评价").performClick();
        // the tab's page is made, and asks for the evaluations; back is pressed before they arrive
        shop.get().getSupportFragmentManager().executePendingTransactions();
        shop.get().onBackPressed();
        // The lifecycle is finished by hand. The settle then lets the late evaluations reply come
        // in after destroy, and the test passes only if that throws nothing.
        shop.pause().stop().destroy();
        host.settle(1000);
        assertTrue(shop.get().isDestroyed());
    }
}
