/*
 * Supports login: the View hands over the phone and password and receives success, failure,
 * refresh and dialog callbacks; the Model logs in by password, refreshes with driver id, phone,
 * password and coordinates, and covers the WeChat path of code login, app id, token and account
 * binding.
 */
package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.AppWxBinding;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.LoginWeChatResult;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.wxapi.WXUserInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
  //对于经常使用的关于View的方法可以定义到BaseView中
  interface View extends IView {

    String getPhone();

    String getPassword();

    void loginSuccess();

    void loginFailure(String msg);

    void refreshOk();

    void refreshFailed();

    void showLoginDialog();
  }

  //Model层定义接口, 外部只需关心Model返回的数据, 无需关心内部细节, 如果是耗时任务, 需要返回RxJava的Observable, 方便扩展
  interface Model extends IModel {
    Observable<BaseJson<LoginResult>> loginByPassword(String mobile, String password);

    /**
     * refreshTick passes the coordinates as strings and returns a string-to-string map inside
     * BaseJson.
     */
    Observable<BaseJson<Map<String,String>>> refreshTick(String driverId, String driverPhone, String driverPwd,
                                                      String driverLng, String driverLat);

    Observable<BaseJson<LoginWeChatResult>> LoginWeChat(String code);

    Observable<BaseJson<OauthGetAppResult>> getAppId(String code);

    /**
     * getToken takes appid, secret and code, while getAppId takes only a code.
     */
    Observable<BaseJson<TokenResult>> getToken(String appid, String secret, String code);

    Observable<BaseJson<AppWxBinding>>appWxBinding(WXUserInfo wxUserInfo);
  }
}
