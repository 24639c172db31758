/*
 * Holds the reply to a login authorization as eight String fields, each with a getter and setter.
 * The class is marked @RealmClass and implements RealmModel, so Realm can store it, and it also
 * implements Serializable. No field is marked as a primary key, so Realm does not enforce one
 * stored record per authUserId.
 */
package com.belredor.taxidriver.mvp.model.entity;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

//授权成功之后返回的结果
@RealmClass
public class LoginWeChatResult implements Serializable, RealmModel {

  String authUserId;
  String userHeadPic;
  String userName;
  String authTicket;
  String timestamp;
  /**
   * Status, level and the password flag are all kept as text. Callers compare strings rather than
   * numbers or booleans, and every field is null until set.
   */
  String checkStatus;//司机信息审核状态
  String  userLevel;
  String  isSetPassword;


  public String getCheckStatus() {
    return checkStatus;
  }

  public void setCheckStatus(String checkStatus) {
    this.checkStatus = checkStatus;
  }

  public String getUserLevel() {
    return userLevel;
  }

  public void setUserLevel(String userLevel) {
    this.userLevel = userLevel;
  }

  public String getIsSetPassword() {
    return isSetPassword;
  }

  public void setIsSetPassword(String isSetPassword) {
    this.isSetPassword = isSetPassword;
  }

  public String getAuthUserId() {
    return authUserId;
  }

  public void setAuthUserId(String authUserId) {
    this.authUserId = authUserId;
  }

  public String getUserHeadPic() {
    return userHeadPic;
  }

  public void setUserHeadPic(String userHeadPic) {
    this.userHeadPic = userHeadPic;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getAuthTicket() {
    return authTicket;
  }

  public void setAuthTicket(String authTicket) {
    this.authTicket = authTicket;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }
}
