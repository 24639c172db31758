/*
 * Model for finishing an order. Built per activity scope from the repository manager, Gson and
 * Application, it exposes one request that asks the server to prepare the driver's order payment.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.FinishOrderContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FinishOrderModel extends BaseModel implements FinishOrderContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FinishOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the Gson and Application references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson> preDriverOrderPay() {
        // Sends the fixed action name with the current user's id, read from
        // SudiApplication.getResult() at call time. If that result is null, the call throws
        // NullPointerException before any service call is made; the caller subscribes to the
        // returned Observable.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .preDriverOrderPay("pre_driver_order_pay", SudiApplication.getResult().getAuthUserId());
    }
}
