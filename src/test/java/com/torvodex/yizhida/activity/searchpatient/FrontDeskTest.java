/*
 * Exercises the front desk under Robolectric on a 1000dp-tall configuration, logged in as the
 * registrar account before each test. Most actions are AppRunner script lines passed through step,
 * which settles for 800 ms after each line so the next one sees the new screen. The helpers build
 * on one another: chooseDoctorFor searches for a patient and picks the first doctor. register
 * confirms and returns to the home lobby with the ticket. registerAndOpenTheRoom registers any
 * number of patients and opens the doctor's waiting room from the lobby's second row. Assertions
 * compare screen texts with rows of the server store, mostly the last OP row read by
 * lastAppointment.
 */
package com.torvodex.yizhida.activity.searchpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.appointment.PatientAppointmentActivity;
import com.torvodex.yizhida.activity.doctorlist.DoctorSelectListActivity;
import com.torvodex.yizhida.activity.doctorlist.SelectRegisterPeriodActivity;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientDetailActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientEditActivity;
import com.torvodex.yizhida.activity.patientinfo.PatientTagsListActivity;
import com.torvodex.yizhida.activity.waiting.WaitingRoomExpandableActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** The front desk: the registrar finds or adds a patient, registers him with a doctor, and works the doctor's waiting room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FrontDeskTest {
    /**
     * A new host per test, so appointments and patients created by one test are absent from the
     * next.
     */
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

    /**
     * Runs one AppRunner line, then waits 800 ms so the next line and any assertion see its
     * result.
     */
    private void step(String line) {
        AppRunner.step(host, line);
        host.settle(800);
    }

    /**
     * All texts of the current screen joined into one string; the tests check it with contains and
     * indexOf.
     */
    private String texts() {
        return AppHost.texts(host.screen());
    }

    /**
     * The newest OP row is the appointment the test has just made; with an empty table the get
     * fails, so this is only called after a registration or a test that makes one.
     */
    private JsonObject lastAppointment() {
        List<JsonObject> appointments = host.server.getStore().table("OP");
        return appointments.get(appointments.size() - 1);
    }

    /** Finds the patient by the keyword and opens the doctor list by the row's action (挂号 or 插队). */
    private void chooseDoctorFor(String keyword, String action) {
        step("tap main_search");
        step("type search_edit " + keyword);
        step("tap \"" + action + "\"");
        host.waitFor(DoctorSelectListActivity.class, 2000);
        // Always takes the first doctor in the list.
        step("row doctor_list 0");
    }

    /** Registers the patient found by the keyword with 医生张明, by the row's action, and goes back to the ticket. */
    private void register(String keyword, String action) {
        chooseDoctorFor(keyword, action);
        // After confirming, the app returns to the search screen; one back then shows the ticket
        // on the home screen, which callers close with 确定.
        step("tap comfirm");
        host.waitFor(SearchPatientActivity.class, 3000);
        step("back");
        host.waitFor(MainActivity.class, 3000);
    }

    /** Registers the patients, closing each ticket, and opens 医生张明's waiting room. */
    private void registerAndOpenTheRoom(String... keywords) {
        for (String keyword : keywords) {
            register(keyword, "挂号");
            // Each ticket is closed with 确定 before the next registration starts again from
            // main_search.
            step("tap \"确定\"");
        }
        // With no keywords only this part runs, opening the room for registrations the test has
        // already made itself.
        step("row main_pull_refresh_view 1");
        host.waitFor(WaitingRoomExpandableActivity.class, 2000);
    }

    /**
     * The first registration gets number 1, and the doctor's lobby card then counts one patient
     * waiting.
     */
    @Test
    public void foundPatientIsRegisteredWithTheChosenDoctor() {
        register("王", "挂号");
        assertTrue(texts(), texts().contains("号码：1") && texts().contains("患者：王小明"));
        step("tap \"确定\"");
        assertTrue(texts(), texts().contains("医生张明\n内科\n1\n人\n候诊"));
        step("row main_pull_refresh_view 1");
        assertTrue(texts(), texts().contains("候诊 1") && texts().contains("0001.\n王小明"));
    }

    /**
     * Switching to the doctor's account and opening the patient from her list leaves the stored
     * OPStatus at 0xC.
     */
    @Test
    public void registeredPatientIsSeenByTheDoctorInHisWaitingRoom() {
        register("李", "挂号");
        step("tap \"确定\"");
        step("tap \"我的\"");
        step("tap tv_switch_account");
        step("tap \"医生张明\"");
        host.waitForText("李红", 3000);
        step("tap \"李红\"");
        host.waitFor(PatientAppointmentActivity.class, 3000);
        host.waitForText("0001.", 3000);
        assertTrue(texts(), texts().contains("0001.\n李红"));
        assertEquals(0xC, lastAppointment().get("OPStatus").getAsInt());
    }

    /**
     * Cutting in stores IsPlus as true; the later number 0002 must then appear before 0001 in the
     * waiting room, which the indexOf comparison checks after first ruling out -1.
     */
    @Test
    public void cutInLineFromTheNurseSearchGoesFirst() {
        register("王", "挂号");
        step("tap \"确定\"");
        register("李", "插队");
        assertTrue(lastAppointment().get("IsPlus").getAsBoolean());
        step("tap \"确定\"");
        registerAndOpenTheRoom();
        String texts = texts();
        assertTrue(texts, texts.indexOf("0002.\n李红") >= 0 && texts.indexOf("0002.\n李红") < texts.indexOf("0001.\n王小明"));
    }

    /**
     * The period screen hides its confirm button until a row is picked; the second row,
     * 10:00~12:00 with 15 places left, is saved as OPDatePeriod 6 and then counted under that
     * period on the lobby card.
     */
    @Test
    public void periodIsChosenBeforeTheAppointmentIsSaved() {
        chooseDoctorFor("李", "挂号");
        step("tap tv_choose_period");
        SelectRegisterPeriodActivity periods = host.waitFor(SelectRegisterPeriodActivity.class, 2000);
        host.settle(800);
        assertEquals(View.GONE, periods.findViewById(R.id.tv_confirm).getVisibility());
        assertTrue(texts(), texts().contains("10:00~12:00(余15)"));
        step("row listview 1");
        step("tap tv_confirm");
        host.waitFor(SearchPatientActivity.class, 3000);
        step("back");
        assertTrue(texts(), texts().contains("患者：李红"));
        assertEquals(6, lastAppointment().get("OPDatePeriod").getAsInt());
        step("tap \"确定\"");
        step("row main_pull_refresh_view 1");
        assertTrue(texts(), texts().contains("10:00~12:00\n1人"));
    }

    @Test
    public void registrationFeeIsEnteredAndConfirmed() {
        // a clinic that takes a registration fee: the chosen period opens the fee popup
        com.torvodex.yizhida.MedicalApplication.sInstance.getClinic().SystemSetting |= 0x800;
        chooseDoctorFor("李", "挂号");
        step("tap tv_choose_period");
        host.waitFor(SelectRegisterPeriodActivity.class, 2000);
        host.settle(800);
        step("row listview 1");
        step("tap tv_confirm");
        // the fee shows 0.00; the user puts the cursor on its yuan and types 15 over the 0
        ((EditText) host.screen().findViewById(R.id.et)).getText().replace(0, 1, "15");
        step("tap \"确定\"");
        JsonObject billing = host.server.getStore().find("AppointmentBilling", "Fee", "15.00");
        // When no row with that fee exists, the failure message prints the whole
        // AppointmentBilling table.
        assertTrue(String.valueOf(host.server.getStore().table("AppointmentBilling")), billing != null);
        assertEquals("6", billing.get("Period").getAsString());
    }

    /**
     * With two patients waiting, passing the first one and confirming leaves one waiting; the 过号 1
     * tab then lists only the first patient.
     */
    @Test
    public void passedPatientMovesToThePassedTab() {
        registerAndOpenTheRoom("王", "李");
        assertTrue(texts(), texts().contains("候诊 2") && texts().contains("过号 0"));
        step("tap \"过号\"");
        step("tap \"确定\"");
        assertTrue(texts(), texts().contains("候诊 1") && texts().contains("过号 1"));
        step("tap \"过号 1\"");
        assertTrue(texts(), texts().contains("王小明") && !texts().contains("李红"));
    }

    @Test
    public void aNewLoginStartsTheLobbyOnToday() {
        // The lobby date is moved off today (day 2 when today is the 1st, else day 1), so after
        // logging out and in, today's ISO date must be shown again.
        step("tap tv_date");
        // another day of this month
        step("tap \"" + (LocalDate.now().getDayOfMonth() == 1 ? 2 : 1) + "\"");
        StartTest.logOut(host);
        StartTest.logIn(host, "13800000002", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        assertTrue(texts(), texts().contains(LocalDate.now().toString()));
    }

    @Test
    public void finishingAPatientInTheConsultationMovesHimToTheSeen() {
        register("李", "挂号");
        step("tap \"确定\"");
        // the doctor has opened her visit (就诊中)
        lastAppointment().addProperty("OPStatus", 0xC);
        registerAndOpenTheRoom();
        // 完成 on the consulting patient changes the stored OPStatus from 0xC to 0x10, and the 已诊 1
        // tab lists her.
        step("tap \"完成\"");
        assertEquals(0x10, lastAppointment().get("OPStatus").getAsInt());
        step("tap \"已诊 1\"");
        assertTrue(texts(), texts().contains("0001.\n李红"));
    }

    @Test
    public void aBookedPatientInTheLobbyHasNoCallButton() {
        register("王", "挂号");
        step("tap \"确定\"");
        // booked, not yet come: neither waiting nor in the consultation
        lastAppointment().addProperty("OPStatus", 1);
        registerAndOpenTheRoom();
        // The booked row is still listed, but without any 叫号 button.
        assertTrue(texts(), texts().contains("0001.\n王小明") && !texts().contains("叫号"));
    }

    @Test
    public void signInIsShownAndTakenBack() {
        // 签到 changes the stored status to 0x804 and swaps the button for 取消签到; cancelling, after
        // its confirmation, brings 签到 back.
        registerAndOpenTheRoom("王");
        step("tap \"签到\"");
        assertTrue(texts(), texts().contains("取消签到"));
        assertEquals(0x804, lastAppointment().get("OPStatus").getAsInt());
        step("tap \"取消签到\"");
        step("tap \"确定\"");
        assertTrue(texts(), texts().contains("签到") && !texts().contains("取消签到"));
    }

    @Test
    public void callGoesToTheCallScreensRecord() {
        registerAndOpenTheRoom("王");
        // Besides the toast, a call writes a row to AppointmentCall holding ticket number 1 and
        // the patient's name.
        step("tap \"叫号\"");
        assertEquals("正在叫号...", ShadowToast.getTextOfLatestToast());
        JsonObject call = host.server.getStore().table("AppointmentCall").get(0);
        assertEquals(1, call.get("OPNo").getAsInt());
        assertEquals("王小明", call.get("PatientName").getAsString());
    }

    @Test
    public void unknownPatientIsAddedFromTheSearch() {
        step("tap main_search");
        step("type search_edit 孙丽");
        EditText search = host.top().findViewById(R.id.search_edit);
        // Sending the keyboard's search action runs the search, and only then is 新建患者 offered;
        // only age and phone are typed, so the saved name comes from the search keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        step("tap \"新建患者\"");
        host.waitFor(PatientEditActivity.class, 2000);
        step("type age_value 30");
        step("type phone_value 13600000009");
        step("tap btn_save");
        host.waitFor(SearchPatientActivity.class, 3000);
        JsonObject patient = host.server.getStore().find("Patient", "Phone", "13600000009");
        assertEquals("孙丽", patient.get("PatientName").getAsString());
        assertTrue(texts().contains("孙丽"));
        // 王小明, in no VIP group, has no group's members (the new patient among them)
        step("type search_edit 王");
        step("tap \"王小明\"");
        host.waitFor(PatientDetailActivity.class, 3000);
        step("tap \"会员\"");
        assertTrue(texts(), texts().contains("新建会员组") && !texts().contains("孙丽/") && !texts().contains("李红/"));
    }

    @Test
    public void patientsSexIsChosenInTheEditForm() {
        step("tap main_search");
        step("type search_edit 王");
        step("tap \"王小明\"");
        host.waitFor(PatientDetailActivity.class, 2000);
        step("tap btn_patient_detail");
        host.waitFor(PatientEditActivity.class, 2000);
        assertTrue(texts(), texts().contains("性别\n男") && !texts().contains("标题"));
        step("tap sexlayout");
        step("tap \"女\"");
        step("tap finish");
        host.waitFor(PatientDetailActivity.class, 3000);
        assertEquals(2, host.server.getStore().find("Patient", "PatientID", "1").get("Gender").getAsInt());
        assertTrue(texts(), texts().contains("王小明\n13600000001\n女"));
    }

    @Test
    public void patientTagsAreChosenFromTheClinicsLabels() {
        step("tap main_search");
        step("type search_edit 赵");
        step("tap \"赵大爷\"");
        host.waitFor(PatientDetailActivity.class, 2000);
        assertTrue(texts(), texts().contains("高血压"));
        // 其他信息 counts his paid visit bill (67.00元 with the 心电图, paid in cash)
        assertTrue(texts(), texts().contains("已付费就诊\n1") && texts().contains("总费用\n67.00元\n最高消费\n67.00元\n平均消费\n67.00元"));
        step("tap tvAddTag");
        host.waitFor(PatientTagsListActivity.class, 2000);
        host.settle(500);
        assertTrue(texts(), texts().contains("设置标签(2/10)") && texts().contains("糖尿病"));
        step("tap \"糖尿病\"");
        step("tap \"保存\"");
        host.waitFor(PatientDetailActivity.class, 3000);
        assertTrue(texts(), texts().contains("高血压") && texts().contains("糖尿病"));
    }

    @Test
    public void registrationAfterACancelledEmergencyIsNoEmergency() {
        step("tap main_search");
        step("type search_edit 王");
        step("tap \"王小明\"");
        host.waitFor(PatientDetailActivity.class, 2000);
        // 急诊 opens the doctor list; the registrar goes back and registers him as usual
        step("tap tv_emergency");
        host.waitFor(DoctorSelectListActivity.class, 2000);
        step("back");
        host.waitFor(PatientDetailActivity.class, 2000);
        // btn_opt is the ordinary registration path; the stored appointment must not keep an
        // emergency flag from the abandoned 急诊.
        step("tap btn_opt");
        host.waitFor(DoctorSelectListActivity.class, 2000);
        step("row doctor_list 0");
        step("tap comfirm");
        // The longer settle gives the save time to finish before the OP table is read.
        host.settle(1500);
        assertEquals("王小明", lastAppointment().get("PatientName").getAsString());
        assertFalse(lastAppointment().toString(), lastAppointment().get("Emergency").getAsBoolean());
    }
}
