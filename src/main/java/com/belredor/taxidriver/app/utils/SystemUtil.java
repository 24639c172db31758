/*
 * Reads the device model, brand and OS release from android.os.Build, plus a fixed hot-update
 * version.
 */
package com.belredor.taxidriver.app.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 手机厂商 */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** 系统版本 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 热更新版本号：本应用未接入热更新，固定为基础包 "0" */
    public static String getTinkerVersion() {
        return "0";
    }
}
