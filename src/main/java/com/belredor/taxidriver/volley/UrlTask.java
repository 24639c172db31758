/*
 * Sends dispatcher calls through the shared Volley queue and reacts to the error codes in their
 * replies. Each allTask posts a parameter map whose service entry names the call, and runs every
 * reply through ErrorProcessing before passing it to the CallBack. Network failures reach
 * callBackError with the error body from getError. An expired-token code starts a chain:
 * TokenRequest fetches and stores a new access token, then calls RefreshTicketRequest, which
 * stores the new ticket and posts the original service name on EventBus. Other codes send the user
 * back to the login screen.
 */
package com.belredor.taxidriver.volley;

import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DataHelper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.mvp.model.api.Api;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.volley.requestModel.TicketRequestModel;
import com.belredor.taxidriver.volley.requestModel.TokenRequestModel;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求的通用工具包
 */
public class UrlTask {

    /**
     * Method 1 is Volley's POST in every call below. Null headers select the StringRequest
     * constructor that adds version and platform to posts in place and sets its own retry policy.
     */
    public void allTask(Map<String, String> posts, int method, final CallBack callBack) {
        StringRequest request = new StringRequest(method, Api.backend("https://api.example/app/Dispatcher.do"), null, posts, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Code handling runs before the callback, so any logout or token refresh has
                // already started when the caller sees the reply. The caller still gets the body
                // in every case.
                ErrorProcessing(s, posts.get("service"));
                if (callBack != null) {
                    callBack.callBackSucess(s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (callBack != null) {
                    callBack.callBackError(getError(volleyError));
                }
            }
        });

        RequestManager.getRequestQueue().add(request);


    }


    /**
     * Holds the spinner of the latest call on this instance, and the listeners read this field
     * when the reply arrives.
     */
    private KProgressHUD hud;
    public void allTask(Context context,Map<String, String> posts, int method, final CallBack callBack) {
        hud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // The spinner is shown before the request is queued and dismissed in both listeners, so
        // any reply, success or failure, closes it.
        hud.show();
        StringRequest request = new StringRequest(method, Api.backend("https://api.example/app/Dispatcher.do"), null, posts, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                hud.dismiss();
                ErrorProcessing(s, posts.get("service"));
                if (callBack != null) {
                    callBack.callBackSucess(s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hud.dismiss();
                if (callBack != null) {
                    callBack.callBackError(getError(volleyError));
                }
            }
        });

        RequestManager.getRequestQueue().add(request);


    }


    /**
     * Same POST as allTask but without ErrorProcessing, so the caller must deal with any error
     * code in the reply.
     */
    public void apiGetAppId(HashMap<String, String> posts, int method, final CallBack callBack) {
        StringRequest request = new StringRequest(method, Api.backend("https://api.example/app/Dispatcher.do"), null, posts, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (callBack != null) {
                    callBack.callBackSucess(s);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (callBack != null) {
                    callBack.callBackError(getError(volleyError));
                }
            }
        });

        RequestManager.getRequestQueue().add(request);
    }


    public void ErrorProcessing(String str, final String tag) {
        String error = "";
        try {
            JSONObject json = new JSONObject(str); //转换json对象
            // A body that isn't JSON or has no code field leaves error as "", which matches no
            // branch below.
            error = (String) json.get("code");
            System.out.println(error);


        } catch (JSONException exx) {
            exx.printStackTrace();
        }
        if ("-1003".equals(error)) {//token过期
            //获取Token
            try {
                // Uses the stored appId and the current time, and passes along the failed call's
                // service name as tag.
                TokenRequest(
                        Config.sp.getAppId(),
                        MethodUtil.getCTime(),
                        tag
                );
            } catch (Exception e) {
                Mlog.e("请求token出问题了");
            }

        } else if ("-1014".equals(error)) {//在其它设备登录，请重新登录
            Config.Toast("您的账号在其他设备登录，请重新登录！");
            Mlog.e("您的账号在其他设备登录，请重新登录！");
            // Every open activity is closed before the login screen starts, so back navigation
            // can't return to the screens the user was on.
            AppManager.getAppManager().finishAllActivity();
            Config.IntentToLoginActivity();

        } else if ("-1004".equals(error)) {  //登录异常，请重新登录
            // Acts only when the stored state says the user is logged in, so a reply arriving
            // after logout doesn't open the login screen again.
            if (Config.sp.getIsLogin()) {
                Config.Toast("登录异常，请重新登录！");
                Mlog.e("登录异常，请重新登录！");
                AppManager.getAppManager().finishAllActivity();
                Config.IntentToLoginActivity();
            }

        } else if ("-1015".equals(error)) {
            // Same login check as above, but no message is shown for this code.
            if (Config.sp.getIsLogin()) {
                Mlog.e("-101511");
                AppManager.getAppManager().finishAllActivity();
                Config.IntentToLoginActivity();
            }

        } else  if ("-1019".equals(error)) {
            Mlog.e("-1019");
            Config.Toast("该账号已被禁用，请联系客服。");
            // The dialog below appears on whatever activity AppManager reports as current after
            // the finish and the login start, and its button repeats both steps.
            AppManager.getAppManager().finishAllActivity();
            Config.IntentToLoginActivity();
            if (AppManager.getAppManager().getCurrentActivity()!=null){
                Config.showAlertDialog(AppManager.getAppManager().getCurrentActivity(),"提示","该账号已被禁用，请联系客服。", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.getAppManager().finishAllActivity();

                        Config.IntentToLoginActivity();
                    }
                });
            }
            //注销
        }
    }


    public void TokenRequest(String appId, String timestamp, final String tag) {
        String mSignature = "";
        try {
            // The signature is the MD5 of appId, appSecret and timestamp, all read from Config.sp
            // rather than from the appId argument. If MD5 fails, the signature stays "" and the
            // request is still sent.
            mSignature = MD5Encoder.EncoderByMd5(Config.sp.getAppId() + Config.sp.getappSecret() + timestamp);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Mlog.e("刷新验证票出问题了");
        }


        HashMap<String, String> params = new HashMap<>();
        params.put("service", "oAuth_getAccessToken");
        params.put("appId", appId);
        params.put("timestamp", timestamp);
        params.put("signature", mSignature);

        // Uses a fresh UrlTask without a spinner. Its reply also passes through ErrorProcessing,
        // with oAuth_getAccessToken as tag.
        new UrlTask().allTask(params, 1, new CallBack() {

            @Override
            public void callBackSucess(String response) {
                Mlog.e("请求token成功：" + response);
                TokenRequestModel tokenRequestModel = Config.gson.fromJson(response, TokenRequestModel.class);

                // With any other code the chain stops here, and the token, ticket and event are
                // left untouched.
                if ("0".equals(tokenRequestModel.getCode())) {

                    try {
                        TokenResult tokenResult = new TokenResult();

                        tokenResult.setAccessToken(tokenRequestModel.getData().getAccessToken());
                        tokenResult.setSessionKey(tokenRequestModel.getData().getSessionKey());
                        tokenResult.setSessionSecret(tokenRequestModel.getData().getSessionSecret());
                        tokenResult.setExpiresIn(tokenRequestModel.getData().getExpiresIn());

                        // The token is kept both as a TokenResult device-data object and as
                        // separate Config.sp fields.
                        DataHelper.saveDeviceData(SudiApplication.getInstance().getApplicationContext(),  "oAuth_getAccessToken", tokenResult);

                        Config.sp.setAccessToken(tokenRequestModel.getData().getAccessToken());
                        Config.sp.setsessionSecret(tokenRequestModel.getData().getSessionSecret());
                        Config.sp.setsessionKey(tokenRequestModel.getData().getSessionKey());



                        // Must run after setsessionSecret above, because it reads the new secret
                        // back from Config.sp. It reuses the token request's timestamp.
                        String TicketSignature = MD5Encoder.EncoderByMd5(Config.sp.getUserId() + timestamp + Config.sp.getsessionSecret());

                        //内部请求
                        RefreshTicketRequest(Config.sp.getAuthTicket(), TicketSignature, timestamp, Config.sp.getUserId(), Config.sp.getAccessToken(), tag);

                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void callBackError(String erro) {
                Mlog.e("请求token失败：" + erro);
            }
        });

    }


    public void RefreshTicketRequest(String authTicket, String signature, String timestamp, String userId, String accessToken, final String reTAG) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "refresh_ticket");
        params.put("authUserId", userId);
        params.put("accessToken", accessToken);
        params.put("ticket", authTicket);
        params.put("signature", signature);
        params.put("timestamp", timestamp);

        // This reply also goes through ErrorProcessing, tagged refresh_ticket.
        new UrlTask().allTask(params, 1, new CallBack() {
            @Override
            public void callBackSucess(String response) {

                Mlog.e("刷新验证票成功：" + response);
                TicketRequestModel ticketModel = Config.gson.fromJson(response, TicketRequestModel.class);
                // Any code other than 0 leaves the stored ticket as it was. For -1014,
                // ErrorProcessing in allTask has already closed the activities and opened login
                // before this runs.
                if ("0".equals(ticketModel.getCode())) {

                    try {
                        // Anything thrown in this block skips the remaining steps, including the
                        // EventBus post; the exception is logged.
                        Config.sp.setAuthTicket(ticketModel.getData().getAuthTicket());

                        // When nothing, or another type, is stored under "oAuth_getApp", the
                        // login result is left untouched and the remaining steps still run.
                        Object stored = DataHelper.getDeviceData(Config.context, "oAuth_getApp");
                        LoginResult loginResult = stored instanceof LoginResult ? (LoginResult) stored : null;
                        // The user id is stored on Config.sp whether or not a login result exists.
                        Config.sp.setAuthUserId(ticketModel.getData().getAuthUserId());

                        Config.showLog("URLTASK","获得userid："+ticketModel.getData().getAuthUserId());

                        // The updated login result goes both to device data and to
                        // SudiApplication, so both copies carry the new ticket and user id.
                        if (loginResult != null) {
                            loginResult.setAuthTicket(ticketModel.getData().getAuthTicket());
                            loginResult.setAuthUserId(ticketModel.getData().getAuthUserId());
                            DataHelper.saveDeviceData(Config.context, "oAuth_getApp", loginResult);
                            SudiApplication.setResult(loginResult);
                        }

                        //EventBus传送消息
                        EventBus.getDefault().post(reTAG);

                    } catch (Exception e) {
                        Mlog.e("刷新验证票出问题了：" + e);
                    }
                } else if ("-1014".equals(ticketModel.getCode())) {
                }
            }

            @Override
            public void callBackError(String erro) {

                Mlog.e("刷新验证票失败：" + erro);


            }
        });
    }

    /**
     * Called from the Volley listeners in allTask and apiGetAppId. callBackError receives the raw
     * error body, which may be "".
     */
    public interface CallBack {
        void callBackSucess(String str);

        void callBackError(String str);
    }

    public String getError(VolleyError volleyError) {
        String mError = "";
        try {
            // Timeouts and connection failures carry no networkResponse and yield "". An HTTP
            // error status yields its body decoded as UTF-8.
            if (volleyError.networkResponse != null &&
                    volleyError.networkResponse.data != null) {
                mError = new String(volleyError.networkResponse.data, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mError;
    }
}
