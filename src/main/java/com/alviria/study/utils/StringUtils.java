/*
 * Static helpers for input checks, random digit strings, relative time labels and a local network
 * lookup. The only shared objects are the precompiled patterns and one Random, created once at
 * class load.
 */
package com.alviria.study.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 字符串工具类：判空、输入格式校验、时间显示
 */
public class StringUtils {

    public static final String TAG = "StringUtils";

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Any number of digits is accepted, so a value beyond the long range still counts as an
     * integer.
     */
    private static final Pattern INTEGER = Pattern.compile("^[-+]?\\d+$");
    private static final Random RANDOM = new Random();

    /**
     * null 或空串为 true；只有空格的字符串不算空
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * null、去空格后为空串、或者文字 "null" 都算空白
     */
    public static boolean isBlank(String s) {
        // The string is trimmed before both comparisons, so " null " is blank too.
        return s == null || "".equals(s.trim()) || "null".equals(s.trim());
    }

    /**
     * n 位随机数字，例如 6 位验证码 "048213"
     */
    public static String getRandomStringNumber(int n) {
        StringBuilder sb = new StringBuilder();
        // An n of 0 or less returns an empty string; each digit is drawn separately, so leading
        // zeros are kept.
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 密码不合格时返回 true：没有同时包含大写和小写字母
     */
    public static boolean checkPassUpp(String s) {
        if (s == null) {
            return true;
        }
        boolean upper = false;
        boolean lower = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only ASCII letters count; any other character sets neither flag. Example: Abc
            // returns false, abc returns true.
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            }
        }
        return !(upper && lower);
    }

    /**
     * 长度在 [min,max] 之间返回 true
     */
    public static boolean checkPassLimit(String s, int min, int max) {
        // Length counts UTF-16 units, so a character outside the BMP counts as two.
        return s != null && s.length() >= min && s.length() <= max;
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 的时间显示成：刚刚、N分钟前、N小时前、昨天、前天、N天前，更早的显示日期。
     * 无法解析时原样返回。
     */
    public static String friendly_time(String s) {
        if (isEmpty(s)) {
            return "";
        }
        Date time = parse(s, "yyyy-MM-dd HH:mm:ss");
        if (time == null) {
            // A date-only string fails the full pattern, then matches this one and is read as
            // midnight.
            time = parse(s, "yyyy-MM-dd");
        }
        if (time == null) {
            return s;
        }
        Calendar now = Calendar.getInstance();
        // A future time gives negative minutes and non-positive days, which falls into the 刚刚
        // branch.
        long minutes = (now.getTimeInMillis() - time.getTime()) / 60000;
        Calendar day = Calendar.getInstance();
        day.setTime(time);
        int days = daysBetween(day, now);
        // Day buckets come from calendar dates, not elapsed hours: a time of 23:50 seen at 00:10
        // gives days = 1 and shows 昨天, though only 20 minutes have passed.
        if (days <= 0) {
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            }
            return (minutes / 60) + "小时前";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days <= 10) {
            return days + "天前";
        }
        // From day 11 on, the date itself is shown.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
    }

    private static Date parse(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 两个时间相差的自然天数（只比较日期）
     */
    private static int daysBetween(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding handles daylight-saving days: a 23-hour day gives 0.958, which truncation would
        // make 0, while rounding gives 1.
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000.0);
    }

    /**
     * 秒数显示成计时文字：75 得到 "01:15"，3675 得到 "1:01:15"
     */
    public static String toSecondsFormat(int s) {
        if (s >= 3600) {
            // Hours are not padded, while minutes and seconds always take two digits.
            return String.format(Locale.CHINA, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNumberValid(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int GetScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isInteger(String s) {
        return s != null && INTEGER.matcher(s).matches();
    }

    /**
     * 是否为 100 的倍数
     */
    public static boolean isHundred(String s) {
        try {
            // Long.parseLong throws NumberFormatException for null, blank or non-numeric input,
            // and each of these returns false; 0 and -200 return true.
            return Long.parseLong(s) % 100 == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 是否不小于 1000
     */
    public static boolean isThousand(String s) {
        try {
            // 999 gives false and 1000 gives true; numbers beyond the long range fail to parse and
            // also give false.
            return Long.parseLong(s) >= 1000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getDate() {
        // Formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    /**
     * 本机网卡上的第一个非回环 IPv4 地址（不访问外网），没有时返回 null
     */
    public static String GetHostNetIp() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "GetHostNetIp " + e.getMessage());
        }
        return null;
    }

    public static boolean toBool(String s) {
        // Only "true" in any letter case gives true; null and every other string give false.
        return Boolean.parseBoolean(s);
    }
}
