/*
 * Sends password-reset and SMS-code requests with encrypted fields, and fetches the app id and
 * access token those requests depend on. forgetPwd and getCode read a TokenResult stored as device
 * data under "oAuth_getAccessToken", cut a key and a secret from its session values, run each
 * field through DESUtils.encrypt and then call AllService. getAppId and getToken only forward
 * their arguments. Storing the token they return happens outside this class, and it must happen
 * before the other two calls.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.belredor.taxidriver.app.utils.DESUtils;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.mvp.contract.ForgetPasswordContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgetPasswordModel extends BaseModel implements ForgetPasswordContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public ForgetPasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson> forgetPwd(String tel, String verCode, String psw) {

        // If no token is stored, the method returns null rather than an Observable, so callers
        // must check the result before subscribing.
        TokenResult obj = null;
        try {
            obj = (TokenResult) DataHelper.getDeviceData(mApplication.getApplicationContext(), "oAuth_getAccessToken");
            if (obj == null)
                return null;
            MethodUtil.isEmpty(obj.getAccessToken());
            // The password goes through MD5Encoder.EncoderByMd5 first, and that result, not the
            // typed text, is what gets encrypted.
            psw = MD5Encoder.EncoderByMd5(psw);
            // The key is characters 8 through 15 of the session key, and the secret is characters
            // 16 through 23 of the session secret. A session key shorter than 16 characters or a
            // secret shorter than 24 throws, and the catch below turns that into an error
            // Observable.
            String key = obj.getSessionKey().substring(8, 16);
            String secrect = obj.getSessionSecret().substring(16, 24);

            // All three fields are encrypted separately with the same key and secret taken from
            // one token.
            tel = DESUtils.encrypt(tel, key, secrect);
            psw = DESUtils.encrypt(psw, key, secrect);
            verCode = DESUtils.encrypt(verCode, key, secrect);


        } catch (Exception e1) {
            // Any failure while reading, hashing or encrypting, including a null session value,
            // ends here and reaches the subscriber as onError instead of escaping the call.
            e1.printStackTrace();
            return Observable.error(e1);
        }


        // Uses the reg service method, told apart only by the "forget_password" action string, and
        // sends the fields in tel, psw, verCode order.
        return mRepositoryManager.obtainRetrofitService(AllService.class).reg("forget_password", tel, psw, verCode);
    }

    @Override
    public Observable<BaseJson> getCode(String tel) {
        // Uses the same token lookup, null return and key derivation as forgetPwd, but only the
        // phone number is encrypted.
        TokenResult obj = null;
        try {
            obj = (TokenResult) DataHelper.getDeviceData(mApplication.getApplicationContext(), "oAuth_getAccessToken");
            if (obj == null)
                return null;
            MethodUtil.isEmpty(obj.getAccessToken());
            String key = obj.getSessionKey().substring(8, 16);
            String secrect = obj.getSessionSecret().substring(16, 24);
            tel = DESUtils.encrypt(tel, key, secrect);
        } catch (Exception e1) {
            e1.printStackTrace();
            return Observable.error(e1);
        }

        // The third argument is a fixed literal sent with every code request from this model.
        return mRepositoryManager.obtainRetrofitService(AllService.class).sendSMSCode("sendSMSCode", tel, "2");
    }

    @Override
    public Observable<BaseJson<OauthGetAppResult>> getAppId(String appKey) {

        // Forwards appKey unchanged and needs no stored token, so it can run before anything has
        // been saved.
        return mRepositoryManager.obtainRetrofitService(AllService.class).getAppId("oAuth_getApp",appKey);
    }

    @Override
    public Observable<BaseJson<TokenResult>> getToken(String appId, String appKey, String appSecret) {

        return mRepositoryManager.obtainRetrofitService(AllService.class).getToken("oAuth_getAccessToken",appId,appKey,appSecret);
    }
}
