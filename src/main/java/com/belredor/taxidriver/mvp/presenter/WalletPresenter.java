/*
 * Wallet-screen presenter that loads the balance through the model and passes it to the view. The
 * request runs on the IO scheduler and is retried on error. Its result is delivered on the main
 * thread, with the loading indicator shown while it runs. Failures left after the retries go to
 * the shared RxErrorHandler.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.WalletContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Wallet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class WalletPresenter extends BasePresenter<WalletContract.Model, WalletContract.View> {
    /**
     * Receives errors that remain after the retries; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public WalletPresenter(WalletContract.Model model, WalletContract.View rootView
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
     *   查询余额
     */
    public void getBanlance(){

        // The loading indicator is shown on subscribe and hidden in doAfterTerminate, so it is
        // hidden after both success and error. bindToLifecycle stops delivery once the view is
        // destroyed.
        mModel.getBalance()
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<Wallet>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Wallet> baseJson) {
                        // Only code "0" updates the view. Any other code is dropped silently, with
                        // no message and no view callback.
                        if (baseJson.getCode().equals("0")){
                            // Hands the Wallet object from the response to the view as it is.
                            mRootView.setView(baseJson.getData());

                        }
                    }
                });
    }

}
