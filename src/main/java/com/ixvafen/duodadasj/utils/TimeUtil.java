package com.ixvafen.duodadasj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {

    /** The current month as "yyyy年MM月". */
    public static String getCurrentMonthFormat() {
        return getTimeByMonth(0);
    }

    /** The month offset months from the current one, as "yyyy年MM月". */
    public static String getTimeByMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Seconds passed since the time given as Unix seconds or "yyyy-MM-dd HH:mm:ss".
     */
    public static long secondsSince(String time) {
        long millis;
        if (time.matches("\\d+")) {
            millis = Long.parseLong(time) * 1000L;
        } else {
            try {
                millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
            } catch (ParseException e) {
                throw new IllegalArgumentException(time, e);
            }
        }
        return (System.currentTimeMillis() - millis) / 1000L;
    }
}
