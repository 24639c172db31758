package com.belredor.taxidriver.volley.requestModel;

import com.belredor.taxidriver.mvp.model.entity.LoginResult;

import java.io.Serializable;

/**
 * Answer of refresh_ticket read by the Volley calls: data carries authTicket and authUserId, and is kept in the
 * device data under "oAuth_getApp", where the next refresh reads it back as a LoginResult.
 */
public class TicketRequestModel implements Serializable {

    private String code;
    private LoginResult data;

    public String getCode() {
        return code;
    }

    public LoginResult getData() {
        return data;
    }
}
