/*
 * Serializable holder of one int integral value, which is 0 until setIntegral runs.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class Setting implements Serializable {

  private static final long serialVersionUID = -2779732493046636379L;
  int integral;

  public int getIntegral() {
    return integral;
  }

  public void setIntegral(int integral) {
    this.integral = integral;
  }
}
