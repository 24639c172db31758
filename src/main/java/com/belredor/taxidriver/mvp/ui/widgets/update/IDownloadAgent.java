/*
 * A download listener that also exposes UpdateInfo and accepts an error.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

public interface IDownloadAgent extends OnDownloadListener {
    UpdateInfo getInfo();

    void setError(UpdateError error);
}
