/*
 * Defines what the GuaidAddress view and model exchange: the model returns RxJava Observables of
 * BaseJson-wrapped results, and the view receives either a single Passenger or a list of Seat
 * objects with a result string.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.Passenger;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;
import com.belredor.taxidriver.mvp.model.entity.Seat;

import io.reactivex.Observable;

import java.util.List;

public interface GuaidAddressContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setResult(Passenger passenger);

        void setLoadListResult(List<Seat> list, String result);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细節,及是否使用缓存
    interface Model extends IModel {

        /**
         * Takes the order id first and the passenger id second; the implementation decides how
         * both reach the service.
         */
        Observable<BaseJson<PassengerResult>> load(String order_id, String passenger_id);

        /**
         * Takes no arguments, so the implementation must supply any user identity itself.
         */
        Observable<BaseJson<CurrentOrder>> loadList();
    }
}
