/*
 * Tests the same-city order screen against the order records in Backend. Each test logs a driver
 * in, starts Home's LocationService by hand and opens the dispatched order, then walks btn_arrive
 * through its steps; each step is confirmed in a dialog and checked by the button's next text and
 * the order status. Statuses run 2 on opening, 3 after reaching the pickup, 4 once the passenger
 * is aboard, 5 on arrival at the end, 7 once the bill is confirmed and 9 after a no-show.
 * Positions fed through locate become rows in the local track table while a start time is stored.
 * Arriving at the end sends those rows, plus the mileage and duration worked out from them and the
 * start time, then clears both.
 */
package com.belredor.taxidriver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.service.LocationService;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.SameCityOrderActivity;
import com.belredor.taxidriver.sqlite.ApiMapsMaprecordSqlModelDao;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A same-city order dispatched to the driver (data file), worked in SameCityOrderActivity from Home. */
public class SameCityOrderTest extends AppTest {

    static final String TAXI = "13800001101";   // on shift on an intercity line taking all orders (type "2"); O2101, a taxi trip
    static final String NET = "13800001102";    // on shift on a city line (type "1"); O2102, a ride-hailing trip

    /**
     * Home screen from the last openOrder; openAgain clicks its dispatch row again to open another
     * screen on the same order.
     */
    HomeActivity home;
    org.robolectric.android.controller.ServiceController<LocationService> location;

    @org.junit.After
    public void stopLocation() {
        if (location != null) location.destroy();
    }

    @Test
    public void arrivingAtThePickupPointMovesTheOrderToWaiting() throws Exception {
        SameCityOrderActivity s = openOrder(TAXI);
        assertEquals("到达约定地点", text(s, R.id.btn_arrive));
        assertEquals("请去北城剧院接乘客", text(s, R.id.tv_addr));
        // Freshly opened at status 2, the screen offers the pickup-arrival step and keeps the
        // no-show button bt_fal_keep hidden.
        assertEquals(View.GONE, s.findViewById(R.id.bt_fal_keep).getVisibility());
        step(s, "接到乘客");
        assertEquals("3", status("O2101"));
        // The no-show button appears once the driver is waiting at the pickup point.
        assertEquals(View.VISIBLE, s.findViewById(R.id.bt_fal_keep).getVisibility());
    }

    @Test
    public void passengerAboardClearsTheTrackAndKeepsTheStartTime() throws Exception {
        SameCityOrderActivity s = openOrder(TAXI);
        step(s, "接到乘客");
        locate(39.9100, 116.4100);                      // not on a trip yet: no track row is written
        assertEquals(0, track());
        // A start time of "1" already makes the service write a row, so this seeds a track that
        // the next step must clear.
        Config.sp.setStratTime("1");
        locate(39.9100, 116.4100);                      // a row left over from before
        assertTrue(track() > 0);
        // Taken before the step, so the new start time can be checked against the clock at the
        // moment of the step.
        long before = System.currentTimeMillis();
        step(s, "到达目的地");
        assertEquals("4", status("O2101"));
        // With the passenger aboard, the seeded row is gone and the start time is replaced by the
        // current time in milliseconds.
        assertEquals(0, track());
        assertTrue(Long.parseLong(Config.sp.getStartTime()) >= before);
        assertEquals("请将乘客送至北城医院", text(s, R.id.tv_addr));
        assertTrue(spoken().endsWith("请将乘客送至北城医院"));
    }

    /** The mile (m), duration (min) and locations come from the track the location service wrote and the start time. */
    @Test
    public void arrivingAtTheEndSendsTheTrackDistanceAndDuration() throws Exception {
        SameCityOrderActivity s = openOrder(TAXI);
        step(s, "接到乘客");
        step(s, "到达目的地");
        locate(39.9100, 116.4100);
        locate(39.9190, 116.4100);                      // 0.009° north: 1000.75 m
        locate(39.9190, 116.4217);                      // 0.0117° east at 39.919°: 997.7 m
        int rows = track();
        // Three positions after the track was cleared give at least three rows; the exact count is
        // later compared with the locationList sent to the server.
        assertTrue(rows >= 3);
        Config.sp.setStratTime(String.valueOf(System.currentTimeMillis() - 20 * 60000L - 30000L));  // aboard 20.5 min ago
        step(s, "完成");
        JsonObject o = Backend.order("O2101");
        assertEquals("5", o.get("orderStatus").getAsString());
        JsonObject pd = o.getAsJsonObject("priceDetail");
        // 1000.75 m + 997.7 m = 1998.45 m, sent as 2.00 km.
        assertEquals("2.00", pd.get("mileage").getAsString());
        // The 20.5 minutes since the start time are sent as 20.00.
        assertEquals("20.00", pd.get("duration").getAsString());
        assertEquals(rows, com.google.gson.JsonParser.parseString(o.get("locations").getAsString())
                .getAsJsonObject().getAsJsonArray("locationList").size());
        assertEquals("14.00", text(s, R.id.tv_amount));   // 2 km × 2.0 + 20 min × 0.5
        assertEquals("确认账单", text(s, R.id.toolbar_title));
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_taxi).getVisibility());   // taxi: the driver enters the price
        assertEquals(View.GONE, s.findViewById(R.id.ll_net).getVisibility());
        // Arriving at the end empties both the track and the start time for the next trip.
        assertEquals(0, track());
        assertEquals("", Config.sp.getStartTime());
    }

    @Test
    public void confirmingTheTaxiPriceSendsItEncryptedAndResetsTheShift() throws Exception {
        SameCityOrderActivity s = openOrder(TAXI);
        step(s, "接到乘客");
        step(s, "到达目的地");
        step(s, "完成");
        s.findViewById(R.id.btn_arrive).performClick();     // no price entered yet
        clickDialog("确定");
        // An empty price field is answered with the 请输入金额 toast; the test then types a price and
        // confirms again.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) s.findViewById(R.id.et_price)).setText("36.5");
        // Count of texts spoken so far, so the wait below looks only at what is said after this
        // confirmation.
        int said = SpeechSynthesizer.getSpokenTexts().size();
        s.findViewById(R.id.btn_arrive).performClick();
        clickDialog("确定");
        // The title changes once the server accepts the bill; the screen then shows the detail
        // view with ll_net and without the action button.
        waitFor("bill confirmed", () -> "订单详情".equals(text(s, R.id.toolbar_title)));
        JsonObject o = Backend.order("O2101");
        assertEquals("7", o.get("orderStatus").getAsString());
        // The typed 36.5 becomes the order's real price and is shown as typed, without two
        // decimals.
        assertEquals(36.5, o.get("realPrice").getAsDouble(), 0);
        assertEquals("36.5", text(s, R.id.tv_amount));
        assertEquals(View.GONE, s.findViewById(R.id.btn_arrive).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_net).getVisibility());
        waitFor("shift reset spoken", () -> SpeechSynthesizer.getSpokenTexts().subList(said, SpeechSynthesizer.getSpokenTexts().size())
                .contains("报班状态已经重置"));
    }

    /** A ride-hailing trip has no price entry: confirming keeps the price the server worked out on arrival. */
    @Test
    public void rideHailingTripConfirmsTheWorkedOutPrice() throws Exception {
        SameCityOrderActivity s = openOrder(NET);
        step(s, "接到乘客");
        step(s, "到达目的地");
        step(s, "完成");
        assertEquals("10.00", text(s, R.id.tv_amount));   // nothing driven: the minimum price
        assertEquals(View.GONE, s.findViewById(R.id.ll_taxi).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_net).getVisibility());
        s.findViewById(R.id.btn_arrive).performClick();
        clickDialog("确定");
        waitFor("bill confirmed", () -> "订单详情".equals(text(s, R.id.toolbar_title)));
        assertEquals("10.00", text(s, R.id.tv_amount));
        JsonObject o = Backend.order("O2102");
        // Confirming moves the order to 7, with the 10.00 shown on screen as its real price.
        assertEquals("7", o.get("orderStatus").getAsString());
        assertEquals(10.0, o.get("realPrice").getAsDouble(), 0);
        assertEquals("0.00", o.getAsJsonObject("priceDetail").get("duration").getAsString());   // no track: no duration either
    }

    @Test
    public void noShowOpensUserBreakWithTheOrder() throws Exception {
        SameCityOrderActivity s = openOrder(TAXI);
        step(s, "接到乘客");
        // The no-show button starts UserBreakActivity, passing the whole order detail as the
        // serializable "model" extra.
        s.findViewById(R.id.bt_fal_keep).performClick();
        Intent next = nextStarted(s);
        assertEquals("com.belredor.taxidriver.mvp.ui.activity.UserBreakActivity", next.getComponent().getClassName());
        com.belredor.taxidriver.volley.requestModel.OrderDetailRequestModel m =
                (com.belredor.taxidriver.volley.requestModel.OrderDetailRequestModel) next.getSerializableExtra("model");
        assertEquals("O2101", m.getData().getOrderDetail().getOrderId());
        // The break screen is built from that same intent, so it works on O2101.
        Activity brk = Robolectric.buildActivity(com.belredor.taxidriver.mvp.ui.activity.UserBreakActivity.class, next).setup().get();
        ((android.widget.CheckBox) brk.findViewById(R.id.cb_reason1)).setChecked(true);
        brk.findViewById(R.id.btn_user_break_submit).performClick();
        // Choosing the first reason and submitting stores the no-show as status 9.
        waitFor("no-show stored", () -> "9".equals(status("O2101")));
    }

    @Test
    public void speakerCallAndNavigationRowsDoWhatTheirHandlersSay() throws Exception {
        SameCityOrderActivity s = openOrder(TAXI);
        // Baseline count: the speaker row must say exactly one more text, the pickup instruction
        // also shown in tv_addr.
        int said = SpeechSynthesizer.getSpokenTexts().size();
        s.findViewById(R.id.ll_trumpet).performClick();
        assertEquals(said + 1, SpeechSynthesizer.getSpokenTexts().size());
        assertEquals("请去北城剧院接乘客", spoken());

        s.findViewById(R.id.rl_call_passenger).performClick();
        clickDialog("确定");
        Intent call = nextStarted(s);
        // Calling the passenger asks for confirmation first and then starts a dial intent for the
        // passenger's number.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900001101", call.getDataString());

        // to the start in Baidu (not installed: its store page), to the end in Gaode (installed: the route)
        s.findViewById(R.id.rl_navigation).performClick();
        // Each clickDialogId call looks up the latest dialog afresh, so if the first click shows a
        // new dialog, the second click lands in it.
        clickDialogId(R.id.bt_baidu);
        clickDialogId(R.id.bt_baidu);
        assertEquals("market://details?id=com.baidu.BaiduMap", nextStarted(s).getDataString());
        android.content.pm.PackageInfo gaode = new android.content.pm.PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Registering a package named com.autonavi.minimap with Robolectric's package manager
        // makes the app see Gaode as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        s.findViewById(R.id.rl_navigation).performClick();
        clickDialogId(R.id.bt_gaode);
        clickDialogId(R.id.bt_gaode);
        android.net.Uri route = nextStarted(s).getData();
        // The route uri carries the destination's coordinates and name as the dlat and dname query
        // parameters.
        assertEquals("androidamap", route.getScheme());
        assertEquals(39.92, Double.parseDouble(route.getQueryParameter("dlat")), 1e-4);
        assertEquals("北城医院", route.getQueryParameter("dname"));
    }

    /** A screen left at an older status: the server refuses the step, and the screen and track stay as they were. */
    @Test
    public void serverRefusesStepsOutOfOrder() throws Exception {
        // Two screens on the same order: a moves it forward, while the stale one still offers the
        // step a already took.
        SameCityOrderActivity a = openOrder(TAXI);
        SameCityOrderActivity stale = openAgain();      // opened while the order is at "2"
        step(a, "接到乘客");
        refused(stale);
        assertEquals("到达约定地点", text(stale, R.id.btn_arrive));
        assertEquals("3", status("O2101"));

        SameCityOrderActivity waiting = openAgain();    // at "3"
        step(a, "到达目的地");
        locate(39.9100, 116.4100);
        int rows = track();
        assertTrue(rows > 0);
        String started = Config.sp.getStartTime();
        // The refused 到达目的地 from the older screen must leave alone both the track written after
        // the passenger boarded and the start time.
        refused(waiting);
        assertEquals("接到乘客", text(waiting, R.id.btn_arrive));
        assertEquals(rows, track());
        assertEquals(started, Config.sp.getStartTime());
        assertEquals("4", status("O2101"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, lets Home start its location service, and opens the dispatched order: 派单 → SameCityOrderActivity. */
    SameCityOrderActivity openOrder(String phone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location and Wi-Fi permissions are granted before login, so the permission checks in
        // Home and the service pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.NEARBY_WIFI_DEVICES,
                Manifest.permission.FOREGROUND_SERVICE_LOCATION);
        // login is expected to land on HomeActivity; the cast fails otherwise.
        home = (HomeActivity) login(phone, "123456");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent service = null;
        // Drains the queue of started services and keeps the last LocationService intent, so the
        // service can be built with Home's own intent.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (LocationService.class.getName().equals(i.getComponent().getClassName())) service = i;
        assertTrue("Home started no LocationService", service != null);
        // Robolectric does not run started services by itself, so the service is created and given
        // one start command with flags 0 and start id 1.
        location = Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        locate(39.9050, 116.4050);                      // the driver's position before the order opens
        return openAgain();
    }

    SameCityOrderActivity openAgain() {
        // Empties the queue of started activities, so the peek below sees only the intent from
        // this click.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        home.findViewById(R.id.main_ll_paidan).performClick();
        // peek leaves the intent queued, so follow can build the order screen from it.
        waitFor("order screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        return follow(home, SameCityOrderActivity.class);
    }

    /** btn_arrive → confirm → the button shows the next step's text. */
    static void step(SameCityOrderActivity s, String next) {
        s.findViewById(R.id.btn_arrive).performClick();
        clickDialog("确定");
        // The wait ends only when the server has answered and the button shows the step after this
        // one.
        waitFor(next, () -> next.equals(text(s, R.id.btn_arrive)));
    }

    /** btn_arrive → confirm → the server's refusal shows. */
    static void refused(SameCityOrderActivity s) {
        // Count before the click, so the wait ends on a new toast and the text checked is the
        // answer to this click.
        int shown = ShadowToast.shownToastCount();
        s.findViewById(R.id.btn_arrive).performClick();
        clickDialog("确定");
        waitFor("refusal shown", () -> ShadowToast.shownToastCount() > shown);
        assertEquals("订单状态已变化", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sets the next position reported by TencentLocationManager, then runs the main looper so the
     * location callbacks and any track write finish before the caller checks.
     */
    static void locate(double lat, double lng) {
        TencentLocationManager.setLocation(lat, lng, 8.5f, 90, "北城");
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts every row the track DAO returns; used both for emptiness checks and to match the
     * locations sent.
     */
    static int track() {
        return new ApiMapsMaprecordSqlModelDao().GetAll().size();
    }

    static String status(String orderId) {
        return Backend.order(orderId).get("orderStatus").getAsString();
    }

    static String spoken() {
        java.util.List<String> all = SpeechSynthesizer.getSpokenTexts();
        // Last spoken text, or an empty string when nothing has been spoken yet.
        return all.isEmpty() ? "" : all.get(all.size() - 1);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Looks at the activity first, then the application, since a start can be recorded on either;
     * fails when neither has one.
     */
    static Intent nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing started", i != null);
        return i;
    }

    /** Clicks the view with this text in the dialog shown last. */
    static void clickDialog(String label) {
        // Idling first lets a dialog posted by the last click show; idling afterwards lets the
        // clicked button's handler and anything it posts run.
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        View b = find(d.getWindow().getDecorView(), label);
        assertTrue("no button " + label, b != null);
        b.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Like clickDialog, but finds the view by id, for dialog buttons that are matched by id rather
     * than text.
     */
    static void clickDialogId(int id) {
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search from v for the first TextView, buttons included, whose whole text equals
     * label; returns null when none matches.
     */
    static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        return null;
    }
}
