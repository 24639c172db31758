/*
 * Covers one order's passenger data: the Model loads passenger details for an order and driver,
 * accepts or refuses the order, resets the price, sets a driver or user price, and refreshes; the
 * View shows the passenger, prices and messages and has dissMissDialog.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Passenger;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;

import io.reactivex.Observable;

public interface PassengerContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    void setResult(Passenger passenger);

    void dissMissDialog();

    void setPrice(String price);

    void showDialog(String message);

    void setNewPrice(String price);
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    Observable<BaseJson<PassengerResult>>load(String orderId,String driverId);

    //接受订单
    Observable<BaseJson>acceptOrder(String orderId,String driverId);

    Observable<BaseJson>refuseOrder(String orderId,String driverId,String refuseReason);

    Observable<BaseJson>resetPrice(String orderId);

    /**
     * Money amounts are passed as strings, so callers format them before the call.
     */
    Observable<BaseJson> modifyDriverPrice(String orderId, String money);

    Observable<BaseJson> modifyUserPrice(String orderId, String money);

    Observable<BaseJson>refreshNative(String orderId, String driverId);

  }
}
