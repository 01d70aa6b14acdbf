package com.torvodex.yizhida;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.torvodex.yizhida.activity.barcode.BarcodeScanActivity;
import com.torvodex.yizhida.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app as its users would, under Robolectric (its host here): the stand-in server, then
 * the launcher activity, then the user steps of a script file, one a line:
 * {@code tap <id>}, {@code tap "text"}, {@code type <id> <text>}, {@code row <id> <n>},
 * {@code key <id>}, {@code long <id>} (or {@code long <list> <n>}), {@code pick <wheel> <item>},
 * {@code rate <id> <n>}, {@code back}, {@code wait <ms>}, {@code restart}, {@code scan <code>},
 * {@code scroll <id> <n>}, {@code js <bridge>.<method> [args]} (# starts a comment); {@code <id>#n}
 * is the n-th view with the id (from 0), {@code @desc} a view by its content description and
 * {@code [Kind]} by its class. After each step it prints the texts on screen, the toasts
 * and dialogs shown in it, and saves a screenshot to target/run/. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private static int toastsSeen;
    private static int dialogsSeen;
    private static final StringBuilder heard = new StringBuilder();

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("run.script", args[0]);
        }
        Result result = JUnitCore.runClasses(AppRunner.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("run.script");
        if (script == null) {
            return; // run by main only
        }
        List<String> lines = Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
        File out = new File("target/run");
        out.mkdirs();
        AppHost host = new AppHost();
        System.out.println("stand-in server on " + host.server.getBaseUrl());
        try {
            host.launch();
            show(host, 0, "start", out);
            said();
            int n = 0;
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                step(host, line);
                host.settle(300);
                show(host, ++n, line, out);
                System.out.print(said());
            }
        } finally {
            host.close();
        }
    }

    public static void step(AppHost host, String line) {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap":
                host.click(find(host, line.substring(4).trim()));
                break;
            case "type":
                // The user's tap on the field gives it the focus before typing.
                EditText typed = (EditText) find(host, w[1]);
                typed.requestFocus();
                typed.setText(w.length > 2 ? w[2] : "");
                break;
            case "key": {
                // The keyboard's action key: the action the field asks the keyboard for, as it sends it.
                TextView field = (TextView) find(host, w[1]);
                EditorInfo info = new EditorInfo();
                field.requestFocus();
                field.onCreateInputConnection(info);
                field.onEditorAction(info.actionLabel != null ? info.actionId : info.imeOptions & EditorInfo.IME_MASK_ACTION);
                break;
            }
            case "long":
                if (w.length < 3 || !w[2].matches("\\d+")) {
                    press(find(host, line.substring(5).trim()));
                    break;
                }
                // fall through: long <list> <n> long-presses row n
            case "row":
                View list = find(host, w[1]);
                if (list instanceof com.handmark.pulltorefresh.library.PullToRefreshBase) {
                    list = ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) list).getRefreshableView();
                }
                int i = Integer.parseInt(w[2]);
                boolean tap = w[0].equals("row");
                if (list instanceof AdapterView) {
                    AdapterView<?> av = (AdapterView<?>) list;
                    View row = av.getChildAt(i - av.getFirstVisiblePosition());
                    if (tap) {
                        av.performItemClick(row, i, av.getItemIdAtPosition(i));
                    } else {
                        press(row);
                    }
                } else {
                    View item = ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView;
                    if (tap) {
                        item.performClick();
                    } else {
                        press(item);
                    }
                }
                break;
            case "pick":
                pick(find(host, w[1]), w[2].replace("\"", ""));
                break;
            case "rate":
                rate(find(host, w[1]), Integer.parseInt(w[2]));
                break;
            case "back":
                host.back();
                break;
            case "wait":
                host.settle(w.length > 1 ? Long.parseLong(w[1]) : 3000);
                break;
            case "restart":
                try {
                    host.restart();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                break;
            case "scan":
                // the camera's read, handed on as the decode handler hands it
                ((BarcodeScanActivity) host.top()).handleDecode(new com.google.zxing.Result(w[1], null, null, BarcodeFormat.CODE_128), null, 1f);
                break;
            case "scroll":
                scroll(find(host, w[1]), Integer.parseInt(w[2]));
                break;
            case "js":
                bridge(host, w[1], w.length > 2 ? w[2] : "[]");
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /**
     * A view on screen by its id name, or by the text it shows when quoted; {@code what#n} is the
     * n-th such view (from 0, in screen order), and {@code #n} alone the n-th wheel or picker.
     */
    private static View find(AppHost host, String what) {
        View root = host.screen();
        Matcher m = Pattern.compile("(.*)#(\\d+)").matcher(what);
        String name = m.matches() ? m.group(1) : what;
        int n = m.matches() ? Integer.parseInt(m.group(2)) : 0;
        Predicate<View> match;
        if (name.startsWith("\"")) {
            String text = name.replace("\"", "");
            match = v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
        } else if (name.startsWith("@")) {
            match = v -> name.substring(1).contentEquals(String.valueOf(v.getContentDescription()));
        } else if (name.startsWith("[")) {
            match = v -> v.getClass().getSimpleName().equals(name.substring(1, name.length() - 1));
        } else if (name.isEmpty()) {
            match = v -> v instanceof WheelView || v instanceof com.vanward.ehheater.view.wheelview.WheelView
                    || v instanceof AbsSpinner || v instanceof DatePicker;
        } else {
            int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
            match = v -> id != 0 && v.getId() == id;
        }
        List<View> found = new ArrayList<>();
        shown(root, match, found);
        if (!m.matches()) {
            // without #n, one within the window comes first (not one on a pager's other pages)
            found.sort(java.util.Comparator.comparing(v -> !v.getGlobalVisibleRect(new android.graphics.Rect())));
        }
        if (n >= found.size()) {
            throw new IllegalArgumentException((name.startsWith("\"") ? "no view shows " : "no view with id ") + what);
        }
        return found.get(n);
    }

    private static void shown(View v, Predicate<View> match, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(v)) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), match, found);
        }
    }

    /** A finger's long press: on the view or its nearest long-clickable parent; in a list, on its row. */
    private static void press(View v) {
        while (!v.isLongClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isLongClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v.getParent();
            int p = av.getPositionForView(v);
            AdapterView.OnItemLongClickListener l = av.getOnItemLongClickListener();
            if (l == null || !l.onItemLongClick(av, v, p, av.getItemIdAtPosition(p))) {
                av.showContextMenuForChild(v);
            }
        } else {
            v.performLongClick();
        }
    }

    /**
     * Chooses the item that shows this text (else index n, from 0): a wheel is dragged by a
     * finger until the item is in its middle, a spinner selects it; a date picker takes yyyy-MM-dd.
     */
    private static void pick(View v, String item) {
        if (v instanceof DatePicker) {
            String[] d = item.split("-");
            ((DatePicker) v).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
            return;
        }
        List<String> items = new ArrayList<>();
        IntSupplier current;
        if (v instanceof WheelView) {
            WheelView wheel = (WheelView) v;
            for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
                items.add(AppHost.texts(wheel.getViewAdapter().getItem(i, null, new FrameLayout(v.getContext()))).trim());
            }
            current = wheel::getCurrentItem;
        } else if (v instanceof com.vanward.ehheater.view.wheelview.WheelView) {
            com.vanward.ehheater.view.wheelview.WheelView wheel = (com.vanward.ehheater.view.wheelview.WheelView) v;
            for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
                items.add(String.valueOf(wheel.getViewAdapter().getItemText(i)));
            }
            current = wheel::getCurrentItem;
        } else {
            AbsSpinner spinner = (AbsSpinner) v;
            for (int i = 0; i < spinner.getCount(); i++) {
                items.add(AppHost.texts(spinner.getAdapter().getView(i, null, spinner)).trim());
            }
            current = spinner::getSelectedItemPosition;
        }
        int index = items.indexOf(item) >= 0 || !item.matches("\\d+") ? items.indexOf(item) : Integer.parseInt(item);
        if (index < 0 || index >= items.size()) {
            throw new IllegalArgumentException("no item " + item + " in " + items);
        }
        if (v instanceof AbsSpinner) {
            ((AbsSpinner) v).setSelection(index);
            return;
        }
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        long at = t;
        touch(v, MotionEvent.ACTION_DOWN, t, at, x, y);
        while (current.getAsInt() != index && at - t < 1000000) {
            y += current.getAsInt() > index ? 2 : -2;
            touch(v, MotionEvent.ACTION_MOVE, t, at += 10, x, y);
        }
        touch(v, MotionEvent.ACTION_MOVE, t, at + 1000, x, y); // held still, then lifted: no fling
        touch(v, MotionEvent.ACTION_UP, t, at + 1000, x, y);
    }

    /** Brings row n of a list into view, as a finger's drag does; a scroll view is scrolled down n screens (up when n < 0). */
    private static void scroll(View v, int n) {
        if (v instanceof com.handmark.pulltorefresh.library.PullToRefreshBase) {
            v = ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) v).getRefreshableView();
        }
        int rows = v instanceof AdapterView ? ((AdapterView<?>) v).getCount()
                : v instanceof RecyclerView ? ((RecyclerView) v).getAdapter().getItemCount() : Integer.MAX_VALUE;
        if (n >= rows) {
            throw new IllegalArgumentException("no row " + n + " in a list of " + rows);
        }
        if (v instanceof android.widget.ListView) {
            ((android.widget.ListView) v).setSelection(n);
        } else if (v instanceof RecyclerView) {
            ((RecyclerView) v).scrollToPosition(n);
        } else {
            v.scrollBy(0, n * v.getHeight());
        }
    }

    /**
     * The shown page's script calling the app's bridge: {@code js <name>.<method> [args]} with the
     * arguments as a JSON array (an object or array given to a String is its JSON text), called
     * on a thread of its own as a WebView's bridge is; what the app evaluates in the page in
     * answer is printed with the step.
     */
    private static void bridge(AppHost host, String call, String args) {
        List<View> webs = new ArrayList<>();
        shown(host.screen(), v -> v instanceof WebView, webs);
        org.robolectric.shadows.ShadowWebView web = shadowOf((WebView) webs.get(0));
        String[] names = call.split("\\.");
        Object target = web.getJavascriptInterface(names[0]);
        if (target == null) {
            throw new IllegalArgumentException("no bridge " + names[0] + " on " + web.getLastLoadedUrl());
        }
        try {
            org.json.JSONArray values = new org.json.JSONArray(args);
            java.lang.reflect.Method method = null;
            for (java.lang.reflect.Method m : target.getClass().getMethods()) {
                if (m.getName().equals(names[1]) && m.getParameterCount() == values.length()
                        && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                    method = m;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException("no bridge method " + call + " taking " + values.length());
            }
            Object[] given = new Object[values.length()];
            for (int i = 0; i < given.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                given[i] = type == String.class ? values.get(i).toString() : type == int.class ? values.getInt(i)
                        : type == long.class ? values.getLong(i) : type == boolean.class ? values.getBoolean(i) : values.getDouble(i);
            }
            ReflectionHelpers.setField(web, "lastEvaluatedJavascript", null);
            java.lang.reflect.Method called = method;
            Object[] returned = new Object[1];
            Throwable[] failed = new Throwable[1];
            Thread thread = new Thread(() -> {
                try {
                    returned[0] = called.invoke(target, given);
                } catch (ReflectiveOperationException e) {
                    failed[0] = e.getCause() != null ? e.getCause() : e;
                }
            });
            thread.start();
            thread.join();
            if (failed[0] != null) {
                throw new IllegalStateException(failed[0]);
            }
            if (called.getReturnType() != void.class) {
                heard.append("bridge returned: ").append(returned[0]).append('\n');
            }
            host.settle(300);
            if (web.getLastEvaluatedJavascript() != null) {
                heard.append("page script: ").append(web.getLastEvaluatedJavascript()).append('\n');
            }
        } catch (org.json.JSONException | InterruptedException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A tap on star n of a rating bar (its stars share its width). */
    private static void rate(View bar, int stars) {
        float x = bar.getPaddingLeft() + (stars - 0.5f) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5;
        long t = SystemClock.uptimeMillis();
        touch(bar, MotionEvent.ACTION_DOWN, t, t, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, t, t + 50, x, bar.getHeight() / 2f);
    }

    private static void touch(View v, int action, long down, long at, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The toasts and dialogs shown since the last call, one a line. */
    private static String said() {
        StringBuilder sb = new StringBuilder(heard);
        heard.setLength(0);
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast t : toasts.subList(toastsSeen, toasts.size())) {
            CharSequence text = ReflectionHelpers.getField(shadowOf(t), "text");
            sb.append("toast: ").append(text != null ? text : AppHost.texts(t.getView()).trim()).append('\n');
        }
        toastsSeen = toasts.size();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        Set<String> texts = new LinkedHashSet<>();
        for (Dialog d : dialogs.subList(dialogsSeen, dialogs.size())) {
            texts.add(d.getWindow() == null ? "" : AppHost.texts(d.getWindow().getDecorView()).trim().replace("\n", " | "));
        }
        texts.remove("");
        texts.forEach(text -> sb.append("dialog: ").append(text).append('\n'));
        dialogsSeen = dialogs.size();
        return sb.toString();
    }

    private static void show(AppHost host, int n, String step, File dir) throws Exception {
        View screen = host.screen();
        System.out.println("== " + n + ": " + step + "  [" + host.top().getClass().getSimpleName() + "]");
        System.out.print(AppHost.texts(screen));
        List<View> webs = new ArrayList<>();
        shown(screen, v -> v instanceof WebView, webs);
        for (View web : webs) {
            System.out.println("page: " + shadowOf((WebView) web).getLastLoadedUrl());
        }
        if (screen.getWidth() > 0 && screen.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream os = new FileOutputStream(new File(dir, String.format("%02d.png", n)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
    }
}
