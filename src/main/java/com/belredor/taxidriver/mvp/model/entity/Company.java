package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * A company of get_companyList; passed back from the company picker as the "com" extra.
 */
public class Company implements Serializable {

    private static final long serialVersionUID = 3378194052861327465L;

    String scId;
    String scName;

    public String getScId() {
        return scId;
    }

    public String getScName() {
        return scName;
    }
}
