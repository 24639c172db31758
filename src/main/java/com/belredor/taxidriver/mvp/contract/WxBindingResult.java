/*
 * Data holder for the payload of the WeChat binding calls getWxBinding and addWxBinding in
 * wechatLunchContract's Model. Each field is a String that is read and written through a plain
 * getter and setter with no checks or conversion. Numeric values such as sex, and the JSON
 * privilege array, therefore arrive as text, and any parsing is left to the caller.
 */
package com.belredor.taxidriver.mvp.contract;

public class WxBindingResult {
    /**
     * Fields have package access, so classes in this contract package can read or write them
     * without the accessors.
     */
    String awbType;//操作类型，login登录 bind绑定微信
    String awbProvince;//省份
    String awbHeadimgurl;//用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空。
    String awbHeadawbNicknameimgurl;//用户头像
    String awbNickname;//昵称
    String awbOpenid;//普通用户的标识，对当前开发者帐号唯一
    String awbId;//awb_id即auth_weixin_bind表主键ID
    String awbCity;//城市
    /**
     * Kept as text, so compare against "1" or "2" as strings; comparing with an Integer through
     * equals never matches.
     */
    String awbSex;//普通用户性别，1为男性，2为女性
    String awbCountry;//国家，如中国为CN
    /**
     * Holds the array as unparsed JSON text; turning it into a list needs a JSON parser such as
     * Gson.
     */
    String awbPrivilege;//用户特权信息，json 数组
    String awbUnioid;//用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的。 需关注微信公众平台后获取
    /**
     * Expect null here for responses from flows without a logged-in account, since nothing in this
     * class fills in a default.
     */
    String awbUserId;//附：已登录账号的user_id,以下字段仅登录情形下会返回

    public String getAwbType() {
        return awbType;
    }

    public void setAwbType(String awbType) {
        this.awbType = awbType;
    }

    public String getAwbProvince() {
        return awbProvince;
    }

    public void setAwbProvince(String awbProvince) {
        this.awbProvince = awbProvince;
    }

    public String getAwbHeadimgurl() {
        return awbHeadimgurl;
    }

    public void setAwbHeadimgurl(String awbHeadimgurl) {
        this.awbHeadimgurl = awbHeadimgurl;
    }

    public String getAwbHeadawbNicknameimgurl() {
        return awbHeadawbNicknameimgurl;
    }

    public void setAwbHeadawbNicknameimgurl(String awbHeadawbNicknameimgurl) {
        this.awbHeadawbNicknameimgurl = awbHeadawbNicknameimgurl;
    }

    public String getAwbNickname() {
        return awbNickname;
    }

    public void setAwbNickname(String awbNickname) {
        this.awbNickname = awbNickname;
    }

    public String getAwbOpenid() {
        return awbOpenid;
    }

    public void setAwbOpenid(String awbOpenid) {
        this.awbOpenid = awbOpenid;
    }

    public String getAwbId() {
        return awbId;
    }

    public void setAwbId(String awbId) {
        this.awbId = awbId;
    }

    public String getAwbCity() {
        return awbCity;
    }

    public void setAwbCity(String awbCity) {
        this.awbCity = awbCity;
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
}
