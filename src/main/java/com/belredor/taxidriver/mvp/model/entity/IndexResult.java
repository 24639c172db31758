/*
 * Serializable holder of six values: a money total as a String, two counts as ints, and three line
 * and schedule values as Strings, each with a plain getter and setter.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class IndexResult implements Serializable {
    private static final long serialVersionUID = -6904189025218847730L;

    /**
     * The money total is a String while the two counts are ints, so an unset count reads 0 but an
     * unset String reads null. Parse the total before doing any arithmetic on it.
     */
    private String curMonthMoneyCount;
    private int curMonthOrderCount;
    private int curDispatchOrderCount;
    private String lineName;
    private String scheduleTime;
    /**
     * scheduleStatus is text, so compare it with equals, not ==.
     */
    private String scheduleStatus;


    public String getCurMonthMoneyCount() {
        return curMonthMoneyCount;
    }

    public void setCurMonthMoneyCount(String curMonthMoneyCount) {
        this.curMonthMoneyCount = curMonthMoneyCount;
    }

    public int getCurMonthOrderCount() {
        return curMonthOrderCount;
    }

    public void setCurMonthOrderCount(int curMonthOrderCount) {
        this.curMonthOrderCount = curMonthOrderCount;
    }

    public int getCurDispatchOrderCount() {
        return curDispatchOrderCount;
    }

    public void setCurDispatchOrderCount(int curDispatchOrderCount) {
        this.curDispatchOrderCount = curDispatchOrderCount;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }
}
