/*
 * Adds an imgUrl string to whatever BaseJson declares, so one reply object carries both.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class UploadJson extends  BaseJson implements Serializable {

  private static final long serialVersionUID = 157178363172252371L;

  String imgUrl;

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }
}
