/*
 * Binds the recharge screen's View and Model for a Dagger component. The View is the instance
 * passed in at construction; the Model is a RechangeModel that Dagger builds and returns typed as
 * RechangeContract.Model.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.RechangeContract;
import com.belredor.taxidriver.mvp.model.RechangeModel;

import dagger.Provides;

@dagger.Module
//构建Rechange对象的,并且将Rechange的引用返回给Dagger框架
public class RechangeModule {
    /**
     * Stored once and returned by reference on every provideRechangeView call.
     */
    private RechangeContract.View view;

    /**
     * 构建RechangeModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public RechangeModule(RechangeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RechangeContract.View provideRechangeView() {
        return view;
    }

    @ActivityScope
    @Provides
    RechangeContract.Model provideRechangeModel(RechangeModel model) {
        return model;
    }
}
