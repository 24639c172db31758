/*
 * Maps code and data.authTicket and authUserId, all as strings; an answer without data leaves
 * getData null.
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of login_password read by the Volley calls.
 */
public class LoginRequestModel {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String authTicket;
        private String authUserId;

        public String getAuthTicket() {
            return authTicket;
        }

        public String getAuthUserId() {
            return authUserId;
        }
    }
}
