package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * A row of get_integral_detail. type is not sent by the server: the presenter sets the type the
 * page was asked with (0 shows "+", others "-").
 */
public class IntegralDetail implements Serializable {

    private static final long serialVersionUID = 6260331478102948520L;

    String businessName;
    String businessTime;
    String businessMoney;
    int type;

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getBusinessMoney() {
        return businessMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
