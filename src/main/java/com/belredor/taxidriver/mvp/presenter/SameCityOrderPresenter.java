/*
 * Resets the driver's shift status on the server through scheduleState(), showing the view's
 * loading indicator while the request runs and reporting the outcome through Config.sound or a
 * toast. The request follows the same chain as RegPresenter: io thread, retry with delay,
 * main-thread delivery and lifecycle binding. onDestroy releases the stored references after the
 * base cleanup.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.SameCityOrderContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SameCityOrderPresenter extends BasePresenter<SameCityOrderContract.Model, SameCityOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SameCityOrderPresenter(SameCityOrderContract.Model model, SameCityOrderContract.View rootView, RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 更改报班状态
     */
    public void scheduleState() {

        // showLoading runs when the chain is subscribed, and hideLoading runs after it ends by
        // success or error, so the indicator is cleared either way. Because doOnSubscribe sits
        // after retryWhen, retries do not show the indicator a second time.
        mModel.schedule_state()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Code "0" is passed to Config.sound as a reset notice. Any other code
                        // shows a generic network-error toast, and the server's own message is not
                        // shown.
                        if (baseJson.getCode().equals("0")) {
                            Config.sound("报班状态已经重置");
                        } else {
                            Config.Toast("网络错误");
                        }
                    }
                });
    }

    /**
     * Runs the base cleanup before clearing the four references, so nothing here can read them
     * afterwards.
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
