/*
 * Model for the AboutUs screen: Dagger builds one per activity scope from the repository manager,
 * Gson and Application, and it adds no calls beyond BaseModel.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.mvp.contract.AboutUsContract;

import javax.inject.Inject;

@ActivityScope
public class AboutUsModel extends BaseModel implements AboutUsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AboutUsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then this model drops its own Gson and Application
        // references so a destroyed model holds neither.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
