/*
 * Maps data.orderList, each entry pairing an orderId with a driverOrderId, both strings.
 * SameOrderDeatilRequestsModel holds the same entries without the data wrapper, so the two must
 * change together.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Answer of get_order_schedule read by the Volley calls.
 */
public class SameOrderDeatilRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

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
}
