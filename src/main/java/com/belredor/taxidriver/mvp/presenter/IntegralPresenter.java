/*
 * Fetches one Integral record from the model and passes it to the view. getMyIntegral runs the
 * request on the io scheduler with retries and shows the loading indicator when subscribed. It
 * then switches to the main thread, hides the indicator when the stream ends, and binds the
 * subscription to the view's lifecycle. Errors go to the injected RxErrorHandler.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.IntegralContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Integral;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class IntegralPresenter extends BasePresenter<IntegralContract.Model, IntegralContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public IntegralPresenter(IntegralContract.Model model, IntegralContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * After the base cleanup runs, the references to the injected helpers are cleared, so this
     * presenter no longer holds them once the screen is destroyed.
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
     * Each call starts a new, independent request with no paging or cached state, so repeated
     * calls simply update the view again.
     */
    public void getMyIntegral(){
        mModel.getMyIntegral()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integral>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<Integral> baseJson) {
                        // The message is shown for every response, whether it succeeded or not.
                        UiUtils.SnackbarText(baseJson.getMsg());
                        // The view gets the data only when the code equals "0"; any other code
                        // leaves the view unchanged apart from the message.
                        if(baseJson.getCode().equals("0")){
                            mRootView.setView(baseJson.getData());
                        }
                    }
                });

    }

}
