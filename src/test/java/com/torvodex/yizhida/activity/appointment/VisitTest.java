package com.torvodex.yizhida.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.prescription.PrescriptionDrugUseDetailActivity;
import com.torvodex.yizhida.activity.prescription.PrescriptionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The doctor's visit: open a waiting patient, write the record, prescribe, finish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VisitTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000001", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        step("tap \"王小明\"");
        host.waitFor(PatientAppointmentActivity.class, 3000);
        waitForText("急性上呼吸道感染");
    }

    private void waitForText(String text) {
        for (int i = 0; i < 50 && !AppHost.texts(host.screen()).contains(text); i++) {
            host.settle(100);
        }
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void step(String line) {
        AppRunner.step(host, line);
        host.settle(800);
    }

    private JsonObject last(String entity) {
        List<JsonObject> records = host.server.getStore().table(entity);
        return records.get(records.size() - 1);
    }

    @Test
    public void openingAWaitingPatientStartsTheVisitAndShowsItsRecord() {
        assertEquals(8, host.server.getStore().find("OP", "OPID", "1").get("OPStatus").getAsInt());
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("发热两天，咽痛") && texts.contains("急性上呼吸道感染(J06.9)")
                && texts.contains("布洛芬缓释胶囊") && texts.contains("挂号费:5.00元"));
    }

    @Test
    public void presentIllnessIsSavedForTheVisit() {
        step("tap \"现病史\"");
        step("type et_description 三天前受凉后发热，伴咽痛");
        step("tap tv_top_right");
        host.waitFor(PatientAppointmentActivity.class, 2000);
        JsonObject emr = last("OfficeVisitEMR");
        assertEquals(1, emr.get("VisitID").getAsInt());
        assertEquals("三天前受凉后发热，伴咽痛", emr.get("PresentIllness").getAsString());
    }

    @Test
    public void prescribedDrugIsSavedWithItsBoxCount() {
        step("tap \"西药/中成药处方\"");
        host.waitFor(PrescriptionListActivity.class, 2000);
        step("tap \"添加药品\"");
        step("type search_edit 头孢");
        step("tap \"头孢克洛胶囊\"");
        host.waitFor(PrescriptionDrugUseDetailActivity.class, 2000);
        step("type et_single_dosage 1");
        // The days field counts what is typed into it while it has the focus, as a user's tap gives it.
        host.top().findViewById(com.torvodex.yizhida.R.id.et_days).requestFocus();
        step("type et_days 3");
        step("tap tv_top_right");
        step("tap \"取消\"");
        host.waitFor(PrescriptionListActivity.class, 2000);
        step("tap tv_top_right");
        host.waitFor(PatientAppointmentActivity.class, 2000);
        JsonObject saved = last("DrugUseForOV");
        assertEquals(1, saved.get("VisitID").getAsInt());
        String uses = saved.get("DrugUseList").toString();
        // One capsule three times a day for three days is 9 capsules: two boxes of six.
        assertTrue(uses, uses.contains("\"DrugID\":101") && uses.contains("\"SaleQuantity\":2.0"));
    }

    @Test
    public void chiefComplaintTemplateIsSavedForTheVisit() {
        step("tap \"主诉\"");
        step("tap \"上呼吸道感染\"");
        step("tap btn_apply");
        host.waitFor(PatientAppointmentActivity.class, 2000);
        JsonObject complaint = last("ChiefComplaint");
        assertEquals(1, complaint.get("VisitID").getAsInt());
        assertTrue(complaint.toString(), complaint.get("Description").getAsString().contains("咳嗽三天，伴低热"));
    }

    @Test
    public void herbalPrescriptionKeepsItsGroupsDoses() {
        step("tap \"中药处方\"");
        host.waitFor(PrescriptionListActivity.class, 2000);
        // The group (3 doses) comes from the visit read; 当归 10 g a dose at 0.08 a gram is 2.40 on top of the 5.00 fee.
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("共3剂") && texts.contains("7.40元"));
        step("tap tv_top_right");
        host.waitFor(PatientAppointmentActivity.class, 2000);
        JsonObject saved = last("DrugUseForOV");
        assertEquals(3, saved.getAsJsonArray("ChineseGroupDrugUseList").get(0).getAsJsonObject().get("Days").getAsInt());
    }

    @Test
    public void finishingTheVisitMarksTheAppointmentDone() {
        step("tap \"完成就诊\"");
        host.waitFor(MainActivity.class, 3000);
        assertEquals(16, host.server.getStore().find("OP", "OPID", "1").get("OPStatus").getAsInt());
        assertEquals(1, last("ChargeItemForOV").get("VisitID").getAsInt());
    }
}
