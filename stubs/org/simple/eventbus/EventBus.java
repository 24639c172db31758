// Stand-in for AndroidEventBus (org.simple.eventbus) EventBus: delivers by tag and parameter type on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static EventBus sDefault;
    /** Registered object -> its @Subscriber methods. */
    private final Map<Object, List<Method>> mSubscribers = new ConcurrentHashMap<>();
    private Handler mMainHandler;

    public static synchronized EventBus getDefault() {
        if (sDefault == null) sDefault = new EventBus();
        return sDefault;
    }

    /** Registering the same object twice keeps one registration. */
    public void register(Object subscriber) {
        if (subscriber == null || mSubscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        if (event == null) return;
        for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
            for (Method m : entry.getValue()) {
                if (tag.equals(m.getAnnotation(Subscriber.class).tag())
                        && m.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), m, event);
                }
            }
        }
    }

    private void deliver(final Object subscriber, final Method method, final Object event) {
        Runnable call = () -> {
            if (!mSubscribers.containsKey(subscriber)) return;
            try {
                method.invoke(subscriber, event);
            } catch (Exception e) {
                Log.e("EventBus", method + " failed", e);
            }
        };
        // Every delivery runs on the main thread, directly when posted from it and otherwise
        // queued there. AndroidEventBus instead follows the mode set on each @Subscriber, and this
        // stub's annotation has no mode.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            synchronized (this) {
                if (mMainHandler == null) mMainHandler = new Handler(Looper.getMainLooper());
            }
            mMainHandler.post(call);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String n = c.getName();
        return n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("java.");
    }
}
