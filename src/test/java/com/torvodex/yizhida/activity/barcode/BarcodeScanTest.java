package com.torvodex.yizhida.activity.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.druglist.DrugDetailActivity;
import com.torvodex.yizhida.activity.druglist.DrugListActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.saledrug.SaleDrugListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The scan hub reached from the drug list and from the sale cart: a barcode typed by hand (no camera here). */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The pharmacist's sale cart. */
    private void openTheCart() {
        StartTest.logIn(host, "13800000004", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("工作台");
        host.tap("售药");
        host.waitFor(SaleDrugListActivity.class, 3000);
        host.settle(500);
    }

    private void typeBarcode(String code) {
        BarcodeScanActivity scan = host.waitFor(BarcodeScanActivity.class, 3000);
        EditText input = scan.findViewById(R.id.et_search_barcode);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(1000);
    }

    /** The drug storage keeper's scanner from the drug list, which adds a drug it doesn't find. */
    private void openTheCatalogueScanner() {
        StartTest.logIn(host, "13800000006", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("工作台");
        host.tap("药品信息");
        host.waitFor(DrugListActivity.class, 3000).findViewById(R.id.ivScan).performClick();
        host.settle(500);
    }

    @Test
    public void aDrugsBarcodeFromTheCatalogueOpensItsDetail() {
        openTheCatalogueScanner();
        typeBarcode("6920000000028");
        DrugDetailActivity detail = host.waitFor(DrugDetailActivity.class, 3000);
        String texts = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("布洛芬缓释胶囊"));
    }

    @Test
    public void aBarcodeLookupThatCannotReachTheServerSaysSo() {
        openTheCatalogueScanner();
        typeBarcode("6920000000099");
        host.server.stop();
        // the unknown code's 立即添加 searches the drugs, then the code is looked up again
        host.tap("立即添加");
        assertEquals("请求出错", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        typeBarcode("6920000000099");
        assertEquals("请求出错", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBarcodeTypedFromTheCartPutsTheDrugInIt() {
        openTheCart();
        host.click(host.screen().findViewById(R.id.ivScanBarcode));
        host.settle(500);
        typeBarcode("6920000000011");
        host.tap("确定");
        assertEquals(1, MedicalApplication.sInstance.getSaleMedicineList().size());
        assertEquals(1, MedicalApplication.sInstance.getSaleMedicineList().get(0).getDrugID());
    }

    @Test
    public void leavingTheScannerBeforeItsCameraCheckAnswersGoesBackToTheCart() {
        openTheCart();
        // The camera check answers from a background task; these wait until the test runs them.
        List<Runnable> checks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(checks::add);
        host.click(host.screen().findViewById(R.id.ivScanBarcode));
        checks.remove(0).run();
        host.waitFor(BarcodeScanActivity.class, 3000);
        // back before the scanner's own check on resume has answered
        host.back();
        host.waitFor(SaleDrugListActivity.class, 3000);
    }
}
