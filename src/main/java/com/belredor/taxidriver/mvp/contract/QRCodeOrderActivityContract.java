/*
 * Pairs a View that supplies empty and error views, takes a QRCodeAdapter and shows a CurrentOrder
 * with a Model that loads the current order and requests a CodeUrl for paying an order.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CodeUrl;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.ui.adapter.QRCodeAdapter;

import io.reactivex.Observable;

public interface QRCodeOrderActivityContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    android.view.View getEmptyDataView();

    android.view.View getErrorView();

    void setAdapter(QRCodeAdapter accountFlowAdapter);

    void setView(CurrentOrder result);
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {
    Observable<BaseJson<CurrentOrder>> load();

    /**
     * These are the same load and sendOrderPay signatures as CurrentOrderActivityContract's Model.
     */
    Observable<BaseJson<CodeUrl>>sendOrderPay(String orderId,String payPassenger,String payMode);
  }
}
