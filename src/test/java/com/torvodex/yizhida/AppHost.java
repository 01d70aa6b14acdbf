package com.torvodex.yizhida;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvodex.yizhida.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.RecordStore;
import standin.StandInServer;

/**
 * The host's part, which Android does on a device: starts the stand-in server and points the app's
 * server settings at it, starts the launcher activity, starts each activity the app asks for,
 * hands results back, and drops the activities that finish. Used by the tests and by AppRunner.
 */
public class AppHost {
    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<View, String> loaded = new java.util.WeakHashMap<>();
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private final java.util.Map<Activity, List<Runnable>> results = new java.util.WeakHashMap<>();

    public AppHost() throws Exception {
        server = new StandInServer(RecordStore.load(java.nio.file.Paths.get("stubs/server/seed")), StandInServer.desKey());
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // The view-model factory keeps the first test's Application in a static; each test has its own.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // The user allows what the app asks for, as on the device's permission dialog.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        PreferenceUtils.setPrefString(app, "GLOBAL_HOST", server.getBaseUrl() + "/api/RpcService.ashx");
        PreferenceUtils.setPrefString(app, "FILE_HOST", server.getBaseUrl() + "/file/RpcService.ashx");
        pictures(app);
    }

    /** The phone's picture store (MediaStore's images, which the pickers query) holds one picture, a small one made here. */
    private static void pictures(Application app) throws Exception {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "picture.png");
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
        android.net.Uri picture = app.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(70, 130, 180));
        // the store names the picture's file; the bytes go there as the store's own writer puts them
        try (android.database.Cursor c = app.getContentResolver().query(picture, new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            java.io.File file = new java.io.File(c.getString(0));
            file.getParentFile().mkdirs();
            try (java.io.OutputStream os = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
            }
        }
    }

    /**
     * The app started again from its launcher after its process ended: its screens are gone and
     * its application object starts anew, while its stored preferences stay.
     */
    public Activity restart() throws Exception {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        for (ActivityController<? extends Activity> c : stack) {
            c.destroy();
        }
        stack.clear();
        Application app = RuntimeEnvironment.getApplication();
        Object fresh = app.getClass().getDeclaredConstructor().newInstance();
        for (java.lang.reflect.Field f : app.getClass().getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                f.set(app, f.get(fresh));
            }
        }
        return launch();
    }

    /** Starts the activity the manifest names as launcher, as the home screen does. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        start(main);
        settle(500);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for about ms milliseconds of real time, its clock going along, so server replies arrive and animations end. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Waits until the top activity is of the given class, or fails after ms. */
    public <T extends Activity> T waitFor(Class<T> cls, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!cls.isInstance(top()) && System.currentTimeMillis() < end) {
            settle(100);
        }
        if (!cls.isInstance(top())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, found " + top());
        }
        return cls.cast(top());
    }

    public void back() {
        top().onBackPressed();
        settle(200);
    }

    /**
     * The web views' part: a page that was loaded reports its progress as done once, and each
     * script evaluated gets its (empty) result, as a device's WebView does with a page that runs
     * no script.
     */
    private void pages(View v) {
        if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) v);
            String url = web.getLastLoadedUrl();
            if (url != null && !url.equals(loaded.put(v, url)) && web.getWebChromeClient() != null) {
                web.getWebChromeClient().onProgressChanged((android.webkit.WebView) v, 100);
            }
            android.webkit.ValueCallback<String> answer = web.getLastEvaluatedJavascriptCallback();
            if (answer != null && answered.add(answer)) {
                answer.onReceiveValue("null");
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pages(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private void follow() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            pages(c.get().getWindow().getDecorView());
        }
        boolean changed = true;
        while (changed) {
            changed = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                Intent next = shadowOf(c.get()).getNextStartedActivity();
                if (next != null) {
                    start(next);
                    changed = true;
                }
            }
            Intent fromApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (fromApp != null) {
                start(fromApp);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    finish(i);
                    changed = true;
                }
            }
        }
    }

    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                return;
            }
            intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (singleTask(cls, intent)) {
                return;
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    c.get().finish();
                }
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A singleTask activity already in the stack is brought back: the ones above it finish and it
     * gets the intent through onNewIntent.
     */
    private boolean singleTask(Class<? extends Activity> cls, Intent intent) throws ClassNotFoundException {
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                return false;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (cls.isInstance(stack.get(i).get()) && !stack.get(i).get().isFinishing()) {
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.get(j).get().finish();
                    finish(j);
                }
                stack.get(i).newIntent(intent);
                return true;
            }
        }
        return false;
    }

    private void finish(int index) {
        ActivityController<? extends Activity> done = stack.remove(index);
        ShadowActivity shadow = shadowOf(done.get());
        if (!done.get().isDestroyed()) {
            done.pause().stop().destroy();
        }
        if (index > 0) {
            // the result waits for its caller to come back on top, as on a phone
            ActivityController<? extends Activity> below = stack.get(index - 1);
            Intent started = done.getIntent();
            int code = shadow.getResultCode();
            Intent data = shadow.getResultIntent();
            results.computeIfAbsent(below.get(), a -> new ArrayList<>()).add(() -> {
                try {
                    shadowOf(below.get()).receiveResult(started, code, data);
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult: no result to hand back
                }
            });
        }
        if (index > 0 && index == stack.size()) {
            ActivityController<? extends Activity> below = stack.get(index - 1);
            below.restart().start();
            results.remove(below.get()).forEach(Runnable::run);
            if (!below.get().isFinishing()) {
                below.resume();
            }
        }
    }

    /** The window on top: a popup the top activity shows, else the latest showing dialog, else the top activity's. */
    public View screen() {
        List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            // a popup made from the application's context belongs to the window it is shown on
            if (w.getClass().getName().endsWith("PopupDecorView") && w.isShown() && (owner(w.getContext()) == top()
                    || ((android.view.WindowManager.LayoutParams) w.getLayoutParams()).token == top().getWindow().getDecorView().getWindowToken())) {
                return w;
            }
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow() != null && owner(d.getContext()) == top()) {
                return d.getWindow().getDecorView();
            }
        }
        return top().getWindow().getDecorView();
    }

    private static android.content.Context owner(android.content.Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** Waits until the screen shows this text, or fails after ms. */
    public void waitForText(String text, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (withText(screen(), text) == null && System.currentTimeMillis() < end) {
            settle(100);
        }
        if (withText(screen(), text) == null) {
            throw new AssertionError("nothing on screen shows " + text + ":\n" + texts(screen()));
        }
    }

    /** Taps the view on screen that shows the text, as a user does (see click). */
    public void tap(String text) {
        View v = withText(screen(), text);
        if (v == null) {
            throw new AssertionError("nothing on screen shows " + text + ":\n" + texts(screen()));
        }
        click(v);
        settle(300);
    }

    /** A finger's tap: on the view or its nearest clickable parent; in a list, on its row. */
    public void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v.getParent();
            int p = av.getPositionForView(v);
            av.performItemClick(v, p, av.getItemIdAtPosition(p));
        } else {
            v.performClick();
        }
    }

    /** The first visible view under v that shows the text. */
    public static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on screen, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        // the count a badge view draws over itself
        int badge = v.getClass().getSimpleName().startsWith("Badge") ? ReflectionHelpers.<Integer>callInstanceMethod(v, "getCount") : 0;
        if (badge > 0) {
            sb.append("badge ").append(badge).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    public void close() {
        server.stop();
    }
}
