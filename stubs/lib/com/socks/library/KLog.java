// Stand-in for KLog (com.socks.library), which no registry serves: logs through android.util.Log,
// tagged with the calling class unless a tag is given.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {
    private KLog() {
    }

    public static void d(Object msg) {
        Log.d(callerTag(), String.valueOf(msg));
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void i(Object msg) {
        Log.i(callerTag(), String.valueOf(msg));
    }

    public static void w(Object msg) {
        Log.w(callerTag(), String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    /** Logs a JSON text indented, or the text as it is when it is no JSON. */
    public static void json(String json) {
        String text = json;
        try {
            String t = json == null ? "" : json.trim();
            if (t.startsWith("{")) text = new JSONObject(t).toString(4);
            else if (t.startsWith("[")) text = new JSONArray(t).toString(4);
        } catch (JSONException ignored) {
            // not JSON: logged as it is
        }
        Log.d(callerTag(), String.valueOf(text));
    }

    private static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object m : msgs) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(m instanceof Throwable ? Log.getStackTraceString((Throwable) m) : String.valueOf(m));
        }
        return sb.toString();
    }

    private static String callerTag() {
        String name = new Throwable().getStackTrace()[2].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }
}
