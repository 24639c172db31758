/*
 * Defines order listing: the Model requests an order page for a driver and creation date, one
 * order's detail, and a customer's detail by path; the View gets the order list, a failure signal,
 * passenger detail and a message for showDiolog.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;
import com.belredor.taxidriver.volley.requestModel.OrdersRequestsModel;
import com.belredor.taxidriver.volley.requestModel.SameOrderDeatilRequestsModel;

import io.reactivex.Observable;

import java.util.List;

public interface MonthOrdersContract {
    //对于经常使用的关于View的方法可以定义到BaseView中
    interface View extends IView {

        void showDiolog(String message);

        void setOrderList(List<OrdersRequestsModel.OrderListBean>orderList);

        void getOrdersFail();

        void UserDetailRequestSucess(PassengerResult passengerResult);

    }

    //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
    interface Model extends IModel {

        /**
         * CMonthOrderRequest takes limit and pageSize as strings, so callers convert paging
         * numbers to text first.
         */
        Observable<BaseJson<OrdersRequestsModel>> CMonthOrderRequest(String driverId, String createDate, String limit, String pageSize);

        Observable<BaseJson<SameOrderDeatilRequestsModel>>OrderDetailRequest(String orderId);

        Observable<BaseJson<PassengerResult>>UserDetailRequest(String customerId,String path);
    }
}
