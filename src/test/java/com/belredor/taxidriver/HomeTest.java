/*
 * Robolectric tests drive the driver's Home screen: its profile, shift start and stop, order entry
 * points, pushes, location, drawer and logout. Each test starts from home, which turns GPS on and
 * logs the driver in until his phone number is shown. call then plays the dispatcher or another
 * device by posting services with the credentials stored in Config.sp. onRefresh and later let the
 * screen reload, and the results are checked on the screen and in the started activities. They are
 * also checked in the speech engine's spoken texts and in the backend's own records through
 * Backend. Dialogs are located by their text among the dialogs that are showing.
 */
package com.belredor.taxidriver;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belredor.taxidriver.app.Config;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belredor.taxidriver.app.service.LocationService;
import com.belredor.taxidriver.mvp.ui.activity.*;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity.DriverSchedulActivity;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.DisclaimerActivityActivity;
import com.belredor.taxidriver.sqlite.ApiMapsMaprecordSqlModelDao;
import com.belredor.taxidriver.sqlite.sqlitesModel.ApiMapsMaprecordSqlModel;
import com.belredor.taxidriver.volley.requestModel.OrderDetailRequestModel;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;
import com.igexin.sdk.PushManager;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver's Home screen. */
public class HomeTest extends AppTest {

    /**
     * PHONE is the paid-up driver 张师傅, whose login ticket is the one the tests check as "1001".
     */
    static final String PHONE = "13800000001";
    /** A driver who has not paid this month's management fee (payStatus "0"). */
    static final String UNPAID = "13800000701";

    @Test
    public void profileAndStateOnOpenAndOnRefresh() throws Exception {
        HomeActivity home = home(PHONE);
        assertEquals("张师傅", text(home, R.id.tv_name));
        assertEquals("京A12345", text(home, R.id.tvCarNum));
        assertEquals("城际出行有限公司", text(home, R.id.tv_compname));
        assertEquals("未报班", text(home, R.id.tvBaoBan));
        assertEquals("出车上班", text(home, R.id.btn_start));
        assertEquals("已交管理费", text(home, R.id.tvPayStatus));
        // On opening, Home reports the device to the server, which then stores a phoneModel for
        // the driver.
        waitFor("device reported", () -> Backend.driver(PHONE).has("phoneModel"));
        waitFor("index", () -> !text(home, R.id.main_tv_paidan).isEmpty());
        // The dispatched count is read before the shift starts, so that the three line L01 orders
        // can be checked as an increase.
        int dispatched = Integer.parseInt(text(home, R.id.main_tv_paidan));

        // the dispatcher puts him on a shift meanwhile: a pull on the list reloads index and profile
        assertTrue(call("schedule_start", "lineId", "L01").contains("\"code\":\"0\""));
        // A pull on the list calls onRefresh, and two seconds of clock let its delayed reloads of
        // the index and the profile run.
        home.onRefresh();
        later(2000);
        waitFor("shift shown", () -> "已报班".equals(text(home, R.id.tvBaoBan)));
        waitFor("index", () -> "北城-南城".equals(text(home, R.id.tv_baoban_route)));
        assertEquals(String.valueOf(dispatched + 3), text(home, R.id.main_tv_paidan));   // O1001-O1003 of line L01

        // today is the cash day and he has money: the prompt opens the wallet
        clickIn("今天是提现日", "确定");
        // assertStarted also checks that the manifest resolves WalletActivity, so an undeclared
        // screen fails the test here.
        assertStarted(home, WalletActivity.class);
    }

    @Test
    public void startShiftOnAPickedLine() throws Exception {
        HomeActivity home = home(PHONE);
        home.findViewById(R.id.btn_start).performClick();
        // Starting a shift first shows a sheet listing the lines, and it is recognised by one of
        // its line names.
        waitFor("line sheet", () -> shown("北城-机场") != null);
        assertTrue(texts(shown("北城-机场")).contains("北城-南城"));
        clickIn("北城-机场", "取消");                 // no line picked: nothing is sent
        // scheduleStatus "0" means off shift and "1" means on shift, so a cancelled sheet leaves
        // the driver off shift.
        assertEquals("0", Backend.driver(PHONE).get("scheduleStatus").getAsString());

        home.findViewById(R.id.btn_start).performClick();
        waitFor("line sheet", () -> shown("北城-机场") != null);
        // Clicking the text that equals a line name picks that line and sends it as the new shift.
        clickIn("北城-机场", "北城-机场");
        waitFor("on shift", () -> "已报班".equals(text(home, R.id.tvBaoBan)));
        waitFor("route", () -> "北城-机场".equals(text(home, R.id.tv_baoban_route)));
        assertTrue(spoken().endsWith("您已出车上班，开始接单"));
        // ll_status5 is the on-shift panel with the order-type and refusal buttons.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_status5).getVisibility());
        assertEquals("接收全部订单", text(home, R.id.btn_acceptSamecity));
    }

    @Test
    public void unpaidManagementFeeBlocksTheShift() throws Exception {
        HomeActivity home = home(UNPAID);
        assertEquals("未交管理费", text(home, R.id.tvPayStatus));
        // The spoken count is taken before the click, so the check below proves that exactly one
        // message was said.
        int said = SpeechSynthesizer.getSpokenTexts().size();
        home.findViewById(R.id.btn_start).performClick();
        assertTrue(shown("您还未缴纳管理费") != null);
        assertEquals("本月尚未缴纳管理费，请缴纳管理费，重新登录后，才能正常出车上班", spoken());
        assertEquals(said + 1, SpeechSynthesizer.getSpokenTexts().size());
        // Three seconds pass, yet no line sheet appears and the server still shows the driver off
        // shift.
        later(3000);
        assertTrue(shown("北城-南城") == null);
        assertEquals("0", Backend.driver(UNPAID).get("scheduleStatus").getAsString());
    }

    @Test
    public void stopShiftFromTheStartButton() throws Exception {
        // a same-city line: the start button turns into 收车下班
        HomeActivity home = home(PHONE);
        // L03 is a same-city line; the first refresh stores type "1" in Config.sp, and the wait
        // lets that finish before a second refresh relabels the button.
        call("schedule_start", "lineId", "L03");
        home.onRefresh();
        later(2000);
        waitFor("type 1 stored", () -> "1".equals(Config.sp.getType()));
        home.onRefresh();
        later(2000);
        waitFor("stop button", () -> "收车下班".equals(text(home, R.id.btn_start)));
        home.findViewById(R.id.btn_start).performClick();
        // Stopping asks for a confirmation first; only its 确定 sends the end of the shift.
        clickIn("请确认是否收车？", "确定");
        waitFor("off shift", () -> "0".equals(Backend.driver(PHONE).get("scheduleStatus").getAsString()));
        waitFor("shown", () -> "出车上班".equals(text(home, R.id.btn_start)));
        assertEquals("未报班", text(home, R.id.tvBaoBan));
        assertTrue(spoken().endsWith("您已收车下班，停止接单"));
    }

    @Test
    public void refusalsWhileAnOrderIsUnfinished() throws Exception {
        HomeActivity home = home(PHONE);
        home.findViewById(R.id.btn_start).performClick();
        waitFor("line sheet", () -> shown("北城-南城") != null);
        clickIn("北城-南城", "北城-南城");
        waitFor("shift panel", () -> home.findViewById(R.id.ll_status5).getVisibility() == View.VISIBLE);
        settle();                           // the refreshes that follow the shift start toast too
        // a passenger's order is accepted (on the order screen): the shift can't end
        JsonObject o = Backend.order("O1002");
        // The order is accepted through the server, as the order screen would do, which leaves the
        // driver with an unfinished order.
        assertTrue(call("driver_accept_order", "orderId", "O1002", "driverOrderId", o.get("driverOrderId").getAsString()).contains("接单成功"));
        // btn_refuse2 on the shift panel asks to stop the shift; the server refuses and the driver
        // stays at scheduleStatus "1".
        home.findViewById(R.id.btn_refuse2).performClick();
        clickIn("请确认是否收车？", "确定");
        waitFor("refusal", () -> "当前有未完成订单，无法收车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前有未完成订单，无法收车", spoken());
        assertEquals("1", Backend.driver(PHONE).get("scheduleStatus").getAsString());

        // nor can he log out while on shift
        home.findViewById(R.id.tv_logout).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // An on-shift logout shows the tip fragment instead of leaving; Home stays open, and the
        // login ticket is kept, unlike in the logout test.
        waitFor("tip", () -> home.getSupportFragmentManager().findFragmentByTag("tip") != null);
        assertFalse(home.isFinishing());
        assertTrue(Backend.ticket("1001") != null);
    }

    @Test
    public void shiftStateRules() throws Exception {
        // on an intercity shift he can widen to all orders and back; a car under way can't end its shift
        HomeActivity home = home(PHONE);
        call("schedule_start", "lineId", "L01");
        home.onRefresh();
        later(2000);
        waitFor("shift panel", () -> home.findViewById(R.id.ll_status5).getVisibility() == View.VISIBLE);
        // On an intercity shift the start button is hidden, and the panel offers to widen the
        // orders received.
        assertEquals(View.GONE, home.findViewById(R.id.btn_start).getVisibility());
        assertEquals("接收全部订单", text(home, R.id.btn_acceptSamecity));

        int said = SpeechSynthesizer.getSpokenTexts().size();
        home.findViewById(R.id.btn_acceptSamecity).performClick();
        waitFor("answer", () -> SpeechSynthesizer.getSpokenTexts().size() > said);
        assertEquals("现在您可接收全部订单", spoken());
        // The driver's type moves from intercity only ("0") to all orders ("2"), and the button
        // then offers the way back.
        assertEquals("2", Backend.driver(PHONE).get("type").getAsString());
        assertEquals("只接收城际订单", text(home, R.id.btn_acceptSamecity));
        waitFor("type stored", () -> "2".equals(Config.sp.getType()));
        Thread.sleep(1100);                 // a second tap within 1 s is ignored
        home.findViewById(R.id.btn_acceptSamecity).performClick();
        waitFor("intercity only", () -> "0".equals(Backend.driver(PHONE).get("type").getAsString()));
        assertEquals("接收全部订单", text(home, R.id.btn_acceptSamecity));

        // the car has left with its passengers (order screen): 已出发, the button is locked
        call("driver_accept_order", "orderId", "O1001", "driverOrderId", Backend.order("O1001").get("driverOrderId").getAsString());
        // After the order has been accepted, driver_start_travel marks the car as departed, which
        // is what locks the start button after the refresh.
        assertTrue(call("driver_start_travel").contains("发车成功"));
        home.onRefresh();
        later(2000);
        waitFor("departed", () -> "已出发".equals(text(home, R.id.tvBaoBan)));
        Button start = home.findViewById(R.id.btn_start);
        assertEquals("无法收车（当前有未完成订单）", start.getText().toString());
        assertFalse(start.isEnabled());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_status5).getVisibility());
    }

    @Test
    public void currentOrderOpensItsScreen() throws Exception {
        HomeActivity home = home(PHONE);
        // With no shift there is no order, so the click only shows a toast and starts nothing.
        home.findViewById(R.id.main_ll_paidan).performClick();
        waitFor("no order", () -> "暂时未分配给您订单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(home).peekNextStartedActivity() == null);

        call("schedule_start", "lineId", "L01");
        home.findViewById(R.id.main_ll_paidan).performClick();
        waitFor("intercity order", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertStarted(home, CurrentOrderActivity.class);

        // The shift is ended before the same-city line is taken, and the order screen then opens
        // with order O2001 passed as its model extra.
        call("schedule_end");
        call("schedule_start", "lineId", "L03");
        home.findViewById(R.id.main_ll_paidan).performClick();
        waitFor("same-city order", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(SameCityOrderActivity.class.getName(), i.getComponent().getClassName());
        OrderDetailRequestModel m = (OrderDetailRequestModel) i.getSerializableExtra("model");
        assertEquals("O2001", m.getData().getOrderDetail().getOrderId());
    }

    @Test
    public void dispatchedOrderByPush() throws Exception {
        HomeActivity home = home(PHONE);
        call("schedule_start", "lineId", "L01");
        // The push is fed in as a raw transmit message; Home finishes and reopens itself with the
        // title in its intent, and follow gives the new activity.
        PushManager.deliverTransmitMessage(home, "{\"title\":\"新订单\",\"content\":\"您有新的派单，请查看\"}".getBytes(StandardCharsets.UTF_8));
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
        HomeActivity again = follow(home, HomeActivity.class);
        assertEquals("新订单", again.getIntent().getStringExtra("title"));
        // The reopened Home shows the push content in a dialog, and its 确定 opens the current
        // order.
        clickIn("您有新的派单，请查看", "确定");
        waitFor("current order", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertStarted(again, CurrentOrderActivity.class);
    }

    @Test
    public void locationIsShownSentAndTracked() throws Exception {
        HomeActivity home = home(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                "android.permission.NEARBY_WIFI_DEVICES", "android.permission.FOREGROUND_SERVICE_LOCATION");
        // No location service has been started at first, which shows that the start below comes
        // from Home's delayed request.
        assertTrue(locationServiceStart() == null);
        later(2500);                        // Home asks for location a moment after it opens, then starts the service
        Intent start = locationServiceStart();
        assertTrue("LocationService not started", start != null);
        // The service is built from the intent Home started it with, then created and given a
        // start command, so it receives the fixes.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
        try {
            // With no trip start time, a fix is shown and sent to the server but not stored, so
            // the track table stays empty.
            Config.sp.setStratTime("");
            // This hook delivers a fix (latitude, longitude, accuracy, bearing, address) to the
            // location listeners registered with the map SDK's manager.
            TencentLocationManager.setLocation(39.91, 116.41, 8f, 90, "北城火车站");
            ShadowLooper.idleMainLooper();
            assertEquals("定位：北城火车站", text(home, R.id.driver_location));
            waitFor("position sent", () -> "39.91".equals(str(Backend.driver(PHONE), "lat")));
            assertEquals("北城火车站", str(Backend.driver(PHONE), "location"));
            assertEquals(0, new ApiMapsMaprecordSqlModelDao().GetAll().size());

            // a same-city trip under way (its start time kept): each fix is kept as a track row
            Config.sp.setStratTime(String.valueOf(System.currentTimeMillis()));
            TencentLocationManager.setLocation(39.92, 116.42, 10f, 45, "北城广场");
            // With a start time kept, the fix becomes exactly one track row holding its latitude
            // and longitude.
            List<ApiMapsMaprecordSqlModel> rows = new ApiMapsMaprecordSqlModelDao().GetAll();
            assertEquals(1, rows.size());
            assertEquals(39.92, rows.get(0).getLat(), 1e-9);
            assertEquals(116.42, rows.get(0).getLng(), 1e-9);
        } finally {
            // The start time is cleared and the service destroyed even when a check fails, so
            // later tests do not record tracks.
            Config.sp.setStratTime("");
            service.destroy();
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        HomeActivity home = home(PHONE);
        assertTrue(home.findViewById(R.id.tite_im_left).performClick());     // opens the drawer (no drawing here to slide it)
        ShadowLooper.idleMainLooper();
        Object[][] items = {{R.id.personalRl, PersonalActivity.class}, {R.id.im_face, PersonalActivity.class},
                {R.id.tv_order, MonthOrdersActivity.class}, {R.id.main_ll_order, MonthOrdersActivity.class},
                {R.id.tv_point, IntegralActivity.class}, {R.id.tv_recommend, InvitationActivity.class},
                {R.id.tv_wallet, WalletActivity.class}, {R.id.tv_qrcode, QRCodeOrderActivity.class},
                {R.id.tv_schedul, DriverSchedulActivity.class}, {R.id.tv_settings, SettingActivity.class},
                {R.id.title_im_Right, MessageCenterActivity.class}, {R.id.policy, DisclaimerActivityActivity.class},
                {R.id.regular, DisclaimerActivityActivity.class}, {R.id.disclaimer, DisclaimerActivityActivity.class}};
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The loop above has emptied the started-activity queue, so each assertStarted sees only
        // the intent from its own click.
        for (Object[] item : items) {
            home.findViewById((Integer) item[0]).performClick();
            ShadowLooper.idleMainLooper();
            Intent i = assertStarted(home, (Class<?>) item[1]);
            // The drawer's order item opens MonthOrdersActivity with isMonthOrder "false", and the
            // policy item passes the 隐私政策 title.
            if ((Integer) item[0] == R.id.tv_order) assertEquals("false", i.getStringExtra("isMonthOrder"));
            if ((Integer) item[0] == R.id.policy) assertEquals("隐私政策", i.getStringExtra("title"));
        }
    }

    @Test
    public void logout() throws Exception {
        HomeActivity home = home(PHONE);
        home.findViewById(R.id.tv_logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("login screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertStarted(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // A completed logout removes ticket 1001 on the server and clears the login flag kept in
        // Config.sp.
        assertTrue(Backend.ticket("1001") == null);
        assertFalse(Config.sp.getIsLogin());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs the driver in from the app's start and waits until Home shows his profile. */
    static HomeActivity home(String phone) throws Exception {
        // the device has its GPS on (else the shift buttons only ask to turn it on)
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Without location and GPS enabled, the shift buttons would only ask for GPS to be turned
        // on.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // The login must land on Home, or the cast fails; the profile counts as loaded once
        // tv_phone shows this phone.
        HomeActivity home = (HomeActivity) login(phone, "123456");
        waitFor("profile", () -> phone.equals(text(home, R.id.tv_phone)));
        return home;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the main looper's clock run on (the screen's delayed work). */
    static void later(long ms) {
        // Only the main looper's clock moves, so delayed posts within the given milliseconds run,
        // while network work still needs waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Every TextView's text is collected depth first, each followed by '|', and a null dialog
     * gives an empty string.
     */
    static String texts(Dialog d) {
        StringBuilder b = new StringBuilder();
        if (d != null) collect(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** The showing dialog whose texts hold this text, or null. */
    static Dialog shown(String text) {
        ShadowLooper.idleMainLooper();
        Dialog found = null;
        // Among the dialogs ever shown, the last one in the list that is still showing and
        // contains the text is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && texts(d).contains(text)) found = d;
        return found;
    }

    /** Clicks the button with this text in the showing dialog that holds {@code containing}. */
    static void clickIn(String containing, String button) {
        Dialog d = shown(containing);
        assertTrue("no dialog with " + containing, d != null);
        // The button match is exact on any TextView under the dialog's decor view, so a Button,
        // which is a TextView, is found by its label.
        View b = find(d.getWindow().getDecorView(), button);
        assertTrue("no button " + button + " in " + texts(d), b != null);
        b.performClick();
        ShadowLooper.idleMainLooper();
    }

    static Intent assertStarted(android.app.Activity from, Class<?> expected) {
        // Taking the intent removes it from the queue, so two calls in a row check two separate
        // starts.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started, expected " + expected.getSimpleName(), i != null);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        assertTrue(expected.getSimpleName() + " is not in the manifest",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0) != null);
        return i;
    }

    static Intent locationServiceStart() {
        Intent start = null;
        // When several intents started LocationService, the last one wins; null means it was never
        // started.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices())
            if (LocationService.class.getName().equals(i.getComponent().getClassName())) start = i;
        return start;
    }

    /** The last text the speech engine was asked to say. */
    static String spoken() {
        List<String> all = SpeechSynthesizer.getSpokenTexts();
        // null when nothing has been spoken; otherwise the most recent text only.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    static String str(JsonObject o, String k) {
        // A missing key gives null rather than an exception, so waitFor can poll fields the server
        // has not written yet.
        return o.has(k) ? o.get(k).getAsString() : null;
    }

    /** Clicks the button with this text in the dialog shown last. */
    static void clickDialog(String text) {
        ShadowLooper.idleMainLooper();
        // Unlike clickIn, this takes the latest dialog whatever its content, and it fails if that
        // dialog is no longer showing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        View b = find(d.getWindow().getDecorView(), text);
        assertTrue("no button " + text + " in " + texts(d), b != null);
        b.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        // The search is depth first and returns the first view whose whole text equals the given
        // one.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** A call to the server in the logged-in driver's name (what another device or the dispatcher does). */
    static String call(String service, String... kv) throws Exception {
        // kv holds name and value pairs, so call("schedule_start", "lineId", "L01") posts
        // authUserId, accessToken and lineId=L01, with only the values URL-encoded; an odd count
        // runs past the end of the array.
        StringBuilder body = new StringBuilder("authUserId=" + Config.sp.getUserId() + "&accessToken=" + Config.sp.getAccessToken());
        for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // The service name goes in the query string, and the parameters travel as a form-encoded
        // POST body.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "app/Dispatcher.do?service=" + service).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The raw reply is returned for callers to inspect, for example for "code":"0";
        // HttpURLConnection throws an IOException here for error statuses.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
