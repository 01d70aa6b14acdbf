package com.torvodex.yizhida.activity.warehousing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvodex.yizhida.AppHost;
import com.torvodex.yizhida.StartTest;
import com.torvodex.yizhida.activity.home.MainActivity;

import java.util.List;

/** The drug-storage role's steps, as a user takes them: log in, open a workbench item, tap, type. */
public final class StockSteps {
    public static final String STORAGE = "13800000006";

    private StockSteps() {
    }

    /** Logs in and opens the workbench item with this name; returns the screen it opens. */
    public static <T extends Activity> T open(AppHost host, String phone, String item, Class<T> screen) {
        StartTest.logIn(host, phone, "pass1234");
        host.waitFor(MainActivity.class, 5000);
        tap(host, "工作台");
        tap(host, item);
        T opened = host.waitFor(screen, 5000);
        host.settle(800);
        return opened;
    }

    /** Taps the view showing this text on the window on top, or its nearest clickable parent. */
    public static void tap(AppHost host, String text) {
        View v = AppHost.withText(host.screen(), text);
        assertTrue("no view shows " + text + " in\n" + AppHost.texts(host.screen()), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle(300);
    }

    public static void tap(AppHost host, int id) {
        host.screen().findViewById(id).performClick();
        host.settle(300);
    }

    public static void type(AppHost host, int id, String text) {
        ((EditText) host.screen().findViewById(id)).setText(text);
    }

    /** Taps the row at this adapter position of a list. */
    public static void row(AppHost host, int listId, int position) {
        RecyclerView list = host.screen().findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle(800);
    }

    public static String texts(AppHost host) {
        return AppHost.texts(host.screen());
    }

    /** Waits up to 3 s for the window on top to show all these texts; fails with what it shows. */
    public static String shows(AppHost host, String... wanted) {
        long end = System.currentTimeMillis() + 3000;
        while (true) {
            String shown = texts(host);
            boolean all = true;
            for (String w : wanted) {
                all &= shown.contains(w);
            }
            if (all) {
                return shown;
            }
            assertTrue(String.join(", ", wanted) + " not in\n" + shown, System.currentTimeMillis() < end);
            host.settle(100);
        }
    }

    /** The records the stand-in stored for this entity. */
    public static List<JsonObject> stored(AppHost host, String entity) {
        return host.server.getStore().table(entity);
    }
}
