/*
 * Plain holder of eleven String values, each with one getter and setter. Values are stored and
 * returned unchanged, with no checks or conversion.
 */
package com.belredor.taxidriver.mvp.model.entity;

/**
 * It does not implement Serializable, so Java serialization of it, or of any Serializable object
 * holding it, throws NotSerializableException.
 */
public class AppWxBinding {
    /**
     * Fields are package-private, so classes in the same package can read and write them without
     * the accessors.
     */
    String awbOpenid;
    String awbUserId;
    String awbUnioid;
    String awbPrivilege;
    String awbCountry;
    /**
     * awbSex and awbId are text like the rest, so compare them with equals, not ==.
     */
    String awbSex;
    String awbId;
    String awbCity;
    String awbHeadimgurl;
    String awbNickname;
    String awbProvince;

    public String getAwbProvince() {
        return awbProvince;
    }

    public void setAwbProvince(String awbProvince) {
        this.awbProvince = awbProvince;
    }

    public String getAwbNickname() {
        return awbNickname;
    }

    public void setAwbNickname(String awbNickname) {
        this.awbNickname = awbNickname;
    }

    public String getAwbHeadimgurl() {
        return awbHeadimgurl;
    }

    public void setAwbHeadimgurl(String awbHeadimgurl) {
        this.awbHeadimgurl = awbHeadimgurl;
    }

    public String getAwbCity() {
        return awbCity;
    }

    public void setAwbCity(String awbCity) {
        this.awbCity = awbCity;
    }

    public String getAwbId() {
        return awbId;
    }

    public void setAwbId(String awbId) {
        this.awbId = awbId;
    }

    public String getAwbSex() {
        return awbSex;
    }

    public void setAwbSex(String awbSex) {
        this.awbSex = awbSex;
    }

    public String getAwbCountry() {
        return awbCountry;
    }

    public void setAwbCountry(String awbCountry) {
        this.awbCountry = awbCountry;
    }

    public String getAwbPrivilege() {
        return awbPrivilege;
    }

    public void setAwbPrivilege(String awbPrivilege) {
        this.awbPrivilege = awbPrivilege;
    }

    public String getAwbUnioid() {
        return awbUnioid;
    }

    public void setAwbUnioid(String awbUnioid) {
        this.awbUnioid = awbUnioid;
    }

    public String getAwbUserId() {
        return awbUserId;
    }

    public void setAwbUserId(String awbUserId) {
        this.awbUserId = awbUserId;
    }

    public String getAwbOpenid() {
        return awbOpenid;
    }

    public void setAwbOpenid(String awbOpenid) {
        this.awbOpenid = awbOpenid;
    }
}
