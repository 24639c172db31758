// Stands in for Getui's PushManager (com.igexin.sdk): no push server here; a client id exists once initialize ran,
// and deliverTransmitMessage hands a run's message to the registered intent service.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private IUserLoggerInterface logger;
    private Class<? extends GTIntentService> serviceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The client id is made once per install and kept in the SDK's own preferences. */
    public void initialize(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences sp = appContext.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        if (sp.getString("cid", null) == null) {
            sp.edit().putString("cid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        log("initialize");
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        serviceClass = service;
        log("registerPushIntentService " + service.getName());
        String cid = getClientid(context);
        if (cid != null) {
            GTIntentService receiver = newService(context);
            if (receiver != null) {
                receiver.onReceiveClientId(context.getApplicationContext(), cid);
            }
        }
    }

    /** Null until initialize has run. */
    public String getClientid(Context context) {
        if (appContext == null) {
            return null;
        }
        return appContext.getSharedPreferences("getui_standin", Context.MODE_PRIVATE).getString("cid", null);
    }

    /** Lets a run deliver a pass-through message, as the push server would. */
    public static void deliverTransmitMessage(Context context, byte[] payload) {
        GTIntentService receiver = INSTANCE.newService(context);
        if (receiver != null) {
            receiver.onReceiveMessageData(context.getApplicationContext(), new GTTransmitMessage(payload));
        }
    }

    private GTIntentService newService(Context context) {
        if (serviceClass == null) {
            log("no intent service registered");
            return null;
        }
        try {
            GTIntentService service = serviceClass.newInstance();
            service.attach(context.getApplicationContext());
            return service;
        } catch (Exception e) {
            log("cannot create " + serviceClass.getName() + ": " + e);
            return null;
        }
    }

    private void log(String msg) {
        if (logger != null) {
            logger.log(msg);
        }
    }
}
