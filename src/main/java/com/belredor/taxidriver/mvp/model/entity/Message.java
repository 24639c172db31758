/*
 * One message with just a title; there is no setter, so the value comes from the answer.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * A message of get_message_list.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1943862071753522904L;

    String title;

    public String getTitle() {
        return title;
    }
}
