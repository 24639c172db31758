/*
 * Returns the platform ANDROID_ID. When that is null or empty, it returns a random 32-character
 * hex UUID, generated once and kept in the "device" preferences.
 */
package com.belredor.taxidriver.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识
 */
public class DeviceUtil {

    /**
     * ANDROID_ID；取不到时用首次生成并保存的 UUID
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("deviceId", null);
        // Only the first call without ANDROID_ID creates an id; later calls read the same one back
        // until the app data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes to disk asynchronously, but the SharedPreferences object already holds
            // the value in memory for the next read.
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}
