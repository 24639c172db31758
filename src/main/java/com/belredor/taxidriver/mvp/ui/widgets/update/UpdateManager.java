/*
 * Built with create and the fluent setters, then check() runs a background thread that opens mUrl,
 * POSTs mPostData as form data when it is set, and reads the whole body as UTF-8. setInfo parses
 * the body on that thread with mParser and, only when hasUpdate is true, posts prompt to the main
 * looper; each failure becomes an UpdateError that setError only logs. prompt shows an AlertDialog
 * whose update button opens mInfo.url with ACTION_VIEW. A forced update has no way to cancel and
 * keeps the dialog open after the button is tapped.
 */
package com.belredor.taxidriver.mvp.ui.widgets.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belredor.taxidriver.app.utils.Mlog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本检查：向 url POST postData，用 parser 解析结果；有新版本时提示，确认后打开安装包地址
 */
public class UpdateManager implements ICheckAgent {

    private final Context mContext;
    /**
     * Bound to the main looper, so prompt runs on the UI thread even though setInfo is called from
     * the check thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private String mPostData;
    private IUpdateParser mParser;
    /**
     * Written on the check thread and read on the main thread by prompt and its button listeners.
     */
    private UpdateInfo mInfo;

    /**
     * Instances come only from create.
     */
    private UpdateManager(Context context) {
        mContext = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    public UpdateManager setUrl(String url) {
        mUrl = url;
        return this;
    }

    public UpdateManager setPostData(String postData) {
        mPostData = postData;
        return this;
    }

    public UpdateManager setParser(IUpdateParser parser) {
        mParser = parser;
        return this;
    }

    /**
     * Each call starts its own thread; setUrl and setParser must be called first, because a
     * missing URL ends in CHECK_NETWORK_IO and a missing parser in CHECK_PARSE.
     */
    public void check() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(mUrl).openConnection();
                    // Both connecting and reading give up after 15 seconds each, and the timeout
                    // ends in the catch below.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    // With no post data the request keeps HttpURLConnection's default method, GET.
                    if (mPostData != null) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = conn.getOutputStream();
                        out.write(mPostData.getBytes("UTF-8"));
                        out.close();
                    }
                    // Only 200 is accepted; any other code, such as 304 or 500, is reported with
                    // the code itself as the message.
                    if (conn.getResponseCode() != 200) {
                        setError(new UpdateError(UpdateError.CHECK_NETWORK_IO, "" + conn.getResponseCode()));
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        bos.write(buf, 0, n);
                    }
                    in.close();
                    // setInfo runs here on the background thread, not on the main thread.
                    setInfo(bos.toString("UTF-8"));
                } catch (Exception e) {
                    // Any exception from opening, writing or reading, including a null or
                    // malformed URL, is reported as a network error carrying the exception's
                    // message.
                    setError(new UpdateError(UpdateError.CHECK_NETWORK_IO, e.getMessage()));
                } finally {
                    // Runs on every path, including the early return for a non-200 code.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /** 在检查线程中解析，结果回到主线程提示 */
    @Override
    public void setInfo(String info) {
        try {
            // Any exception the parser throws, including a NullPointerException when no parser was
            // set, becomes CHECK_PARSE.
            mInfo = mParser.parse(info);
        } catch (Exception e) {
            setError(new UpdateError(UpdateError.CHECK_PARSE, e.getMessage()));
            return;
        }
        // A null result or one without hasUpdate is only logged, and nothing is shown.
        if (mInfo == null || !mInfo.hasUpdate) {
            Mlog.e("已是最新版本");
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                prompt();
            }
        });
    }

    @Override
    public void setError(UpdateError error) {
        // Errors end here as a log line; the caller of check gets no callback.
        Mlog.e("版本检查失败：" + error);
    }

    /**
     * AlertDialog needs a Context that can host a window, so create should be given an Activity.
     */
    private void prompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + mInfo.versionName)
                .setMessage(mInfo.updateContent)
                .setCancelable(!mInfo.isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mInfo.url)));
                    }
                });
        if (!mInfo.isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        // Dialog buttons exist only after show, so the forced-update override must follow this
        // call.
        AlertDialog dialog = builder.show();
        if (mInfo.isForce) {
            // Replacing the button's listener after show takes the place of AlertDialog's own
            // handler, which would dismiss the dialog, so a forced dialog stays open while the URL
            // opens.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mInfo.url)));
                }
            });
        }
    }
}
