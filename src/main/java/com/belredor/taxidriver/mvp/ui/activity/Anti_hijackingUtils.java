/*
 * Shows a toast when the app leaves the foreground without another of its pages resuming. A single
 * shared instance keeps at most one pending check on the main looper. onPause schedules the check,
 * onResume cancels it, and when it runs it asks ActivityManager whether this package's process is
 * still foreground.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.List;

/**
 * 防劫持提示: 页面 onPause 之后, 如果既没有进入本应用的另一个页面, 应用也不在前台, 就提示用户应用已转入后台。
 */
public class Anti_hijackingUtils {
    /**
     * This delay gives the app's next page time to call onResume and cancel the check before it
     * fires.
     */
    private static final long CHECK_DELAY_MS = 500;
    private static Anti_hijackingUtils instance;
    /**
     * The main looper is used whatever thread first calls getinstance, so the check and its Toast
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingCheck;

    public static synchronized Anti_hijackingUtils getinstance() {
        if (instance == null) instance = new Anti_hijackingUtils();
        return instance;
    }

    /** 本应用的页面回到前台: 取消待做的检查。 */
    public void onResume() {
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
            pendingCheck = null;
        }
    }

    public void onPause(Activity activity) {
        // Any older check is cancelled first, so a burst of pauses leaves only the newest one
        // pending. The application context is captured so the runnable does not hold the paused
        // activity.
        onResume();
        final Context context = activity.getApplicationContext();
        pendingCheck = () -> {
            // Cleared first so a later onResume finds nothing to remove for a check that has
            // already run.
            pendingCheck = null;
            if (!isAppOnForeground(context)) {
                CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
                Toast.makeText(context, name + "已进入后台运行，请注意是否为您本人操作", Toast.LENGTH_LONG).show();
            }
        };
        handler.postDelayed(pendingCheck, CHECK_DELAY_MS);
    }

    /**
     * Returns false when the service or the process list is unavailable, so those cases also
     * toast. It returns true only for a process named exactly like the package with
     * IMPORTANCE_FOREGROUND.
     */
    private static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (context.getPackageName().equals(p.processName)
                    && p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
