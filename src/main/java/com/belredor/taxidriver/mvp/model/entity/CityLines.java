package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * A line of get_companyLineList (data.lineInfoList), read with fastjson, which fills it through
 * the setters.
 */
public class CityLines implements Serializable {

    private static final long serialVersionUID = 5127040315896627301L;

    String scId;
    String scName;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }
}
