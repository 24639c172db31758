/*
 * Maps data.integralDetailList, one entry per record with its name, time and integral. The
 * integral is a string, unlike businessMoney in the account flow, so sums need parsing; a missing
 * list leaves null.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Answer of get_integral_detail.
 */
public class IntegralDetailRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<IntegralDetailListBean> integralDetailList;

        public List<IntegralDetailListBean> getIntegralDetailList() {
            return integralDetailList;
        }

        public static class IntegralDetailListBean {

            private String businessName;
            private String businessTime;
            private String businessIntegral;

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public String getBusinessIntegral() {
                return businessIntegral;
            }
        }
    }
}
