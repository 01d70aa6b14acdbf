/*
 * Drives the cashier screen end to end through AppHost and checks what each payment leaves on
 * screen and in the server's store. setUp logs in and taps 收银, so every test starts on the
 * cashier's lists. openThePendingBill opens 王小明's pending bill and keeps its
 * SettlementOverviewActivity in the overview field, so any test that clicks that screen's payment
 * views must call it first. The cash test follows the paid bill into 已结算, the bill's detail, the
 * settlement history and, after switching accounts, the doctor's 已诊 list. Each test gets a fresh
 * AppHost, which tearDown closes.
 */
package com.torvodex.yizhida.activity.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.appointment.AlreadyPaidActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.saledrug.SaleDrugSettlementMethodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The cashier (收银): a visit's pending bill paid in cash shows in the settled bills, the day's history and as paid in the waiting room; WeChat is refused; a pharmacy sale is collected. */
@RunWith(RobolectricTestRunner.class)
public class CashierSettlementTest {
    private AppHost host;
    /**
     * Stays null until openThePendingBill runs; the tests click R.id views on this activity rather
     * than on host.screen().
     */
    private SettlementOverviewActivity overview;

    /**
     * Logging in and waiting up to 5 s for MainActivity must finish before 收银 can be tapped.
     */
    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000003", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("收银");
    }

    /**
     * Waits for the patient's row first, because tapping text that has not rendered yet would find
     * no view.
     */
    private void openThePendingBill() {
        host.waitForText("王小明", 3000);
        host.tap("王小明");
        overview = host.waitFor(SettlementOverviewActivity.class, 3000);
        // Gives the overview 300 ms to load the bill's fees before the caller reads its texts or
        // clicks its views.
        host.settle(300);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPendingBillIsPaidInCash() {
        // the doctor finished 王小明's visit today: the nurse's 已诊 shows it
        host.server.getStore().find("OP", "OPID", "1").addProperty("OPStatus", 0x10);
        // Dating the visit today, together with the status set above, is what makes it appear as a
        // pending bill.
        host.server.getStore().find("OP", "OPID", "1").addProperty("OPDate", LocalDate.now().toString());
        host.waitForText("王小明", 3000);
        // the pending tab shows what is due: the visit's fees, 合计 77.40元
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("王小明\n男 41岁\n77.40元"));
        openThePendingBill();
        String texts = AppHost.texts(host.screen());
        // The overview shows the same 77.40 twice, as the bill's 合计 and as the 应收 amount due.
        assertTrue(texts, texts.contains("合计:77.40元") && texts.contains("应收：\n77.40"));
        // The payment method must be chosen before btn_confirm; confirming with none chosen is the
        // case aBillIsNotChargedBelowItsDue checks.
        host.click(overview.findViewById(R.id.lltCashPay));
        host.click(overview.findViewById(R.id.btn_confirm));
        host.settle(800);
        // A finishing overview shows the cash payment was accepted and the screen closed itself.
        assertTrue(overview.isFinishing());
        host.tap("已结算");
        host.waitForText("77.40元", 3000);
        String settled = AppHost.texts(host.screen());
        assertTrue(settled, settled.contains("王小明") && settled.contains("现金"));
        // the settled bill opens with its patient, fees and payment
        host.tap("王小明");
        host.waitFor(AlreadyPaidActivity.class, 3000);
        host.waitForText("合计:77.40元", 3000);
        String bill = AppHost.texts(host.screen());
        assertTrue(bill, bill.contains("姓名:  王小明") && bill.contains("现金:77.40元"));
        host.back();
        host.click(host.screen().findViewById(R.id.iv_settlement_history));
        host.waitFor(SettlementHistoryActivity.class, 3000);
        // The history numbers its entries, so this is the first and only one.
        host.waitForText("1.王小明", 3000);
        assertTrue(AppHost.texts(host.screen()).contains("77.40"));
        // Two backs leave the history and then the cashier screen before logging out.
        host.back();
        host.settle(500);
        host.back();
        host.settle(500);
        StartTest.logOut(host);
        StartTest.logIn(host, "13800000002", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("医生张明");
        host.waitForText("已诊 1", 3000);
        host.tap("已诊 1");
        host.waitForText("王小明", 3000);
        // Under the doctor's account the visit no longer shows as 未计费 once the cashier has
        // collected it.
        assertTrue(AppHost.texts(host.screen()), !AppHost.texts(host.screen()).contains("未计费"));
    }

    @Test
    public void aQRCodePaymentIsRefusedAndTheBillStaysPending() {
        openThePendingBill();
        // the clinic takes scanned-code payments: WeChat is collected by 扫码收费 or 生成二维码
        host.click(overview.findViewById(R.id.lltWechatPay));
        // Choosing WeChat reveals its two ways of collecting; the test takes the QR-code one.
        assertTrue(AppHost.texts(host.screen()).contains("扫码收费\n生成二维码"));
        host.click(overview.findViewById(R.id.btn_create_qr_code));
        host.settle(800);
        assertEquals("微信、支付宝和扫码支付不可用，未收款：请用现金或刷卡收费", ShadowToast.getTextOfLatestToast());
        host.back();
        host.waitForText("王小明", 3000);
        // Back on the cashier, the pending tab still lists 王小明 as entry 1, so the refused payment
        // left the bill unpaid.
        assertTrue(AppHost.texts(host.screen()).contains("待结算\n已结算\n结算\n1.\n王小明"));
    }

    @Test
    public void aPharmacySaleIsCollected() {
        // Pharmacy sales are listed with a 购药. prefix; tapping the buyer opens
        // SaleDrugSettlementMethodActivity instead of the visit overview.
        host.waitForText("购药.", 3000);
        host.tap("李红");
        SaleDrugSettlementMethodActivity pay = host.waitFor(SaleDrugSettlementMethodActivity.class, 3000);
        host.settle(300);
        host.click(pay.findViewById(R.id.lltCashPay));
        host.click(pay.findViewById(R.id.btn_confirm));
        host.settle(800);
        host.tap("已结算");
        // The collected sale of 15.00元 now appears under 已结算.
        host.waitForText("15.00元", 3000);
        assertTrue(AppHost.texts(host.screen()).contains("购药."));
    }

    @Test
    public void aBillIsNotChargedBelowItsDue() {
        openThePendingBill();
        // Confirming with no payment method chosen counts as paying less than the amount due, so
        // the toast shows the not_less_than_real_pay string and nothing is charged.
        host.click(overview.findViewById(R.id.btn_confirm));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_less_than_real_pay), ShadowToast.getTextOfLatestToast());
    }
}
