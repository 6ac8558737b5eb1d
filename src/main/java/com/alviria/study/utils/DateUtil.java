/*
 * Parses with a fresh SimpleDateFormat on each call, so no formatter instance is shared between
 * threads.
 */
package com.alviria.study.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 解析 yyyy-MM-dd 的日期，也接受 "1990-3-5" 这样不补零的写法，日期后面的时间部分忽略
     */
    public static Date parseDate(String s) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(s);
    }
}
