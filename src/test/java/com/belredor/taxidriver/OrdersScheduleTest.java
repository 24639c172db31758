/*
 * Exercises the orders screens and the driver schedule under Robolectric; each test logs in afresh
 * through open and taps a Home view to reach its screen. Order rows are counted through the
 * header-wrapped XListView adapter, and schedule numbers are read by reflection from
 * MonthOrdersAdapter's datas list. pull and loadMore send touch events or a footer click and then
 * advance the main looper 2.1 s so the delayed loads run. The expected rows and figures depend on
 * the default server data: which schedules fall in this month, the single same-city order and the
 * attendance of day 1. The last test reaches into the backend's drivers map by reflection to drop
 * the login and force a failed call.
 */
package com.belredor.taxidriver;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.MonthOrdersActivity;
import com.belredor.taxidriver.mvp.ui.activity.OrderDetailActivity;
import com.belredor.taxidriver.mvp.ui.activity.PassengerActivity;
import com.belredor.taxidriver.mvp.ui.activity.SameCityOrderActivity;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity.DriverSchedulActivity;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders list (tabs, paging, cache), opening an order, the driver schedule. */
public class OrdersScheduleTest extends AppTest {

    @Test
    public void monthOrdersTabsKeepTheirCache() throws Exception {
        MonthOrdersActivity m = open(R.id.main_ll_order, MonthOrdersActivity.class);
        XListView lv = m.findViewById(R.id.xlistview);
        // This month's four intercity schedules, listed newest first.
        waitFor("this month's intercity orders", () -> rows(lv) == 4);
        assertEquals(List.of("H05", "H04", "H03", "H02"), scheduleNos(lv));
        assertEquals("北城-南城", rowText(lv, 0, R.id.tv_luxian));
        assertEquals("3人", rowText(lv, 0, R.id.tv_number));
        assertEquals("90.00", rowText(lv, 0, R.id.tv_pay));

        // same city: the presenter's cache (still empty) is shown without a request; a pull loads the tab
        m.findViewById(R.id.same_city).performClick();
        // Zero rows right after the tab switch shows that no request was made.
        assertEquals(0, rows(lv));
        pull(lv);
        waitFor("same-city orders", () -> rows(lv) == 1);
        assertEquals(List.of("H06"), scheduleNos(lv));

        // back to out of town: the cached first page is shown at once
        m.findViewById(R.id.out_city).performClick();
        // Checked without waiting, so these rows can only have come from the cache.
        assertEquals(List.of("H05", "H04", "H03", "H02"), scheduleNos(lv));
    }

    @Test
    public void pagingStopsAtTheMonthsEnd() throws Exception {
        MonthOrdersActivity m = open(R.id.main_ll_order, MonthOrdersActivity.class);
        XListView lv = m.findViewById(R.id.xlistview);
        waitFor("first page", () -> rows(lv) == 4);
        // Page 2 holds one more schedule of this month, for 5 rows.
        loadMore(lv);
        waitFor("second page", () -> rows(lv) == 5);
        assertEquals("H01", scheduleNos(lv).get(4));   // last month's schedules stay out of this month's list
        loadMore(lv);
        // String.valueOf turns a missing toast into "null", so the comparison cannot throw.
        waitFor("end of list", () -> "暂无订单".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The empty third page leaves the five rows as they were.
        assertEquals(5, rows(lv));
    }

    @Test
    public void allOrdersWithAnEmptyTab() throws Exception {
        // The tv_order entry opens the same activity, titled 我的订单 and not limited to this month.
        MonthOrdersActivity m = open(R.id.tv_order, MonthOrdersActivity.class);
        XListView lv = m.findViewById(R.id.xlistview);
        assertEquals("我的订单", ((TextView) m.findViewById(R.id.tv_title)).getText().toString());
        waitFor("first page", () -> rows(lv) == 4);
        loadMore(lv);
        // Page 2 adds three rows for 4 + 3 = 7; unlike the month list, it includes schedules from
        // earlier months.
        waitFor("all months", () -> rows(lv) == 7);
        assertEquals(List.of("H01", "H08", "H07"), scheduleNos(lv).subList(4, 7));

        // This tab has no orders: the empty answer shows the toast and clears the list.
        m.findViewById(R.id.city_arround).performClick();
        waitFor("none around the city", () -> "暂无订单".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, rows(lv));
    }

    @Test
    public void intercityOrderOpensItsSeats() throws Exception {
        MonthOrdersActivity m = open(R.id.main_ll_order, MonthOrdersActivity.class);
        XListView lv = m.findViewById(R.id.xlistview);
        waitFor("orders", () -> rows(lv) == 4);
        // Position 1 is the first order (H05) because the list's header row sits at position 0.
        lv.performItemClick(null, 1, 0);
        OrderDetailActivity detail = follow(m, OrderDetailActivity.class);
        RecyclerView seats = detail.findViewById(R.id.recyclerview);
        // The wait also checks the state text so that the assertions below run on the loaded
        // detail, not on the screen's initial values.
        waitFor("seats", () -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 2
                && "已完成".contentEquals(((TextView) detail.findViewById(R.id.tv_state)).getText()));
        assertEquals("北城-南城", ((TextView) detail.findViewById(R.id.tv_lineName)).getText().toString());
        assertEquals("90.00", ((TextView) detail.findViewById(R.id.tv_cost)).getText().toString());
        assertEquals("3人", ((TextView) detail.findViewById(R.id.tv_num)).getText().toString());

        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 480 by 1600 before findViewHolderForAdapterPosition(0) can return a row.
        seats.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        seats.layout(0, 0, 480, 1600);
        seats.findViewHolderForAdapterPosition(0).itemView.performClick();
        PassengerActivity p = follow(detail, PassengerActivity.class);
        assertEquals("O9051", ((com.belredor.taxidriver.mvp.model.entity.Seat) p.getIntent().getSerializableExtra("seat")).getOrderId());
        // The status extra is passed as a string.
        assertEquals("7", p.getIntent().getStringExtra("status"));
    }

    @Test
    public void sameCityOrderOpensThroughScheduleAndDetail() throws Exception {
        MonthOrdersActivity m = open(R.id.main_ll_order, MonthOrdersActivity.class);
        XListView lv = m.findViewById(R.id.xlistview);
        waitFor("orders", () -> rows(lv) == 4);
        m.findViewById(R.id.same_city).performClick();
        pull(lv);
        waitFor("same-city orders", () -> rows(lv) == 1);
        lv.performItemClick(null, 1, 0);
        // awaitStarted is used because this screen is started only after a server answer.
        SameCityOrderActivity s = awaitStarted(m, SameCityOrderActivity.class);
        assertEquals("黄女士", ((TextView) s.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("25.0", ((TextView) s.findViewById(R.id.tv_amount)).getText().toString());
        // The arrive button is hidden for this order.
        assertEquals(View.GONE, s.findViewById(R.id.btn_arrive).getVisibility());
    }

    @Test
    public void scheduleShowsTheMonthAndADay() throws Exception {
        DriverSchedulActivity d = open(R.id.tv_schedul, DriverSchedulActivity.class);
        TextView achieved = d.findViewById(R.id.month_achieve_days);
        waitFor("month", () -> "1天".contentEquals(achieved.getText()));
        // Days in this month minus the one achieved day gives the unachieved count, for example 30
        // - 1 = 29 in a 30-day month.
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals((days - 1) + "天", text(d, R.id.month_unachieve_days));
        assertEquals("1次", text(d, R.id.month_refuse_num));
        waitFor("today's detail", () -> text(d, R.id.day_info).endsWith("日考勤信息"));
        // the day grid: day 1 met the standard (9 hours on shift)
        android.widget.GridView gv = d.findViewById(R.id.gvDate);
        ListAdapter grid = gv.getAdapter();
        int first = 0;
        while (!"1".contentEquals(((TextView) grid.getView(first, null, gv).findViewById(R.id.tvWeek)).getText())) first++;
        // A visible status icon marks a day on which the standard was met.
        assertEquals(View.VISIBLE, grid.getView(first, null, gv).findViewById(R.id.ivStatus).getVisibility());
        grid.getView(first, null, gv).performClick();
        // The wait checks both the header and a loaded figure, so text left from today's detail
        // cannot pass.
        waitFor("day 1", () -> "*1日考勤信息".equals(text(d, R.id.day_info)) && "6趟".equals(text(d, R.id.day_comp_num)));
        assertEquals("7单", text(d, R.id.day_accept_num));
        assertEquals("335.00元", text(d, R.id.day_earn_num));
        assertEquals("已在线9小时0分钟", text(d, R.id.carraied_time));
    }

    @Test
    public void scheduleStepsMonthsAndAlertsOnAFailedCall() throws Exception {
        DriverSchedulActivity d = open(R.id.tv_schedul, DriverSchedulActivity.class);
        waitFor("this month", () -> "1天".equals(text(d, R.id.month_achieve_days)));
        Calendar c = Calendar.getInstance();
        // Same pattern as the tvYear label, so the strings can be compared directly.
        String now = new SimpleDateFormat("yyyy 年 MM 月").format(c.getTime());
        c.add(Calendar.MONTH, -1);
        d.findViewById(R.id.preview_month).performClick();
        assertEquals(new SimpleDateFormat("yyyy 年 MM 月").format(c.getTime()), text(d, R.id.tvYear));
        waitFor("last month", () -> "2天".equals(text(d, R.id.month_achieve_days)));
        // Last month had 2 achieved days, so the unachieved count is its length minus 2, for
        // example 31 - 2 = 29.
        assertEquals((c.getActualMaximum(Calendar.DAY_OF_MONTH) - 2) + "天", text(d, R.id.month_unachieve_days));
        assertEquals("0次", text(d, R.id.month_refuse_num));
        d.findViewById(R.id.next_month).performClick();
        // next_month brings the label back to the current month.
        assertEquals(now, text(d, R.id.tvYear));
        waitFor("this month again", () -> "1天".equals(text(d, R.id.month_achieve_days)));

        // the server no longer knows the login: the month call fails and its alert shows
        driverOnServer().remove("ticket");
        // Stepping forward again sends a month request, which now fails.
        d.findViewById(R.id.next_month).performClick();
        waitFor("alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前网络访问异常，请联系客服:555000！"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and taps a Home view (order buttons and drawer entries), following the screen it opens. */
    private static <T extends Activity> T open(int homeView, Class<T> screen) throws Exception {
        // Each call logs in again with the fixed test driver.
        HomeActivity home = (HomeActivity) login("13800000001", "123456");
        home.findViewById(homeView).performClick();
        return follow(home, screen);
    }

    /** Waits for the screen to start {@code cls} after a server answer (other screens' starts are passed over). */
    static <T extends Activity> T awaitStarted(Activity from, Class<T> cls) {
        // A one-element array lets the lambda keep the intent it finds.
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            // Each poll drains every recorded start and keeps the last one of the wanted class,
            // passing over starts of other screens.
            for (android.content.Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        // The activity is then built fresh from that intent and set up.
        return org.robolectric.Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    @SuppressWarnings("unchecked")
    static com.google.gson.JsonObject driverOnServer() throws Exception {
        // drivers is a static map on Backend, keyed by driver id.
        java.lang.reflect.Field f = backend.Backend.class.getDeclaredField("drivers");
        f.setAccessible(true);
        // The returned JsonObject is the map's own entry, so changes to it change what the server
        // holds.
        return ((java.util.Map<String, com.google.gson.JsonObject>) f.get(null)).get("1001");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        // Depth-first, a view's own text before its children's.
        if (v instanceof TextView) r.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) r.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return r;
    }

    private static ListAdapter rowsAdapter(XListView lv) {
        // The wrapped adapter holds only order rows, without the header and the footer.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    private static int rows(XListView lv) {
        return rowsAdapter(lv).getCount();
    }

    private static String rowText(XListView lv, int row, int id) {
        return ((TextView) rowsAdapter(lv).getView(row, null, lv).findViewById(id)).getText().toString();
    }

    /** The schedules the rows show, read from the list the screen clicks through. */
    private static List<String> scheduleNos(XListView lv) throws Exception {
        // datas is private, so it is read by reflection; the entries are OrderListBean objects.
        java.lang.reflect.Field f = com.belredor.taxidriver.mvp.ui.adapter.MonthOrdersAdapter.class.getDeclaredField("datas");
        f.setAccessible(true);
        List<String> r = new ArrayList<>();
        for (Object o : (List<?>) f.get(rowsAdapter(lv)))
            r.add(((com.belredor.taxidriver.volley.requestModel.OrdersRequestsModel.OrderListBean) o).getScheduleNo());
        return r;
    }

    /** Drags the list down past its refresh line and lets go; the screen reloads 2 s later. */
    static void pull(XListView lv) {
        // Every event shares the current uptime.
        long t = SystemClock.uptimeMillis();
        lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Twelve moves 50 px apart, at 60, 110 and so on up to 610, then the finger lifts at 610.
        for (int y = 60; y <= 610; y += 50) lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 610, 0));
        // Idling 2.1 s covers the screen's 2 s delay before the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Taps the list's "查看更多" footer; the screen loads the next page 2 s later. */
    static void loadMore(XListView lv) {
        HeaderViewListAdapter a = (HeaderViewListAdapter) lv.getAdapter();
        View footer = a.getView(a.getCount() - 1, null, lv);
        // The footer must be showing before the click, or no further page can be asked for.
        assertTrue(footer.isShown() || footer.getVisibility() == View.VISIBLE);
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The footer must have left its loading text, which shows the delayed load has run.
        assertFalse("正在加载...".contentEquals(((TextView) footer).getText()));
    }
}
