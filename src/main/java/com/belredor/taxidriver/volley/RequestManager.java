package com.belredor.taxidriver.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belredor.taxidriver.app.SudiApplication;

/**
 * 全局唯一的 Volley 请求队列
 */
public class RequestManager {
    private static RequestQueue mRequestQueue;

    public static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(SudiApplication.getInstance());
        }
        return mRequestQueue;
    }
}
