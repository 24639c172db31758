/*
 * Maps data.contactList, one line name and phone number per entry; the phone is a string, so its
 * digits and formatting stay exactly as sent.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Answer of get_contact_us.
 */
public class RouteRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContactListBean> contactList;

        public List<ContactListBean> getContactList() {
            return contactList;
        }

        public static class ContactListBean {

            private String lineName;
            private String phone;

            public String getLineName() {
                return lineName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
