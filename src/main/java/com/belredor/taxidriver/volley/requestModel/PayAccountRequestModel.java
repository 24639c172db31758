/*
 * Maps the account answer under data: accountBalance, isBind, bankName, bankSubName, cardName and
 * cardNo, all as strings. Both the outer class and DataBean implement Serializable, because
 * writing the outer object into an Intent also serializes the nested one, and that fails with
 * NotSerializableException if it is not Serializable.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.io.Serializable;

/**
 * Answer of get_pay_account; passed on as the "bank" extra. isBind is "0" while no card is bound.
 */
public class PayAccountRequestModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String accountBalance;
        private String isBind;
        private String bankName;
        private String bankSubName;
        private String cardName;
        private String cardNo;

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getIsBind() {
            return isBind;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankSubName() {
            return bankSubName;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNo() {
            return cardNo;
        }
    }
}
