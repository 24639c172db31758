/*
 * Carries the monthly figures from the month request, two strings and a string-to-string map,
 * which the presenter hands to the view's getMothSchedulSuccess.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 月考标准
 */
public class MothSchedul implements Serializable {
    private static final long serialVersionUID = -6235275730700503222L;

    String arriveDate;

    String refused;

    /**
     * Null until set; readers must check before iterating it.
     */
    Map<String,String> monthOnline;

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getRefused() {
        return refused;
    }

    public void setRefused(String refused) {
        this.refused = refused;
    }

    public Map<String, String> getMonthOnline() {
        return monthOnline;
    }

    public void setMonthOnline(Map<String, String> monthOnline) {
        this.monthOnline = monthOnline;
    }
}
