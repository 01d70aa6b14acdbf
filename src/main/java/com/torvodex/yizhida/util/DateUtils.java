/*
 * Static helpers over java.util.Date, built on Calendar and SimpleDateFormat in the device's
 * default time zone. Formatting goes through one private helper that turns a null date into an
 * empty string. toDate and timeToHour return null or 0 instead of throwing on bad text. Date
 * arithmetic works on a fresh Calendar, so the argument is left unchanged, and day and year
 * comparisons compare formatted text.
 */
package com.torvodex.yizhida.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日期的格式化、推算和比较。
 */
public class DateUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /** 到期前多少天算"即将到期" */
    private static final int ALMOST_EXPIRED_DAYS = 30;

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made per call because the class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // setTime rejects null, so every helper built on calendar needs a non-null date.
        calendar.setTime(date);
        return calendar;
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = calendar(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** 当天、当月或当年的开始（fields 置为最小值）或结束（置为最大值） */
    private static Date bound(Date date, boolean end, int... fields) {
        Calendar calendar = calendar(date);
        for (int field : fields) {
            // getActualMaximum follows the given date: for a February 2024 date DAY_OF_MONTH goes
            // to 29, for February 2023 to 28.
            calendar.set(field, end ? calendar.getActualMaximum(field) : calendar.getActualMinimum(field));
        }
        return calendar.getTime();
    }

    /**
     * With no fields only the time of day moves, so getStartOfDay keeps the date and sets
     * 00:00:00.000.
     */
    private static Date dayBound(Date date, boolean end, int... fields) {
        Calendar calendar = calendar(bound(date, end, fields));
        // Time fields are set after bound, because bound with DAY_OF_MONTH or DAY_OF_YEAR alone
        // leaves the clock time unchanged.
        calendar.set(Calendar.HOUR_OF_DAY, end ? 23 : 0);
        calendar.set(Calendar.MINUTE, end ? 59 : 0);
        calendar.set(Calendar.SECOND, end ? 59 : 0);
        calendar.set(Calendar.MILLISECOND, end ? 999 : 0);
        return calendar.getTime();
    }

    // ---- 格式化 ----

    public static String getYearMonthDayWithDash(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getYearMonthDayHourMinuteWithDash(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String getYearMonthDayHourMinuteSecondWithDash(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getMonthDayHourMinuteWithDash(Date date) {
        return format(date, "MM-dd HH:mm");
    }

    public static String getHourMinuteWithDash(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * Same pattern as getYearMonthDayHourMinuteSecondWithDash.
     */
    public static String getDateStringBySpecificDate(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Uses the caller's format object as it is, including its time zone.
     */
    public static String getDateStringBySpecificFormat(Date date, SimpleDateFormat dateFormat) {
        if (date == null) {
            return "";
        }
        return dateFormat.format(date);
    }

    public static String getYearWithChinese(Date date) {
        return format(date, "yyyy年");
    }

    public static String getYearMonthWithChinese(Date date) {
        return format(date, "yyyy年MM月");
    }

    public static String getMonthWithChinese(Date date) {
        return format(date, "MM月");
    }

    public static String getMonthDayWithChinese(Date date) {
        return format(date, "MM月dd日");
    }

    public static String getYearMonthDayWithChinese(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    /** 一周的日期范围，如 "05月13日-05月20日" */
    public static String getLastWeekDayWithChinese(Date date) {
        // Starts 7 days before the given day and crosses month ends: 2023-03-03 gives
        // 02月24日-03月03日.
        return getMonthDayWithChinese(getLastWeekDay(date)) + "-" + getMonthDayWithChinese(date);
    }

    public static String getWeekDay(Date date) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
        // WEEK_DAYS index.
        return WEEK_DAYS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 秒数转为 "时:分"，如 3900 -> "01:05" */
    public static String ConvertSecondToHHMMString(int seconds) {
        // Leftover seconds are dropped, so 3959 still gives 01:05; hours do not wrap, so 90000
        // gives 25:00.
        int minutes = seconds / 60;
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** 一天中的分钟数转为 "HH:mm"，如 540 -> "09:00" */
    public static String minToTimeRange(int minutes) {
        // Values of a day or more do not wrap: 1500 gives 25:00.
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** "HH:mm" 转为一天中的分钟数，如 "09:00" -> 540；无法解析时为 0 */
    public static int timeToHour(String time) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        // "9:30" gives 570, "9" gives 540, a seconds part is ignored, and "9:xx" gives 0 because
        // any bad part fails the whole parse.
        String[] parts = time.trim().split(":");
        try {
            int minutes = Integer.parseInt(parts[0].trim()) * 60;
            if (parts.length > 1) {
                minutes += Integer.parseInt(parts[1].trim());
            }
            return minutes;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- 解析 ----

    public static Date toDate(String text, SimpleDateFormat dateFormat) {
        // A parse failure returns null instead of throwing; parse reads from the start of the text
        // and can ignore trailing characters after a valid date.
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        try {
            return dateFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-M-d"（月、日可不补零）转为当天零点 */
    public static Date yearMonthDayToDate(String text) {
        // The format keeps SimpleDateFormat's default lenient mode, so out-of-range parts roll
        // over: 2023-2-30 gives 2 March 2023.
        return toDate(text, new SimpleDateFormat("yyyy-M-d", Locale.CHINA));
    }

    /** 服务器日期文本（"yyyy-MM-dd HH:mm:ss"、"/Date(ms)/" 等）转为毫秒；无法解析时为 0 */
    public static long getDateMILL(String text) {
        if (StringUtils.isEmpty(text)) {
            return 0;
        }
        Date date = GsonUtils.parseDate(text.trim());
        return date == null ? 0 : date.getTime();
    }

    // ---- 推算 ----

    public static Date getStartOfDay(Date date) {
        return dayBound(date, false);
    }

    public static Date getEndOfDay(Date date) {
        return dayBound(date, true);
    }

    public static Date getStartOfMonth(Date date) {
        // Day 1 of the month at 00:00:00.000, from bound on DAY_OF_MONTH followed by the time
        // reset.
        return dayBound(date, false, Calendar.DAY_OF_MONTH);
    }

    public static Date getEndOfMonth(Date date) {
        // Any 2024-02 date gives 2024-02-29 23:59:59.999.
        return dayBound(date, true, Calendar.DAY_OF_MONTH);
    }

    public static Date getFirstDayDateOfMonth(Date date) {
        return getStartOfMonth(date);
    }

    public static Date getStartOfYear(Date date) {
        // DAY_OF_YEAR runs from 1 to 365 or 366, so the year bounds are 1 January 00:00 and 31
        // December 23:59:59.999.
        return dayBound(date, false, Calendar.DAY_OF_YEAR);
    }

    public static Date getEndOfYear(Date date) {
        return dayBound(date, true, Calendar.DAY_OF_YEAR);
    }

    public static Date previousDate(Date date) {
        // Calendar.add carries across month and year ends: 2024-03-01 minus one day is 2024-02-29.
        return add(date, Calendar.DAY_OF_MONTH, -1);
    }

    public static Date nextDate(Date date) {
        return add(date, Calendar.DAY_OF_MONTH, 1);
    }

    public static Date getLastWeekDay(Date date) {
        return add(date, Calendar.DAY_OF_MONTH, -7);
    }

    public static Date getNextWeekDay(Date date) {
        return add(date, Calendar.DAY_OF_MONTH, 7);
    }

    public static Date previousMonth(Date date) {
        // The day is clamped to the target month's length: 2023-03-31 gives 2023-02-28.
        return add(date, Calendar.MONTH, -1);
    }

    public static Date nextMonth(Date date) {
        return add(date, Calendar.MONTH, 1);
    }

    public static Date previousYear(Date date) {
        return add(date, Calendar.YEAR, -1);
    }

    public static Date nextYear(Date date) {
        // 29 February plus one year becomes 28 February.
        return add(date, Calendar.YEAR, 1);
    }

    public static Date plusYears(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    /** 从现在起 n 个月后 */
    public static Date getFurtherMonth(int months) {
        return add(new Date(), Calendar.MONTH, months);
    }

    /** 从现在起 n 周后 */
    public static Date getFurtherWeek(int weeks) {
        // Weeks are added as days, so 2 weeks adds 14.
        return add(new Date(), Calendar.DAY_OF_MONTH, 7 * weeks);
    }

    /** 指定日期当天某时某分某秒的时间戳（毫秒） */
    public static long getTimeStampBySpecificHourMinuteSecond(Date date, int hour, int minute, int second) {
        Calendar calendar = calendar(date);
        // The time is set on the given date's day, and milliseconds are zeroed so the same inputs
        // give the same stamp.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // ---- 比较 ----

    public static boolean isSameDay(Date date1, Date date2) {
        // Compared as yyyy-MM-dd text in the default time zone; a null date formats to "", so two
        // nulls count as the same day.
        return getYearMonthDayWithDash(date1).equals(getYearMonthDayWithDash(date2));
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isThisYear(Date date) {
        // Only the year text is compared, so a null date gives "" and is never this year.
        return getYearWithChinese(date).equals(getYearWithChinese(new Date()));
    }

    /** 两个日期相隔不超过一年 */
    public static boolean isSpanWithinAYear(Date start, Date end) {
        // Both ends are cut to midnight, and end may equal start plus one year: from 2023-05-10,
        // 2024-05-10 is within and 2024-05-11 is not.
        return !getStartOfDay(end).after(plusYears(getStartOfDay(start), 1));
    }

    public static boolean isExpired(Date date) {
        return TimeUtil.isExpired(date);
    }

    /** 尚未到期，但离到期不到 ALMOST_EXPIRED_DAYS 天 */
    public static boolean isAlmostExpired(Date date) {
        // Null and already expired dates give false before the distance is measured.
        if (date == null || isExpired(date)) {
            return false;
        }
        // Exact milliseconds, not calendar days: 30 days is 2592000000 ms, so a date 30 days and 1
        // second away is not almost expired.
        return date.getTime() - System.currentTimeMillis() <= TimeUnit.DAYS.toMillis(ALMOST_EXPIRED_DAYS);
    }

    /** 今天到 endDate 还有几天（已过为负） */
    public static int daysBetween(Date endDate) {
        long diff = getStartOfDay(endDate).getTime() - getStartOfDay(new Date()).getTime();
        // Rounding absorbs daylight-saving days of 23 or 25 hours between the two midnights.
        return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** 两个 "yyyy-MM-dd" 日期相差的天数 */
    public static int calculateDays(String startDate, String endDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date start = toDate(startDate, dateFormat);
        Date end = toDate(endDate, dateFormat);
        if (start == null || end == null) {
            // An empty or unparseable date gives 0, the same as two equal dates.
            return 0;
        }
        // Rounded like daysBetween: 2024-01-01 to 2024-03-01 gives 60.
        return (int) Math.round((end.getTime() - start.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** 起止年份中有闰年 */
    public static boolean isLeapYear(int startYear, int endYear) {
        // Stops at the first leap year; startYear after endYear checks nothing and gives false.
        // 1900 is not leap, being divisible by 100, while 2000 is, being divisible by 400.
        for (int year = startYear; year <= endYear; year++) {
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                return true;
            }
        }
        return false;
    }

    /** 挂号时段（从 1 起）与当前时段相比：晚于当前为 1，相同为 0，早于当前为 -1 */
    public static int compareToCurrentPeriod(int period) {
        // The current period is shifted by one, as in AppointmentHelper, to match record periods
        // that start at 1.
        return Integer.compare(period, TimeUtil.getPeriodByTimeString(new Date()) + 1);
    }
}
