/*
 * Carries the access token with its session key and session secret, filled field by field through
 * the setters. After a successful answer, ForgetPasswordPresenter copies these three values into
 * Config.sp.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * Answer of oAuth_getAccessToken, kept under "oAuth_getAccessToken" in the device data.
 */
public class TokenResult implements Serializable {

    /**
     * Kept fixed because the object is written to device data and has to read back under the same
     * id.
     */
    private static final long serialVersionUID = -4920615863024713582L;

    String accessToken;
    String sessionKey;
    String sessionSecret;
    String expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionSecret() {
        return sessionSecret;
    }

    public void setSessionSecret(String sessionSecret) {
        this.sessionSecret = sessionSecret;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }
}
