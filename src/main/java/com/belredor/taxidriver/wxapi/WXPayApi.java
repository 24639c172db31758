/*
 * Registers the server-given app id with WeChat, copies each payment parameter unchanged into a
 * PayReq and sends it. The method returns once the request is sent and reports no result itself.
 */
package com.belredor.taxidriver.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端给的支付参数拉起微信 APP 支付。
 */
public class WXPayApi {

    public static void pay(Context context, PayModel model) {
        PayModel.Data data = model.getData();
        IWXAPI api = WXAPIFactory.createWXAPI(context, data.appid);
        api.registerApp(data.appid);
        // The server's sign covers these values, so each one is copied exactly as received.
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packageValue;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        api.sendReq(req);
    }
}
