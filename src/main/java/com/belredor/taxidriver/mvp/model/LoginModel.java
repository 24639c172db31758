/*
 * Backs the login screen with AllService calls. They fetch an app id and access token, refresh a
 * ticket, and sign in either by password or by a WeChat code. loginByPassword expects a
 * TokenResult already saved in device data under "oAuth_getAccessToken". That result's session key
 * and secret supply the DES key and IV, which encrypt both the account and the hashed password.
 * Both login paths send a push client id, preferring the one saved in Config.sp and otherwise
 * asking the push SDK.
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
import com.belredor.taxidriver.app.utils.DESUtils;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.mvp.contract.LoginContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.AppWxBinding;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.LoginWeChatResult;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.wxapi.WXUserInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {


    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<OauthGetAppResult>> getAppId(String app_key) {
        AllService service = mRepositoryManager.obtainRetrofitService(AllService.class);
        return service.getAppId("oAuth_getApp", app_key);
    }


    @Override
    public Observable<BaseJson<TokenResult>> getToken(String code, String appId, String appSecret) {
        AllService service = mRepositoryManager.obtainRetrofitService(AllService.class);
        return service.getToken("oAuth_getAccessToken", code, appId, appSecret);
    }


    @Override
    public Observable<BaseJson<Map<String, String>>> refreshTick(String tick, String type, String ticktype, String time, String code) {
        AllService service = mRepositoryManager.obtainRetrofitService(AllService.class);
        return service.refreshTicket("refresh_ticket", tick, type, ticktype, time);
    }


    @Override
    public Observable<BaseJson<LoginResult>> loginByPassword(String user_account, String user_pass) {
        // If the try block fails, the method returns early. Every path that reaches the request
        // below has already assigned this variable.
        String password = null;
        try {
            TokenResult tokenResult = (TokenResult) DataHelper.getDeviceData(mApplication.getApplicationContext(), "oAuth_getAccessToken");
            // Without a stored token there is no key material for encryption. The failure is
            // returned as an error Observable instead of being thrown to the caller.
            if (tokenResult == null) {
                return Observable.error(new IllegalStateException("access token not available"));
            }

            MethodUtil.isEmpty(tokenResult.getAccessToken());

            // The password is trimmed and passed through MD5Encoder before DES. The value sent is
            // therefore encrypt(EncoderByMd5(trimmed password)), not the typed text.
            String tempPass = MD5Encoder.EncoderByMd5(user_pass.trim());

            // DES key and IV are taken from slices of the session key and secret
            String key = tokenResult.getSessionKey().substring(8, 16);
            // Each substring is 8 characters long, matching DES's 8-byte key and IV when the
            // characters are single bytes. A session key shorter than 16 characters, or a secret
            // shorter than 24, throws StringIndexOutOfBoundsException, which the catch below turns
            // into an error Observable.
            String iv = tokenResult.getSessionSecret().substring(16, 24);
            password = DESUtils.encrypt(tempPass, key, iv);

            // The account parameter is replaced by its ciphertext, made with the same key and IV.
            // The request below therefore carries the encrypted account, not the one the caller
            // passed.
            user_account = DESUtils.encrypt(user_account, key, iv);
        } catch (Exception p) {
            // Missing key material, an encryption failure or a null user_pass all end here. The
            // error is delivered through the returned Observable and no login request is built.
            p.printStackTrace();
            return Observable.error(p);
        }


        // A null or empty saved cid falls back to the push SDK's client id. That value is not
        // written back here, so the lookup repeats on every login while the saved cid stays empty.
        String client_id = Config.sp.getCid();
        if (client_id == null || "".equals(client_id)) {
            client_id = PushManager.getInstance().getClientid(mApplication.getApplicationContext());
        }

        AllService service = mRepositoryManager.obtainRetrofitService(AllService.class);
        return service.login_password("login_password", user_account, password, client_id);
    }


    @Override
    public Observable<BaseJson<LoginWeChatResult>> LoginWeChat(String cp_code) {
        // Uses the same client-id fallback as loginByPassword. This keeps both login paths
        // registering the device for push the same way.
        String client_id = Config.sp.getCid();
        if (client_id == null || "".equals(client_id)) {
            client_id = PushManager.getInstance().getClientid(mApplication.getApplicationContext());
        }

        AllService service = mRepositoryManager.obtainRetrofitService(AllService.class);
        // A null cp_code throws NullPointerException at toString(), before any request is created.
        return service.LoginWeChat("login_weChat", cp_code.toString(), client_id);
    }

    @Override
    public Observable<BaseJson<AppWxBinding>> appWxBinding(WXUserInfo wxuserinfo) {
        return null;
    }





}
