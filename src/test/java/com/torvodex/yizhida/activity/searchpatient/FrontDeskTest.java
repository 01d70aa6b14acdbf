package com.torvodex.yizhida.activity.searchpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.doctorlist.DoctorSelectListActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.waiting.WaitingRoomExpandableActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The front desk: the registrar finds or adds a patient, registers him with a doctor, and sees the doctor's waiting room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FrontDeskTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000002", "pass1234");
        host.waitFor(MainActivity.class, 5000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void step(String line) {
        AppRunner.step(host, line);
        host.settle(800);
    }

    @Test
    public void foundPatientIsRegisteredWithTheChosenDoctor() {
        step("tap main_search");
        step("type search_edit 王");
        step("wait 1500");
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("王小明"));
        step("tap \"挂号\"");
        host.waitFor(DoctorSelectListActivity.class, 2000);
        step("tap comfirm");
        assertTrue(String.valueOf(host.top()), host.top() instanceof DoctorSelectListActivity);
        step("row doctor_list 0");
        step("tap comfirm");
        host.waitFor(SearchPatientActivity.class, 3000);
        step("back");
        host.waitFor(MainActivity.class, 3000);
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("挂号成功"));
        List<JsonObject> appointments = host.server.getStore().table("OP");
        JsonObject saved = appointments.get(appointments.size() - 1);
        assertEquals(4, saved.get("OPID").getAsInt());
        assertEquals(1, saved.get("PatientID").getAsInt());
        assertEquals(1, saved.get("DoctorID").getAsInt());
    }

    @Test
    public void unknownPatientIsAddedFromTheSearch() {
        step("tap main_search");
        step("type search_edit 孙丽");
        EditText search = host.top().findViewById(R.id.search_edit);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        step("tap \"新建患者\"");
        host.waitFor(PatientEditActivity.class, 2000);
        step("type age_value 30");
        step("type phone_value 13600000009");
        step("tap btn_save");
        host.waitFor(SearchPatientActivity.class, 3000);
        JsonObject patient = host.server.getStore().find("Patient", "Phone", "13600000009");
        assertEquals("孙丽", patient.get("PatientName").getAsString());
        assertTrue(AppHost.texts(host.screen()).contains("孙丽"));
    }

    @Test
    public void doctorsWaitingRoomListsHisPatientsByStatus() {
        step("row main_pull_refresh_view 1");
        host.waitFor(WaitingRoomExpandableActivity.class, 2000);
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("候诊 2") && texts.contains("已诊 1") && texts.contains("王小明"));
        assertTrue(texts, !texts.contains("赵大爷"));
        step("tap \"已诊 1\"");
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("赵大爷") && !texts.contains("王小明"));
    }
}
