package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * Answer of oAuth_getApp, kept under "oAuth_getApp" in the device data.
 */
public class OauthGetAppResult implements Serializable {

    private static final long serialVersionUID = 7305718342290184631L;

    String appId;
    String appSecret;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
