/*
 * Supplies the two schedule requests for this screen: each call fetches the AllService Retrofit
 * interface from the repository manager and returns its observable without subscribing, tagging
 * the request with an action string and the current user's id. The presenter subscribes and
 * handles threading.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract.DriverSchedulContract;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 1.将与 P 层彻底分离
 * 2.BaseModel 已经给我们提供了 IRepositoryManager 类的管理,通过方法 obtainRetrofitService 来获取 Service
 */
@ActivityScope
public class DriverSchedulModel extends BaseModel implements DriverSchedulContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public DriverSchedulModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Drops the held references after the base cleanup so the model keeps no hold on the
     * Application once the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The date goes through exactly as received; the presenter's month request does not strip its
     * dashes.
     */
    @Override
    public Observable<BaseJson<MothSchedul>> getStandard(String date) {
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getStandard("get_standard", SudiApplication.getResult()
                        .getAuthUserId(), date);
    }

    @Override
    public Observable<BaseJson<DaySchedul>> getDayStandard(String date) {
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .getDayStandard("get_day_standard", SudiApplication.getResult()
                        .getAuthUserId(), date);
    }
}
