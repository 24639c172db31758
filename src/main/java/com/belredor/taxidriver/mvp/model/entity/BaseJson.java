/*
 * Wraps each server answer as a string code, a message and a payload of type T that each
 * AllService call declares. Callers check isSuccess or compare the code with "0" before reading
 * data.
 */
package com.belredor.taxidriver.mvp.model.entity;

import com.belredor.taxidriver.mvp.model.api.Api;

import java.io.Serializable;

/**
 * Envelope of every server answer: {"code":"...","msg":"...","data":...}.
 */
public class BaseJson<T> implements Serializable {

    private static final long serialVersionUID = 2851430936172347810L;

    String code;
    String msg;
    T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * True when the server answered code Api.RequestSuccess ("0").
     */
    public boolean isSuccess() {
        // Calling equals on the constant keeps a null code from throwing; it simply reports false.
        return Api.RequestSuccess.equals(code);
    }
}
