package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * Data of the send_order_pay answer; no field of it is read.
 */
public class CodeUrl implements Serializable {

    private static final long serialVersionUID = -1186509334765214702L;
}
