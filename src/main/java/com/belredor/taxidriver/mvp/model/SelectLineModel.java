/*
 * Loads the schedule lines that are available to the current user. load() takes the auth user id
 * from the stored login result and requests it through AllService.getAvailableScheduleLine with
 * the action name "get_available_schedule_line". onDestroy nulls the Gson and Application fields
 * after base cleanup.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.SelectLineContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LineResult;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SelectLineModel extends BaseModel implements SelectLineContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SelectLineModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<LineResult>> load() {
        // The login result is fetched on every call rather than kept in a field, so the id sent
        // matches whoever is logged in when load() runs; a null result throws on the next line.
        LoginResult result = SudiApplication.getResult();
        return mRepositoryManager.obtainRetrofitService(AllService.class).getAvailableScheduleLine("get_available_schedule_line",result.getAuthUserId());
    }
}
