/*
 * Dagger module for the finish-order screen. It returns the constructor's View and the injected
 * FinishOrderModel as the screen's two contracts, each held once per activity-scoped component.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.FinishOrderContract;
import com.belredor.taxidriver.mvp.model.FinishOrderModel;

import dagger.Provides;

@dagger.Module
public class FinishOrderModule {

    private FinishOrderContract.View view;

    public FinishOrderModule(FinishOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FinishOrderContract.View provideFinishOrderView(){
        return  this.view;
    }

    @ActivityScope
    @Provides
    FinishOrderContract.Model provideFinishOrderModel(FinishOrderModel model) {
        return model;
    }

}
