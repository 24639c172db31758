/*
 * Keeps the account balance as a boxed Double, so it can be null, unlike a primitive double.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class Wallet implements Serializable {

  private static final long serialVersionUID = -2983740634121981440L;
  Double accountBalance;

  public Double getAccountBalance() {
    return accountBalance;
  }

  public void setAccountBalance(Double accountBalance) {
    this.accountBalance = accountBalance;
  }

}
