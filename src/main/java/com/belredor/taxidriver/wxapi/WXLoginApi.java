package com.belredor.taxidriver.wxapi;

import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.utils.DataHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信登录：发起授权请求；授权得到的用户信息由 onLoginResult 交给登录页。
 */
public class WXLoginApi {

    /** The app's WeChat AppID is not in the sources; set it here for a build against the real SDK. */
    static final String APP_ID = "";

    public static void login(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /**
     * The signed-in WeChat user: kept as device data "wxuser" (read again by wechatLunchActivity) and posted to
     * LoginActivity under the EventBus tag "wxlogininfo".
     */
    public static void onLoginResult(Context context, WXUserInfo info) {
        DataHelper.saveDeviceData(context, "wxuser", new Gson().toJson(info));
        EventBus.getDefault().post(info, "wxlogininfo");
    }
}
