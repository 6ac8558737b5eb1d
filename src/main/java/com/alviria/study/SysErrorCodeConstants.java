/*
 * Holds the string codes that server responses carry in ret; callbacks compare ret with
 * JSON_SUCCESS to choose success handling.
 */
package com.alviria.study;

/**
 * 系统定义的请求异常编码
 */
public class SysErrorCodeConstants {

    /**
     * 无数据
     */
    public static final String JSON_ERROR_NODATA = "9000";
    /**
     * 解析数据异常
     */
    public static final String JSON_ERROR_EMPTY = "9002";
    /**
     * apiToken错误
     */
    public static final String JSON_ERROR_TOKEN = "8006";

    public static final String JSON_SUCCESS = "0";      //请求成功


}
