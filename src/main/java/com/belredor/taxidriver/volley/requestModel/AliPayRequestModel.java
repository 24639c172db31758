/*
 * Maps only data.alipayString; every other key in the answer is ignored, and a missing one leaves
 * it null.
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of driver_order_pay with payChannel "2" (Alipay).
 */
public class AliPayRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String alipayString;

        public String getAlipayString() {
            return alipayString;
        }
    }
}
