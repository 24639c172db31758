/*
 * Maps data.bankList, one name and code pair per bank, in the order the answer lists them; a
 * missing list stays null rather than empty.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Answer of get_bank_list.
 */
public class BankListRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BankListBean> bankList;

        public List<BankListBean> getBankList() {
            return bankList;
        }

        public static class BankListBean {

            private String bankName;
            private String bankCode;

            public String getBankName() {
                return bankName;
            }

            public String getBankCode() {
                return bankCode;
            }
        }
    }
}
