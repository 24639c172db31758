/*
 * Serializable wrapper carrying one Certification under driverCheckDetail, which stays null until
 * set; the nested Certification is serialized along with it.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class CertificationResult implements Serializable {


    private static final long serialVersionUID = 6829219891970379416L;

    Certification driverCheckDetail;

    public Certification getDriverCheckDetail() {
        return driverCheckDetail;
    }

    public void setDriverCheckDetail(Certification driverCheckDetail) {
        this.driverCheckDetail = driverCheckDetail;
    }
}
