/*
 * Drives the driver sign-up screen. reg() checks the form fields locally and only then sends the
 * registration request, and getVersionCode() asks the server to send a verification code.
 * initToken() fetches app credentials and then calls getToken() for an access token, storing both
 * results in device data and in Config.sp. getVersionCode() starts initToken() when the model
 * hands back no request. Every request runs on the io scheduler, delivers results on the main
 * thread, retries on error and is bound to the view's lifecycle.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.app.utils.DeviceUtil;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.RegContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class RegPresenter extends BasePresenter<RegContract.Model, RegContract.View> {
    /**
     * Set in the constructor and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public RegPresenter(RegContract.Model model, RegContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Calls the base cleanup first and then drops the four references, so initToken() and reg(),
     * which read mApplication, cannot be used after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 注册
     *
     * @param phone
     * @param password
     */
    public void reg(String phone, String password, String rePassword, String code, boolean ischecked) {
        // Checks run in a fixed order and stop at the first failure with a toast, so no request is
        // sent and the user sees one message. For example, with the phone filled but the code and
        // password both empty, only the verification-code prompt appears.
        if (MethodUtil.isEmpty(phone)) {
            Config.Toast("请输入手机号码");
            return;
        }
        if (MethodUtil.isEmpty(code)) {
            Config.Toast("请输入验证码");
            return;
        }
        if (MethodUtil.isEmpty(password)) {
            Config.Toast("请输入密码");
            return;
        }
        if (!MethodUtil.isLetterDigit(password)) {
            Config.Toast("密码至少包含大小写字母及数字中的两种");
            return;
        }
        if (MethodUtil.isEmpty(rePassword)) {
            Config.Toast("请再次输入密码");
            return;
        }
        if (!password.equals(rePassword)) {
            Config.Toast("两次输入密码不一致");
            return;
        }

        // The agreement checkbox is checked last, so form errors are reported before the terms
        // prompt.
        if (!ischecked) {
            Config.Toast("请同意速的司机条款");
            return;
        }

        // Only the phone, the first password and the code go to the server. On error the call is
        // resubscribed up to three times with a two-second pause before the error handler sees the
        // failure.
        mModel.reg(phone, password, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson messageBaseJson) {
                        // The server message is shown whatever the result; only code "0" moves on
                        // to LoginActivity.
                        Config.Toast(messageBaseJson.getMsg() + "");
                        if ("0".equals(messageBaseJson.getCode())) {
                            mRootView.launchActivity(new Intent(mApplication.getApplicationContext(), LoginActivity.class));
                        }
                    }
                });
    }

    /**
     * Requests an app id and secret keyed by this device's id. On code "0" the whole result is
     * saved under "oAuth_getApp", its id and secret are copied into Config.sp, and getToken() is
     * called with them. Any other code ends the chain with no message.
     */
    public void initToken() {
        mModel.getAppId(DeviceUtil.getDeviceId(mApplication.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<OauthGetAppResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OauthGetAppResult> messageBaseJson) {
                        if (messageBaseJson.getCode().equals("0")) {
                            DataHelper.saveDeviceData(mApplication.getApplicationContext(), "oAuth_getApp", messageBaseJson.getData());
                            Config.sp.setAppId(messageBaseJson.getData().getAppId());
                            Config.sp.setappSecret(messageBaseJson.getData().getAppSecret());

                            getToken(messageBaseJson.getData().getAppId(), messageBaseJson.getData().getAppSecret());
                        }
                    }
                });
    }

    /**
     * Signs the request with MD5 of appId, appSecret and the formatted date joined in that order,
     * and sends that same date with it. If hashing or encoding throws, the stack trace is printed
     * and no request is made.
     */
    public void getToken(String appId, String appSecret) {
        try {
            String date = MethodUtil.formatDate();
            // 签名：MD5(appId + appSecret + date)
            String sign = MD5Encoder.EncoderByMd5(appId + appSecret + date);
            mModel.getToken(appId, date, sign)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {
                    }).compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<TokenResult>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseJson<TokenResult> messageBaseJson) {
                            // On success the whole token result is saved under
                            // "oAuth_getAccessToken", and its access token, session secret and
                            // session key are copied into Config.sp. Other codes leave the stored
                            // values as they were.
                            if (messageBaseJson.getCode().equals("0")) {
                                DataHelper.saveDeviceData(SudiApplication.getInstance().getApplicationContext(), "oAuth_getAccessToken", messageBaseJson.getData());

                                Config.sp.setAccessToken(messageBaseJson.getData().getAccessToken());
                                Config.sp.setsessionSecret(messageBaseJson.getData().getSessionSecret());
                                Config.sp.setsessionKey(messageBaseJson.getData().getSessionKey());
                            }
                        }

                    });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void getVersionCode(String phone) {
        // An empty phone is reported with a snackbar rather than the toast that reg() uses.
        if (MethodUtil.isEmpty(phone)) {
            UiUtils.SnackbarText("请输入手机号码");
            return;
        }
        Observable code = mModel.getCode(phone);
        // A null observable from the model means there is no request for this call. The presenter
        // starts the app-id and token chain and asks the user to try again, so no code is sent
        // this time.
        if (code == null) {
            initToken();
            UiUtils.SnackbarText("稍等重新获取验证码");
            return;
        }
        code.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson messageVersionCodeJson) {
                        // The countdown starts only on code "0", but the server message is shown
                        // in every case.
                        if ("0".equals(messageVersionCodeJson.getCode())) {
                            mRootView.startCoutDownTime();
                        }
                        UiUtils.SnackbarText(messageVersionCodeJson.getMsg() + "");
                    }
                });
    }

}
