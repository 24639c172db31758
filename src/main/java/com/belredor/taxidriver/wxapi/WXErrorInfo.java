/*
 * Has no getters: errcode and errmsg can only be read back through toString.
 */
package com.belredor.taxidriver.wxapi;

/**
 * 微信接口错误信息（errcode/errmsg），deleteWxBinding 的 data。
 */
public class WXErrorInfo {

    private int errcode;
    private String errmsg;

    @Override
    public String toString() {
        return "WXErrorInfo{errcode=" + errcode + ", errmsg='" + errmsg + "'}";
    }
}
