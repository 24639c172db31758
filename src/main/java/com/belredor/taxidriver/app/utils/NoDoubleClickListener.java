/*
 * Click listener that passes a click on to onNoDoubleClick only if more than 1000 ms have passed
 * since the last click it passed on.
 */
package com.belredor.taxidriver.app.utils;

import android.view.View;

/**
 * 防止重复点击：两次点击间隔不足 1 秒时忽略
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Measured from the last accepted click: taps at 0, 600 and 1100 ms pass the first and
        // third on, and a tap exactly 1000 ms later is ignored.
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
