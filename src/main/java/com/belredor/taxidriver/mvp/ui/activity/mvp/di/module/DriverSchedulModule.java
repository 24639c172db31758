/*
 * Supplies the DriverSchedul view and model to Dagger. The view is the instance passed to the
 * constructor, and the model is whatever DriverSchedulModel Dagger can build, exposed under its
 * contract type.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract.DriverSchedulContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.DriverSchedulModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverSchedulModule {
    private DriverSchedulContract.View view;

    /**
     * 构建DriverSchedulModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public DriverSchedulModule(DriverSchedulContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DriverSchedulContract.View provideDriverSchedulView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    DriverSchedulContract.Model provideDriverSchedulModel(DriverSchedulModel model) {
        return model;
    }
}
