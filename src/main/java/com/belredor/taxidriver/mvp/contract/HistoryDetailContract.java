package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Both contracts are empty, so this screen uses only the IView and IModel members.
 */
public interface HistoryDetailContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

  }
}
