/*
 * Dagger module that gives the Arrive presenter its View, which is the instance handed to the
 * constructor, and its Model, which is a concrete ArriveModel the graph builds.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.ArriveContract;
import com.belredor.taxidriver.mvp.model.ArriveModel;

import dagger.Provides;

@dagger.Module
public class ArriveModule {
    /**
     * Kept as given and returned by every View request.
     */
    private ArriveContract.View view;

    /**
     * 构建ArriveModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ArriveModule(ArriveContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ArriveContract.View provideArriveView() {
        return this.view;
    }


    /**
     * Publishes ArriveModel as the contract's Model, once per activity scope.
     */
    @ActivityScope
    @Provides
    ArriveContract.Model provideArriveModel(ArriveModel model) {
        return model;
    }
}
