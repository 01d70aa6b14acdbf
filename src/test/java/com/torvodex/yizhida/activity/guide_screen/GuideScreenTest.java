/*
 * A Robolectric test that logs in as the nurse holding the extra guide-screen permission, opens
 * one guide screen's settings, and changes its per-page count, doctor and advert picture. It
 * checks that the values are saved and read back when the settings reopen. The AppHost is made
 * inside the test, not in a setup method, and tearDown closes it.
 */
package com.torvodex.yizhida.activity.guide_screen;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 叫号设置: the clinic's guide screens, listed from the workbench and configured. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreenTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theSubjoinRoleOpensTheScreensWhoseDoctorsPageSizeAndPictureAreSavedAndReadBack() throws Exception {
        host = new AppHost();
        // 护士李娜 holds the extra permission 叫号设置 (EmployeeSubjoin 1)
        StartTest.logIn(host, "13800000002", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("工作台");
        host.tap("叫号设置");
        host.waitFor(GuideScreenSettingActivity.class, 3000);
        host.settle(500);
        host.tap("候诊区导诊屏");
        GuideScreenConfigActivity config = host.waitFor(GuideScreenConfigActivity.class, 3000);
        host.settle(500);
        EditText perPage = config.findViewById(R.id.ilPageCount).findViewById(R.id.tvContent);
        // The per-page field starts at 3.
        assertEquals("3", perPage.getText().toString());
        perPage.setText("5");
        host.tap("保存");
        // A count above 3 is refused with a toast and the screen stays open, so the count is
        // corrected to 2.
        assertEquals("每页人数不能大于3", ShadowToast.getTextOfLatestToast());
        perPage.setText("2");
        // The doctors row opens its picker through its vClick child; tapping a doctor and going
        // back returns the choice.
        config.findViewById(R.id.ilDoctors).findViewById(R.id.vClick).performClick();
        host.waitFor(GuideDoctorListActivity.class, 3000);
        host.settle(500);
        host.tap("线上医生周杰");
        host.back();
        host.waitFor(GuideScreenConfigActivity.class, 2000);
        AppRunner.step(host, "tap iv_photo");
        host.settle(500);
        // Picks the first picture in the gallery grid; the done button's label counts 1 picked out
        // of at most 4.
        AppRunner.step(host, "row [GridView] 0");
        host.tap("完成(1/4)");
        host.tap("保存");
        host.settle(800);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Saving returns to the list, and reopening the same screen reads its settings back from
        // the server.
        host.waitFor(GuideScreenSettingActivity.class, 3000);
        host.tap("候诊区导诊屏");
        config = host.waitFor(GuideScreenConfigActivity.class, 3000);
        host.settle(800);
        assertEquals("线上医生周杰", ((EditText) config.findViewById(R.id.ilDoctors).findViewById(R.id.tvContent)).getText().toString());
        assertEquals("2", ((EditText) config.findViewById(R.id.ilPageCount).findViewById(R.id.tvContent)).getText().toString());
        // the ad picture uploaded, then the add tile
        assertEquals(2, ((RecyclerView) config.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
