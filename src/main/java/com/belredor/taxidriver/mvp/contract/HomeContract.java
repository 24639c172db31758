/*
 * Backs the home screen: the Model loads paged messages, lines, the current order, driver cash,
 * index info, user info and driver state, and also starts and stops scheduling, receives a city
 * order, logs out and posts an app message. The View has setters for the line, order, cash, index
 * and user results and supplies empty and error views. Several calls return untyped BaseJson.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.DriverCash;
import com.belredor.taxidriver.mvp.model.entity.IndexResult;
import com.belredor.taxidriver.mvp.model.entity.Line;
import com.belredor.taxidriver.mvp.model.entity.LineResult;
import com.belredor.taxidriver.mvp.model.entity.MessageResult;
import com.belredor.taxidriver.mvp.model.entity.UserInfo;
import com.belredor.taxidriver.mvp.model.entity.UserResult;
import com.belredor.taxidriver.mvp.ui.adapter.MessageAdapter;
import com.belredor.taxidriver.volley.requestModel.GetIndexRequestModel;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    android.view.View getEmptyDataView();

    android.view.View getErrorView();

    void setAdapter(MessageAdapter messageAdapter);

    void showLines(List<Line> lines);

    /**
     * setResultStr receives the whole BaseJson wrapper rather than the unwrapped CurrentOrder.
     */
    void setResultStr(BaseJson<CurrentOrder> baseJson);

    void showLeftCash(String money);

    /**
     * setIndex takes GetIndexRequestModel.DataBean, while loadIndexInfo yields IndexResult, so the
     * two types differ.
     */
    void setIndex(GetIndexRequestModel.DataBean index);

    void setUserView(UserInfo userInfo);

    void startScheduleSuccess();

  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    /**
     * Two load overloads: with page arguments it returns messages, and without arguments it
     * returns lines.
     */
    Observable<BaseJson<MessageResult>> load(int currentPage, int pageSize);

    Observable<BaseJson<LineResult>> load();

    Observable<BaseJson<CurrentOrder>>loadCurrentOrder();

    Observable<BaseJson<DriverCash>> getDriverCash();

    Observable<BaseJson>stopSchedule();

    Observable<BaseJson<IndexResult>>loadIndexInfo();

    Observable<BaseJson>receiveCityOrder(String orderId);

    Observable<BaseJson>startSchedule(String type);

    Observable<BaseJson>loadSysMsg();

    Observable<BaseJson<UserResult>>loadUserInfo();


    Observable<BaseJson>getDriverState();

    Observable<BaseJson>loginOut();

    Observable<BaseJson>appMessage(String messageType,String messageTitle,String messageContent);
  }
}
