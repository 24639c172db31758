/*
 * The root is orderList itself, with no data wrapper; its entries carry orderId and driverOrderId
 * exactly as in SameOrderDeatilRequestModel, and a missing list leaves null.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Data of get_order_schedule (BaseJson data).
 */
public class SameOrderDeatilRequestsModel {

    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {

        private String orderId;
        private String driverOrderId;

        public String getOrderId() {
            return orderId;
        }

        public String getDriverOrderId() {
            return driverOrderId;
        }
    }
}
