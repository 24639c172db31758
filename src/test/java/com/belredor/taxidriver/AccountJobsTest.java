/*
 * Robolectric tests that drive the real account screens against Backend, whose stored state they
 * read back to check what the server kept. Each test starts from the launched app and walks to
 * LoginActivity, then on to the screen under test. It taps views, lets the main looper run so
 * posted work and countdowns fire, and then asserts on toasts, started activities and server
 * records. SMS codes come from Backend.smsCode. What WeChat answers is set through
 * WXAPIFactory.setUser, by way of weChatUser.
 */
package com.belredor.taxidriver;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity;
import com.belredor.taxidriver.mvp.ui.activity.ForgetPasswordActivity;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;
import com.belredor.taxidriver.mvp.ui.activity.RegActivity;
import com.belredor.taxidriver.mvp.ui.activity.WebActivity;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.DisclaimerActivityActivity;
import com.belredor.taxidriver.mvp.ui.activity.wechatLunchActivity;
import com.belredor.taxidriver.wxapi.WXEntryActivity;
import com.jess.arms.utils.DataHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, reset password, WeChat sign-in and binding, agreement pages — each from the app's start. */
public class AccountJobsTest extends AppTest {

    /**
     * A registered, certified driver whose password is 123456: the reset test logs in with it
     * before and after, registration refuses it a code, and binding to it opens HomeActivity.
     */
    static final String DRIVER = "13800000001";

    /**
     * Full sign-up: the token, a code request with its 60 s countdown, registration with the code
     * sent, then a first login.
     */
    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        RegActivity reg = openFromLogin(loginScreen(), R.id.tv_register, RegActivity.class);
        // Without the access token a code tap is turned away, as the reset test shows, so the test
        // waits for it first.
        waitFor("token on the register screen", this::hasToken);
        text(reg, R.id.et_phone, "13900001111");
        reg.findViewById(R.id.tv_get_verfication_code).performClick();
        waitFor("SMS code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The second argument names the code's kind: these tests use "3" for registration and "2"
        // for a reset.
        assertTrue(Backend.smsCode("13900001111", "3") != null);
        // One simulated second later the label reads 59 s and the button is disabled, so the
        // countdown starts at 60.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TextView send = reg.findViewById(R.id.tv_get_verfication_code);
        assertEquals("重发验证码59s", send.getText().toString());
        assertFalse(send.isEnabled());
        // 60 more seconds, 61 in all, take the countdown past zero and restore the original label
        // and the button.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        fillReg(reg, "abc123", "abc123", Backend.smsCode("13900001111", "3"), true);
        reg.findViewById(R.id.btn_register).performClick();
        // A successful registration opens the next screen; peek leaves that intent queued for
        // follow.
        waitFor("login screen after register", () -> shadowOf(reg).peekNextStartedActivity() != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        follow(reg, LoginActivity.class);

        // a new account has no certification yet: login opens the certification screen
        Activity next = login("13900001111", "abc123");
        assertTrue(next.getClass().getSimpleName(), next instanceof CertificationActivity);
    }

    /**
     * The screen's own checks in order, then the server's rules on codes: a code never sent, no
     * code for a taken phone, and a wrong code that leaves the real one usable exactly once.
     */
    @Test
    public void registerChecksAndServerCodeRules() throws Exception {
        RegActivity reg = openFromLogin(loginScreen(), R.id.tv_register, RegActivity.class);
        waitFor("token on the register screen", this::hasToken);
        // the screen's checks, in order; nothing reaches the server
        String[][] cases = {
                {"", "123456", "abc123", "abc123", "1", "请输入手机号码"},
                {"13900002222", "", "abc123", "abc123", "1", "请输入验证码"},
                {"13900002222", "123456", "", "abc123", "1", "请输入密码"},
                {"13900002222", "123456", "abcdef", "abcdef", "1", "密码至少包含大小写字母及数字中的两种"},
                {"13900002222", "123456", "abc_12", "abc_12", "1", "密码至少包含大小写字母及数字中的两种"},
                {"13900002222", "123456", "abc123", "", "1", "请再次输入密码"},
                {"13900002222", "123456", "abc123", "abc124", "1", "两次输入密码不一致"},
                {"13900002222", "123456", "abc123", "abc123", "0", "请同意速的司机条款"},
        };
        // Columns: phone, code, password, repeat, terms ("1" ticks the box), expected toast. Each
        // row fails one check while passing every earlier one, so the rows pin the order of the
        // checks; abc_12 is refused with the letter and digit message even though it mixes letters
        // and digits.
        for (String[] c : cases) {
            text(reg, R.id.et_phone, c[0]);
            fillReg(reg, c[2], c[3], c[1], "1".equals(c[4]));
            reg.findViewById(R.id.btn_register).performClick();
            // Runs the click's main-thread work so the toast is showing before it is read.
            ShadowLooper.idleMainLooper();
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        // a code the server never sent is refused
        text(reg, R.id.et_phone, "13900002222");
        fillReg(reg, "abc123", "abc123", "123456", true);
        reg.findViewById(R.id.btn_register).performClick();
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // a registered phone gets no register code, and no countdown starts
        text(reg, R.id.et_phone, DRIVER);
        reg.findViewById(R.id.tv_get_verfication_code).performClick();
        waitFor("refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request left no code stored for this phone.
        assertNull(Backend.smsCode(DRIVER, "3"));

        // a wrong code is refused; the code sent still works afterwards, once
        text(reg, R.id.et_phone, "13900002222");
        reg.findViewById(R.id.tv_get_verfication_code).performClick();
        waitFor("SMS code", () -> Backend.smsCode("13900002222", "3") != null);
        settle();                                                       // and the app has shown its answer
        String code = Backend.smsCode("13900002222", "3");
        // Builds a code certain to differ from the real one: if the real code is 000000 the test
        // sends 000001, otherwise it sends 000000.
        fillReg(reg, "abc123", "abc123", code.equals("000000") ? "000001" : "000000", true);
        reg.findViewById(R.id.btn_register).performClick();
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal starts no screen.
        assertNull(shadowOf(reg).peekNextStartedActivity());
        fillReg(reg, "abc123", "abc123", code, true);
        reg.findViewById(R.id.btn_register).performClick();
        waitFor("register", () -> shadowOf(reg).peekNextStartedActivity() != null);
        // The successful registration uses up the code, so it cannot register a second time.
        assertNull("the code is used up", Backend.smsCode("13900002222", "3"));
    }

    /**
     * Reset from a fresh install: the first code tap fetches the token, the second sends the code,
     * and afterwards the new password replaces the old one at login.
     */
    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        ForgetPasswordActivity reset = openFromLogin(loginScreen(), R.id.tv_forget, ForgetPasswordActivity.class);
        assertEquals("重置密码", ((TextView) reset.findViewById(R.id.toolbar_title)).getText().toString());
        text(reset, R.id.et_phone, DRIVER);
        // a new install has no access token yet: the first tap fetches one, the next sends the code
        reset.findViewById(R.id.tv_get_verfication_code).performClick();
        // This toast shows the first tap went to fetching the token and not to a code.
        assertEquals("稍等重新获取验证码", ShadowToast.getTextOfLatestToast());
        waitFor("access token", this::hasToken);
        reset.findViewById(R.id.tv_get_verfication_code).performClick();
        waitFor("SMS code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("重发验证码59s", ((TextView) reset.findViewById(R.id.tv_get_verfication_code)).getText().toString());
        text(reset, R.id.et_password, "new123");
        // Reset codes are kind "2".
        text(reset, R.id.et_code, Backend.smsCode(DRIVER, "2"));
        reset.findViewById(R.id.btn_sure).performClick();
        waitFor("login screen after reset", () -> shadowOf(reset).peekNextStartedActivity() != null);
        // The reset screen finishes itself as it opens LoginActivity.
        assertTrue(reset.isFinishing());
        LoginActivity again = follow(reset, LoginActivity.class);

        // the old password no longer logs in, the new one does
        askPermissions(again);
        tapLogin(again, DRIVER, "123456");
        // Only the start of the refusal message is fixed; any text after it is not checked.
        waitFor("refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("密码错误"));
        assertNull(shadowOf(again).peekNextStartedActivity());
        tapLogin(again, DRIVER, "new123");
        waitFor("home", () -> shadowOf(again).peekNextStartedActivity() != null);
        follow(again, HomeActivity.class);
    }

    /**
     * The reset screen's own checks in order, then: no code for an unknown phone, and a wrong code
     * that changes nothing on the server.
     */
    @Test
    public void resetChecksAndServerCodeRules() throws Exception {
        LoginActivity login = loginScreen();
        // With the token fetched here, the code taps below reach the server at once instead of
        // first fetching a token.
        askPermissions(login);
        ForgetPasswordActivity reset = openFromLogin(login, R.id.tv_forget, ForgetPasswordActivity.class);
        // Columns: phone, new password, code, expected toast; 123456 as a password is digits only,
        // so it fails the two-kinds rule.
        String[][] cases = {
                {"", "new123", "123456", "请输入手机号码"},
                {DRIVER, "", "123456", "请输入新密码"},
                {DRIVER, "123456", "123456", "密码至少包含大小写字母及数字中的两种"},
                {DRIVER, "new123", "", "请输入短信验证码"},
        };
        for (String[] c : cases) {
            text(reset, R.id.et_phone, c[0]);
            text(reset, R.id.et_password, c[1]);
            text(reset, R.id.et_code, c[2]);
            reset.findViewById(R.id.btn_sure).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // an unknown phone gets no reset code
        text(reset, R.id.et_phone, "13900003333");
        reset.findViewById(R.id.tv_get_verfication_code).performClick();
        waitFor("refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Backend.smsCode("13900003333", "2"));

        // a wrong code is refused: the password stays, the code sent stays valid
        String pwd = Backend.driver(DRIVER).get("pwdMd5").getAsString();
        text(reset, R.id.et_phone, DRIVER);
        reset.findViewById(R.id.tv_get_verfication_code).performClick();
        waitFor("SMS code", () -> Backend.smsCode(DRIVER, "2") != null);
        settle();                                                       // and the app has shown its answer
        String code = Backend.smsCode(DRIVER, "2");
        text(reset, R.id.et_password, "new123");
        text(reset, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        reset.findViewById(R.id.btn_sure).performClick();
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(reset).peekNextStartedActivity());
        // The wrong code did not use up the real one.
        assertEquals(code, Backend.smsCode(DRIVER, "2"));
        assertEquals(pwd, Backend.driver(DRIVER).get("pwdMd5").getAsString());
    }

    /**
     * An openid bound to no account leads to the binding screen; once bound, the same WeChat user
     * goes straight to HomeActivity.
     */
    @Test
    public void weChatSignInBindsThenLogsInDirectly() throws Exception {
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.iAgree)).setChecked(true);
        // WeChat's user has an openid that no account has: the binding screen opens
        weChatUser("wx-open-1");
        tapWeChat(login);
        // The last request sent to WeChat is the login's authorization request.
        List<BaseReq> sent = WXAPIFactory.getSentRequests();
        SendAuth.Req req = (SendAuth.Req) sent.get(sent.size() - 1);
        assertEquals("snsapi_userinfo", req.scope);
        waitFor("binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        wechatLunchActivity bind = follow(login, wechatLunchActivity.class);
        text(bind, R.id.et_phone, DRIVER);
        text(bind, R.id.et_password, "123456");
        bind.findViewById(R.id.btn_sure).performClick();
        waitFor("home after binding", () -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent home = shadowOf(bind).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Read from the server's record of the driver, and waited for rather than read just once.
        waitFor("binding stored", () -> "wx-open-1".equals(boundOpenId(DRIVER)));

        // back on the login screen, the same WeChat user now signs in directly
        Thread.sleep(2100); // the WeChat button ignores a second tap within 2 s
        tapWeChat(login);
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, HomeActivity.class);
        // A direct WeChat sign-in closes the login screen behind HomeActivity.
        assertTrue(login.isFinishing());
    }

    /**
     * Binding to this uncertified phone opens CertificationActivity and nothing else.
     */
    @Test
    public void weChatBindingOfAnUncertifiedDriverOpensCertificationOnly() throws Exception {
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.iAgree)).setChecked(true);
        weChatUser("wx-open-3");
        tapWeChat(login);
        waitFor("binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        wechatLunchActivity bind = follow(login, wechatLunchActivity.class);
        text(bind, R.id.et_phone, "13800000601");
        text(bind, R.id.et_password, "123456");
        bind.findViewById(R.id.btn_sure).performClick();
        waitFor("next screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        // Lets any further start happen before the started intents are counted.
        settle();
        // getNextStartedActivity removes the intent it returns, so the next call sees only later
        // starts; null there means HomeActivity was not started as well.
        assertEquals(CertificationActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertNull("Home opened too", shadowOf(bind).getNextStartedActivity());
    }

    /**
     * Failed WeChat sign-ins and refusals on the binding screen leave the server with no binding
     * for DRIVER.
     */
    @Test
    public void weChatRefusalsLeaveNoBinding() throws Exception {
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.iAgree)).setChecked(true);
        // nobody is signed in to WeChat: the sign-in is cancelled and the login screen stays
        tapWeChat(login);
        settle();
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());

        Thread.sleep(2100); // the WeChat button ignores a second tap within 2 s
        weChatUser("wx-open-2");
        tapWeChat(login);
        waitFor("binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        wechatLunchActivity bind = follow(login, wechatLunchActivity.class);
        // the binding screen's checks
        bind.findViewById(R.id.btn_sure).performClick();
        waitFor("phone check", () -> "请输入手机号码".equals(ShadowToast.getTextOfLatestToast()));
        text(bind, R.id.et_phone, DRIVER);
        bind.findViewById(R.id.btn_sure).performClick();
        waitFor("password check", () -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        // a wrong password binds nothing and stays on the screen
        text(bind, R.id.et_password, "wrong1");
        bind.findViewById(R.id.btn_sure).performClick();
        // The failed password is counted against the phone in Config.sp, which reads 1 after the
        // first wrong try.
        waitFor("error counted", () -> com.belredor.taxidriver.app.Config.sp.getErrorPhoneAndCount(DRIVER) == 1);
        assertNull(shadowOf(bind).peekNextStartedActivity());
        // The server holds no wx record for DRIVER.
        assertNull(boundOpenId(DRIVER));
    }

    /**
     * Each agreement link opens its page with the right title and url, and the page's answer sets
     * the agree box; the register screen's rule link opens the driver agreement from the app's
     * assets.
     */
    @Test
    public void agreementPages() throws Exception {
        LoginActivity login = loginScreen();
        CheckBox agree = login.findViewById(R.id.iAgree);
        // links and titles are parallel: index i pairs a link with its page title.
        int[] links = {R.id.regular, R.id.disclaimer, R.id.policy};
        String[] titles = {"规章制度", "免责声明", "隐私政策"};
        for (int i = 0; i < links.length; i++) {
            login.findViewById(links[i]).performClick();
            Intent open = shadowOf(login).peekNextStartedActivity();
            DisclaimerActivityActivity page = follow(login, DisclaimerActivityActivity.class);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.textView5)).getText().toString());
            assertEquals(open.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.disclaimer)).getLastLoadedUrl());
            // The test agrees on every page but the disclaimer: i 0 agrees and ticks the box, i 1
            // refuses and clears it, i 2 agrees and ticks it again.
            boolean yes = i != 1;
            page.findViewById(yes ? R.id.agree : R.id.refuse).performClick();
            assertTrue(page.isFinishing());
            // Robolectric does not deliver activity results by itself, so the page's result is
            // handed to the login screen here.
            shadowOf(login).receiveResult(open, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            assertEquals(titles[i], yes, agree.isChecked());
        }

        RegActivity reg = openFromLogin(login, R.id.tv_register, RegActivity.class);
        reg.findViewById(R.id.tv_rule).performClick();
        WebActivity web = follow(reg, WebActivity.class);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The rule page loads from the app's assets, not from the network.
        assertEquals("file:///android_asset/agreement-driver.html", url);
        assertEquals("注册服务条款", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The asset really exists and holds HTML, so the page does not come up blank.
        String page = new String(RuntimeEnvironment.getApplication().getAssets().open("agreement-driver.html").readAllBytes(), "UTF-8");
        assertTrue(page.contains("<html"));
    }

    // ------------------------------------------------------------------ helpers

    private static LoginActivity loginScreen() throws Exception {
        // Launches the app and follows it to the login screen.
        return follow(launch(), LoginActivity.class);
    }

    /**
     * Taps a link on the login screen and follows it to the screen the link opens.
     */
    private static <T extends Activity> T openFromLogin(LoginActivity login, int id, Class<T> screen) {
        login.findViewById(id).performClick();
        return follow(login, screen);
    }

    /** A first tap on login asks for the device permission; agreeing fetches the app's access token. */
    private void askPermissions(LoginActivity login) {
        // Granted up front so the system never prompts; only the app's own PermissionDialog can
        // still appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        ((CheckBox) login.findViewById(R.id.iAgree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // with the permission granted before, the app logs in 2 s after the tap
        // Up to three passes while the push client id is still empty, confirming the app's
        // PermissionDialog whenever it is showing.
        for (int i = 0; i < 3 && android.text.TextUtils.isEmpty(com.igexin.sdk.PushManager.getInstance().getClientid(login)); i++) {
            ShadowLooper.idleMainLooper();
            if (login.getSupportFragmentManager().findFragmentByTag("PermissionDialog") != null) {
                clickInDialog(login, "PermissionDialog", R.id.btnConfirm);
            }
        }
        waitFor("access token", this::hasToken);
        settle();
    }

    /**
     * True once the device data under oAuth_getAccessToken holds a TokenResult that has an access
     * token.
     */
    private boolean hasToken() {
        TokenResult t = DataHelper.getDeviceData(RuntimeEnvironment.getApplication(), "oAuth_getAccessToken");
        return t != null && t.getAccessToken() != null;
    }

    private static void tapLogin(LoginActivity login, String phone, String password) throws InterruptedException {
        Thread.sleep(2100); // the login button ignores a second tap within 2 s
        text(login, R.id.et_phone, phone);
        text(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the app sends the login 2 s after the tap
    }

    /** Signs WeChat in as a user with this openid. */
    private static void weChatUser(String openid) {
        // Only the openid varies; the nickname, sex and city are the same for every user the tests
        // set up.
        WXAPIFactory.setUser("{\"openid\":\"" + openid + "\",\"nickname\":\"微信用户\",\"sex\":1,\"city\":\"北城\"}");
    }

    /** A tap on the WeChat button: WeChat answers through the app's callback screen, which hands the answer on and closes. */
    private static void tapWeChat(LoginActivity login) {
        login.findViewById(R.id.wei_chat_lunch).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // the app asks WeChat 2 s after the tap
        // Checked on every tap, so each WeChat sign-in also proves the callback screen did not
        // stay open.
        assertTrue(follow(login, WXEntryActivity.class).isFinishing());
        ShadowLooper.idleMainLooper();
    }

    /** The openid the server keeps bound to the driver of this phone (its getWxBinding answer), or null. */
    private static String boundOpenId(String phone) {
        com.google.gson.JsonObject d = Backend.driver(phone);
        // null when the phone has no driver or the driver has no wx record; otherwise the
        // awbOpenid stored in it.
        return d == null || !d.has("wx") ? null : d.getAsJsonObject("wx").get("awbOpenid").getAsString();
    }

    /**
     * The argument order is password, repeat, code, terms; the check loop passes its columns as
     * c[2], c[3], c[1] to match.
     */
    private static void fillReg(RegActivity reg, String pw, String rePw, String code, boolean terms) {
        text(reg, R.id.et_password, pw);
        text(reg, R.id.et_re_password, rePw);
        text(reg, R.id.et_code, code);
        ((CheckBox) reg.findViewById(R.id.register_cb)).setChecked(terms);
    }

    /**
     * Replaces the field's whole text; an empty string clears it, which is how the check rows
     * leave a field blank.
     */
    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
