/*
 * Maps code plus data's accessToken, sessionKey, sessionSecret and expiresIn, all as strings.
 * expiresIn therefore arrives as text, so any expiry arithmetic has to parse it first; a missing
 * data leaves getData null.
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of oAuth_getAccessToken read by the Volley calls.
 */
public class TokenRequestModel {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String accessToken;
        private String sessionKey;
        private String sessionSecret;
        private String expiresIn;

        public String getAccessToken() {
            return accessToken;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public String getSessionSecret() {
            return sessionSecret;
        }

        public String getExpiresIn() {
            return expiresIn;
        }
    }
}
