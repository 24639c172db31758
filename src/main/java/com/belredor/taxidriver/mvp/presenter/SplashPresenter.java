/*
 * Splash-screen presenter that renews a stored login by calling the model's refresh-ticket
 * request. It signs the request with an MD5 hash, then runs the call on the IO thread with retries
 * and delivers the result on the main thread. On a "0" response it updates the LoginResult in
 * place, writes the user id to Config.sp and saves the whole object to device storage. Only then
 * does it call refreshOk on the view; any other code leads to refreshFailed. The loading indicator
 * wraps the request.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.MD5Encoder;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.SplashContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.TokenResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    /**
     * Handler for errors that remain after retries; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView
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
     * 重新登录接口
     *
     */
    public void refresh(LoginResult loginResult, TokenResult tokenResult) {
        try {
            // The second argument is the MD5 of the user id followed directly by the session
            // secret. For example, user id "42" with secret "abc" gives the MD5 of "42abc". The
            // third argument is an empty string. The ticket and access token are taken from the
            // two arguments as they are.
            mModel.refreshTick(loginResult.getAuthTicket(), MD5Encoder.EncoderByMd5(loginResult.getAuthUserId() + tokenResult.getSessionSecret()), "", loginResult.getAuthUserId(), tokenResult.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {
                        mRootView.showLoading();//显示进度条
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {
                        mRootView.hideLoading();//隐藏进度条
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))//跟随Activity进行的生命周期绑定，防止内存溢出
                    .subscribe(new ErrorHandleSubscriber<BaseJson<Map<String,String>>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseJson<Map<String,String>> listBaseJson) {
                            // Here "0" means success, unlike driverCancel in the settings
                            // presenter, where success is "1".
                            if (listBaseJson.getCode().equals("0")) {

                                // Reads the new ticket and user id from the response map by key; a
                                // key absent from the map yields null, which is then stored.
                                String authTicket = listBaseJson.getData().get("authTicket");
                                String user_id = listBaseJson.getData().get("authUserId");
                                loginResult.setAuthUserId(user_id);
                                Config.showLog(TAG,"获得userid："+user_id);

                                // Writes the new user id to the shared preference store, where
                                // other requests such as driverCancel read it.
                                Config.sp.setAuthUserId(user_id);

                                loginResult.setAuthTicket(authTicket);
                                // The updated loginResult is saved under "SF_KEY_USER_INFOMATION"
                                // before refreshOk runs, so code reacting to refreshOk can read
                                // the saved data.
                                DataHelper.saveDeviceData(mApplication.getApplicationContext(), "SF_KEY_USER_INFOMATION", loginResult);
                                mRootView.refreshOk();
                            } else {
                                // Any code other than "0" calls refreshFailed. Errors that outlast
                                // the retries go to mErrorHandler instead, and neither view
                                // callback is called.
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

}
