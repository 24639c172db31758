/*
 * Turns code strings from order, trip, payment and withdrawal data into Chinese display labels.
 * Every method follows one pattern: input that MethodUtil.isEmpty flags returns an empty string, a
 * known code returns its label, and any other code also falls through to an empty string, so
 * callers cannot tell an unknown code from a missing one.
 */
package com.belredor.taxidriver.app.utils;

/**
 * 转汉子帮助类
 */

public class CommonUtil {

    /**
     * 获取订单状态
     */
    public static String getOrderStatus(String orderStatusCode) {
        if (MethodUtil.isEmpty(orderStatusCode)) {
            return "";
        }
        String resultOrderStatus = "";
        // Codes 2, 3, 7 and 8 map to waiting to be accepted, accepted, completed and departed; for
        // example "5" returns "".
        switch (orderStatusCode) {
            case "2":
                resultOrderStatus = "等待接收";
                break;
            case "3":
                resultOrderStatus = "已接收";
                break;
            case "7":
                resultOrderStatus = "已完成";
                break;
            case "8":
                resultOrderStatus = "已出发";
                break;
        }
        return resultOrderStatus;
    }

    /**
     * 获取订单来源状态
     */
    public static String getOrderOrignStatus(String orderOrignCode) {
        if (MethodUtil.isEmpty(orderOrignCode)) {
            return "";
        }
        String resultOrigin = "";
        // Codes 0 to 4 name where the order came from: phone call, WeChat, app, mini program and
        // the order entry system.
        switch (orderOrignCode) {
            case "0":
                resultOrigin = "来电下单";
                break;
            case "1":
                resultOrigin = "微信下单";
                break;
            case "2":
                resultOrigin = "APP下单";
                break;
            case "3":
                resultOrigin = "小程序下单";
                break;
            case "4":
                resultOrigin = "录单系统";
                break;
        }
        return resultOrigin;
    }

    /**
     * 获取行程类型
     */
    public static String getOrderTripType(String orderOrignCode) {
        if (MethodUtil.isEmpty(orderOrignCode)) {
            return "";
        }
        String orderTripType = "";
        // Codes 0 to 4 map to shared ride, chartered car, airport pickup, airport drop-off and
        // parcel sending.
        switch (orderOrignCode) {
            case "0":
                orderTripType = "合乘";
                break;
            case "1":
                orderTripType = "包车";
                break;
            case "2":
                orderTripType = "接机";
                break;
            case "3":
                orderTripType = "送机";
                break;
            case "4":
                orderTripType = "寄件";
                break;
        }
        return orderTripType;
    }

    /**
     * 获取行程类型str
     */
    public static String getOrderTripTypeStr(String orderOrignCode) {
        if (MethodUtil.isEmpty(orderOrignCode)) {
            return "";
        }
        String orderTripType = "";
        // Gives the counting unit for the same codes as getOrderTripType: people for shared rides,
        // vehicles for codes 1 to 3, items for parcels, so "2" yields "辆".
        switch (orderOrignCode) {
            case "0":
                orderTripType = "人";
                break;
            case "1":
                orderTripType = "辆";
                break;
            case "2":
                orderTripType = "辆";
                break;
            case "3":
                orderTripType = "辆";
                break;
            case "4":
                orderTripType = "件";
                break;
        }
        return orderTripType;
    }

    /**
     * 获取提现状态
     */
    public static String getCashType(String orderOrignCode) {
        if (MethodUtil.isEmpty(orderOrignCode)) {
            return "";
        }
        String orderTripType = "";
        // Codes 0, 1 and 2 mean under review, failed and succeeded.
        switch (orderOrignCode) {
            case "0":
                orderTripType = "审核中";
                break;
            case "1":
                orderTripType = "失败";
                break;
            case "2":
                orderTripType = "成功";
                break;
        }
        return orderTripType;
    }

    /**
     * 获取订单类型
     */
    public static String getOrderType(String orderOrignCode) {
        if (MethodUtil.isEmpty(orderOrignCode)) {
            return "";
        }
        String orderTripType = "";
        // Codes 0, 1 and 2 mean intercity, within the city, and city to countryside.
        switch (orderOrignCode) {
            case "0":
                orderTripType = "城际";
                break;
            case "1":
                orderTripType = "市内";
                break;
            case "2":
                orderTripType = "城乡";
                break;
        }
        return orderTripType;
    }

    /**
     * 获取状态
     */
    public static String getStatus(String orderOrignCode) {
        if (MethodUtil.isEmpty(orderOrignCode)) {
            return "";
        }
        String orderTripType = "";
        // Codes 1 to 4 mean waiting for dispatch, full, departed and completed; code 0 has no
        // label and returns "".
        switch (orderOrignCode) {
            case "1":
                orderTripType = "等待派单";
                break;
            case "2":
                orderTripType = "已满员";
                break;
            case "3":
                orderTripType = "已出发";
                break;
            case "4":
                orderTripType = "已完成";
                break;
        }
        return orderTripType;
    }

    /**
     * 获取订单支付状态
     */
    public static String getOrderPayStatus(String orderPayCode) {
        if (MethodUtil.isEmpty(orderPayCode)) {
            return "";
        }
        String orderPayStatus = "";
        // Only 0 (unpaid) and 1 (paid) have labels.
        switch (orderPayCode) {
            case "0":
                orderPayStatus = "未支付";
                break;
            case "1":
                orderPayStatus = "已支付";
                break;
        }
        return orderPayStatus;
    }

    /**
     * 获取订单支付方式
     */
    public static String getOrderPayChannel(String orderChannelCode) {
        if (MethodUtil.isEmpty(orderChannelCode)) {
            return "";
        }
        String orderPayChannel = "";
        // Codes 0 to 3 mean cash, WeChat Pay, Alipay and UnionPay.
        switch (orderChannelCode) {
            case "0":
                orderPayChannel = "现金支付";
                break;
            case "1":
                orderPayChannel = "微信支付";
                break;
            case "2":
                orderPayChannel = "支付宝支付";
                break;
            case "3":
                orderPayChannel = "银联支付";
                break;
        }
        return orderPayChannel;
    }

}
