/*
 * Drives the password-reset screen: getVersionCode asks the model for an SMS-code request and
 * modifyPwd for a reset request. Each request runs on the io scheduler, is retried 3 times 2
 * seconds apart, delivers on the main thread and is tied to the view's lifecycle. When no code
 * request can be built, initToken and then getToken fetch the app id, the secret and the access
 * token in sequence and store them in device data and Config.sp, so a later tap can succeed.
 * Errors go to the shared RxErrorHandler, and success is judged by code "0".
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.DeviceUtil;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.ForgetPasswordContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Password reset: SMS code (sendSMSCode, type 2) and the new password (forget_password). The model
 * returns null while no access token is stored; the code request then fetches one, as registration does.
 */
@ActivityScope
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.Model, ForgetPasswordContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ForgetPasswordPresenter(ForgetPasswordContract.Model model, ForgetPasswordContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取验证码; the countdown starts on code "0".
     */
    public void getVersionCode(String phone) {
        // The request is only built here; nothing is sent until the subscribe below.
        Observable<BaseJson> code = mModel.getCode(phone);
        // A null request starts the token fetch in the background and asks the user to try again;
        // this tap does not retry the code request itself.
        if (code == null) {
            initToken();
            UiUtils.SnackbarText("稍等重新获取验证码");
            return;
        }
        // subscribeOn keeps the network off the main thread. retryWhen resubscribes after an error
        // before ErrorHandleSubscriber sees it. observeOn brings onNext back to the main thread,
        // where the view may be touched. The lifecycle transform drops the result if the screen
        // goes away.
        code.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // Only code "0" starts the countdown, but the server message is shown for
                        // every answer, so a refusal still tells the user why.
                        if ("0".equals(json.getCode())) {
                            mRootView.startCoutDownTime();
                        }
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null on.
                        UiUtils.SnackbarText(json.getMsg() + "");
                    }
                });
    }

    /**
     * The token steps of RegPresenter.initToken: app id and secret for this device id, then the access token.
     */
    private void initToken() {
        // The device id is what oAuth_getApp is asked with. This chain uses the same scheduling,
        // retry and lifecycle steps as the code request.
        mModel.getAppId(DeviceUtil.getDeviceId(mApplication.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<OauthGetAppResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OauthGetAppResult> json) {
                        // An answer other than "0" ends the chain quietly: no token is fetched and
                        // nothing is shown.
                        if ("0".equals(json.getCode())) {
                            // The id and secret are saved to device data and Config.sp before
                            // getToken runs, so both stores keep them even if the token call
                            // fails.
                            DataHelper.saveDeviceData(mApplication.getApplicationContext(), "oAuth_getApp", json.getData());
                            Config.sp.setAppId(json.getData().getAppId());
                            Config.sp.setappSecret(json.getData().getAppSecret());
                            getToken(json.getData().getAppId(), json.getData().getAppSecret());
                        }
                    }
                });
    }

    private void getToken(String appId, String appSecret) {
        try {
            // The sign is the MD5 of appId, appSecret and the formatted date joined in that order.
            // With appId "a", secret "b" and date d, that is MD5("ab" + d). The same date string
            // is sent beside the sign.
            String date = MethodUtil.formatDate();
            String sign = MD5Encoder.EncoderByMd5(appId + appSecret + date);
            mModel.getToken(appId, date, sign)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<TokenResult>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseJson<TokenResult> json) {
                            if ("0".equals(json.getCode())) {
                                // The full result goes to device data, and the token, session
                                // secret and session key go to Config.sp. With a token stored, a
                                // later getVersionCode can build its request.
                                DataHelper.saveDeviceData(mApplication.getApplicationContext(), "oAuth_getAccessToken", json.getData());
                                Config.sp.setAccessToken(json.getData().getAccessToken());
                                Config.sp.setsessionSecret(json.getData().getSessionSecret());
                                Config.sp.setsessionKey(json.getData().getSessionKey());
                            }
                        }
                    });
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // If signing throws either exception, no token request is sent and the stack trace is
            // only printed.
            e.printStackTrace();
        }
    }

    /**
     * 重置密码; on code "0" the view opens the login screen.
     */
    public void modifyPwd(String phone, String password, String code) {
        // The argument order changes here: the model takes phone, code, password, while this
        // method receives phone, password, code.
        Observable<BaseJson> reset = mModel.forgetPwd(phone, code, password);
        // Unlike the code request, a null reset request starts no token fetch; the user only sees
        // the failure message.
        if (reset == null) {
            UiUtils.SnackbarText("重置密码失败，请稍后重试");
            return;
        }
        reset.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // This sits below subscribeOn, so showLoading runs on the thread that calls
                    // modifyPwd, not on io.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // This sits after observeOn and below retryWhen, so hideLoading runs on the
                    // main thread only once the answer arrives or the retries are used up; the
                    // spinner stays up across retries.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        // The message is shown for every answer; only code "0" lets the view move
                        // on to login.
                        UiUtils.SnackbarText(json.getMsg() + "");
                        if ("0".equals(json.getCode())) {
                            mRootView.OK();
                        }
                    }
                });
    }
}
