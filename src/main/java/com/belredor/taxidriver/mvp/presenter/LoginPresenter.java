/*
 * Runs the driver login flow against the backend and saves each result where the rest of the app
 * reads it. For a password login, the chain is initTokenLogin, then getToken, then login: the
 * device id gets an appId and appSecret, those are signed into an access token, and the entered
 * phone and password are then exchanged for an auth ticket and user id. initToken and
 * getTokenNoLogin repeat the first two steps without logging in. refresh renews the auth ticket,
 * and queryWxBangDing finishes a WeChat login begun by weiXinLunch. Every request is retried,
 * answered on the main thread, and disposed together with the view.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.DeviceUtil;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.app.utils.XclSingleton;
import com.belredor.taxidriver.mvp.contract.LoginContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.LoginWeChatResult;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.mvp.ui.activity.wechatLunchActivity;
import com.belredor.taxidriver.wxapi.WXLoginApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Holds no login data in fields. Results go to Config.sp, XclSingleton, DataHelper device storage,
 * Realm and SudiApplication, and other screens read them from those stores.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Injected per activity scope. The model performs the requests, and the view supplies input
     * and receives navigation and loading callbacks.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once these are nulled, no request method may be called on this presenter. Any method
        // that touches mApplication or mErrorHandler would fail.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Entry point of the password login. showLoginDialog runs here, but hideLoading only runs when
     * getToken's request ends, so the dialog stays up across both requests.
     */
    public void initTokenLogin() {
        // Stops before any request is built when no application context is available.
        if (mApplication.getApplicationContext() == null) {
            return;
        }
        // Because doOnSubscribe sits below retryWhen, showLoginDialog fires once per call, not
        // once per retry.
        mModel.getAppId(DeviceUtil.getDeviceId(mApplication.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoginDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                }).compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<OauthGetAppResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OauthGetAppResult> json) {
                        // Only code "0" continues the chain. Any other code ends it silently, with
                        // no view callback and no token request.
                        if (json.getCode().equals("0")) {
                            DataHelper.saveDeviceData(mApplication.getApplicationContext(), "oAuth_getApp", json.getData());
                            Config.sp.setAppId(json.getData().getAppId());
                            Config.sp.setappSecret(json.getData().getAppSecret());
                            // The credentials just stored are passed straight on, so getToken does
                            // not read them back from Config.sp.
                            getToken(json.getData().getAppId(), json.getData().getAppSecret());
                        }
                    }
                });
    }


    //获取AccessToken
    public void getToken(String appId, String appSecret) {
        try {
            // The sign is the MD5 of appId, appSecret and timestamp concatenated in that order.
            // For example, appId "A", secret "B" and timestamp "T" hash the string "ABT".
            String timestamp = MethodUtil.formatDate();
            String sign = MD5Encoder.EncoderByMd5(appId + appSecret + timestamp);
            // Subscribing happens inside the try block, so a digest failure above means no request
            // is sent at all.
            mModel.getToken(appId, timestamp, sign)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .doOnSubscribe(disposable -> {
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> mRootView.hideLoading())
                    .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                    .subscribe(new ErrorHandleSubscriber<BaseJson<TokenResult>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseJson<TokenResult> json) {
                            // On code "0" the token is kept in three places: XclSingleton, device
                            // storage under "oAuth_getAccessToken", and Config.sp along with the
                            // session secret and key.
                            if (json.getCode().equals("0")) {
                                XclSingleton.getInstance().put("AccessToken", json.getData().getAccessToken());
                                DataHelper.saveDeviceData(SudiApplication.getInstance().getApplicationContext(), "oAuth_getAccessToken", json.getData());
                                Config.sp.setAccessToken(json.getData().getAccessToken());
                                Config.sp.setsessionSecret(json.getData().getSessionSecret());
                                Config.sp.setsessionKey(json.getData().getSessionKey());
                                // login runs only after the token has been stored. If the phone or
                                // password field is empty at that point, the chain ends with a
                                // toast.
                                login();
                            }

                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            // A failed MD5 encoding is only printed. The view gets no callback and the loading
            // dialog is not hidden by this method.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /**
     * Login Normal
     */

    public void login() {

        // Phone is checked before password, so an empty phone produces only the phone toast, and
        // neither case sends a request.
        if (MethodUtil.isEmpty(mRootView.getPhone())) {
            Config.Toast("请输入手机号码");
            return;
        }
        if (MethodUtil.isEmpty(mRootView.getPassword())) {
            Config.Toast("请输入密码");
            return;
        }

        // The phone and password are read from the view again here, at request time.
        mModel.loginByPassword(mRootView.getPhone(), mRootView.getPassword())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LoginResult> json) {
                        String msg = json.getMsg();
                        Log.e(TAG, "onNext: login" + json);
                        // On code "0" the result is published, persisted and used to navigate
                        // before the preference fields are written. Any other code goes to
                        // loginFailure plus a toast with the server message.
                        if (json.getCode().equals("0")) {
                            LoginResult result = json.getData();
                            // SudiApplication holds the result before the next screen is launched,
                            // so that screen can read it on start.
                            SudiApplication.setResult(result);
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                // copyToRealmOrUpdate replaces a stored row with the same primary
                                // key instead of adding a second one.
                                realm.executeTransaction(r -> r.copyToRealmOrUpdate(result));
                            } finally {
                                // Closing in finally releases this Realm instance even if the
                                // transaction throws.
                                realm.close();
                            }
                            mRootView.loginSuccess();
                            // Only checkStatus "2" opens HomeActivity. Any other value, including
                            // null, opens CertificationActivity.
                            if (!"2".equals(result.getCheckStatus())) {
                                Intent intent = new Intent(mApplication.getApplicationContext(), CertificationActivity.class);
                                mRootView.launchActivity(intent);
                            } else {
                                mRootView.launchActivity(new Intent(mApplication, HomeActivity.class));
                            }

                            // User id, ticket and login flags go into Config.sp and XclSingleton
                            // after navigation has been requested.
                            DataHelper.saveDeviceData(mApplication.getApplicationContext(), "oAuth_getApp", json.getData());
                            XclSingleton.getInstance().put("UserId", json.getData().getAuthUserId());
                            Config.sp.setUserId(json.getData().getAuthUserId());
                            Config.showLog("LogingPresenter", "获得userid：" + json.getData().getAuthUserId());

                            Config.sp.setAuthTicket(json.getData().getAuthTicket());
                            Config.sp.setIsLogin(true);
                            Config.sp.setIsFirstLogin(true);


                            Log.e(TAG, "login11" + json.getData().getAuthUserId());
                            // Runs last, after the next screen has been requested.
                            AppManager.getAppManager().finishAllActivity();
                        } else {
                            // The server message reaches both the view and a toast.
                            mRootView.loginFailure(msg);
                            Toast.makeText(mApplication.getApplicationContext(), json.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /*Refresh Ticket*/
    public void refresh(LoginResult result, TokenResult tokenResult) {
        // The sign is the MD5 of authUserId followed by sessionSecret. For example, user "7" and
        // secret "x" hash "7x".
        try {
            mModel.refreshTick(result.getAuthTicket(), MD5Encoder.EncoderByMd5(result.getAuthUserId() + tokenResult.getSessionSecret()), "", result.getAuthUserId(), tokenResult.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .doOnSubscribe(disposable -> {
                        // Unlike the login chain, this shows the view's generic loading state.
                        // hideLoading runs when the request ends.
                        mRootView.showLoading();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> mRootView.hideLoading())
                    .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                    .subscribe(new ErrorHandleSubscriber<BaseJson<Map<String, String>>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseJson<Map<String, String>> json) {
                            // The passed LoginResult is changed in place with the new ticket and
                            // user id, then saved under "SF_KEY_USER_INFOMATION". The caller's
                            // object therefore reflects the refresh.
                            if (json.getCode().equals("0")) {
                                String authTicket = json.getData().get("authTicket");
                                String userId = json.getData().get("authUserId");
                                result.setAuthUserId(userId);
                                Config.showLog(TAG, "获得userid：" + userId);
                                Config.sp.setAuthUserId(userId);
                                result.setAuthTicket(authTicket);
                                DataHelper.saveDeviceData(mApplication.getApplicationContext(), "SF_KEY_USER_INFOMATION", result);
                                mRootView.refreshOk();
                            } else {
                                // A non-"0" code leaves the passed result unchanged.
                                mRootView.refreshFailed();
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * get appId and appSecret
     */
    public void initToken() {
        // Fetches app credentials without starting a login. Unlike initTokenLogin, it has no
        // null-context guard and shows no dialog, but it hides loading when this first request
        // ends.
        mModel.getAppId(DeviceUtil.getDeviceId(mApplication.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<OauthGetAppResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OauthGetAppResult> json) {
                        if (json.getCode().equals("0")) {
                            Log.e(TAG, "onNext: " + json.toString());
                            DataHelper.saveDeviceData(mApplication.getApplicationContext(), "oAuth_getApp", json.getData());
                            Config.sp.setAppId(json.getData().getAppId());
                            Config.sp.setappSecret(json.getData().getAppSecret());
                            // Moves on to the token step, which stores the token but does not call
                            // login.
                            getTokenNoLogin(json.getData().getAppId(), json.getData().getAppSecret());
                        }

                    }
                });
    }

    //获取AccessToken
    public void getTokenNoLogin(String appId, String appSecret) {
        // Same signing and storage as getToken, but it touches no loading state and never calls
        // login.
        try {
            String timestamp = MethodUtil.formatDate();
            String sign = MD5Encoder.EncoderByMd5(appId + appSecret + timestamp);
            mModel.getToken(appId, timestamp, sign)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .doOnSubscribe(disposable -> {
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                    .subscribe(new ErrorHandleSubscriber<BaseJson<TokenResult>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseJson<TokenResult> json) {
                            // Only code "0" stores anything, and other codes are ignored.
                            if (json.getCode().equals("0")) {
                                DataHelper.saveDeviceData(SudiApplication.getInstance().getApplicationContext(), "oAuth_getAccessToken", json.getData());
                                XclSingleton.getInstance().put("AccessToken", json.getData().getAccessToken());
                                Config.sp.setAccessToken(json.getData().getAccessToken());
                                Config.sp.setsessionSecret(json.getData().getSessionSecret());
                                Config.sp.setsessionKey(json.getData().getSessionKey());
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only starts the WeChat authorisation. The resulting code is expected to come back through
     * queryWxBangDing.
     */
    public void weiXinLunch() {
        WXLoginApi.login(mApplication.getApplicationContext());
    }

    /**
     * Exchanges a WeChat authorisation code for a login. Code "0" signs in the same way as login
     * does, and "-1010" opens wechatLunchActivity.
     */
    public void queryWxBangDing(String code) {
        Log.e(TAG, "queryWxBangDing: 1");
        mModel.LoginWeChat(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginWeChatResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LoginWeChatResult> json) {
                        Log.e(TAG, "onNext111: " + json.toString());
                        if (json.getCode().equals("0")) {
                            LoginWeChatResult weChatResult = json.getData();
                            // WeChat returns its own result type, so a LoginResult is built from
                            // its user id, ticket, check status and timestamp. That keeps the
                            // Realm row and SudiApplication identical to the password path.
                            LoginResult loginResult = new LoginResult();
                            loginResult.setAuthUserId(weChatResult.getAuthUserId());
                            Config.sp.setAuthUserId(weChatResult.getAuthUserId());
                            Config.showLog("LogingPresenter", "获得userid：" + json.getData().getAuthUserId());
                            loginResult.setAuthTicket(weChatResult.getAuthTicket());
                            loginResult.setCheckStatus(weChatResult.getCheckStatus());
                            loginResult.setTimestamp(weChatResult.getTimestamp());
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.executeTransaction(r -> r.copyToRealmOrUpdate(loginResult));
                            } finally {
                                realm.close();
                            }
                            mRootView.loginSuccess();
                            // Here the result is published after loginSuccess, but still before
                            // launchActivity.
                            SudiApplication.setResult(loginResult);
                            if (!"2".equals(weChatResult.getCheckStatus())) {
                                Intent intent = new Intent(mApplication.getApplicationContext(), CertificationActivity.class);
                                mRootView.launchActivity(intent);
                            } else {
                                mRootView.launchActivity(new Intent(mApplication, HomeActivity.class));
                            }
                            DataHelper.saveDeviceData(mApplication.getApplicationContext(), "oAuth_getApp", json.getData());
                            Config.sp.setUserId(json.getData().getAuthUserId());
                            XclSingleton.getInstance().put("UserId", json.getData().getAuthUserId());
                            Config.sp.setAuthTicket(json.getData().getAuthTicket());
                            Config.sp.setIsLogin(true);
                            Config.sp.setIsFirstLogin(true);
                            Log.e(TAG, "login11" + json.getData().getAuthUserId());
                            // Closes only the current screen, where the password path calls
                            // finishAllActivity.
                            mRootView.killMyself();
                        } else if (json.getCode().equals("-1010")) {
                            // "-1010" opens wechatLunchActivity from the current activity. Any
                            // other code shows the server message as a toast.
                            Intent intent = new Intent(mAppManager.currentActivity(), wechatLunchActivity.class);
                            mRootView.launchActivity(intent);
                        } else {
                            Config.Toast(json.getMsg());
                        }
                    }
                });
    }
}
