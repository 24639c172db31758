/*
 * Maps data.payToCashList, one entry per record, each with bankName, cardNo, cardName, amount,
 * status and createTime. Every value, amount and status included, is kept as a string, so any sum
 * or status test has to parse or compare text. Absent keys leave null.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Answer of get_pay_to_cash_list.
 */
public class CashDetailRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PayToCashListBean> payToCashList;

        public List<PayToCashListBean> getPayToCashList() {
            return payToCashList;
        }

        public static class PayToCashListBean {

            private String bankName;
            private String cardNo;
            private String amount;
            private String status;
            private String createTime;
            private String cardName;

            public String getBankName() {
                return bankName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getAmount() {
                return amount;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCardName() {
                return cardName;
            }
        }
    }
}
