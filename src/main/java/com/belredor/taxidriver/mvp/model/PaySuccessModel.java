/*
 * Remote calls for schedule lines: fetching the lines available to the current user, starting a
 * schedule on a chosen line and ending it. Every request goes through the AllService Retrofit
 * proxy with a fixed action string and the auth user id from SudiApplication.getResult(). The
 * Observables are returned unsubscribed, so nothing is sent until the presenter subscribes.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.PaySuccessContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LineResult;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PaySuccessModel extends BaseModel implements PaySuccessContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PaySuccessModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears Gson and Application after the base cleanup so the destroyed model keeps no reference
     * to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<LineResult>> load() {
        // The login result is read on each call rather than cached, so a changed login is picked
        // up the next time the lines are loaded.
        LoginResult loginResult=SudiApplication.getResult();
        return mRepositoryManager.obtainRetrofitService(AllService.class).getAvailableScheduleLine("get_available_schedule_line",loginResult.getAuthUserId());
    }

    @Override
    public Observable<BaseJson> startSchedule(String line_id) {
        return mRepositoryManager.obtainRetrofitService(AllService.class).scheduleStart("schedule_start",SudiApplication.getResult().getAuthUserId(),line_id);
    }

    @Override
    public Observable<BaseJson> stopSchedule() {
        return mRepositoryManager.obtainRetrofitService(AllService.class).scheduleEnd("schedule_end",SudiApplication.getResult().getAuthUserId());
    }
}
