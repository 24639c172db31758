/*
 * Download lifecycle callbacks: start, integer progress updates, then finish.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

public interface OnDownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();
}
