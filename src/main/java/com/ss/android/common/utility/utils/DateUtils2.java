/*
 * Calendar-based date helpers in the device's default time zone. getStartOfDay truncates a
 * timestamp to local midnight, daysBetween divides the gap between two such midnights by a day's
 * length, and isSameDay compares year, month and day fields.
 */
package com.ss.android.common.utility.utils;

import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils2 {

    /**
     * @return 第一个变量相比于第二个变量，所对应的日期相隔几天。 Time1 - Time2 = ? (Days)
     */
    public static final long daysBetween(long time1, long time2) {
        // Math.round absorbs days that are not exactly 24 hours: a 23-hour gap gives 23/24 ≈ 0.96,
        // which rounds to 1. The result is negative when time1 falls on an earlier day than time2.
        return Math.round((double) (getStartOfDay(time1) - getStartOfDay(time2)) / DateUtils.DAY_IN_MILLIS);
    }


    /**
     * 两个时间戳是否落在同一天
     */
    public static final boolean isSameDay(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(new Date(time1));
        cal2.setTime(new Date(time2));
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        return isSameYear && isSameMonth && isSameDay;
    }

    public static final long getStartOfDay(long time) {
        //init Calendar start of day
        Calendar calendarStartOfDay = Calendar.getInstance();
        calendarStartOfDay.setTime(new Date(time));
        // Sets HOUR_OF_DAY rather than HOUR so the 24-hour field is zeroed; HOUR would leave PM
        // times at noon.
        calendarStartOfDay.set(Calendar.HOUR_OF_DAY, 0);
        calendarStartOfDay.set(Calendar.MINUTE, 0);
        calendarStartOfDay.set(Calendar.SECOND, 0);
        calendarStartOfDay.set(Calendar.MILLISECOND, 0);
        return calendarStartOfDay.getTimeInMillis();
    }

}
