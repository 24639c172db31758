/*
 * Static helpers for blank checks, current-time strings and a password rule.
 */
package com.belredor.taxidriver.app.utils;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * 常用方法：判空、时间戳、密码规则
 */
public class MethodUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, so "  " is empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 签名用时间戳（Retrofit 取 token），格式 yyyyMMddHHmmss
     */
    public static String formatDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * 签名用时间戳（Volley 取 token），当前毫秒数
     */
    public static String getCTime() {
        // Milliseconds since the epoch as a decimal string, unlike formatDate's calendar digits.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * 密码只含字母和数字，且至少包含大写字母、小写字母、数字中的两种
     */
    public static boolean isLetterDigit(String str) {
        // Rejects null, empty text and any character outside ASCII letters and digits.
        if (str == null || !str.matches("[0-9A-Za-z]+")) {
            return false;
        }
        int kinds = 0;
        if (str.matches(".*[A-Z].*")) kinds++;
        if (str.matches(".*[a-z].*")) kinds++;
        if (str.matches(".*[0-9].*")) kinds++;
        // "abc123" has two kinds and passes, "abcdef" has one and fails, and "Abc1" has three;
        // length is not checked.
        return kinds >= 2;
    }
}
