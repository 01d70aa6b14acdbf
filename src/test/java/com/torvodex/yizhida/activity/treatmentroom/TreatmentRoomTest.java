/*
 * Tests the treatment, examination and lab rooms by logging in with each room's account, opening
 * the room from 工作台 and driving its screens with AppRunner script lines. step runs each line and
 * then waits 600 ms, so the order of the lines is the order a user would take. openRoom, openItem
 * and openReport return the screen's texts, which the tests check with contains. Some tests cross
 * roles: a doctor orders items or the cashier collects a bill under other accounts, and a room
 * then sees the result. Each test gets a fresh AppHost, which tearDown closes.
 */
package com.torvodex.yizhida.activity.treatmentroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.doctorlist.DoctorSelectListActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.home.OneFragmentActivity;
import com.torvodex.yizhida.activity.treatmentroom.barcode.ChooseBarcodeListActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientDetailActivity;
import com.torvodex.yizhida.activity.treatmentroom.singlecheck.UpdateLabBillingActivity;
import com.torvodex.yizhida.activity.treatmentroom.locallab.SignatureActivity;
import com.torvodex.yizhida.activity.treatmentroom.localtreatment.LocalItemActivity;
import com.torvodex.yizhida.activity.treatmentroom.report.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/** The treatment and examination rooms: the day's items by status and category, executing one, and the back button. */
@RunWith(RobolectricTestRunner.class)
public class TreatmentRoomTest {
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
     * Each script line, such as tap "工作台", tap btnTwo, type search_edit 王 or scan A1001, is handed
     * to AppRunner.step, and the 600 ms settle gives the next screen time to load before the next
     * line.
     */
    private void step(String... lines) {
        for (String line : lines) {
            AppRunner.step(host, line);
            host.settle(600);
        }
    }

    /**
     * Always uses pass1234 as the password. The texts returned are those of the room's list as it
     * first loads, for the caller to check its counts and rows.
     */
    private String openRoom(String phone, String item) {
        StartTest.logIn(host, phone, "pass1234");
        host.waitFor(MainActivity.class, 5000);
        step("tap \"工作台\"");
        step("tap \"" + item + "\"");
        host.waitFor(OneFragmentActivity.class, 3000);
        host.settle(600);
        return AppHost.texts(host.screen());
    }

    /** Opens a room's item (or patient) from its list: the item's screen, its texts. */
    private String openItem(String name) {
        // Waits for LocalItemActivity, so this only works for rows that open an item's screen.
        step("tap \"" + name + "\"");
        host.waitFor(LocalItemActivity.class, 3000);
        host.settle(600);
        return AppHost.texts(host.screen());
    }

    /** Opens 查看报告: the type and content of what the report's address serves. */
    private String openReport() throws Exception {
        step("tap \"查看报告\"");
        WebView page = host.waitFor(ReportActivity.class, 3000).findViewById(R.id.wv_protocol);
        // The report is fetched from the last URL the WebView loaded, so the test reads the served
        // bytes rather than a rendered page.
        URLConnection report = new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // Puts the content type on the first line so callers can check it with startsWith, as the
        // examination test does with image/png.
        return report.getContentType() + "\n" + new String(report.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void treatmentWorkerExecutesAPendingTreatment() {
        String texts = openRoom("13800000007", "处置室");
        // The room opens on 待执行 with one pending item, 针灸 for 王小明.
        assertTrue(texts, texts.contains("待执行(1)") && texts.contains("针灸") && texts.contains("王小明"));
        // 推拿 is already executed and only shows under 已执行, and 心电图 belongs to 检查室, so neither is
        // in this pending list.
        assertTrue(texts, !texts.contains("推拿") && !texts.contains("心电图"));
        texts = openItem("王小明");
        assertTrue(texts, texts.contains("待治疗") && texts.contains("治疗项目"));
        // btnTwo executes the item and first opens SignatureActivity for a signature.
        step("tap btnTwo");
        host.waitFor(SignatureActivity.class, 3000);
        step("tap btnConfirm");
        assertEquals("治疗项目已执行", ShadowToast.getTextOfLatestToast());
        host.waitFor(OneFragmentActivity.class, 3000);
        step("tap tvTotalExecuted");
        texts = AppHost.texts(host.screen());
        // After executing, the pending count drops from 1 to 0 and 已执行 counts 2, the new 针灸 plus
        // 推拿.
        assertTrue(texts, texts.contains("待执行(0)") && texts.contains("已执行(2)") && texts.contains("针灸") && texts.contains("推拿"));
    }

    @Test
    public void aSignatureDrawnOnlyOnTheFullScreenPadGoesWithTheExecutedTreatment() {
        openRoom("13800000007", "处置室");
        openItem("王小明");
        step("tap btnTwo");
        SignatureActivity signature = host.waitFor(SignatureActivity.class, 3000);
        // Switches to the full-screen pad; the stroke below is drawn only there, never on the
        // small pad.
        step("tap ivFullScreen");
        android.view.View pad = signature.findViewById(R.id.signaturePadFullScreen);
        long t = android.os.SystemClock.uptimeMillis();
        // A down, a move and an up with one downTime form a single stroke from (20,20) through
        // (80,60) to (140,90).
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 140, 90, 0));
        // Confirming the full-screen pad first carries its drawing back to the signature screen,
        // and btnConfirm then executes the item.
        step("tap btnFullScreenConfirm", "tap btnConfirm");
        assertEquals("治疗项目已执行", ShadowToast.getTextOfLatestToast());
        // the executed 针灸 carries the uploaded signature's file, not 0
        com.google.gson.JsonObject item = host.server.getStore().find("OfficeVisitBillingChargeItem", "AutoID", "1");
        // The upload of the full-screen drawing gives the charge item a signature file ID greater
        // than 0.
        assertTrue(item.toString(), item.get("EsignatureFileID").getAsInt() > 0);
    }

    @Test
    public void aVisitsItemsPaidByTheCashierReachTheirRooms() {
        StartTest.logIn(host, "13800000001", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        // As the doctor: finds 赵大爷, starts the visit and orders 换药 twice, B超 and 尿常规, saving each
        // item and then the order.
        step("tap main_search", "type search_edit 赵大爷", "row search_result_listview 0", "tap btn_start", "tap \"检查检验/治疗\"",
                "tap \"换药\"", "type et_number_of_times 2", "tap \"保存\"", "tap \"添加项目\"", "tap \"B超\"", "tap \"保存\"",
                "tap \"添加项目\"", "tap \"尿常规\"", "tap \"保存\"", "tap \"保存\"", "back");
        StartTest.logOut(host);
        StartTest.logIn(host, "13800000003", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        // The cashier collects the visit in cash, which is what releases the items to their rooms.
        step("tap \"收银\"", "tap \"赵大爷\"", "tap lltCashPay", "tap btn_confirm", "back");
        StartTest.logOut(host);
        String texts = openRoom("13800000007", "处置室");
        // 处置室 now lists 赵大爷's 换药 among its 2 pending items.
        assertTrue(texts, texts.contains("待执行(2)") && texts.contains("赵大爷") && texts.contains("换药x"));
        // 换药 (15.00) twice: its total is both times'
        assertTrue(openItem("换药x").contains("2次\n30.00元\n合计：\n30.00元"));
        step("back", "back");
        StartTest.logOut(host);
        texts = openRoom("13800000011", "检查室");
        // The examination room gets B超 from the same paid visit.
        assertTrue(texts, texts.contains("待执行(2)") && texts.contains("B超x"));
        step("back");
        StartTest.logOut(host);
        // 尿常规 has no sample barcode yet: no barcode row, none of the analyser's results
        openRoom("13800000010", "检验室");
        texts = openItem("尿常规x");
        assertTrue(texts, texts.contains("尿常规x") && !texts.contains("样本条码") && !texts.contains("白细胞计数"));
    }

    @Test
    public void labIssuesAReportFromTheAnalysersResults() throws Exception {
        String texts = openRoom("13800000010", "检验室");
        // The lab's list counts 3 pending items in all and splits them by category, 检查(1) and
        // 检验(3).
        assertTrue(texts, texts.contains("待执行(3)") && texts.contains("检查(1)") && texts.contains("检验(3)"));
        // 血常规's item screen shows the analyser sample barcode 1001.
        assertTrue(openItem("血常规x").contains("1001"));
        step("tap btnTwo");
        host.waitFor(SignatureActivity.class, 3000);
        step("tap btnConfirm");
        host.waitFor(OneFragmentActivity.class, 3000);
        step("tap tvTotalReport");
        texts = AppHost.texts(host.screen());
        // After execution the item moves to the report tab as 已出报告, and 2 items stay pending.
        assertTrue(texts, texts.contains("待执行(2)") && texts.contains("血常规") && texts.contains("已出报告"));
        // the patient's 报告 tab counts the reported items its list shows, unpaid while his visit's bill is
        step("tap ivAction3");
        step("type search_edit 王");
        step("tap \"王小明\"");
        host.waitFor(PatientDetailActivity.class, 3000);
        step("tap \"报告(1)\"");
        texts = AppHost.texts(host.screen());
        // While the visit is unpaid, the report is listed as 未付款 and offers no 查看报告.
        assertTrue(texts, texts.contains("血常规\n") && texts.contains("未付款") && !texts.contains("查看报告"));
        step("back", "back", "back");
        StartTest.logOut(host);
        StartTest.logIn(host, "13800000003", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        // The cashier collects 王小明's visit in cash, so the report becomes viewable.
        step("tap \"收银\"", "tap \"王小明\"", "tap lltCashPay", "tap btn_confirm", "back");
        StartTest.logOut(host);
        // once it is paid, 报告列表 opens its report, a page of the results issued
        openRoom("13800000010", "检验室");
        // ivAction2 opens the lab's report list, where 查看报告 is tapped.
        step("tap ivAction2");
        texts = openReport();
        // The served page carries the analyser's result names, values and reference ranges.
        assertTrue(texts, texts.contains("白细胞计数") && texts.contains("6.5") && texts.contains("130-175"));
    }

    /** At the single-check clinic's lab, bills 孙小梅's 肝功能 and 肾功能 for its doctor: the billing's screen, its texts. */
    private String billAtSingleCheckClinic() {
        // The lab account used here belongs to a different clinic from the other lab tests.
        openRoom("13900000002", "检验室");
        step("tap ivAction1");
        host.waitFor(DoctorSelectListActivity.class, 3000);
        // Takes the first doctor in the list; the check below shows that it is 医生吕岩.
        step("row doctor_list 0");
        step("tap comfirm");
        step("tap \"肝功能\"");
        step("tap \"肾功能\"");
        // Both tests are chosen before btnNextStep moves on to picking the patient.
        step("tap btnNextStep");
        step("type search_edit 孙");
        step("tap \"孙小梅\"");
        host.waitFor(UpdateLabBillingActivity.class, 3000);
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("孙小梅") && texts.contains("医生吕岩") && texts.contains("确认账单"));
        // Confirming the bill opens the item screen whose texts the callers check.
        step("tap btn_two");
        host.waitFor(LocalItemActivity.class, 3000);
        host.settle(600);
        return AppHost.texts(host.screen());
    }

    @Test
    public void aSingleCheckClinicsLabSignsForTheSamplesOfItsBilling() {
        String texts = billAtSingleCheckClinic();
        // a sample to scan for each item
        assertTrue(texts, texts.contains("肝功能x1次\n60.00元 \n红帽管/3ml/血清/冷藏\n扫码") && texts.contains("肾功能x1次\n45.00元 \n红帽管/3ml/血清/冷藏\n扫码")
                && texts.contains("签收样本"));
        // Signing with no barcodes scanned is refused with 请扫描条码.
        step("tap btnTwo");
        assertEquals("请扫描条码", ShadowToast.getTextOfLatestToast());
        // #0 and #1 pick the first and second 扫码 on screen, so each item gets its own code before
        // btnTwo and the dialog's 确定.
        step("tap \"扫码\"#0", "scan A1001", "tap \"扫码\"#1", "scan A1002", "tap btnTwo", "tap \"确定\"");
        host.waitFor(SignatureActivity.class, 3000);
        step("tap btnConfirm");
        host.waitFor(OneFragmentActivity.class, 3000);
        step("tap tvTotalExecuted");
        // the patient's row shows her age
        host.waitForText(java.time.Period.between(java.time.LocalDate.of(1995, 4, 16), java.time.LocalDate.now()).getYears() + "岁", 3000);
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("已执行(2)") && texts.contains("肝功能x\n1次\n已执行") && texts.contains("肾功能x\n1次\n已执行"));
    }

    @Test
    public void aSingleCheckClinicsLabCancelsAnOutsideLabsBilling() {
        billAtSingleCheckClinic();
        step("back");
        host.waitFor(OneFragmentActivity.class, 3000);
        host.waitForText("肝功能x", 3000);
        // the billing sent to the outside lab, not paid, is cancelled
        openItem("肝功能x");
        // btnOne and the dialog's 确定 cancel the item. The assertion below shows that 肾功能 from the
        // same billing goes too.
        step("tap btnOne", "tap \"确定\"");
        host.waitFor(OneFragmentActivity.class, 3000);
        String texts = AppHost.texts(host.screen());
        // The pending count falls to 0, and neither test of the cancelled billing is listed any
        // longer.
        assertTrue(texts, texts.contains("待执行(0)") && !texts.contains("肝功能") && !texts.contains("肾功能"));
    }

    @Test
    public void labChoosesASampleBarcodeOfTheAnalysersResults() {
        openRoom("13800000010", "检验室");
        openItem("血常规x");
        // Tapping the local item area lists the analyser's sample barcodes, and tapping 1001 opens
        // the barcode chooser.
        step("tap cltLocalItem");
        step("tap \"1001\"");
        host.waitFor(ChooseBarcodeListActivity.class, 3000);
        host.settle(600);
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("1001"));
    }

    @Test
    public void treatmentRoomListsTheItemsOfTheDayChosen() {
        openRoom("13800000007", "处置室");
        step("tap tvDate");
        // another day of this month: the seeded items are of today
        step("tap \"" + (java.time.LocalDate.now().getDayOfMonth() == 1 ? 2 : 1) + "\"");
        String texts = AppHost.texts(host.screen());
        // The items are dated today, so the other day's list has nothing pending and no 针灸.
        assertTrue(texts, texts.contains("待执行(0)") && !texts.contains("针灸"));
    }

    @Test
    public void labSignsForAnOutsideLabsSamplesByTheirScannedCodes() {
        openRoom("13800000010", "检验室");
        openItem("肝功能x");
        step("tap \"扫码\"");
        step("scan 1234567890");
        // #1 targets the second 扫码, so the second code is scanned for the other item.
        step("tap \"扫码\"#1");
        step("scan 1234567891");
        step("tap btnTwo");
        step("tap \"确定\"");
        step("tap btnConfirm");
        host.waitFor(OneFragmentActivity.class, 3000);
        step("tap tvTotalExecuted");
        String texts = AppHost.texts(host.screen());
        // Both samples are signed for, so both items are listed as executed.
        assertTrue(texts, texts.contains("已执行(2)") && texts.contains("肝功能x") && texts.contains("肾功能x"));
    }

    @Test
    public void examinationUploadsAReportPictureAndTheCheckIsDone() throws Exception {
        openRoom("13800000011", "检查室");
        openItem("心电图x");
        step("tap \"上传报告\"");
        // Picks the first picture in the gallery grid; the button then reads 完成(1/4), one picture
        // chosen out of at most 4.
        step("row [GridView] 0");
        step("tap \"完成(1/4)\"");
        // Executing the item after the upload marks the check as done and sends it to 已检查 with its
        // report.
        step("tap \"执行项目\"");
        step("tap btnConfirm");
        host.waitFor(OneFragmentActivity.class, 3000);
        step("tap \"已检查(1)\"");
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("心电图x") && texts.contains("已出报告"));
        // its report is the picture uploaded
        openItem("心电图x");
        // The uploaded picture is what the report's address serves, so the content type is
        // image/png.
        assertTrue(openReport().startsWith("image/png"));
    }

    @Test
    public void examinationRoomListsPendingChecksAndBackLeavesIt() {
        String texts = openRoom("13800000011", "检查室");
        // The examination room shows 心电图 and none of the treatment room's 针灸.
        assertTrue(texts, texts.contains("心电图") && !texts.contains("针灸"));
        step("tap iv_back");
        // iv_back closes the room, and MainActivity must be on top within 2 s.
        host.waitFor(MainActivity.class, 2000);
    }
}
