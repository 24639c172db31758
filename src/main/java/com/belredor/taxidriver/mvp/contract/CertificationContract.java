/*
 * Declares the certification flow: the Model fetches a CertificationResult, uploads a file by
 * path, submits a string map, and loads companies and a company's lines; the View supplies
 * RxPermissions and shows the outcomes.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Certification;
import com.belredor.taxidriver.mvp.model.entity.CertificationResult;
import com.belredor.taxidriver.mvp.model.entity.Company;
import com.belredor.taxidriver.mvp.model.entity.CompanyList;
import com.belredor.taxidriver.mvp.model.entity.UploadJson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CertificationContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    RxPermissions getRxPermissions();

    void setView(Certification certification, String msg);

    void setViewChange();

    void showCentersView();

    void setCompanyText(String name);

    /**
     * uploadOk receives a Map<String, String>, the same type that submit accepts.
     */
    void uploadOk(Map<String, String> map);

    void showCompanyList(List<Company> companies);
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 实现同步好处
  interface Model extends IModel {

    Observable<BaseJson<CertificationResult>> getCer();

    /**
     * uploadFile returns a bare UploadJson rather than a BaseJson wrapper, unlike the other Model
     * calls.
     */
    Observable<UploadJson> uploadFile(String path);

    Observable<BaseJson> submit(Map<String, String> map);

    Observable<BaseJson<CompanyList>> loadCompanyList();

    /**
     * getCompanyLineList returns a BaseJson with no type argument.
     */
    Observable<BaseJson> getCompanyLineList(String getId);
  }
}
