/*
 * Builds the app-wide Volley queue on first use and hands that same instance to every later
 * caller; responses are cached on disk in a "volley" folder under the app's cache directory.
 */
package com.belredor.taxidriver.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.belredor.taxidriver.app.SudiApplication;

import java.io.File;

/**
 * 全局唯一的 Volley 请求队列（HttpURLConnection，不用已移除的 Apache HttpClient）
 */
public class RequestManager {
    private static RequestQueue mRequestQueue;

    public static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            File cacheDir = new File(SudiApplication.getInstance().getCacheDir(), "volley");
            mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            // Starts the dispatcher threads; a queue that is never started holds requests without
            // sending them.
            mRequestQueue.start();
        }
        return mRequestQueue;
    }
}
