/*
 * Walks the treatment room's patient search as worker 13800000007. setUp logs in and goes through
 * 工作台 and 处置室 to the search screen, and each test opens a patient's details from a search. One
 * test writes off a use of a selected set, checks the remaining count drops, then withdraws it
 * from the set's record and checks the count returns. The other checks a VIP group's members.
 */
package com.torvodex.yizhida.activity.patientinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.appointment.patientsets.PatientSetOperateListActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.home.OneFragmentActivity;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The treatment room's patient search: the patient's details open on his sets, which the worker writes off (and withdraws), and his VIP group. */
@RunWith(RobolectricTestRunner.class)
public class TreatmentRoomPatientTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000007", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        // Every step settles after running, so the next screen is up before the next step.
        step("tap \"工作台\"");
        step("tap \"处置室\"");
        host.waitFor(OneFragmentActivity.class, 3000);
        // ivAction3 on the treatment room page opens the patient search.
        step("tap ivAction3");
        host.waitFor(SearchPatientActivity.class, 2000);
    }

    private void open(String name) {
        // Only the name's first character is typed; the full name is then tapped among the results
        // to open PatientDetailActivity.
        step("type search_edit " + name.charAt(0));
        host.settle(1000);
        step("tap \"" + name + "\"");
        host.waitFor(PatientDetailActivity.class, 3000);
        host.settle(600);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void step(String line) {
        // Each scripted line is followed by the same 600 ms settle, so callers need no wait of
        // their own.
        AppRunner.step(host, line);
        host.settle(600);
    }

    @Test
    public void workerWritesOffASelectedSetAndWithdrawsIt() {
        open("王小明");
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("我的套餐(2)") && texts.contains("理疗套餐") && texts.contains("剩余7/10"));
        step("tap tvWriteOff");
        // A write-off with nothing selected is refused.
        assertEquals("请选择要核销的项目", ShadowToast.getTextOfLatestToast());
        step("tap ivSelected");
        assertTrue(AppHost.texts(host.screen()).contains("核销(1)"));
        step("tap tvWriteOff");
        step("tap \"确定\"");
        // A confirmed write-off returns to the treatment room page, so the search and the patient
        // are opened again to see the new count.
        host.waitFor(OneFragmentActivity.class, 3000);
        step("tap ivAction3");
        open("王小明");
        texts = AppHost.texts(host.screen());
        // 7 − 1 = 6 uses remaining of 10.
        assertTrue(texts, texts.contains("剩余6/10"));
        // the set's record shows 撤销; withdrawing the write-off gives the use back
        step("tap \"理疗套餐\"");
        host.waitFor(PatientSetOperateListActivity.class, 3000);
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("治疗师孙丽/王小明") && texts.contains("撤销"));
        step("tap tvWithdraw");
        step("tap \"确定\"");
        // Back on the details page, the withdrawn use brings the count to 7 again.
        step("tap iv_back");
        host.waitFor(PatientDetailActivity.class, 3000);
        host.settle(600);
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("剩余7/10"));
    }

    @Test
    public void vipGroupListsItsMembers() {
        open("李红");
        String texts = AppHost.texts(host.screen());
        // Both members' names are followed by a slash in the group's listing.
        assertTrue(texts, texts.contains("李红/") && texts.contains("赵大爷/"));
    }
}
