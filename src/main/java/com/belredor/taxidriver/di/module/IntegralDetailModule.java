/*
 * Dagger module for the points-detail screen. It binds the View contract to the constructor
 * argument and the Model contract to an injected IntegralDetailModel, each cached once per
 * activity-scoped component.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.IntegralDetailContract;
import com.belredor.taxidriver.mvp.model.IntegralDetailModel;

import dagger.Provides;

@dagger.Module
public class IntegralDetailModule {

    private IntegralDetailContract.View view;

    public IntegralDetailModule(IntegralDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IntegralDetailContract.View provideIntegralDetailView(){
        return  this.view;
    }

    @ActivityScope
    @Provides
    IntegralDetailContract.Model provideIntegralDetailModel(IntegralDetailModel model) {
        return model;
    }

}
