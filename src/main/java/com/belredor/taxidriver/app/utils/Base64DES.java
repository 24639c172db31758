/*
 * Converts DES cipher bytes to and from standard Base64 text without line breaks, through
 * android.util.Base64.
 */
package com.belredor.taxidriver.app.utils;

import android.util.Base64;

/**
 * DES 密文的 Base64 编解码（标准字母表，不换行）
 */
public class Base64DES {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        // Input that is not valid Base64 makes decode throw IllegalArgumentException.
        return Base64.decode(str, Base64.NO_WRAP);
    }
}
