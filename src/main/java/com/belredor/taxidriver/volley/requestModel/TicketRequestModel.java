package com.belredor.taxidriver.volley.requestModel;

import java.io.Serializable;

/**
 * Answer of refresh_ticket read by the Volley calls; its data is kept in the device data.
 */
public class TicketRequestModel implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String authTicket;
        private String authUserId;

        public String getAuthTicket() {
            return authTicket;
        }

        public String getAuthUserId() {
            return authUserId;
        }
    }
}
