/*
 * Supplies the same-city order screen's View and Model to a Dagger component. The View is the
 * object passed to the constructor, returned as that same reference; the Model is a
 * SameCityOrderModel that Dagger constructs and exposes only through its contract type.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.SameCityOrderContract;
import com.belredor.taxidriver.mvp.model.SameCityOrderModel;

import dagger.Provides;

@dagger.Module
//构建SameCityOrder对象的,并且将SameCityOrder的引用返回给Dagger框架
public class SameCityOrderModule {
    private SameCityOrderContract.View view;

    /**
     * 构建SameCityOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public SameCityOrderModule(SameCityOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SameCityOrderContract.View provideSameCityOrderView() {
        return view;
    }

    @ActivityScope
    @Provides
    SameCityOrderContract.Model provideSameCityOrderModel(SameCityOrderModel model) {
        return model;
    }
}
