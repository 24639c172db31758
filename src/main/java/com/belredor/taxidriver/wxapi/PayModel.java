/*
 * Keeps the WeChat pay parameters in package-private fields, so WXPayApi in the same package reads
 * them without getters.
 */
package com.belredor.taxidriver.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * driver_order_pay 的回答（payChannel=1）：data 为微信 APP 支付参数，WXPayApi 用它组成 PayReq。
 */
public class PayModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        String appid;
        String partnerid;
        String prepayid;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageValue.
         */
        @SerializedName("package")
        String packageValue;
        String noncestr;
        String timestamp;
        String sign;
    }
}
