// Stands in for Alipay's PayTask (com.alipay.sdk.app): no payment service here; pay answers "6001" (not paid)
// unless a run's own setNextResultStatus call set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static String nextResultStatus;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Sets the resultStatus of the next pay call only, e.g. "9000" for paid. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            status = nextResultStatus == null ? "6001" : nextResultStatus;
            nextResultStatus = null;
        }
        String memo = "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
