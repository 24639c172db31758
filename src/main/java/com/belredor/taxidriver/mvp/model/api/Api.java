package com.belredor.taxidriver.mvp.model.api;

public interface Api {
    String APP_DOMAIN = backend("https://driver.example/");
    String URL = backend("https://driver.example/app/Dispatcher.do");

    String RequestSuccess = "0";//后台请求返回0，代表成功
    String WxPayUrl = "http://wx.example/order/toAppPay?orderId=";

    /** With -Dbackend.url=http://host:port/ a backend address goes to that server (same path); without it the address stays. */
    static String backend(String url) {
        String base = System.getProperty("backend.url");
        return base == null ? url : base.replaceFirst("/*$", "/") + url.replaceFirst("^\\w+://[^/]+/?", "");
    }
}
