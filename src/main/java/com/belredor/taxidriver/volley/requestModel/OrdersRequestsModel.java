/*
 * The root here is orderList itself, with no data wrapper. Entries match OrdersRequestModel field
 * for field: strings for the codes, amount and time, and ints for the counts, which read 0 when
 * absent.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Data of get_order_list (BaseJson data). type "0" intercity, "1" same-city.
 */
public class OrdersRequestsModel {

    /**
     * Null when the data has no orderList key, so callers check it before looping.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {

        private String scheduleNo;
        private String type;
        private String lineName;
        private String amount;
        private String scheduleTime;
        private int personNumber;
        private int goodsNumber;
        private int carNumber;

        public String getScheduleNo() {
            return scheduleNo;
        }

        public String getType() {
            return type;
        }

        public String getLineName() {
            return lineName;
        }

        public String getAmount() {
            return amount;
        }

        public String getScheduleTime() {
            return scheduleTime;
        }

        public int getPersonNumber() {
            return personNumber;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public int getCarNumber() {
            return carNumber;
        }
    }
}
