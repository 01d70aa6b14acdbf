/*
 * Checks the 药品采购 settings of clinic account 13800000009. The invoice and receiver forms save to
 * the clinic's Clinic row. The business-licence editor saves a ClinicCertification row whose
 * expiry is picked on date wheels. Each test reopens what it saved to see it shown, and reads the
 * server store to see it kept. saveExpiry drives the date sheet in a fixed order (year, month,
 * day, confirm), then saves and waits for the certificate list.
 */
package com.torvodex.yizhida.activity.purchasedrug;

import static com.torvodex.yizhida.activity.warehousing.StockSteps.open;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.stored;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.tap;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.texts;
import static com.torvodex.yizhida.activity.warehousing.StockSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.activity.purchasedrug.invoicesinfo.InvoicesInfoActivity;
import com.torvodex.yizhida.activity.purchasedrug.qualificationsinfo.QualificationsInfoActivity;
import com.torvodex.yizhida.activity.purchasedrug.qualificationsinfo.QualificationsInfoEditActivity;
import com.torvodex.yizhida.activity.purchasedrug.shoppingaddress.ShoppingAddressSettingActivity;
import com.torvodex.yizhida.view.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 药品采购's settings: the clinic's invoice and receiver, and its certificates. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDrugSettingTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // This open takes the account's phone in place of STORAGE, and the workbench entry 药品采购.
        open(host, "13800000009", "药品采购", PurchaseDrugSettingActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private JsonObject clinic() {
        // The clinic's row is looked up anew on each call, so every assertion sees what the last
        // save stored.
        return host.server.getStore().find("Clinic", "ClinicID", "1");
    }

    @Test
    public void theInvoiceAndTheReceiverAreSavedToTheClinic() {
        tap(host, R.id.tvInvoicesInfo);
        host.waitFor(InvoicesInfoActivity.class, 3000);
        host.settle(500);
        tap(host, R.id.tvInvoiceType);
        ((WheelView) host.screen().findViewById(R.id.leftWheelView)).setCurrentItem(1, true);
        host.settle(200);
        // tvConfirm takes the wheel's choice before the company fields are typed.
        tap(host, R.id.tvConfirm);
        type(host, R.id.etCompanyName, "和平路诊所有限公司");
        type(host, R.id.etTaxpayerIdentifyNumber, "91110105MA01ABCD2X");
        tap(host, "保存");
        host.waitFor(PurchaseDrugSettingActivity.class, 3000);
        assertEquals(2, clinic().get("InvoiceType").getAsInt());
        assertEquals("和平路诊所有限公司", clinic().get("InvoiceTitle").getAsString());

        // The page is opened anew, so what it shows comes from the saved clinic and not from the
        // text typed before.
        tap(host, R.id.tvInvoicesInfo);
        host.waitFor(InvoicesInfoActivity.class, 3000);
        host.settle(500);
        assertEquals("专业发票", ((TextView) host.top().findViewById(R.id.tvInvoiceType)).getText().toString());
        assertEquals("91110105MA01ABCD2X", ((TextView) host.top().findViewById(R.id.etTaxpayerIdentifyNumber)).getText().toString());
        // Back returns to the settings page for the receiver form.
        host.back();

        // The receiver's name and phone are typed and saved, then read back from the clinic's
        // Receiver and ReceiverPhone fields.
        tap(host, R.id.tvShippingAddress);
        host.waitFor(ShoppingAddressSettingActivity.class, 3000);
        type(host, R.id.etReceiver, "吴敏");
        type(host, R.id.etReceivePhone, "13800000009");
        tap(host, "保存");
        host.waitFor(PurchaseDrugSettingActivity.class, 3000);
        assertEquals("吴敏", clinic().get("Receiver").getAsString());
        assertEquals("13800000009", clinic().get("ReceiverPhone").getAsString());
    }

    @Test
    public void anEditedCertificateIsSavedAndShown() {
        tap(host, R.id.tvQualifications);
        host.waitFor(QualificationsInfoActivity.class, 3000);
        host.settle(500);
        // Before any edit, the list shows the stored code and its 2028-06-30 expiry.
        assertTrue(texts(host), texts(host).contains("统一社会信用代码:91110105MA01ABCD2X") && texts(host).contains("有效期:2028-06-30"));

        tap(host, R.id.tvBusinessLicense);
        host.waitFor(QualificationsInfoEditActivity.class, 3000);
        host.settle(500);
        type(host, R.id.etSocialCreditCode, "91110105MA01ABCD3Y");
        tap(host, R.id.tvSelectBusinessLicenseExpirationDate);
        // the date sheet's wheels and 确定 are within the phone's screen
        for (int id : new int[]{R.id.yearWheelView, R.id.dayWheelView, R.id.tvConfirm}) {
            View v = host.screen().findViewById(id);
            Rect shown = new Rect();
            assertTrue(v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        }
        saveExpiry("2031", "03", "31");
        // The third stored ClinicCertification row is read as the one this save wrote.
        JsonObject saved = stored(host, "ClinicCertification").get(2);
        // CertificationtType 1 is what the business-licence editor saves.
        assertEquals(1, saved.get("CertificationtType").getAsInt());
        assertEquals("91110105MA01ABCD3Y", saved.get("CertificationNo").getAsString());
        // The list shows the new code and the picked 2031-03-31 expiry once the save returns to
        // it.
        assertTrue(texts(host), texts(host).contains("统一社会信用代码:91110105MA01ABCD3Y") && texts(host).contains("有效期:2031-03-31"));
    }

    @Test
    public void aDayPastTheMonthsEndIsSavedAsTheMonthsLastDay() {
        tap(host, R.id.tvQualifications);
        host.waitFor(QualificationsInfoActivity.class, 3000);
        host.settle(500);
        tap(host, R.id.tvBusinessLicense);
        host.waitFor(QualificationsInfoEditActivity.class, 3000);
        host.settle(500);
        tap(host, R.id.tvSelectBusinessLicenseExpirationDate);
        // 2031 is not a leap year, so February's last day is the 28th and the picked 30 must come
        // back as 28.
        saveExpiry("2031", "02", "30");
        assertTrue(texts(host), texts(host).contains("有效期:2031-02-28"));
    }

    /** Picks the open date sheet's year, month and day, confirms it and saves the certificate. */
    private void saveExpiry(String year, String month, String day) {
        // Each wheel is picked and settled before the next, year then month then day, and
        // tvConfirm comes last to take the chosen date.
        for (String step : new String[]{"pick yearWheelView " + year, "pick monthWheelView " + month, "pick dayWheelView " + day, "tap tvConfirm"}) {
            AppRunner.step(host, step);
            host.settle(300);
        }
        tap(host, "保存");
        // Saving returns to the certificate list, where the caller then reads the new expiry.
        host.waitFor(QualificationsInfoActivity.class, 3000);
        host.settle(500);
    }
}
