package com.belredor.taxidriver;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh backend replacement on the port that -Dbackend.url names, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = AppTest.RunningServices.class)
public abstract class AppTest {

    /** On a device the running-service list comes from the binder as an ArrayList (Home casts it to one). */
    @org.robolectric.annotation.Implements(android.app.ActivityManager.class)
    public static class RunningServices extends org.robolectric.shadows.ShadowActivityManager {
        @org.robolectric.annotation.Implementation
        @Override
        protected List<android.app.ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
            return new ArrayList<>(super.getRunningServices(maxNum));
        }
    }

    /** The app's requests on their way: its Rx requests (each ends in an ErrorHandleSubscriber) and its Volley requests. */
    static final Set<Object> pending = ConcurrentHashMap.newKeySet();

    @Before
    public void startBackend() throws Exception {
        if (Boolean.getBoolean("test.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        // Config.sp keeps the store of the first test's Application in a static: give it this test's fresh one
        java.lang.reflect.Field prefs = devliving.online.securedpreferencestore.SecuredPreferenceStore.class.getDeclaredField("mPrefs");
        prefs.setAccessible(true);
        prefs.set(com.belredor.taxidriver.app.Config.sp.prefStore, org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences(com.belredor.taxidriver.app.Config.sp.storeFileName, android.content.Context.MODE_PRIVATE));
        // Robolectric keeps the activities of earlier tests, never destroyed, on the EventBus, and ButterKnife's
        // static click guard may still be off if an earlier test ended before it was re-enabled
        java.lang.reflect.Field subscribers = org.simple.eventbus.EventBus.class.getDeclaredField("mSubscribers");
        subscribers.setAccessible(true);
        ((java.util.Map<?, ?>) subscribers.get(org.simple.eventbus.EventBus.getDefault())).clear();
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // a new process has no location fix and no listeners left by the services of earlier tests
        java.lang.reflect.Field fix = com.tencent.map.geolocation.TencentLocationManager.class.getDeclaredField("lastLocation");
        fix.setAccessible(true);
        fix.set(null, null);
        java.lang.reflect.Field listeners = com.tencent.map.geolocation.TencentLocationManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((java.util.List<?>) listeners.get(com.tencent.map.geolocation.TencentLocationManager.getInstance(null))).clear();
        // nor the cached fix, the certification centre dialog, WeChat's signed-in user, or the track database of an earlier
        // test's application
        setStatic(com.belredor.taxidriver.app.utils.XclSingleton.class, "instance", null);
        setStatic(com.belredor.taxidriver.mvp.ui.fragment.CenterFragement.class, "fragment", null);
        com.tencent.mm.opensdk.openapi.WXAPIFactory.setUser(null);
        java.lang.reflect.Field db = com.belredor.taxidriver.sqlite.DatabaseHelper.class.getDeclaredField("helper");
        db.setAccessible(true);
        if (db.get(null) != null) ((com.belredor.taxidriver.sqlite.DatabaseHelper) db.get(null)).close();
        db.set(null, null);
        // nor Home's service-polling threads of earlier tests (they sleep 145 s, ignore interrupts and then poll with
        // their dead screen, starting services in whichever test runs then)
        for (Thread t : Thread.getAllStackTraces().keySet())
            for (StackTraceElement e : t.getStackTrace())
                if (e.getClassName().startsWith(com.belredor.taxidriver.mvp.ui.activity.HomeActivity.class.getName() + "$")
                        && e.getMethodName().equals("run")) t.stop();
        trackRequests();
        Backend.stop();
        Backend.start(URI.create(System.getProperty("backend.url")).getPort());
    }

    @After
    public void stopBackend() throws Exception {
        ShadowLooper.idleMainLooper();
        // the process ends with the test: what is still on its way is dropped, not answered into the next test
        for (Object request : pending.toArray())
            if (request instanceof io.reactivex.disposables.Disposable) ((io.reactivex.disposables.Disposable) request).dispose();
        java.lang.reflect.Field queue = com.belredor.taxidriver.volley.RequestManager.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        com.android.volley.RequestQueue volley = (com.android.volley.RequestQueue) queue.get(null);
        if (volley != null) {
            volley.cancelAll(request -> true);
            volley.stop();
        }
        queue.set(null, null);
        pending.clear();
        Backend.stop();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Counts the app's requests in {@link #pending} from when they are sent until their answer has been handled. */
    private static void trackRequests() {
        io.reactivex.plugins.RxJavaPlugins.setOnObservableSubscribe((source, observer) ->
                observer instanceof me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber ? new Tracked<>(observer) : observer);
        com.belredor.taxidriver.volley.RequestManager.getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) pending.add(request);
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) pending.remove(request);
        });
    }

    /** An Rx request of the app, pending from its subscription until it ends or is disposed. */
    private static final class Tracked<T> implements io.reactivex.Observer<T>, io.reactivex.disposables.Disposable {
        private final io.reactivex.Observer<T> actual;
        private io.reactivex.disposables.Disposable upstream;

        Tracked(io.reactivex.Observer<T> actual) {
            this.actual = actual;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            upstream = d;
            pending.add(this);
            actual.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            try {
                actual.onError(e);
            } finally {
                pending.remove(this);
            }
        }

        @Override
        public void onComplete() {
            try {
                actual.onComplete();
            } finally {
                pending.remove(this);
            }
        }

        @Override
        public void dispose() {
            pending.remove(this);
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

    /**
     * Runs the main looper until every request the app has sent is answered and handled (the requests those answers
     * send too): a screen that is still loading may toast or change after the test's next step otherwise.
     */
    public static void settle() {
        waitFor("the app's requests to be answered", pending::isEmpty);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, () -> "");
    }

    /**
     * As {@link #waitFor(String, BooleanSupplier)}; on a time-out it prints what the screen holds ({@code state}), the
     * latest toast, the backend's last exchanges, the requests still on their way, the app's last log lines and where
     * the network threads are.
     */
    public static void waitFor(String what, BooleanSupplier condition, java.util.function.Supplier<String> state) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                String screen = state.get();
                StringBuilder s = new StringBuilder("timed out waiting for " + what + "\nscreen: " + screen
                        + "\nlatest toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                        + "\nbackend's last exchanges:\n" + Backend.recent() + "\nrequests on their way: " + pending + "\napp's last log:");
                List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogs();
                for (org.robolectric.shadows.ShadowLog.LogItem l : logs.subList(Math.max(0, logs.size() - 30), logs.size()))
                    s.append("\n").append(l.timeString).append(' ').append(l.tag).append(": ").append(l.msg).append(l.throwable == null ? "" : " " + l.throwable);
                Thread.getAllStackTraces().forEach((t, stack) -> {
                    if (java.util.Arrays.toString(stack).matches(".*(okhttp3|volley|reactivex|httpserver|java\\.net).*"))
                        s.append("\n").append(t.getName()).append(' ').append(t.getState()).append(java.util.Arrays.toString(stack));
                });
                System.err.println(s);
                fail("timed out waiting for " + what + " (" + screen + ")");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity that {@code from} started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from.getClass().getSimpleName(), next != null);
        assertTrue("started " + next.getComponent().getClassName(), next.getComponent().getClassName().equals(expected.getName()));
        ActivityController<T> c = Robolectric.buildActivity(expected, next);
        return c.setup().get();
    }

    /** Clicks a button of the dialog fragment shown under {@code tag}. */
    public static void clickInDialog(androidx.fragment.app.FragmentActivity activity, String tag, int buttonId) {
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue("no dialog " + tag, dialog != null && dialog.getView() != null);
        dialog.getView().findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A driver's first login from the app's start, as a person does it: the launcher opens Login; the first tap on
     * login asks for the device permission (granted), which starts the push client; the second tap logs in (once the
     * push client has its id, as in later tests of the same run, the first tap logs in).
     * Returns the screen that login opens (Home for a certified driver) once its first loads are answered.
     */
    public static Activity login(String phone, String password) throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        com.belredor.taxidriver.mvp.ui.activity.LoginActivity login =
                follow(launch(), com.belredor.taxidriver.mvp.ui.activity.LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.iAgree)).setChecked(true);
        boolean hadClientId = !android.text.TextUtils.isEmpty(com.igexin.sdk.PushManager.getInstance().getClientid(login));
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the app sends the login 2 s after the tap
        if (!hadClientId) {
            // "权限缺失", then on a first open "权限申请说明": agree to each until the push client has its id
            for (int i = 0; i < 3 && android.text.TextUtils.isEmpty(com.igexin.sdk.PushManager.getInstance().getClientid(login)); i++) {
                clickInDialog(login, "PermissionDialog", R.id.btnConfirm);
            }
            waitFor("push client id", () -> !android.text.TextUtils.isEmpty(
                    com.igexin.sdk.PushManager.getInstance().getClientid(login)));
            Thread.sleep(2100); // the login button ignores a second tap within 2 s
            login.findViewById(R.id.btn_login).performClick();
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        }
        waitFor("login answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();   // the opened screen's first loads
        return opened;
    }

    /** The app's launcher, as the manifest names it. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        android.content.pm.ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertTrue("no launcher in the manifest", info != null);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return Robolectric.buildActivity(cls, main).setup().get();
    }
}
