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
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh backend replacement on the port that -Dbackend.url names, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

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
        Backend.stop();
        Backend.start(URI.create(System.getProperty("backend.url")).getPort());
    }

    @After
    public void stopBackend() {
        ShadowLooper.idleMainLooper();
        Backend.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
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
     * Returns the screen that login opens (Home for a certified driver).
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
        ShadowLooper.idleMainLooper();
        if (!hadClientId) {
            // "权限缺失", then on a first open "权限申请说明": agree to each until the push client has its id
            for (int i = 0; i < 3 && android.text.TextUtils.isEmpty(com.igexin.sdk.PushManager.getInstance().getClientid(login)); i++) {
                clickInDialog(login, "PermissionDialog", R.id.btnConfirm);
            }
            waitFor("push client id", () -> !android.text.TextUtils.isEmpty(
                    com.igexin.sdk.PushManager.getInstance().getClientid(login)));
            Thread.sleep(2100); // the login button ignores a second tap within 2 s
            login.findViewById(R.id.btn_login).performClick();
        }
        waitFor("login answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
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
