/*
 * Serializable model of an order-detail reply: top-level code and msg plus a data object that
 * nests one order record and one price breakdown. Every class here only stores values through
 * getters and setters, with no checks or conversion. All nested classes implement Serializable
 * too, because serializing the outer object also writes data and everything it reaches. No class
 * declares a serialVersionUID, so the JVM derives one from each class's structure and any field
 * change breaks reading earlier serialized copies.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.io.Serializable;

public class OrderDetailRequestModel implements Serializable {

    /**
     * Null until set; callers must check it before reading the order or price parts.
     */
    private DataBean data;
    /**
     * Kept as a string, so a status check compares text, for example "0".equals(getCode()), not a
     * number.
     */
    private String code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * If either nested bean held a non-serializable value, writing the outer object would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private OrderDetailBean orderDetail;
        private PriceDetailBean priceDetail;

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public void setPriceDetail(PriceDetailBean priceDetail) {
            this.priceDetail = priceDetail;
        }

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(OrderDetailBean orderDetail) {
            this.orderDetail = orderDetail;
        }

        /**
         * Values are kept in the types given below with no parsing; coordinates and times are
         * strings, prices doubles and quantity an int.
         */
        public static class OrderDetailBean implements Serializable{

            /**
             * Coordinates are strings, so arithmetic needs a parse first, for example
             * Double.parseDouble("116.4").
             */
            private String endLng;
            /**
             * Declared Object so any value type can be stored; for serialization to succeed the
             * stored value must itself be Serializable, and readers must cast it.
             */
            private Object remark;
            private String orderType;
            private Object orderPayChannel;
            private String startLng;
            private String startLocation;
            private String riderName;
            private String orderStatus;
            private String driverOrderId;
            private String orderTripType;
            /**
             * Stored as given; no date format is checked or applied.
             */
            private String startTime;
            /**
             * price and realPrice are doubles while PriceDetailBean's amounts are strings, so
             * comparing them needs a parse first.
             */
            private double price;
            private Object flightNo;
            private String endLocation;
            private String startLat;
            private String orderChannel;
            private Object receiverName;
            /**
             * An unset primitive stays 0, which cannot be told apart from a real zero; unset
             * String and Object fields stay null.
             */
            private int quantity;
            private double realPrice;
            private String riderPhone;
            private String orderId;
            private String endLat;
            private Object receiverPhone;
            private String orderPayStatus;

            public String getOrderPayStatus() {
                return orderPayStatus;
            }

            public void setOrderPayStatus(String orderPayStatus) {
                this.orderPayStatus = orderPayStatus;
            }

            public String getEndLng() {
                return endLng;
            }

            public void setEndLng(String endLng) {
                this.endLng = endLng;
            }

            /**
             * Returns Object, so callers cast to the stored runtime type, and a wrong cast throws
             * ClassCastException.
             */
            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public Object getOrderPayChannel() {
                return orderPayChannel;
            }

            public void setOrderPayChannel(Object orderPayChannel) {
                this.orderPayChannel = orderPayChannel;
            }

            public String getStartLng() {
                return startLng;
            }

            public void setStartLng(String startLng) {
                this.startLng = startLng;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public void setStartLocation(String startLocation) {
                this.startLocation = startLocation;
            }

            public String getRiderName() {
                return riderName;
            }

            public void setRiderName(String riderName) {
                this.riderName = riderName;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getDriverOrderId() {
                return driverOrderId;
            }

            public void setDriverOrderId(String driverOrderId) {
                this.driverOrderId = driverOrderId;
            }

            public String getOrderTripType() {
                return orderTripType;
            }

            public void setOrderTripType(String orderTripType) {
                this.orderTripType = orderTripType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * Returned as stored; nothing is recomputed from PriceDetailBean.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public Object getFlightNo() {
                return flightNo;
            }

            public void setFlightNo(Object flightNo) {
                this.flightNo = flightNo;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public void setEndLocation(String endLocation) {
                this.endLocation = endLocation;
            }

            public String getStartLat() {
                return startLat;
            }

            public void setStartLat(String startLat) {
                this.startLat = startLat;
            }

            public String getOrderChannel() {
                return orderChannel;
            }

            public void setOrderChannel(String orderChannel) {
                this.orderChannel = orderChannel;
            }

            public Object getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(Object receiverName) {
                this.receiverName = receiverName;
            }

            /**
             * Zero when never set, since the field is a primitive int.
             */
            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            public String getRiderPhone() {
                return riderPhone;
            }

            public void setRiderPhone(String riderPhone) {
                this.riderPhone = riderPhone;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getEndLat() {
                return endLat;
            }

            public void setEndLat(String endLat) {
                this.endLat = endLat;
            }

            public Object getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(Object receiverPhone) {
                this.receiverPhone = receiverPhone;
            }
        }

        /**
         * Has the same fields as the standalone PriceDetail class but is a separate type without
         * its serialVersionUID, so neither can be cast to the other and values must be copied
         * field by field.
         */
        public static class PriceDetailBean implements Serializable{

            private String aopId;
            private Object aoId;
            private String lcpId;
            /**
             * Duration and mileage are strings like the fee fields, so sums over them need
             * parsing.
             */
            private String duration;
            private String mileage;
            private String minPrice;
            private String durationPrice;
            private String mileagePrice;
            private String longdistPrice;
            private String peakhourPrice;
            private String nightPrice;
            /**
             * Stored as given; it is not derived from the fee fields, so it may not equal their
             * sum.
             */
            private String totalPrice;
            private Object aopCreateTime;
            private Object aopUpdateTime;

            public String getAopId() {
                return aopId;
            }

            public void setAopId(String aopId) {
                this.aopId = aopId;
            }

            /**
             * Typed Object, so readers cast it to the stored runtime type.
             */
            public Object getAoId() {
                return aoId;
            }

            public void setAoId(Object aoId) {
                this.aoId = aoId;
            }

            public String getLcpId() {
                return lcpId;
            }

            public void setLcpId(String lcpId) {
                this.lcpId = lcpId;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getDurationPrice() {
                return durationPrice;
            }

            public void setDurationPrice(String durationPrice) {
                this.durationPrice = durationPrice;
            }

            public String getMileagePrice() {
                return mileagePrice;
            }

            public void setMileagePrice(String mileagePrice) {
                this.mileagePrice = mileagePrice;
            }

            public String getLongdistPrice() {
                return longdistPrice;
            }

            public void setLongdistPrice(String longdistPrice) {
                this.longdistPrice = longdistPrice;
            }

            public String getPeakhourPrice() {
                return peakhourPrice;
            }

            public void setPeakhourPrice(String peakhourPrice) {
                this.peakhourPrice = peakhourPrice;
            }

            public String getNightPrice() {
                return nightPrice;
            }

            public void setNightPrice(String nightPrice) {
                this.nightPrice = nightPrice;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            /**
             * Both timestamps are Object and returned exactly as stored.
             */
            public Object getAopCreateTime() {
                return aopCreateTime;
            }

            public void setAopCreateTime(Object aopCreateTime) {
                this.aopCreateTime = aopCreateTime;
            }

            public Object getAopUpdateTime() {
                return aopUpdateTime;
            }

            public void setAopUpdateTime(Object aopUpdateTime) {
                this.aopUpdateTime = aopUpdateTime;
            }
        }
    }
}
