// Stands in for the app's backend (POST /app/Dispatcher.do?service=…): a small in-memory server, seeded from data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One endpoint, the operation chosen by "service"; parameters from the query string and the form body.
 * Answers {"code":"…","msg":"…","data":…} with string codes. Start: java backend.Backend [port] (default 8089),
 * or Backend.start(port)/stop() in-process. -Dbackend.data=FILE picks another data file.
 */
public class Backend {
    static final String OK = "0";
    static final Gson GSON = new Gson();
    static final SecureRandom RND = new SecureRandom();
    static final Set<String> OPEN = Set.of("oAuth_getApp", "oAuth_getAccessToken", "oAuth_getAppVersion", "sendSMSCode",
            "register", "forget_password", "login_password", "login_weChat", "refresh_ticket", "driver_cancel", "get_contact_us");

    static HttpServer server;
    static int port;
    static JsonObject cfg;
    // in-memory state
    static Map<String, JsonObject> apps, tokens, drivers, orders, schedules;
    static Map<String, byte[]> files;
    static Map<String, String> smsCodes;
    static Map<String, Integer> pwdErrors;
    static List<JsonObject> cashes, flows, points, refusals, shifts;
    static int seq;
    /** The last exchanges, oldest first (what a timed-out test prints). */
    static final java.util.Deque<String> log = new java.util.ArrayDeque<>();

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend listening on http://127.0.0.1:" + port + "/");
    }

    public static synchronized void start(int p) throws Exception {
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
        port = server.getAddress().getPort();
        server.createContext("/app/Dispatcher.do", ex -> handle(ex, false));
        server.createContext("/app/upload/singleUploadImage.do", ex -> handle(ex, true));
        server.createContext("/files/", ex -> {
            byte[] b = files.get(ex.getRequestURI().getPath().substring(7));
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
    }

    /** Not under the lock: stop() waits for the request being handled, which needs it. */
    public static void stop() {
        HttpServer s;
        synchronized (Backend.class) {
            s = server;
            server = null;
        }
        if (s != null) s.stop(0);
    }

    /** The code last sent by "SMS" to a phone for an smsType (what the phone would receive). */
    public static synchronized String smsCode(String phone, String smsType) {
        return smsCodes.get(phone + "|" + smsType);
    }

    /** The ticket a driver holds now (null when logged out). */
    public static synchronized String ticket(String driverId) {
        return str(drivers.get(driverId), "ticket");
    }

    /** Lets every access token issued so far run out (as if tokenExpiresIn had passed). */
    public static synchronized void expireTokens() {
        for (JsonObject t : tokens.values()) t.addProperty("expiresAt", 0L);
    }

    /** Publishes a new app version for oAuth_getAppVersion. */
    public static synchronized void release(String version, int isforce, String url, String content) {
        JsonObject v = cfg.getAsJsonObject("appVersion");
        v.addProperty("version", version);
        v.addProperty("isforce", isforce);
        v.addProperty("url", url);
        v.addProperty("content", content);
    }

    /** The last exchanges, one a line: time, service, code, msg, size of the data. */
    public static synchronized String recent() {
        return String.join("\n", log);
    }

    /** A copy of an order as the server keeps it, or null. */
    public static synchronized JsonObject order(String orderId) {
        return orders.containsKey(orderId) ? orders.get(orderId).deepCopy() : null;
    }

    /** A copy of a driver as the server keeps it (balance, unpaidFee, scheduleStatus…), or null. */
    public static synchronized JsonObject driver(String phone) {
        return byPhone(phone) == null ? null : byPhone(phone).deepCopy();
    }

    static void load() throws Exception {
        String path = System.getProperty("backend.data", "stubs/backend/data.json");
        InputStream in = new File(path).exists() ? Files.newInputStream(new File(path).toPath())
                : Backend.class.getResourceAsStream("/backend/data.json");
        cfg = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        apps = new HashMap<>(); tokens = new HashMap<>(); drivers = new LinkedHashMap<>(); orders = new LinkedHashMap<>();
        schedules = new LinkedHashMap<>(); files = new HashMap<>(); smsCodes = new HashMap<>(); pwdErrors = new HashMap<>();
        cashes = new ArrayList<>(); flows = new ArrayList<>(); points = new ArrayList<>(); refusals = new ArrayList<>();
        shifts = new ArrayList<>(); seq = 1000; log.clear();
        for (JsonElement e : cfg.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("pwdMd5", md5(str(d, "password")));
            d.remove("password");
            initDriver(d);
            drivers.put(str(d, "driverId"), d);
        }
        for (JsonElement e : cfg.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("orderStatus", "1");
            o.addProperty("orderPayStatus", "0");
            orders.put(str(o, "orderId"), o);
            if (o.has("driverId")) seedDispatch(o, drivers.get(str(o, "driverId")));
        }
        if (cfg.has("history")) for (JsonElement e : cfg.getAsJsonArray("history")) seedHistory(e.getAsJsonObject());
    }

    /**
     * A finished schedule of the data file, dated "monthsAgo"/"day": its orders done and paid (their fares and points
     * already in the seeded balance are listed in the wallet flow and points), "hours" on shift, "refused" refusals.
     */
    static void seedHistory(JsonObject h) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -h.get("monthsAgo").getAsInt());
        c.set(Calendar.DAY_OF_MONTH, h.get("day").getAsInt());
        c.set(Calendar.HOUR_OF_DAY, 8); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), driver = str(h, "driverId");
        JsonObject line = line(str(h, "lineId")), s = new JsonObject();
        s.addProperty("scheduleNo", str(h, "scheduleNo"));
        s.addProperty("driverId", driver);
        s.addProperty("lineId", str(line, "lineId"));
        s.addProperty("lineName", str(line, "lineName"));
        s.addProperty("type", str(h, "type"));
        s.addProperty("status", "4");
        s.addProperty("scheduleTime", day + " 08:00");
        s.addProperty("endTime", day + " 12:00:00");
        s.addProperty("seats", line.get("seats").getAsInt());
        schedules.put(str(s, "scheduleNo"), s);
        for (JsonElement e : h.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            def(o, "orderType", "1".equals(str(h, "type")) ? "1" : "0");
            def(o, "orderTripType", "1".equals(str(h, "type")) ? "1" : "0");
            def(o, "orderChannel", "2");
            o.addProperty("lineId", str(line, "lineId"));
            o.addProperty("orderStatus", "7");
            o.addProperty("orderPayStatus", "1");
            o.addProperty("driverId", driver);
            o.addProperty("driverOrderId", "D" + (++seq));
            o.addProperty("scheduleNo", str(s, "scheduleNo"));
            o.addProperty("dispatchTime", day + " 08:30:00");
            o.addProperty("orderStartTime", day + " 09:00");
            o.addProperty("startTime", day + " 09:00");
            o.addProperty("finishTime", day + " 12:00:00");
            if (o.has("priceDetail")) o.getAsJsonObject("priceDetail").addProperty("aopCreateTime", day + " 12:00:00");
            orders.put(str(o, "orderId"), o);
            JsonObject f = new JsonObject(), i = new JsonObject();
            f.addProperty("driverId", driver);
            f.addProperty("businessName", "订单收入（" + str(o, "orderId") + "）");
            f.addProperty("businessMoney", num(o, "price"));
            f.addProperty("businessTime", day + " 12:00:00");
            f.addProperty("income", true);
            flows.add(0, f);
            i.addProperty("driverId", driver);
            i.addProperty("businessName", "完成订单");
            i.addProperty("businessTime", day + " 12:00:00");
            i.addProperty("businessIntegral", cfg.get("integralPerOrder").getAsInt());
            i.addProperty("businessMoney", cfg.get("integralPerOrder").getAsString());
            i.addProperty("type", 0);
            points.add(0, i);
        }
        JsonObject shift = new JsonObject();
        shift.addProperty("driverId", driver);
        shift.addProperty("start", c.getTimeInMillis());
        shift.addProperty("end", c.getTimeInMillis() + intOr(str(h, "hours"), 0) * 3600000L);
        shifts.add(shift);
        for (int n = 0; n < intOr(str(h, "refused"), 0); n++) {
            JsonObject r = new JsonObject();
            r.addProperty("driverId", driver);
            r.addProperty("time", day + " 10:00:00");
            refusals.add(r);
        }
    }

    /** An order the data file dispatches to a driver: he is on shift on his "shiftLineId" (no other order comes with it). */
    static void seedDispatch(JsonObject o, JsonObject d) {
        if (!d.has("scheduleNo")) {
            JsonObject line = line(str(d, "shiftLineId"));
            d.addProperty("scheduleNo", str(newSchedule(d, line, str(line, "lineType")), "scheduleNo"));
            d.addProperty("scheduleStatus", "1");
            JsonObject shift = new JsonObject();
            shift.addProperty("driverId", str(d, "driverId"));
            shift.addProperty("start", System.currentTimeMillis());
            shifts.add(shift);
        }
        boolean own = "1".equals(str(o, "orderType")) && !"1".equals(str(d, "type"));
        assign(o, d, own ? str(newSchedule(d, line(str(o, "lineId")), "1"), "scheduleNo") : str(d, "scheduleNo"), "2");
    }

    static void initDriver(JsonObject d) {
        def(d, "scheduleStatus", "0"); def(d, "type", "0"); def(d, "payStatus", "0"); def(d, "checkStatus", "0");
        if (!d.has("balance")) d.addProperty("balance", 0.0);
        if (!d.has("integral")) d.addProperty("integral", 0);
        if (!d.has("unpaidFee")) d.addProperty("unpaidFee", 0.0);
        JsonArray msgs = new JsonArray();
        for (JsonElement m : cfg.getAsJsonArray("messages")) {
            JsonObject c = m.getAsJsonObject().deepCopy();
            c.addProperty("status", "0");
            msgs.add(c);
        }
        d.add("messages", msgs);
        if (!d.has("check")) {
            JsonObject c = new JsonObject();
            c.addProperty("checkStatus", str(d, "checkStatus"));
            for (String k : new String[]{"driverName", "carNo", "companyId"}) if (d.has(k)) c.addProperty(k, str(d, k));
            d.add("check", c);
        }
    }

    // ------------------------------------------------------------------ transport

    static void handle(HttpExchange ex, boolean upload) {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            JsonObject ans;
            synchronized (Backend.class) {
                if (upload) {
                    ans = upload(body, ct, ex.getRequestHeaders().getFirst("Host"));
                } else {
                    if (!ct.startsWith("multipart")) parseForm(new String(body, StandardCharsets.UTF_8), p);
                    ans = dispatch(p);
                }
                if (log.size() == 40) log.removeFirst();
                log.addLast(String.format("%tT.%<tL %s %s %s %s", System.currentTimeMillis(), upload ? "upload" : p.get("service"),
                        ans.get("code"), ans.get("msg"), ans.has("data") ? ans.get("data").toString().length() + " chars of data" : ""));
            }
            byte[] out = GSON.toJson(ans).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    static void parseForm(String s, Map<String, String> p) throws Exception {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: keeps the part that carries a file name, answers code "1" with its url. */
    static JsonObject upload(byte[] body, String ct, String host) {
        int b = ct.indexOf("boundary=");
        if (b < 0) return ans("-1", "请选择图片", null);
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = all.indexOf(boundary); at >= 0; ) {
            int next = all.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            String part = all.substring(at + boundary.length(), next);
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String data = part.substring(head + 4, part.length() - 2);   // drop the CRLF before the boundary
                String name = "img" + (++seq) + ".jpg";
                files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
                JsonObject a = ans("1", "上传成功", null);
                a.addProperty("imgUrl", "http://" + (host == null ? "127.0.0.1:" + port : host) + "/files/" + name);
                return a;
            }
            at = next;
        }
        return ans("-1", "请选择图片", null);
    }

    static JsonObject ans(String code, String msg, JsonElement data) {
        JsonObject a = new JsonObject();
        a.addProperty("code", code);
        a.addProperty("msg", msg);
        if (data != null) a.add("data", data);
        return a;
    }

    static JsonObject ok(String msg, JsonElement data) { return ans(OK, msg, data); }

    static JsonObject fail(String msg) { return ans("-1", msg, null); }

    // ------------------------------------------------------------------ dispatcher

    static JsonObject dispatch(Map<String, String> p) throws Exception {
        String service = String.valueOf(p.get("service"));
        JsonObject session = null, d = null;
        String tok = p.get("accessToken");
        if (!OPEN.contains(service) || (tok != null && !tok.isEmpty() && !service.equals("driver_cancel"))) {
            if (tok != null && !tok.isEmpty()) {
                session = tokens.get(tok);
                if (session == null || session.get("expiresAt").getAsLong() < System.currentTimeMillis())
                    return ans("-1003", "token已过期", null);
            }
        }
        if (!OPEN.contains(service)) {
            d = drivers.get(String.valueOf(p.get("authUserId")));
            if (d == null || !d.has("ticket")) return ans("-1004", "登录异常，请重新登录", null);
            if (d.has("disabled") && d.get("disabled").getAsBoolean()) return ans("-1019", "该账号已被禁用，请联系客服。", null);
            if (session != null && d.has("loginAppId") && !str(d, "loginAppId").equals(str(session, "appId")))
                return ans("-1014", "您的账号在其他设备登录，请重新登录！", null);
        }
        switch (service) {
            // ---- account
            case "oAuth_getApp": return getApp(p);
            case "oAuth_getAccessToken": return getToken(p);
            case "oAuth_getAppVersion": return ok("获取成功", cfg.get("appVersion"));
            case "sendSMSCode": return sendSms(p, session);
            case "register": return register(p, session);
            case "forget_password": return forget(p, session);
            case "login_password": return login(p, session);
            case "login_weChat": return loginWx(p, session);
            case "refresh_ticket": return refreshTicket(p, session);
            case "login_out":
                if (!"0".equals(str(d, "scheduleStatus"))) return fail("请先收车下班");
                d.remove("ticket");
                return ok("退出成功", null);
            case "driver_cancel": return driverCancel(p);
            case "get_userDetail": return ok("获取成功", obj("driver", userInfo(d)));
            case "updateUser":
                put(d, "driverPic", p.get("adHeadPic")); put(d, "driverGender", p.get("adSex")); put(d, "driverName", p.get("adName"));
                return ok("修改成功", null);
            case "app_message":
                for (String k : new String[]{"phoneModel", "phoneVendor", "phoneSystem"}) put(d, k, p.get(k));
                return ok("上报成功", null);
            case "update_location":
                for (String k : new String[]{"lat", "lng", "location", "speed", "direction", "regionCode", "positionTime"}) put(d, k, p.get(k));
                return ok("上传成功", null);
            case "getWxBinding": return getWx(d);
            case "addWxBinding": return addWx(p, d);
            case "deleteWxBinding":
                if (!d.has("wx")) return fail("未绑定微信");
                d.remove("wx");
                return ok("success", null);
            // ---- certification
            case "get_checkDetail": return ok("获取成功", obj("driverCheckDetail", checkDetail(d)));
            case "get_companyList": return ok("获取成功", obj("companyList", cfg.get("companies")));
            case "get_companyLineList": return companyLines(p.get("companyId"));
            case "submit_checkDetail": return submitCheck(p, d);
            // ---- shift and home
            case "get_driver_state": return ok("获取成功", state(d));
            case "schedule_state": return ok("获取成功", state(d));
            case "get_index": return index(d);
            case "get_available_schedule_line": return availableLines(d);
            case "schedule_start": return scheduleStart(p, d);
            case "schedule_end": return scheduleEnd(d);
            case "receive_city_order": return receiveCity(p, d);
            case "get_contact_us": return contactUs();
            case "get_standard": return standard(p, d);
            case "get_day_standard": return dayStandard(p, d);
            // ---- orders
            case "get_cur_order_list": return curOrders(d, false);
            case "get_out_order_list": return curOrders(d, true);
            case "get_order_detail": return p.containsKey("scheduleNo") ? scheduleDetail(p, d) : orderDetail(p, d);
            case "get_order_schedule": return orderSchedule(p, d);
            case "get_order_list": return orderList(p, d);
            case "delete_order": return deleteOrder(p, d);
            case "driver_accept_order": return accept(p, d);
            case "driver_refuse_order": return refuse(p, d);
            case "user_break_order": return userBreak(p, d);
            case "refresh_native": return refreshNative(p, d);
            case "driver_start_travel": return startTravel(d);
            case "complete_travel": return completeTravel(d);
            case "complete_order": return completeOrder(p, d);
            case "arrived_start_location": return step(p, d, "2", "3", "已到达约定地点");
            case "already_aboard": return step(p, d, "3", "4", "乘客已上车");
            case "arrived_end_location": return arrivedEnd(p, d);
            case "confirm_order_price": return confirmPrice(p, d, session);
            case "modify_user_price": return raise(p, d, "userRaisePrice");
            case "modify_driver_price": return raise(p, d, "driverRaisePrice");
            case "reset_order_price": return resetPrice(p, d);
            case "send_order_pay": return sendOrderPay(p, d);
            case "pre_driver_order_pay": return preDriverPay(d);
            case "driver_order_pay": return driverPay(p, d);
            // ---- money, points, messages
            case "get_pay_account": return payAccount(d);
            case "get_driver_cash": return driverCash(d);
            case "pay_to_cash": return payToCash(p, d, session);
            case "get_pay_to_cash_list": return pageOrNone("payToCashList", page(filter(cashes, d), p));
            case "get_bank_list": return ok("获取成功", obj("bankList", cfg.get("banks")));
            case "bind_bank": return bindBank(p, d);
            case "get_pay_account_detail": return pageOrNone("accountDetailList", page(filter(flows, d), p));
            case "get_integral_balance": return ok("获取成功", obj("integral", d.get("integral")));
            case "get_integral_detail": return integralDetail(p, d);
            case "get_message_list": return messageList(p, d);
            case "get_message_detail": return messageDetail(p, d);
            case "delete_message": return deleteMessage(p, d);
            default: return fail("未知服务：" + service);
        }
    }

    // ------------------------------------------------------------------ account

    static JsonObject getApp(Map<String, String> p) {
        String dev = p.get("deviceId");
        if (dev == null || dev.isEmpty()) return fail("缺少设备号");
        for (JsonObject a : apps.values()) if (dev.equals(str(a, "deviceId"))) return ok("获取成功", pick(a, "appId", "appSecret"));
        JsonObject a = new JsonObject();
        a.addProperty("appId", "A" + hex(8));
        a.addProperty("appSecret", hex(32));
        a.addProperty("deviceId", dev);
        apps.put(str(a, "appId"), a);
        return ok("获取成功", pick(a, "appId", "appSecret"));
    }

    static JsonObject getToken(Map<String, String> p) throws Exception {
        JsonObject app = apps.get(String.valueOf(p.get("appId")));
        if (app == null) return fail("appId无效");
        String ts = String.valueOf(p.get("timestamp"));
        if (!md5(str(app, "appId") + str(app, "appSecret") + ts).equalsIgnoreCase(String.valueOf(p.get("signature"))))
            return fail("签名错误");
        long exp = cfg.get("tokenExpiresIn").getAsLong();
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", hex(32));
        t.addProperty("sessionKey", hex(32));
        t.addProperty("sessionSecret", hex(32));
        t.addProperty("expiresIn", exp);
        t.addProperty("appId", str(app, "appId"));
        t.addProperty("expiresAt", System.currentTimeMillis() + exp * 1000);
        t.addProperty("issued", ++seq);
        tokens.put(str(t, "accessToken"), t);
        return ok("获取成功", pick(t, "accessToken", "sessionKey", "sessionSecret", "expiresIn"));
    }

    /** The session whose DES keys turn the anchor field into a plausible value: the sent token's, else the newest live one. */
    static JsonObject desSession(Map<String, String> p, JsonObject session, String field, String regex) {
        if (session != null) return session;
        List<JsonObject> live = new ArrayList<>(tokens.values());
        live.sort((a, b) -> b.get("issued").getAsInt() - a.get("issued").getAsInt());
        for (JsonObject t : live) {
            if (t.get("expiresAt").getAsLong() < System.currentTimeMillis()) continue;
            String v = des(p.get(field), t);
            if (v != null && v.matches(regex)) return t;
        }
        return null;
    }

    static final String PHONE = "\\d{5,15}";

    static JsonObject sendSms(Map<String, String> p, JsonObject session) {
        JsonObject s = desSession(p, session, "phone", PHONE);
        if (s == null) return ans("-1003", "token已过期", null);
        String phone = des(p.get("phone"), s), type = String.valueOf(p.get("smsType"));
        boolean known = byPhone(phone) != null;
        if ("3".equals(type) && known) return fail("该手机号已注册");
        if ("2".equals(type) && !known) return fail("该手机号未注册");
        String code = String.format("%06d", RND.nextInt(1000000));
        smsCodes.put(phone + "|" + type, code);
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): " + code);
        return ok("验证码已发送", null);
    }

    static String takeCode(String phone, String type, String code) {
        String want = smsCodes.get(phone + "|" + type);
        if (want == null || !want.equals(code)) return "验证码错误";
        smsCodes.remove(phone + "|" + type);
        return null;
    }

    static JsonObject register(Map<String, String> p, JsonObject session) {
        JsonObject s = desSession(p, session, "phone", PHONE);
        if (s == null) return ans("-1003", "token已过期", null);
        String phone = des(p.get("phone"), s), pwd = des(p.get("password"), s), code = des(p.get("smsCode"), s);
        if (pwd == null || pwd.isEmpty()) return fail("请输入密码");
        if (byPhone(phone) != null) return fail("该手机号已注册");
        String err = takeCode(phone, "3", code);
        if (err != null) return fail(err);
        JsonObject d = new JsonObject();
        while (drivers.containsKey(String.valueOf(++seq))) ; // a seeded driver keeps its id
        d.addProperty("driverId", String.valueOf(seq));
        d.addProperty("phone", phone);
        d.addProperty("pwdMd5", pwd.toLowerCase());
        initDriver(d);
        drivers.put(str(d, "driverId"), d);
        return ok("注册成功", null);
    }

    static JsonObject forget(Map<String, String> p, JsonObject session) {
        JsonObject s = desSession(p, session, "phone", PHONE);
        if (s == null) return ans("-1003", "token已过期", null);
        String phone = des(p.get("phone"), s), pwd = des(p.get("password"), s), code = des(p.get("smsCode"), s);
        JsonObject d = byPhone(phone);
        if (d == null) return fail("该手机号未注册");
        if (pwd == null || pwd.isEmpty()) return fail("请输入密码");
        String err = takeCode(phone, "2", code);
        if (err != null) return fail(err);
        d.addProperty("pwdMd5", pwd.toLowerCase());
        return ok("密码修改成功", null);
    }

    static JsonObject login(Map<String, String> p, JsonObject session) {
        JsonObject s = desSession(p, session, "phone", PHONE);
        if (s == null) return ans("-1003", "token已过期", null);
        String phone = des(p.get("phone"), s), pwd = des(p.get("password"), s);
        JsonObject d = byPhone(phone);
        if (d == null) return fail("该手机号未注册");
        if (d.has("disabled") && d.get("disabled").getAsBoolean()) return ans("-1019", "该账号已被禁用，请联系客服。", null);
        String key = phone + "|" + today();
        int errs = pwdErrors.getOrDefault(key, 0), max = cfg.get("maxPasswordErrorsPerDay").getAsInt();
        if (errs >= max) return fail("密码错误次数过多，请明天再试");
        if (pwd == null || !pwd.equalsIgnoreCase(str(d, "pwdMd5"))) {
            pwdErrors.put(key, ++errs);
            return fail(errs >= max ? "密码错误次数过多，请明天再试" : "密码错误，今日还可尝试" + (max - errs) + "次");
        }
        return ok("登录成功", loggedIn(d, s, p.get("clientId")));
    }

    static JsonObject loggedIn(JsonObject d, JsonObject session, String clientId) {
        d.addProperty("ticket", hex(32));
        if (session != null) d.addProperty("loginAppId", str(session, "appId"));
        else d.remove("loginAppId");
        put(d, "clientId", clientId);
        JsonObject r = new JsonObject();
        r.addProperty("authTicket", str(d, "ticket"));
        r.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        r.addProperty("authUserId", str(d, "driverId"));
        r.addProperty("checkStatus", str(d.getAsJsonObject("check"), "checkStatus"));
        return r;
    }

    static JsonObject loginWx(Map<String, String> p, JsonObject session) {
        String openid = p.get("openid");
        for (JsonObject d : drivers.values()) {
            if (d.has("wx") && openid != null && openid.equals(str(d.getAsJsonObject("wx"), "awbOpenid"))) {
                if (d.has("disabled") && d.get("disabled").getAsBoolean()) return ans("-1019", "该账号已被禁用，请联系客服。", null);
                JsonObject r = loggedIn(d, session, p.get("clientId"));
                r.addProperty("userHeadPic", str(d, "driverPic"));
                r.addProperty("userName", str(d, "driverName"));
                r.addProperty("userLevel", "0");
                r.addProperty("isSetPassword", d.has("pwdMd5") ? "1" : "0");
                return ok("登录成功", r);
            }
        }
        return ans("-1010", "该微信未绑定账号", null);
    }

    static JsonObject refreshTicket(Map<String, String> p, JsonObject session) throws Exception {
        JsonObject d = drivers.get(String.valueOf(p.get("authUserId")));
        if (d == null || !d.has("ticket")) return ans("-1004", "登录异常，请重新登录", null);
        if (d.has("disabled") && d.get("disabled").getAsBoolean()) return ans("-1019", "该账号已被禁用，请联系客服。", null);
        if (session != null && d.has("loginAppId") && !str(d, "loginAppId").equals(str(session, "appId")))
            return ans("-1014", "您的账号在其他设备登录，请重新登录！", null);
        if (!str(d, "ticket").equals(p.get("ticket"))) return ans("-1015", "验证票已失效，请重新登录", null);
        String ts = p.get("timestamp") == null ? "" : p.get("timestamp");
        List<JsonObject> cands = new ArrayList<>();
        if (session != null) cands.add(session);
        else for (JsonObject t : tokens.values())
            if (t.get("expiresAt").getAsLong() >= System.currentTimeMillis() && (!d.has("loginAppId") || str(d, "loginAppId").equals(str(t, "appId")))) cands.add(t);
        for (JsonObject t : cands) {
            if (md5(str(d, "driverId") + ts + str(t, "sessionSecret")).equalsIgnoreCase(String.valueOf(p.get("signature")))) {
                d.addProperty("ticket", hex(32));
                JsonObject r = new JsonObject();
                r.addProperty("authTicket", str(d, "ticket"));
                r.addProperty("authUserId", str(d, "driverId"));
                return ok("刷新成功", r);
            }
        }
        return fail("签名错误");
    }

    static JsonObject driverCancel(Map<String, String> p) {
        JsonObject t = tokens.get(String.valueOf(p.get("accessToken")));
        if (t == null || t.get("expiresAt").getAsLong() < System.currentTimeMillis()) return ans("0", "token已过期", null);
        JsonObject d = drivers.get(String.valueOf(p.get("authUserId")));
        if (d == null || !d.has("ticket")) return ans("2", "账号不存在或未登录", null);
        if (!"0".equals(str(d, "scheduleStatus"))) return ans("2", "请先收车下班", null);
        if (num(d, "balance") > 0) return ans("2", "账户仍有余额，请先提现", null);
        drivers.remove(str(d, "driverId"));
        return ans("1", "注销成功", null);
    }

    static JsonObject getWx(JsonObject d) {
        return ok("获取成功", d.has("wx") ? d.get("wx") : new JsonObject());
    }

    static JsonObject addWx(Map<String, String> p, JsonObject d) {
        String openid = p.get("openid");
        if (openid == null || openid.isEmpty()) return fail("缺少openid");
        for (JsonObject o : drivers.values())
            if (o != d && o.has("wx") && openid.equals(str(o.getAsJsonObject("wx"), "awbOpenid"))) return fail("该微信已绑定其他账号");
        JsonObject w = new JsonObject();
        w.addProperty("awbId", String.valueOf(++seq));
        w.addProperty("awbUserId", str(d, "driverId"));
        w.addProperty("awbOpenid", openid);
        String[][] m = {{"nickname", "awbNickname"}, {"sex", "awbSex"}, {"province", "awbProvince"}, {"city", "awbCity"},
                {"country", "awbCountry"}, {"eadimgurl", "awbHeadimgurl"}, {"privilege", "awbPrivilege"}, {"unionid", "awbUnioid"}};
        for (String[] k : m) put(w, k[1], p.get(k[0]));
        w.addProperty("awbType", "0");
        d.add("wx", w);
        return ok("success", w);
    }

    static JsonObject userInfo(JsonObject d) {
        JsonObject u = pick(d, "driverName", "driverPic", "driverGender", "carNo", "idCard", "certifyDate", "fuelType",
                "certificateNo", "scheduleStatus", "payStatus");
        u.addProperty("driverPhone", str(d, "phone"));
        JsonObject c = company(str(d, "companyId"));
        if (c != null) u.addProperty("companyName", str(c, "scName"));
        return u;
    }

    // ------------------------------------------------------------------ certification

    /** Lines of one company, or of all when no companyId is sent; scId is the line's company (the app groups by it). */
    static JsonObject companyLines(String companyId) {
        if (companyId != null && company(companyId) == null) return fail("公司不存在");
        JsonArray a = new JsonArray();
        for (JsonElement e : cfg.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (companyId == null || companyId.equals(str(l, "companyId"))) {
                JsonObject c = new JsonObject();
                c.addProperty("scId", str(l, "companyId"));
                c.addProperty("scName", str(l, "lineName"));
                a.add(c);
            }
        }
        return ok("获取成功", obj("lineInfoList", a));
    }

    /** The stored record; a photo not yet given is "" (the app sends every photo field back on submit). */
    static JsonObject checkDetail(JsonObject d) {
        JsonObject c = d.getAsJsonObject("check").deepCopy();
        for (String k : new String[]{"driverPic", "positiveIdCard", "inverseIdCard", "driverLicensePhoto", "carLicensePhoto", "driverCarPhoto"})
            def(c, k, "");
        return c;
    }

    static JsonObject submitCheck(Map<String, String> p, JsonObject d) {
        if ("2".equals(str(d.getAsJsonObject("check"), "checkStatus"))) return fail("您已通过认证");
        if (p.get("companyId") != null && company(p.get("companyId")) == null) return fail("公司不存在");
        JsonObject c = d.getAsJsonObject("check");
        for (Map.Entry<String, String> e : p.entrySet())
            if (!Set.of("service", "authUserId", "accessToken").contains(e.getKey())) c.addProperty(e.getKey(), e.getValue());
        c.addProperty("checkStatus", "1");
        c.addProperty("checkRemark", "");
        // the record is read back (get_checkDetail) under these names
        for (String[] k : new String[][]{{"identityNo", "driverIdentityNo"}, {"userName", "driverName"}, {"userHeadPic", "driverPic"}})
            if (p.containsKey(k[0])) c.addProperty(k[1], p.get(k[0]));
        if (c.has("driverIdentityNo") && !c.has("identityNo")) c.addProperty("identityNo", str(c, "driverIdentityNo"));
        return ok("提交成功，请等待审核", null);
    }

    // ------------------------------------------------------------------ shift, home, attendance

    static JsonObject state(JsonObject d) { return pick(d, "type", "scheduleStatus"); }

    static JsonObject index(JsonObject d) {
        String month = now("yyyy-MM");
        double money = 0;
        int done = 0, dispatched = 0;
        for (JsonObject f : filter(flows, d)) if (str(f, "businessTime").startsWith(month) && f.has("income")) money += num(f, "businessMoney");
        for (JsonObject o : orders.values()) {
            if (!str(d, "driverId").equals(str(o, "driverId")) || !String.valueOf(str(o, "dispatchTime")).startsWith(month)) continue;
            dispatched++;
            if ("7".equals(str(o, "orderStatus"))) done++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("curMonthMoneyCount", fmt(money));
        r.addProperty("curMonthOrderCount", done);
        r.addProperty("curDispatchOrderCount", dispatched);
        r.addProperty("scheduleStatus", str(d, "scheduleStatus"));
        JsonObject s = schedules.get(String.valueOf(str(d, "scheduleNo")));
        if (s != null) {
            r.addProperty("lineName", str(s, "lineName"));
            r.addProperty("scheduleTime", str(s, "scheduleTime"));
        }
        return ok("获取成功", r);
    }

    static JsonObject availableLines(JsonObject d) {
        if (!"2".equals(str(d.getAsJsonObject("check"), "checkStatus"))) return fail("请先完成司机认证");
        JsonArray a = new JsonArray();
        for (JsonElement e : cfg.getAsJsonArray("lines"))
            if (String.valueOf(str(d, "companyId")).equals(str(e.getAsJsonObject(), "companyId")))
                a.add(pick(e.getAsJsonObject(), "lineId", "lineName"));
        return ok("获取成功", obj("lineList", a));
    }

    static JsonObject scheduleStart(Map<String, String> p, JsonObject d) {
        if (!"2".equals(str(d.getAsJsonObject("check"), "checkStatus"))) return fail("请先完成司机认证");
        boolean onDuty = !"0".equals(str(d, "scheduleStatus"));      // on duty after a finished trip: he may take a next line
        if (onDuty && d.has("scheduleNo")) return fail("您已出车，请勿重复报班");
        JsonObject line = line(p.get("lineId"));
        if (line == null || !String.valueOf(str(d, "companyId")).equals(str(line, "companyId"))) return fail("该路线不可用");
        JsonObject s = newSchedule(d, line, str(line, "lineType"));
        d.addProperty("scheduleNo", str(s, "scheduleNo"));
        d.addProperty("scheduleStatus", "1");
        d.addProperty("type", "1".equals(str(line, "lineType")) ? "1" : "0");
        JsonObject shift = new JsonObject();
        shift.addProperty("driverId", str(d, "driverId"));
        shift.addProperty("start", System.currentTimeMillis());
        if (!onDuty) shifts.add(shift);
        assignOrders(d);
        return ok("出车成功，当前路线" + str(line, "lineName"), null);
    }

    static JsonObject newSchedule(JsonObject d, JsonObject line, String type) {
        JsonObject s = new JsonObject();
        s.addProperty("scheduleNo", "S" + now("yyyyMMdd") + (++seq));
        s.addProperty("driverId", str(d, "driverId"));
        s.addProperty("lineId", str(line, "lineId"));
        s.addProperty("lineName", str(line, "lineName"));
        s.addProperty("type", type);
        s.addProperty("status", "1");
        s.addProperty("scheduleTime", now("yyyy-MM-dd HH:mm"));
        s.addProperty("seats", line.has("seats") ? line.get("seats").getAsInt() : 4);
        schedules.put(str(s, "scheduleNo"), s);
        return s;
    }

    /** Hands waiting orders to the driver: those of the shift's intercity line, and one same-city order when he takes them. */
    static void assignOrders(JsonObject d) {
        JsonObject s = schedules.get(String.valueOf(str(d, "scheduleNo")));
        if (s == null || !"1".equals(str(s, "status"))) return;
        String type = str(d, "type");
        int free = s.get("seats").getAsInt() - persons(scheduleOrders(s, true));
        boolean cityBusy = false;
        for (JsonObject o : orders.values())
            if (str(d, "driverId").equals(str(o, "driverId")) && "1".equals(str(o, "orderType")) && active(o)) cityBusy = true;
        for (JsonObject o : orders.values()) {
            if (!"1".equals(str(o, "orderStatus"))) continue;
            boolean city = "1".equals(str(o, "orderType"));
            if (!city && !"1".equals(type) && str(s, "lineId").equals(str(o, "lineId")) && seatsOf(o) <= free) {
                free -= seatsOf(o);
                assign(o, d, str(s, "scheduleNo"), "2");
            } else if (city && !cityBusy && ("1".equals(type) ? str(s, "lineId").equals(str(o, "lineId"))
                    : "2".equals(type) && line(str(o, "lineId")) != null && str(d, "companyId").equals(str(line(str(o, "lineId")), "companyId")))) {
                cityBusy = true;
                JsonObject line = line(str(o, "lineId"));
                JsonObject cs = "1".equals(type) ? s : newSchedule(d, line == null ? s : line, "1");
                assign(o, d, str(cs, "scheduleNo"), "2");   // same-city "2": dispatched, go for the rider (Keys.InCityOrderStatus)
            }
        }
    }

    static void assign(JsonObject o, JsonObject d, String scheduleNo, String status) {
        o.addProperty("driverId", str(d, "driverId"));
        o.addProperty("driverOrderId", "D" + (++seq));
        o.addProperty("scheduleNo", scheduleNo);
        o.addProperty("orderStatus", status);
        o.addProperty("dispatchTime", now("yyyy-MM-dd HH:mm:ss"));
        if (!o.has("orderStartTime")) {
            String t = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 30 * 60000L));
            o.addProperty("orderStartTime", t);
            o.addProperty("startTime", t);
        }
    }

    /** Back to the waiting pool; a same-city order's own schedule goes with it. */
    static void unassign(JsonObject o) {
        JsonObject d = drivers.get(str(o, "driverId")), s = schedules.get(String.valueOf(str(o, "scheduleNo")));
        for (String k : new String[]{"driverId", "driverOrderId", "scheduleNo", "dispatchTime"}) o.remove(k);
        o.addProperty("orderStatus", "1");
        if (s != null && d != null && "1".equals(str(s, "type")) && !str(s, "scheduleNo").equals(str(d, "scheduleNo"))
                && scheduleOrders(s, true).isEmpty()) schedules.remove(str(s, "scheduleNo"));
    }

    static JsonObject scheduleEnd(JsonObject d) {
        if ("0".equals(str(d, "scheduleStatus"))) return fail("您当前未出车");
        for (JsonObject o : orders.values())
            if (str(d, "driverId").equals(str(o, "driverId")) && active(o) && !waiting(o)) return fail("当前有未完成订单，无法收车");
        for (JsonObject o : new ArrayList<>(orders.values()))
            if (str(d, "driverId").equals(str(o, "driverId")) && waiting(o)) unassign(o);
        closeShift(d);
        return ok("收车成功", null);
    }

    static void closeShift(JsonObject d) {
        JsonObject s = schedules.get(String.valueOf(str(d, "scheduleNo")));
        if (s != null && !"4".equals(str(s, "status"))) {
            if (scheduleOrders(s, false).isEmpty()) schedules.remove(str(s, "scheduleNo"));
            else s.addProperty("status", "4");
        }
        for (JsonObject sh : shifts) if (str(d, "driverId").equals(str(sh, "driverId")) && !sh.has("end")) sh.addProperty("end", System.currentTimeMillis());
        d.remove("scheduleNo");
        d.addProperty("scheduleStatus", "0");
        d.addProperty("type", "0");
    }

    static JsonObject receiveCity(Map<String, String> p, JsonObject d) {
        if ("0".equals(str(d, "scheduleStatus"))) return fail("请先出车上班");
        if ("1".equals(str(d, "type"))) return fail("市内路线已在接收市内订单");
        boolean all = "1".equals(p.get("receiveState"));
        d.addProperty("type", all ? "2" : "0");
        if (all) assignOrders(d);
        return ok(all ? "现在您可接收全部订单" : "现在您只接收城际订单", null);
    }

    static JsonObject contactUs() {
        JsonArray a = new JsonArray();
        for (JsonElement e : cfg.getAsJsonArray("lines")) a.add(pick(e.getAsJsonObject(), "lineName", "phone"));
        return ok("获取成功", obj("contactList", a));
    }

    /** Minutes on shift and minutes on trips of one day (yyyyMMdd). */
    static long[] dayMinutes(JsonObject d, String day) throws Exception {
        long from = new SimpleDateFormat("yyyyMMdd").parse(day).getTime(), to = from + 86400000L, now = System.currentTimeMillis();
        long online = 0, valid = 0;
        for (JsonObject sh : shifts)
            if (str(d, "driverId").equals(str(sh, "driverId")))
                online += Math.max(0, Math.min(to, sh.has("end") ? sh.get("end").getAsLong() : now) - Math.max(from, sh.get("start").getAsLong()));
        for (JsonObject s : schedules.values())
            if (str(d, "driverId").equals(str(s, "driverId")) && s.has("travelStart"))
                valid += Math.max(0, Math.min(to, s.has("travelEnd") ? s.get("travelEnd").getAsLong() : now) - Math.max(from, s.get("travelStart").getAsLong()));
        return new long[]{online / 60000, valid / 60000};
    }

    static JsonObject standard(Map<String, String> p, JsonObject d) throws Exception {
        String date = String.valueOf(p.get("date")).replace("-", "");
        if (!date.matches("\\d{8}")) return fail("日期格式错误");
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyyMMdd").parse(date));
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH), arrive = 0, refused = 0;
        long need = cfg.getAsJsonObject("standard").get("onlineMinutes").getAsLong();
        JsonObject online = new JsonObject();
        for (int i = 1; i <= days; i++) {
            boolean met = dayMinutes(d, date.substring(0, 6) + String.format("%02d", i))[0] >= need;
            if (met) arrive++;
            online.addProperty(String.valueOf(i), met ? "1" : "0");
        }
        for (JsonObject r : filter(refusals, d)) if (str(r, "time").replace("-", "").startsWith(date.substring(0, 6))) refused++;
        JsonObject r = new JsonObject();
        r.addProperty("arriveDate", String.valueOf(arrive));
        r.addProperty("refused", String.valueOf(refused));
        r.add("monthOnline", online);
        return ok("获取成功", r);
    }

    static JsonObject dayStandard(Map<String, String> p, JsonObject d) throws Exception {
        String date = String.valueOf(p.get("date")).replace("-", "");
        if (!date.matches("\\d{8}")) return fail("日期格式错误");
        String day = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
        int trips = 0, done = 0;
        double income = 0;
        for (JsonObject s : schedules.values())
            if (str(d, "driverId").equals(str(s, "driverId")) && "4".equals(str(s, "status")) && String.valueOf(str(s, "endTime")).startsWith(day)) trips++;
        for (JsonObject o : orders.values())
            if (str(d, "driverId").equals(str(o, "driverId")) && "7".equals(str(o, "orderStatus")) && String.valueOf(str(o, "finishTime")).startsWith(day)) done++;
        for (JsonObject f : filter(flows, d)) if (f.has("income") && str(f, "businessTime").startsWith(day)) income += num(f, "businessMoney");
        long[] m = dayMinutes(d, date);
        JsonObject st = cfg.getAsJsonObject("standard");
        JsonObject r = new JsonObject();
        r.addProperty("schedule", String.valueOf(trips));
        r.addProperty("orderAmount", String.valueOf(done));
        r.addProperty("statistical", fmt(income));
        r.addProperty("onlineTime", String.valueOf(m[0]));
        r.addProperty("validTime", String.valueOf(m[1]));
        r.addProperty("meetOnlineTime", st.get("onlineMinutes").getAsString());
        r.addProperty("meetValidTime", st.get("validMinutes").getAsString());
        return ok("获取成功", r);
    }

    // ------------------------------------------------------------------ orders

    static boolean active(JsonObject o) { return !Set.of("1", "7", "9").contains(str(o, "orderStatus")); }

    /** Dispatched and not yet accepted. */
    static boolean waiting(JsonObject o) {
        return "2".equals(str(o, "orderStatus"));
    }

    static int seatsOf(JsonObject o) {
        String t = str(o, "orderTripType");
        return "4".equals(t) ? 0 : "1".equals(t) ? 4 : o.get("quantity").getAsInt();
    }

    static int persons(List<JsonObject> os) {
        int n = 0;
        for (JsonObject o : os) n += seatsOf(o);
        return n;
    }

    static List<JsonObject> scheduleOrders(JsonObject s, boolean withWaiting) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : orders.values())
            if (str(s, "scheduleNo").equals(str(o, "scheduleNo")) && (withWaiting || !waiting(o))) r.add(o);
        return r;
    }

    static double price(JsonObject o) { return o.has("realPrice") ? num(o, "realPrice") : num(o, "price"); }

    static JsonObject seat(JsonObject o) {
        JsonObject r = o.deepCopy();
        for (String k : new String[]{"driverId", "dispatchTime", "lineId", "finishTime", "priceDetail", "locations", "aboardTime"}) r.remove(k);
        r.addProperty("phone", str(o, "riderPhone"));
        String ph = String.valueOf(str(o, "riderPhone"));
        r.addProperty("tail", ph.substring(Math.max(0, ph.length() - 4)));    // read out with the pay QR code
        return r;
    }

    static JsonObject currentOrder(JsonObject d, JsonObject s, List<JsonObject> os, boolean counts) {
        JsonObject r = new JsonObject();
        int person = 0, goods = 0, car = 0;
        double amount = 0;
        JsonArray list = new JsonArray();
        for (JsonObject o : os) {
            String t = str(o, "orderTripType");
            if ("4".equals(t)) goods += o.get("quantity").getAsInt();
            else if ("1".equals(t)) car++;
            else person += o.get("quantity").getAsInt();
            if (!waiting(o) && !"9".equals(str(o, "orderStatus"))) amount += price(o);
            list.add(seat(o));
        }
        r.addProperty("type", d == null ? str(s, "type") : str(d, "type"));
        r.addProperty("status", str(s, "status"));
        r.addProperty("scheduleNo", str(s, "scheduleNo"));
        r.addProperty("lineName", str(s, "lineName"));
        r.addProperty("scheduleTime", str(s, "scheduleTime"));
        r.addProperty("amount", fmt(amount));
        if (counts) {
            r.addProperty("personNumber", person); r.addProperty("goodsNumber", goods); r.addProperty("carNumber", car);
        } else {
            r.addProperty("personNumber", String.valueOf(person)); r.addProperty("goodsNumber", String.valueOf(goods));
            r.addProperty("carNumber", String.valueOf(car));
            r.add("orderList", list);
        }
        return r;
    }

    static JsonObject curOrders(JsonObject d, boolean toPay) {
        List<JsonObject> os = new ArrayList<>();
        JsonObject main = schedules.get(String.valueOf(str(d, "scheduleNo")));
        if (main == null) return fail("暂时未分配给您订单");
        for (JsonObject o : orders.values())      // same-city orders in hand come first
            if (str(d, "driverId").equals(str(o, "driverId")) && "1".equals(str(o, "orderType")) && active(o)) os.add(o);
        for (JsonObject o : scheduleOrders(main, true)) if (!os.contains(o)) os.add(o);
        if (toPay) os.removeIf(o -> !"0".equals(str(o, "orderPayStatus")) || waiting(o) || "9".equals(str(o, "orderStatus")));
        if (os.isEmpty()) return fail(toPay ? "暂无待支付订单" : "暂时未分配给您订单");
        return ok("获取成功", currentOrder(d, main, os, false));
    }

    static JsonObject order(Map<String, String> p, JsonObject d) {
        JsonObject o = orders.get(String.valueOf(p.get("orderId")));
        if (o == null || !str(d, "driverId").equals(str(o, "driverId"))) return null;
        if (p.get("driverOrderId") != null && !p.get("driverOrderId").isEmpty() && !p.get("driverOrderId").equals(str(o, "driverOrderId"))) return null;
        return o;
    }

    static JsonObject orderDetail(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null) return fail("订单不存在");
        JsonObject r = new JsonObject();
        JsonObject det = seat(o);
        if (!det.has("startTime")) det.addProperty("startTime", str(o, "orderStartTime"));
        if (!det.has("realPrice")) det.addProperty("realPrice", price(o));    // the fare to pay, raises included
        r.add("orderDetail", det);
        JsonObject pd = o.has("priceDetail") ? o.getAsJsonObject("priceDetail").deepCopy() : new JsonObject();
        pd.addProperty("aoId", str(o, "orderId"));
        if (!pd.has("totalPrice")) pd.addProperty("totalPrice", fmt(price(o)));
        r.add("priceDetail", pd);
        return ok("获取成功", r);
    }

    static JsonObject scheduleDetail(Map<String, String> p, JsonObject d) {
        JsonObject s = schedules.get(String.valueOf(p.get("scheduleNo")));
        if (s == null || !str(d, "driverId").equals(str(s, "driverId"))) return fail("行程不存在");
        return ok("获取成功", currentOrder(d, s, scheduleOrders(s, true), false));
    }

    static JsonObject orderSchedule(Map<String, String> p, JsonObject d) {
        JsonObject s = schedules.get(String.valueOf(p.get("scheduleNo")));
        if (s == null || !str(d, "driverId").equals(str(s, "driverId"))) return fail("行程不存在");
        JsonArray a = new JsonArray();
        for (JsonObject o : scheduleOrders(s, false)) a.add(seat(o));
        return ok("获取成功", obj("orderList", a));
    }

    static JsonObject orderList(Map<String, String> p, JsonObject d) {
        String month = now("yyyy-MM"), type = p.get("orderType");
        boolean cur = "1".equals(p.get("currentMonth"));
        List<JsonObject> r = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(schedules.values());
        java.util.Collections.reverse(all);
        for (JsonObject s : all) {
            if (!str(d, "driverId").equals(str(s, "driverId")) || s.has("deleted") || scheduleOrders(s, false).isEmpty()) continue;
            if (cur && !str(s, "scheduleTime").startsWith(month)) continue;
            if (type != null && !type.isEmpty() && !type.equals(str(s, "type"))) continue;
            r.add(currentOrder(null, s, scheduleOrders(s, false), true));
        }
        List<JsonObject> pg = page(r, p);
        if (pg.isEmpty()) return ans("-1018", "暂无订单", null);
        return ok("获取成功", obj("orderList", arr(pg)));
    }

    static JsonObject deleteOrder(Map<String, String> p, JsonObject d) {
        JsonObject s = schedules.get(String.valueOf(p.get("scheduleNo")));
        if (s == null || !str(d, "driverId").equals(str(s, "driverId"))) return fail("行程不存在");
        if (!"4".equals(str(s, "status"))) return fail("行程未完成，不能删除");
        s.addProperty("deleted", true);
        return ok("删除成功", null);
    }

    static JsonObject accept(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null) return fail("订单不存在");
        if (!waiting(o)) return fail("订单状态已变化");
        boolean city = "1".equals(str(o, "orderType"));
        o.addProperty("orderStatus", city ? "2" : "3");
        JsonObject s = schedules.get(str(o, "scheduleNo"));
        if (!city && s != null && persons(scheduleOrders(s, false)) >= s.get("seats").getAsInt()) {
            s.addProperty("status", "2");
            d.addProperty("scheduleStatus", "2");
        }
        return ok("接单成功", null);
    }

    static JsonObject refuse(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null) return fail("订单不存在");
        if (!waiting(o)) return fail("订单已接收，不能拒绝");
        JsonObject r = new JsonObject();
        r.addProperty("driverId", str(d, "driverId"));
        r.addProperty("orderId", str(o, "orderId"));
        r.addProperty("reason", p.get("reason"));
        r.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
        refusals.add(r);
        unassign(o);
        return ok("已拒绝该订单", null);
    }

    static JsonObject userBreak(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null) return fail("订单不存在");
        if (!"3".equals(str(o, "orderStatus"))) return fail("当前状态不能标记乘客违约");
        double fee = cfg.get("breakPrice").getAsDouble();
        o.addProperty("orderStatus", "9");
        o.addProperty("breaksPrice", fmt(fee));
        o.addProperty("breakReason", p.get("reason"));
        o.addProperty("finishTime", now("yyyy-MM-dd HH:mm:ss"));
        flow(d, "乘客违约金", fee, true);
        afterCityOrder(d, o);
        return ok("已标记乘客违约", null);
    }

    static JsonObject refreshNative(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null) {       // the passenger screen sends the two ids the other way round
            Map<String, String> q = new HashMap<>(p);
            q.put("orderId", p.get("driverOrderId"));
            q.put("driverOrderId", p.get("orderId"));
            o = order(q, d);
        }
        if (o == null || !active(o)) return fail("订单已失效");
        return ok("刷新成功", pick(o, "orderId", "driverOrderId", "orderStatus"));
    }

    static JsonObject startTravel(JsonObject d) {
        JsonObject s = schedules.get(String.valueOf(str(d, "scheduleNo")));
        if (s == null || "1".equals(str(s, "type"))) return fail("当前没有城际行程");
        if ("3".equals(str(s, "status"))) return fail("已发车");
        List<JsonObject> os = scheduleOrders(s, false);
        if (os.isEmpty()) return fail("暂无已接订单，无法发车");
        for (JsonObject o : scheduleOrders(s, true)) {
            if (waiting(o)) unassign(o);
            else if ("3".equals(str(o, "orderStatus"))) o.addProperty("orderStatus", "8");
        }
        s.addProperty("status", "3");
        s.addProperty("travelStart", System.currentTimeMillis());
        d.addProperty("scheduleStatus", "3");
        return ok("发车成功", null);
    }

    static JsonObject completeTravel(JsonObject d) {
        JsonObject s = schedules.get(String.valueOf(str(d, "scheduleNo")));
        if (s == null || !"3".equals(str(s, "status"))) return fail("行程未出发");
        double amount = 0;
        for (JsonObject o : scheduleOrders(s, false)) {
            if ("8".equals(str(o, "orderStatus"))) finish(d, o);
            if ("7".equals(str(o, "orderStatus"))) amount += price(o);
        }
        double fee = round(amount * cfg.get("platformFeeRate").getAsDouble());
        d.addProperty("unpaidFee", round(num(d, "unpaidFee") + fee));
        s.addProperty("travelEnd", System.currentTimeMillis());
        s.addProperty("endTime", now("yyyy-MM-dd HH:mm:ss"));
        s.addProperty("status", "4");
        d.remove("scheduleNo");             // the trip is over; he stays on duty until schedule_end or a next line
        d.addProperty("scheduleStatus", "1");
        JsonObject r = new JsonObject();
        // what is left to pay now: the unpaid commission when the wallet can't cover it (else it is taken from the wallet)
        r.addProperty("amount", num(d, "balance") >= num(d, "unpaidFee") ? 0 : num(d, "unpaidFee"));
        r.addProperty("platformFee", fee);
        return ok("行程已完成", r);
    }

    /** An order is done: its fare goes to the wallet, points to the driver. */
    static void finish(JsonObject d, JsonObject o) {
        o.addProperty("orderStatus", "7");
        o.addProperty("finishTime", now("yyyy-MM-dd HH:mm:ss"));
        flow(d, "订单收入（" + str(o, "orderId") + "）", price(o), true);
        int pts = cfg.get("integralPerOrder").getAsInt();
        d.addProperty("integral", d.get("integral").getAsInt() + pts);
        JsonObject i = new JsonObject();
        i.addProperty("driverId", str(d, "driverId"));
        i.addProperty("businessName", "完成订单");
        i.addProperty("businessTime", now("yyyy-MM-dd HH:mm:ss"));
        i.addProperty("businessIntegral", pts);
        i.addProperty("businessMoney", String.valueOf(pts));
        i.addProperty("type", 0);
        points.add(0, i);
    }

    static JsonObject completeOrder(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null) return fail("订单不存在");
        String st = str(o, "orderStatus");
        if ("1".equals(str(o, "orderType")) ? !"5".equals(st) && !"6".equals(st) : !"8".equals(st)) return fail("订单当前状态不能完成");
        finish(d, o);
        afterCityOrder(d, o);
        return ok("订单已完成", null);
    }

    static JsonObject step(Map<String, String> p, JsonObject d, String from, String to, String msg) {
        JsonObject o = order(p, d);
        if (o == null || !"1".equals(str(o, "orderType"))) return fail("订单不存在");
        if (!from.equals(str(o, "orderStatus"))) return fail("订单状态已变化");
        o.addProperty("orderStatus", to);
        if ("4".equals(to)) o.addProperty("aboardTime", System.currentTimeMillis());
        return ok(msg, null);
    }

    static JsonObject arrivedEnd(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null || !"1".equals(str(o, "orderType"))) return fail("订单不存在");
        if (!"4".equals(str(o, "orderStatus"))) return fail("订单状态已变化");
        double km, min;
        try {
            km = Double.parseDouble(p.get("mile")) / 1000;
            min = Double.parseDouble(p.get("duration"));
        } catch (Exception e) {
            return fail("里程或时长有误");
        }
        JsonObject cp = cfg.getAsJsonObject("cityPrice");
        double mileage = round(km * num(cp, "mileagePrice")), duration = round(min * num(cp, "durationPrice"));
        double longdist = round(Math.max(0, km - num(cp, "longdistKm")) * num(cp, "longdistPrice"));
        double total = round(Math.max(num(cp, "minPrice"), mileage + duration + longdist));
        JsonObject pd = new JsonObject();
        pd.addProperty("aopId", "P" + (++seq));
        pd.addProperty("lcpId", str(o, "lineId"));
        pd.addProperty("duration", fmt(min));
        pd.addProperty("mileage", fmt(km));
        pd.addProperty("minPrice", fmt(num(cp, "minPrice")));
        pd.addProperty("durationPrice", fmt(duration));
        pd.addProperty("mileagePrice", fmt(mileage));
        pd.addProperty("longdistPrice", fmt(longdist));
        pd.addProperty("peakhourPrice", "0.00");
        pd.addProperty("nightPrice", "0.00");
        pd.addProperty("totalPrice", fmt(total));
        pd.addProperty("aopCreateTime", now("yyyy-MM-dd HH:mm:ss"));
        o.add("priceDetail", pd);
        o.addProperty("locations", p.get("locations"));
        o.addProperty("price", total);
        o.addProperty("orderStatus", "5");
        return ok("已到达目的地", obj("totalPrice", new JsonPrimitive(fmt(total))));
    }

    static JsonObject confirmPrice(Map<String, String> p, JsonObject d, JsonObject session) {
        JsonObject o = order(p, d);
        if (o == null || !"1".equals(str(o, "orderType"))) return fail("订单不存在");
        if (!"5".equals(str(o, "orderStatus"))) return fail("订单状态已变化");
        JsonObject s = desSession(p, session, "price", "\\d+(\\.\\d+)?");
        String v = s == null ? null : des(p.get("price"), s);
        // a taxi trip ("0") is priced by the driver; other trips keep the price worked out on arrival (the app sends "")
        if ("".equals(v) && !"0".equals(str(o, "orderTripType"))) v = fmt(price(o));
        if (v == null || !v.matches("\\d+(\\.\\d+)?")) return fail("金额有误");
        o.addProperty("realPrice", Double.parseDouble(v));
        finish(d, o);
        afterCityOrder(d, o);
        return ok("已确认账单", null);
    }

    /** A same-city order ended: its own schedule closes, and a driver still taking orders gets the next one. */
    static void afterCityOrder(JsonObject d, JsonObject o) {
        if (!"1".equals(str(o, "orderType"))) return;
        JsonObject s = schedules.get(str(o, "scheduleNo"));
        if (s != null && !str(s, "scheduleNo").equals(str(d, "scheduleNo"))) {
            s.addProperty("status", "4");
            s.addProperty("endTime", now("yyyy-MM-dd HH:mm:ss"));
        }
        assignOrders(d);
    }

    static JsonObject raise(Map<String, String> p, JsonObject d, String field) {
        JsonObject o = order(p, d);
        if (o == null) return fail("订单不存在");
        if (!active(o)) return fail("订单已结束，不能加价");
        double add;
        try { add = Double.parseDouble(p.get("raisePrice")); } catch (Exception e) { return fail("加价金额有误"); }
        if (add <= 0) return fail("加价金额有误");
        o.addProperty(field, fmt((o.has(field) ? Double.parseDouble(str(o, field)) : 0) + add));
        double real = num(o, "price");
        for (String k : new String[]{"userRaisePrice", "driverRaisePrice"}) if (o.has(k)) real += Double.parseDouble(str(o, k));
        o.addProperty("realPrice", round(real));
        return ok("加价成功", obj("aoRealPrice", new JsonPrimitive(fmt(real))));
    }

    static JsonObject resetPrice(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null) return fail("订单不存在");
        if (!active(o)) return fail("订单已结束");
        for (String k : new String[]{"userRaisePrice", "driverRaisePrice", "realPrice"}) o.remove(k);
        return ok("重置成功", null);
    }

    static JsonObject sendOrderPay(Map<String, String> p, JsonObject d) {
        JsonObject o = order(p, d);
        if (o == null) return fail("订单不存在");
        if (!"0".equals(str(o, "orderPayStatus"))) return fail("订单已支付");
        o.addProperty("orderPayChannel", p.get("payChannel"));
        return ok("获取成功", obj("codeUrl", new JsonPrimitive(
                "http://127.0.0.1:" + port + "/order/toAppPay?orderId=" + str(o, "orderId") + "&price=" + fmt(price(o)))));
    }

    static JsonObject preDriverPay(JsonObject d) {
        double fee = num(d, "unpaidFee");
        if (fee > 0 && num(d, "balance") >= fee) settleFee(d);
        JsonObject r = new JsonObject();
        r.addProperty("payStatus", num(d, "unpaidFee") > 0 ? "0" : "1");
        r.addProperty("platformFee", fmt(num(d, "unpaidFee")));
        return ok("获取成功", r);
    }

    static void settleFee(JsonObject d) {
        flow(d, "平台佣金", -num(d, "unpaidFee"), false);
        d.addProperty("unpaidFee", 0.0);
    }

    static JsonObject driverPay(Map<String, String> p, JsonObject d) {
        String ch = String.valueOf(p.get("payChannel"));
        double fee = num(d, "unpaidFee");
        if ("0".equals(ch)) {
            if (fee > 0 && num(d, "balance") < fee) return fail("余额不足，请选择其他支付方式");
            if (fee > 0) settleFee(d);
            return ok("支付成功", null);
        }
        if (fee <= 0) return fail("没有待支付的佣金");
        String tradeNo = "T" + now("yyyyMMddHHmmss") + (++seq);
        d.addProperty("pendingTrade", tradeNo);
        if ("2".equals(ch))
            return ok("获取成功", obj("alipayString", new JsonPrimitive("out_trade_no=" + tradeNo + "&total_amount=" + fmt(fee) + "&subject=平台佣金")));
        if ("1".equals(ch)) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", "wx" + str(d, "driverId"));
            w.addProperty("partnerid", "P" + str(d, "driverId"));
            w.addProperty("prepayid", tradeNo);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", hex(16));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", md5(tradeNo + fmt(fee)).toUpperCase());
            w.addProperty("totalFee", fmt(fee));
            return ok("获取成功", w);
        }
        return fail("不支持的支付方式");
    }

    // ------------------------------------------------------------------ money, points, messages

    static void flow(JsonObject d, String name, double money, boolean income) {
        d.addProperty("balance", round(num(d, "balance") + money));
        JsonObject f = new JsonObject();
        f.addProperty("driverId", str(d, "driverId"));
        f.addProperty("businessName", name);
        f.addProperty("businessMoney", round(money));
        f.addProperty("businessTime", now("yyyy-MM-dd HH:mm:ss"));
        if (income) f.addProperty("income", true);
        flows.add(0, f);
    }

    static JsonObject payAccount(JsonObject d) {
        JsonObject r = new JsonObject();
        r.addProperty("accountBalance", num(d, "balance"));
        r.addProperty("isBind", d.has("bank") ? "1" : "0");
        if (d.has("bank")) for (String k : new String[]{"bankName", "bankSubName", "cardName", "cardNo"}) r.add(k, d.getAsJsonObject("bank").get(k));
        return ok("获取成功", r);
    }

    static String cashDay() {
        JsonObject c = cfg.getAsJsonObject("cash");
        String day = c.get("scCashDate").getAsString();
        return "*".equals(day) ? String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) : day;
    }

    static int cashesToday(JsonObject d) {
        int n = 0;
        for (JsonObject c : filter(cashes, d)) if (str(c, "createTime").startsWith(today())) n++;
        return n;
    }

    static JsonObject driverCash(JsonObject d) {
        JsonObject c = cfg.getAsJsonObject("cash"), r = new JsonObject();
        r.addProperty("money", fmt(num(d, "balance")));
        r.addProperty("cashToCount", String.valueOf(cashesToday(d)));
        r.addProperty("time", today());
        r.addProperty("cashNumber", c.get("cashNumber").getAsString());
        r.addProperty("cashThreshold", c.get("cashThreshold").getAsString());
        r.addProperty("cashMax", c.get("cashMax").getAsString());
        r.addProperty("scCashDate", cashDay());
        return ok("获取成功", r);
    }

    static JsonObject payToCash(Map<String, String> p, JsonObject d, JsonObject session) {
        JsonObject s = desSession(p, session, "amount", "\\d+(\\.\\d+)?");
        String v = s == null ? null : des(p.get("amount"), s);
        if (v == null || !v.matches("\\d+(\\.\\d+)?")) return fail("提现金额有误");
        double amount = Double.parseDouble(v);
        JsonObject c = cfg.getAsJsonObject("cash");
        if (!d.has("bank")) return fail("请先绑定银行卡");
        if (!cashDay().equals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)))) return fail("今天不是提现日");
        if (cashesToday(d) >= c.get("cashNumber").getAsInt()) return fail("今日提现次数已用完");
        if (amount < num(c, "cashThreshold") || amount > num(c, "cashMax"))
            return fail("单笔提现最高" + c.get("cashMax").getAsString() + "元，最低" + c.get("cashThreshold").getAsString() + "元");
        if (amount > num(d, "balance")) return fail("可提现余额不足");
        flow(d, "提现", -amount, false);
        JsonObject b = d.getAsJsonObject("bank"), r = new JsonObject();
        r.addProperty("driverId", str(d, "driverId"));
        r.addProperty("bankName", str(b, "bankName"));
        r.addProperty("cardNo", str(b, "cardNo"));
        r.addProperty("cardName", str(b, "cardName"));
        r.addProperty("amount", fmt(amount));
        r.addProperty("status", "0");
        r.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        cashes.add(0, r);
        return ok("提现申请已提交", null);
    }

    static JsonObject bindBank(Map<String, String> p, JsonObject d) {
        JsonObject bank = null;
        for (JsonElement e : cfg.getAsJsonArray("banks")) if (str(e.getAsJsonObject(), "bankCode").equals(p.get("bankNo"))) bank = e.getAsJsonObject();
        if (bank == null) return fail("请选择银行");
        String card = String.valueOf(p.get("cardNo")).replace(" ", "");
        if (!card.matches("\\d{12,19}")) return fail("银行卡号有误");
        if (p.get("cardName") == null || p.get("cardName").isEmpty()) return fail("请输入持卡人姓名");
        JsonObject b = new JsonObject();
        b.addProperty("bankCode", str(bank, "bankCode"));
        b.addProperty("bankName", str(bank, "bankName"));
        b.addProperty("cardNo", card);
        b.addProperty("cardName", p.get("cardName"));
        b.addProperty("bankSubName", p.get("bankSubName"));
        d.add("bank", b);
        return ok("绑定成功", null);
    }

    static JsonObject integralDetail(Map<String, String> p, JsonObject d) {
        String t = String.valueOf(p.get("type"));
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject i : filter(points, d))
            if ("1".equals(t) ? i.get("type").getAsInt() == 0 : !"2".equals(t) || i.get("type").getAsInt() != 0) r.add(i);
        return pageOrNone("integralDetailList", page(r, p));
    }

    /** A page of a list; past its end (or an empty list) "-1018", the app's "no more" answer. */
    static JsonObject pageOrNone(String key, List<JsonObject> pg) {
        return pg.isEmpty() ? ans("-1018", "暂无更多数据", null) : ok("获取成功", obj(key, arr(pg)));
    }

    /** A page of the driver's messages (status "0" unread, "1" read); a page past the end is an error. */
    static JsonObject messageList(Map<String, String> p, JsonObject d) {
        List<JsonObject> pg = page(list(d.getAsJsonArray("messages")), p);
        if (pg.isEmpty()) return ans("-1018", "暂无消息", null);
        return ok("获取成功", obj("messageList", arr(pg)));
    }

    static JsonObject message(Map<String, String> p, JsonObject d) {
        for (JsonElement e : d.getAsJsonArray("messages"))
            if (str(e.getAsJsonObject(), "id").equals(p.get("messageId"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject messageDetail(Map<String, String> p, JsonObject d) {
        JsonObject m = message(p, d);
        if (m == null) return fail("消息不存在");
        m.addProperty("status", "1");
        return ok("获取成功", obj("messageDetail", m));
    }

    static JsonObject deleteMessage(Map<String, String> p, JsonObject d) {
        JsonObject m = message(p, d);
        if (m == null) return fail("消息不存在");
        d.getAsJsonArray("messages").remove(m);
        return ok("删除成功", null);
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> filter(List<JsonObject> l, JsonObject d) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (str(d, "driverId").equals(str(o, "driverId"))) r.add(o);
        return r;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) r.add(e.getAsJsonObject());
        return r;
    }

    /** pageNo from 1, pageSize default 10. */
    static List<JsonObject> page(List<JsonObject> l, Map<String, String> p) {
        int no = intOr(p.get("pageNo"), 1), size = intOr(p.get("pageSize"), 10);
        int from = Math.max(0, (no - 1) * size);
        List<JsonObject> r = new ArrayList<>();
        for (int i = from; i < Math.min(l.size(), from + size); i++) {
            JsonObject o = l.get(i).deepCopy();
            o.remove("driverId");
            o.remove("income");
            r.add(o);
        }
        return r;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    static int intOr(String s, int def) {
        try { return Integer.parseInt(s); } catch (Exception e) { return def; }
    }

    static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static void def(JsonObject o, String k, String v) { if (!o.has(k)) o.addProperty(k, v); }

    static void put(JsonObject o, String k, String v) { if (v != null) o.addProperty(k, v); }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    static double num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsDouble() : 0; }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String fmt(double v) { return String.format("%.2f", v); }

    static JsonObject byPhone(String phone) {
        for (JsonObject d : drivers.values()) if (phone != null && phone.equals(str(d, "phone"))) return d;
        return null;
    }

    static JsonObject company(String id) {
        for (JsonElement e : cfg.getAsJsonArray("companies")) if (str(e.getAsJsonObject(), "scId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject line(String id) {
        for (JsonElement e : cfg.getAsJsonArray("lines")) if (str(e.getAsJsonObject(), "lineId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static String now(String f) { return new SimpleDateFormat(f).format(new Date()); }

    static String today() { return now("yyyy-MM-dd"); }

    static String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(RND.nextInt(16)));
        return b.toString();
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's DES field: Base64 of DES/CBC/PKCS5Padding, key = sessionKey[8,16), IV = sessionSecret[16,24);
     * null when it does not decrypt.
     */
    static String des(String b64, JsonObject session) {
        if (b64 == null || session == null) return null;
        try {
            byte[] in = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(str(session, "sessionKey").substring(8, 16).getBytes(StandardCharsets.UTF_8), "DES"),
                    new IvParameterSpec(str(session, "sessionSecret").substring(16, 24).getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
