/*
 * Downloads the URL into the target file, reporting through the given agent.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

import java.io.File;

public interface IUpdateDownloader {
    void download(IDownloadAgent agent, String url, File target);
}
