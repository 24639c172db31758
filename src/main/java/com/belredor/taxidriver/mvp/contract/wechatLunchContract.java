package com.belredor.taxidriver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;

import io.reactivex.Observable;

public interface wechatLunchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Phone and password come from the view and match the two arguments of loginByPassword.
         */
        String getPhone();

        String getPassword();

        void showLoginDialog();

        void loginSuccess();

        /**
         * Only failure carries text; success passes nothing back.
         */
        void loginFailure(String err);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseJson<LoginResult>> loginByPassword(String phone,String password);

        Observable<BaseJson<OauthGetAppResult>> getAppId(String type);

        /**
         * Both binding calls return WxBindingResult. addWxBinding below takes ten positional
         * strings, so swapped arguments still compile.
         */
        Observable<BaseJson<WxBindingResult>> getWxBinding(String unioid, String type);
        /**
         * 微信绑定
         * @param openId 用户唯一标识，不为空 string
         * @param unioId 用户微信唯一标识 string
         * @param bindType 绑定类型; 0:登录 1:注册 2:绑定并且登录 3:绑定不登录 order
         * @param nickname 昵称，不为空 string
         * @param headimgurl 头像，不为空  string
         * @param sex 性别； 1:男 2:女 string
         * @param province 省份  string
         * @param city 城市string
         * @param country 国家 string
         * @param password 密码  string
         */
        Observable<BaseJson<WxBindingResult>> addWxBinding(String openId, String unioId, String bindType,
                                                           String nickname , String headimgurl , String sex , String province ,
                                                           String city , String country , String password);

        Observable<BaseJson<TokenResult>> getToken(String grant_type, String appid, String secret);
    }
}
