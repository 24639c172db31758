/*
 * Keeps the login credentials fresh in the background. A partial wake lock is held from onCreate
 * to onDestroy, and one worker thread ticks every 5 seconds. When the user is logged in and more
 * than 25 seconds have passed since beginTime, the thread calls TokenRequest. A successful token
 * reply saves the new session values and chains RefreshTicketRequest, which is signed with the
 * session secret just saved. The ticket reply either stores the new ticket, or on code -1014 stops
 * the loop and the service.
 */
package com.belredor.taxidriver.mvp.model.api.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.jess.arms.utils.DataHelper;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.TicketRequestModel;
import com.belredor.taxidriver.volley.requestModel.TokenRequestModel;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;

public class RefreshTicketService extends Service {
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Seconds since the epoch at which the last refresh began. For example, if the service is
     * created at 1000, ticks near 1005 to 1025 pass (25 is not greater than 25). The tick near
     * 1030 refreshes and sets this to 1030.
     */
    public long beginTime;
    /**
     * Set to true by a -1014 reply in RefreshTicketRequest or by onDestroy. The loop checks it
     * once per 5 second cycle, so it ends after the current sleep.
     */
    public volatile Boolean isStopThead=false;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        beginTime=(new Date().getTime())/1000;
        Mlog.e("刷新验证票服务开启了");

        isStopThead = false;
       super.onCreate();
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, RefreshTicketService.class.getName());
        // Acquired with no timeout, so the lock stays held until onDestroy releases it.
        wakeLock.acquire();
    }
    /**
     * The single loop thread: onStartCommand checks whether it is alive, and onDestroy interrupts
     * it.
     */
    Thread thread;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only one loop thread runs at a time; further calls reuse the running one.
        if (thread != null && thread.isAlive()) {
            return super.onStartCommand(intent, flags, startId);
        }
        thread=new Thread(new Runnable() {
            @Override
            public void run() {
                // Every 5 seconds; refresh the token and ticket once more than 25 seconds have passed
                while(!isStopThead){
                    try {
                        // Sleeping first puts the first check 5 s after start. An interrupt from
                        // onDestroy ends the sleep early; the catch logs it, and the while test
                        // then sees isStopThead already true and exits.
                        Thread.sleep(5000);
                        Mlog.e("刷新验证票线程执行了");
                        long itime=(new Date().getTime())/1000;
                        // While logged out, the loop keeps ticking without requests and beginTime
                        // stays put. After login, the next tick refreshes at once if more than 25
                        // s have passed.
                        if(itime-beginTime>25&&Config.sp.getIsLogin())
                        {
                            // beginTime moves before the request is sent, so the 25 s gap is
                            // counted from the send, not from any reply.
                            beginTime=itime;
                            TokenRequest(Config.sp.getAppId(), MethodUtil.getCTime());

                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
        return super.onStartCommand(intent, flags, startId);
    }
    public void TokenRequest(String appId, String timestamp) {
        String signature = "";

        try {
            // The hash input is the app id, the app secret and the timestamp joined in that order;
            // a different order gives a different signature.
            signature = MD5Encoder.EncoderByMd5(Config.sp.getAppId() + Config.sp.getappSecret() + timestamp);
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
        params.put("signature", signature);
        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String result) {
                TokenRequestModel tmp = Config.gson.fromJson(result, TokenRequestModel.class);
                // Only code "0" goes on. Any other code leaves the stored token untouched and
                // skips the ticket refresh.
                if ("0".equals(tmp.getCode())) {
                    Mlog.e("请求token成功0");
                    try {
                        TokenResult tmp2 = new TokenResult();
                        tmp2.setAccessToken(tmp.getData().getAccessToken());
                        tmp2.setSessionKey(tmp.getData().getSessionKey());
                        tmp2.setSessionSecret(tmp.getData().getSessionSecret());
                        tmp2.setExpiresIn(tmp.getData().getExpiresIn());
                        // The same token fields go both to device data under
                        // "oAuth_getAccessToken" and into Config.sp.
                        DataHelper.saveDeviceData(SudiApplication.getInstance().getApplicationContext(), "oAuth_getAccessToken", tmp2);
                        Config.sp.setAccessToken(tmp.getData().getAccessToken());
                        Config.sp.setsessionSecret(tmp.getData().getSessionSecret());
                        Config.sp.setsessionKey(tmp.getData().getSessionKey());
                        // Reads the session secret back from Config.sp, so this must follow the
                        // setsessionSecret call above or it would sign with the previous secret.
                        // The timestamp is the one the token request was signed with.
                        String signature = MD5Encoder.EncoderByMd5(Config.sp.getUserId() + timestamp + Config.sp.getsessionSecret());
                        RefreshTicketRequest(Config.sp.getAuthTicket(), signature, timestamp, Config.sp.getUserId(), Config.sp.getAccessToken());
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();

                    }

                }

            }

            @Override
            public void callBackError(String error) {
                Mlog.e( "请求token失败："+error);
            }
        });
    }

    @Override
    public void onDestroy() {
        isStopThead=true;
        if (thread != null) {
            thread.interrupt();
        }
        if (null!=wakeLock){
            wakeLock.release();
            wakeLock=null;
        }
        super.onDestroy();
    }

    public void RefreshTicketRequest(String ticket1, String signature1, String timestamp1, String authUserId1, String accessToken1) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "refresh_ticket");
        params.put("authUserId", authUserId1);
        params.put("accessToken", accessToken1);
        params.put("ticket", ticket1);
        params.put("signature", signature1);
        params.put("timestamp", timestamp1);
        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String result) {
                TicketRequestModel tmp = Config.gson.fromJson(result, TicketRequestModel.class);
                if ("0".equals(tmp.getCode())) {

                        Mlog.e("刷新验证票成功1");
                        try {
                            // setAuthTicket on the cached LoginResult below also writes Config.sp,
                            // skipping null.
                            Config.sp.setAuthTicket(tmp.getData().getAuthTicket());
                            // The cached LoginResult under "oAuth_getApp" gets the new ticket and
                            // user id, is saved back under the same key, and is passed to
                            // setResult.
                            LoginResult loginResult = (LoginResult) DataHelper.getDeviceData(Config.context,"oAuth_getApp");
                            loginResult.setAuthTicket(tmp.getData().getAuthTicket());
                            loginResult.setAuthUserId(tmp.getData().getAuthUserId());
                            DataHelper.saveDeviceData(Config.context,"oAuth_getApp",loginResult);
                            SudiApplication.setResult(loginResult);
                        }catch (Exception e)
                        {

                        }

                } else if ("-1014".equals(tmp.getCode())) {

                            Mlog.e("刷新验证票服务停止了1");
                            // Setting the flag here ends the loop even before onDestroy runs.
                            // stopService then leads to onDestroy, which interrupts the thread and
                            // releases the wake lock.
                            isStopThead=true;
                            stopService(new Intent(Config.context,RefreshTicketService.class));

                }

            }

            @Override
            public void callBackError(String error) {
                Mlog.e( "刷新验证票失败："+error);
            }
        });
    }


}
