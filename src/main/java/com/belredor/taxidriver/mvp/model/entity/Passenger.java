/*
 * Read-only holder for one passenger order as the server sends it. Every field is a String,
 * including the status codes, the count, the coordinates and the prices, so callers parse numbers
 * themselves. There are only getters, so values come from deserialization, and being Serializable
 * lets the object travel between screens.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * A passenger order's detail (get_order_detail data.orderDetail). Coordinates are numeric
 * strings; the raise, breaks and real prices are null while none is on record.
 */
public class Passenger implements Serializable {

    /**
     * Kept fixed so a serialized Passenger still reads back after compatible field changes.
     */
    private static final long serialVersionUID = -5195329734110928466L;

    String driverOrderId;
    /**
     * Type, status, channel, pay status and trip type are codes held as text; compare them with
     * equals, not ==.
     */
    String orderType;
    String orderStatus;
    String orderChannel;
    String orderPayStatus;
    String orderPayChannel;
    String orderTripType;
    /**
     * The seat count arrives as text and needs parsing before any arithmetic.
     */
    String quantity;
    String riderName;
    String riderPhone;
    String startTime;
    String startLocation;
    String endLocation;
    /**
     * Each coordinate is a separate string: parse latitude and longitude one by one before
     * building a map point.
     */
    String startLat;
    String startLng;
    String endLat;
    String endLng;
    /**
     * price is read as is. Any total built from the other price fields must skip the null ones
     * before parsing, or the parse throws.
     */
    String price;
    String realPrice;
    String userRaisePrice;
    String driverRaisePrice;
    String breaksPrice;
    String flightNo;
    String receiverName;
    String receiverPhone;
    String remark;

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

    public String getOrderPayChannel() {
        return orderPayChannel;
    }

    public String getOrderTripType() {
        return orderTripType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public String getStartTime() {
        return startTime;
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

    public String getPrice() {
        return price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getUserRaisePrice() {
        return userRaisePrice;
    }

    public String getDriverRaisePrice() {
        return driverRaisePrice;
    }

    public String getBreaksPrice() {
        return breaksPrice;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getRemark() {
        return remark;
    }
}
