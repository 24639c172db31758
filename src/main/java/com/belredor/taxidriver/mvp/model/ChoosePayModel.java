/*
 * Model for the payment-choice screen: Dagger creates it per activity scope with the repository
 * manager, Gson and Application, and it adds no data calls.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.mvp.contract.ChoosePayContract;

import javax.inject.Inject;

@ActivityScope
public class ChoosePayModel extends BaseModel implements ChoosePayContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ChoosePayModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Runs BaseModel's cleanup, then clears the Gson and Application fields so this model
        // holds no references to them after the screen ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
