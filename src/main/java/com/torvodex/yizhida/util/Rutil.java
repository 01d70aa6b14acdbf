/*
 * Formats message and conversation-list times by comparing them with the current day and year
 * through DateUtils. Also measures a view's natural size and checks the running task list for a
 * package.
 */
package com.torvodex.yizhida.util;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天相关的小工具。
 */
public class Rutil {

    /** 消息时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm" */
    public static String getNewChatTime(long time) {
        Date date = new Date(time);
        String hourMinute = DateUtils.getHourMinuteWithDash(date);
        // The checks go from nearest to farthest, so the first match wins: today, then yesterday,
        // then this year, then everything else.
        if (DateUtils.isToday(date)) {
            return hourMinute;
        }
        // Yesterday is decided as the same day as DateUtils.previousDate applied to the current
        // moment.
        if (DateUtils.isSameDay(date, DateUtils.previousDate(new Date()))) {
            return "昨天 " + hourMinute;
        }
        if (DateUtils.isThisYear(date)) {
            return DateUtils.getMonthDayHourMinuteWithDash(date);
        }
        return DateUtils.getYearMonthDayHourMinuteWithDash(date);
    }

    /** 会话列表的时间：今天 "HH:mm"，昨天 "昨天"，今年 "MM-dd"，更早 "yyyy-MM-dd" */
    public static String getNewChatTime2(long time) {
        Date date = new Date(time);
        if (DateUtils.isToday(date)) {
            return DateUtils.getHourMinuteWithDash(date);
        }
        if (DateUtils.isSameDay(date, DateUtils.previousDate(new Date()))) {
            return "昨天";
        }
        if (DateUtils.isThisYear(date)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        }
        return DateUtils.getYearMonthDayWithDash(date);
    }

    /** 不限尺寸测量 view，返回 {宽, 高} */
    public static int[] measureView(View view) {
        // UNSPECIFIED with size 0 sets no limit, so the view reports the size it wants; this also
        // works before the view is laid out.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /** 应用 packageName 是否有界面在运行（有它的任务栈） */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // At most 100 tasks are examined, and a task counts when the package of its base Activity
        // matches.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
