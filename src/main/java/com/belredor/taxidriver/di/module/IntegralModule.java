/*
 * Dagger module for the points screen. It returns the constructor's View and the injected
 * IntegralModel as the screen's contracts, each held once per activity-scoped component.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.IntegralContract;
import com.belredor.taxidriver.mvp.model.IntegralModel;

import dagger.Provides;

@dagger.Module
public class IntegralModule {

    private IntegralContract.View view;

    public IntegralModule(IntegralContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IntegralContract.View provideIntegralView(){
        return  this.view;
    }

    @ActivityScope
    @Provides
    IntegralContract.Model provideIntegralModel(IntegralModel model) {
        return model;
    }

}
