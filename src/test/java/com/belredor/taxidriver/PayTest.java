/*
 * Drives the driver app under Robolectric through the end of an intercity trip and the payment of
 * the commission, then checks both the screens and the server record read through Backend.
 * finishTrip and choosePay build on the shared steps in IntercityOrderTest, so each test starts
 * from a freshly finished trip for one of two drivers. COVERED's wallet settles the commission at
 * once, while OWING is sent to ChoosePayActivity with 5.0 to pay. Payment outcomes are set ahead
 * through PayTask.setNextResultStatus and read back from PayTask and from WXAPIFactory's sent
 * requests. The tests watch the route stored in Config.sp: it is emptied after a payment, kept
 * while the fee is unpaid, and replaced when a next line is taken.
 */
package com.belredor.taxidriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.mvp.ui.activity.ChoosePayActivity;
import com.belredor.taxidriver.mvp.ui.activity.CurrentOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.FinishOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.PaySuccessActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static com.belredor.taxidriver.IntercityOrderTest.accept;
import static com.belredor.taxidriver.IntercityOrderTest.click;
import static com.belredor.taxidriver.IntercityOrderTest.clickDialog;
import static com.belredor.taxidriver.IntercityOrderTest.currentOrder;
import static com.belredor.taxidriver.IntercityOrderTest.depart;
import static com.belredor.taxidriver.IntercityOrderTest.find;
import static com.belredor.taxidriver.IntercityOrderTest.open;
import static com.belredor.taxidriver.IntercityOrderTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Finish a trip, pay the commission (from the wallet, WeChat pay or Alipay), then end the shift or take a next line. */
public class PayTest extends AppTest {

    static final String COVERED = "13800000901";     // wallet 200: covers the commission
    static final String OWING = "13800000902";       // wallet -100: must pay it; his company has no lines

    @Test
    public void nothingToPayFinishesThenEndTheShift() throws Exception {
        // A due amount of 0 means no payment choice is offered; btn_pay goes straight on, and the
        // next screen started is PaySuccessActivity.
        FinishOrderActivity finish = finishTrip(COVERED, 0);
        click(finish.findViewById(R.id.btn_pay));
        waitFor("pay success", () -> started() != null);
        JsonObject d = Backend.driver(COVERED);
        assertEquals(0.0, d.get("unpaidFee").getAsDouble(), 0.001);
        assertEquals(254.0, d.get("balance").getAsDouble(), 0.001);            // 200 + 60 fare - 6 commission
        // The route set in finishTrip is cleared by a successful payment, so this check only holds
        // after the pay-success wait.
        assertEquals("", Config.sp.getBaobanRoute());
        PaySuccessActivity ok = open(finish, PaySuccessActivity.class).get();

        click(ok.findViewById(R.id.rl_end));
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请确认是否收车？") != null);
        clickDialog("确定");
        // scheduleStatus "0" on the server marks the driver off shift; the test polls because the
        // update lands some time after the click.
        waitFor("off shift", () -> "0".equals(Backend.driver(COVERED).get("scheduleStatus").getAsString()));
        waitFor("home", () -> started() != null);
    }

    @Test
    public void continueTakesANextLine() throws Exception {
        FinishOrderActivity finish = finishTrip(COVERED, 0);
        click(finish.findViewById(R.id.btn_pay));
        waitFor("pay success", () -> started() != null);
        PaySuccessActivity ok = open(finish, PaySuccessActivity.class).get();
        click(ok.findViewById(R.id.rl_continue));
        // The wait needs both a showing dialog and the 北城-机场 row inside it, so the click below
        // always finds its target.
        waitFor("line sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "北城-机场") != null);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "北城-机场"));
        // Taking a line gives the driver a schedule number and puts him back on shift with
        // scheduleStatus "1".
        waitFor("next line", () -> Backend.driver(COVERED).has("scheduleNo"));
        assertEquals("1", Backend.driver(COVERED).get("scheduleStatus").getAsString());
        waitFor("home", () -> started() != null);
        // The chosen line becomes the stored route, replacing the 北城-南城 that finishTrip set.
        assertEquals("北城-机场", Config.sp.getBaobanRoute());
    }

    @Test
    public void withAnAmountAlipayPaidOpensPaySuccess() throws Exception {
        ChoosePayActivity choose = choosePay();
        PayTask.setNextResultStatus("9000");                                    // this run's own payment goes through
        click(choose.findViewById(R.id.aliPayRl));
        waitFor("pay success", () -> started() != null);
        // The Alipay order info asks for the full 5.00 due, written with two decimals, while
        // ChoosePay showed ￥5.0.
        assertTrue(PayTask.getLastOrderInfo(), PayTask.getLastOrderInfo().contains("total_amount=5.00"));
        assertEquals("", Config.sp.getBaobanRoute());
        // A paid result closes ChoosePayActivity as well as starting PaySuccessActivity.
        assertTrue(choose.isFinishing());

        PaySuccessActivity ok = open(choose, PaySuccessActivity.class).get();    // no line for his company: no sheet
        Dialog before = ShadowDialog.getLatestDialog();
        // The toast count is reset so the wait below ends on the answer to this click: the lines
        // request answers with a toast, not a sheet.
        ShadowToast.reset();
        click(ok.findViewById(R.id.rl_continue));
        waitFor("lines answer", () -> ShadowToast.shownToastCount() > 0);
        // Either no dialog was created since the click, or the latest one is not showing; both
        // mean no line sheet is up.
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!Backend.driver(OWING).has("scheduleNo"));
    }

    @Test
    public void unpaidAnswersKeepTheDriverOnChoosePay() throws Exception {
        ChoosePayActivity choose = choosePay();
        // Counting the requests already recorded lets the wait end on the one this click sends,
        // whatever earlier tests left in the list.
        int sent = WXAPIFactory.getSentRequests().size();
        click(choose.findViewById(R.id.weChatPayRl));                  // WeChat pay: the request goes to the WeChat app
        waitFor("wechat request", () -> WXAPIFactory.getSentRequests().size() > sent);
        PayReq req = (PayReq) lastWx();
        // The prepay id sent to WeChat is the trade the server stored as pending for OWING.
        assertEquals(Backend.driver(OWING).get("pendingTrade").getAsString(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);

        for (String status : new String[]{null, "8000", "4000"}) {             // unpaid (the stand-in's answer), in process, failed
            PayTask.setNextResultStatus(status);
            ShadowToast.reset();
            click(choose.findViewById(R.id.aliPayRl));
            waitFor("alipay answered", () -> ShadowToast.shownToastCount() > 0);      // the pay result's toast
            // No screen is started, ChoosePay stays open for another try, and the route from
            // finishTrip is kept.
            assertNull(started());
            assertTrue(!choose.isFinishing());
            assertEquals("北城-南城", Config.sp.getBaobanRoute());
        }
        // After a WeChat request and three unpaid Alipay answers, the server still counts the 5.0
        // as owed.
        assertEquals(5.0, Backend.driver(OWING).get("unpaidFee").getAsDouble(), 0.001);
    }

    // ------------------------------------------------------------------ helpers

    /** Home → current order → take the first seat → depart → finish: the summary screen with the amount left to pay. */
    static FinishOrderActivity finishTrip(String phone, double due) throws Exception {
        CurrentOrderActivity cur = currentOrder(phone).get();
        Config.sp.setbaobanRoute("北城-南城");                                  // as the start of this shift left it
        // Seat 0 carries a different order for each driver: O1901 for COVERED, and O1911 for any
        // other phone.
        accept(cur, 0, phone.equals(COVERED) ? "O1901" : "O1911");
        depart(cur);
        click(cur.findViewById(R.id.btn_order_finish));
        waitFor("finish screen", () -> started() != null);
        Intent next = started();
        // The finish screen's intent carries the amount left to pay; the default of -1 makes a
        // missing extra fail against any due value.
        assertEquals(due, next.getDoubleExtra("amount", -1), 0.001);
        return open(cur, FinishOrderActivity.class).get();
    }

    /**
     * Builds on finishTrip for OWING and stops on ChoosePayActivity, the screen the Alipay and
     * unpaid tests start from.
     */
    static ChoosePayActivity choosePay() throws Exception {
        FinishOrderActivity finish = finishTrip(OWING, 5.0);                   // his wallet (-100 + 50) can't cover 5
        click(finish.findViewById(R.id.btn_pay));
        ChoosePayActivity choose = open(finish, ChoosePayActivity.class).get();
        assertEquals("￥5.0", ((TextView) choose.findViewById(R.id.payMoneyTv)).getText().toString());
        return choose;
    }

    /**
     * Returns the last request handed to WXAPIFactory, or null when none was sent.
     */
    static BaseReq lastWx() {
        List<BaseReq> sent = WXAPIFactory.getSentRequests();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }
}
