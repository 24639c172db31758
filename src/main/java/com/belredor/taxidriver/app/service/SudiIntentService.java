/*
 * Receives push messages. It stores the client id it is given in Config.sp, and turns each
 * pass-through payload into a title and content shown through Config.IntentToHomeActivityHaveStr
 * on the main thread. The payload is read as UTF-8 JSON with optional title and content keys;
 * anything that is not JSON is shown whole under the default prompt title.
 */
package com.belredor.taxidriver.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * 个推消息接收服务：保存 clientId；透传消息（JSON：title、content）打开首页并弹出提示
 */
public class SudiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Mlog.e("个推clientId：" + clientid);
        // Overwrites any client id saved earlier.
        Config.sp.setCid(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message without a payload is dropped without logging.
        if (msg == null || msg.getPayload() == null) {
            return;
        }
        String data;
        try {
            data = new String(msg.getPayload(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return;
        }
        Mlog.e("个推透传消息：" + data);
        String title;
        String content;
        try {
            JSONObject json = new JSONObject(data);
            // A missing title falls back to the prompt string and a missing content falls back to
            // the whole raw text, so {"title":"A"} shows A with the JSON itself as content.
            title = json.optString("title", context.getString(R.string.prompt));
            content = json.optString("content", data);
        } catch (JSONException e) {
            title = context.getString(R.string.prompt);
            content = data;
        }
        final String t = title;
        final String c = content;
        // Posted to the main looper so the home-screen call runs on the UI thread, whichever
        // thread delivers the message.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Config.IntentToHomeActivityHaveStr(t, c);
            }
        });
    }
}
