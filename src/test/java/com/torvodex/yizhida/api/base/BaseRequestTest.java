/*
 * Tests the app's own request classes against the server that AppHost runs, with a user logged in
 * before every test and the host closed after it. A shared RequestCallBack stores each onSuccess
 * ResponseData or onFailure Throwable in replies, in arrival order, so a test can see which
 * outcome arrived and how many. Tests call host.settle after a request so the asynchronous reply
 * reaches the callback before the assertions read replies. The cases are a patient search, a
 * search after the server forgets its sessions, a search against a stopped server, file requests
 * to a page answering 404, and a file request made offline on a worker thread.
 */
package com.torvodex.yizhida.api.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.activity.home.MainActivity;
import com.torvodex.yizhida.activity.login.LoginActivity;
import com.torvodex.yizhida.api.server.clinic.SearchPatientList;
import com.torvodex.yizhida.api.server.fileserver.GetFile;
import com.torvodex.yizhida.api.utils.Encrypt;
import com.torvodex.yizhida.util.PreferenceUtils;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The app's own request path against the stand-in server: DES envelope, invalid token, failure. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {
    private AppHost host;
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test; it holds ResponseData and Throwable objects side by side.
     */
    private final List<Object> replies = new ArrayList<>();

    /**
     * Only the outcome callbacks record anything; onStart and onFinish are left empty.
     */
    private final RequestCallBack callBack = new RequestCallBack() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(ResponseData responseData) {
            replies.add(responseData);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            replies.add(t);
        }

        @Override
        public void onFinish() {
        }
    };

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // setUp finishes only after host.waitFor has seen MainActivity, so each test begins from
        // the logged-in home screen.
        com.torvodex.yizhida.StartTest.logIn(host, "13800000002", "pass1234");
        host.waitFor(MainActivity.class, 5000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void search() {
        // The search text is "王"; the 1500 ms settle lets the reply travel through the callback
        // into replies before the caller inspects it.
        new SearchPatientList(RuntimeEnvironment.getApplication()).searchPatient("王", 0, false, callBack);
        host.settle(1500);
    }

    @Test
    public void encryptedRequestGetsItsDecryptedReply() {
        // The key length is checked before the round trip, so a key of the wrong length fails here
        // rather than as a garbled reply.
        assertEquals(8, Encrypt.KEY.length());
        search();
        ResponseData reply = (ResponseData) replies.get(0);
        assertEquals(ResponseCode.Normal.getValue(), reply.getCode());
        // The content must contain one patient's name and not another's, which shows the server
        // filtered on the search text rather than returning every patient.
        assertTrue(reply.getContent(), reply.getContent().contains("王小明") && !reply.getContent().contains("李红"));
    }

    @Test
    public void invalidTokenSendsTheUserBackToLogin() {
        // With its sessions forgotten, the server no longer knows the token the app sends; the app
        // then goes to LoginActivity and neither onSuccess nor onFailure is called, as the empty
        // replies list shows.
        host.server.forgetSessions();
        search();
        host.waitFor(LoginActivity.class, 5000);
        assertTrue(replies.isEmpty());
    }

    @Test
    public void failedReplyReachesOnFailure() {
        host.server.stop();
        search();
        // Checking size == 1 also proves no ResponseData arrived alongside the failure.
        assertTrue(String.valueOf(replies), replies.size() == 1 && replies.get(0) instanceof Throwable);
    }

    @Test
    public void fileRequestsTheServerRefusesEachAnswerMinusOne() {
        // the file host set to a page of the server that answers 404; a refused reply gives its
        // connection back, or the third request finds both of the host's two connections taken
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "FILE_HOST", host.server.getBaseUrl() + "/View/GetFile.aspx");
        GetFile request = new GetFile(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            // getFile returns its reply directly instead of through a callback, so it runs here on
            // the test thread; each of the three calls must give code -1.
            assertEquals(-1, request.getFile(1, 1).getCode());
        }
    }

    @Test
    public void offlineFileRequestOnAWorkerThreadAnswersNullAndTellsTheUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, the app treats the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The slot starts as "none" so a worker that never assigned anything is told apart from a
        // real null answer; a RuntimeException is stored instead of being lost on the worker
        // thread, and shows up in the assertion message.
        Object[] reply = {"none"};
        Thread worker = new Thread(() -> {
            try {
                reply[0] = new GetFile(app).getFile(1, 1);
            } catch (RuntimeException e) {
                reply[0] = e;
            }
        });
        worker.start();
        worker.join();
        // join waits for the worker; the settle then lets the toast that the app posts run before
        // the test reads it.
        host.settle(500);
        assertNull(String.valueOf(reply[0]), reply[0]);
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
    }
}
