/*
 * Serializable record of one driver check: vehicle details, driver identity and licence details,
 * and the check's status and remark. Every field is a private String with a plain getter and
 * setter. Dates, the engine displacement and photo fields are text too; nothing here parses,
 * validates or converts them, and every setter accepts null. Because every field is a String,
 * default Java serialization covers the whole object, including when it is nested in
 * CertificationResult.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class Certification  implements Serializable {
    /**
     * A fixed serialization id keeps serialized copies readable after compatible changes such as
     * adding a field; changing the id makes older copies unreadable.
     */
    private static final long serialVersionUID = 1754153412504999686L;

    /**
     * This date, carFirstCertifyDate and the three driverLicenseDate fields keep whatever text
     * form they arrive in. Parse them before comparing or sorting, since string order matches date
     * order only for some formats.
     */
    private String carCertifyDate;
    private String carColor;
    /**
     * The displacement is a String, so any unit or format is kept exactly as received.
     */
    private String carEngineDisplace;
    private String carEngineNo;
    private String carFirstCertifyDate;
    private String carFuelType;
    private String carVersion;
    /**
     * This and the other photo-named fields hold only a String; nothing here loads or checks what
     * it refers to.
     */
    private String carLicensePhoto;
    private String carNo;
    private String carOwnerName;
    private String carPlateColor;
    private String carVinNo;
    private String checkRemark;
    /**
     * checkStatus is a String, so status values must be compared as text with equals, not as
     * numbers.
     */
    private String checkStatus;
    private String companyId;
    private String driverAddress;
    private String driverCarPhoto;
    /**
     * Held as a String, the identity number keeps leading zeros and letters that a numeric type
     * would lose.
     */
    private String driverIdentityNo;
    private String driverLicenseDate;
    private String driverLicenseDateOff;
    private String driverLicenseDateOn;
    private String driverLicensePhoto;
    private String driverName;
    private String driverPic;
    private String inverseIdCard;
    private String positiveIdCard;

    public String getDriverCarPhoto() {
        return driverCarPhoto;
    }

    public void setDriverCarPhoto(String driverCarPhoto) {
        this.driverCarPhoto = driverCarPhoto;
    }
    public String getCarCertifyDate() {
        return carCertifyDate;
    }

    public void setCarCertifyDate(String carCertifyDate) {
        this.carCertifyDate = carCertifyDate;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarEngineDisplace() {
        return carEngineDisplace;
    }

    public void setCarEngineDisplace(String carEngineDisplace) {
        this.carEngineDisplace = carEngineDisplace;
    }

    public String getCarEngineNo() {
        return carEngineNo;
    }

    public void setCarEngineNo(String carEngineNo) {
        this.carEngineNo = carEngineNo;
    }

    public String getCarFirstCertifyDate() {
        return carFirstCertifyDate;
    }

    public void setCarFirstCertifyDate(String carFirstCertifyDate) {
        this.carFirstCertifyDate = carFirstCertifyDate;
    }

    public String getCarFuelType() {
        return carFuelType;
    }

    public void setCarFuelType(String carFuelType) {
        this.carFuelType = carFuelType;
    }

    public String getCarLicensePhoto() {
        return carLicensePhoto;
    }

    public void setCarLicensePhoto(String carLicensePhoto) {
        this.carLicensePhoto = carLicensePhoto;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getCarPlateColor() {
        return carPlateColor;
    }

    public void setCarPlateColor(String carPlateColor) {
        this.carPlateColor = carPlateColor;
    }

    public String getCarVersion() {
        return carVersion;
    }

    public void setCarVersion(String carVersion) {
        this.carVersion = carVersion;
    }

    public String getCarVinNo() {
        return carVinNo;
    }

    public void setCarVinNo(String carVinNo) {
        this.carVinNo = carVinNo;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    /**
     * Like every setter here, this stores the value exactly as given; null and empty strings are
     * kept, and the getter returns them unchanged.
     */
    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    public String getDriverIdentityNo() {
        return driverIdentityNo;
    }

    public void setDriverIdentityNo(String driverIdentityNo) {
        this.driverIdentityNo = driverIdentityNo;
    }

    public String getDriverLicenseDate() {
        return driverLicenseDate;
    }

    public void setDriverLicenseDate(String driverLicenseDate) {
        this.driverLicenseDate = driverLicenseDate;
    }

    public String getDriverLicenseDateOff() {
        return driverLicenseDateOff;
    }

    public void setDriverLicenseDateOff(String driverLicenseDateOff) {
        this.driverLicenseDateOff = driverLicenseDateOff;
    }

    public String getDriverLicenseDateOn() {
        return driverLicenseDateOn;
    }

    public void setDriverLicenseDateOn(String driverLicenseDateOn) {
        this.driverLicenseDateOn = driverLicenseDateOn;
    }

    public String getDriverLicensePhoto() {
        return driverLicensePhoto;
    }

    public void setDriverLicensePhoto(String driverLicensePhoto) {
        this.driverLicensePhoto = driverLicensePhoto;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPic() {
        return driverPic;
    }

    public void setDriverPic(String driverPic) {
        this.driverPic = driverPic;
    }

    public String getInverseIdCard() {
        return inverseIdCard;
    }

    public void setInverseIdCard(String inverseIdCard) {
        this.inverseIdCard = inverseIdCard;
    }

    public String getPositiveIdCard() {
        return positiveIdCard;
    }

    public void setPositiveIdCard(String positiveIdCard) {
        this.positiveIdCard = positiveIdCard;
    }
}
