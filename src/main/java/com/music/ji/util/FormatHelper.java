package com.music.ji.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats used on screens.
 */
public class FormatHelper {

    /** Clock time, e.g. "07:05" (lock screen, alarm). */
    public static String formatDate(Date date) {
        return format("HH:mm", date);
    }

    /** Day, e.g. "2024.01.31" (VIP expiry, CD release). */
    public static String formatDate2(Date date) {
        return format("yyyy.MM.dd", date);
    }

    /** Day, e.g. "2024-01-31" (birthday). */
    public static String formatDate2_1(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** Full time, e.g. "2024-01-31 07:05:09" (orders). */
    public static String formatDate2_2(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * Post time for feeds, comments and messages: "01-31 07:05" within the current year,
     * "2023-12-31" for an earlier year.
     */
    public static String formatDate4(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return format(thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd", date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
