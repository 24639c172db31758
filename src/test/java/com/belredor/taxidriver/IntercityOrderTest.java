/*
 * Drives the driver app's intercity order screens under Robolectric against the in-process Backend
 * records, and checks both what the screens show and what the order and driver records end up
 * holding. Each test logs the driver in, reaches the seat list through currentOrder, and then
 * works accept, depart, refuse, fee, navigation and finish flows with the static helpers at the
 * bottom. The helpers share the application's started-activity queue: started only peeks at it,
 * and open removes the intent before building that activity, so each open must follow the launch
 * it expects. Taps and dialog presses idle the main looper before and after, so posted work and
 * dialogs settle before the next step.
 */
package com.belredor.taxidriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.ui.activity.CurrentOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.FinishOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.PassengerActivity;
import com.belredor.taxidriver.mvp.ui.activity.QRCodeOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.RefuseReasonActivity;
import com.belredor.taxidriver.mvp.ui.activity.UserBreakActivity;
import com.belredor.taxidriver.mvp.ui.activity.mvp.ui.activity.GuaidAddressActivity;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A driver on shift works the intercity orders the data file dispatches to him (O1901..O1903 on L01), from Home. */
public class IntercityOrderTest extends AppTest {

    /**
     * Login phone of the driver whose seats every test here works; currentOrder pairs it with a
     * fixed password.
     */
    static final String DRIVER = "13800000901";

    /**
     * Accepts the phone-ordered seat from the list and checks that its row swaps the accept/refuse
     * buttons for the phone button while O1901 stays at status 2, then dials that passenger
     * through the confirm dialog.
     */
    @Test
    public void seatsListAcceptAndCall() throws Exception {
        ActivityController<CurrentOrderActivity> c = currentOrder(DRIVER);
        CurrentOrderActivity cur = c.get();
        assertEquals(3, seatCount(cur));
        assertEquals("北城-南城", text(cur, R.id.tv_lineName));
        assertEquals("3人", text(cur, R.id.tv_num));
        assertEquals("1件", text(cur, R.id.tvGoodsNum));
        View row = row(cur, 1);                                   // O1902, ordered by phone
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_accept_refuse).getVisibility());
        click(row.findViewById(R.id.btn_accept));
        // The accept tap speaks a payment hint before its confirm dialog appears; lastSpoken
        // returns the last text recorded by the speech synthesizer.
        assertEquals("该用户为来电下单，请提醒客户用【订单二维码】支付", lastSpoken());
        clickDialog("确定");
        waitFor("accepted", () -> "3".equals(orderStatus("O1902")));
        // The count must be back at 3 and row 1 must show ll_phone, because the list reloads after
        // the accept and a check made only on the backend status could still read the old row.
        waitFor("row reloaded", () -> seatCount(cur) == 3 && rowShows(cur, 1, R.id.ll_phone), () -> seats(cur));
        assertEquals(View.GONE, row(cur, 1).findViewById(R.id.ll_accept_refuse).getVisibility());
        assertEquals("2", orderStatus("O1901"));

        click(row(cur, 1).findViewById(R.id.iv_phone));
        // The call dialog's message is found by its exact full text, the same search clickDialog
        // uses for buttons.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "即将呼叫  13900001902") != null);
        clickDialog("确定");
        // The dial intent is taken straight off the application's queue rather than through open,
        // since no app activity is built for it.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001902", dial.getDataString());
    }

    /**
     * Accepts two of the three seats, departs, and checks that the untaken order returns to the
     * pool, that the phone order offers the QR code payment, and that finishing launches the
     * summary with the fee and wallet figures.
     */
    @Test
    public void departShowsThePayQrCodeAndFinishOpensTheSummary() throws Exception {
        ActivityController<CurrentOrderActivity> c = currentOrder(DRIVER);
        CurrentOrderActivity cur = c.get();
        accept(cur, 0, "O1901");
        accept(cur, 1, "O1902");
        click(cur.findViewById(R.id.btn_driver_start));
        clickDialog("确定");
        waitFor("departed", () -> "8".equals(orderStatus("O1902")));
        // Departure moves the driver's scheduleStatus to 3; a refused departure leaves it at 1, as
        // the server-rules test checks.
        assertEquals("3", Backend.driver(DRIVER).get("scheduleStatus").getAsString());
        assertEquals("1", orderStatus("O1903"));                  // not taken before departure: back to the pool
        // After departure the list keeps only the two accepted seats, so the count falls from 3 to
        // 2 and the finish button replaces the start button.
        waitFor("seats after departure", () -> seatCount(cur) == 2 && cur.findViewById(R.id.btn_order_finish).getVisibility() == View.VISIBLE, () -> seats(cur));

        View cash = row(cur, 1);                                  // O1902 came by phone: pays by QR code
        assertEquals(View.VISIBLE, cash.findViewById(R.id.ll_qrcode).getVisibility());
        assertEquals(View.VISIBLE, row(cur, 0).findViewById(R.id.ll_phone).getVisibility());
        click(cash.findViewById(R.id.iv_qrcode));
        // The spoken prompt carries the last four digits of the passenger's phone, spaced out
        // digit by digit.
        assertEquals("请乘客尾号，1 9 0 2，扫描二维码向我付款!!", lastSpoken());
        assertNotNull(qrImage(ShadowDialog.getLatestDialog()));
        clickDialog("取消");

        click(cur.findViewById(R.id.btn_order_finish));
        // The finish tap reaches the backend first, so the test waits until a launch is queued
        // before reading its extras.
        waitFor("finish screen", () -> started() != null);
        Intent next = started();
        assertEquals(9.0, next.getDoubleExtra("platformFee", -1), 0.001);   // 10% of 60 + 30
        assertEquals(0.0, next.getDoubleExtra("amount", -1), 0.001);        // the wallet covers it
        Activity finish = open(cur, FinishOrderActivity.class).get();
        assertEquals("9.0", text(finish, R.id.tv_driver_cost));
        // 90.00 is the fare total 60 + 30, the same base that the 9.0 platform fee is 10% of.
        assertEquals("90.00", text(finish, R.id.tv_cost));
        assertEquals("7", orderStatus("O1901"));
        assertEquals(290.0, Backend.driver(DRIVER).get("balance").getAsDouble(), 0.001);   // 200 + fares (the commission not yet taken)
    }

    /**
     * A first submit with no reason is stopped by a toast; after ticking a box and typing a padded
     * reason, the order goes back to the pool with status 1 and no driverId, both screens finish
     * and Home is launched.
     */
    @Test
    public void refuseWithAReasonSendsTheOrderBackAndGoesHome() throws Exception {
        CurrentOrderActivity cur = currentOrder(DRIVER).get();
        click(row(cur, 0).findViewById(R.id.btn_refuse));
        RefuseReasonActivity refuse = open(cur, RefuseReasonActivity.class).get();
        click(refuse.findViewById(R.id.btn_refuse));
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        ((CheckBox) refuse.findViewById(R.id.cb_reason1)).setChecked(true);
        ((EditText) refuse.findViewById(R.id.et_reason)).setText(" 车坏了 ");
        click(refuse.findViewById(R.id.btn_refuse));
        waitFor("all closed", () -> refuse.isFinishing() && cur.isFinishing());
        // Called only for its assertion that the next queued launch is HomeActivity.
        open(refuse, HomeActivity.class);
        JsonObject o = Backend.order("O1901");
        assertEquals("1", o.get("orderStatus").getAsString());
        assertFalse(o.has("driverId"));
    }

    /**
     * Opens the detail of the first waiting seat and checks its addresses, its buttons, two
     * markers and a one-line route from start to end, then the navigation intent built for the end
     * point.
     */
    @Test
    public void passengerDetailMapRouteAndNavigation() throws Exception {
        CurrentOrderActivity cur = currentOrder(DRIVER).get();
        click(row(cur, 0));
        PassengerActivity p = open(cur, PassengerActivity.class).get();
        waitFor("detail", () -> "韩先生".equals(text(p, R.id.tv_name)));
        assertEquals("北城火车站", text(p, R.id.tv_start_addr));
        assertEquals("南城汽车站", text(p, R.id.tv_end_addr));
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_accept).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.btn_user_break).getVisibility());
        TencentMap map = ((MapView) p.findViewById(R.id.mapview)).getMap();
        assertEquals(2, map.getMarkers().size());
        waitFor("route", () -> map.getPolylines().size() == 1);
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(39.9042, route.get(0).latitude, 1e-4);
        // The route's first and last latitudes match the start and end marker points used
        // elsewhere, 39.9042 and 39.8042.
        assertEquals(39.8042, route.get(route.size() - 1).latitude, 1e-4);

        // Registering a package with this name in the shadow package manager lets the navigation
        // dialog find the app installed.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        click(p.findViewById(R.id.rl_navigation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_gaode));    // to the end point
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_gaode));    // with the Gaode app
        Intent nav = shadowOf(p).getNextStartedActivity();
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("androidamap://route?"));
        // The route URI must carry the destination latitude and name, so it is built for the end
        // point chosen on the first dialog.
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=39.804") && nav.getDataString().contains("dname=南城汽车站"));
    }

    /**
     * Accepts from the passenger screen, which then closes itself, then reopens the now accepted
     * seat and reports the passenger as a no-show, which sets status 9 with a reason and a 20.00
     * charge.
     */
    @Test
    public void passengerAcceptThenNoShow() throws Exception {
        ActivityController<CurrentOrderActivity> c = currentOrder(DRIVER);
        CurrentOrderActivity cur = c.get();
        click(row(cur, 0));
        ActivityController<PassengerActivity> pc = open(cur, PassengerActivity.class);
        waitFor("detail", () -> shown(pc.get()));
        click(pc.get().findViewById(R.id.btn_accept));
        assertEquals("该用户为APP下单，请提醒客户线上付款", lastSpoken());
        clickDialog("确定");
        waitFor("accepted", () -> pc.get().isFinishing());
        assertEquals("3", orderStatus("O1901"));
        // Resumes the list screen as it would after a real back press; the reload wait below needs
        // the list in front again.
        back(pc, c);
        waitFor("reloaded", () -> seatCount(cur) == 3 && rowShows(cur, 0, R.id.ll_phone), () -> seats(cur));

        click(row(cur, 0));
        PassengerActivity p = open(cur, PassengerActivity.class).get();
        waitFor("detail", () -> shown(p));
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_user_break).getVisibility());
        click(p.findViewById(R.id.btn_user_break));
        UserBreakActivity ub = open(p, UserBreakActivity.class).get();
        click(ub.findViewById(R.id.btn_user_break_submit));
        assertEquals("请填写爽约原因", ShadowToast.getTextOfLatestToast());
        ((CheckBox) ub.findViewById(R.id.cb_reason1)).setChecked(true);
        click(ub.findViewById(R.id.btn_user_break_submit));
        waitFor("all closed", () -> ub.isFinishing() && p.isFinishing() && cur.isFinishing());
        open(ub, HomeActivity.class);
        JsonObject o = Backend.order("O1901");
        assertEquals("9", o.get("orderStatus").getAsString());
        // Ticking cb_reason1 sends the label text of tv1, trimmed, as breakReason, so the test
        // reads the expected reason from the screen.
        assertEquals(text(ub, R.id.tv1).trim(), o.get("breakReason").getAsString());
        assertEquals("20.00", o.get("breaksPrice").getAsString());
    }

    /**
     * After departure only the accepted phone seat remains; its detail screen raises fees one way,
     * then both ways, resets them, refreshes, and finally marks the passenger delivered.
     */
    @Test
    public void passengerFeesResetRefreshAndDelivered() throws Exception {
        ActivityController<CurrentOrderActivity> c = currentOrder(DRIVER);
        CurrentOrderActivity cur = c.get();
        accept(cur, 1, "O1902");
        depart(cur);
        waitFor("departed list", () -> seatCount(cur) == 1, () -> seats(cur));
        click(row(cur, 0));
        ActivityController<PassengerActivity> pc = open(cur, PassengerActivity.class);
        PassengerActivity p = pc.get();
        waitFor("detail", () -> shown(p));
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_price).getVisibility());

        click(p.findViewById(R.id.hight_speed));                       // high-speed fee alone: the passenger's raise
        ((EditText) p.findViewById(R.id.change_price)).setText("5");
        click(p.findViewById(R.id.price_submit));
        // 35.00 is the base fare 30 plus the 5 just added.
        waitFor("raised", () -> "35.00".equals(text(p, R.id.priceTv)));
        assertEquals("您已成功增加高速费用5元", text(p, R.id.set_price));
        assertEquals("5.00", Backend.order("O1902").get("userRaisePrice").getAsString());

        click(p.findViewById(R.id.set_price));                          // both: over-distance first, then high-speed
        // The reset button's background turns red once a raise record exists and gray again after
        // a reset, so its color shows when the reload has finished.
        waitFor("reloaded", () -> resetColor(p) == android.graphics.Color.RED);
        click(p.findViewById(R.id.over_cover));
        ((EditText) p.findViewById(R.id.change_price)).setText("2");
        ((EditText) p.findViewById(R.id.change_price1)).setText("3.5");
        click(p.findViewById(R.id.price_submit));
        // userRaisePrice accumulates the high-speed amounts, 5 + 2 = 7.00, while the over-distance
        // amount goes to driverRaisePrice, so the wait needs both fields.
        waitFor("both raised", () -> Backend.order("O1902").has("driverRaisePrice")
                && "7.00".equals(Backend.order("O1902").get("userRaisePrice").getAsString()));
        settle();                                                       // its reload too, before the reset's
        assertEquals("3.50", Backend.order("O1902").get("driverRaisePrice").getAsString());
        // realPrice 40.5 is consistent with the base 30 plus 7 and 3.5.
        assertEquals(40.5, Backend.order("O1902").get("realPrice").getAsDouble(), 0.001);

        click(p.findViewById(R.id.reset));
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        // The reset confirmation is a platform AlertDialog, so its positive button is pressed
        // directly instead of being found by text.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor("reset", () -> !Backend.order("O1902").has("userRaisePrice") && !Backend.order("O1902").has("driverRaisePrice"));
        waitFor("reloaded after reset", () -> resetColor(p) == android.graphics.Color.GRAY);

        click(p.findViewById(R.id.iv_refresh));
        waitFor("refreshed", () -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_delivery).getVisibility());
        click(p.findViewById(R.id.btn_delivery));
        clickDialog("确定");
        // Delivery sets the order to status 7 and closes the passenger screen.
        waitFor("delivered", () -> "7".equals(orderStatus("O1902")));
        waitFor("closed", p::isFinishing);
    }

    /**
     * Checks the client-side fee guards (nothing to reset, nothing ticked, input cleared while
     * typing, an amount under a cent) and then the server's refusal to raise the fare of a
     * delivered order.
     */
    @Test
    public void feeChecks() throws Exception {
        ActivityController<CurrentOrderActivity> c = currentOrder(DRIVER);
        CurrentOrderActivity cur = c.get();
        accept(cur, 1, "O1902");
        depart(cur);
        waitFor("departed list", () -> seatCount(cur) == 1, () -> seats(cur));
        click(row(cur, 0));
        ActivityController<PassengerActivity> pc = open(cur, PassengerActivity.class);
        PassengerActivity p = pc.get();
        waitFor("detail", () -> shown(p));

        click(p.findViewById(R.id.reset));
        assertEquals("当前没有加价记录，无法重置！", ShadowToast.getTextOfLatestToast());
        click(p.findViewById(R.id.price_submit));                       // nothing ticked
        assertEquals("您未输入金额或勾选确认框！", ShadowToast.getTextOfLatestToast());
        click(p.findViewById(R.id.hight_speed));
        EditText high = p.findViewById(R.id.change_price);
        high.setText("012");                                                    // not an amount: cleared as typed
        assertEquals("", high.getText().toString());
        // More than two decimal places is cleared as well, just like the leading zero before it.
        high.setText("1.234");
        assertEquals("", high.getText().toString());
        high.setText("0.00");                                                   // an amount, but under a cent
        click(p.findViewById(R.id.price_submit));
        assertEquals("您未输入金额或勾选确认框！", ShadowToast.getTextOfLatestToast());
        // A rejected amount also swaps the field's hint, and the backend record stays untouched.
        assertEquals("无效金额,请重新输入", high.getHint().toString());
        assertFalse(Backend.order("O1902").has("userRaisePrice"));

        click(p.findViewById(R.id.btn_delivery));                      // delivered: its fare can't be raised any more
        clickDialog("确定");
        waitFor("delivered", () -> "7".equals(orderStatus("O1902")));
        click(row(cur, 0));                                             // the list still shows it in progress
        PassengerActivity p2 = open(cur, PassengerActivity.class).get();
        waitFor("detail", () -> shown(p2));
        click(p2.findViewById(R.id.over_cover));
        ((EditText) p2.findViewById(R.id.change_price1)).setText("3");
        click(p2.findViewById(R.id.price_submit));
        // The refusal is the backend's answer to the submit, so the test waits for its toast, and
        // the order gains no driverRaisePrice.
        waitFor("refused raise", () -> "订单已结束，不能加价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Backend.order("O1902").has("driverRaisePrice"));
    }

    /**
     * Checks the backend's rules: no departure without an accepted seat, a second accept of an
     * order already taken is answered with a toast that leaves the screen open, and refusing an
     * accepted order launches nothing and leaves the order with this driver.
     */
    @Test
    public void acceptRefuseAndDepartRulesOnTheServer() throws Exception {
        ActivityController<CurrentOrderActivity> c = currentOrder(DRIVER);
        CurrentOrderActivity cur = c.get();
        click(cur.findViewById(R.id.btn_driver_start));                // nothing accepted yet
        clickDialog("确定");
        waitFor("no departure", () -> "暂无已接订单，无法发车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Backend.driver(DRIVER).get("scheduleStatus").getAsString());

        click(row(cur, 0));                                             // a passenger screen opened on the waiting order
        ActivityController<PassengerActivity> pc = open(cur, PassengerActivity.class);
        waitFor("detail", () -> shown(pc.get()));
        // The list accept goes through while the passenger screen stays open on the same order, so
        // that screen still offers accept for an order no longer waiting.
        accept(cur, 0, "O1901");                                                // then taken from the list
        click(pc.get().findViewById(R.id.btn_accept));
        clickDialog("确定");
        waitFor("second accept refused", () -> "订单状态已变化".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pc.get().isFinishing());

        click(pc.get().findViewById(R.id.btn_refuse));                 // an accepted order can't be refused
        // The refuse screen is launched from the passenger screen, but the started-activity queue
        // is shared, so passing the list screen as the source still finds the intent.
        RefuseReasonActivity refuse = open(cur, RefuseReasonActivity.class).get();
        ((EditText) refuse.findViewById(R.id.et_reason)).setText("临时有事");
        click(refuse.findViewById(R.id.btn_refuse));
        // The last dialog after submit is the request's progress dialog; once it hides, the
        // backend has answered.
        Dialog hud = ShadowDialog.getLatestDialog();
        waitFor("answer", () -> !hud.isShowing());
        assertNull(started());
        assertFalse(refuse.isFinishing());
        assertEquals("3", orderStatus("O1901"));
        assertEquals("1901", Backend.order("O1901").get("driverId").getAsString());
    }

    /**
     * The guide map first marks the pickup points of the three waiting seats; after one seat is
     * accepted and the driver departs, it marks only that seat's drop-off point.
     */
    @Test
    public void guideMapMarksPickupsThenDropOffs() throws Exception {
        ActivityController<CurrentOrderActivity> c = currentOrder(DRIVER);
        CurrentOrderActivity cur = c.get();
        click(cur.findViewById(R.id.address_location));
        ActivityController<GuaidAddressActivity> gc = open(cur, GuaidAddressActivity.class);
        TencentMap map = ((MapView) gc.get().findViewById(R.id.mapview)).getMap();
        waitFor("pickup markers", () -> map.getMarkers().size() == 3);
        assertEquals("北城火车站", map.getMarkers().get(0).getTitle());
        // The snippet carries the passenger's phone tail, taken from the order.
        assertEquals("乘客尾号：1901", map.getMarkers().get(0).getSnippet());
        assertEquals(39.9042, map.getMarkers().get(0).getPosition().latitude, 1e-4);
        gc.get().finish();                                                      // (left in front: it reloads nothing)

        accept(cur, 0, "O1901");
        depart(cur);
        click(cur.findViewById(R.id.address_location));
        TencentMap map2 = ((MapView) open(cur, GuaidAddressActivity.class).get().findViewById(R.id.mapview)).getMap();
        waitFor("drop-off markers", () -> map2.getMarkers().size() == 1);
        Marker end = map2.getMarkers().get(0);
        assertEquals("南城汽车站", end.getTitle());
        assertEquals(39.8042, end.getPosition().latitude, 1e-4);
    }

    /**
     * The QR code order list is empty until a seat is accepted, then holds that phone order as one
     * unpaid seat; tapping its row speaks the pay prompt and shows the QR code dialog.
     */
    @Test
    public void qrCodeOrdersListTheUnpaidSeats() throws Exception {
        HomeActivity home = (HomeActivity) login(DRIVER, "123456");
        click(home.findViewById(R.id.tv_qrcode));                     // nothing taken yet: nothing to collect
        QRCodeOrderActivity none = open(home, QRCodeOrderActivity.class).get();
        waitFor("none", () -> "暂无待支付订单".equals(ShadowToast.getTextOfLatestToast()));
        none.finish();
        ActivityController<CurrentOrderActivity> c = currentOrder(home);
        CurrentOrderActivity cur = c.get();
        accept(cur, 1, "O1902");
        // The list screen is stopped and finished so that the next tap on tv_qrcode is made on
        // Home.
        c.pause().stop();
        cur.finish();
        click(home.findViewById(R.id.tv_qrcode));
        QRCodeOrderActivity qr = open(home, QRCodeOrderActivity.class).get();
        RecyclerView list = qr.findViewById(R.id.recyclerview);
        waitFor("unpaid seats", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Rows exist only after a layout pass, so the list is laid out before the view holder is
        // looked up.
        layout(list);
        assertEquals("北城广场", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_start_addr));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("乘客尾号1 9 0 2请扫描二维码向我付款!!", lastSpoken());
        assertNotNull(qrImage(ShadowDialog.getLatestDialog()));
    }

    // ------------------------------------------------------------------ helpers (PayTest uses them too)

    /** Home (login from the app's start) → 派单 → the intercity order screen with its seats loaded. */
    static ActivityController<CurrentOrderActivity> currentOrder(String phone) throws Exception {
        // Every test driver logs in with the same password.
        return currentOrder((HomeActivity) login(phone, "123456"));
    }

    /**
     * Taps the dispatch entry on Home, waits until a launch is queued, builds the order screen,
     * then waits until its adapter holds at least one seat, since the seats load after the screen
     * starts; seats gives the list contents for the wait's failure message.
     */
    static ActivityController<CurrentOrderActivity> currentOrder(HomeActivity home) {
        click(home.findViewById(R.id.main_ll_paidan));
        waitFor("current order opened", () -> started() != null);
        ActivityController<CurrentOrderActivity> c = open(home, CurrentOrderActivity.class);
        waitFor("seats", () -> seatCount(c.get()) > 0, () -> seats(c.get()));
        return c;
    }

    /** Starts the activity that {@code from} started last and keeps its controller (to come back to it). */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        // Peeks the queued intent and asserts it targets the expected class, so a wrong or missing
        // launch fails here and not later.
        Intent next = started();
        assertTrue("no activity started", next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Removes the intent from the shared queue, so that the next started or open sees only
        // launches made after this one.
        shadowOf(from).getNextStartedActivity();
        // setup takes the activity through create, start and resume with the same intent, so its
        // extras reach it.
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** The activity started next (not taken off the queue), or null. */
    static Intent started() {
        // peek leaves the intent queued for open to take.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The top screen closed: the one below comes to the front again. */
    static void back(ActivityController<?> top, ActivityController<?> below) {
        // Pauses and stops the top controller, then pauses and resumes the one below so it goes
        // through its resume callbacks again; the idle runs what those callbacks post.
        top.pause().stop();
        below.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    /** The passenger screen shows its order detail. */
    static boolean shown(PassengerActivity p) {
        // tv_name stays empty until the order detail has arrived.
        return !text(p, R.id.tv_name).isEmpty();
    }

    /**
     * The cast expects a plain color background, which the red and gray checks rely on.
     */
    static int resetColor(PassengerActivity p) {
        return ((android.graphics.drawable.ColorDrawable) p.findViewById(R.id.reset).getBackground()).getColor();
    }

    /** Accepts a seat from the list (payment hint, confirm) and waits for the reload. */
    static void accept(CurrentOrderActivity cur, int position, String orderId) {
        // Only a waiting seat shows ll_accept_refuse, so this wait also rejects a position holding
        // a seat that is already accepted.
        waitFor("row " + position, () -> rowShows(cur, position, R.id.ll_accept_refuse));
        click(row(cur, position).findViewById(R.id.btn_accept));
        clickDialog("确定");
        waitFor("accepted " + orderId, () -> "3".equals(orderStatus(orderId)));
        waitFor("reloaded", () -> {                                     // one look: the list empties while it reloads
            View v = rowOrNull(cur, position);
            return v != null && v.findViewById(R.id.ll_accept_refuse).getVisibility() != View.VISIBLE;
        }, () -> seats(cur));
    }

    static void depart(CurrentOrderActivity cur) {
        click(cur.findViewById(R.id.btn_driver_start));
        clickDialog("确定");
        waitFor("departed", () -> cur.findViewById(R.id.btn_order_finish).getVisibility() == View.VISIBLE);
    }

    /** The rows the list holds: order id and status of each seat (what a timed-out wait prints). */
    static String seats(CurrentOrderActivity cur) {
        // Reads the private mData list of BaseQuickAdapter by reflection and prints each Seat as
        // orderId/status; a missing field becomes an unchecked exception that fails the test.
        RecyclerView list = cur.findViewById(R.id.recyclerview);
        // No adapter exists before the first load.
        if (list.getAdapter() == null) return "no adapter";
        StringBuilder s = new StringBuilder(list.getAdapter().getItemCount() + " items:");
        try {
            java.lang.reflect.Field data = com.chad.library.adapter.base.BaseQuickAdapter.class.getDeclaredField("mData");
            data.setAccessible(true);
            for (Object seat : (List<?>) data.get(list.getAdapter()))
                s.append(' ').append(((Seat) seat).getOrderId()).append('/').append(((Seat) seat).getOrderStatus());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return s.toString();
    }

    /**
     * Counts 0 until an adapter is attached, so waits on a positive count keep polling.
     */
    static int seatCount(CurrentOrderActivity cur) {
        RecyclerView list = cur.findViewById(R.id.recyclerview);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Fails the test with the position when that row isn't laid out.
     */
    static View row(CurrentOrderActivity cur, int position) {
        View v = rowOrNull(cur, position);
        assertTrue("no row " + position, v != null);
        return v;
    }

    /**
     * Lays the list out first; returns null while the list is empty, reloading, or has no row at
     * that position.
     */
    static View rowOrNull(CurrentOrderActivity cur, int position) {
        RecyclerView list = cur.findViewById(R.id.recyclerview);
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The row shows this view (false while the list reloads). */
    static boolean rowShows(CurrentOrderActivity cur, int position, int id) {
        View v = rowOrNull(cur, position);
        return v != null && v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Idles first so pending adapter changes are applied, then measures and lays out at a fixed
     * 1080 by 5000 size, tall enough for the few rows these tests use to be bound.
     */
    static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }

    /**
     * Reads the backend record directly, not the screen, so it shows server state even while the
     * list is still stale.
     */
    static String orderStatus(String orderId) {
        return Backend.order(orderId).get("orderStatus").getAsString();
    }

    /**
     * Fails with a ClassCastException if the view isn't a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when nothing has been spoken yet.
     */
    static String lastSpoken() {
        List<String> s = SpeechSynthesizer.getSpokenTexts();
        return s.isEmpty() ? null : s.get(s.size() - 1);
    }

    /**
     * Takes the first ImageView in the dialog's view tree and expects its drawable to be a
     * BitmapDrawable.
     */
    static android.graphics.Bitmap qrImage(Dialog d) {
        ImageView image = findImage(d.getWindow().getDecorView());
        return image == null ? null : ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /**
     * Depth-first and in child order; the first ImageView found wins, including the root itself.
     */
    static ImageView findImage(View v) {
        if (v instanceof ImageView) return (ImageView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView f = findImage(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    /** A tap (ButterKnife ignores a second tap until the main looper has run). */
    static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        // The second idle runs the work the click posts, such as dialogs and requests, before the
        // caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the button with this text in the dialog shown last. */
    static void clickDialog(String text) {
        // Idles first so a dialog posted by the previous step is showing before the latest dialog
        // is fetched, and idles again after the press so its effects run.
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        View b = find(d.getWindow().getDecorView(), text);
        assertTrue("no button " + text, b != null);
        click(b);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Matches the whole text exactly, searching depth-first from the root; the first match is
     * returned, and null if none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
