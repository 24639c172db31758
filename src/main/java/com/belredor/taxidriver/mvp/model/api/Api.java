package com.belredor.taxidriver.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://driver.example/";
    String URL = "https://driver.example/app/Dispatcher.do";

    String RequestSuccess = "0";//后台请求返回0，代表成功
    String WxPayUrl = "http://wx.example/order/toAppPay?orderId=";

}
