/*
 * Converts between millisecond times and yyyy-MM-dd HH:mm:ss text in the default locale and time
 * zone, and measures how far a time string lies from now, either as a whole count of one unit or
 * as readable text in days, hours, minutes and seconds.
 */
package com.cyreto.compass.znzlibray.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具,时间字符串格式均为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] UNIT_NAMES = {"天", "小时", "分", "秒"};
    private static final long[] UNIT_MILLIS = {ConstUtils.TimeUnit.DAY.millis, ConstUtils.TimeUnit.HOUR.millis,
            ConstUtils.TimeUnit.MIN.millis, ConstUtils.TimeUnit.SEC.millis};

    /**
     * A new formatter per call, since SimpleDateFormat keeps mutable state and is not thread-safe.
     */
    private static SimpleDateFormat format() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault());
    }

    /**
     * 时间字符串转毫秒,无法解析时返回-1
     */
    public static long string2Millis(String time) {
        // Null input raises NullPointerException and text that does not match the pattern, e.g.
        // "abc", raises ParseException; both give -1.
        try {
            return format().parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * 毫秒(文本)转时间字符串
     */
    public static String millis2String(String millis) {
        // Non-numeric text becomes 0 and decimals are cut off, so "abc" formats the epoch start in
        // local time.
        return format().format(new Date((long) ZStringUtil.stringToDouble(millis)));
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    /**
     * years年前的今天
     */
    public static String getBeforeYear(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        return format().format(calendar.getTime());
    }

    /**
     * time与现在的差(time在未来为正),按unit取整
     */
    public static long getTimeSpanByNow(String time, ConstUtils.TimeUnit unit) {
        // Long division truncates toward zero: 90 minutes ahead in HOUR gives 1, 90 minutes ago
        // gives -1.
        return (string2Millis(time) - getNowTimeMills()) / unit.millis;
    }

    /**
     * 距time剩余的时间,如"2天3小时";precision为显示的单位个数(天、小时、分、秒),已过时为"0秒"
     */
    public static String getFitTimeSpanByNowR(String time, int precision) {
        long span = Math.max(0, string2Millis(time) - getNowTimeMills());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < UNIT_MILLIS.length && precision > 0; i++) {
            long value = span / UNIT_MILLIS[i];
            // Leading zero units are skipped, but once one unit is written every later unit is
            // written even when 0, and precision counts written units: 2 days 5 minutes left with
            // precision 2 gives "2天0小时".
            if (value > 0 || sb.length() > 0) {
                sb.append(value).append(UNIT_NAMES[i]);
                span -= value * UNIT_MILLIS[i];
                precision--;
            }
        }
        return sb.length() == 0 ? "0秒" : sb.toString();
    }
}
