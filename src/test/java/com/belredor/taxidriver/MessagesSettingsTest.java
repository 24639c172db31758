/*
 * Drives the driver app under Robolectric after a login: Home's message strip and the message
 * center (first page, paging, pull to refresh, opening a message), the settings toggles, WeChat
 * binding, account cancellation, personal-info editing with an avatar upload, and the about and
 * invitation pages. Screens are reached by tapping views and following the activities they start.
 * Results are checked in the views, in toasts, and by asking the backend directly through post,
 * which names the driver by Config.sp.getUserId(). Tests that edit server data call
 * restartBackendWith before logging in, so the login happens on the restarted server.
 */
package com.belredor.taxidriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.mvp.model.entity.UserInfo;
import com.belredor.taxidriver.mvp.ui.activity.AboutUsActivity;
import com.belredor.taxidriver.mvp.ui.activity.ForgetPasswordActivity;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.InvitationActivity;
import com.belredor.taxidriver.mvp.ui.activity.MessageCenterActivity;
import com.belredor.taxidriver.mvp.ui.activity.MessageWebActivity;
import com.belredor.taxidriver.mvp.ui.activity.PersonalActivity;
import com.belredor.taxidriver.mvp.ui.activity.SettingActivity;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import backend.Backend;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages on Home and in the message center, settings, personal info, about and invitation pages. */
public class MessagesSettingsTest extends AppTest {

    /**
     * Credentials every test here logs in with; login returns the Home screen for them, which the
     * tests cast to HomeActivity.
     */
    private static final String PHONE = "13800000001", PASSWORD = "123456";

    @Test
    public void homeStripShowsUnreadMessagesAndOpensOne() throws Exception {
        HomeActivity home = (HomeActivity) login(PHONE, PASSWORD);
        XListView strip = home.findViewById(R.id.xlistview);
        // The strip lists unread messages only, and the default data gives this driver two.
        waitFor("unread messages", () -> titles(strip).size() == 2);
        assertEquals("欢迎使用司机端", titles(strip).get(0));

        // Position 1 is the first message, because position 0 of the XListView is its header row;
        // titles reads the wrapped adapter and so skips it.
        strip.performItemClick(null, 1, 0);
        MessageWebActivity web = followWhenStarted(home, MessageWebActivity.class);
        assertEquals("欢迎使用司机端", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("欢迎使用司机端", web.getIntent().getStringExtra("title"));
        assertEquals("请按时出车，安全驾驶。", web.getIntent().getStringExtra("content"));
        // The opened message leaves the strip at once, before any reload from the server.
        assertEquals(List.of("提现规则"), titles(strip));

        // a pull reloads the first page from the server, which now counts the opened message as read
        pull(strip);
        // Advancing the main looper by 2 s runs the reload that the pull schedules with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("reloaded strip", () -> titles(strip).size() == 1);
        assertEquals(List.of("提现规则"), titles(strip));
    }

    @Test
    public void homeStripPagesOnToTheEnd() throws Exception {
        // Ten extra messages M3 to M12 bring the driver to twelve, more than the page size of 10
        // that the waits below expect.
        restartBackendWith(data -> {
            JsonArray msgs = data.getAsJsonArray("messages");
            for (int n = 3; n <= 12; n++) {
                JsonObject m = new JsonObject();
                m.addProperty("id", "M" + n);
                m.addProperty("title", "通知" + n);
                m.addProperty("content", "内容" + n);
                m.addProperty("createTime", "2024-01-03 08:00:00");
                msgs.add(m);
            }
        });
        HomeActivity home = (HomeActivity) login(PHONE, PASSWORD);
        XListView strip = home.findViewById(R.id.xlistview);
        // With 12 messages and pages of 10, page 1 shows 10, page 2 adds the last 2, and a third
        // request gets nothing.
        waitFor("first page", () -> titles(strip).size() == 10);

        loadMore(strip);
        waitFor("second page", () -> titles(strip).size() == 12);
        // 通知12 at index 11 shows that page 2 was appended after page 1 rather than replacing it.
        assertEquals("通知12", titles(strip).get(11));

        // Cleared so a toast left from earlier cannot satisfy the end-of-list wait.
        ShadowToast.reset();
        loadMore(strip);
        waitFor("end of messages", () -> "无更多消息".equals(ShadowToast.getTextOfLatestToast()));
        // The empty third page leaves all 12 rows in place.
        assertEquals(12, titles(strip).size());
    }

    @Test
    public void messageCenterPagesAndOpensMessages() throws Exception {
        HomeActivity home = (HomeActivity) login(PHONE, PASSWORD);
        // The right-hand title icon on Home opens the message center.
        tap(home.findViewById(R.id.title_im_Right));
        MessageCenterActivity center = follow(home, MessageCenterActivity.class);
        XListView list = center.findViewById(R.id.xlistview);
        // Unlike the strip, the center lists every message of the driver, read or not.
        waitFor("message list", () -> titles(list).size() == 2);

        // past the last page the server answers no data: the list stays and the screen says so
        ShadowToast.reset();
        loadMore(list);
        waitFor("end of messages", () -> "无更多消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("欢迎使用司机端", "提现规则"), titles(list));

        // Position 2 is the second message (position 0 is the header row), so this opens the one
        // titled 提现规则.
        list.performItemClick(null, 2, 0);
        MessageWebActivity web = followWhenStarted(center, MessageWebActivity.class);
        assertEquals("提现规则", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("每周提现日可申请提现，单笔不低于10元。", web.getIntent().getStringExtra("content"));

        // the center lists read messages too: a refresh shows both again, from page 1
        pull(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("refreshed list", () -> titles(list).size() == 2);

        // the drawer's message entry opens the same center
        tap(home.findViewById(R.id.tv_tuijian));
        // follow expects the next started activity to be a MessageCenterActivity.
        follow(home, MessageCenterActivity.class);
    }

    @Test
    public void settingsTogglesAndRows() throws Exception {
        HomeActivity home = (HomeActivity) login(PHONE, PASSWORD);
        SettingActivity setting = openSettings(home);
        TextView adTitle = setting.findViewById(R.id.tvAdPushCloseTitle);
        // The label starts in the enabled state; each tap plus confirmation flips it and stores
        // the flag under SettingActivity.KEY_AD_PUSH, "0" when off and "1" when on.
        assertEquals("个性化推荐/服务（已开启）", adTitle.getText().toString());

        tap(setting.findViewById(R.id.rl_close_push_ad));
        // The toggle only takes effect after the confirm dialog's 确定 button is pressed.
        confirmDialog();
        assertEquals("个性化推荐/服务（已关闭）", adTitle.getText().toString());
        assertEquals("0", DataHelper.getStringSF(setting, SettingActivity.KEY_AD_PUSH));
        tap(setting.findViewById(R.id.rl_close_push_ad));
        confirmDialog();
        assertEquals("个性化推荐/服务（已开启）", adTitle.getText().toString());
        assertEquals("1", DataHelper.getStringSF(setting, SettingActivity.KEY_AD_PUSH));

        // This second push row is checked only through the toast it shows after confirmation.
        tap(setting.findViewById(R.id.rl_close_push));
        confirmDialog();
        assertEquals("已不再推送运营调度消息！！", ShadowToast.getTextOfLatestToast());

        // The reset-password row leads to ForgetPasswordActivity.
        tap(setting.findViewById(R.id.rl_reset_password));
        follow(setting, ForgetPasswordActivity.class);
    }

    @Test
    public void weChatBindingFollowsTheServer() throws Exception {
        HomeActivity home = (HomeActivity) login(PHONE, PASSWORD);
        SettingActivity setting = openSettings(home);
        TextView label = setting.findViewById(R.id.wechatText);
        // The label is read after openSettings has waited for the server's binding state.
        assertEquals("微信已解绑（点击可进行绑定）", label.getText().toString());

        // no WeChat sign-in on this device: the server refuses and the next visit shows the driver unbound
        tap(setting.findViewById(R.id.rl_weixin_bund));
        waitFor("bind refused", () -> "操作失败缺少openid".equals(ShadowToast.getTextOfLatestToast()));
        // Settings is closed and opened again so the label is reloaded from the server, not left
        // as the tap set it.
        setting.finish();
        setting = openSettings(home);
        assertEquals("微信已解绑（点击可进行绑定）", ((TextView) setting.findViewById(R.id.wechatText)).getText().toString());

        // after a WeChat sign-in (its openid kept on the device) binding succeeds
        Config.sp.setOpenId("wx-openid-1001");
        tap(setting.findViewById(R.id.rl_weixin_bund));
        waitFor("bound", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        setting.finish();
        setting = openSettings(home);
        assertEquals("微信已经绑定（点击可解绑）", ((TextView) setting.findViewById(R.id.wechatText)).getText().toString());

        // The same row unbinds once the driver is bound; what a tap does depends on the current
        // state.
        tap(setting.findViewById(R.id.rl_weixin_bund));
        waitFor("unbound", () -> "解除绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        setting.finish();
        setting = openSettings(home);
        assertEquals("微信已解绑（点击可进行绑定）", ((TextView) setting.findViewById(R.id.wechatText)).getText().toString());
    }

    @Test
    public void cancelAccountAnswerCodes() throws Exception {
        // The backend restarts with the first driver's balance at 0; this must come before login,
        // because the restart replaces the server's data and any session on it.
        restartBackendWith(data -> data.getAsJsonArray("drivers").get(0).getAsJsonObject().addProperty("balance", 0));
        HomeActivity home = (HomeActivity) login(PHONE, PASSWORD);
        SettingActivity setting = openSettings(home);

        // an access token the server does not know: code "0"
        String token = Config.sp.getAccessToken();
        // The unknown token is used for one cancel attempt only, then the saved one is put back so
        // the next requests authenticate.
        Config.sp.setAccessToken("expired-token");
        cancelAccount(setting);
        waitFor("token expired", () -> "注销失败，令牌过期了".equals(ShadowToast.getTextOfLatestToast()));
        Config.sp.setAccessToken(token);

        // code "1": the server no longer knows the driver
        cancelAccount(setting);
        waitFor("cancelled", () -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        // get_userDetail answering -1004 shows the driver record is gone on the server, not just
        // hidden in the app.
        assertEquals("-1004", post("get_userDetail").get("code").getAsString());

        // the account is gone: code "2"
        cancelAccount(setting);
        // A second cancellation of the removed account gets the plain failure text.
        waitFor("refused", () -> "注销失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personalInfoEditSavesThroughUploadAndUpdateUser() throws Exception {
        HomeActivity home = (HomeActivity) login(PHONE, PASSWORD);
        SettingActivity setting = openSettings(home);
        tap(setting.findViewById(R.id.rl_personer_info));
        PersonalActivity personal = follow(setting, PersonalActivity.class);
        // The form is filled from the driver's current record: name, gender, phone, plate and fuel
        // type.
        assertEquals("张师傅", ((TextView) personal.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((android.widget.RadioButton) personal.findViewById(R.id.rb_man)).isChecked());
        assertEquals("13800000001", ((TextView) personal.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("京A12345", ((TextView) personal.findViewById(R.id.tv_car_num)).getText().toString());
        assertEquals("汽油", ((TextView) personal.findViewById(R.id.tv_fuel_type)).getText().toString());

        // A real 40 by 40 JPEG is written so that the upload carries actual image bytes.
        File photo = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set before the picker opens and reset to null in finally whatever happens, so the
        // setting does not reach other tests.
        PhotoPicker.setPickedPhoto(photo.getPath());
        try {
            // the first tap asks for the camera and storage; once they are granted the picker opens
            tap(personal.findViewById(R.id.ll_avatar));
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(personal).getLastRequestedPermission();
            assertTrue(asked != null && List.of(asked.requestedPermissions).contains(android.Manifest.permission.CAMERA));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // The results array is all zeros, one entry per requested permission, and zero is
            // PackageManager.PERMISSION_GRANTED, so every permission reads as granted.
            personal.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            Intent pick = shadowOf(personal).getNextStartedActivity();
            assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
            // The picker is built from the recorded intent and set up, then its result code and
            // intent are delivered back to PersonalActivity as a returning activity result.
            PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
            shadowOf(personal).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } finally {
            PhotoPicker.setPickedPhoto(null);
        }
        ((TextView) personal.findViewById(R.id.et_name)).setText("王师傅");
        ((android.widget.RadioButton) personal.findViewById(R.id.rb_women)).setChecked(true);
        tap(personal.findViewById(R.id.btn_submit));
        // The screen finishes once saving succeeds, so isFinishing marks the end of the upload and
        // update.
        waitFor("saved", personal::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject driver = post("get_userDetail").getAsJsonObject("data").getAsJsonObject("driver");
        assertEquals("王师傅", driver.get("driverName").getAsString());
        // Gender "1" on the server matches the rb_women choice made above.
        assertEquals("1", driver.get("driverGender").getAsString());
        String pic = driver.get("driverPic").getAsString();
        // The stored picture URL must answer 200 with a non-empty body, which shows the image
        // itself reached the server.
        HttpURLConnection c = (HttpURLConnection) new URL(pic).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getInputStream().readAllBytes().length > 0);
        // The profile kept on the device under SF_KEY_USER_INFOMATION carries the new name and
        // picture as well.
        UserInfo stored = DataHelper.getDeviceData(home, "SF_KEY_USER_INFOMATION");
        assertEquals("王师傅", stored.getDriverName());
        assertEquals(pic, stored.getDriverPic());

        // a name-only change keeps the uploaded avatar
        tap(setting.findViewById(R.id.rl_personer_info));
        PersonalActivity again = follow(setting, PersonalActivity.class);
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_women)).isChecked());
        ((TextView) again.findViewById(R.id.et_name)).setText("王二师傅");
        tap(again.findViewById(R.id.btn_submit));
        waitFor("saved again", again::isFinishing);
        driver = post("get_userDetail").getAsJsonObject("data").getAsJsonObject("driver");
        assertEquals("王二师傅", driver.get("driverName").getAsString());
        // The server keeps the earlier picture URL when no new photo is picked.
        assertEquals(pic, driver.get("driverPic").getAsString());
    }

    @Test
    public void aboutUsAndInvitationPagesOpen() throws Exception {
        HomeActivity home = (HomeActivity) login(PHONE, PASSWORD);
        SettingActivity setting = openSettings(home);
        tap(setting.findViewById(R.id.rl_contract_us));
        AboutUsActivity about = follow(setting, AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
        // The version line is built from Config.getVesion() with a 版本 prefix.
        assertEquals("版本 " + Config.getVesion(), ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // The left title icon opens the drawer that holds the invitation entry.
        tap(home.findViewById(R.id.tite_im_left));
        tap(home.findViewById(R.id.tv_recommend));
        InvitationActivity invite = follow(home, InvitationActivity.class);
        assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.toolbar_title)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private static SettingActivity openSettings(HomeActivity home) {
        // Opens the drawer, then its settings entry.
        tap(home.findViewById(R.id.tite_im_left));
        tap(home.findViewById(R.id.tv_settings));
        SettingActivity setting = follow(home, SettingActivity.class);
        TextView label = setting.findViewById(R.id.wechatText);
        // Waits until the WeChat label starts with 微信已, that is until the binding state from the
        // server has been shown, so callers can read it right away.
        waitFor("binding state", () -> label.getText().toString().startsWith("微信已"));
        return setting;
    }

    private static void cancelAccount(SettingActivity setting) {
        // Resets toasts so each caller's wait only sees the answer to this attempt.
        ShadowToast.reset();
        tap(setting.findViewById(R.id.rl_driver_cancel));
        // The cancellation is only sent after the btnConfirm button in the sign_clear dialog is
        // pressed.
        clickInDialog(setting, "sign_clear", R.id.btnConfirm);
    }

    /** A tap; ButterKnife's click listeners ignore every click until the main looper has run after the previous one. */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Titles the message list shows, in order (the list's header row is not a message). */
    private static List<String> titles(XListView list) {
        List<String> r = new ArrayList<>();
        // The wrapped adapter holds only message rows, without the header and the footer.
        android.widget.ListAdapter a = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < a.getCount(); i++)
            r.add(((TextView) a.getView(i, null, list).findViewById(R.id.tv_title)).getText().toString());
        return r;
    }

    /** A finger pulling the list down past the refresh line and letting go. */
    private static void pull(XListView list) {
        // One down at y 10, ten moves 60 px apart (60, 120, up to 600), then up at 600; every
        // event carries time 0.
        list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 600; y += 60)
            list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /** A tap on the list's "查看更多" footer; the screen loads the page 2 s later. */
    private static void loadMore(XListView list) {
        // HeaderViewListAdapter places footers after all data rows, so the last position is the
        // footer.
        View footer = ((HeaderViewListAdapter) list.getAdapter()).getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static <T extends Activity> T followWhenStarted(Activity from, Class<T> expected) {
        // peekNextStartedActivity leaves the intent in place, so follow can still take it
        // afterwards; the wait covers screens started only after a server answer.
        waitFor(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    /** Presses "确定" on the confirm dialog the screen shows. */
    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        // The button is found by its text in the dialog's view tree, so no button id is needed.
        View ok = findText(d.getWindow().getDecorView(), "确定");
        assertTrue("no 确定 button", ok != null);
        ok.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View findText(View v, String text) {
        // Depth-first search in child order; the first matching TextView wins, and null comes back
        // when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Restarts the backend replacement on a copy of its data file changed by {@code edit}. */
    private static void restartBackendWith(Consumer<JsonObject> edit) throws Exception {
        // The data file path is relative to the working directory the tests run in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        // The edited copy goes to a temporary file that is deleted when the JVM exits.
        File f = File.createTempFile("data", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The server is stopped before it restarts on the same port taken from backend.url, so the
        // address the app already uses keeps working.
        Backend.stop();
        // backend.data is set only around the start call and cleared in finally, so later restarts
        // without an edit are not pointed at this copy.
        System.setProperty("backend.data", f.getPath());
        try {
            Backend.start(URI.create(System.getProperty("backend.url")).getPort());
        } finally {
            System.clearProperty("backend.data");
        }
    }

    /** Asks the backend replacement directly, as the logged-in driver. */
    private static JsonObject post(String service) throws Exception {
        // The service name and the driver's user id go in the query string; the POST has no body
        // and no token.
        URL url = new URL(System.getProperty("backend.url") + "app/Dispatcher.do?service=" + service + "&authUserId=" + Config.sp.getUserId());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // The whole answer is read as UTF-8 JSON; an HTTP error status makes getInputStream throw
        // an IOException instead.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
