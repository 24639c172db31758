/*
 * Holds app-wide static state and helpers for the driver client. The nested sp class wraps one
 * encrypted preference store that keeps login, session, location and settings values as strings.
 * Config itself offers dialogs, toasts, speech, map and dialer intents, and signed Volley
 * requests. The static context field must be assigned before sp or any helper that reads it is
 * first touched, because sp opens its store in a static initializer. A server reply with code
 * -1003 sent to ErrorProcessing starts TokenRequest; its success stores a new token and session
 * secret, then calls RefreshTicketRequest, which saves the new ticket and posts an EventBus
 * message.
 */
package com.belredor.taxidriver.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.mic.etoast2.Toast;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.app.utils.XclSingleton;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.mvp.ui.widgets.per.PerUtils;
import com.belredor.taxidriver.mvp.ui.widgets.per.PermissionEnum;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.TicketRequestModel;
import com.belredor.taxidriver.volley.requestModel.TokenRequestModel;
import com.belredor.taxidriver.wxapi.WXUserInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import devliving.online.securedpreferencestore.DefaultRecoveryHandler;
import devliving.online.securedpreferencestore.SecuredPreferenceStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so all callers share the same context, store, toast, bitmap and listener
 * instances for the whole process.
 */
public class Config {

    /**
     * Shared context used by getVesion, getVersionCode, Toast, sound, getBitmap, the activity
     * launchers and the sp store; it must be set before any of them run, or they fail on a null
     * context.
     */
    public static Context context;

    /**
     * Typed getters and setters over a single SecuredPreferenceStore. Every value, including
     * booleans and counters, is written as a String, and every getter supplies a default, usually
     * "" or "0", so a missing key never returns null from these helpers.
     */
    public static class sp{
        /**
         * Store file name and key prefix are passed together to
         * SecuredPreferenceStore.getSharedInstance; changing either points the app at a different
         * store, and values written under the old ones are not found.
         */
        public static final String storeFileName = "securedStore";// file name of store
        public static final String keyPrefix = "vss";// prefix

        /**
         * Seed bytes handed to the store when it is opened; they must stay the same between runs
         * for the same store to be opened again.
         */
        public static final byte[] seedKey = "seed".getBytes();

        /**
         * Set once by the static block below; if that block catches an exception, it is only
         * printed and prefStore remains null, so every accessor in this class then fails when it
         * calls prefStore.
         */
        public static SecuredPreferenceStore prefStore;
        // 验证票
        public static final String tag_AuthTicket = "tagAuthTicket";
        // 验证码
        public static final String tag_Signature = "tag_Signature";
        // 用户ID
        public static final String tag_AuthUserId = "tag_AuthUserId";
        // 存放用户名
        public static final String tag_phone = "tag_phone";
        // 存放密码
        public static final String tag_password = "tag_password";
        //存放cid
        public static final String tag_cid = "tagCid";
        //存放代驾类型
        public static final String driverType = "Type";
        //存放包班路线
        public static final String tag_baoban_Route = "tagBaobanRoute";
        //存放包班时间
        public static final String tag_baoban_time = "tagBaobanTime";
        //存放经度
        public static final String tag_lng = "tagLng";
        //存放纬度
        public static final String tag_lat = "tagLat";
        //存放是否已经登录
        public static final String tag_isLogin = "tagIslogin";
        // 存放sessionKey
        public static final String tag_sessionKey = "tagSesionKey";
        // 存放sessionSecret
        public static final String tag_sessionSecret = "tagSesionSecret";
        //存放appSecret
        public static final String tag_appSecret = "tagAppSecret";
        //存放appSid
        public static final String tag_appid = "tagAppid";
        // 出错日期
        public static final String error_Date = "errorDate";
        // 出错次数
        public static final String error_Counts = "errorCouts";

        /**
         * Key for the value handled by setOpenId and getOpenId.
         */
        public static final String tag_oppenId = "oppenid";

        /**
         * Key for the value handled by setOrderType and getOrderType.
         */
        public static final String tag_orderType = "ordertype";

        //用户ID
        public static final String tag_userId = "tagUserId";
        //存放location
        public static final String tag_location = "tagLocation";
        //开始时间
        public static final String tag_start_time = "tagStartTime";
        //存放accessToken
        public static final String tag_accessToken = "tagAccessToken";

        /**
         * Key written by setIsFirstLogin with the "0"/"1" encoding below.
         */
        public static final String is_first_login = "isFirstLogin";

        //布尔值

        public static final String falseValue  = "0";

        /**
         * Booleans are stored as "0" or "1"; readers treat only "0" as false, so any other stored
         * string reads as true.
         */
        public static final String trueValue  = "1";
        static {
            try {
                prefStore = SecuredPreferenceStore.getSharedInstance(context, storeFileName, keyPrefix, seedKey, new DefaultRecoveryHandler());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (UnrecoverableEntryException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchProviderException e) {
                e.printStackTrace();
            } catch (SecuredPreferenceStore.MigrationFailedException e) {
                e.printStackTrace();
            }
        }
        /**
         * 保存对象到SharedPreferences(除基本类型)
         * @param key 键
         * @param obj User必须继承Serializable
         * @param <T> 泛型
         * @throws Exception 不是Serializable则抛出异常
         */
        public static <T>void saveObject(String key,T obj) throws Exception{

            // Only Serializable objects are stored. Anything else falls through to the throw
            // below, and nothing is written.
            if(obj instanceof Serializable)
            {
                // The object is Java-serialized into memory, Base64-encoded and stored as one
                // string under the caller's key.
                SecuredPreferenceStore.Editor edit=prefStore.edit();
                ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
                try
                {
                    ObjectOutputStream objectOutputStream=new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeObject(obj);
                    String saveStr=new String(Base64.encode(byteArrayOutputStream.toByteArray(),Base64.DEFAULT));
                    edit.putString(key, saveStr);
                    // commit writes synchronously, unlike the apply calls elsewhere in this class,
                    // so the object is on disk when saveObject returns.
                    edit.commit();
                } catch (IOException e)
                {
                    // An IOException from serialization is only printed and nothing is committed,
                    // yet the method still returns normally.
                    e.printStackTrace();
                }
                // Returning here keeps a successful Serializable save from reaching the exception
                // below.
                return;
            }
            throw new Exception("User must implements Serializable");
        }
        /**
         * 获取保存的对象（除基本类型）
         * @param key 键
         * @param defValue 未使用
         * @param <T> 泛型
         * @return 获取保存的对象，读取失败时为null
         */
        public static <T> T getObject(String key,T defValue){
            // A missing key yields "", which decodes to an empty byte array.
            String s=prefStore.getString(key,"");
            ByteArrayInputStream byteArrayInputStream=new ByteArrayInputStream(Base64.decode(s.getBytes(),Base64.DEFAULT));
            try
            {

                // With an empty or corrupt stream, ObjectInputStream throws IOException
                // (EOFException for empty input); that exception and ClassNotFoundException are
                // swallowed, and the method returns null.
                ObjectInputStream objectInputStream=new ObjectInputStream(byteArrayInputStream);
                Object o=objectInputStream.readObject();

                // The cast is unchecked: a stored object of a different type is only caught as a
                // ClassCastException where the caller assigns the result.
                return (T)o;
            }catch (IOException e )
            {

            }catch (ClassNotFoundException e)
            {

            }
            return null;
        }

        //保存是否看过首次登陆
        public static void setIsFirstLogin(boolean user) {

            // Encodes true as "1" and false as "0", so getIsFirstLogin can tell them apart.
            prefStore.edit().putString(is_first_login, user ? sp.trueValue : sp.falseValue).apply();
        }

        //获取是否看过首次登陆
        public static boolean getIsFirstLogin() {
            // A never-written key returns the "0" default, so the result is false until
            // setIsFirstLogin(true) has run.
            String result = prefStore.getString(is_first_login, sp.falseValue);
            return !result.equals(sp.falseValue);
        }

        //保存openId
        public static void setOpenId(String id) {
            prefStore.edit().putString(tag_oppenId, id).apply();
        }

        //获取openId
        public static String getOpenId() {

            return prefStore.getString(tag_oppenId, "");
        }

        //保存信息
        public static void setOrderType(String type) {
            prefStore.edit().putString(tag_orderType, type).apply();
        }

        //获取信息
        public static String getOrderType() {

            return prefStore.getString(tag_orderType, "");
        }

        //保存信息
        public static void setWXUserInfo(WXUserInfo info) throws Exception {
            // Stored under the fixed key "WXUserInfo" through saveObject, so the info must be
            // Serializable or this throws.
            saveObject("WXUserInfo",info);
        }

        //获取信息
        public static WXUserInfo getWXUserInfo(WXUserInfo info) throws Exception {
            // Reads the same "WXUserInfo" key; a missing or unreadable entry gives null rather
            // than the passed argument.
            return getObject("WXUserInfo",info);
        }

        /*
       *  1.存储cid
       */
        public static void setCid(String cid) {
            prefStore.edit().putString(tag_cid, cid).apply();
        }

        /**
         * 设置出错日期
         * @param date
         */
        public static void setErrorDate(String date) {
            prefStore.edit().putString(error_Date,date).apply();
        }
        /**
         * 获取出错日期
         * @return
         */
        public static String getErrorDate() {
           return prefStore.getString(error_Date,"");
        }
        /**
         *设置当天出错次数
         * @param count
         */
        public static void setErrorCounts(int count) {
            // Stored as a decimal string, for example 3 becomes "3", so getErrorCounts can parse
            // it back.
            prefStore.edit().putString(error_Counts,Integer.toString(count)).apply();
        }
        /**
         * 获取当天出错次数
         * @return
         */
        public static int getErrorCounts() {
            // Defaults to "0", so a fresh store gives 0; a stored string that is not a number
            // makes Integer.valueOf throw NumberFormatException.
            return Integer.valueOf(prefStore.getString(error_Counts,"0"));
        }

        /**
         * 设置当天某个用户的出错次数
         * @param name
         * @param count
         */
        public static void setErrorPhoneAndCount(String name,int count) {
            // The caller's name is used directly as the store key, so per-user counts live in the
            // same key space as the fixed tag keys above.
            prefStore.edit().putString(name,Integer.toString(count)).apply();
        }
        /**
         * 获取当天某个用户的出错次数
         * @return
         */
        public static int getErrorPhoneAndCount(String name) {
            // Reads back the count for that name, for example "3" gives 3, and 0 when the name has
            // never been stored.
            return Integer.valueOf(prefStore.getString(name,"0"));
        }

        /*
        *   1.获取cid
        */
        public static String getCid() {
            return prefStore.getString(tag_cid, "");
        }

        /*
      *  1.存储开始时间
      */
        public static void setStratTime(String time) {
            prefStore.edit().putString(tag_start_time, time).apply();
        }

        /*
        *   1.获取开始时间
        */
        public static String getStartTime() {
            return prefStore.getString(tag_start_time, "");
        }

        /*
      *  1.存储userid
      */
        public static void setAuthUserId(String userid) {
            // Logs every call, including the null or empty ones that the check below rejects.
            Config.showLog("config", "变动userId：" + userid);
            // Null or empty ids are ignored, so a previously saved id is never cleared through
            // this method.
            if (userid != null && !userid.isEmpty()) {
                prefStore.edit().putString(tag_AuthUserId, userid).apply();
                // Also keeps the id in the process-wide XclSingleton under "AuthUserId", so
                // in-memory readers see it without touching the store.
                XclSingleton.getInstance().put("AuthUserId", userid);//缓存到公共存储空间中
            }
        }

        /*
        *   1.获取userid
        */
        public static String getAuthUserId() {
            // Reads the persisted id first; an empty result means nothing was saved yet.
            String result = prefStore.getString(tag_AuthUserId, "");
            // Fallback value taken from XclSingleton under "UserId", a different key from the
            // "AuthUserId" written by setAuthUserId; it may be null.
            String other= (String)XclSingleton.getInstance().get("UserId");
            // Only when the stored id is "" is the singleton value returned, so the result can be
            // null only in that case.
            if(result.equals("")){
                return other;
            }
            return result;
        }

        /*
      *  1.存储location
      */
        public static void setLocation(String location) {
            prefStore.edit().putString(tag_location, location).apply();
        }

        /*
        *   1.获取location
        */
        public static String getLocation() {
            return prefStore.getString(tag_location, "");
        }

        /**
         * 保存代驾类型
         * @param type
         */
        public static void setType(String type) {
            prefStore.edit().putString(driverType, type).apply();
        }

        /**
         * 获取代驾类型
         * @return
         */
        public static String getType() {

            return prefStore.getString(driverType, "");
        }

        // 存储密码
        public static void setPsw(String pwd) {
            prefStore.edit().putString(tag_password, pwd).apply();
        }

        // 获取密码
        public static String getPsw() {

            return prefStore.getString(tag_password, "");
        }

        // 存储用户名
        public static void setPhone(String phone) {
            prefStore.edit().putString(tag_phone, phone).apply();
        }
        // 获取用户名
        public static String getPhone() {

            return prefStore.getString(tag_phone, "");
        }

        // 存储包班路线
        public static void setbaobanRoute(String route) {
            prefStore.edit().putString(tag_baoban_Route, route).apply();
        }
        // 获取包班路线
        public static String getBaobanRoute() {

            return prefStore.getString(tag_baoban_Route, "");
        }
        // 存储包班时间
        public static void setbaobanTime(String time) {
            prefStore.edit().putString(tag_baoban_time, time).apply();
        }
        // 获取包班时间
        public static String getBaobanTime() {

            return prefStore.getString(tag_baoban_time, "");
        }
        // 存储经度
        public static void setLng(String lng) {
            prefStore.edit().putString(tag_lng, lng).apply();
        }

        // 获取经度
        public static String getLng() {
            return prefStore.getString(tag_lng, "");
        }
        // 存储纬度
        public static void setLat(String lat) {
            prefStore.edit().putString(tag_lat, lat).apply();
        }
        // 获取纬度
        public static String getLat() {
            return prefStore.getString(tag_lat, "");
        }

        // 存储是否已经登录
        public static void setIsLogin(boolean islogin) {

            // Same "0"/"1" encoding as setIsFirstLogin.
            prefStore.edit().putString(tag_isLogin, islogin ? sp.trueValue : sp.falseValue).apply();
        }
        // 获取是否已经登录
        public static boolean getIsLogin() {
            // Missing key reads as "0", so a fresh install reports not logged in.
            String result = prefStore.getString(tag_isLogin, sp.falseValue);
            return !result.equals(sp.falseValue);
        }
        // 存储Signature
        public static void setSignature(String Signature) {
            prefStore.edit().putString(tag_Signature, Signature).apply();
        }
        // 获取Signature
        public static String getSignature() {
            return prefStore.getString(tag_Signature, "");
        }
        // 存取票据
        public static void setAuthTicket(String AuthTicket) {
            prefStore.edit().putString(tag_AuthTicket, AuthTicket).apply();
        }

        // 获取票据
        public static String getAuthTicket() {
            return prefStore.getString(tag_AuthTicket, "");
        }

        //保存sessionKey
        public static void setsessionKey(String sessionKey) {
            prefStore.edit().putString(tag_sessionKey, sessionKey).apply();
        }

        //获取sessionKey
        public static String getsessionKey() {
            return prefStore.getString(tag_sessionKey, "");
        }

        //保存sessionSecret
        public static void setsessionSecret(String sessionSecret) {
            prefStore.edit().putString(tag_sessionSecret, sessionSecret).apply();
        }

        //获取sessionSecret
        public static String getsessionSecret() {
            return prefStore.getString(tag_sessionSecret, "");
        }
        //保存appSecret
        public static void setappSecret(String appSecret) {
            prefStore.edit().putString(tag_appSecret, appSecret).apply();
        }

        //获取appSecret
        public static String getappSecret() {
            return prefStore.getString(tag_appSecret, "");
        }

        //保存appSid
        public static void setAppId(String appid) {
            prefStore.edit().putString(tag_appid, appid).apply();
        }

        //获取appSid
        public static String getAppId() {
            return prefStore.getString(tag_appid, "");
        }

        //保存userId
        public static void setUserId(String id) {
            // Delegates to setAuthUserId, so user id and auth user id share one key and the same
            // null/empty rule.
            setAuthUserId(id);
        }

        //获取userId
        public static String getUserId() {

            // Delegates to getAuthUserId, including its fallback to the singleton value.
            return getAuthUserId();
        }

        //存取accessToken
        public static void setAccessToken(String token) {
            // Written by TokenRequest after a successful token response and read by the logout and
            // location requests.
            prefStore.edit().putString(tag_accessToken,token).apply();
        }
        //存取accessToken
        public static String getAccessToken() {
            return prefStore.getString(tag_accessToken,"");
        }
    }
    public static final String secretKey = "YOUR_SECRET_KEY";//密钥


    /**
     * Action string for the broadcast that asks order lists to reload.
     */
    public static final String INTENT_FILTER_UPDATE_ORDERS = "com.belredor.taxidriver.update_orders";//刷新订单列表的广播接收器参数
    /**
     * Shared flag, read and written by other classes, telling whether the order list should
     * reload.
     */
    public static boolean refresh=false;//是否刷新订单列表
    public static final String PHONE = "555010";
    /******************
     * notification
     *********************************/
    /**
     * 乘客付款成功
     **/
    public final static int NOTIFICATION_PASSENGER_PAY_SUCCEED = 1;
    /**
     * 新订单
     **/
    public final static int NOTIFICATION_NEW_PASSENGER = 2;

    /**
     * Value for notifications that match neither of the two specific codes above.
     */
    public final static int NOTIFICATION_OTHER = 100;

    /**
     * Request codes for startActivityForResult; each is distinct (1 to 7), so onActivityResult can
     * tell which request returned.
     */
    public class ActivityForResultUtil {
        // 拍照
        public static final int REQUESTCODE_UPLOADAVATAR_CAMERA = 1;
        // 本地图片
        public static final int REQUESTCODE_UPLOADAVATAR_LOCATION = 2;
        // 截取图片
        public static final int REQUESTCODE_UPLOADAVATAR_CROP = 3;
        // 设置候命时间
        public static final int REQUESTCODE_User_Clock_Repeat = 4;
        // 设置进行中标签和紧急联系人
        public static final int REQUESTCODE_User_Clock_Edit = 5;

        /**
         * Request code for the GPS settings screen round trip.
         */
        public static final int REQUESTCODE_Gps = 6;

        /**
         * Request code for the enable-Bluetooth prompt.
         */
        public static final int REQUEST_ENABLE_BT = 7;
    }

    /**
     * 微信和支付宝的支付渠道
     */
    public static interface payChannel {
        //微信支付
        public static final String wxpay = "1";
        //支付宝支付
        public static final String alipay = "2";
    }

    /**
     * Returns the installed versionName of this package, or "" when the package manager cannot
     * find it.
     */
    public static String getVesion() {
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            name = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Parses with the default locale and a new formatter per call; a string that does not match
     * the pattern gives null after the stack trace is printed.
     */
    public static Date StringToDate(String input, String pattern) {

        // A fresh SimpleDateFormat per call avoids sharing one non-thread-safe formatter between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        Date date = null;
        try {
            date = sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    /**
     * Formats with a fresh formatter in the default locale, for example pattern "yyyy-MM-dd" turns
     * a date into text such as "2000-01-31".
     */
    public static String DateToString(Date date, String pattern) {

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Returns the integer versionCode as text: a code of 42 is appended to "" and becomes "42"; ""
     * is returned on lookup failure.
     */
    public static String getVersionCode() {
        PackageManager manager = context.getPackageManager();
        String code = "";
        try {
            int cod = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
            code += cod;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Single toast reused by Toast(String) so each new message updates the same toast object.
     */
    private static Toast eToast = null;//toast
    public static boolean DEBUG = true;

    /**
     * Shared Gson instance used by TokenRequest and RefreshTicketRequest to map JSON replies onto
     * request models.
     */
    public static final Gson gson = new Gson();

    /**
     * 网络请求出错时打印返回内容
     **/
    public static Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            String body;
            try {
                // A timeout or connection failure has no networkResponse, so the body is logged as
                // "".
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    // The raw response bytes are decoded as UTF-8 before logging.
                    body = new String(error.networkResponse.data, "UTF-8");
                } else {
                    body = "";
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                body = "";
            }
            Mlog.e("onErrorResponse!" + body);
        }
    };

    /**
     * 调试信息打印
     *
     * @param s
     */
    public static void showLog(String tag, String s) {
        Log.e(tag, s);
    }

    /**
     * Builds a single-button, non-cancelable dialog; the title argument is applied after the
     * prompt resource, so the caller's title is what gets set last.
     */
    public static CustomDialog showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setTitle(title);
        builder.setMessage(message);
        // setIsGone(true) is a CustomDialog builder option whose effect lives in that class.
        builder.setIsGone(true);
        builder.setPositiveButton(R.string.confirm, listener);

        CustomDialog dialog = builder.create();
        dialog.setCancelable(false);//外部不可点击取消
        dialog.show();
        return dialog;
    }

    /**
     * Shows a prompt-titled dialog with a confirm button wired to clickListener; no cancel button
     * is added.
     */
    public static CustomDialog showDialog(Context context, String mse, DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener listener2) {
        //自定义dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setMessage(mse);
        builder.setPositiveButton(R.string.confirm, clickListener);
        CustomDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Confirm runs the listener; cancel is given a null listener.
     */
    public static CustomDialog showDialog(Context context, String mse, DialogInterface.OnClickListener listener) {
        //自定义dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setMessage(mse);
        builder.setPositiveButton(R.string.confirm, listener);
        builder.setNegativeButton(R.string.cancel, null);
        CustomDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Puts the caller's view inside the dialog and labels the only button with a fixed close text
     * instead of the confirm resource.
     */
    public static CustomDialog showDialog(Context context, String mse,View view, DialogInterface.OnClickListener listener) {
        //自定义dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setMessage(mse);
        builder.setContentView(view);
        builder.setPositiveButton("关闭", listener);
        CustomDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }


    /**
     * Like the two-button variant above, but with a caller-supplied title instead of the prompt
     * resource.
     */
    public static CustomDialog showDialog(Context context, String title, String mse, DialogInterface.OnClickListener listener) {
        //自定义dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(mse);
        builder.setPositiveButton(R.string.confirm, listener);
        builder.setNegativeButton(R.string.cancel, null);
        CustomDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }



    /**
     * The first call creates the toast from Config.context; later calls only change its text and
     * show it again. Any exception, such as a null context, is printed and the message is dropped.
     */
    public static void Toast(String message) {
        try {
            if (eToast == null) {
                eToast = com.mic.etoast2.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT);
            } else {
                eToast.setText(message);
            }
            eToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a new synthesizer on every call and speaks the message with the shared listener; all
     * calls write synthesized audio to the same tts.pcm path in the app cache directory.
     */
    public static void sound(String message) {
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, null);
        mTts.setParameter("tts_data_notify", "1");
        mTts.setParameter("audio_format", "pcm");
        mTts.setParameter("tts_audio_path", context.getCacheDir().getAbsolutePath() + "/tts.pcm");
        // Voice, speed, volume and pitch are fixed values; speed, volume and pitch are given as
        // strings in the synthesizer's own range.
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "40");//设置语速
        mTts.setParameter("volume", "70");//设置音量
        mTts.setParameter("pitch", "50");//设置语调
        // The cloud engine type means synthesis goes through the speech service rather than an
        // on-device voice.
        mTts.setParameter("engine_type", "cloud");
        mTts.startSpeaking(message, mSynListener);
    }

    /**
     * Shared listener that only logs playback events; it drives no app state, so nothing is
     * notified when speech ends or fails.
     */
    public static SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.e("tts", "开始播放");
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
            Log.e("tts", "播放中 " + s);
        }

        @Override
        public void onSpeakPaused() {
            Log.e("tts", "暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            Log.e("tts", "继续播放");
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
            Log.e("tts", "播放中 " + i + " " + i1 + " " + i2);
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            Log.e("tts", "播放中结束");
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            Log.e("tts", "播放事件 " + bundle);
        }
    };

    /**
     * Reads the "code" field of a server reply as a String; "-1003" triggers a token refresh
     * through TokenRequest with the stored app id and the current time. A reply that is not JSON
     * is only printed.
     */
    public static void ErrorProcessing(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            String errorcode = (String) jsonObject.get("code");
            if ("-1003".equals(errorcode)) {
                try {
                    // Any exception from the refresh setup is reduced to a log line, so the caller
                    // never learns that the refresh did not start.
                    TokenRequest(sp.getAppId(), MethodUtil.getCTime());
                } catch (Exception e) {
                    Mlog.e("请求token出问题了");
                }
            } else if ("-1014".equals(errorcode)) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Token
     * 刷新验证票
     **/
    public static void TokenRequest(String appId, final String cTime) {
        // Signature is the MD5 of stored app id + stored app secret + timestamp, concatenated in
        // that order; the appId argument is only what is sent as a parameter.
        String findSignature = "";
        try {
            findSignature = MD5Encoder.EncoderByMd5(sp.getAppId() + sp.getappSecret() + cTime);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Mlog.e("刷新验证票出问题了");
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("service", "oAuth_getAccessToken");
        params.put("appId", appId);
        params.put("timestamp", cTime);
        params.put("signature", findSignature);

        // Sends the token request through UrlTask; the result arrives in one of the two callbacks
        // below.
        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String response) {
                Mlog.e("请求token成功");
                TokenRequestModel tokenRequestModel = gson.fromJson(response, TokenRequestModel.class);
                // Only code "0" counts as success; any other code is ignored without a log.
                if ("0".equals(tokenRequestModel.getCode())) {
                    try {
                        //token获取成功，存取到本地
                        TokenResult tokenResult = new TokenResult();
                        tokenResult.setAccessToken(tokenRequestModel.getData().getAccessToken());
                        tokenResult.setSessionKey(tokenRequestModel.getData().getSessionKey());
                        tokenResult.setSessionSecret(tokenRequestModel.getData().getSessionSecret());
                        tokenResult.setExpiresIn(tokenRequestModel.getData().getExpiresIn());

                        // The full token result is also saved through DataHelper under the service
                        // name "oAuth_getAccessToken".
                        DataHelper.saveDeviceData(SudiApplication.getInstance().getApplicationContext(), "oAuth_getAccessToken", tokenResult);
                        // The session secret must be stored before the ticket signature below is
                        // built, because that signature reads it back from sp.
                        sp.setAccessToken(tokenRequestModel.getData().getAccessToken());
                        sp.setsessionSecret(tokenRequestModel.getData().getSessionSecret());
                        sp.setsessionKey(tokenRequestModel.getData().getSessionKey());
                        // Ticket signature is the MD5 of user id + the same timestamp + new
                        // session secret, so the token and ticket requests share one cTime value.
                        String tempSignature = MD5Encoder.EncoderByMd5(sp.getUserId() + cTime + sp.getsessionSecret());
                        // Chains straight into the ticket refresh with the stored ticket and the
                        // freshly stored access token.
                        RefreshTicketRequest(sp.getAuthTicket(), tempSignature, cTime, sp.getUserId(), sp.getAccessToken());
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }


            }

            @Override
            public void callBackError(String response) {
                Mlog.e("请求token失败：" + response);
            }
        });
    }


    /**
     * 刷新验证票
     **/
    public static void RefreshTicketRequest(String ticket, String signature, String cTime, final String UserId, String Token) {
        // Parameters carry the user id, new access token, old ticket, signature and timestamp
        // built by TokenRequest.
        final HashMap<String, String> RefreshmParams = new HashMap<>();
        RefreshmParams.put("service", "refresh_ticket");
        RefreshmParams.put("authUserId", UserId);
        RefreshmParams.put("accessToken", Token);
        RefreshmParams.put("ticket", ticket);
        RefreshmParams.put("signature", signature);
        RefreshmParams.put("timestamp", cTime);
        new UrlTask().allTask(RefreshmParams, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String response) {
                Mlog.e("刷新验证票成功");
                TicketRequestModel ticketRequestModel = gson.fromJson(response, TicketRequestModel.class);
                // On code "0" the new ticket is stored in sp, and the login result saved under
                // "oAuth_getApp" is updated with the new ticket and user id.
                if ("0".equals(ticketRequestModel.getCode())) {
                    try {
                        //验证票刷新成功，存取到本地
                        sp.setAuthTicket(ticketRequestModel.getData().getAuthTicket());
                        // Reads the saved login result; if it is missing, the null dereference
                        // below is caught by the empty catch, and the ticket is still stored in sp
                        // but the broadcast is skipped.
                        LoginResult loginResult = (LoginResult) DataHelper.getDeviceData(context, "oAuth_getApp");
                        loginResult.setAuthTicket(ticketRequestModel.getData().getAuthTicket());
                        loginResult.setAuthUserId(ticketRequestModel.getData().getAuthUserId());
                        DataHelper.saveDeviceData(context, "oAuth_getApp", loginResult);
                        // Replaces the in-memory login result held by the application so later
                        // readers, such as Update_location, see the new ticket.
                        SudiApplication.setResult(loginResult);

                        // Posted as a plain String event, so subscribers that listen for String
                        // receive it once the ticket refresh has finished.
                        EventBus.getDefault().post("刷新验证票成功了");
                    } catch (Exception e) {
                    }
                } else if ("-1014".equals(ticketRequestModel.getCode())) {
                }


            }

            @Override
            public void callBackError(String response) {
                Mlog.e("刷新验证票失败：" + response);
            }
        });
    }

    /**
     * 请求银行列表
     **/
    public static void BankListRequest(String userId, String token) {

        // Requests the bank list with the given user id and token.
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "get_bank_list");
        params.put("authUserId", userId);
        params.put("accessToken", token);

        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String response) {

                // The reply is only passed to ErrorProcessing, so the visible effect of a success
                // is the token refresh when the code is -1003.
                Config.ErrorProcessing(response);
            }

            @Override
            public void callBackError(String response) {
                Mlog.e("请求appid失败：" + response);
            }
        });
    }

    /**
     * 退出登录
     **/
    public static void LoginOutRequest(final Context context) {

        // Sends the stored access token and user id with the logout service name.
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "login_out");
        params.put("accessToken", sp.getAccessToken());
        params.put("authUserId", sp.getUserId());

        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String response) {
                Mlog.e("退出登陆成功02：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = (String) jsonObject.get("code");
                    // Only code "0" opens the login screen, started from the context passed in, so
                    // that context must be valid when the reply arrives.
                    if ("0".equals(code)) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String response) {
                Mlog.e("请求token失败：" + response);
            }
        });
    }

    /**
     * If the map app's package is installed, it opens a route to one destination; otherwise it
     * shows a toast and opens that package's store page.
     */
    public static void IntentGaoDe(Context context,LatLng latLng,String description) {
        if (isAvilible(context, "com.autonavi.minimap")) {
            try {
                // Coordinates and name are concatenated straight into the URI, so a name
                // containing & or # changes how the URI is read.
                Intent intent =
                        Intent.getIntent("androidamap://route?sourceApplication=softname" +
                                "&dlat="+latLng.getLatitude()+"&dlon="+latLng.getLongitude() +
                                "&dname="+description+"&dev=0&m=0&t=0&showType=1");
                // A malformed URI raises URISyntaxException from getIntent, and the error is only
                // printed.
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // The store fallback relies on a market: handler being installed; startActivity is
            // called on it without a check.
            android.widget.Toast.makeText(context,"您尚未安装高德地图",android.widget.Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Same as the single-point version, but with both start and end points and their names in the
     * route URI.
     */
    public static void IntentGaoDe(Context context,LatLng startLatLng,LatLng end,String startName,String endName) {
        if (isAvilible(context, "com.autonavi.minimap")) {
            try {
                Intent intent =
                        Intent.getIntent("androidamap://route?sourceApplication=softname" +
                                "&slat=" + startLatLng.getLatitude() + "&slon=" + startLatLng.getLongitude() +
                                "&sname=" + startName + "&dlat=" + end.getLatitude() + "&dlon=" + end.getLongitude() +
                                "&dname=" + endName + "&dev=0&m=0&t=0&showType=1");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            android.widget.Toast.makeText(context,"您尚未安装高德地图",android.widget.Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Builds an intent: URI whose fragment names the scheme and the target package, so getIntent
     * turns it into an explicit intent for that map app.
     */
    public static void IntentBaidu(Context context,LatLng latLng,String description) {

        if (isAvilible(context,"com.baidu.BaiduMap")){
            try {
                // Latitude comes before longitude in the destination, and the name follows after
                // "|name:".
                Intent intent = Intent.getIntent("intent://map/direction?" +"destination=latlng:" +
                        latLng.getLatitude()+","+latLng.getLongitude()+"|name:"+description+       //终点
                        "&mode=driving&region="+"&src=yourCompanyName|yourAppName"  +
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        }else{//未安装
            //提示未安装百度地图app或app版本过低
            android.widget.Toast.makeText(context,"您尚未安装百度地图",android.widget.Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Two-point version: origin and destination are each written as "latlng:lat,lng|name:…" in the
     * URI before the fixed driving mode.
     */
    public static void IntentBaidu(Context context,LatLng startLatLng,LatLng end,String startName,String endName) {

        if (isAvilible(context,"com.baidu.BaiduMap")){
            try {
                Intent intent = Intent.getIntent("intent://map/direction?"+"origin=latlng:" +
                        startLatLng.getLatitude()+","+startLatLng.getLongitude()+"|name:"+startName+ //起点
                        "&destination=latlng:"+end.getLatitude()+","+  //终点
                        end.getLongitude()+"|name:"+endName+
                        "&mode=driving&region="+"&src=yourCompanyName|yourAppName"  +
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        }else{//未安装
            //提示未安装百度地图app或app版本过低

            android.widget.Toast.makeText(context,"您尚未安装百度地图",android.widget.Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * Collects every installed package name into a list and checks whether the given name is one
     * of them; a null package list gives false.
     */
    public static boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if(packageInfos != null){
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
       return packageNames.contains(packageName);
    }

    /**
     * Evaluated first when Config is initialized, and refreshed with the current activity each
     * time PermissionDenied runs.
     */
    public static Context mContext = AppManager.getAppManager().getCurrentActivity();
    /**
     * Joins the Chinese permission names with commas and no trailing comma: for three entries A,
     * B, C the loop appends "A,", "B," and then "C", giving "A,B,C".
     */
    public static void PermissionDenied(ArrayList<PermissionEnum> per) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < per.size(); i++) {
            if (i == per.size() - 1) {
                sb.append(per.get(i).getName_cn());
            } else {
                sb.append(per.get(i).getName_cn() + ",");
            }
        }
        // Refreshed here so the dialog is attached to whichever activity is current now.
        mContext = AppManager.getAppManager().getCurrentActivity();
        // With no application context or no current activity, nothing is shown and the call just
        // returns.
        if (context == null || mContext == null) {
            return;
        }
        // Non-cancelable dialog whose message fills the joined names into the permission_explain
        // resource string.
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(String.format(context.getResources().getString(R.string.permission_explain), sb.toString()))
                .setCancelable(false)
                .setPositiveButton(R.string.per_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Opens the system settings screen for the package containing the R class,
                        // which is where the user can grant the permissions.
                        PerUtils.openApplicationSettings(mContext, R.class.getPackage().getName());
                    }
                })
                .setNegativeButton(R.string.per_cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only shows a short toast; the denied permissions stay denied.
                        android.widget.Toast.makeText(mContext, "点击了取消", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }).create();
        dialog.show();

    }

    /**
     * 上传地址信息
     **/
    public static void Update_location(String lat, String lng, String location, String speed,
                                       String direction, String regionCode, String positionTime) {

        HashMap<String, String> params = new HashMap<>();
        // Without a login result held by the application, no location is sent.
        if(SudiApplication.getResult()==null)
            return;
        params.put("service", "update_location");

        // Prefers the stored access token; when it is empty, the XclSingleton "AccessToken" value
        // is used, and if that is null too, the parameter is left out.
        if(sp.getAccessToken()!=null&&!sp.getAccessToken().isEmpty())
        {
            params.put("accessToken",sp.getAccessToken());
        }else {
            String temp=(String)XclSingleton.getInstance().get("AccessToken");
            if(temp!=null)
                params.put("accessToken", temp);

        }

        // User id comes from the in-memory login result first, then from the XclSingleton "UserId"
        // value, and is omitted when both are missing.
        String temp=SudiApplication.getResult().getAuthUserId();
        if(temp!=null&&!temp.isEmpty())
        {
            params.put("authUserId",temp);
        }else {
            String temp1=(String)XclSingleton.getInstance().get("UserId");
            if(temp1!=null)
                params.put("authUserId", temp1);
        }

        // Position fields are forwarded as the strings the caller passed, without validation or
        // formatting.
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("location", location);
        params.put("speed", speed);
        params.put("direction", direction);

        params.put("regionCode",regionCode);
        params.put("positionTime", positionTime);

        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {

            @Override
            public void callBackSucess(String response) {
                Mlog.e("上传位置成功：" + response);
            }

            @Override
            public void callBackError(String response) {
                Mlog.e("上传定位信息失败：" + response);
            }
        });
    }

    /**
     * Asks for confirmation before dialing; only the confirm button calls CallPhone, and cancel
     * has no listener.
     */
    public static void CallDialogPhone(final String num, final Context context) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setMessage("即将呼叫  " + num);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               CallPhone(num,context);

            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call, and
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void CallPhone(final String num, final Context context){
        Intent phoneintent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(phoneintent);
    }

    /**
     * Cached background bitmap shared by all callers until releaseBg clears it.
     */
    public static Bitmap bgBitmap;

    /**
     * Decodes the drawable only when nothing is cached, so every call after the first returns the
     * same Bitmap.
     */
    public static Bitmap getBitmap() {
        if (bgBitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // inSampleSize 2 halves each side, so an image that would decode at 200×100 comes out
            // about 100×50, a quarter of the pixels.
            options.inSampleSize = 2;
            bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_money, options);
        }
        return bgBitmap;
    }

    /**
     * Recycles and clears the cached bitmap, so the next getBitmap decodes it again; views still
     * drawing the old bitmap must no longer use it.
     */
    public static void releaseBg() {
        if (bgBitmap != null) {
            bgBitmap.recycle();
            bgBitmap = null;
            // Only suggests a collection to the runtime; the memory is not guaranteed to be freed
            // at once.
            System.gc();
        }
    }

    /**
     * Shared typeface slot, assigned and read by other classes.
     */
    public static Typeface typeface;

    /**
     * Closes every tracked activity first, then starts HomeActivity with the two strings as
     * "title" and "content" extras.
     */
    public static void IntentToHomeActivityHaveStr(String str,String str1){

        AppManager.getAppManager().finishAllActivity();
        Intent i = new Intent(context,HomeActivity.class);
        i.putExtra("title",str);
        i.putExtra("content",str1);

        // Preconditions.checkNotNull throws if the intent is null before UiUtils.startActivity is
        // reached.
        Preconditions.checkNotNull(i);
        UiUtils.startActivity(i);
    }

    /**
     * Same close-all-then-start sequence as above, but with no extras.
     */
    public static void IntentToHomeActivity(){

        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(context,HomeActivity.class);
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * Clears the activity stack, then opens the login screen, so pressing back cannot return to a
     * screen from the earlier session.
     */
    public static void IntentToLoginActivity(){
        AppManager.getAppManager().finishAllActivity();
        Intent intent3 = new Intent(context, LoginActivity.class);
        Preconditions.checkNotNull(intent3);
        UiUtils.startActivity(intent3);
    }


    /**
     * Opens the URL with whatever app handles ACTION_VIEW for it, started from the shared
     * application context.
     */
    public static void IntentUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * Computed once when Config initializes, by passing the driver API address to Api.backend.
     */
    public static String namesPace = com.belredor.taxidriver.mvp.model.api.Api.backend("http://api.taxiservice.example:8080/driver-api");

}
