/*
 * Activity that sets up the push SDK, shows the device's push client id, and holds request
 * builders that call the backend through UrlTask. Each builder puts a service name and its fields
 * into a string map and handles the JSON reply in a UrlTask.CallBack. The app-id, token and
 * password-login calls form a chain: AppIdRequest saves the app id and secret in Config.sp,
 * TokenRequest signs with them and saves the access token and session key and secret, and
 * LoginPassWordRequest encrypts with those session values. Each step starts the next only when the
 * reply's code is "0", so a later step called on its own reads whatever Config.sp already holds.
 */
package com.belredor.taxidriver.volley;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.service.SudiIntentService;
import com.belredor.taxidriver.app.utils.DESUtils;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;
import com.belredor.taxidriver.volley.requestModel.AppIdModel;
import com.belredor.taxidriver.volley.requestModel.LoginRequestModel;
import com.belredor.taxidriver.volley.requestModel.TokenRequestModel;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlTest extends AppCompatActivity {
    Button btn;
    LoginResult loginResult = null;
    /**
     * Starts as an empty string rather than null, so the click check and the login map get a
     * string even before onCreate reads the client id.
     */
    String cid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_test);
        btn = (Button) findViewById(R.id.btn1);
        // The SDK is initialized with the application context first; the logger, intent service
        // and client id calls below all go through the same PushManager instance.
        PushManager.getInstance().initialize(this.getApplicationContext());
        PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
            @Override
            public void log(String s) {
                Log.i("PUSH_LOG", s);
            }
        });

        /**
         * 设置推送服务到个推sdk
         */
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), SudiIntentService.class);
        // The client id is read only here and never refreshed in this class, so the button check,
        // the toast and LoginPassWordRequest all use this value.
        cid = PushManager.getInstance().getClientid(this);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty client id calls Config.ErrorProcessing with the given code; an
                // empty one does nothing.
                if (!"".equals(cid))
                    Config.ErrorProcessing("-1003");
            }
        });

        Toast.makeText(this, "当前应用的cid = " + cid, Toast.LENGTH_LONG).show();
    }

    /**
     * Asks the backend for this device's app id and secret. On code "0" both are saved to
     * Config.sp and TokenRequest is called at once with a fresh timestamp from
     * MethodUtil.getCTime; any other code or a transport error is only logged.
     */
    public void AppIdRequest(String cid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", cid);
        params.put("service", "oAuth_getApp");
        UrlTask urlTask = new UrlTask();
        urlTask.apiGetAppId(
                params,
                1,
                new UrlTask.CallBack() {
                    @Override
                    public void callBackSucess(String result) {
                        Mlog.e("请求appid成功：" + result);
                        AppIdModel model = Config.gson.fromJson(result, AppIdModel.class);
                        if ("0".equals(model.getCode())) {
                            Config.sp.setAppId(model.getData().getAppId());
                            Config.sp.setappSecret(model.getData().getAppSecret());
                            String timestamp = MethodUtil.getCTime();
                            TokenRequest(model.getData().getAppId(), timestamp);
                        }

                    }

                    @Override
                    public void callBackError(String err) {
                        Mlog.e("请求appid失败：" + err);
                    }
                }
        );
    }


    /**
     * A password string is MD5-hashed, then it and a phone string are DES-encrypted with an
     * 8-character key from characters 8 to 15 of the stored session key and an 8-character value
     * from characters 16 to 23 of the stored session secret. The key must hold at least 16
     * characters and the secret at least 24, or substring throws.
     */
    public void LoginPassWordRequest(String phone, String password) {
        HashMap<String, String> params = new HashMap<>();
        String phoneDe = "", passDe = "";
        try {
            String str1 = MD5Encoder.EncoderByMd5("YOUR_PASSWORD");
            String key = Config.sp.getsessionKey().substring(8, 16);
            String sec = Config.sp.getsessionSecret().substring(16, 24);
            passDe = DESUtils.encrypt(str1, key, sec);
            phoneDe = DESUtils.encrypt("13800000000", key, sec);
            params.put("service", "login_password");
            params.put("phone", phoneDe);
            params.put("password", passDe);
            params.put("accessToken", Config.sp.getAccessToken());
            params.put("clientId", cid);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        UrlTask urlTask = new UrlTask();
        urlTask.allTask(
                params,
                1,
                new UrlTask.CallBack() {
                    @Override
                    public void callBackSucess(String result) {
                        final LoginRequestModel model = Config.gson.fromJson(result, LoginRequestModel.class);
                        // On code "0" the auth ticket is saved at once; the user id, the ticket
                        // again and the logged-in flag are written 2000 ms later.
                        if ("0".equals(model.getCode())) {
                            Config.sp.setAuthTicket(model.getData().getAuthTicket());

                            // new Handler() binds to the Looper of the thread running this
                            // callback, so the delayed Runnable runs on that same thread.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Config.sp.setUserId(model.getData().getAuthUserId());
                                    Config.sp.setAuthTicket(model.getData().getAuthTicket());
                                    Config.sp.setIsLogin(true);
                                }
                            }, 2000);

                        }

                    }

                    @Override
                    public void callBackError(String err) {
                        Mlog.e("请求appid失败：" + err);
                    }
                }
        );
    }


    /**
     * The reply is only logged; nothing is parsed or stored.
     */
    public void BankListRequest(String authUserId, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "get_bank_list");
        params.put("authUserId", authUserId);
        params.put("accessToken", accessToken);
        UrlTask urlTask = new UrlTask();
        urlTask.allTask(
                params,
                1,
                new UrlTask.CallBack() {
                    @Override
                    public void callBackSucess(String result) {
                        Mlog.e("请求appid成功：" + result);


                    }

                    @Override
                    public void callBackError(String err) {
                        Mlog.e("请求appid失败：" + err);
                    }
                }
        );
    }


    /**
     * Every value comes from the caller; the reply is only logged and nothing is saved.
     */
    public void RefreshTicketRequest(String ticket, String signature, String timestamp, String authUserId, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "refresh_ticket");
        params.put("authUserId", authUserId);
        params.put("accessToken", accessToken);
        params.put("ticket", ticket);
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        UrlTask urlTask = new UrlTask();
        urlTask.allTask(
                params,
                1,
                new UrlTask.CallBack() {
                    @Override
                    public void callBackSucess(String result) {
                        Mlog.e("请求appid成功：" + result);


                    }

                    @Override
                    public void callBackError(String err) {
                        Mlog.e("请求appid失败：" + err);
                    }
                }
        );
    }

    /**
     * The signature is the MD5 of app id, app secret and timestamp joined in that order, read back
     * from Config.sp rather than from id, so AppIdRequest must have saved them first; for example
     * id "a1", secret "s2" and timestamp "123" hash the string "a1s2123". On code "0" the token
     * and session values are saved before the login request, which reads them.
     */
    public void TokenRequest(String id, String timestamp) {
        String signature = "";
        try {

            signature = MD5Encoder.EncoderByMd5(Config.sp.getAppId() + Config.sp.getappSecret() + timestamp);
            Config.sp.setSignature(signature);
        } catch (NoSuchAlgorithmException e) {
            // If hashing fails, setSignature is skipped and the request goes out with the initial
            // signature value.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "oAuth_getAccessToken");
        params.put("appId", id);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        UrlTask urlTask = new UrlTask();
        urlTask.allTask(
                params,
                1,
                new UrlTask.CallBack() {
                    @Override
                    public void callBackSucess(String result) {
                        Mlog.e("请求token成功：" + result);
                        TokenRequestModel model = Config.gson.fromJson(result, TokenRequestModel.class);
                        if ("0".equals(model.getCode())) {
                            Config.sp.setAccessToken(model.getData().getAccessToken());
                            Config.sp.setsessionSecret(model.getData().getSessionSecret());
                            Config.sp.setsessionKey(model.getData().getSessionKey());

                            LoginPassWordRequest("1","1");
                        }
                    }

                    @Override
                    public void callBackError(String err) {
                        Mlog.e("请求token失败：" + err);
                    }
                }
        );
    }

    /**
     * 退出
     * @param context
     */
    public void LoginOutRequest(final Context context){
        // Uses the token and user id stored in Config.sp, so the login flow must have saved them.
        HashMap<String,String> map = new HashMap<>();
        map.put("service","login_out");
        map.put("accessToken",Config.sp.getAccessToken());
        map.put("authUserId",Config.sp.getUserId());
        UrlTask urlTask = new UrlTask();
        urlTask.allTask(
                map,
                1,
                new UrlTask.CallBack() {
                    @Override
                    public void callBackSucess(String result) {
                        Mlog.e("退出登陆成功01：" + result);

                        try {
                            JSONObject obj = new JSONObject(result);
                            // The cast requires code to arrive as a JSON string; only "0" opens
                            // LoginActivity.
                            String code = (String) obj.get("code");
                            if ("0".equals(code)) {
                                startActivity(new Intent(context, LoginActivity.class));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void callBackError(String err) {
                        Mlog.e("请求token失败：" + err);
                    }
                }
        );
    }



    /**
     * An empty result is treated as a lost connection and shown through Config.Toast; otherwise
     * the code field is read, and a body that is not valid JSON or lacks code only prints a stack
     * trace.
     */
    public static void apiRequestError(String result) {
        if ("".equals(result)) {
            Config.Toast("网络连接失败");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                if ("1014".equals(code)) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
