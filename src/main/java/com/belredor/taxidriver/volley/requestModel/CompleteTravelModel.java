/*
 * Maps data.amount and data.platformFee as doubles for the finished trip.
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of complete_travel, read with fastjson, which fills it through the setters.
 */
public class CompleteTravelModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double amount;
        /**
         * A missing key leaves 0.0 here, which reads the same as a real zero fee.
         */
        private double platformFee;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(double platformFee) {
            this.platformFee = platformFee;
        }
    }
}
