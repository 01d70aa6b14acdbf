/*
 * Holds one shared Gson with a Date adapter, created on first use. When reading, the adapter takes
 * epoch millisecond numbers, the .NET "/Date(ms+zone)/" string, or text in any of the listed
 * patterns, tried in order. When writing, it always uses the first pattern. parseDate is
 * package-visible and is also used for string dates outside JSON.
 */
package com.torvodex.yizhida.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 全局共用的Gson：解析服务器返回的数据和本地的bean。
 * 服务器的日期有 "yyyy-MM-dd HH:mm:ss"、ISO 的 "yyyy-MM-ddTHH:mm:ss" 和 .NET 的 "/Date(ms+0800)/"
 * 几种写法，读时都认，写时统一为 "yyyy-MM-dd HH:mm:ss"。
 */
public class GsonUtils {

    /**
     * Group 1 holds the milliseconds and may be negative; the optional zone group is matched but
     * never read, because the milliseconds are already an absolute instant. The slashes are
     * optional.
     */
    private static final Pattern DOT_NET_DATE = Pattern.compile("/?Date\\((-?\\d+)([+-]\\d{4})?\\)/?");
    /**
     * Index 0 is the write format. The rest are tried in order, so a longer pattern is tried
     * before a shorter one with the same start.
     */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    private static Gson sGson;

    /**
     * Synchronized, so threads racing on first use cannot each build their own instance.
     */
    public static synchronized Gson getGson() {
        if (sGson == null) {
            sGson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new DateAdapter().nullSafe())
                    .create();
        }
        return sGson;
    }

    private static class DateAdapter extends TypeAdapter<Date> {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            // A new SimpleDateFormat is made on each call because SimpleDateFormat is not
            // thread-safe, and the shared Gson can be used from many threads.
            out.value(new SimpleDateFormat(DATE_PATTERNS[0], Locale.CHINA).format(value));
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NUMBER) {
                return new Date(in.nextLong());
            }
            String text = in.nextString().trim();
            // An empty or all-blank string gives a null Date rather than an error.
            if (text.isEmpty()) {
                return null;
            }
            Date date = parseDate(text);
            if (date == null) {
                // Any other unreadable text fails the whole parse, so a bad date is never silently
                // turned into null.
                throw new JsonParseException("Unparseable date: \"" + text + "\"");
            }
            return date;
        }
    }

    /** 按服务器的几种日期写法解析，无法解析时为 null */
    static Date parseDate(String text) {
        Matcher matcher = DOT_NET_DATE.matcher(text);
        if (matcher.matches()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        for (String pattern : DATE_PATTERNS) {
            ParsePosition position = new ParsePosition(0);
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            format.setLenient(false);
            Date date = format.parse(text, position);
            // A pattern is accepted only if it used up the whole text, or stopped at a '.', so
            // fractional seconds are dropped. Text with any other trailing part falls through to
            // the next pattern.
            if (date != null && (position.getIndex() == text.length() || text.charAt(position.getIndex()) == '.')) {
                return date;
            }
        }
        return null;
    }
}
