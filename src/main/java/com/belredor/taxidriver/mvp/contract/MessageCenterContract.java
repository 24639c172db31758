/*
 * Pairs a View that supplies empty and error views and takes a MessageAdapter with a Model that
 * returns one page of MessageResult wrapped in BaseJson.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.MessageResult;
import com.belredor.taxidriver.mvp.ui.adapter.MessageAdapter;

import io.reactivex.Observable;

public interface MessageCenterContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    android.view.View getEmptyDataView();

    android.view.View getErrorView();

    void setAdapter(MessageAdapter messageAdapter);
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    /**
     * This has the same paged signature as HomeContract's message load.
     */
    Observable<BaseJson<MessageResult>> load(int currentPage, int pageSize);
  }
}
