/*
 * HttpManager for the update library, built on one shared OkHttpClient. GET parameters go into the
 * query string and POST parameters into a form body, and both run asynchronously through enqueue.
 * Callbacks arrive on OkHttp's worker thread, so callers must switch threads before touching
 * views. A successful status passes the body text to onResponse; a non-2xx status or a network
 * failure goes to onError.
 */
package com.belredor.taxidriver.app.utils;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新用的网络请求（okhttp），结果在网络线程回调
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before any
        // request is made.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // The builder percent-encodes each key and value.
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Sent as an application/x-www-form-urlencoded body.
            body.add(e.getKey(), e.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final HttpManager.Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the exception's message is passed on, and that may be null.
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it; a missing body becomes an empty
                // string.
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callBack.onResponse(body);
                } else {
                    // The error text joins the status code and the body, such as "404 " followed
                    // by the server's page.
                    callBack.onError(response.code() + " " + body);
                }
            }
        });
    }
}
