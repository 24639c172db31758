/*
 * Loads a driver's orders page by page for three order types, keeps one cached list per type and
 * pushes lists to the view. It also fetches a single order's details and then the passenger for
 * that order. Each request runs on the io scheduler, retries once, is observed on the Android main
 * thread and reports errors through the injected RxErrorHandler. The three lists are shared
 * between the request callbacks and the cache methods IsMemery and getMemery, which let the view
 * show a type again without a new request. Type values map as 0 to outCityList, 1 to sameCityList
 * and 2 to arroundList.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.MonthOrdersContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;
import com.belredor.taxidriver.volley.requestModel.OrdersRequestsModel;
import com.belredor.taxidriver.volley.requestModel.SameOrderDeatilRequestsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * super(model, rootView) must run first, because every request method uses mModel and mRootView,
 * which the base class holds.
 */
@ActivityScope
public class MonthOrdersPresenter extends BasePresenter<MonthOrdersContract.Model, MonthOrdersContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Per-type order caches that start empty. A page "1" response replaces a list with the
     * response's list, and later pages append to it, so each list holds every order loaded so far
     * for its type.
     */
    private List<OrdersRequestsModel.OrderListBean> sameCityList = new ArrayList<>();
    private List<OrdersRequestsModel.OrderListBean> outCityList = new ArrayList<>();
    private List<OrdersRequestsModel.OrderListBean> arroundList = new ArrayList<>();

    @Inject
    public MonthOrdersPresenter(MonthOrdersContract.Model model, MonthOrdersContract.View rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager
    ) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Reports whether a cached list exists for the type mapped from page: 1 checks sameCityList, 0
     * checks outCityList, and any other value checks arroundList. It tests only for null, so an
     * empty list still gives true; for example, IsMemery(1) right after construction returns true.
     */
    public Boolean IsMemery(int page){
        Boolean isMemery = false;
        if (page == 1) {
            if (sameCityList != null){
                isMemery = true;
            }
            return isMemery;
        }else if (page == 0){
            if (outCityList != null){
                isMemery = true;
            }
            return isMemery;
        }else{
            if (arroundList != null){
                isMemery = true;
            }
            return isMemery;
        }
    }

    /**
     * Sends the cached list for page to the view without a network call. Unlike IsMemery, only 2
     * selects arroundList, so a page such as 3 sends nothing.
     */
    public void getMemery(int page){
        if (page == 1) {
            mRootView.setOrderList(sameCityList);
        }else if(page ==0){
            mRootView.setOrderList(outCityList);
        }else if(page == 2){
            mRootView.setOrderList(arroundList);
        }
    }

    //获取当月订单
    public void CMonthOrderRequest(String currentTime,String currentPage,String driverId, int type){
        // The int type becomes a string, so 2 becomes "2", and the callback compares this captured
        // value to choose which list to update. currentPage is compared as a string too, so only
        // exactly "1" counts as a first page.
        String orderType = type+"";
        // Runs on the io scheduler and resubscribes once after a delay of 2 on failure. The result
        // is delivered on the main thread, and any error that remains goes to mErrorHandler
        // through ErrorHandleSubscriber.
        mModel.CMonthOrderRequest(currentTime,currentPage,driverId,orderType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrdersRequestsModel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrdersRequestsModel> orderRequestBaseBean) {
                        // Loading is hidden for every delivered response before any code check, so
                        // the early return below still hides it.
                        mRootView.hideLoading();
                        // Code "-1018" is checked before isSuccess and ends the callback with a
                        // toast of the server message. A list for the matching type is recreated
                        // and sent to the view only when it is null, so an existing cached list
                        // stays on screen unchanged.
                        if (orderRequestBaseBean.getCode().equals("-1018")){
                            if (orderType.equals("0")){
                                if (outCityList == null){
                                    outCityList = new ArrayList<>();
                                    mRootView.setOrderList(outCityList);
                                }
                            }
                            if (orderType.equals("1")){
                                if (sameCityList == null) {
                                    sameCityList = new ArrayList<>();
                                    mRootView.setOrderList(sameCityList);
                                }
                            }
                            if (orderType.equals("2")){
                                if (arroundList == null) {
                                    arroundList = new ArrayList<>();
                                    mRootView.setOrderList(arroundList);
                                }
                            }
                            Config.Toast(orderRequestBaseBean.getMsg());
                            return;
                        }
                        // Only a successful response with code "0" changes a list. A successful
                        // response with any other code toasts its own message, an unsuccessful one
                        // toasts a fixed message, and a type other than 0, 1 or 2 changes nothing.
                        if (orderRequestBaseBean.isSuccess()) {
                            if (orderRequestBaseBean.getCode().equals("0")){
                                List<OrdersRequestsModel.OrderListBean> orderListBeans = orderRequestBaseBean.getData().getOrderList();
                                if (orderType.equals("1")){
                                    // Later pages append to the cached list and send the whole
                                    // list to the view: if page "1" brought 10 orders and page "2"
                                    // brings 10 more, the view receives all 20.
                                    if (!currentPage.equals("1")){
                                        sameCityList.addAll(orderRequestBaseBean.getData().getOrderList());
                                        mRootView.setOrderList(sameCityList);
                                    }else {
                                        // Page "1" first empties the list object given to the view
                                        // earlier. It then caches the response's list in its place
                                        // and shows orderListBeans, which was read from the same
                                        // response.
                                        if (sameCityList != null) {
                                            sameCityList.clear();
                                        }
                                        sameCityList = orderRequestBaseBean.getData().getOrderList();
                                        mRootView.setOrderList(orderListBeans);
                                    }
                                }
                                if (orderType.equals("2")){
                                    if (!currentPage.equals("1")){
                                        arroundList.addAll(orderRequestBaseBean.getData().getOrderList());
                                        mRootView.setOrderList(arroundList);
                                    }else {
                                        if (arroundList != null) {
                                            arroundList.clear();
                                        }
                                        arroundList = orderRequestBaseBean.getData().getOrderList();
                                        mRootView.setOrderList(orderListBeans);
                                    }
                                }
                                // Type 0 follows the same page rules using outCityList, and it
                                // also logs the page, the type and the received orders.
                                if (orderType.equals("0")){
                                    Log.e(TAG, "onNext03: "+ currentPage+"||"+orderType);
                                    Log.e(TAG, "onNext04: "+ orderRequestBaseBean.getData().getOrderList().toString());
                                    if (!currentPage.equals("1")){
                                        outCityList.addAll(orderRequestBaseBean.getData().getOrderList());
                                        mRootView.setOrderList(outCityList);
                                    }else {
                                        if (outCityList != null) {
                                            outCityList.clear();
                                        }
                                        outCityList = orderRequestBaseBean.getData().getOrderList();
                                        mRootView.setOrderList(orderListBeans);
                                    }
                                }
                            }else {
                                Config.Toast(orderRequestBaseBean.getMsg());
                            }
                        }else {
                            Config.Toast("\u83b7\u53d6\u8ba2\u5355\u5931\u8d25");
                        }
                    }
                });
    }

    /**
     * Fetches one order by orderId. On a successful response with code "0", it takes the first
     * order in the list and passes that order's id and driver order id to UserDetailRequest, so
     * the passenger request only ever starts after this one succeeds. The response must hold at
     * least one order for get(0) to succeed.
     */
    public void OrderDetailRequest(Context context, String driverId, String orderId){
        mModel.OrderDetailRequest(orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<SameOrderDeatilRequestsModel>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SameOrderDeatilRequestsModel> orderDetailRequestBaseJson) {
                        if (orderDetailRequestBaseJson.isSuccess()) {
                            if (orderDetailRequestBaseJson.getCode().equals("0")){
                                String detailOrderId = orderDetailRequestBaseJson.getData().getOrderList().get(0).getOrderId();
                                String driverOrderId = orderDetailRequestBaseJson.getData().getOrderList().get(0).getDriverOrderId();
                                //取到订单信息后请求乘客信息
                                UserDetailRequest(detailOrderId,driverOrderId);

                            }else {
                                Config.Toast(orderDetailRequestBaseJson.getMsg());
                            }
                        }else {
                            Config.Toast("\u83b7\u53d6\u8ba2\u5355\u5931\u8d25");
                        }
                    }
                });
    }

    //根据订单获取乘客信息
    public void UserDetailRequest(String orderId, String driverOrderId){
        // Requests the passenger for an order with the same scheduling and retry as the other
        // requests. A successful code "0" response hands its PassengerResult to the view through
        // UserDetailRequestSucess; any other outcome only shows a toast.
        mModel.UserDetailRequest(orderId,driverOrderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<PassengerResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PassengerResult> userDetailRequestBaseJson) {
                        if (userDetailRequestBaseJson.isSuccess()) {
                            if (userDetailRequestBaseJson.getCode().equals("0")){
                                PassengerResult result = userDetailRequestBaseJson.getData();
                                mRootView.UserDetailRequestSucess(result);
                            }else {
                                Config.Toast(userDetailRequestBaseJson.getMsg());
                            }
                        }else {
                            Config.Toast("\u83b7\u53d6\u8ba2\u5355\u5931\u8d25");
                        }
                    }
                });
    }



    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the injected helpers are released. The request methods
        // read mErrorHandler when they subscribe, so they must not be called after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
