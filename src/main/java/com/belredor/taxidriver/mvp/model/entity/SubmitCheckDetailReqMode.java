/*
 * Serializable request bean for a driver's review submission. It carries identity card data,
 * licence photos and dates, vehicle details, the chosen company, and fields for the review status
 * and remark. Every value is a String, including dates and engine displacement, so formats and
 * units are whatever the code that fills the object puts in. Each field has a plain getter and
 * setter with no validation or defaults: unset fields stay null, and setters accept null or empty
 * values unchanged.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

public class SubmitCheckDetailReqMode  implements Serializable {

  /**
   * Fixed so that serialized copies stay readable while the field set is unchanged. Altering it
   * breaks deserializing older copies.
   */
  private static final long serialVersionUID = 8625244343723286084L;

  /**
   * Holds the identity card number. The licence number is kept separately in driverIdentityNo, and
   * neither field fills the other.
   */
  private String identityNo;          //司机身份证号
  private String inverseIdCard;       //身份证反面
  private String positiveIdCard;      //身份证正面
  /**
   * Photo fields keep only a string per image, so each must be set separately.
   */
  private String driverLicensePhoto;  //驾驶证图片
  private String carLicensePhoto;     //车辆行驶证照片
  private String carOwnerName;        //车主姓名
  /**
   * Dates are strings with no parsing here, so no order between related dates is enforced.
   */
  private String carFirstCertifyDate; //车主领证日期
  private String carCertifyDate;      //车辆年审有限日期
  private String carVersion;          //车型
  /**
   * Displacement is text, not a number. Nothing here parses or range-checks it.
   */
  private String carEngineDisplace;   //车辆排量
  private String carFuelType;         //车辆燃油种类
  private String carVinNo;            //车辆识别代码VIN号
  private String carColor;            //汽车颜色
  private String carPlateColor;       //车牌颜色
  private String carEngineNo;         //发动机号码
  private String driverLicenseDate;   //驾照发证日期
  /**
   * driverPic, userHeadPic and driverCarPhoto are three independent image fields, and setting one
   * does not populate another.
   */
  private String  driverPic;//司机照片
  private String  userHeadPic;//司机头像
  private String  userName;//司机姓名
  private String  carNo;//车牌号
  private String  carType;//司机车辆类型

  /**
   * Stored as given, with no check that it names an existing company.
   */
  private String companyId;//选择的公司ID

  public String getCompanyId() {
    return companyId;
  }

  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  /**
   * The review remark and status sit beside the submitted data and are set independently. Either
   * can be present without the other.
   */
  private String checkRemark;//审核描述
  private String checkStatus;//审核状态

  /**
   * Nothing checks that driverLicenseDateOn comes before driverLicenseDateOff, or that either
   * relates to driverLicenseDate.
   */
  private String driverLicenseDateOn;//驾照生效日期

  private String driverName;//驾照司机名字
  private String driverIdentityNo;//驾驶证编号
  private String driverAddress;//驾驶证地址
  private String driverLicenseDateOff;//驾照失效日期

  public String getDriverCarPhoto() {
    return driverCarPhoto;
  }

  public void setDriverCarPhoto(String driverCarPhoto) {
    this.driverCarPhoto = driverCarPhoto;
  }

  /**
   * This field is declared after its accessors. Field placement in the class body has no effect on
   * behavior.
   */
  private String  driverCarPhoto;//司机和车辆照片

  public String getDriverName() {
    return driverName;
  }

  public void setDriverName(String driverName) {
    this.driverName = driverName;
  }

  public String getDriverIdentityNo() {
    return driverIdentityNo;
  }

  public void setDriverIdentityNo(String driverIdentityNo) {
    this.driverIdentityNo = driverIdentityNo;
  }

  public String getCheckRemark() {
    return checkRemark;
  }

  public void setCheckRemark(String checkRemark) {
    this.checkRemark = checkRemark;
  }

  /**
   * Returns the same status string set by setCheckStatus, or null before any call.
   */
  public String getCheckStatus() {
    return checkStatus;
  }

  public void setCheckStatus(String checkStatus) {
    this.checkStatus = checkStatus;
  }

  public String getDriverPic() {
    return driverPic;
  }

  public void setDriverPic(String driverPic) {
    this.driverPic = driverPic;
  }

  public String getUserHeadPic() {
    return userHeadPic;
  }

  public void setUserHeadPic(String userHeadPic) {
    this.userHeadPic = userHeadPic;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getIdentityNo() {
    return identityNo;
  }

  public void setIdentityNo(String identityNo) {
    this.identityNo = identityNo;
  }

  public String getCarNo() {
    return carNo;
  }

  public void setCarNo(String carNo) {
    this.carNo = carNo;
  }

  public String getCarType() {
    return carType;
  }

  public void setCarType(String carType) {
    this.carType = carType;
  }


  public String getPositiveIdCard() {
    return positiveIdCard;
  }

  public void setPositiveIdCard(String positiveIdCard) {
    this.positiveIdCard = positiveIdCard;
  }

  public String getInverseIdCard() {
    return inverseIdCard;
  }

  public void setInverseIdCard(String inverseIdCard) {
    this.inverseIdCard = inverseIdCard;
  }

  public String getDriverLicensePhoto() {
    return driverLicensePhoto;
  }

  public void setDriverLicensePhoto(String driverLicensePhoto) {
    this.driverLicensePhoto = driverLicensePhoto;
  }

  public String getCarLicensePhoto() {
    return carLicensePhoto;
  }

  public void setCarLicensePhoto(String carLicensePhoto) {
    this.carLicensePhoto = carLicensePhoto;
  }

  public String getCarOwnerName() {
    return carOwnerName;
  }

  public void setCarOwnerName(String carOwnerName) {
    this.carOwnerName = carOwnerName;
  }

  public String getCarFirstCertifyDate() {
    return carFirstCertifyDate;
  }

  public void setCarFirstCertifyDate(String carFirstCertifyDate) {
    this.carFirstCertifyDate = carFirstCertifyDate;
  }

  public String getCarCertifyDate() {
    return carCertifyDate;
  }

  public void setCarCertifyDate(String carCertifyDate) {
    this.carCertifyDate = carCertifyDate;
  }

  public String getCarVersion() {
    return carVersion;
  }

  public void setCarVersion(String carVersion) {
    this.carVersion = carVersion;
  }

  public String getCarEngineDisplace() {
    return carEngineDisplace;
  }

  public void setCarEngineDisplace(String carEngineDisplace) {
    this.carEngineDisplace = carEngineDisplace;
  }

  public String getCarFuelType() {
    return carFuelType;
  }

  public void setCarFuelType(String carFuelType) {
    this.carFuelType = carFuelType;
  }

  public String getCarVinNo() {
    return carVinNo;
  }

  public void setCarVinNo(String carVinNo) {
    this.carVinNo = carVinNo;
  }

  public String getCarColor() {
    return carColor;
  }

  public void setCarColor(String carColor) {
    this.carColor = carColor;
  }

  public String getCarPlateColor() {
    return carPlateColor;
  }

  public void setCarPlateColor(String carPlateColor) {
    this.carPlateColor = carPlateColor;
  }

  public String getCarEngineNo() {
    return carEngineNo;
  }

  public void setCarEngineNo(String carEngineNo) {
    this.carEngineNo = carEngineNo;
  }

  public String getDriverLicenseDate() {
    return driverLicenseDate;
  }

  public void setDriverLicenseDate(String driverLicenseDate) {
    this.driverLicenseDate = driverLicenseDate;
  }

  public String getDriverLicenseDateOn() {
    return driverLicenseDateOn;
  }

  public void setDriverLicenseDateOn(String driverLicenseDateOn) {
    this.driverLicenseDateOn = driverLicenseDateOn;
  }

  public String getDriverAddress() {
    return driverAddress;
  }

  public void setDriverAddress(String driverAddress) {
    this.driverAddress = driverAddress;
  }

  public String getDriverLicenseDateOff() {
    return driverLicenseDateOff;
  }

  public void setDriverLicenseDateOff(String driverLicenseDateOff) {
    this.driverLicenseDateOff = driverLicenseDateOff;
  }
}
