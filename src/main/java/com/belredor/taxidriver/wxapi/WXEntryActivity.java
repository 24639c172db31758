/*
 * WeChat opens this screen with its reply, and handleIntent decodes that reply and calls onReq or
 * onResp on this handler. Only a successful SendAuth reply is acted on: its code yields the user
 * JSON, which is parsed into WXUserInfo and handed to WXLoginApi. The screen finishes after every
 * reply, so it never stays open.
 */
package com.belredor.taxidriver.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调：微信授权后打开本页；授权成功时用 code 取得微信用户信息，交给 WXLoginApi.onLoginResult。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WXLoginApi.APP_ID).handleIntent(getIntent(), this);
    }

    /**
     * Requests started by WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String user = WXAPIFactory.getUserInfo(((SendAuth.Resp) resp).code);
            WXLoginApi.onLoginResult(this, new Gson().fromJson(user, WXUserInfo.class));
        }
        finish();
    }
}
