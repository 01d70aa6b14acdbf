/*
 * Robolectric tests of the storage role's drug catalogue. setUp logs in, opens 药品信息 and waits for
 * the ibuprofen row, so every test starts on a loaded list. Tests act through host taps and direct
 * view calls, then check the server store, where prices are in hundredths, and the screen text.
 * search() and editAmoxicillin() are shared entry points, and each ends on the screen it opens.
 */
package com.torvodex.yizhida.activity.druglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.adddrug.AddDrugNewActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.searchdrug.SearchDrugByApprovalNoActivity;
import com.torvodex.yizhida.view.CommonInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drug catalogue (药品信息) of the drug-storage role: the list, a drug's detail and its edit, stopping a drug. */
@RunWith(RobolectricTestRunner.class)
public class DrugCatalogueTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000006", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("工作台");
        host.tap("药品信息");
        host.waitFor(DrugListActivity.class, 3000);
        // Waiting for a row's text makes sure the list has been filled from the server, not just
        // that the screen started.
        host.waitForText("布洛芬缓释胶囊", 3000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theListShowsTheDrugsAndARowOpensItsDetail() {
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("阿莫西林胶囊") && texts.contains("售价 18.50/盒") && texts.contains("5盒"));
        host.tap("阿莫西林胶囊");
        DrugDetailActivity detail = host.waitFor(DrugDetailActivity.class, 3000);
        texts = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("阿莫西林胶囊") && texts.contains("华北制药") && texts.contains("120粒"));
    }

    @Test
    public void stoppingADrugTakesItOffTheEnabledList() {
        View row = AppHost.withText(host.screen(), "布洛芬缓释胶囊");
        // Climbs from the text view to the ListView's direct child, so the 停用 found next belongs
        // to this drug's row and not another.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        host.click(AppHost.withText(row, "停用"));
        host.settle(800);
        JsonObject drug = host.server.getStore().find("Drug", "DrugID", "2");
        // Stopping drug 2 saves Displayed as false, and the enabled list drops it.
        assertFalse(drug.get("Displayed").getAsBoolean());
        assertFalse(AppHost.texts(host.screen()).contains("布洛芬缓释胶囊"));
        // the counts per state are counted from the drugs when the list asks again
        host.back();
        host.tap("药品信息");
        host.waitFor(DrugListActivity.class, 3000);
        host.settle(500);
        host.click(host.screen().findViewById(R.id.tvIsUsing));
        host.settle(300);
        String texts = AppHost.texts(host.screen());
        // After reopening, the state tab counts 6 enabled drugs and 1 stopped.
        assertTrue(texts, texts.contains("6\n启用\n1\n停用"));
    }

    @Test
    public void foldingADrugsBatchesShowsItsSaleAndPrescriptionPrices() {
        host.tap("阿莫西林胶囊");
        DrugDetailActivity detail = host.waitFor(DrugDetailActivity.class, 3000);
        host.waitForText("AM2406", 3000);
        host.tap("收起");
        host.settle(300);
        String texts = AppHost.texts(detail.getWindow().getDecorView());
        // 收起 hides the batch rows (AM2406 is gone) while the summary stays; 92.50元 is the 5 boxes
        // in stock at 18.50元 each.
        assertTrue(texts, texts.contains("售价\n18.50元/盒\n92.50元\n处方价") && !texts.contains("AM2406"));
    }

    /**
     * Opens the search screen, sets the name, fires the keyboard's search action on the field, and
     * settles 800 ms for the results.
     */
    private void search(String drug) {
        host.click(host.screen().findViewById(R.id.iv_search));
        SearchDrugByApprovalNoActivity search = host.waitFor(SearchDrugByApprovalNoActivity.class, 3000);
        EditText name = search.findViewById(R.id.search_edit);
        name.setText(drug);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(800);
    }

    @Test
    public void aDrugNotFoundIsAddedFromTheSearchsAddRow() {
        // The name is not in the catalogue, so the results offer 新增药品.
        search("维生素C片");
        host.tap("新增药品");
        AddDrugNewActivity add = host.waitFor(AddDrugNewActivity.class, 3000);
        host.settle(500);
        // the usage is the 西药 usages' 口服, as the editor picks it
        String[][] fields = {{"cilPackingUnit", "瓶", ""}, {"cilDisassembleZero", "100", "片"}, {"cilDosage", "100", "mg"},
                {"cilSalePrice", "8.00", ""}, {"cilOVPrice", "8.00", ""}};
        for (String[] f : fields) {
            CommonInputLayout input = add.findViewById(add.getResources().getIdentifier(f[0], "id", add.getPackageName()));
            input.getEtContent().setText(f[1]);
            if (!f[2].isEmpty()) {
                input.getEtRightInput().setText(f[2]);
            }
        }
        host.tap("保存");
        host.settle(800);
        JsonObject drug = host.server.getStore().find("Drug", "DrugName", "维生素C片");
        assertEquals(1, drug.get("ClinicID").getAsInt());
        // 8.00 is stored as 800. The new drug belongs to clinic 1 and starts with zero stock.
        assertEquals(800, drug.get("SalePrice").getAsInt());
        assertEquals(0, drug.get("InventoryQuantity").getAsInt());
        search("维生素C片");
        String texts = AppHost.texts(host.screen());
        // Searching again finds the saved drug, priced per bottle.
        assertTrue(texts, texts.contains("维生素C片") && texts.contains("售: 8.00/瓶"));
    }

    /** Opens 阿莫西林胶囊's edit screen from its detail page. */
    private AddDrugNewActivity editAmoxicillin() {
        host.tap("阿莫西林胶囊");
        host.waitFor(DrugDetailActivity.class, 3000);
        host.settle(300);
        // Clicking the detail's root layout opens the edit screen.
        host.click(host.screen().findViewById(R.id.rlt_root));
        AddDrugNewActivity edit = host.waitFor(AddDrugNewActivity.class, 3000);
        host.settle(300);
        return edit;
    }

    @Test
    public void aDrugEditedFromItsDetailIsSavedWithItsNewPrice() {
        AddDrugNewActivity edit = editAmoxicillin();
        ((CommonInputLayout) edit.findViewById(R.id.cilSalePrice)).getEtContent().setText("16.80");
        host.tap("保存");
        host.settle(800);
        // A successful save finishes the edit screen.
        assertTrue(edit.isFinishing());
        assertEquals(1680, host.server.getStore().find("Drug", "DrugID", "1").get("SalePrice").getAsInt());
    }

    @Test
    public void aDrugEditedWithAHalfBoxAlertIsSavedAndKeepsItsMedicareType() {
        // Changed in the store before the edit screen loads, MedicareType 2 is what the editor
        // reads; the save must send it back unchanged.
        host.server.getStore().find("Drug", "DrugID", "1").addProperty("MedicareType", 2);
        AddDrugNewActivity edit = editAmoxicillin();
        // the stock alert field takes decimals: half a box
        ((CommonInputLayout) edit.findViewById(R.id.cilInventoryThreshold)).getEtContent().setText("0.5");
        ((CommonInputLayout) edit.findViewById(R.id.cilSalePrice)).getEtContent().setText("16.80");
        host.tap("保存");
        host.settle(800);
        assertTrue(edit.isFinishing());
        JsonObject drug = host.server.getStore().find("Drug", "DrugID", "1");
        assertEquals(1680, drug.get("SalePrice").getAsInt());
        assertEquals(2, drug.get("MedicareType").getAsInt());
    }
}
