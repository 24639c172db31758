/*
 * Drives the schedule screen's two requests: each method asks the model for an observable, runs
 * the call on the io scheduler with retries, shows loading around it, delivers results on the main
 * thread, and passes the payload to the view only when the response code is "0", otherwise showing
 * a fixed alert. Errors that remain after the retries go to the injected RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract.DriverSchedulContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.DaySchedul;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.MothSchedul;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 想要将一个 Activity 的 V 层完全抽离出来,只有一个办法,让其实现 IView 接口,其他一切都是 P 层做的事
 * 在这个类中,写了一个 Presenter 所要做的事
 */
@ActivityScope
public class DriverSchedulPresenter extends BasePresenter<DriverSchedulContract.Model, DriverSchedulContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Constructed by DriverSchedulPresenter_Factory, which passes model and view first, matching
     * the base class that exposes them here as mModel and mRootView.
     */
    @Inject
    public DriverSchedulPresenter(DriverSchedulContract.Model model, DriverSchedulContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Removes every '-' before the request, so "12-34" is sent as "1234"; a null date throws here,
     * before any request or loading indicator.
     */
    public void getDayStandard(String date) {
        mModel.getDayStandard(date.replaceAll("-", ""))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Sits below subscribeOn, so it runs on the thread that subscribes, and below
                    // retryWhen, so loading shows once rather than once per retry.
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs on the main thread after completion or error, covering both the success
                    // and the alert paths.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<DaySchedul>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DaySchedul> getStand) {
                        // Only code "0" reaches the view. Any other code shows the same alert as
                        // the monthly request.
                        if (getStand.getCode().equals("0")) {
                            mRootView.getDaySchedulSuccess(getStand.getData());
                        } else {
                            mRootView.showAlertView("当前网络访问异常，请联系客服:555000！");
                        }
                    }
                });
    }

    /**
     * 请求月考标准
     */
    public void getStandard(String date) {
        // The date is sent unchanged, unlike getDayStandard, which strips dashes.
        mModel.getStandard(date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<MothSchedul>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MothSchedul> getStand) {
                        // Compared as a string, so a code such as "00" counts as failure and shows
                        // the alert.
                        if (getStand.getCode()
                                .equals("0")) {
                            mRootView.getMothSchedulSuccess(getStand.getData());
                        } else {
                            mRootView.showAlertView("当前网络访问异常，请联系客服:555000！");

                        }
                    }
                });
    }


    /**
     * Releases the injected references after the base teardown so the presenter holds no
     * Application or manager once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
