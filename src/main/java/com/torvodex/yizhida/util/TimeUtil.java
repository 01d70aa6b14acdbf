/*
 * Maps times of day to numbered booking periods and back, formats minute ranges as HH:mm~HH:mm,
 * describes how long ago a date was, and checks expiry. The period length in minutes is the
 * current clinic's booking period, read through MedicalApplication.sInstance on each call, with
 * 120 used when it is zero or negative.
 */
package com.torvodex.yizhida.util;

import com.torvodex.yizhida.MedicalApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class TimeUtil {
    /**
     * Lengths in seconds; a month is taken as 30 days and a year as 360 days, so fromToday's
     * counts are approximate.
     */
    private final static long ONE_MINUTE = 60L;
    private final static long ONE_HOUR = 3600L;
    private final static long ONE_DAY = 86400L;
    private final static long ONE_MONTH = 2592000L;
    private final static long ONE_YEAR = 31104000L;

    /**
     * Built on first use and reused after that, and rebuilt when the clinic's booking period
     * changes.
     */
    private static HashMap<Integer, String>sPeriodIntervalHashmap;
    /**
     * The interval the cached map was built for; a different current interval causes a rebuild.
     */
    private static int sPeriodIntervalInterval;

    private static HashMap<Integer,String> getPeriodIntervalHashmap() {
        int nInterval;
        String strBookingPeriod = MedicalApplication.sInstance.getClinic().getBookingPeriod();
        // Throws NumberFormatException if the booking period is not an integer string.
        int nBookingPeriod = Integer.parseInt(strBookingPeriod);

        nInterval = (nBookingPeriod <= 0) ? 120 : nBookingPeriod;

        if(sPeriodIntervalHashmap != null && sPeriodIntervalInterval == nInterval) return sPeriodIntervalHashmap;

        sPeriodIntervalHashmap = new HashMap<>();
        sPeriodIntervalInterval = nInterval;

        // Example: interval 120 gives ceil(1440/120) = 12 periods, keys 0 to 11, from 00:00~02:00
        // to 22:00~24:00.
        int nPeriod = (int) Math.ceil(24*60/(double)nInterval);
        int nStart = 0;
        int nEnd =0;

        for(int i=0;i<nPeriod;i++){
            nEnd = nEnd + nInterval;
            // A period whose end would pass 24:00 is left out, so with interval 100 the loop stops
            // at i = 14 (end 1500) and the last key is 13, 21:40~23:20.
            if(nStart > 24*60 || nEnd > 24*60) break;

            String strPeriod = changePeriodToHours(nStart,nEnd);
            sPeriodIntervalHashmap.put(Integer.valueOf( i), strPeriod);

            nStart = nEnd;
        }

        return sPeriodIntervalHashmap;
    }

    public static String getTimeByPeriod(int nPeriod){
        HashMap<Integer,String> periodIntervalHashmap = getPeriodIntervalHashmap();

        // Null for any period missing from the map, such as a negative index.
        return periodIntervalHashmap.get(Integer.valueOf(nPeriod));
    }

    /**
     * Takes minutes since midnight and pads each part to two digits, e.g. 90 and 180 give
     * 01:30~03:00; 1440 prints as 24:00 rather than wrapping.
     */
    public static String changePeriodToHours(int nStart, int nEnd){
        StringBuilder sb = new StringBuilder();

        int nStartHour = nStart /60;
        String strStartH = nStartHour < 10 ? "0"+nStartHour:""+nStartHour;
        int nStartMin = nStart%60;
        String strStartM = nStartMin < 10 ? "0"+nStartMin:""+nStartMin;

        int nEndHour = nEnd /60;
        String strEndH = nEndHour < 10 ? "0"+nEndHour:""+nEndHour;
        int nEndMin = nEnd%60;
        String strEndM = nEndMin < 10 ? "0"+nEndMin:""+nEndMin;

        sb.append(strStartH);
        sb.append(":");
        sb.append(strStartM);
        sb.append("~");
        sb.append(strEndH);
        sb.append(":");
        sb.append(strEndM);

        return sb.toString();
    }



    /**
     * <p> 将时间判断为期号
     * @param date  时间
     * @return      int     期号
     */
    public static int getPeriodByTimeString(Date date) {

        // A null date yields -2 after its stack trace is printed, rather than throwing to the
        // caller.
        if (date == null) {
            try {
                throw new Exception("日期为空, 抛出异常");
            } catch (Exception e) {
                e.printStackTrace();
                return -2;
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String strHour = sdf.format(date);
        String[] times = strHour.split(":");

        int nInterval;
        String strBookingPeriod = MedicalApplication.sInstance.getClinic().getBookingPeriod();

        int nBookingPeriod = Integer.parseInt(strBookingPeriod);

        nInterval = (nBookingPeriod <= 0) ? 120 : nBookingPeriod;

        // Floors minutes since midnight by the interval, matching the period map's keys; e.g.
        // 14:35 with interval 120 is 875 / 120 = 7, labelled 14:00~16:00.
        return (Integer.parseInt(times[0])*60 + Integer.parseInt(times[1]))/nInterval;
    }

    /**
     * <p>返回该时间距现在的相对描述
     */
    public static String fromToday(Date date)
    {
        // 获得时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 计算 差值
        long nDestTime = (date.getTime())/1000;
        long nNow = (new java.util.Date(System.currentTimeMillis()).getTime()) / 1000;
        long nDiff = nNow - nDestTime;

        // Under a minute rounds down to 0 and shows 刚刚; exactly 3600 s still falls here and gives
        // 60分钟前.
        if (nDiff <= ONE_HOUR) {
            long nMinute = nDiff/ONE_MINUTE;
            return nMinute == 0 ?"刚刚":(nMinute+"分钟前");
        }
        else if (nDiff <= ONE_DAY) {
            long nHours = nDiff/ONE_HOUR;
            return nHours+"小时前";
        }
        else if(nDiff <= 2*ONE_DAY) {
            return "昨天";
        }
        else if (nDiff <= 3*ONE_DAY) {
            return "前天";
        }
        else if (nDiff <= ONE_MONTH) {
            long nDays = nDiff / ONE_DAY;
            return nDays + "天前";
        }
        else if (nDiff <= ONE_YEAR) {
            long nMonth = nDiff / ONE_MONTH;
            long nDay = nDiff % ONE_MONTH / ONE_DAY;
            return nMonth + "个月前";
        }
        else {
            long nYear = nDiff / ONE_YEAR;
            long nCurrentMonth = calendar.get(Calendar.MONTH) + 1;
            return nYear + "年前";
        }
    }

    /**
     * 检查 特定日期 是否过期
     * @param date
     * @return
     */
    public static boolean isExpired(Date date) {
        // 如果没有到期时间 默认为过期
        if (null == date) return true;

        java.util.Date now = new java.util.Date();
        // Expired only when strictly past, so a date equal to now is not expired.
        if (now.getTime() > date.getTime()) {
            return true;
        }

        return false;
    }
}
