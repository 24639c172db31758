// Stand-in for MVPArms (com.jess.arms) UiUtils: messages and activity starts through AppManager.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;

public final class UiUtils {
    private UiUtils() {
    }

    /** Shows the text to the user (as a Toast: no Snackbar library here). */
    public static void SnackbarText(String text) {
        AppManager manager = AppManager.getAppManager();
        Context context = manager.getCurrentActivity() != null ? manager.getCurrentActivity() : manager.getApplication();
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void SnackbarText1(String text) {
        SnackbarText(text);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
