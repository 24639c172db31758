/*
 * Serializable wrapper around one UserInfo driver field, which is null until setDriver is called.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

//登录之后返回的结果
public class UserResult implements Serializable {

  private static final long serialVersionUID = 3527662962677557639L;
  UserInfo driver;


  public UserInfo getDriver() {
    return driver;
  }

  public void setDriver(UserInfo driver) {
    this.driver = driver;
  }
}
