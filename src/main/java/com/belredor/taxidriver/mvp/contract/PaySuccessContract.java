/*
 * Pairs a View that shows lines and hears of a started schedule with a Model that loads lines and
 * starts scheduling for a line id or stops it.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Line;
import com.belredor.taxidriver.mvp.model.entity.LineResult;

import io.reactivex.Observable;

import java.util.List;

public interface PaySuccessContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    void showLines(List<Line> lines);

    void startScheduleSuccess();

  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    Observable<BaseJson<LineResult>> load();

    /**
     * Here startSchedule takes a lineId, whereas HomeContract's takes a type.
     */
    Observable<BaseJson>startSchedule(String lineId);

    Observable<BaseJson>stopSchedule();
  }
}
