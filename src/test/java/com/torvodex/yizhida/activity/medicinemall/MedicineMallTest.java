package com.torvodex.yizhida.activity.medicinemall;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.row;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.stored;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.texts;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.medicinemall.detail.MedicineDetailActivity;
import com.torvodex.yizhida.activity.medicinemall.provider.MedicineProviderActivity;
import com.torvodex.yizhida.activity.medicinemall.provider.ProviderProductFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 医药商城 tab of the medicine-mall role: the catalogue, a drug's page and its cart sheet, a provider's shop. */
@RunWith(RobolectricTestRunner.class)
public class MedicineMallTest {
    static final String MALL = "13800000009";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, MALL, "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.settle(1000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void search(String keyword) {
        EditText search = host.top().findViewById(R.id.etSearch);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(800);
    }

    @Test
    public void theCatalogueIsFilteredByProviderAndSearched() {
        assertTrue(texts(host), texts(host).contains("阿莫西林胶囊") && texts(host).contains("¥8.50"));
        assertEquals(4, ((RecyclerView) host.top().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tap(host, R.id.tvSupply);
        row(host, R.id.popupRecyclerView, 2);
        assertEquals("康泰医药", ((TextView) host.top().findViewById(R.id.tvSupply)).getText().toString());
        assertTrue(texts(host), texts(host).contains("板蓝根颗粒") && !texts(host).contains("阿莫西林胶囊"));

        search("布洛芬");
        assertTrue(texts(host), texts(host).contains("没有搜索结果"));

        tap(host, R.id.tvSupply);
        row(host, R.id.popupRecyclerView, 0);
        assertTrue(texts(host), texts(host).contains("布洛芬缓释胶囊") && !texts(host).contains("板蓝根颗粒"));
    }

    @Test
    public void theCartSheetKeepsToTheDrugsLimitsAndSavesTheQuantity() {
        row(host, R.id.recyclerView, 1);
        host.waitFor(MedicineDetailActivity.class, 3000);
        host.settle(1000);
        assertTrue(texts(host), texts(host).contains("布洛芬缓释胶囊") && texts(host).contains("国药准字H10900089"));

        tap(host, R.id.tvPurchase);
        type(host, R.id.etNum, "1");
        tap(host, R.id.tvConfirm);
        assertEquals("最少购买2", ShadowToast.getTextOfLatestToast());
        type(host, R.id.etNum, "31");
        tap(host, R.id.tvConfirm);
        assertEquals("最多购买30", ShadowToast.getTextOfLatestToast());
        assertTrue(stored(host, "DrugShopCart").isEmpty());

        type(host, R.id.etNum, "3");
        tap(host, R.id.tvConfirm);
        host.settle(500);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        JsonObject added = stored(host, "DrugShopCart").get(0);
        assertEquals(102, added.get("DrugID").getAsInt());
        assertEquals(11, added.get("ProviderID").getAsInt());
        assertEquals(3, added.get("SaleQuantity").getAsInt());
        assertTrue(added.get("IsAppend").getAsBoolean());

        host.back();
        search("维生素");
        row(host, R.id.recyclerView, 0);
        host.waitFor(MedicineDetailActivity.class, 3000);
        host.settle(1000);
        tap(host, R.id.tvPurchase);
        tap(host, R.id.tvConfirm);
        assertEquals("已售罄", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(host, "DrugShopCart").size());
    }

    @Test
    public void aProvidersShopShowsItsProductsQualificationsAndEvaluations() {
        tap(host, "进店");
        host.waitFor(MedicineProviderActivity.class, 3000);
        host.settle(1000);
        String shop = texts(host);
        assertTrue(shop, shop.contains("华润医药商城") && shop.contains("商品3件 评分4.5") && shop.contains("满200元包邮，下午4点前下单当日发货"));

        tap(host, "全部商品");
        host.settle(800);
        Fragment products = null;
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            products = f instanceof ProviderProductFragment ? f : products;
        }
        assertEquals(3, ((RecyclerView) products.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(texts(host), texts(host).contains("板蓝根颗粒"));

        tap(host, "资质");
        assertTrue(texts(host), texts(host).contains("化学药制剂、中成药、抗生素"));

        tap(host, "评价");
        host.settle(800);
        assertTrue(texts(host), texts(host).contains("全部评价(1)") && texts(host).contains("药品效期较长，客服回复慢"));
    }
}
