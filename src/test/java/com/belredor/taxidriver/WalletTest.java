/*
 * Logs in the seeded driver through the app, opens the wallet screens from Home's drawer, and
 * asserts both what the screens show and what the in-process backend records. Server state is
 * arranged by writing straight into Backend's static fields through reflection (cfg, cashes and
 * the driver's JSON), and because the handlers read those objects on every request, changes take
 * effect without a restart. wallet() waits for both of the wallet's answers before anything taps
 * it, and cash() or refusal() then tap the withdraw button. List assertions read rows through the
 * HeaderViewListAdapter that wraps each XListView's own adapter.
 */
package com.belredor.taxidriver;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.belredor.taxidriver.mvp.ui.activity.AccountFlowActivity;
import com.belredor.taxidriver.mvp.ui.activity.BindBankCardActivity;
import com.belredor.taxidriver.mvp.ui.activity.CashActivity;
import com.belredor.taxidriver.mvp.ui.activity.CashDetailActivity;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.IntegralActivity;
import com.belredor.taxidriver.mvp.ui.activity.IntegralDetailActivity;
import com.belredor.taxidriver.mvp.ui.activity.WalletActivity;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.DatePickDialog;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet, withdrawal, its history, bank card, wallet flow, points. */
public class WalletTest extends AppTest {

    @Test
    public void walletShowsBalanceAndCashRules() throws Exception {
        WalletActivity w = wallet(home());
        // The balance comes from the seeded driver. The rule lines come from the server's cash
        // section: three withdrawals a day and 10 to 5000 per withdrawal, with today's date in the
        // first line.
        assertEquals("￥ 500.0", text(w, R.id.tv_money));
        assertEquals(View.VISIBLE, w.findViewById(R.id.driver_cash_info).getVisibility());
        assertEquals("1、截止" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "（含当天）可提现金额为：500.00", text(w, R.id.main_content));
        assertEquals("2、提现次数：0/3（已提现次数/可提现总数）", text(w, R.id.vice_content));
        assertEquals("3、单笔提现最高5000元，最低10元。", text(w, R.id.cash_limit));
    }

    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        // The cash screen shows the bound card, so it must be on the server before the screen
        // opens.
        bankOnServer();
        CashActivity c = cash(wallet(home()));
        assertEquals("工商银行", text(c, R.id.tv_bank_name));
        assertEquals("6222020000000000001", text(c, R.id.tv_car_number));
        // The hint shows the balance formatted with two decimals.
        assertEquals("可提现金额：500.00元", ((EditText) c.findViewById(R.id.ed_account)).getHint().toString());
        ((EditText) c.findViewById(R.id.ed_account)).setText("50");
        c.findViewById(R.id.tv_cash).performClick();
        // The cash screen closes itself after a successful request, which is what the test waits
        // for.
        waitFor("withdrawal", c::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The server's balance drops from 500 to 450.
        assertEquals(450.0, driver().get("balance").getAsDouble(), 0.001);
        // The server puts a new withdrawal at the front of its list, so index 0 is the one just
        // made.
        assertEquals("50.00", cashes().get(0).get("amount").getAsString());
    }

    @Test
    public void withdrawalHistoryPages() throws Exception {
        bankOnServer();
        // Each record is inserted at index 0, so after the loop the list runs from the twelfth day
        // down to the first, newest first as the server keeps it.
        for (int n = 1; n <= 12; n++) cashes().add(0, cashRecord(String.format("2024-01-%02d 10:00:00", n)));
        CashActivity c = cash(wallet(home()));
        c.findViewById(R.id.toolbar_right_title).performClick();
        CashDetailActivity h = follow(c, CashDetailActivity.class);
        XListView lv = h.findViewById(R.id.xlistview);
        // The default page size is 10, so the first page holds ten of the twelve records.
        waitFor("first page", () -> rows(lv) == 10);
        // Row 0 is the newest record, the twelfth day's.
        assertEquals("2024-01-12 10:00:00", rowText(lv, 0, R.id.tv_time));
        assertEquals("工商银行", rowText(lv, 0, R.id.tv_luxian));
        OrdersScheduleTest.loadMore(lv);
        // The second page adds the remaining two rows.
        waitFor("second page", () -> rows(lv) == 12);
        OrdersScheduleTest.loadMore(lv);
        // A third page is past the end: the server answers -1018 and the screen shows its "no
        // more" toast.
        waitFor("end", () -> "无更多信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(lv));
    }

    @Test
    public void bindBankCardThenItOpensReadOnly() throws Exception {
        HomeActivity home = home();
        WalletActivity w = wallet(home);
        w.findViewById(R.id.tv_bind).performClick();
        BindBankCardActivity b = follow(w, BindBankCardActivity.class);
        // bankStrArrary is filled once the bank list arrives; the data file holds three banks.
        waitFor("bank list", () -> b.bankStrArrary.length == 3);
        b.findViewById(R.id.et_bank_name).performClick();
        DatePickDialog picker = (DatePickDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();   // the wheel lays out its rows
        // Selects index 2 without animation; the next assertion checks the bank name that index
        // shows.
        picker.getWheelView().setSelection(2, false);
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("农业银行", text(b, R.id.et_bank_name));
        ((EditText) b.findViewById(R.id.et_branch_name)).setText("北城支行");
        ((EditText) b.findViewById(R.id.et_name)).setText("张三");
        ((EditText) b.findViewById(R.id.et_card_num)).setText("6228480000000000002");
        b.findViewById(R.id.tv_sure).performClick();
        // The button text changes once the server confirms the binding.
        waitFor("bound", () -> "已绑定".equals(text(b, R.id.tv_sure)));
        assertEquals("绑定银行卡成功", ShadowToast.getTextOfLatestToast());
        JsonObject bank = driver().getAsJsonObject("bank");
        // The server stores the bank code of the list entry whose code the app sent.
        assertEquals("ABC", bank.get("bankCode").getAsString());
        assertEquals("6228480000000000002", bank.get("cardNo").getAsString());
        assertEquals("北城支行", bank.get("bankSubName").getAsString());

        WalletActivity again = wallet(home);
        // Waits until the account answer sets isBind to "1", so the next tap opens the read-only
        // form.
        waitFor("card state", () -> "1".equals(field(again, "isBind")));
        again.findViewById(R.id.tv_bind).performClick();
        BindBankCardActivity view = follow(again, BindBankCardActivity.class);
        assertEquals("农业银行", text(view, R.id.et_bank_name));
        assertEquals("张三", text(view, R.id.et_name));
        assertEquals("6228480000000000002", text(view, R.id.et_card_num));
        assertEquals("已绑定", text(view, R.id.tv_sure));
        // Input type 0 (TYPE_NULL) makes the card field uneditable.
        assertEquals(0, ((EditText) view.findViewById(R.id.et_card_num)).getInputType());
        // The latest dialog is recorded so that a new picker would show up as a different object.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("bank list", () -> view.bankStrArrary.length == 3);
        view.findViewById(R.id.et_bank_name).performClick();
        assertTrue("no picker on a bound card", ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void bindChecksEachField() throws Exception {
        WalletActivity w = wallet(home());
        w.findViewById(R.id.tv_bind).performClick();
        BindBankCardActivity b = follow(w, BindBankCardActivity.class);
        waitFor("bank list", () -> b.bankStrArrary.length == 3);
        // Each step fills the field named in step[0] and taps confirm; the toast names the next
        // empty field. The first step fills nothing and asks for a bank, the second picks a bank
        // and asks for the branch, and so on up to the card number.
        String[][] steps = {{"", "请选择银行"}, {"et_bank_name", "请填写支行信息"}, {"et_branch_name", "请填写名字"},
                {"et_name", "请填写银行卡号"}};
        for (String[] step : steps) {
            if (step[0].equals("et_bank_name")) {
                b.findViewById(R.id.et_bank_name).performClick();
                // Confirming without turning the wheel picks the first entry, which is checked
                // after the loop.
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            } else if (!step[0].isEmpty()) {
                ((EditText) b.findViewById(b.getResources().getIdentifier(step[0], "id", b.getPackageName()))).setText("x");
            }
            b.findViewById(R.id.tv_sure).performClick();
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("建设银行", text(b, R.id.et_bank_name));   // the picker's first choice
        // Every tap stopped at a check on the screen, so no binding ever reached the server.
        assertFalse(driver().has("bank"));
    }

    @Test
    public void walletFlowPages() throws Exception {
        WalletActivity w = wallet(home());
        w.findViewById(R.id.toolbar_right_title).performClick();
        AccountFlowActivity f = follow(w, AccountFlowActivity.class);
        XListView lv = f.findViewById(R.id.xlistview);
        // The test expects nine flow entries, fewer than one page of 10, so a second load finds
        // nothing more.
        waitFor("flow", () -> rows(lv) == 9);
        // Row 0 is the newest entry.
        assertEquals("订单收入（O9061）", rowText(lv, 0, R.id.tv_name));
        assertEquals("25.0", rowText(lv, 0, R.id.tv_cost));
        OrdersScheduleTest.loadMore(lv);
        waitFor("end", () -> "无更多信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, rows(lv));
    }

    @Test
    public void pointsBalanceAndEntries() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tv_point).performClick();
        IntegralActivity p = follow(home, IntegralActivity.class);
        // Waits for the balance answer to reach the text view.
        waitFor("balance", () -> "100".equals(text(p, R.id.tv_integral)));

        p.findViewById(R.id.tv_income).performClick();
        IntegralDetailActivity income = follow(p, IntegralDetailActivity.class);
        assertEquals("积分收入", income.getTitle().toString());
        XListView lv = income.findViewById(R.id.xlistview);
        waitFor("income", () -> rows(lv) == 9);
        assertEquals("完成订单", rowText(lv, 0, R.id.tv_name));
        assertEquals("10", rowText(lv, 0, R.id.tv_cost));

        p.findViewById(R.id.tv_spent).performClick();
        IntegralDetailActivity spent = follow(p, IntegralDetailActivity.class);
        // Nothing has been spent, so the list answer is -1018 and the screen toasts that there are
        // no points entries.
        waitFor("none spent", () -> "无更多积分信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(spent.findViewById(R.id.xlistview)));
    }

    @Test
    public void walletRefusesWithdrawalByTheRules() throws Exception {
        HomeActivity home = home();
        // This is the server's live config. driverCash and payToCash read the cash section on each
        // request, so the edits below apply at once.
        JsonObject cash = ((JsonObject) backendField("cfg")).getAsJsonObject("cash");
        // DAY_OF_WEEK runs from 1 to 7, and n % 7 + 1 gives the next day (7 gives 1, 2 gives 3),
        // so today is never the cash day.
        cash.addProperty("scCashDate", String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1));
        assertEquals("今天不是提现日！请在提款日提现。", refusal(wallet(home)));

        // "*" makes the server report today as the cash day.
        cash.addProperty("scCashDate", "*");
        // Three records dated now use up the three withdrawals allowed per day.
        for (int n = 0; n < 3; n++) cashes().add(cashRecord(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        assertEquals("您的提现次数不足，请在下周的提现日提取！", refusal(wallet(home)));

        cashes().clear();
        // 9.5 is below the minimum of 10 per withdrawal.
        driver().addProperty("balance", 9.5);
        assertEquals("您的余额不足，无法提现！", refusal(wallet(home)));

        // the cash rules could not be read (the request failed): the cash screen stays shut
        ((JsonObject) backendField("cfg")).remove("cash");
        home.findViewById(R.id.tv_wallet).performClick();
        WalletActivity w = follow(home, WalletActivity.class);
        // Only the account answer is awaited, because isInCashDay is never set when the cash
        // request fails.
        waitFor("account", () -> field(w, "model") != null);
        w.findViewById(R.id.tv_cash).performClick();
        ShadowLooper.idleMainLooper();
        // No activity was started, so the cash screen stayed shut.
        assertNull(org.robolectric.Shadows.shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void cashAmountRulesOnBothSides() throws Exception {
        HomeActivity home = home();
        bankOnServer();
        // the day's first withdrawal: the screen checks the amount against the limits and clears it
        CashActivity c = cash(wallet(home));
        EditText amount = c.findViewById(R.id.ed_account);
        c.findViewById(R.id.tv_cash).performClick();
        // An empty amount is caught by the screen before any request is sent.
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        amount.setText("5");
        c.findViewById(R.id.tv_cash).performClick();
        // 5 is below the minimum of 10, so the screen shows a dialog with the limits instead of
        // sending the request.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(OrdersScheduleTest.texts(d.getWindow().getDecorView()).contains("单笔提现最高5000.0元 最低10.0元"));
        clickText(d, "确定");
        // Confirming the dialog clears the amount.
        assertEquals("", amount.getText().toString());

        // after one withdrawal today the screen sends any amount: the server holds the limits and the balance
        cashes().add(cashRecord(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        CashActivity second = cash(wallet(home));
        ((EditText) second.findViewById(R.id.ed_account)).setText("6000");
        second.findViewById(R.id.tv_cash).performClick();
        // 6000 is above the maximum of 5000; the server checks the limits before the balance.
        waitFor("server limit", () -> "单笔提现最高5000元，最低10元".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) second.findViewById(R.id.ed_account)).setText("600");
        second.findViewById(R.id.tv_cash).performClick();
        // 600 is within the limits but above the balance of 500.
        waitFor("server balance", () -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The server checks the bound card first, so removing it gives that message even for a
        // valid amount.
        driver().remove("bank");
        ((EditText) second.findViewById(R.id.ed_account)).setText("20");
        second.findViewById(R.id.tv_cash).performClick();
        waitFor("no card", () -> "请先绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        // Every request was refused, so the balance is untouched and only the seeded record
        // remains.
        assertEquals(500.0, driver().get("balance").getAsDouble(), 0.001);
        assertEquals(1, cashes().size());
    }

    // ------------------------------------------------------------------ helpers

    private static HomeActivity home() throws Exception {
        return (HomeActivity) login("13800000001", "123456");
    }

    /** Opens the wallet from Home's drawer and waits for both of its answers. */
    private static WalletActivity wallet(HomeActivity home) throws Exception {
        home.findViewById(R.id.tv_wallet).performClick();
        WalletActivity w = follow(home, WalletActivity.class);
        // Both fields are non-null only after both answers have arrived, so a tap on withdraw is
        // judged against the real rules.
        waitFor("wallet", () -> field(w, "isInCashDay") != null && field(w, "model") != null);
        return w;
    }

    private static CashActivity cash(WalletActivity w) {
        w.findViewById(R.id.tv_cash).performClick();
        ShadowLooper.idleMainLooper();   // ButterKnife takes the next tap only after this
        return follow(w, CashActivity.class);
    }

    /** Taps "提现" and returns the message of the dialog the wallet shows instead of opening the cash screen. */
    private static String refusal(WalletActivity w) {
        // The previous dialog is remembered so that a stale dialog is not mistaken for the
        // refusal.
        Dialog before = ShadowDialog.getLatestDialog();
        w.findViewById(R.id.tv_cash).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d != before && d.isShowing());
        // Drains every started intent and asserts that none of them opens the cash screen.
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(w).getNextStartedActivity()) != null; )
            assertFalse(i.getComponent().getClassName().equals(CashActivity.class.getName()));
        List<String> t = OrdersScheduleTest.texts(d.getWindow().getDecorView());
        clickText(d, "确定");
        ShadowLooper.idleMainLooper();
        // The second text found in the dialog's view tree is taken as its message.
        return t.get(1);
    }

    private static void clickText(Dialog d, String label) {
        clickText(d.getWindow().getDecorView(), label);
    }

    private static boolean clickText(View v, String label) {
        // "|| true" returns true whether or not performClick handled the click, so the depth-first
        // search stops at the first view with a matching label.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v.performClick() || true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField finds only fields declared on the runtime class itself, not
            // inherited ones.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            // Failures are rethrown unchecked so that this can be called from the lambdas passed
            // to waitFor.
            throw new RuntimeException(e);
        }
    }

    private static Object backendField(String name) throws Exception {
        java.lang.reflect.Field f = backend.Backend.class.getDeclaredField(name);
        f.setAccessible(true);
        // Backend's fields are static, so no instance is needed to read them.
        return f.get(null);
    }

    private static JsonObject driver() throws Exception {
        return OrdersScheduleTest.driverOnServer();
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> cashes() throws Exception {
        return (List<JsonObject>) backendField("cashes");
    }

    /** A card already bound on the server (as bind_bank keeps it). */
    private static void bankOnServer() throws Exception {
        // Same fields that bind_bank stores on the driver.
        JsonObject b = new JsonObject();
        b.addProperty("bankCode", "ICBC");
        b.addProperty("bankName", "工商银行");
        b.addProperty("cardNo", "6222020000000000001");
        b.addProperty("cardName", "张三");
        b.addProperty("bankSubName", "北城支行");
        driver().add("bank", b);
    }

    private static JsonObject cashRecord(String time) {
        JsonObject r = new JsonObject();
        // The server filters withdrawals by driverId, so these records count only for the driver
        // with id "1001".
        r.addProperty("driverId", "1001");
        r.addProperty("bankName", "工商银行");
        r.addProperty("cardNo", "6222020000000000001");
        r.addProperty("cardName", "张三");
        r.addProperty("amount", "20.00");
        r.addProperty("status", "0");
        r.addProperty("createTime", time);
        return r;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rows(XListView lv) {
        // The XListView wraps its adapter in a HeaderViewListAdapter; counting the wrapped adapter
        // leaves out header and footer views.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    private static String rowText(XListView lv, int row, int id) {
        // A null convertView makes the adapter build a fresh row, which is read without being
        // attached to the list.
        return ((TextView) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(row, null, lv).findViewById(id)).getText().toString();
    }
}
