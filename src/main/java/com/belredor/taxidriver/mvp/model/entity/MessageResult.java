/*
 * Holds only the messages in the answer's data; the getter returns the stored list itself, not a
 * copy.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data of get_message_list.
 */
public class MessageResult implements Serializable {

    private static final long serialVersionUID = -3852470197716013392L;

    List<Message> messageList;

    public List<Message> getMessageList() {
        return messageList;
    }
}
