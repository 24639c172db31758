/*
 * Dagger module for the passenger screen that returns the constructor's view and binds the
 * injected PassengerModel as the contract's model, each under activity scope.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.PassengerContract;
import com.belredor.taxidriver.mvp.model.PassengerModel;

import dagger.Provides;

@dagger.Module
//构建Passenger的Module
public class PassengerModule {
    /**
     * Never reassigned after the constructor, and the constructor accepts null without checking.
     */
    private PassengerContract.View view;

    /**
     * 构建PassengerModule时,将View的实现类和Contract
     * {@link PassengerContract.View}传入,以供 Dagger 注入
     */
    public PassengerModule(PassengerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PassengerContract.View providePassengerView() {
        return view;
    }


    @ActivityScope
    @Provides
    PassengerContract.Model providePassengerModel(PassengerModel model) {
        return model;
    }
}
