/*
 * Serializable wrapper around a list of IntegralDetail that starts empty, not null; the setter
 * replaces it with whatever list is given. Serializing the wrapper also serializes every element
 * in the list.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralDetailResult  implements Serializable {
    private static final long serialVersionUID = -1466233599871707022L;
    List<IntegralDetail> integralDetailList=new ArrayList<>();

    public List<IntegralDetail> getIntegralDetailList() {
        return integralDetailList;
    }

    public void setIntegralDetailList(List<IntegralDetail> integralDetailList) {
        this.integralDetailList = integralDetailList;
    }
}
