/*
 * Serializable holder of one int named integral, which is 0 until set, with a plain getter and
 * setter.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class Integral  implements Serializable{
    private static final long serialVersionUID = -2779732493046636379L;

    int integral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
