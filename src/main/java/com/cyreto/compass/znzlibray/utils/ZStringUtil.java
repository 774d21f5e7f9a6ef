/*
 * Lenient string helpers: parsing that falls back to 0 instead of throwing, decimal formatting and
 * trimming, format checks by regular expression, and version lookups that fall back to an empty
 * string.
 */
package com.cyreto.compass.znzlibray.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

public class ZStringUtil {

    /**
     * null、空串或只有空白都算空
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 宽松转换:非数字或空时为0,小数取整数部分
     */
    public static int stringToInt(String str) {
        // The cast truncates toward zero, so "-2.7" gives -2, and values beyond int range clamp to
        // its limits.
        return (int) stringToDouble(str);
    }

    public static double stringToDouble(String str) {
        try {
            // trim lets " 3.5 " parse; null fails inside trim and "12abc" inside parsing, and both
            // are caught to 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 保留两位小数,如 19.5 -> "19.50"
     */
    public static String decimalsTwoString(double value) {
        // Locale.US fixes the decimal point, which some device locales would write as a comma.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 保留三位小数,如 10/3 -> "3.333"
     */
    public static String decimalsThreeString(double value) {
        return String.format(Locale.US, "%.3f", value);
    }

    /**
     * 去掉小数末尾多余的0,如 "3.500" -> "3.5","2.000" -> "2"
     */
    public static String compliteString(String str) {
        if (str == null || !str.contains(".")) {
            return str;
        }
        // Trailing zeros go first, then a dot left at the end; the dot check above keeps "100"
        // whole.
        return str.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static boolean isMobile(String str) {
        // Eleven digits: 1, a second digit from 3 to 9, then nine more.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 15位或18位(末位可为X)身份证号
     */
    public static boolean isIDNumber(String str) {
        return str != null && str.matches("^(\\d{15}|\\d{17}[0-9Xx])$");
    }

    public static boolean isEmail(String str) {
        return str != null && str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * Flags 0 asks for basic package info only; a missing package gives null, which both callers
     * turn into "".
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
