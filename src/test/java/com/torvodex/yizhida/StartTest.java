/*
 * Drives the app under Robolectric through an AppHost, which launches it, lets the main looper and
 * network replies run, waits for activities or text, and holds a fake server whose store some
 * tests edit mid-test. Each test gets a fresh host in setUp and closes it in tearDown, so login
 * state and server edits don't carry between tests. A restart on the same host keeps both. The
 * public static logIn lets other test classes start from a logged-in main screen. clickText and
 * find are depth-first searches of a view tree, used when no id is at hand.
 */
package com.torvodex.yizhida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.home.setting.SettingActivity;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.api.base.RequestCallBack;
import com.torvodex.yizhida.api.base.ResponseData;
import com.torvodex.yizhida.api.server.clinic.CountPatientMessageUnreply;
import com.torvodex.yizhida.bean.Employee;
import com.torvodex.yizhida.web.SafeWebViewBridge;
import com.torvodex.yizhida.web.WebFragment;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: launcher, login, the role's main screen, logout, and the web pages' bridge. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Rebuilt for every test; its server field exposes the store that tests change to act as edits
     * made on the server side.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Logs in from the launcher, as a user types it. */
    public static void logIn(AppHost host, String phone, String password) {
        // logIn only works when the launch lands on LoginActivity, which means no saved login. The
        // expiry test can call it twice because the first refused attempt leaves the login screen
        // in place.
        Activity login = host.launch();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // The click only starts the login. Settling for 1500 ms gives the reply time to arrive and
        // be handled before callers look at the screen, toast or dialog.
        host.settle(1500);
    }

    /** Logs out as a user does: 我的, 设置, 退出登录 and its 确定. */
    public static void logOut(AppHost host) {
        // Each string is an AppRunner step in its tap-by-text form, taken in menu order. The 600
        // ms settle after each lets the next screen or confirmation dialog appear before the next
        // tap looks for its text.
        for (String step : new String[]{"tap \"我的\"", "tap \"设置\"", "tap \"退出登录\"", "tap \"确定\""}) {
            AppRunner.step(host, step);
            host.settle(600);
        }
    }

    @Test
    public void doctorReachesTheMainScreenWithHisTabs() {
        // Confirms Robolectric built the app's own Application subclass, whose sInstance is read
        // below for the logged-in employee.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MedicalApplication);
        logIn(host, "13800000001", "pass1234");
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        // texts gathers the visible texts under the decor view; passing them as the assertion
        // message prints the whole screen on failure.
        String texts = AppHost.texts(main.getWindow().getDecorView());
        assertTrue(texts, texts.contains("候诊室") && texts.contains("工作台") && texts.contains("我的"));
        assertEquals("医生张明", MedicalApplication.sInstance.getLoginEmployee().getEmployeeName());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        logIn(host, "13800000001", "wrong");
        assertTrue(host.top() instanceof LoginActivity);
        // A refused login is shown only by this toast, and the screen stays on LoginActivity.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredClinicOrEmployeeShowsItsExpiry() {
        logIn(host, "13900000001", "pass1234");
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(expiryShown(), expiryShown().contains("2024年06月30日"));
        // the clinic is in service, the employee's own account has expired
        logIn(host, "13800000012", "pass1234");
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(expiryShown(), expiryShown().contains("2025年06月30日"));
    }

    /**
     * Reads the texts of the dialog fragment tagged OneBottomDialogFragment on the top activity.
     * If that dialog is absent, findFragmentByTag returns null and the call throws, so the test
     * ends with an exception, not an assertion message.
     */
    private String expiryShown() {
        return AppHost.texts(((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("OneBottomDialogFragment").requireView());
    }

    @Test
    public void theSavedLoginLogsInAgainWhenTheAppStartsAgain() throws Exception {
        logIn(host, "13800000001", "pass1234");
        host.waitFor(MainActivity.class, 5000);
        // The same host and server are kept, so the login saved by the app sends it straight to
        // MainActivity without typing anything.
        host.restart();
        host.waitFor(MainActivity.class, 5000);
        assertEquals("医生张明", MedicalApplication.sInstance.getLoginEmployee().getEmployeeName());
    }

    @Test
    public void logoutReturnsToLogin() {
        logIn(host, "13800000003", "pass1234");
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        // The employee, with its token, is kept before logout so it can be put back afterwards to
        // send a request the server no longer accepts.
        Employee cashier = MedicalApplication.sInstance.getLoginEmployee();
        clickText(main.getWindow().getDecorView(), "我的");
        host.settle(300);
        host.top().findViewById(R.id.tv_setting).performClick();
        host.settle(300);
        host.waitFor(SettingActivity.class, 2000).findViewById(R.id.tv_exit).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitFor(LoginActivity.class, 5000);
        // the server ended the login: a request with its token is turned away (256), which the app
        // answers by going back to login without handing on a reply
        MedicalApplication.sInstance.setLoginEmployee(cashier);
        // Arrays let the anonymous callback write results. reply[0] stays -1 unless onSuccess
        // runs, and reply[1] turns to 1 once onFinish runs. The check wants a finished request
        // that delivered no reply.
        int[] reply = {-1, 0};
        new CountPatientMessageUnreply(host.top()).requestCount(new RequestCallBack() {
            @Override public void onStart() { }
            @Override public void onSuccess(ResponseData data) { reply[0] = data.getCode(); }
            @Override public void onFailure(int status, Header[] headers, String body, Throwable error) { }
            @Override public void onFinish() { reply[1] = 1; }
        });
        host.settle(800);
        assertTrue(reply[1] == 1 && reply[0] == -1);
    }

    @Test
    public void logoutWithThePollingDueSendsNoRequest() throws Exception {
        logIn(host, "13800000001", "pass1234");
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        host.tap("我的");
        host.tap("设置");
        host.tap("退出登录");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long end = System.currentTimeMillis() + 5000;
        // Real sleeps give background request threads wall-clock time, while idle() runs whatever
        // they posted to the paused main looper, until logout finishes the main screen or 5 s
        // pass.
        while (!main.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(main.isFinishing());
        // the clock runs past both polls before the finished main screen is destroyed, as on a phone
        ShadowLog.clear();
        // Moves the paused looper's clock ahead 21 s, running every delayed post that falls due in
        // that span, such as the polling timers, while the finishing main screen still exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        host.waitFor(LoginActivity.class, 5000);
        host.settle(1000);
        // An empty BaseRequest log means no request went out. The message prints the logs that
        // were found.
        assertTrue(ShadowLog.getLogsForTag("BaseRequest").toString(), ShadowLog.getLogsForTag("BaseRequest").isEmpty());
    }

    @Test
    public void backFromTheBackgroundAfterAPauseTellsOfChangedRoles() {
        logIn(host, "13800000001", "pass1234");
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        // Instrumentation calls the lifecycle callbacks directly on this same activity instance,
        // so pause-only and stop-restart sequences can be driven one step at a time.
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // a translucent screen over the main screen pauses it without stopping it
        phone.callActivityOnPause(main);
        phone.callActivityOnResume(main);
        // the home button, then the app again, after the clinic gave the doctor another role
        phone.callActivityOnPause(main);
        phone.callActivityOnStop(main);
        // The employee record with EmployeeID 1 gets EmployeeRole 2 on the server while the screen
        // is stopped, so the restart is the first chance to notice the change.
        host.server.getStore().find("Employee", "EmployeeID", "1").addProperty("EmployeeRole", 2);
        phone.callActivityOnRestart(main);
        phone.callActivityOnStart(main);
        phone.callActivityOnResume(main);
        host.waitForText("用户权限已更新", 3000);
    }

    @Test
    public void bridgeAnswersPageInfoWithTheEmployeesAddresses() throws Exception {
        logIn(host, "13800000005", "pass1234");
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        WebFragment web = null;
        // Keeps the last WebFragment found. If the main screen holds none, web stays null and the
        // bridge call below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebFragment) {
                web = (WebFragment) f;
            }
        }
        // The JSON copies what a page would send, with the callbackId and method name. The bridge
        // answers by running JavaScript in the fragment's WebView.
        new SafeWebViewBridge(web).performAsyncTask("cb1", "{\"callbackId\":\"cb1\",\"method\":\"loadPageInfoFromApp\",\"params\":\"\"}");
        host.settle(300);
        // find returns the first WebView in depth-first order, and its shadow records the last
        // script passed to evaluateJavascript.
        String js = shadowOf(find(web.requireView(), WebView.class)).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.handleNativeCallback('cb1'")
                && js.contains("\"ClinicURL\":\"" + host.server.getBaseUrl() + "/Api/RpcService.ashx\""));
    }

    /**
     * Searches depth-first for a TextView whose text matches; contentEquals also compares styled
     * CharSequences. From a match it climbs to the nearest clickable ancestor, since a label
     * inside a tab or row is often not clickable itself. It returns what performClick returns, so
     * a match whose click runs no listener gives false and the search moves on to the next
     * siblings.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            return c.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pre-order search: v itself is returned if it is of the type, otherwise the first match among
     * descendants, or null if none is found.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
