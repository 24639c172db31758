/*
 * Covers password reset: the Model requests a code, resets the password from phone, code and new
 * password, and fetches an app id and token; the View has OK and a countdown start.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;

import io.reactivex.Observable;

public interface ForgetPasswordContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    void OK();

    void startCoutDownTime();
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    /**
     * getCode's parameter is named userId, while forgetPwd takes a phone.
     */
    Observable<BaseJson>getCode(String userId);

    Observable<BaseJson>forgetPwd(String phone,String code,String newPwd);

    Observable<BaseJson<OauthGetAppResult>>getAppId(String deviceId);

    Observable<BaseJson<TokenResult>>getToken(String appId,String date,String sign);
  }
}
