/*
 * Pairs a View that supplies empty and error views, takes a CompanyAdapter and receives the chosen
 * Company with a Model that loads a CompanyList.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Company;
import com.belredor.taxidriver.mvp.model.entity.CompanyList;
import com.belredor.taxidriver.mvp.ui.adapter.CompanyAdapter;

import io.reactivex.Observable;

public interface SelectCompanyContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    android.view.View getEmptyDataView();

    android.view.View getErrorView();

    void setAdapter(CompanyAdapter lineAdapter);

    void selectCompany(Company company);
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    /**
     * This has the same loadCompanyList signature as CertificationContract's Model, so both read
     * one company type.
     */
    Observable<BaseJson<CompanyList>>loadCompanyList();
  }
}
