/*
 * Turns a millisecond timestamp, taken from the String tag of a SuperSwipeRefreshLayout, into a
 * refresh-time label in Chinese.
 */
package com.torvodex.yizhida.util;

import android.text.TextUtils;

import com.torvodex.yizhida.view.SuperSwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RefreshTimeUtils {
    //获取刷新时间
    public static String getRefreshTime(SuperSwipeRefreshLayout mSwipeLayout) {
        // The tag must be a String of decimal milliseconds. Any other tag gives "", and a
        // non-numeric String makes Long.parseLong throw NumberFormatException.
        Object tag = mSwipeLayout.getTag();
        String refreshTime = "";
        if (tag instanceof String) {
            refreshTime = descriptiveData(Long.parseLong((String) tag));
        }
        return refreshTime;
    }

    public static String descriptiveData(long timestamp) {
        String desData;
        Calendar sourceCalendar = Calendar.getInstance();//获取当前日历时间
        Calendar descripCalendar = Calendar.getInstance();//创建一个目标日历时间
        descripCalendar.setTimeInMillis(timestamp);
        //先判断是否同年
        int sourceYear = sourceCalendar.get(Calendar.YEAR);
        int descripYear = descripCalendar.get(Calendar.YEAR);
        if (sourceYear == descripYear) {
            // Only the day-of-year difference counts. If now is day 100, a timestamp on day 99 at
            // 08:05 gives "昨天 08:05". A gap of 2 or more, or a negative one for a future time,
            // prints the full date. December 31 seen on January 1 goes to the other-year branch,
            // with seconds.
            int day = sourceCalendar.get(Calendar.DAY_OF_YEAR) - descripCalendar.get(Calendar.DAY_OF_YEAR);
            switch (day) {
                case 0:
                    desData = "今天";
                    break;
                case 1:
                    desData = "昨天";
                    break;
                default:
                    desData = "";
                    break;

            }

            String dateFormat;
            if (!TextUtils.isEmpty(desData)) {
                dateFormat = "HH:mm";
            } else {
                dateFormat = "yyyy-MM-dd HH:mm";
            }

            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINESE);
            String date = sdf.format(descripCalendar.getTime());
            if (!TextUtils.isEmpty(desData)) {
                date = desData + " " + date;
            }
            return date;
        } else {
            String dateFormat = "yyyy-MM-dd HH:mm:ss";

            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINESE);
            String date = sdf.format(descripCalendar.getTime());

            return date;
        }
    }
}
