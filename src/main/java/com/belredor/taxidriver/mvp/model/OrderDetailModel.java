/*
 * Model for the order-detail screen. Dagger builds one per activity scope from the repository
 * manager, Gson and Application. Its single request fetches one order's details from the shared
 * service and returns them wrapped in BaseJson as a CurrentOrder.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.OrderDetailContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; the Gson and Application references are cleared after it.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /*按调度单号加载订单详情*/
    @Override
    public Observable<BaseJson<CurrentOrder>> load(String scheduleNo) {
        // Passes the fixed action name, the current user's id from SudiApplication.getResult() and
        // scheduleNo as given. scheduleNo is not checked, and a null result from getResult()
        // throws NullPointerException here.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getOrderDetail("get_order_detail", SudiApplication.getResult().getAuthUserId(), scheduleNo);
    }
}
