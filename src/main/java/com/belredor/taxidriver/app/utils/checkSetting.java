/*
 * Reports whether the app may post notifications, choosing a check by API level: Android 8.0 and
 * later ask the notification service, earlier versions ask AppOpsManager. Both paths reach hidden
 * platform methods through reflection and return false when a lookup or call fails.
 */
package com.belredor.taxidriver.app.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class checkSetting {
    private static String TAG = "checkSetting";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return isEnableV26(context);
        return isEnableV19(context);
    }

    /**
     * 8.0 以下通过 AppOpsManager 反射检测通知
     */
    public static boolean isEnableV19(Context context){
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow takes an op code, uid and package name and returns the op's mode
            // without throwing.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so Field.get ignores its argument and returns the op code for
            // posting notifications.
            int value = Integer.class.cast(opPostNotificationValue.get(Integer.class));
            // Any mode other than MODE_ALLOWED, such as ignored or errored, falls through to
            // false.
            if ((Integer) checkOpNoThrowMethod.invoke(mAppOps , value, uid, pkg) == AppOpsManager.MODE_ALLOWED) {
                return true; //SUCCESS
            }

        } catch (ClassNotFoundException e) {
            Log.e(TAG, "isEnableV19: ",e );
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "isEnableV19: ",e );
        } catch (NoSuchFieldException e) {
            Log.e(TAG, "isEnableV19: ",e );
        } catch (InvocationTargetException e) {
            Log.e(TAG, "isEnableV19: ",e );
        } catch (IllegalAccessException e) {
            Log.e(TAG, "isEnableV19: ",e);
        }
        return false;
    }

    /**
     * 8.0 以上检测通知
     */
    public static boolean isEnableV26(Context context){
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // getService returns the system notification service object, whose
            // areNotificationsEnabledForPackage takes the package name and uid.
            Method sServiceField = mNotificationManager.getClass().getDeclaredMethod("getService");
            sServiceField.setAccessible(true);
            Object sService = sServiceField.invoke(mNotificationManager);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Method m = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class,Integer.TYPE);
            m.setAccessible(true);
            return (boolean) m.invoke(sService,pkg, uid);
        } catch (Exception e) {
            Log.e(TAG, "isEnableV26: ",e );
        }
        return false;
    }
}
