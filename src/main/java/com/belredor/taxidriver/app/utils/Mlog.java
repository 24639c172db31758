/*
 * Writes error-level logs under one fixed tag, only while isLog is true; the int overload logs the
 * number as text.
 */
package com.belredor.taxidriver.app.utils;

import android.util.Log;

public class Mlog {
    private static final String tag = "weiwang";
    private static boolean isLog = true;
    /** 正常打log：error*/
    public static void e(String string) {
        if (isLog) {
            Log.e(tag, string);
        }
    }
   /** 正常打log：error*/
    public static void e(int id) {
        if (isLog) {
            Log.e(tag, id + "");
        }
    }

}
