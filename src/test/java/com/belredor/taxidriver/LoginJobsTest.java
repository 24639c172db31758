package com.belredor.taxidriver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.constants;
import com.belredor.taxidriver.mvp.model.api.service.RefreshTicketService;
import com.belredor.taxidriver.mvp.model.entity.UserInfo;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;
import com.belredor.taxidriver.mvp.ui.activity.MessageWebActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login checks, the returning driver, the update check and the background ticket refresh. */
public class LoginJobsTest extends AppTest {

    static final String PHONE = "13800000001", ID = "1001";

    /**
     * A fresh install: the push client has not started in this process yet (the Getui stand-in is a singleton that
     * keeps the application of an earlier test), so the first tap on login asks for the device permission.
     */
    private static void freshInstall() throws Exception {
        java.lang.reflect.Field started = com.igexin.sdk.PushManager.class.getDeclaredField("appContext");
        started.setAccessible(true);
        started.set(com.igexin.sdk.PushManager.getInstance(), null);
    }

    /** The login screen from the launcher, device permissions granted. */
    private static LoginActivity loginScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        return follow(launch(), LoginActivity.class);
    }

    /** The first tap with the agreement ticked asks for the device permission; agreeing starts the push client. */
    private static void firstTap(LoginActivity login) {
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the app sends the login 2 s after the tap
        for (int i = 0; i < 3 && !hasCid(login); i++) clickInDialog(login, "PermissionDialog", R.id.btnConfirm);
        waitFor("push client id", () -> hasCid(login));
    }

    private static boolean hasCid(LoginActivity login) {
        return !android.text.TextUtils.isEmpty(com.igexin.sdk.PushManager.getInstance().getClientid(login));
    }

    private static void tap(LoginActivity login, String phone, String password) throws InterruptedException {
        Thread.sleep(2100); // the login button ignores a second tap within 2 s
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // ButterKnife re-enables clicks (a static flag) from the main looper; the app sends the login 2 s after the tap
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, screen);
    }

    private static AlertDialog dialogTitled(String title) {
        waitFor("dialog " + title, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void returningDriverIsLetInUntilHisTicketIsRefused() throws Exception {
        freshInstall();
        login(PHONE, "123456");
        String ticket = Backend.ticket(ID);
        assertEquals(ticket, Config.sp.getAuthTicket());
        assertEquals(ID, Config.sp.getUserId());
        assertEquals(ticket, SudiApplication.getResult().getAuthTicket());
        waitFor("Home keeps the profile", () ->
                DataHelper.getDeviceData(RuntimeEnvironment.getApplication(), "SF_KEY_USER_INFOMATION") instanceof UserInfo);

        // the app is opened again: the launcher renews the ticket and goes straight to Home
        opened(launch(), HomeActivity.class);
        assertNotEquals(ticket, Backend.ticket(ID));
        assertEquals(Backend.ticket(ID), Config.sp.getAuthTicket());

        // the server ended the login: the launcher's renewal is refused and Login opens
        assertEquals("0", ServerRulesTest.code(ServerRulesTest.post("service", "login_out", "authUserId", ID)));
        opened(launch(), LoginActivity.class);
    }

    @Test
    public void loginChecksWrongPasswordAndDailyLimit() throws Exception {
        freshInstall();
        LoginActivity login = loginScreen();
        CheckBox agree = login.findViewById(R.id.iAgree);
        assertFalse(agree.isChecked());
        login.findViewById(R.id.btn_login).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您未勾选协议", String.valueOf(shadowOf(ask).getMessage()));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(agree.isChecked());
        Thread.sleep(2100);
        firstTap(login);

        tap(login, "", "123456");
        waitForToast("请输入手机号码");
        tap(login, PHONE, "");
        waitForToast("请输入密码");

        tap(login, PHONE, "654321");
        waitForToast("失败：密码错误，今日还可尝试4次");
        assertEquals(1, Config.sp.getErrorPhoneAndCount(PHONE));
        assertFalse(Config.sp.getIsLogin());

        // 25 failures on this phone: refused on the device, before any request
        Config.sp.setErrorPhoneAndCount(PHONE, 25);
        tap(login, PHONE, "123456");
        assertEquals(constants.ultralimit, ShadowToast.getTextOfLatestToast());
        assertEquals("the server saw no attempt", "密码错误，今日还可尝试3次",
                ServerRulesTest.login(ServerRulesTest.token("dev-x"), PHONE, "654321").get("msg").getAsString());

        // the count is the day's: with those failures on an earlier day, the phone logs in
        Config.sp.setErrorDate(java.text.DateFormat.getDateInstance().format(new java.util.Date(System.currentTimeMillis() - 86400000L)));
        tap(login, PHONE, "123456");
        waitFor("login the next day", () -> Config.sp.getIsLogin());
    }

    @Test
    public void updateCheckOffersTheNewVersion() throws Exception {
        String apk = System.getProperty("backend.url") + "files/driver-1.0.1.apk";
        Backend.release("1.0.1", 0, apk, "修复已知问题");
        freshInstall();
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.iAgree)).setChecked(true);
        firstTap(login);   // agreeing to the permission starts the update check

        AlertDialog offer = dialogTitled("是否升级到v1.0.1版本？");
        assertTrue(String.valueOf(shadowOf(offer).getMessage()).contains("修复已知问题"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(apk, download.getDataString());

        // LoginActivity's other check (UpdateManager, reached from nothing in the app) reads the same answer
        java.lang.reflect.Method check = LoginActivity.class.getDeclaredMethod("initUpdate2");
        check.setAccessible(true);
        check.invoke(login);
        dialogTitled("发现新版本 v1.0.1").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(apk, shadowOf(login).getNextStartedActivity().getDataString());
    }

    @Test
    public void expiredTokenIsRenewedAndRequestsGoOn() throws Exception {
        freshInstall();
        HomeActivity home = (HomeActivity) login(PHONE, "123456");
        ListView messages = home.findViewById(R.id.xlistview);
        waitFor("messages", () -> messages.getAdapter().getCount() > 2);

        // a request with a run-out token is answered -1003; UrlTask renews the token and the ticket
        String token = Config.sp.getAccessToken(), ticket = Config.sp.getAuthTicket();
        Backend.expireTokens();
        messages.performItemClick(null, 1, 0);
        waitFor("renewal", () -> !token.equals(Config.sp.getAccessToken()) && Config.sp.getAuthTicket().equals(Backend.ticket(ID)));
        assertNotEquals(ticket, Config.sp.getAuthTicket());
        messages.performItemClick(null, 1, 0);
        opened(home, MessageWebActivity.class);

        // in the background: RefreshTicketService, started with the app, renews both about every 30 s
        Backend.expireTokens();
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(RefreshTicketService.class.getName()));
        ServiceController<RefreshTicketService> service = Robolectric.buildService(RefreshTicketService.class, started).create();
        try {
            service.get().beginTime -= 30;
            service.startCommand(0, 1);
            String token2 = Config.sp.getAccessToken();
            waitFor("background renewal", () -> !token2.equals(Config.sp.getAccessToken())
                    && Config.sp.getAuthTicket().equals(Backend.ticket(ID)));
        } finally {
            service.get().isStopThead = true;
            service.destroy();
        }
        waitFor("login result renewed", () -> Config.sp.getAuthTicket().equals(SudiApplication.getResult().getAuthTicket()));
        messages.performItemClick(null, 1, 0);
        opened(home, MessageWebActivity.class);
    }
}
