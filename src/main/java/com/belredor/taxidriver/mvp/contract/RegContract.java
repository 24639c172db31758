/*
 * Covers registration: the Model requests a code for a phone, registers with phone, code and
 * password, and fetches an app id and token from a wxCode; the View has startCoutDownTime.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;

import io.reactivex.Observable;

public interface RegContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    void startCoutDownTime();
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {

    Observable<BaseJson>getCode(String phone);

    Observable<BaseJson>reg(String phone,String code,String pwd);

    Observable<BaseJson<OauthGetAppResult>>getAppId(String wxCode);

    /**
     * getToken needs appid and secret along with a wxCode, as getAppId does.
     */
    Observable<BaseJson<TokenResult>>getToken(String appid,String secret,String wxCode);
  }

}
