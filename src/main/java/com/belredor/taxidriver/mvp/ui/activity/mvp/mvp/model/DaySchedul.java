/*
 * Carries one day's schedule figures, all kept as strings, as returned by the day request; the
 * presenter passes the unpacked object straight to the view's getDaySchedulSuccess.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model;

import java.io.Serializable;

/**
 * 日考标准
 */
public class DaySchedul implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = -6022527826747566495L;

    String schedule;//班次

    /**
     * Kept as a string like every other field here, so any arithmetic needs parsing by the caller
     * first.
     */
    String orderAmount;

    String statistical;//出车

    String onlineTime;//在线时长

    String validTime;//有效运营时长

    /**
     * Every field is package-private and stays null until a setter or a deserializer fills it, so
     * readers must handle null for each one.
     */
    String meetOnlineTime;

    String meetValidTime;

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getStatistical() {
        return statistical;
    }

    public void setStatistical(String statistical) {
        this.statistical = statistical;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getMeetOnlineTime() {
        return meetOnlineTime;
    }

    public void setMeetOnlineTime(String meetOnlineTime) {
        this.meetOnlineTime = meetOnlineTime;
    }

    public String getMeetValidTime() {
        return meetValidTime;
    }

    public void setMeetValidTime(String meetValidTime) {
        this.meetValidTime = meetValidTime;
    }
}
