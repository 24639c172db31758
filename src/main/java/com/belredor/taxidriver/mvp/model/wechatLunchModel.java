/*
 * Drives sign-in through the oAuth_getApp and oAuth_getAccessToken actions and a password login,
 * plus WeChat binding lookup and creation. loginByPassword depends on a TokenResult already cached
 * in DataHelper's device data under "oAuth_getAccessToken". It cuts DES keys from that token,
 * encrypts an MD5 of the password and the user name, and posts them together with a push client
 * id. Without the cached token, loginByPassword returns an error Observable.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.DESUtils;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.mvp.contract.WxBindingResult;
import com.belredor.taxidriver.mvp.contract.wechatLunchContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class wechatLunchModel extends BaseModel implements wechatLunchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public wechatLunchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<OauthGetAppResult>> getAppId(String wx) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).getAppId("oAuth_getApp",wx);
    }

    @Override
    public Observable<BaseJson<TokenResult>> getToken(String appCode, String clientId, String sign) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).getToken("oAuth_getAccessToken",appCode,clientId,sign);
    }

    @Override
    public Observable<BaseJson<LoginResult>> loginByPassword(String userName, String password) {
        // Any failure inside the try returns early, so the request at the end only ever sends the
        // encrypted values.
        String md5Pwd = null;
        String userAccount = userName;

        try {
            TokenResult data = (TokenResult) DataHelper.getDeviceData(mApplication.getApplicationContext(),"oAuth_getAccessToken");
            // Without a cached token there are no keys to encrypt with, so the problem is reported
            // through the returned Observable as an IllegalStateException and reaches subscribers
            // in onError.
            if(data == null) {
                return Observable.error(new IllegalStateException("Access token not available"));
            }
            MethodUtil.isEmpty(data.getAccessToken());
            // The MD5 hash, not the raw password, is what gets DES-encrypted, while the user name
            // is encrypted as is.
            String md5 = MD5Encoder.EncoderByMd5(password);
            // The IV is characters 8 to 15 of the session key and the key is characters 16 to 23
            // of the session secret, eight characters each. A key shorter than 16 characters or a
            // secret shorter than 24 makes substring throw, and the catch turns that into an error
            // Observable.
            String iv = data.getSessionKey().substring(8,16);
            String key = data.getSessionSecret().substring(16,24);

            md5Pwd = DESUtils.encrypt(md5, iv, key);
            userAccount = DESUtils.encrypt(userName, iv, key);
        }catch (Exception e){
            e.printStackTrace();
            return Observable.error(e);
        }
        // A saved client id takes precedence, and the push SDK is asked only when that id is null
        // or empty; the SDK's value is then sent without further checks.
        String cid = Config.sp.getCid();
        if (cid == null || "".equals(cid)) {
            cid = PushManager.getInstance().getClientid(mApplication.getApplicationContext());
        }
        return mRepositoryManager.obtainRetrofitService(AllService.class).login_password("login_password", userAccount, md5Pwd,cid);
    }

    @Override
    public Observable<BaseJson<WxBindingResult>> getWxBinding(String wxCode, String wxState) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).appWxBinding("getWxBinding", wxCode,SudiApplication.getResult().getAuthUserId());
    }

    @Override
    public Observable<BaseJson<WxBindingResult>> addWxBinding(String openId, String nickName, String headImgUrl, String wechatRemarks, String wechatName, String wechatCell, String province, String city, String vCode,String unionId) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).addWxBinding("addWxBinding",openId,SudiApplication.getResult().getAuthUserId(),headImgUrl,wechatRemarks,
                wechatName,wechatCell,province,city,vCode,unionId);
    }
}
