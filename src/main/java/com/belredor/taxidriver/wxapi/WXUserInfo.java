/*
 * Holds the profile fields WeChat returns, plus authUserId, which the app sets itself. Only openid
 * and authUserId have setters; the other fields are filled from JSON and are read-only after that.
 * toString prints every field, including the openid and the driver id.
 */
package com.belredor.taxidriver.wxapi;

import java.io.Serializable;

/**
 * 微信用户信息：微信登录后得到的用户资料，加上绑定时填入的司机 authUserId。
 * Saved as JSON under device data "wxuser" and in Config.sp (serialized), so it stays Serializable.
 */
public class WXUserInfo implements Serializable {

    private String openid;
    private String nickname;
    private int sex;//1为男性，2为女性
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private String unionid;
    /**
     * Stays null after parsing WeChat's JSON unless that JSON carries the key; it is set through
     * setAuthUserId.
     */
    private String authUserId;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Reads 0 when the key is absent, which is neither of the two values the field comment lists.
     */
    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getAuthUserId() {
        return authUserId;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    @Override
    public String toString() {
        return "WXUserInfo{openid='" + openid + "', nickname='" + nickname + "', sex=" + sex
                + ", province='" + province + "', city='" + city + "', country='" + country
                + "', headimgurl='" + headimgurl + "', unionid='" + unionid + "', authUserId='" + authUserId + "'}";
    }
}
