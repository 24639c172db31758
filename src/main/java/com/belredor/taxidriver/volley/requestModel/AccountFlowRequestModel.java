/*
 * Holds the account-flow answer as data.accountDetailList, one entry per business record. Any key
 * missing from the answer leaves its field null, or 0.0 for businessMoney, so callers must allow
 * for a null data or list.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Answer of get_pay_account_detail.
 */
public class AccountFlowRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AccountDetailListBean> accountDetailList;

        public List<AccountDetailListBean> getAccountDetailList() {
            return accountDetailList;
        }

        public static class AccountDetailListBean {

            private String businessName;
            private String businessTime;
            /**
             * A number here, unlike the string amounts in the cash and order models.
             */
            private double businessMoney;

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public double getBusinessMoney() {
                return businessMoney;
            }
        }
    }
}
