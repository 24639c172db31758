/*
 * Dagger module that supplies the ChoosePay presenter with the View passed to the constructor and
 * the concrete ChoosePayModel that the graph injects.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.ChoosePayContract;
import com.belredor.taxidriver.mvp.model.ChoosePayModel;

import dagger.Provides;

@dagger.Module
public class ChoosePayModule {
    /**
     * Returned unchanged on every View request.
     */
    private ChoosePayContract.View view;

    /**
     * 构建ChoosePayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChoosePayModule(ChoosePayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChoosePayContract.View provideChoosePayView() {
        return this.view;
    }


    /**
     * Publishes ChoosePayModel under the contract interface, once per activity scope.
     */
    @ActivityScope
    @Provides
    ChoosePayContract.Model provideChoosePayModel(ChoosePayModel model) {
        return model;
    }
}
