/*
 * Drives the in-process backend over HTTP the way the app does and checks its rules for app ids,
 * access tokens, signatures, password logins and ticket refresh. Before each test the server is
 * restarted, which reloads its seeded data, so tokens, tickets and error counters never carry over
 * between tests. post() form-encodes key/value pairs and parses the JSON reply. token() runs the
 * two-step handshake: an app id per device, then a signed token request. des() and login() encrypt
 * fields with slices of that token's session key and secret, so any call that sends encrypted
 * fields needs a token first.
 */
package com.belredor.taxidriver;

import com.belredor.taxidriver.app.utils.DESUtils;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The backend replacement's token, ticket, signature and login rules, posted to it as the app posts. */
public class ServerRulesTest {

    @Before
    public void start() throws Exception {
        // Stopping first frees the port if a server from an earlier test is still bound. start()
        // then reloads the data file into fresh in-memory state.
        Backend.stop();
        // backend.url must carry an explicit port; without one getPort gives -1, which cannot be
        // bound.
        Backend.start(URI.create(System.getProperty("backend.url")).getPort());
    }

    @After
    public void stop() {
        // Releases the port so the next test's start can bind it again.
        Backend.stop();
    }

    /** POSTs the form key1, value1, … to the dispatcher and returns the answer. */
    static JsonObject post(String... kv) throws Exception {
        // kv must hold an even count; an odd count throws on kv[i + 1]. Only values are
        // URL-encoded and keys go out raw, so post("service", "x", "deviceId", "a b") sends
        // "service=x&deviceId=a+b".
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // The path is appended directly, so backend.url must end with "/".
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + "app/Dispatcher.do").openConnection();
        // Asking for output turns the request into a POST, which the dispatcher reads as a form
        // body.
        c.setDoOutput(true);
        // The body is closed before the reply is read, which completes the request.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for HTTP statuses of 400 and above, so a server-side 500 fails the
        // test instead of returning JSON.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String code(JsonObject answer) {
        // Every dispatcher answer carries "code" as a string, for example "0" or "-1003".
        return answer.get("code").getAsString();
    }

    static String data(JsonObject answer, String key) {
        // Failed answers carry no "data", so calling this on one throws, and the test stops there.
        return answer.getAsJsonObject("data").get(key).getAsString();
    }

    /** A device's app id and a fresh token for it: {accessToken, sessionKey, sessionSecret, appId}. */
    static String[] token(String deviceId) throws Exception {
        // Asking again with the same deviceId returns the same app id and secret.
        JsonObject app = post("service", "oAuth_getApp", "deviceId", deviceId);
        // The timestamp is fixed; the server only checks that the signature matches, not how
        // recent it is.
        String appId = data(app, "appId"), ts = "20240101120000";
        // The signature is the MD5 of appId, appSecret and timestamp concatenated in that order.
        JsonObject t = post("service", "oAuth_getAccessToken", "appId", appId, "timestamp", ts,
                "signature", MD5Encoder.EncoderByMd5(appId + data(app, "appSecret") + ts));
        // Index order matters: login() sends [0] as accessToken, and des() uses [1] and [2] as key
        // material.
        return new String[]{data(t, "accessToken"), data(t, "sessionKey"), data(t, "sessionSecret"), appId};
    }

    static String des(String text, String[] token) {
        // Characters 8 to 15 of the session key and 16 to 23 of the session secret are the same
        // slices the dispatcher decrypts with.
        return DESUtils.encrypt(text, token[1].substring(8, 16), token[2].substring(16, 24));
    }

    static JsonObject login(String[] token, String phone, String password) throws Exception {
        // The password is MD5-hashed before encryption, and the server compares that hash with its
        // stored one without regard to case.
        return post("service", "login_password", "accessToken", token[0], "phone", des(phone, token),
                "password", des(MD5Encoder.EncoderByMd5(password), token), "clientId", "cid");
    }

    @Test
    public void appIdsTokensAndSignatures() throws Exception {
        JsonObject a = post("service", "oAuth_getApp", "deviceId", "dev-1");
        // App ids are stable per device and differ between devices.
        assertEquals("one app id per device", data(a, "appId"), data(post("service", "oAuth_getApp", "deviceId", "dev-1"), "appId"));
        assertNotEquals(data(a, "appId"), data(post("service", "oAuth_getApp", "deviceId", "dev-2"), "appId"));

        String appId = data(a, "appId"), ts = "20240101120000";
        JsonObject bad = post("service", "oAuth_getAccessToken", "appId", appId, "timestamp", ts,
                "signature", MD5Encoder.EncoderByMd5(appId + "wrong-secret" + ts));
        // A signature made with the wrong secret is refused with the signature-error message.
        assertEquals("签名错误", bad.get("msg").getAsString());
        // Issued app ids are "A" plus eight hex digits, so "A0" is never issued.
        assertEquals("appId无效", post("service", "oAuth_getAccessToken", "appId", "A0", "timestamp", ts,
                "signature", MD5Encoder.EncoderByMd5("A0" + ts)).get("msg").getAsString());

        String[] t = token("dev-1");
        // accessToken, sessionKey and sessionSecret are each 32 characters, enough for the slices
        // that des() takes.
        for (int i = 0; i < 3; i++) assertEquals(32, t[i].length());
        assertEquals("0", code(login(t, "13800000001", "123456")));
        // The token is checked before the user, so an unknown token gives -1003 even for a valid
        // user id.
        assertEquals("-1003", code(post("service", "get_userDetail", "accessToken", "no-such-token", "authUserId", "1001")));
        // Sets every issued token's expiry in the past. Both a service call and a login then fail
        // on the token check.
        Backend.expireTokens();
        assertEquals("-1003", code(post("service", "get_userDetail", "accessToken", t[0], "authUserId", "1001")));
        assertEquals("-1003", code(login(t, "13800000001", "123456")));
    }

    @Test
    public void passwordLoginRules() throws Exception {
        // Each test gets fresh password-error counters because start() reloads the server.
        String[] t = token("dev-1");
        assertEquals("该手机号未注册", login(t, "13899999999", "123456").get("msg").getAsString());
        // The seeded second phone answers -1019, the dispatcher's code for a disabled account.
        assertEquals("-1019", code(login(t, "13800000002", "123456")));
        // fields enciphered with keys the server never issued do not decrypt
        String[] foreign = {t[0], "0123456789abcdef0123456789abcdef", "fedcba9876543210fedcba9876543210"};
        // No accessToken is sent, so the server tries each live token's keys in turn. None of them
        // yields a phone number, so it answers -1003.
        assertEquals("-1003", code(post("service", "login_password", "phone", des("13800000001", foreign),
                "password", des(MD5Encoder.EncoderByMd5("123456"), foreign))));
        // five wrong passwords a day per phone, then even the right one is refused
        for (int left = 4; left > 0; left--) {
            assertEquals("密码错误，今日还可尝试" + left + "次", login(t, "13800000001", "654321").get("msg").getAsString());
        }
        assertEquals("密码错误次数过多，请明天再试", login(t, "13800000001", "654321").get("msg").getAsString());
        assertEquals("密码错误次数过多，请明天再试", login(t, "13800000001", "123456").get("msg").getAsString());
        // Another phone has its own counter, so its login still succeeds.
        assertEquals("another phone keeps its tries", "0", code(login(t, "13800001101", "123456")));
    }

    @Test
    public void ticketRefreshRules() throws Exception {
        String[] t = token("dev-1");
        JsonObject in = login(t, "13800000001", "123456");
        String ticket = data(in, "authTicket"), id = data(in, "authUserId"), ts = "20240101130000";
        // Backend.ticket reads the ticket the server now holds, which must equal the one returned
        // by login.
        assertEquals(ticket, Backend.ticket(id));

        // The refresh signature is the MD5 of driverId, timestamp and sessionSecret; appending
        // "wrong" instead of the secret fails it.
        assertEquals("签名错误", post("service", "refresh_ticket", "accessToken", t[0], "authUserId", id, "ticket", ticket,
                "timestamp", ts, "signature", MD5Encoder.EncoderByMd5(id + ts + "wrong")).get("msg").getAsString());
        JsonObject r = post("service", "refresh_ticket", "accessToken", t[0], "authUserId", id, "ticket", ticket,
                "timestamp", ts, "signature", MD5Encoder.EncoderByMd5(id + ts + t[2]));
        assertEquals("0", code(r));
        // A successful refresh issues a new ticket, which replaces the old one on the server.
        String renewed = data(r, "authTicket");
        assertNotEquals(ticket, renewed);
        // The replaced ticket no longer matches the stored one, so it gives -1015.
        assertEquals("-1015", code(post("service", "refresh_ticket", "accessToken", t[0], "authUserId", id, "ticket", ticket,
                "timestamp", ts, "signature", MD5Encoder.EncoderByMd5(id + ts + t[2]))));

        // the same driver logs in on another device: this device's token is turned away
        String[] other = token("dev-2");
        // Logging in from dev-2 records that device's app id on the driver, so calls with dev-1's
        // token get -1014.
        assertEquals("0", code(login(other, "13800000001", "123456")));
        assertEquals("-1014", code(post("service", "get_userDetail", "accessToken", t[0], "authUserId", id)));
        assertEquals("0", code(post("service", "get_userDetail", "accessToken", other[0], "authUserId", id)));

        // logged out: no ticket left to renew
        assertEquals("0", code(post("service", "login_out", "accessToken", other[0], "authUserId", id)));
        // Logout removed the ticket, so -1004 comes back before the ticket or signature is
        // checked; the empty values are never examined.
        assertEquals("-1004", code(post("service", "refresh_ticket", "accessToken", other[0], "authUserId", id,
                "ticket", "", "timestamp", "", "signature", MD5Encoder.EncoderByMd5(id + other[2]))));
    }
}
