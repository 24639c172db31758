/*
 * Serializable holder of seven String values with plain accessors and a toString that prints every
 * one of them.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * changing members changes that id, and copies serialized before can no longer be read.
 */
public class DriverCash implements Serializable {

    /**
     * money, cashNumber, cashThreshold and cashMax are Strings, so comparing or adding them needs
     * parsing first; nothing here converts them.
     */
    String money;
    String cashToCount;
    String time;
    String cashNumber;
    String cashThreshold;
    String cashMax;
    String scCashDate;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCashToCount() {
        return cashToCount;
    }

    public void setCashToCount(String cashToCount) {
        this.cashToCount = cashToCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCashNumber() {
        return cashNumber;
    }

    public void setCashNumber(String cashNumber) {
        this.cashNumber = cashNumber;
    }

    public String getCashThreshold() {
        return cashThreshold;
    }

    public void setCashThreshold(String cashThreshold) {
        this.cashThreshold = cashThreshold;
    }

    public String getCashMax() {
        return cashMax;
    }

    public void setCashMax(String cashMax) {
        this.cashMax = cashMax;
    }

    public String getScCashDate() {
        return scCashDate;
    }

    public void setScCashDate(String scCashDate) {
        this.scCashDate = scCashDate;
    }

    @Override
    public String toString() {
        // Each field prints as name='value', and a null prints as 'null' inside the quotes. For
        // example, money "5" with the rest null gives DriverCash{money='5', cashToCount='null',
        // …}.
        return "DriverCash{" +
                "money='" + money + '\'' +
                ", cashToCount='" + cashToCount + '\'' +
                ", time='" + time + '\'' +
                ", cashNumber='" + cashNumber + '\'' +
                ", cashThreshold='" + cashThreshold + '\'' +
                ", cashMax='" + cashMax + '\'' +
                ", scCashDate='" + scCashDate + '\'' +
                '}';
    }
}
