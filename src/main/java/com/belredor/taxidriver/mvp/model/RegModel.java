/*
 * Remote calls for registration: looking up an app id, getting an access token, requesting an SMS
 * code and registering. getAppId and getToken pass their arguments through in plain form. getCode
 * and reg first read a TokenResult from device data under the key oAuth_getAccessToken and cut a
 * DES key and secret from its session fields. They encrypt the user input with them before
 * sending. This class never stores that TokenResult, so the result of getToken must be saved under
 * that key by the caller before getCode or reg is called.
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
import com.belredor.taxidriver.mvp.contract.RegContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegModel extends BaseModel implements RegContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RegModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson> reg(String mobile, String pwd, String code) {
        try {
            TokenResult tokenResult = (TokenResult) DataHelper.getDeviceData(mApplication.getApplicationContext(), "oAuth_getAccessToken");
            if (tokenResult == null) {
                return null;
            }

            MethodUtil.isEmpty(tokenResult.getAccessToken());

            // The password is MD5-hashed before DES encryption, so the server receives the
            // encrypted hash; doing the steps in the other order would hash the ciphertext.
            pwd=MD5Encoder.EncoderByMd5(pwd);

            // substring(8,16) takes characters 8 to 15, eight in all: a 32-character session key
            // yields its second group of eight. A key shorter than 16 characters throws
            // StringIndexOutOfBoundsException, which is caught below. The secret needs at least 24
            // characters for substring(16,24).
            String acces_key=tokenResult.getSessionKey().substring(8,16);
            String acces_secret=tokenResult.getSessionSecret().substring(16,24);

            mobile= DESUtils.encrypt(mobile,acces_key,acces_secret);
            pwd=DESUtils.encrypt(pwd,acces_key,acces_secret);
            code=DESUtils.encrypt(code,acces_key,acces_secret);

        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }

        // The variables reassigned inside the try now hold ciphertext, so only encrypted values
        // are sent.
        Observable<BaseJson> json=mRepositoryManager.obtainRetrofitService(AllService.class).reg("register",mobile,pwd,code);
        return json;
    }

    @Override
    public Observable<BaseJson<OauthGetAppResult>> getAppId(String appKey) {

        // The app key goes out unencrypted, since no token exists yet at this stage to derive a
        // key from.
        return mRepositoryManager.obtainRetrofitService(AllService.class).getAppId("oAuth_getApp",appKey);
    }

    @Override
    public Observable<BaseJson<TokenResult>> getToken(String appId, String appKey, String appSecret) {

        // Returns the token wrapped in BaseJson; the caller must persist it for the key derivation
        // used by getCode and reg.
        return mRepositoryManager.obtainRetrofitService(AllService.class).getToken("oAuth_getAccessToken",appId,appKey,appSecret);
    }

    @Override
    public Observable<BaseJson> getCode(String mobile) {
        try {
            TokenResult tokenResult = (TokenResult) DataHelper.getDeviceData(mApplication.getApplicationContext(), "oAuth_getAccessToken");
            if (tokenResult == null) {
                return null;
            }

            MethodUtil.isEmpty(tokenResult.getAccessToken());

            String acces_key=tokenResult.getSessionKey().substring(8,16);
            String acces_secret=tokenResult.getSessionSecret().substring(16,24);

            mobile= DESUtils.encrypt(mobile,acces_key,acces_secret);

        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        // The final string argument is passed to sendSMSCode unchanged.
        return mRepositoryManager.obtainRetrofitService(AllService.class).sendSMSCode("sendSMSCode",mobile,"3");
    }

}
