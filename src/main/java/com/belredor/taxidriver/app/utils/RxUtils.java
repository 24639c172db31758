/*
 * Builds a transformer that completes a stream when the Activity behind an MVP view is destroyed.
 * The Activity is the view itself or, for an androidx Fragment, its host. For other views, or a
 * Fragment with no host yet, the stream is left unchanged. The destroy signal comes from a
 * lifecycle callback registered on the Application and removed again when the signal stream is
 * disposed.
 */
package com.belredor.taxidriver.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Rx 生命周期绑定：页面销毁时结束请求，防止内存泄漏
 */
public class RxUtils {

    /**
     * 在 view 所在 Activity 销毁时终止上游
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        return upstream -> {
            // Resolved when the transformer is applied with compose, not at subscription, so a
            // Fragment must already be attached by then.
            Activity activity = view instanceof Activity ? (Activity) view
                    : view instanceof Fragment ? ((Fragment) view).getActivity() : null;
            if (activity == null) {
                return upstream;
            }
            // takeUntil completes the downstream and disposes the upstream at the first destroy
            // event.
            return upstream.takeUntil(destroyed(activity));
        };
    }

    private static Observable<Object> destroyed(final Activity activity) {
        return Observable.create(emitter -> {
            // An Activity that is already destroyed signals at once, so the stream ends as soon as
            // it is subscribed.
            if (activity.isDestroyed()) {
                emitter.onNext(activity);
                return;
            }
            final Application app = activity.getApplication();
            final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    // The Application reports every Activity's destruction, so only the matching
                    // instance triggers the signal.
                    if (a == activity) {
                        emitter.onNext(a);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }
            };
            // The callback stays registered until setCancellable runs; takeUntil disposes this
            // signal stream when either side ends, which unregisters it.
            app.registerActivityLifecycleCallbacks(callbacks);
            emitter.setCancellable(() -> app.unregisterActivityLifecycleCallbacks(callbacks));
        });
    }
}
