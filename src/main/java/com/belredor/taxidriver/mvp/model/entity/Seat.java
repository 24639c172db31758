/*
 * Read-only holder for one passenger order inside a current order, carrying ids, status codes, the
 * start time and both end points as strings. It has only getters, so its values come from
 * deserialization. Being Serializable lets it go into an Intent.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * One passenger order of a current order (orderList); passed as the "seat" extra. Coordinates
 * are numeric strings; tail is the passenger's phone tail read out by the voice prompt.
 */
public class Seat implements Serializable {

    /**
     * Kept fixed so a Seat put into an Intent or stored still reads back after compatible field
     * changes.
     */
    private static final long serialVersionUID = 4708819934257163390L;

    /**
     * orderId and driverOrderId are two separate ids with separate getters; neither stands in for
     * the other.
     */
    String orderId;
    String driverOrderId;
    String orderType;
    String orderStatus;
    String orderChannel;
    String orderPayStatus;
    String orderTripType;
    String quantity;
    /**
     * phone and riderPhone are separate fields with separate getters; reading one never falls back
     * to the other.
     */
    String phone;
    String riderPhone;
    String tail;
    /**
     * The start time is text as sent, with no parsing here.
     */
    String orderStartTime;
    String startLocation;
    String endLocation;
    String startLat;
    String startLng;
    String endLat;
    String endLng;

    public String getOrderId() {
        return orderId;
    }

    public String getDriverOrderId() {
        return driverOrderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getOrderPayStatus() {
        return orderPayStatus;
    }

    public String getOrderTripType() {
        return orderTripType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPhone() {
        return phone;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public String getTail() {
        return tail;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public String getEndLng() {
        return endLng;
    }
}
