/*
 * Runs a doctor's visit end to end on the phone layout. setUp dates one appointment to today and
 * logs in, so each test starts on the main screen with that patient in the waiting room. Tests
 * move through screens with AppRunner step lines (tap by text or view id, type, pick a wheel
 * value, choose a list row, back), each followed by a settle. They then check either the texts
 * gathered from the current screen or the fake server's store records. Helpers open the waiting
 * patient, start a visit for a patient found by search, or open a row of a patient's visit
 * history.
 */
package com.torvodex.yizhida.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientDetailActivity;
import com.torvodex.yizhida.activity.prescription.PrescriptionChineseGroupDrugUseActivity;
import com.torvodex.yizhida.activity.prescription.PrescriptionListActivity;
import com.torvodex.yizhida.adapter.AnamnesisAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The doctor's visit on a phone: open or start a visit, write the record, prescribe, charge, finish, copy. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest {
    /**
     * A new host per test, so each test starts from the fixture data plus the date change made in
     * setUp.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // 王小明 registered today: the waiting room lists the day's appointments.
        host.server.getStore().find("OP", "OPID", "1").addProperty("OPDate",
                new java.text.SimpleDateFormat("yyyy-MM-dd 00:00:00", java.util.Locale.CHINA).format(new java.util.Date()));
        StartTest.logIn(host, "13800000001", "pass1234");
        host.waitFor(MainActivity.class, 5000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Runs step lines in order, with a 600 ms settle after each so the screen a step opens is in
     * place before the next step looks for its views.
     */
    private void steps(String... lines) {
        for (String line : lines) {
            AppRunner.step(host, line);
            host.settle(600);
        }
    }

    /** 王小明, registered and waiting in 候诊室. */
    private void openWaitingPatient() {
        steps("tap \"王小明\"");
        host.waitFor(PatientAppointmentActivity.class, 3000);
        // The screen opens first; the diagnosis text appears only after the visit has loaded,
        // hence the second, longer wait.
        host.waitForText("急性上呼吸道感染(J06.9)", 5000);
    }

    /** 赵大爷, not registered today: found by the search, 开始 starts his visit. */
    private void startNewPatient() {
        // The row step picks the first search result, and btn_start on the patient's screen starts
        // a new visit for them.
        steps("tap main_search", "type search_edit 赵大爷", "row search_result_listview 0", "tap btn_start");
        host.waitFor(PatientAppointmentActivity.class, 3000);
        host.waitForText("赵大爷", 5000);
    }

    /**
     * Waits for the appointment screen, then settles 800 ms so content reloaded after returning
     * from an editor is shown before the texts of the whole screen are gathered.
     */
    private String visitTexts() {
        host.waitFor(PatientAppointmentActivity.class, 3000);
        host.settle(800);
        return AppHost.texts(host.screen());
    }

    @Test
    public void openingAWaitingPatientStartsTheVisitAndShowsItsRecord() {
        openWaitingPatient();
        // The appointment is being seen (its diagnosing bit, 8).
        assertEquals(8, host.server.getStore().find("OP", "OPID", "1").get("OPStatus").getAsInt() & 8);
        String texts = visitTexts();
        assertTrue(texts, texts.contains("发热两天，咽痛") && texts.contains("布洛芬缓释胶囊") && texts.contains("挂号费:5.00元"));
    }

    @Test
    public void startingANewPatientsVisitSavesEachPartUnderIt() {
        startNewPatient();
        // In the record editor, tv_top_right is the save, which returns to the visit screen.
        steps("tap \"现病史\"", "type et_description 昨日起咳嗽，夜间加重", "tap tv_top_right");
        String texts = visitTexts();
        assertTrue(texts, texts.contains("赵大爷") && texts.contains("昨日起咳嗽，夜间加重"));
    }

    @Test
    public void chiefComplaintTemplateOnAnEmptyComplaintIsTheTemplatesText() {
        startNewPatient();
        steps("tap \"主诉\"", "tap \"上呼吸道感染\"", "tap btn_apply");
        visitTexts();
        assertEquals("咳嗽三天，伴低热", ((TextView) host.top().findViewById(R.id.tv_chief_complaint)).getText().toString());
    }

    @Test
    public void prescribedDrugShowsItsFrequencyAndBoxes() {
        openWaitingPatient();
        // 阿莫西林 (24 capsules a box), 2 capsules three times a day (the drug's TID) for 5 days: 30 capsules, 2 boxes.
        steps("tap \"西药/中成药处方\"", "tap \"添加药品\"", "type search_edit 阿莫", "tap \"阿莫西林胶囊\"",
                "type et_single_dosage 2", "type et_days 5", "tap tv_top_right", "tap \"取消\"", "tap tv_top_right");
        String texts = visitTexts();
        // The box count follows from 30 capsules over 24 per box, 1.25, rounded up to 2.
        assertTrue(texts, texts.contains("阿莫西林胶囊") && texts.contains("每日三次x5天") && texts.contains("250.0mgx2.0盒"));
    }

    @Test
    public void aDaysFieldTypedAsAMinusCountsAsEmptyAndTheDrugIsStillPrescribed() {
        openWaitingPatient();
        // The days field takes any text: a lone "-" counts as no days instead of closing the screen.
        steps("tap \"西药/中成药处方\"", "tap \"添加药品\"", "type search_edit 阿莫", "tap \"阿莫西林胶囊\"",
                "type et_single_dosage 2", "type et_days -", "type et_days 5", "tap tv_top_right", "tap \"取消\"", "tap tv_top_right");
        String texts = visitTexts();
        assertTrue(texts, texts.contains("阿莫西林胶囊") && texts.contains("每日三次x5天"));
    }

    @Test
    public void herbalGroupsUseLineOpensItsDosesAndDays() {
        openWaitingPatient();
        steps("tap \"中药处方\"");
        host.waitFor(PrescriptionListActivity.class, 2000);
        host.tap("1味");
        host.waitFor(PrescriptionChineseGroupDrugUseActivity.class, 2000);
        steps("type et_dose 2", "type et_days 5", "tap tv_top_right");
        host.waitFor(PrescriptionListActivity.class, 2000);
        String texts = AppHost.texts(host.screen());
        // 2 doses a day for 5 days gives 5 × 2 = 10 doses in all.
        assertTrue(texts, texts.contains("每日2剂") && texts.contains("5天，共10剂"));
        // the fee is the 10 doses of 当归 10克 at 0.08元 a gram
        steps("tap tv_top_right");
        texts = visitTexts();
        // 10 doses × 10 g × 0.08 元 = 8.00 元.
        assertTrue(texts, texts.contains("中药:8.00元"));
    }

    @Test
    public void herbalGroupPatchedWithNoHoursAsksForThemAndStays() {
        openWaitingPatient();
        steps("tap \"中药处方\"");
        host.waitFor(PrescriptionListActivity.class, 2000);
        host.tap("1味");
        host.waitFor(PrescriptionChineseGroupDrugUseActivity.class, 2000);
        // 贴敷 asks for its hours; the doctor clears them and saves.
        steps("tap tv_direction", "pick wheelview1 贴敷", "tap iv_close", "type etHours", "tap tv_top_right");
        assertEquals("贴敷时间不能为0", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the group's use screen open, with the toast as the only message.
        assertTrue(host.top() instanceof PrescriptionChineseGroupDrugUseActivity);
    }

    @Test
    public void clearingAHerbalGroupsAdviceTakesItOffThePrescription() {
        openWaitingPatient();
        steps("tap \"中药处方\"");
        host.waitFor(PrescriptionListActivity.class, 2000);
        steps("tap \"1味\"", "type et_comment 饭后温服", "tap tv_top_right");
        host.waitFor(PrescriptionListActivity.class, 2000);
        assertTrue(AppHost.texts(host.screen()).contains("饭后温服"));
        // A type step with no text empties the advice field; the saved group must then show no
        // advice line.
        steps("tap \"1味\"", "type et_comment", "tap tv_top_right");
        host.waitFor(PrescriptionListActivity.class, 2000);
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("1味") && !texts.contains("饭后温服"));
    }

    @Test
    public void recordEditorsBackArrowOffersToSaveTheText() {
        openWaitingPatient();
        // Each record part is typed and left by the back arrow. Its confirmation dialog must be
        // showing, and its positive button saves the text.
        for (String[] part : new String[][]{{"个人史", "吸烟十年"}, {"治疗计划", "清淡饮食三天"}}) {
            steps("tap \"" + part[0] + "\"", "type et_description " + part[1], "tap iv_back");
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(part[0], prompt != null && prompt.isShowing());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.settle(600);
            assertTrue(part[0], visitTexts().contains(part[1]));
        }
    }

    @Test
    public void finishingTheVisitFromAPhonesScreenMarksTheAppointmentDone() {
        openWaitingPatient();
        View finish = host.top().findViewById(R.id.btn_two);
        Rect shown = new Rect();
        // getGlobalVisibleRect returning true with a visible height equal to the view's height
        // means the finish button is not cut off at the bottom of the phone screen.
        assertTrue(finish.getGlobalVisibleRect(shown) && shown.height() == finish.getHeight());
        steps("tap \"完成就诊\"");
        host.waitFor(MainActivity.class, 3000);
        // After finishing, the status must be exactly 16, not just have a bit set as during the
        // visit.
        assertEquals(16, host.server.getStore().find("OP", "OPID", "1").get("OPStatus").getAsInt());
        // The cashier's bill is the visit's fees: 挂号费 5.00, 西药 15.00, 中药 2.40, 针灸 30.00, 血常规 25.00.
        assertEquals(7740, host.server.getStore().find("OfficeVisitBilling", "VisitID", "1").get("TotalFee").getAsInt());
    }

    @Test
    public void diagnosisTemplateAddsItsDiagnosisAndTheTickedDrug() {
        openWaitingPatient();
        steps("tap \"诊断\"", "tap \"急性支气管炎\"");
        // findViewById returns the first ivSel, which ticks the template's first drug so it is
        // added with the diagnosis.
        host.top().findViewById(R.id.ivSel).performClick();
        steps("tap btn_apply");
        String texts = visitTexts();
        assertTrue(texts, texts.contains("急性支气管炎(J20.9)") && texts.contains("阿莫西林胶囊"));
    }

    @Test
    public void feeFromTheClinicsFeesIsChargedToTheVisit() {
        openWaitingPatient();
        steps("tap \"费用\"", "tap rlt_fee", "tap \"诊查费\"", "tap tv_top_right");
        String texts = visitTexts();
        // The visit total is the 77.40 元 of existing fees plus the 10.00 元 诊查费.
        assertTrue(texts, texts.contains("诊查费:10.00元") && texts.contains("87.40元"));
        // 换药 (15.00) twice beside 针灸 (30.00) and 血常规 (25.00): the subtotal counts both times, as its fee row does.
        steps("tap \"检查检验/治疗\"", "tap \"添加项目\"", "tap \"换药\"", "type et_number_of_times 2", "tap \"保存\"", "tap \"保存\"");
        visitTexts();
        // 15.00 × 2 + 30.00 + 25.00 = 85.00 元.
        assertEquals("85.00元", ((TextView) host.top().findViewById(R.id.tv_inspection_item_amount)).getText().toString());
    }

    @Test
    public void copyingAPastVisitOpensTheRevisitWithItsRecord() {
        openPastVisit("王小明", 0);
        steps("tap \"复诊\"", "tap \"拷贝病历\"");
        String texts = visitTexts();
        assertTrue(texts, texts.contains("发热两天，咽痛") && texts.contains("急性上呼吸道感染(J06.9)"));
        // The revisit is the doctor's next number today (王小明's registration is 1), in 候诊室.
        steps("back", "back", "back");
        host.waitFor(MainActivity.class, 3000);
        // The waiting room shows the queue number 0002 on one line and the patient's name on the
        // next.
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("0002.\n王小明"));
    }

    @Test
    public void aPastVisitWithNothingRecordedOpensAndIsCopied() {
        openPastVisit("李红", 0);
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("诊查费:10.00元"));
        steps("tap \"复诊\"", "tap \"拷贝病历\"");
        assertTrue(visitTexts().contains("李红"));
    }

    @Test
    public void followupTabsListOnlyTheirStatus() {
        startNewPatient();
        steps("tap \"随访\"", "type et_description 三天后电话询问咳嗽", "tap \"保存\"", "back",
                "tap main_search", "type search_edit 赵大爷", "row search_result_listview 0");
        host.waitFor(PatientDetailActivity.class, 3000);
        // 赵大爷 has a follow-up cancelled before, and now the one to do.
        steps("tap \"随访(2)\"", "tap \"已取消1\"");
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("待随访1") && texts.contains("一周后电话询问咳嗽情况") && !texts.contains("三天后电话询问咳嗽"));
        // his past visit, under today's, shows its record and what was charged
        history(host.top().getWindow().getDecorView()).performItemClick(null, 1, 0);
        host.waitFor(PatientAnamnesisActivity.class, 3000);
        host.settle(600);
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("咳嗽咳痰一周") && texts.contains("实收:67.00元"));
    }

    @Test
    public void aPastVisitsBloodGlucoseIsLabelledAsGlucose() {
        // Adds a glucose reading to the stored vital signs of VisitID 1 before the past visit is
        // opened.
        host.server.getStore().find("OfficeVisit", "VisitID", "1").getAsJsonObject("VitalSign").addProperty("BloodGlucose", 5.6);
        openPastVisit("王小明", 0);
        String texts = AppHost.texts(host.screen());
        // Blood pressure appearing once means the glucose value got its own label rather than a
        // second pressure row.
        assertTrue(texts, texts.contains("血糖") && texts.indexOf("血压") == texts.lastIndexOf("血压"));
    }

    @Test
    public void switchingVisitTabsShowsEachVisitsSignsAndPaymentRowsOnce() {
        // 王小明's past visit copied into a revisit, then the past visit opened with its revisit's tab beside it
        openPastVisit("王小明", 0);
        steps("tap \"复诊\"", "tap \"拷贝病历\"");
        visitTexts();
        steps("back", "back", "back");
        // Row 1 is the earlier visit again, now that the revisit just created sits above it in the
        // history.
        openPastVisit("王小明", 1);
        steps("tap \"复诊\"#1", "tap \"初诊\"");
        String texts = AppHost.texts(host.screen());
        // Equal first and last index means 实收 appears at most once after switching tabs twice.
        assertEquals(texts, texts.indexOf("实收:"), texts.lastIndexOf("实收:"));
        assertTrue(texts, texts.contains("状态:  初诊") && texts.contains("血压:"));
    }

    @Test
    public void aPastVisitComesBackWhenItsActivityIsRecreated() {
        openPastVisit("王小明", 0);
        // the visit opened again from the same intent, on a controller of the test's own, and recreated as on turning the phone
        ActivityController<PatientAnamnesisActivity> visit = Robolectric.buildActivity(PatientAnamnesisActivity.class, host.top().getIntent()).setup();
        visit.recreate();
        host.settle(600);
        String texts = AppHost.texts(visit.get().getWindow().getDecorView());
        assertTrue(texts, texts.contains("发热两天，咽痛"));
    }

    @Test
    public void aVisitTabWhoseHerbsHaveNoGroupDirectionsShowsNoneFromTheTabBefore() {
        // 王小明's past visit's prescription copied into a revisit, whose herbs then have no group directions
        openPastVisit("王小明", 0);
        steps("tap \"复诊\"", "tap \"拷贝处方\"");
        visitTexts();
        steps("back", "back", "back");
        List<JsonObject> visits = host.server.getStore().table("OfficeVisit");
        // The revisit just copied is the last OfficeVisit record, so removing its
        // DrugUseListChinese leaves its herbs without group directions.
        visits.get(visits.size() - 1).remove("DrugUseListChinese");
        openPastVisit("王小明", 1);
        assertTrue(AppHost.texts(host.screen()).contains("煎服（自煎） 每日1.0剂"));
        steps("tap \"复诊\"#1");
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("状态:  复诊") && texts.contains("当归") && !texts.contains("煎服（自煎） 每日1.0剂"));
    }

    @Test
    public void aCopyOfAPastVisitThatFailsClosesItsProgressAndSaysSo() {
        openPastVisit("王小明", 0);
        // the server no longer holds the visit, then the network is down
        host.server.getStore().table("OfficeVisit").remove(host.server.getStore().find("OfficeVisit", "VisitID", "1"));
        steps("tap \"复诊\"", "tap \"拷贝病历\"");
        assertEquals("就诊记录不存在", ShadowToast.getTextOfLatestToast());
        // After each failure the loading dialog must be closed, not left over the visit screen.
        assertFalse(host.waitFor(PatientAnamnesisActivity.class, 1000).getLoadingDialog().isShowing());
        // With the server stopped, the same copy fails at the network level and shows the generic
        // request error.
        host.server.stop();
        steps("tap \"复诊\"", "tap \"拷贝病历\"");
        host.settle(1000);
        assertEquals("请求出错", ShadowToast.getTextOfLatestToast());
        assertFalse(host.waitFor(PatientAnamnesisActivity.class, 1000).getLoadingDialog().isShowing());
    }

    /** Finds the patient and opens the past visit at this row of their history. */
    private void openPastVisit(String patient, int row) {
        steps("tap main_search", "type search_edit " + patient, "row search_result_listview 0");
        host.waitFor(PatientDetailActivity.class, 3000);
        host.settle(600);
        history(host.top().getWindow().getDecorView()).performItemClick(null, row, 0);
        host.waitFor(PatientAnamnesisActivity.class, 3000);
        host.settle(600);
    }

    /** The patient's list of past visits. */
    private static ListView history(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() instanceof AnamnesisAdapter) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ListView found = history(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
