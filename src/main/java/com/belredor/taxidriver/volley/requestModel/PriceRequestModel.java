/*
 * Maps only data.totalPrice, kept as text; a caller needing a number must parse it.
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of arrived_end_location.
 */
public class PriceRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String totalPrice;

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
