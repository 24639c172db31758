/*
 * Runs a chained driver login. initTokenLogin sends the device id to fetch an app id and secret
 * and saves them. It then calls getToken, which signs a token request and stores the returned
 * access token and session values before calling login. login sends the phone and password from
 * the view and, on code "0", saves the result to Realm, SudiApplication and Config.sp. It then
 * opens HomeActivity or CertificationActivity. Every request subscribes on the io scheduler,
 * retries, delivers on the main thread and is bound to the view's lifecycle; addWxBinding stands
 * apart and only logs its reply.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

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
import com.belredor.taxidriver.mvp.contract.WxBindingResult;
import com.belredor.taxidriver.mvp.contract.wechatLunchContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.OauthGetAppResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity;
import com.belredor.taxidriver.mvp.ui.activity.HomeActivity;
import com.belredor.taxidriver.wxapi.WXUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * mModel and mRootView come from BasePresenter through the super call. The other four
 * collaborators are held here and released in onDestroy.
 */
@ActivityScope
public class wechatLunchPresenter extends BasePresenter<wechatLunchContract.Model,wechatLunchContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Holds only the user id and ticket copied from the latest successful login. A new object is
     * created on each success.
     */
    private LoginResult loginResult; // 登陆结果

    @Inject
    public wechatLunchPresenter(wechatLunchContract.Model model,wechatLunchContract.View rootView
            ,RxErrorHandler errorHandler,Application application,ImageLoader imageLoader,AppManager appManager){
        super(model,rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Releases the four collaborators held here after the base class teardown, so the presenter no
     * longer keeps the application or app manager.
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
     * Requests a token with app_id, a date from MethodUtil.formatDate and a sign. The sign is the
     * MD5 of app_id, appSecret and that date joined with no separator: for app_id "a", appSecret
     * "b" and date d, the hashed text is "ab" followed by d. The date is read once, so the sign
     * and the request carry the same value.
     */
    public void getToken(String app_id, String appSecret) {
        try {
            String date = MethodUtil.formatDate();
            String sign = MD5Encoder.EncoderByMd5(app_id + appSecret + date);

            mModel.getToken(app_id,date,sign)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .doOnSubscribe(disposable -> {
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(new ErrorHandleSubscriber<BaseJson<TokenResult>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseJson<TokenResult> otResult) {
                            // Only code "0" counts as success. Any other code is dropped here, so
                            // login is not reached.
                            if (otResult.getCode().equals("0")){
                                // The token data is stored whole as a device record and field by
                                // field in Config.sp. Only after that does login start.
                                DataHelper.saveDeviceData(SudiApplication.getInstance().getApplicationContext(),"oAuth_getAccessToken",otResult.getData());
                                Config.sp.setAccessToken(otResult.getData().getAccessToken());
                                Config.sp.setsessionSecret(otResult.getData().getSessionSecret());
                                Config.sp.setsessionKey(otResult.getData().getSessionKey());
                                login();

                            }
                        }
                    });
        } catch (NoSuchAlgorithmException e) {
            // Either checked exception ends the method before anything is subscribed. The error is
            // only printed and the view is not told.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start of the chain: the device id picks the app id and secret, which feed getToken and,
     * through it, login. The dialog callback sits below subscribeOn, so it runs on the thread that
     * calls this method, before the request starts.
     */
    public void initTokenLogin() {


        mModel.getAppId(DeviceUtil.getDeviceId(mApplication.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoginDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<OauthGetAppResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OauthGetAppResult> appid) {
                        // Logs code, message and data for every response, successful or not.
                        Log.e(TAG, "onNext: 微信首次登陆" + String.format("code:%s,msg:%s,data:%s", appid.getCode(),appid.getMsg(),appid.getData()));
                        if (appid.getCode().equals("0")){
                            // On code "0" the app record is saved and the id and secret go to
                            // Config.sp. getToken then gets the same two values.
                            DataHelper.saveDeviceData(mApplication.getApplicationContext(),"oAuth_getApp",appid.getData());
                            Config.sp.setAppId(appid.getData().getAppId());
                            Config.sp.setappSecret(appid.getData().getAppSecret());
                            getToken(appid.getData().getAppId(), appid.getData().getAppSecret());
                        }
                    }
                });
    }

    /**
     * Sends the WeChat profile fields in the model's positional order. sex becomes a string by
     * appending "", and null is passed as the ninth argument. The reply is only logged.
     */
    public void addWxBinding(WXUserInfo info) {

        mModel.addWxBinding(info.getOpenid(), info.getAuthUserId(), info.getNickname(), info.getSex() + "", info.getProvince(), info.getCity(), info.getCountry(), info.getHeadimgurl(), null, info.getUnionid())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<WxBindingResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WxBindingResult> data) {
                        Log.e(TAG, "onNext绑定成功: "+ data);
                    }
                });
    }

    /**
     * Reads phone and password from the view once to validate and again to build the request. An
     * empty value shows a toast and returns before any request. Because getToken calls this at the
     * end of the chain, the view must hold both fields by then, or the chain stops at the toast.
     */
    public void login() {
        if (MethodUtil.isEmpty(mRootView.getPhone())) {
            Config.Toast("请输入手机号码");
            return;
        } else if (MethodUtil.isEmpty(mRootView.getPassword())) {
            Config.Toast("请输入密码");
            return;
        }

         mModel.loginByPassword(mRootView.getPhone(),mRootView.getPassword())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoginResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LoginResult> result) {
                        String msg = result.getMsg();
                        // Code "0" with null data is still reported to the view as a failure,
                        // using the server's message.
                        if (result.getCode().equals("0")) {
                            if (result.getData() == null) {
                                mRootView.loginFailure(msg);
                                return;
                            }
                            // A minimal copy with only user id and ticket goes into
                            // SudiApplication first. The full result replaces it a few steps
                            // later.
                            loginResult = new LoginResult();
                            loginResult.setAuthUserId(result.getData().getAuthUserId());
                            loginResult.setAuthTicket(result.getData().getAuthTicket());
                            SudiApplication.setResult(loginResult);
                            final LoginResult newResult = result.getData();
        //登录成功，保存登录结果
                            Realm realm = Realm.getDefaultInstance();
                            // copyToRealmOrUpdate updates a stored record with the same primary
                            // key instead of adding another. The finally block closes the Realm
                            // instance even if the transaction throws.
                            try {
                                realm.executeTransaction(r -> r.copyToRealmOrUpdate(newResult));
                            } finally {
                                realm.close();
                            }

                            mRootView.loginSuccess();

                            // From here data is the full result. When checkStatus is "2", it is
                            // saved as a device record and HomeActivity opens later. Any other
                            // value, null included, opens CertificationActivity immediately.
                            LoginResult data = result.getData();
                            SudiApplication.setResult(data);
        //判断身份认证是否已审核通过
                            if ("2".equals(data.getCheckStatus())) {
                                DataHelper.saveDeviceData(mApplication.getApplicationContext(),"oAuth_getApp",result.getData());
                            } else {
                                Intent it = new Intent(mApplication.getApplicationContext(), CertificationActivity.class);
                                mRootView.launchActivity(it);
                            }

                            // These writes run on both branches, after loginSuccess and after any
                            // CertificationActivity launch.
                            Config.sp.setUserId(result.getData().getAuthUserId());
                            Config.sp.setAuthTicket(result.getData().getAuthTicket());
                            Config.sp.setIsLogin(true);
                            Config.sp.setIsFirstLogin(true);
                            Log.e(TAG, "login11" + result.getData().getAuthUserId());

                            // Second test of the same status. HomeActivity is launched only here,
                            // after the values above are stored.
                            if ("2".equals(data.getCheckStatus())) {
                                mRootView.launchActivity(new Intent(mApplication,HomeActivity.class));
                            }
                        } else {
                            // Any code other than "0" passes the server's message to the view.
                            mRootView.loginFailure(msg);
                        }

                    }
                });
    }

}
