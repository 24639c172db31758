package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data of get_cur_order_list / get_out_order_list / get_order_detail (by scheduleNo); passed as
 * the "order" extra. type "0" intercity, "1" same-city, "2" decided by the first order; status
 * "3" is in progress. The counts are strings ("0" = none).
 */
public class CurrentOrder implements Serializable {

    private static final long serialVersionUID = 1592744218630185471L;

    String type;
    String status;
    String lineName;
    String amount;
    String personNumber;
    String goodsNumber;
    String carNumber;
    List<Seat> orderList;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getLineName() {
        return lineName;
    }

    public String getAmount() {
        return amount;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public List<Seat> getOrderList() {
        return orderList;
    }
}
