/*
 * Loads the driver's current order data and hands it to the view. load() fetches one passenger
 * order detail for a given status and order id, and loadList() fetches the current order with its
 * seat list and status. Both requests run on the IO scheduler and retry up to three times with a
 * two second delay. Each delivers on the main thread, is tied to the view's lifecycle, and shows
 * the server message in a snackbar whatever the response code. The view gets data only when the
 * code equals "0".
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;
import com.belredor.taxidriver.mvp.model.entity.Seat;
import com.belredor.taxidriver.mvp.ui.activity.mvp.contract.GuaidAddressContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class GuaidAddressPresenter extends BasePresenter<GuaidAddressContract.Model,GuaidAddressContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String thisDriverOrderId;  //当前司机接单的记录id

    /**
     * Order status from the last successful loadList, sent to the view together with seats.
     */
    private String driScStatus;

    private List<Seat> seats;//座次集合

    @Inject
    public GuaidAddressPresenter(GuaidAddressContract.Model model, GuaidAddressContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Runs after the parent teardown. Because load and loadList pass mErrorHandler to their
     * subscribers, neither should be called once this has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 司机首页当前订单里程导航获取拼多客信息单个
     * @param driverStatus
     * @param thisDriverOrderId
     */
    public void load(String driverStatus, String thisDriverOrderId){
        // Stored before the request starts, so it holds the last requested id even if the request
        // fails.
        this.thisDriverOrderId = thisDriverOrderId;
        mModel.load(driverStatus,thisDriverOrderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PassengerResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PassengerResult> json) {
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            mRootView.setResult(json.getData().getOrderDetail());
                        }
                    }
                });
    }

    /**
     * 司机端首页远程加载数据
     */
    public void loadList() {
        mModel.loadList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CurrentOrder>>(mErrorHandler) {
                    private CurrentOrder currentOrder;

                    @Override
                    public void onNext(BaseJson<CurrentOrder> homeBaseJson) {
                        // This stream shows no indicator itself. hideLoading is called here on
                        // each delivered response whatever its code, but not on error.
                        mRootView.hideLoading();
                        UiUtils.SnackbarText(homeBaseJson.getMsg());
                        if (homeBaseJson.getCode().equals("0")) {
                            currentOrder = homeBaseJson.getData();

                            driScStatus = homeBaseJson.getData().getStatus();
                            // A fresh list each time, so a list already handed to the view is not
                            // changed by a later load.
                            seats = new ArrayList<>();//座次
                            seats.addAll(currentOrder.getOrderList());

                            mRootView.setLoadListResult(seats,driScStatus);
                        }
                    }
                });
    }
}
