/*
 * Serializable price breakdown of an order: identifiers, duration and mileage, each fee part and
 * the total, plus create and update times, all through plain getters and setters. Amounts and
 * quantities are strings, so any arithmetic needs parsing first.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.io.Serializable;

public class PriceDetail implements Serializable {
    /**
     * A fixed serialVersionUID keeps older serialized copies readable after compatible field
     * edits; changing it makes reading them throw InvalidClassException.
     */
    private static final long serialVersionUID = -5260984781086653243L;

    /**
     * 价格明细编号
     */
    private String aopId;
    /**
     * 订单编号
     */
    private Object aoId;
    /**
     * 计价编号
     */
    private String lcpId;
    /**
     * 时长 分钟
     */
    private String duration;
    /**
     * 数量 公里
     */
    private String mileage;
    /**
     * 最低起步价
     */
    private String minPrice;
    /**
     * 时长价格
     */
    private String durationPrice;
    /**
     * 里程价格
     */
    private String mileagePrice;
    /**
     * 长途费
     */
    private String longdistPrice;
    /**
     * 高峰费
     */
    private String peakhourPrice;
    /**
     * 夜间费
     */
    private String nightPrice;
    /**
     * 计费后总价格
     */
    private String totalPrice;
    /**
     * 添加时间
     */
    private Object aopCreateTime;
    /**
     * 修改时间
     */
    private Object aopUpdateTime;

    public String getAopId() {
        return aopId;
    }

    public void setAopId(String aopId) {
        this.aopId = aopId;
    }

    /**
     * Typed Object, so callers cast it to whatever runtime type was stored.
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

    /**
     * Fees are strings, so a sum such as minPrice plus mileagePrice needs each parsed first; "10"
     * and "5" concatenated would give "105".
     */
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

    /**
     * Returns the stored string; it is not recomputed from the fee fields.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Both timestamps are Object and returned as stored, with no conversion.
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
