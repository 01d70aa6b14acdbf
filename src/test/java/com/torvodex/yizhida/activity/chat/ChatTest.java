/*
 * Robolectric tests that log in as the online doctor, employee 8, and drive the chat screens
 * mostly through AppRunner's one-line script steps. They check the screen text and, for common
 * phrases, the server store. The class runs on a 2000dp-high screen, so list rows further down are
 * laid out and their texts can be found. setUp ends on the main screen, and each test gets a fresh
 * AppHost that tearDown closes.
 */
package com.torvodex.yizhida.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.R;
import com.torvodex.yizhida.AppRunner;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The online doctor's chat: the conversations tab, one conversation's messages, a reply, and the common phrases. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        StartTest.logIn(host, "13800000008", "pass1234");
        host.waitFor(MainActivity.class, 5000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Runs one script line, such as "tap ll_chat" or "type etContent …", then settles 600 ms so
     * the server's answer is shown before the next step reads the screen.
     */
    private void step(String line) {
        AppRunner.step(host, line);
        host.settle(600);
    }

    @Test
    public void doctorReadsAConversationAndReplies() {
        step("tap ll_chat");
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("王小明") && texts.contains("多喝水，明早再量体温") && texts.contains("复诊需要预约吗"));
        // 李红's question waits for a reply: the chat tab counts it (王小明 has had his)
        assertEquals("1", ((android.widget.TextView) host.top().findViewById(R.id.ll_chat).findViewById(R.id.tv_noRead)).getText().toString());
        // A quoted target taps the row with that text, here the first patient's conversation.
        step("tap \"王小明\"");
        host.waitFor(ChatActivity.class, 3000);
        host.settle(600);
        texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("医生您好，孩子发烧38度") && texts.contains("多喝水，明早再量体温"));
        // Only this conversation's messages are shown; the other patient's question must be
        // absent.
        assertTrue(texts, !texts.contains("复诊需要预约吗"));
        step("type etContent 体温正常了吗");
        step("tap btnSend");
        // the conversation is read back from the server, and the chat list shows the reply last
        assertTrue(AppHost.texts(host.screen()).endsWith("体温正常了吗\n发送\n"));
        step("back");
        texts = AppHost.texts(host.screen());
        // Back on the list, the reply has replaced the earlier last message as this conversation's
        // preview.
        assertTrue(texts, texts.contains("体温正常了吗") && !texts.contains("多喝水，明早再量体温"));
    }

    @Test
    public void doctorAddsACommonPhraseToTheChat() {
        step("tap ll_chat");
        step("tap \"李红\"");
        host.waitFor(ChatActivity.class, 3000);
        step("tap ivCommonUseMsg");
        step("tap lltAddCommonUseMsg");
        host.waitFor(AddUsuallyMsgActivity.class, 2000);
        step("type et_description 请按时服药");
        step("tap tv_top_right");
        host.waitFor(ChatActivity.class, 3000);
        JsonObject saved = host.server.getStore().find("EmployeeTemplateMessage", "Content", "请按时服药");
        // The phrase is saved under the logged-in doctor, employee 8.
        assertEquals(8, saved.get("EmployeeID").getAsInt());
        step("tap lltAddCommonUseMsg");
        step("type et_description 多喝温水");
        step("tap tv_top_right");
        // The second phrase is listed right below the first, in the order they were added.
        assertTrue(AppHost.texts(host.screen()).contains("请按时服药\n多喝温水"));
        // removed from the manager, it is gone from the server and the chat's list
        step("tap lltManageCommonUseMsg");
        // The first delete icon found belongs to the first phrase, which is the one removed.
        step("tap iv_delete");
        step("tap \"确定\"");
        assertEquals(null, host.server.getStore().find("EmployeeTemplateMessage", "Content", "请按时服药"));
        step("back");
        String texts = AppHost.texts(host.screen());
        assertTrue(texts, texts.contains("多喝温水") && !texts.contains("请按时服药"));
    }

    @Test
    public void switchingAccountFromTheChatShowsTheOtherEmployeesFirstTab() {
        step("tap ll_chat");
        step("tap iv_back");
        host.waitFor(com.torvodex.yizhida.activity.login.SwitchAccountActivity.class, 3000);
        // Row 0 of the employee list is another account. The 1500 ms settle lets the main screen
        // restart before it is read.
        step("row rv_employee_list 0");
        host.settle(1500);
        MainActivity main = host.waitFor(MainActivity.class, 5000);
        assertEquals("医生张明", com.torvodex.yizhida.MedicalApplication.sInstance.getLoginEmployee().getEmployeeName());
        android.widget.RadioGroup tabs = main.findViewById(R.id.rg_navigation);
        assertEquals(0, tabs.getCheckedRadioButtonId());
    }
}
