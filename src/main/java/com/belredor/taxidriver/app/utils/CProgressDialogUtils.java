/*
 * Keeps one shared progress dialog tied to the Activity that opened it. show reuses it for the
 * same Activity and builds a new one for another; cancel closes it only when called with that
 * owner.
 */
package com.belredor.taxidriver.app.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 版本检查时的进度框
 */
public class CProgressDialogUtils {

    private static ProgressDialog sDialog;

    public static void showProgressDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog owned by a different Activity is replaced rather than shown over the wrong
        // window.
        if (sDialog == null || sDialog.getOwnerActivity() != activity) {
            sDialog = new ProgressDialog(activity);
            sDialog.setOwnerActivity(activity);
            sDialog.setMessage("加载中...");
            sDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated show calls leave an already visible dialog as it is.
        if (!sDialog.isShowing()) {
            sDialog.show();
        }
    }

    public static void cancelProgressDialog(Activity activity) {
        if (sDialog != null && sDialog.getOwnerActivity() == activity) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            // Cleared so the next show builds a fresh dialog.
            sDialog = null;
        }
    }
}
