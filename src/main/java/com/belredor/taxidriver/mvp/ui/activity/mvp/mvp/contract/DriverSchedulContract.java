package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.DaySchedul;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.MothSchedul;

import io.reactivex.Observable;

/**
 * 在 MVP 中，一般约定把 Activity 当做View 层，不能掺杂一点业务逻辑，所有的业务逻辑交给 Presenter 来做
 * 但是 Activity 本身也是一个人，不能像剥洋葱一样一层一层往下剥，最后还是要给 Activity 一个 "自我"
 * 所以这里使用契约类统一管理每个页面的 View 层与 Presenter 层要实现与要做的事
 * 引入契约类后,你对这个页面是干什么的，有哪些操作一目了然
 * 这样不仅规范而且有助于增强程序的可阅读性
 */
public interface DriverSchedulContract {

    /**
     * Presenter callbacks reach these methods after observeOn, so they run on the main thread.
     */
    interface View extends IView {

        void showAlertView(String message);

        void getMothSchedulSuccess(MothSchedul stand);

        void getDaySchedulSuccess(DaySchedul stand);

    }

    interface Model extends IModel {

        /**
         * The presenter passes the date unchanged here, but removes every "-" before calling
         * getDayStandard.
         */
        Observable<BaseJson<MothSchedul>> getStandard(String date);

        Observable<BaseJson<DaySchedul>> getDayStandard(String date);

    }

}
