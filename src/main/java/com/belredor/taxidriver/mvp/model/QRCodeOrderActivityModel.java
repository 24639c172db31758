/*
 * Network access for the QR code order screen: listing the current user's orders and asking the
 * server to create a payment for an order, which answers with a CodeUrl. Both calls use the
 * AllService Retrofit proxy, a fixed action string and the auth user id from
 * SudiApplication.getResult(). The Observables come back unsubscribed.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.QRCodeOrderActivityContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CodeUrl;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QRCodeOrderActivityModel extends BaseModel implements QRCodeOrderActivityContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public QRCodeOrderActivityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After the base cleanup, both held references are nulled so nothing outlives the screen's
     * model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<CurrentOrder>> load() {
        return mRepositoryManager.obtainRetrofitService(AllService.class).
                getCurOrderList("get_out_order_list", SudiApplication.getResult().getAuthUserId());
    }

    @Override
    public Observable<BaseJson<CodeUrl>> sendOrderPay(String order_id, String money, String describe) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).
                sendOrderPay("send_order_pay", SudiApplication.getResult().getAuthUserId(), order_id, money, describe);
    }
}
