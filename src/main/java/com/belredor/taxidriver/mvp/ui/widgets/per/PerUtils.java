/*
 * Opens the system application-details settings screen for the given package name, passed as a
 * package: URI. FLAG_ACTIVITY_NEW_TASK lets the call start the screen from a Context that is not
 * an Activity.
 */
package com.belredor.taxidriver.mvp.ui.widgets.per;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限工具
 */
public class PerUtils {

    /**
     * 打开本应用的系统设置页，让用户手动开启权限
     */
    public static void openApplicationSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
