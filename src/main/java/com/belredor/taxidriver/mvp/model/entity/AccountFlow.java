/*
 * Serializable record of one account entry: a name, an amount held as a double, and a time held as
 * a String, each with a plain getter and setter.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class AccountFlow  implements Serializable{
    private static final long serialVersionUID = 1333694183537751134L;

    String businessName;
    /**
     * A double can't hold most decimal fractions exactly, so round when showing or summing these
     * amounts.
     */
    double businessMoney;
    String businessTime;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public double getBusinessMoney() {
        return businessMoney;
    }

    public void setBusinessMoney(double businessMoney) {
        this.businessMoney = businessMoney;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }
}
