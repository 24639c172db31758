/*
 * Defines the current-order screen: the Model loads a CurrentOrder, requests a CodeUrl for paying
 * an order, and accepts or refuses an order for a driver; the View shows the order and takes a
 * SeatAdapter.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CodeUrl;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.ui.adapter.SeatAdapter;

import io.reactivex.Observable;

public interface CurrentOrderActivityContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    android.view.View getEmptyDataView();

    android.view.View getErrorView();

    void setAdapter(SeatAdapter seatAdapter);

    void setView(CurrentOrder currentOrder);
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    Observable<BaseJson<CurrentOrder>> load();

    /**
     * sendOrderPay takes all three of orderId, payPassenger and payMode as strings and yields a
     * CodeUrl.
     */
    Observable<BaseJson<CodeUrl>>sendOrderPay(String orderId,String payPassenger,String payMode);

    //接受订单
    Observable<BaseJson>acceptOrder(String orderId,String driverId);

    Observable<BaseJson>refuseOrder (String orderId,String driverId,String refuseRes);
  }
}
