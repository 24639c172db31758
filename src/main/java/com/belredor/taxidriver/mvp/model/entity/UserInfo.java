/*
 * Profile of the signed-in driver, held as strings. Setters exist only for name, picture and
 * gender, the three values PersonalModel.submit sends, so a stored copy can be changed in place.
 * The other fields have only getters.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * The driver's profile (get_userDetail data.driver); kept under "SF_KEY_USER_INFOMATION".
 * driverGender is "0" man / "1" woman.
 */
public class UserInfo implements Serializable {

    /**
     * Kept fixed because the profile is stored and has to deserialize under the same id.
     */
    private static final long serialVersionUID = -7741085530693364917L;

    String driverName;
    String driverPhone;
    String driverPic;
    String driverGender;
    /**
     * Company, car, ID card, certificate and fuel type are read-only here and come only from the
     * server answer.
     */
    String companyName;
    String carNo;
    String idCard;
    String certifyDate;
    String fuelType;
    String certificateNo;
    /**
     * The schedule and pay statuses are codes kept as strings; compare them with equals, not ==.
     */
    String scheduleStatus;
    String payStatus;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverPic() {
        return driverPic;
    }

    public void setDriverPic(String driverPic) {
        this.driverPic = driverPic;
    }

    public String getDriverGender() {
        return driverGender;
    }

    public void setDriverGender(String driverGender) {
        this.driverGender = driverGender;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCertifyDate() {
        return certifyDate;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
