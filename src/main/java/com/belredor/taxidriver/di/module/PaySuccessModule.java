/*
 * Supplies the pay-success screen's View and Model to a Dagger component. The View is the instance
 * handed to the constructor, and the Model is a PaySuccessModel that Dagger constructs and returns
 * under its contract type.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.PaySuccessContract;
import com.belredor.taxidriver.mvp.model.PaySuccessModel;

import dagger.Provides;

@dagger.Module
//构建PaySuccess对象的,并且将PaySuccess的引用返回给Dagger框架
public class PaySuccessModule {
    private PaySuccessContract.View view;

    /**
     * 构建PaySuccessModule时,将View的实现类传进来,这样就可以提供View的实现类给其他对象
     *
     * @param view
     */
    public PaySuccessModule(PaySuccessContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PaySuccessContract.View providePaySuccessView() {
        return view;
    }

    @ActivityScope
    @Provides
    PaySuccessContract.Model providePaySuccessModel(PaySuccessModel model) {
        // Binds the contract to its concrete class, so Dagger must be able to build
        // PaySuccessModel to satisfy this parameter.
        return model;
    }
}
