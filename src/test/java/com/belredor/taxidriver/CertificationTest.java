/*
 * Robolectric tests drive the certification screen for three seeded drivers and check what it
 * shows and what the test backend ends up holding. Each test logs a driver in with the inherited
 * login, usually through open, and then clicks, types, picks dates or popup items, or chooses in
 * the operations-centre dialog. Every helper that acts on the screen idles the main looper
 * afterwards, so that click handlers, toasts and dialog callbacks have run before anything is
 * asserted. Work that goes over the network is awaited with waitFor. Server state is read back
 * through record, and a checkStatus of "1" is taken as proof that a submission arrived.
 */
package com.belredor.taxidriver;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belredor.taxidriver.mvp.model.entity.Company;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Driver certification: drivers 1601 (new), 1602 (in review), 1603 (rejected) of stubs/backend/data.json. */
public class CertificationTest extends AppTest {

    @Test
    public void rejectedRecordFillsTheFormAndShowsTheRemark() throws Exception {
        // The 0603 phone logs in driver 1603, whose rejected record fills every field; the
        // rejection remark is shown in tv_tips after the 未通过原因 prefix.
        Activity a = open("13800000603");
        assertEquals("未通过原因：驾驶证照片不清晰", text(a, R.id.tv_tips));
        assertEquals("京D22222", text(a, R.id.et_car_no));
        assertEquals("110101198502020022", text(a, R.id.et_driverlicense_no));
        assertEquals("郑师傅", text(a, R.id.et_real_name));
        assertEquals("20180301", text(a, R.id.first_record));
        assertEquals("20250301", text(a, R.id.regist_date));
        assertEquals("汽油", text(a, R.id.car_energy_type));
        assertEquals("蓝色", text(a, R.id.car_plate_color));
        assertEquals("市内快车服务公司", text(a, R.id.tv_com));
        // A rejected record can be sent again, so the submit button stays visible and enabled, and
        // the fields stay editable.
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled() && a.findViewById(R.id.btn_submit).isShown());
        assertTrue(a.findViewById(R.id.et_car_no).isEnabled());
    }

    @Test
    public void recordInReviewLocksTheFormAndReturnsToLogin() throws Exception {
        // The login goes through login rather than open, and the record counts as loaded once the
        // name field has been disabled.
        Activity a = login("13800000602", "123456");
        assertTrue(a.getClass().getSimpleName(), a instanceof CertificationActivity);
        waitFor("record", () -> !a.findViewById(R.id.et_real_name).isEnabled());
        assertEquals("吴师傅", text(a, R.id.et_real_name));
        assertEquals(View.GONE, a.findViewById(R.id.btn_submit).getVisibility());
        assertFalse(a.findViewById(R.id.tv_com).isEnabled());
        // The absence of the success toast shows that the return to Login below comes from the
        // locked record itself, not from a submission.
        assertFalse("nothing was submitted", ShadowToast.showedToast("提交成功，请重新登录"));
        returnsToLogin(a);
    }

    @Test
    public void centreDialogListsEachCompanysLinesAndThePickFillsTheForm() throws Exception {
        // Driver 1601 has no record yet, so tv_tips reads 未认证, and a submit at once fails on the
        // first check, which is the missing operations centre.
        Activity a = open("13800000601");
        assertEquals("未认证", text(a, R.id.tv_tips));
        click(a, R.id.btn_submit);
        assertEquals("请选择【运营中心】", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_com);
        // centres returns only once the first company has lines, so the counts read below do not
        // race the network.
        ExpandableListView list = centres(a);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals("城际出行有限公司", ((Company) adapter.getGroup(0)).getScName());
        // A click on a group picks its company; the company clicked last is the one the sure
        // button writes to tv_com.
        clickGroup(list, 0);
        assertEquals(2, adapter.getChildrenCount(0));   // three lines, two a row
        assertEquals("北城-南城", adapter.getChild(0, 0));
        // Group 1 is clicked last, so after sure the form shows 市内快车服务公司 rather than the group 0
        // company.
        clickGroup(list, 1);
        assertEquals(1, adapter.getChildrenCount(1));
        assertEquals("东城市内", adapter.getChild(1, 0));
        ((View) list.getParent()).getRootView().findViewById(R.id.sure).performClick();
        // Idling after the dialog's sure button lets the pick reach tv_com before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("市内快车服务公司", text(a, R.id.tv_com));

        click(a, R.id.btn_submit);   // the centre check passes now: the next empty field is named
        assertEquals("请填写【车牌号】", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photosAreUploadedAndTheirUrlsSubmitted() throws Exception {
        Activity a = open("13800000603");
        // The camera and media permissions are granted up front, so a click on an image view can
        // reach the photo picker without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        // The picked photo is an 800 by 600 PNG written to the app's cache directory, so the
        // upload sends a real, non-empty image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker returns this path on every pick, and the finally block clears it so that
        // later tests do not inherit it.
        PhotoPicker.setPickedPhoto(photo.getPath());
        int[] views = {R.id.im_avatar, R.id.im_id_facade, R.id.im_id_obverse, R.id.im_driver_license_facade,
                R.id.im_driver_license_obverse, R.id.im_id_people_car};
        try {
            for (int id : views) {
                // The toast record is cleared on each round, so the upload wait sees this image's
                // 上传成功 rather than the previous one's.
                ShadowToast.reset();
                click(a, id);
                // The click must have started the picker for a result; taking the intent removes
                // it from the queue, so the next round sees only its own start.
                Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
                assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
                // The picker is built from the very intent the screen sent, and its result code
                // and data are handed back to the screen as if it had returned.
                ActivityController<PhotoPickerActivity> picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).create();
                shadowOf(a).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
                picker.destroy();
                waitFor("upload", () -> ShadowToast.showedToast("上传成功"));
            }
        } finally {
            PhotoPicker.setPickedPhoto(null);
        }
        click(a, R.id.btn_submit);
        // The seeded rejected record holds checkStatus "3", and a received submission moves it to
        // "1", so the wait ends only once the form has reached the server.
        waitFor("submit", () -> "1".equals(record("1603").get("checkStatus").getAsString()));
        JsonObject r = record("1603");
        String[] keys = {"driverPic", "positiveIdCard", "inverseIdCard", "driverLicensePhoto", "carLicensePhoto", "driverCarPhoto"};
        for (String k : keys) {
            String url = r.get(k).getAsString();
            // Each of the six photo fields must hold a URL under the backend's files/ path, and
            // fetching that URL must return 200 with a non-empty body.
            assertTrue(k + " " + url, url.startsWith(System.getProperty("backend.url") + "files/"));
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
            assertTrue(c.getInputStream().readAllBytes().length > 0);
        }
        // The same file is uploaded six times, so distinct URLs for the avatar and the car photo
        // show that each upload is stored on its own.
        assertNotEquals(r.get("driverPic").getAsString(), r.get("driverCarPhoto").getAsString());
    }

    @Test
    public void energyTypeAndPlateColourMenusSetTheirCodes() throws Exception {
        Activity a = open("13800000603");
        click(a, R.id.car_energy_type);
        // Choosing 电动 fills the displacement with 0 and hides its row, because an electric car has
        // no engine displacement.
        chooseInPopup("电动");
        assertEquals("电动", text(a, R.id.car_energy_type));
        assertEquals("0", text(a, R.id.car_displacement));
        assertEquals(View.GONE, a.findViewById(R.id.ly_displacement).getVisibility());
        click(a, R.id.car_plate_color);
        chooseInPopup("黄色");
        // rb_b_car is the car-type radio button that the server records as carType "1"; the
        // new-driver test leaves it alone and gets "0".
        click(a, R.id.rb_b_car);
        click(a, R.id.btn_submit);
        waitFor("submit", () -> "1".equals(record("1603").get("checkStatus").getAsString()));
        JsonObject r = record("1603");
        // On the server 电动 becomes fuel code "5" and 黄色 becomes plate colour "2", while the
        // new-driver test gets "1" and "1" for 汽油 and 蓝色.
        assertEquals("5", r.get("carFuelType").getAsString());
        assertEquals("0", r.get("carEngineDisplace").getAsString());
        assertEquals("2", r.get("carPlateColor").getAsString());
        assertEquals("1", r.get("carType").getAsString());
        // No centre is picked in this test, so the company stored in the record, C02, is sent back
        // unchanged.
        assertEquals("C02", r.get("companyId").getAsString());
    }

    @Test
    public void rejectedDriverSubmitsTheCentreHePicks() throws Exception {
        Activity a = open("13800000603");                   // his record holds C02
        // ll_select_operations_center opens the same centre dialog as tv_com.
        click(a, R.id.ll_select_operations_center);
        ExpandableListView list = centres(a);
        // Group 0 is 城际出行有限公司, which is submitted as C01 in place of the C02 the record held.
        clickGroup(list, 0);
        ((View) list.getParent()).getRootView().findViewById(R.id.sure).performClick();
        ShadowLooper.idleMainLooper();
        click(a, R.id.btn_submit);
        waitFor("submit", () -> "1".equals(record("1603").get("checkStatus").getAsString()));
        assertEquals("C01", record("1603").get("companyId").getAsString());
    }

    @Test
    public void newDriverFillsTheFormAndSubmitsItForReview() throws Exception {
        Activity a = open("13800000601");
        click(a, R.id.ll_select_operations_center);
        ExpandableListView list = centres(a);
        clickGroup(list, 0);
        ((View) list.getParent()).getRootView().findViewById(R.id.sure).performClick();
        ShadowLooper.idleMainLooper();
        type(a, R.id.et_car_no, "京E33333");
        type(a, R.id.et_car_owner, "周师傅");
        type(a, R.id.et_real_name, "周建国");
        type(a, R.id.et_driverlicense_no, "110101199003030033");
        type(a, R.id.car_type, "丰田卡罗拉");
        type(a, R.id.car_displacement, "1.8");
        type(a, R.id.car_vin_code, "LVGBE40K8GG000001");
        type(a, R.id.car_color, "黑色");
        type(a, R.id.car_engine_num, "E123456");
        type(a, R.id.driver_address, "北城区二号路2号");
        // DatePicker months count from zero, so (2019, 0, 5) is shown as 20190105 and (2012, 5, 1)
        // is sent as driverLicenseDate 20120601.
        pickDate(a, R.id.first_record, 2019, 0, 5);
        pickDate(a, R.id.regist_date, 2025, 11, 31);
        pickDate(a, R.id.get_license_date, 2012, 5, 1);
        pickDate(a, R.id.license_date_start, 2018, 5, 1);
        pickDate(a, R.id.license_date_end, 2028, 5, 1);
        assertEquals("20190105", text(a, R.id.first_record));
        assertEquals("20251231", text(a, R.id.regist_date));
        click(a, R.id.car_energy_type);
        chooseInPopup("汽油");
        click(a, R.id.car_plate_color);
        chooseInPopup("蓝色");

        click(a, R.id.btn_submit);
        waitFor("submit", () -> "1".equals(record("1601").get("checkStatus").getAsString()));
        JsonObject r = record("1601");
        assertEquals("C01", r.get("companyId").getAsString());
        assertEquals("110101199003030033", r.get("driverIdentityNo").getAsString());
        assertEquals("周建国", r.get("driverName").getAsString());
        assertEquals("周师傅", r.get("carOwnerName").getAsString());
        assertEquals("20190105", r.get("carFirstCertifyDate").getAsString());
        assertEquals("20251231", r.get("carCertifyDate").getAsString());
        assertEquals("20120601", r.get("driverLicenseDate").getAsString());
        // The 汽油 and 蓝色 chosen above are sent as codes "1" and "1", and carType stays "0" because
        // no car-type button was touched.
        assertEquals("1", r.get("carFuelType").getAsString());
        assertEquals("1.8", r.get("carEngineDisplace").getAsString());
        assertEquals("1", r.get("carPlateColor").getAsString());
        assertEquals("0", r.get("carType").getAsString());
        // Once submitted, the record is in review, so the form locks like driver 1602's: submit
        // disappears, the fields are disabled, and Login opens.
        waitFor("form locked", () -> a.findViewById(R.id.btn_submit).getVisibility() == View.GONE);
        assertFalse(a.findViewById(R.id.et_car_no).isEnabled());
        returnsToLogin(a);
    }

    @Test
    public void submitChecksStopAtTheFirstProblem() throws Exception {
        Activity a = open("13800000603");
        // Both fields are emptied, but only the first one checked, 车主姓名, is named; 通讯地址 is named
        // only after the owner has been filled in.
        type(a, R.id.et_car_owner, "");
        type(a, R.id.driver_address, "");
        click(a, R.id.btn_submit);
        assertEquals("请填写【车主姓名】", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_car_owner, "郑师傅");
        click(a, R.id.btn_submit);
        assertEquals("请填写【通讯地址】", ShadowToast.getTextOfLatestToast());
        type(a, R.id.driver_address, "东城区一号路1号");
        // This licence number has 17 digits, one short of the 18 in the record, so the length
        // check refuses it.
        type(a, R.id.et_driverlicense_no, "11010119850202002");
        click(a, R.id.btn_submit);
        assertEquals("请输入正确位数驾驶证号", ShadowToast.getTextOfLatestToast());
        // A short pause and an idle give any stray request time to land; the record still reads
        // "3" and the button stays, so nothing was sent.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("3", record("1603").get("checkStatus").getAsString());
        assertTrue(a.findViewById(R.id.btn_submit).isShown());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in a driver who is not certified and waits until his record and the company list are shown. */
    private static Activity open(String phone) throws Exception {
        // The login must land on the certification screen; any other activity fails with that
        // activity's class name.
        Activity a = login(phone, "123456");
        assertTrue(a.getClass().getSimpleName(), a instanceof CertificationActivity);
        // tv_tips receives text (a status or a remark) only once the driver's record has arrived.
        waitFor("record", () -> text(a, R.id.tv_tips).length() > 0);
        // the company list arrives without a sign on screen: wait for the list the centre dialog will be given
        waitFor("company list", () -> ReflectionHelpers.getField(a, "companieList") != null);
        return a;
    }

    /** Clicks a view of the screen (ButterKnife takes the next click only after the main looper has run). */
    private static void click(Activity a, int id) {
        // ButterKnife ignores a second click until the main looper has run, so clicking twice
        // without the idle would lose the second click.
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The text is set directly on the field, and submit then reads it from there as typed input.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The operations-centre dialog the screen shows, once its line list has arrived. */
    private static ExpandableListView centres(Activity a) {
        // The idle lets the dialog fragment that the preceding click started become attached, so
        // it can be found by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment f = (DialogFragment) a.getFragmentManager().findFragmentByTag("centerFragement");
        assertTrue("no centre dialog", f != null && f.getView() != null);
        ExpandableListView list = f.getView().findViewById(R.id.expend_list);
        // Each poll clicks group 0 and then reads its child count, so the wait ends only once the
        // first company's lines are in the adapter.
        waitFor("lines", () -> {
            clickGroup(list, 0);
            return list.getExpandableListAdapter().getChildrenCount(0) > 0;
        });
        return list;
    }

    private static void clickGroup(ExpandableListView list, int group) {
        // The group index is turned into a packed position and then a flat list position, so the
        // click goes through the list's own group handling, as a tap would.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        ShadowLooper.idleMainLooper();
    }

    /** Sets a date in the date dialog the field opens and presses OK. */
    private static void pickDate(Activity a, int id, int year, int month, int day) {
        click(a, id);
        // The field's click must have opened a DatePickerDialog as the latest dialog; otherwise
        // the cast fails.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the item with this title in the popup menu on screen. */
    private static void chooseInPopup(String title) {
        // The idle lets the popup window that the preceding click opened be added before the
        // window roots are listed.
        ShadowLooper.idleMainLooper();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        // Window roots are searched from the last name to the first; in each one, only the first
        // ListView found is checked, and its items are treated as MenuItems.
        for (int i = names.length - 1; i >= 0; i--) {
            ListView list = findList(wm.getRootView(names[i]));
            if (list == null) continue;
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(p)).getTitle()))) {
                    list.performItemClick(list.getChildAt(p), p, list.getAdapter().getItemId(p));
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        // No matching title in any root fails the test and names the title that was missing.
        fail("no popup item " + title);
    }

    private static ListView findList(View v) {
        // The search is depth first and returns the first ListView it reaches, or null when the
        // tree has none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** After three seconds the locked form opens Login and closes. */
    private static void returnsToLogin(Activity a) {
        // Three seconds of main-looper time pass, so the delayed return to Login has run before
        // the started activity is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** The driver's certification record as the server holds it. */
    private static JsonObject record(String driverId) {
        try {
            // The driver id goes in the query string of a POST without a body, and the reply is
            // unwrapped to data.driverCheckDetail.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url")
                    + "app/Dispatcher.do?service=get_checkDetail&authUserId=" + driverId).openConnection();
            c.setRequestMethod("POST");
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("driverCheckDetail");
        } catch (Exception e) {
            // Any I/O or parse failure becomes unchecked, so callers, the waitFor conditions among
            // them, need not handle checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
