/*
 * Drives a manager account (13800000005) through report web pages and employee settings, against
 * the server that AppHost runs, on a screen qualified h1500dp. No page script runs: the page
 * helper fetches the SafeWebViewBridge that the app registered on a WebView under "AndroidBridge"
 * and calls performAsyncTask with a JSON message, as the page's script would. The app's answers
 * are then read from the Robolectric shadow as the last evaluated JavaScript or the last loaded
 * URL. Screen steps are AppRunner text commands ("tap", "type", "pick", "scan", "back") or
 * host.tap calls, each followed by a settle so the work they post can run. The employee tests
 * check both what the screen shows and the records in the server's store.
 */
package com.torvodex.yizhida.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.management.EmployeeSettingDetailActivity;
import com.torvodex.yizhida.activity.management.EmployeeSettingListActivity;
import com.torvodex.yizhida.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The manager's reports: the 经营管理 tab's web page, the pages it opens through the bridge, and the workbench's web pages; his employee settings. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1500dp")
public class ManagerReportTest {
    private AppHost host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000005", "pass1234");
        main = host.waitFor(MainActivity.class, 5000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Returns the first WebFragment that MainActivity's fragment manager holds; if there is none
     * it throws AssertionError, so the test fails with a plain message rather than a
     * NullPointerException further on.
     */
    private WebFragment reportTab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebFragment) {
                return (WebFragment) f;
            }
        }
        throw new AssertionError("no report tab");
    }

    private static WebView web(android.view.View root) {
        return find(root);
    }

    /**
     * Depth-first search in child order: returns the first WebView found under v, or null when the
     * tree has none.
     */
    private static WebView find(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The page calls the app as its script would, through the bridge the app hands the WebView. */
    private void page(WebView view, String method, String params) throws Exception {
        // The shadow hands back the object the app added with addJavascriptInterface under that
        // name; the cast fails if the app registered some other type.
        SafeWebViewBridge bridge = (SafeWebViewBridge) shadowOf(view).getJavascriptInterface("AndroidBridge");
        // params is stored as a JSON string value, not a nested object, so text such as {"OPID":1}
        // reaches the app as a quoted string that the app must parse itself.
        org.json.JSONObject msg = new org.json.JSONObject().put("callbackId", "cb").put("method", method).put("params", params);
        bridge.performAsyncTask("cb", msg.toString());
        // The 300 ms settle lets work posted by the bridge, such as evaluating the reply script or
        // starting an activity, run before the caller checks.
        host.settle(300);
    }

    private void tap(String text) {
        steps("tap \"" + text + "\"");
    }

    /**
     * Each command gets its own 300 ms settle, so the next command acts on the screen the previous
     * one led to.
     */
    private void steps(String... lines) {
        for (String line : lines) {
            AppRunner.step(host, line);
            host.settle(300);
        }
    }

    @Test
    public void reportTabLoadsTodaysReportPage() throws Exception {
        WebView view = web(reportTab().requireView());
        // The report tab loads the server's base URL plus "/webapp/#/home".
        assertEquals(host.server.getBaseUrl() + "/webapp/#/home", shadowOf(view).getLastLoadedUrl());
        String texts = AppHost.texts(host.screen());
        // The tab titles must be on screen and the loading text "加载中" gone.
        assertTrue(texts, texts.contains("报表") && texts.contains("工作台") && !texts.contains("加载中"));
        page(view, "loadPageInfoFromApp", "");
        String js = shadowOf(view).getLastEvaluatedJavascript();
        String today = DateUtils.getYearMonthDayWithDash(new Date());
        // The reply script must hold the whole current day, from 00:00:00 to 23:59:59, with both
        // dates in the dashed year-month-day form that DateUtils produces.
        assertTrue(js, js.contains("\"BeginDate\":\"" + today + " 00:00:00\"") && js.contains("\"EndDate\":\"" + today + " 23:59:59\""));
    }

    /**
     * Returns the last URL loaded by the first WebView in the activity's window.
     */
    private String address(android.app.Activity page) {
        return shadowOf(web(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void doctorsStatisticOpensInItsOwnPageWithHisVisitRecord() throws Exception {
        page(web(reportTab().requireView()), "push2DoctorStatistic", "{\\\"CurDoctor\\\":{\\\"DoctorID\\\":1,\\\"DoctorName\\\":\\\"医生张明\\\"}}");
        WebActivity doctor = host.waitFor(WebActivity.class, 2000);
        assertEquals(host.server.getBaseUrl() + "/webapp/#/doctorStatistic", address(doctor));
        assertTrue(AppHost.texts(host.screen()).contains("医生张明"));
        // Tapping the title does not open a picker in the app; it asks the page to show one
        // through handleNativeCallback.
        doctor.findViewById(com.torvodex.yizhida.R.id.tvTitle).performClick();
        WebView view = web(doctor.getWindow().getDecorView());
        assertEquals("window.handleNativeCallback('webPageShowDoctorPicker',{})", shadowOf(view).getLastEvaluatedJavascript());
        // The page reports a different doctor (ID 8), and the title must follow.
        page(view, "updatePageInfo2App", "{\"CurDoctor\":{\"DoctorID\":8,\"DoctorName\":\"线上医生周杰\"}}");
        assertTrue(AppHost.texts(host.screen()).contains("线上医生周杰"));
        host.settle(500); // a tap within half a second of the last one is dropped as a double tap
        // The right-hand icon opens a new activity on top rather than reusing this one, as the
        // host.top() != doctor check shows.
        doctor.findViewById(com.torvodex.yizhida.R.id.ivRight).performClick();
        host.settle(300);
        assertTrue(host.top() != doctor);
        assertEquals(host.server.getBaseUrl() + "/webapp/#/doctorVisitRecord", address(host.top()));
        assertTrue(AppHost.texts(host.screen()).contains("线上医生周杰"));
        view = web(host.top().getWindow().getDecorView());
        page(view, "loadPageInfoFromApp", "");
        // The new page's loadPageInfoFromApp answer carries DoctorID 8 and not the first doctor's
        // 1, so the doctor chosen through updatePageInfo2App is passed on to the next page.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("\"DoctorID\":8"));
    }

    @Test
    public void visitOfTheReportOpensThePatientsRecord() throws Exception {
        // OPID 1 must open PatientAnamnesisActivity with the patient 王小明 from the server's data.
        page(web(reportTab().requireView()), "push2VisitDetail", "{\"OPID\":1}");
        host.waitFor(com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity.class, 3000);
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("王小明"));
    }

    @Test
    public void leavingTheVisitOfTheReportReturnsToTheReport() throws Exception {
        page(web(reportTab().requireView()), "push2VisitDetail", "{\"OPID\":1}");
        host.waitFor(com.torvodex.yizhida.activity.appointment.PatientAnamnesisActivity.class, 3000);
        host.settle(500);
        // After the settle, back must return to MainActivity and not leave the app.
        host.back();
        host.waitFor(MainActivity.class, 2000);
    }

    @Test
    public void payTypeDetailGetsTheReportsParameters() throws Exception {
        page(web(reportTab().requireView()), "push2PayTypeListDetail", "{\"PayType\":1}");
        NoTitleWebActivity detail = host.waitFor(NoTitleWebActivity.class, 2000);
        assertEquals(host.server.getBaseUrl() + "/webapp/#/payTypeListDetail", address(detail));
        WebView view = web(detail.getWindow().getDecorView());
        page(view, "loadPageInfoFromApp", "");
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // OtherParams holds the params text as an escaped JSON string, {\"PayType\":1}, and
        // EmployeeID comes as the string "5", not a number.
        assertTrue(js, js.contains("\"OtherParams\":\"{\\\"PayType\\\":1}\"") && js.contains("\"EmployeeID\":\"5\""));
        // finishPage closes the detail activity, which brings MainActivity back.
        page(view, "finishPage", "");
        host.waitFor(MainActivity.class, 2000);
    }

    @Test
    public void workbenchOpensTheReportAndTheEmployeePageWhichUploadsAPhoto() throws Exception {
        // Going through the workbench tab to 报表 opens the same home page as the report tab, this
        // time in a WebActivity of its own.
        tap("工作台");
        tap("报表");
        WebActivity report = host.waitFor(WebActivity.class, 2000);
        assertEquals(host.server.getBaseUrl() + "/webapp/#/home", address(report));
        host.back();
        host.waitFor(MainActivity.class, 2000);
        tap("员工管理");
        NoTitleWebActivity employees = host.waitFor(NoTitleWebActivity.class, 2000);
        assertEquals(host.server.getBaseUrl() + "/webapp/#/employeeManager", address(employees));
        WebView view = web(employees.getWindow().getDecorView());
        // The params value is a data URL whose payload, the three bytes 1, 2, 3, encodes to
        // "AQID".
        page(view, "uploadImg", "data:image/jpg;base64," + java.util.Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}));
        host.settle(500);
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // Only the start of the reply is checked: the callback name and FileID 1; any later fields
        // in the object are not.
        assertTrue(js, js.startsWith("window.handleNativeCallback('uploadResult', {\"FileID\":1"));
    }

    @Test
    public void aScannedCodeReachesTheEmployeePageAsText() throws Exception {
        tap("工作台");
        tap("员工管理");
        NoTitleWebActivity employees = host.waitFor(NoTitleWebActivity.class, 2000);
        WebView view = web(employees.getWindow().getDecorView());
        page(view, "scanCode", "");
        // "scan A-12" feeds the code to the scanner that scanCode opened; the page then gets it
        // back as a quoted JSON string.
        steps("scan A-12");
        host.waitFor(NoTitleWebActivity.class, 2000);
        assertEquals("window.handleNativeCallback('scanResultFromApp',\"A-12\")", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void expiredTokenOnThePageLogsOut() throws Exception {
        // A tokenExpired call from the page must send the app to LoginActivity.
        page(web(reportTab().requireView()), "tokenExpired", "");
        host.waitFor(com.torvodex.yizhida.activity.login.LoginActivity.class, 3000);
    }

    private void openEmployeeSettings() {
        host.tap("我的");
        host.tap("员工设置");
        host.waitFor(EmployeeSettingListActivity.class, 3000);
        // The 800 ms settle gives the employee list time to load from the server before callers
        // tap names in it.
        host.settle(800);
    }

    @Test
    public void employeeSettingsSaveAnEmployeesChanges() {
        openEmployeeSettings();
        // The list opens filtered to 使用中.
        assertEquals("使用中", ((android.widget.TextView) host.top().findViewById(R.id.tvType)).getText().toString());
        host.tap("医生张明");
        EmployeeSettingDetailActivity detail = host.waitFor(EmployeeSettingDetailActivity.class, 3000);
        host.settle(800);
        String texts = AppHost.texts(host.screen());
        // The detail shows the birthday, subject and status taken from the server's record.
        assertTrue(texts, texts.contains("1985-03-12") && texts.contains("内科") && texts.contains("正常"));
        AppRunner.step(host, "type et_nickname 张大夫");
        AppRunner.step(host, "type et_account 13800000002");
        tap("保存");
        // 13800000002 is the login used in BaseRequestTest, so the save is refused with
        // phone_already_use and the detail stays open.
        assertEquals(detail.getString(R.string.phone_already_use), ShadowToast.getTextOfLatestToast());
        AppRunner.step(host, "type et_account 13912345678");
        tap("保存");
        host.waitFor(EmployeeSettingListActivity.class, 3000);
        JsonObject saved = host.server.getStore().find("Employee", "EmployeeID", "1");
        assertEquals("13912345678", saved.get("LoginID").getAsString());
        // The record for EmployeeID "1" now has the new LoginID, and also the nickname typed
        // before the refused save, which stayed in the form.
        assertEquals("张大夫", saved.get("EmployeeNickName").getAsString());
    }

    @Test
    public void stoppedEmployeesAloneAreListedUnderStopped() {
        openEmployeeSettings();
        host.tap("治疗师孙丽");
        host.waitFor(EmployeeSettingDetailActivity.class, 3000);
        host.settle(800);
        // Opens the account status row, chooses 停用 in the picker, closes it and saves.
        steps("tap rlt_account_status", "pick #0 停用", "tap iv_close", "tap \"保存\"");
        host.waitFor(EmployeeSettingListActivity.class, 3000);
        tap("使用中");
        // Switching the filter from 使用中 to 停用 must list the stopped therapist and not the doctor,
        // who is still active.
        tap("停用");
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("治疗师孙丽") && !texts.contains("医生张明"));
        // a stopped employee no longer logs in
        steps("back", "tap tv_setting", "tap tv_exit", "tap \"确定\"");
        StartTest.logIn(host, "13800000007", "pass1234");
        // Logging in as 13800000007 must show the stopped-account toast.
        assertEquals("账号已停用，请联系诊所管理员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void managerAddsAnEmployeeWhoAwaitsActivation() {
        openEmployeeSettings();
        // Fills every field of the new-employee form, accepts the birthday picker as it opens,
        // picks 内科 as subject, goes back through title_bar_left and saves.
        steps("tap ivAdd", "type et_account 13911112222", "type et_passcode abc12345",
                "type et_confirm_passcode abc12345", "type et_name 护士赵敏", "type et_nickname 赵护士",
                "type et_phone 13911112222", "tap rlt_birthday", "tap \"确认\"", "tap rlt_practice_subject",
                "tap \"内科\"", "tap title_bar_left", "tap tv_save");
        host.waitFor(EmployeeSettingListActivity.class, 3000);
        host.settle(500);
        // not yet activated, so listed under 未激活 and not under 使用中
        assertFalse(AppHost.texts(host.screen()).contains("护士赵敏"));
        tap("使用中");
        tap("未激活");
        assertTrue(AppHost.texts(host.screen()), AppHost.texts(host.screen()).contains("护士赵敏"));
        JsonObject added = host.server.getStore().find("Employee", "LoginID", "13911112222");
        // Status and ClinicID are printed with JsonElement.toString, so numbers appear bare, while
        // EMRType goes through getAsString, giving "16 1 内科"; a Status stored as a string would
        // print as "16" with its quotes and fail.
        assertEquals("16 1 内科", added.get("Status") + " " + added.get("ClinicID") + " " + added.get("EMRType").getAsString());
    }

    @Test
    public void aNewEmployeeWithAPhoneInUseIsRefusedAndTheFormStaysUsable() {
        openEmployeeSettings();
        // 13800000001 already belongs to an employee, so the server refuses the new account.
        steps("tap ivAdd", "type et_account 13800000001", "type et_passcode abc12345",
                "type et_confirm_passcode abc12345", "type et_name 护士赵敏", "type et_nickname 赵护士",
                "type et_phone 13800000001", "tap rlt_birthday", "tap \"确认\"", "tap rlt_practice_subject",
                "tap \"内科\"", "tap title_bar_left", "tap tv_save");
        host.settle(800);
        assertEquals("该手机号已被使用", ShadowToast.getTextOfLatestToast());
        // the loading dialog is closed, so the manager can correct the phone
        assertFalse(host.waitFor(EmployeeSettingDetailActivity.class, 2000).getLoadingDialog().isShowing());
    }
}
