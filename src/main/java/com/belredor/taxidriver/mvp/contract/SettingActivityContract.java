/*
 * Manages WeChat binding settings: the Model looks up, adds and deletes a driver's binding and
 * calls driverCancel with a binding id; the View supplies empty and error views and updates its
 * binding text.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.wxapi.WXErrorInfo;

import io.reactivex.Observable;

public interface SettingActivityContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    android.view.View getEmptyDataView();

    android.view.View getErrorView();

    void setWXbungdingText();
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    Observable<BaseJson<WxBindingResult>> getWxBinding(String wxId, String driverId);

    /**
     * addWxBinding takes ten positional string fields, so argument order must match exactly.
     */
    Observable<BaseJson<WxBindingResult>> addWxBinding(String open_id, String driverId, String sex, String nickName, String headImgUrl,
                                                       String province, String city, String country, String unionId,
                                                       String WxCard);

    /**
     * deleteWxBinding yields WXErrorInfo, while lookup and add yield WxBindingResult.
     */
    Observable<BaseJson<WXErrorInfo>>deleteWxBinding(String driverId);

    Observable<BaseJson>driverCancel(String driverId,String wxBindingId);
  }
}
