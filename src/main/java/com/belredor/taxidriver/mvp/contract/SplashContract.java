/*
 * Splash screen contract: the Model's refreshTick takes phone, device id, server version, register
 * id and password and emits a BaseJson wrapping a string map, and the View has one callback for
 * success and one for failure.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 欢迎页
 */
public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshOk();
        void refreshFailed();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseJson<Map<String, String>>> refreshTick(String phone,String deviceId,String serverVersion,String registerId,String password);
    }
}
