/*
 * Splash-screen model with one network step. refreshTick forwards the ticket, signature, timestamp
 * and user id to the refresh_ticket action and hands back the server's string map as it arrives.
 * It holds no other state than the injected Gson and Application.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.mvp.contract.SplashContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Same call as LoginModel.refreshTick: the fifth argument (access token) is not sent.
     */
    @Override
    public Observable<BaseJson<Map<String, String>>> refreshTick(String ticket, String signature, String timestamp, String authUserId, String accessToken) {
        // No signing or formatting happens here: signature and timestamp arrive already built from
        // the caller, and each value is passed through as given.
        return mRepositoryManager.obtainRetrofitService(AllService.class)
                .refreshTicket("refresh_ticket", ticket, signature, timestamp, authUserId);
    }
}
