/*
 * Maps the top-level code and data.appId and appSecret; code is kept as a string, so callers
 * compare it as text, and an answer with no data leaves getData null.
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of oAuth_getApp read by the Volley calls.
 */
public class AppIdModel {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appId;
        private String appSecret;

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
