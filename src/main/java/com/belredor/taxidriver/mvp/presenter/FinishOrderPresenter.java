/*
 * Asks the model whether the driver's commission for an order has been paid, and steers the view
 * from the answer. preDriverOrderPay runs the model request on an IO thread with retries and shows
 * a loading indicator while it runs. It hides the indicator on the main thread once the request
 * ends, then reads payStatus from the response data. A paid status makes the view start a payment
 * channel request, any other status shows a waiting dialog, and a non-zero response code shows a
 * toast. onDestroy drops the injected helpers.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.FinishOrderContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class FinishOrderPresenter extends BasePresenter<FinishOrderContract.Model, FinishOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private MaterialDialog materialDialog;

    /**
     * Called through the injection factory, which supplies the model, the view and the helpers;
     * the superclass keeps the model and view that the request chain later uses as mModel and
     * mRootView.
     */
    @Inject
    public FinishOrderPresenter(FinishOrderContract.Model model, FinishOrderContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void preDriverOrderPay() {
        mModel.preDriverOrderPay()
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
                    // Kept across onNext calls: if parsing fails, it keeps its previous value,
                    // which is null on the first response, so the waiting dialog is shown.
                    private String payStatus;

                    @Override
                    public void onNext(BaseJson baseJson) {
                        String msg = baseJson.getMsg();
                        if (baseJson.getCode().equals("0")) {
                            // The data is turned back into JSON text with fastjson so org.json can
                            // read the payStatus key; a missing key throws JSONException, which is
                            // only printed.
                            String data = JSON.toJSONString(baseJson.getData());
                            try {
                                payStatus = new JSONObject(data).getString("payStatus");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // payStatus "1" means the commission is paid
                            if ("1".equals(payStatus)) {
                                // Example: data of {"payStatus":"1"} reaches here, while "0", "2"
                                // or a missing key falls to the dialog below.
                                mRootView.payChannelRequest("0");
                            } else {
                                mRootView.showDiolog("【支付佣金】正在提交", "您的佣金正在支付中，请稍后再试");
                            }
                        } else {
                            // Any code other than "0" appends a fixed note to the server message
                            // and shows it as a toast.
                            Config.Toast(msg + "可能存在网络延迟问题");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // References are cleared after the superclass cleanup, so the presenter holds no helpers
        // once the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
