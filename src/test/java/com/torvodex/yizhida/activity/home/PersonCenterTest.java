/*
 * Robolectric tests of 我的, the logged-in employee's personal and settings screens. setUp logs in
 * employee 1 and opens 我的. Each test opens a row with open(), acts on the screen through taps,
 * view calls or AppRunner steps, and checks toasts, screen text or the server store. logInAs()
 * switches to another seeded employee where a test needs a different clinic or role. Some tests
 * change the store or stop the server first, so the app reads those changes when it next asks.
 */
package com.torvodex.yizhida.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.AboutActivity;
import com.torvodex.yizhida.activity.ContactActivity;
import com.torvodex.yizhida.activity.PrivacyPoliceActivity;
import com.torvodex.yizhida.activity.ProtocolActivity;
import com.torvodex.yizhida.activity.home.setting.SettingActivity;
import com.torvodex.yizhida.activity.income.IncomeDetailActivity;
import com.torvodex.yizhida.activity.income.IncomeListActivity;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.activity.management.EmployeeSettingListActivity;
import com.torvodex.yizhida.activity.login.SwitchAccountActivity;
import com.torvodex.yizhida.activity.password.ModifyPasswordActivity;
import com.torvodex.yizhida.activity.schedule.ScheduleEditActivity;
import com.torvodex.yizhida.activity.schedule.ScheduleSettingActivity;
import com.torvodex.yizhida.activity.searchpatient.SearchPatientActivity;
import com.torvodex.yizhida.activity.statistics.MyEvaluateActivity;
import com.torvodex.yizhida.renewal.OrderRecordActivity;
import com.torvodex.yizhida.renewal.RenewalCenterActivity;
import com.torvodex.yizhida.renewal.RenewalFragment;
import com.torvodex.yizhida.util.MD5Util;
import com.torvodex.yizhida.util.PreferenceUtils;
import com.torvodex.yizhida.view.TimeRangView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的: the doctor's personal screens and the settings, each opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000001", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("我的");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Logs out, logs in as this employee and opens 我的. */
    private void logInAs(String phone) {
        StartTest.logOut(host);
        host.waitFor(LoginActivity.class, 5000);
        StartTest.logIn(host, phone, "pass1234");
        host.waitFor(MainActivity.class, 5000);
        host.tap("我的");
    }

    /**
     * Taps a row by its text and settles 800 ms so the screen can start and load. It then returns
     * the screen of the given class, failing if it does not come within 3 s.
     */
    private <T extends Activity> T open(String row, Class<T> screen) {
        host.tap(row);
        host.settle(800);
        return host.waitFor(screen, 3000);
    }

    private String texts() {
        // Reads the top screen's whole window each time it is called, so it reflects the latest
        // state.
        return AppHost.texts(host.top().getWindow().getDecorView());
    }

    @Test
    public void renewalCenterShowsTheClinicsFiguresAndDiscountedYears() {
        RenewalCenterActivity renewal = open("续费中心", RenewalCenterActivity.class);
        String t = texts();
        // These are the clinic's account, expiry and storage figures.
        assertTrue(t, t.contains("账号数量：已使用11个/共20个") && t.contains("有效期至2030年12月31日") && t.contains("数据容量：已使用2.5G/共10G"));
        // 2980.00 a year; two years 5960.00 at 90%, three years 8940.00 at 80%
        assertTrue(t, t.contains("2980.00") && t.contains("5364.00") && t.contains("7152.00"));
        // The plan rows and confirm button sit inside the RenewalFragment's view, so that fragment
        // is found among the screen's fragments.
        android.view.View page = renewal.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RenewalFragment).findFirst().get().requireView();
        page.findViewById(R.id.tvConfirm).performClick();
        // Confirming before agreeing is refused with a toast, and no order is made.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.clTowYear).performClick();
        page.findViewById(R.id.ivAgree).performClick();
        page.findViewById(R.id.tvConfirm).performClick();
        host.settle(1000);
        // the order is made for two years; the payment service answers that it can't pay
        assertEquals("1", host.server.getStore().find("ClinicBillingSystem", "YearRenew", "2").get("EmployeeID").getAsString());
        assertEquals("微信支付不可用", ShadowToast.getTextOfLatestToast());
        renewal.findViewById(R.id.ivSearch).performClick();
        host.waitFor(OrderRecordActivity.class, 3000);
        host.settle(800);
        // the new order waits to be paid, priced as the screen priced it
        assertTrue(texts(), texts().contains("续费2年") && texts().contains("5364.00元") && texts().contains("5960.00元"));
    }

    @Test
    public void aRenewalPricedNothingWaitsToBePaid() {
        // 南湖检验点 pays by the check, not by the year: its renewal is priced 0.00
        logInAs("13900000002");
        RenewalCenterActivity renewal = open("续费中心", RenewalCenterActivity.class);
        android.view.View page = renewal.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RenewalFragment).findFirst().get().requireView();
        page.findViewById(R.id.clTowYear).performClick();
        page.findViewById(R.id.ivAgree).performClick();
        page.findViewById(R.id.tvConfirm).performClick();
        host.settle(1000);
        renewal.findViewById(R.id.ivSearch).performClick();
        host.waitFor(OrderRecordActivity.class, 3000);
        host.settle(800);
        // Even a 0.00元 order is listed as unpaid, with its pay button.
        assertTrue(texts(), texts().contains("续费2年\n0.00元") && texts().contains("去支付"));
    }

    @Test
    public void evaluationsAreListedAndFilteredByScore() {
        MyEvaluateActivity evaluate = open("我的评价", MyEvaluateActivity.class);
        String t = texts();
        assertTrue(t, t.contains("张医生看得很仔细") && t.contains("排队时间有点长"));
        // The ordinary-score filter keeps one patient's evaluation and drops another's.
        evaluate.findViewById(R.id.rb_ordinary).performClick();
        host.settle(800);
        t = texts();
        assertTrue(t, t.contains("王小明") && !t.contains("赵大爷"));
    }

    @Test
    public void anAssistantOpensTheDoctorPickerBeforeTheDoctorsHaveCome() {
        // the nurse assists no doctor in particular, so she picks whose evaluations she sees; the network is down
        host.server.getStore().find("Employee", "EmployeeID", "2").addProperty("EmployeeSubjoin", 9);
        logInAs("13800000002");
        // Stopping the server after login means the doctors cannot load when the screen opens.
        host.server.stop();
        MyEvaluateActivity evaluate = open("我的评价", MyEvaluateActivity.class);
        CheckBox picker = evaluate.findViewById(R.id.cb_doctor_name);
        picker.performClick();
        host.settle(300);
        // The box checks and no other screen opens, so the picker copes with no doctors loaded.
        assertTrue(picker.isChecked() && host.top() == evaluate);
    }

    @Test
    public void incomeListsTheEmployeesIncomeOfTheChosenPeriod() {
        IncomeListActivity income = open("我的收入", IncomeListActivity.class);
        host.settle(500);
        TextView total = income.findViewById(R.id.tv_total_income);
        // today: no income (the seeded income is of 2026-11-20, the withdrawal of 2026-11-21)
        assertEquals("0.00", total.getText().toString());
        assertFalse(texts(), texts().contains("在线问诊"));
        host.tap("年");
        // Steps back one year per press from this year down to 2026: in 2028 that is two presses,
        // and in 2026 none.
        for (int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR); year > 2026; year--) {
            income.findViewById(R.id.btn_left_arrow).performClick();
        }
        host.settle(500);
        // 2026's total is 30.00, and its 在线问诊 row opens the detail with its number and time.
        assertEquals("30.00", total.getText().toString());
        host.tap("在线问诊");
        host.waitFor(IncomeDetailActivity.class, 2000);
        assertTrue(texts(), texts().contains("IN20261120001") && texts().contains("2026-11-20 10:30:00"));
    }

    @Test
    public void shiftIsAddedThenRemoved() {
        open("排班设置", ScheduleSettingActivity.class);
        assertTrue(texts().contains("白班") && !texts().contains("休息"));
        host.tap("新增");
        ScheduleEditActivity edit = host.waitFor(ScheduleEditActivity.class, 2000);
        host.tap("保存");
        // Saving without a name is refused with a toast.
        assertEquals("请设置班次名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_scheduleName)).setText("夜班");
        ((TimeRangView) edit.findViewById(R.id.rang_time1)).setBeginTime("20:00");
        ((TimeRangView) edit.findViewById(R.id.rang_time1)).setEndTime("23:00");
        host.tap("保存");
        host.settle(800);
        assertEquals("新增班次成功", ShadowToast.getTextOfLatestToast());
        host.waitFor(ScheduleSettingActivity.class, 2000);
        JsonObject night = host.server.getStore().find("Schedule", "ScheduleName", "夜班");
        // Times are stored as minutes from midnight: 20:00 is 20 × 60 = 1200.
        assertEquals(1200, night.getAsJsonArray("PeriodList").get(0).getAsJsonObject().get("BeginHour").getAsInt());
        host.tap("夜班");
        ((android.view.View) AppHost.withText(host.screen(), "夜班").getParent()).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(800);
        assertEquals(null, host.server.getStore().find("Schedule", "ScheduleName", "夜班"));
        assertFalse(texts().contains("夜班"));
    }

    @Test
    public void twoSeparateShiftPeriodsAreKeptApart() {
        open("排班设置", ScheduleSettingActivity.class);
        host.tap("新增");
        ScheduleEditActivity edit = host.waitFor(ScheduleEditActivity.class, 2000);
        ((EditText) edit.findViewById(R.id.et_scheduleName)).setText("两段班");
        for (String step : new String[]{"tap rang_time1", "pick wvBeginHour 09", "pick wvEndHour 12",
                "tap rang_time2", "pick wvBeginHour 14", "pick wvEndHour 17", "tap img_close"}) {
            AppRunner.step(host, step);
        }
        host.tap("保存");
        host.settle(800);
        String periods = "";
        for (com.google.gson.JsonElement p : host.server.getStore().find("Schedule", "ScheduleName", "两段班").getAsJsonArray("PeriodList")) {
            // Each period adds "begin-end " with a trailing space, and the JSON numbers print as
            // plain digits.
            periods += p.getAsJsonObject().get("BeginHour") + "-" + p.getAsJsonObject().get("EndHour") + " ";
        }
        // 09:00–12:00 and 14:00–17:00 become 540–720 and 840–1020 minutes, kept as two periods
        // rather than merged into one.
        assertEquals("540-720 840-1020 ", periods);
    }

    @Test
    public void switchingAccountRestartsTheMainScreenAsTheOtherEmployee() {
        SwitchAccountActivity sw = open("切换账号", SwitchAccountActivity.class);
        RecyclerView list = sw.findViewById(R.id.rv_employee_list);
        // the accounts of the employee's own clinic only: 城西诊所's doctor is not among them
        String rows = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Binding every position into a fresh holder of view type 0 reads accounts that are
            // not laid out on screen as well.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, i);
            rows += AppHost.texts(row.itemView);
        }
        assertTrue(rows, rows.contains("院长陈静") && !rows.contains("医生钱坤"));
        // Position 1 is the nurse's account; the 1500 ms settle lets the main screen restart as
        // her.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.settle(1500);
        host.waitFor(MainActivity.class, 5000);
        assertEquals("护士李娜", MedicalApplication.sInstance.getLoginEmployee().getEmployeeName());
        // Her main screen shows 候诊大厅.
        assertTrue(texts(), texts().contains("候诊大厅"));
    }

    @Test
    public void eachEmployeeRowShowsItsOwnRole() {
        RecyclerView accounts = open("切换账号", SwitchAccountActivity.class).findViewById(R.id.rv_employee_list);
        // Scrolling to position 4 lays out the director's row so it can be tapped by its text.
        accounts.scrollToPosition(4);
        host.settle(300);
        host.tap("院长陈静");
        host.settle(1500);
        host.waitFor(MainActivity.class, 5000);
        host.tap("我的");
        open("员工设置", EmployeeSettingListActivity.class);
        AppRunner.step(host, "type search_edit 孙丽");
        host.settle(800);
        // the therapist has none of the roles the row names (doctor, nurse, lab, other): not the first row's 内科医生
        assertEquals("", ((TextView) host.top().findViewById(R.id.tv_role)).getText().toString());
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        open("设置", SettingActivity.class);
        open("关于我们", AboutActivity.class);
        assertTrue(texts(), texts().contains("版本 1.0"));
        host.back();
        open("联系我们", ContactActivity.class);
        host.back();
        open("服务协议", ProtocolActivity.class);
        // The agreement is loaded into its WebView as data, and the last loadDataWithBaseURL call
        // must contain its title.
        assertTrue(shadowOf((WebView) host.top().findViewById(R.id.wv_protocol)).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
        host.back();
        open("隐私政策", PrivacyPoliceActivity.class);
        host.back();
        host.tap("检查更新");
        host.settle(800);
        // Checking for updates answers with a toast that the version is current.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordLogsOutAndThenLogsIn() {
        open("设置", SettingActivity.class);
        ModifyPasswordActivity modify = open("修改密码", ModifyPasswordActivity.class);
        ((EditText) modify.findViewById(R.id.password_value)).setText("newpass1");
        ((EditText) modify.findViewById(R.id.comfirm_password_value)).setText("newpass2");
        host.tap("提交");
        // Different passwords in the two fields are refused with a toast.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.comfirm_password_value)).setText("newpass1");
        host.tap("提交");
        host.waitFor(LoginActivity.class, 5000);
        // The new password is stored as its MD5, and logging in with it reaches the main screen.
        assertEquals(MD5Util.MD5("newpass1"), host.server.getStore().find("Employee", "EmployeeID", "1").get("LoginPwd").getAsString());
        StartTest.logIn(host, "13800000001", "newpass1");
        host.waitFor(MainActivity.class, 5000);
    }

    @Test
    public void serverAddressIsEditedFromThePatientSearch() {
        host.tap("候诊室");
        host.top().findViewById(R.id.main_search).performClick();
        SearchPatientActivity search = host.waitFor(SearchPatientActivity.class, 2000);
        EditText keyword = search.findViewById(R.id.search_edit);
        // Searching this keyword opens the server-address settings instead of patient results.
        keyword.setText("DemoVendor");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(500);
        SettingUrlActivity url = host.waitFor(SettingUrlActivity.class, 2000);
        EditText global = url.findViewById(R.id.etGlobal);
        // The field starts with the test server's base URL plus the RPC path.
        assertEquals(host.server.getBaseUrl() + "/api/RpcService.ashx", global.getText().toString());
        global.setText(host.server.getBaseUrl() + "/Api/RpcService.ashx");
        host.tap("保存");
        host.waitFor(LoginActivity.class, 5000);
        // Saving returns to login, and the edited address is written to the GLOBAL_HOST
        // preference.
        assertEquals(host.server.getBaseUrl() + "/Api/RpcService.ashx", PreferenceUtils.getPrefString(host.top(), "GLOBAL_HOST", ""));
    }
}
