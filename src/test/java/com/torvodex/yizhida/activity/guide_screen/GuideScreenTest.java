package com.torvodex.yizhida.activity.guide_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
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
    public void screenIsListedAndItsPageSizeSaved() throws Exception {
        host = new AppHost();
        // the extra permission 1 that a manager grants shows 叫号设置 on the workbench
        host.server.getStore().find("Employee", "EmployeeID", "1").addProperty("EmployeeSubjoin", 1);
        StartTest.logIn(host, "13800000001", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("工作台");
        host.tap("叫号设置");
        host.waitFor(GuideScreenSettingActivity.class, 3000);
        host.settle(500);
        assertTrue(AppHost.texts(host.screen()).contains("候诊区导诊屏"));
        host.tap("候诊区导诊屏");
        GuideScreenConfigActivity config = host.waitFor(GuideScreenConfigActivity.class, 3000);
        host.settle(500);
        EditText perPage = config.findViewById(R.id.ilPageCount).findViewById(R.id.tvContent);
        assertEquals("3", perPage.getText().toString());
        perPage.setText("5");
        host.tap("保存");
        assertEquals("每页人数不能大于3", ShadowToast.getTextOfLatestToast());
        config.findViewById(R.id.tvTipDetail).performClick();
        EditTextActivity tip = host.waitFor(EditTextActivity.class, 2000);
        ((EditText) tip.findViewById(R.id.et_description)).setText("请保持安静");
        host.back();
        host.waitFor(GuideScreenConfigActivity.class, 2000);
        perPage.setText("2");
        host.tap("保存");
        host.settle(800);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject screen = host.server.getStore().find("Screen", "ScreenID", "1");
        assertEquals(2, screen.get("Quantity").getAsInt());
        assertEquals("请保持安静", screen.get("Prompt").getAsString());
        host.waitFor(GuideScreenSettingActivity.class, 3000);
    }
}
