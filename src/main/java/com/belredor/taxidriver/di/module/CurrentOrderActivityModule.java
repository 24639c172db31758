/*
 * Dagger module for the current-order screen. It binds the View contract to the instance handed to
 * the constructor and the Model contract to an injected CurrentOrderActivityModel, and each is
 * cached once per activity-scoped component.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.CurrentOrderActivityContract;
import com.belredor.taxidriver.mvp.model.CurrentOrderActivityModel;

import dagger.Provides;

@dagger.Module
public class CurrentOrderActivityModule {
    private CurrentOrderActivityContract.View view;
    /**
     * Kept as given and returned unchanged by provideCurrentOrderActivityView.
     */
    public CurrentOrderActivityModule(CurrentOrderActivityContract.View view){
        this.view=view;
    }
    @ActivityScope
    @Provides
    CurrentOrderActivityContract.View provideCurrentOrderActivityView() {
    return view;
    }

    @ActivityScope
    @Provides
    CurrentOrderActivityContract.Model provideCurrentOrderActivityModel(CurrentOrderActivityModel model) {
        return model;
    }
}
