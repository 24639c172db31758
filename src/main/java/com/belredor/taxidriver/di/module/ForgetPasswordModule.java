/*
 * Dagger module for the password-reset screen. It binds the View contract to the constructor
 * argument and the Model contract to an injected ForgetPasswordModel, each scoped so one instance
 * serves one activity component.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.ForgetPasswordContract;
import com.belredor.taxidriver.mvp.model.ForgetPasswordModel;

import dagger.Provides;

@dagger.Module
public class ForgetPasswordModule {

    private ForgetPasswordContract.View view;

    public ForgetPasswordModule(ForgetPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgetPasswordContract.View provideForgetPasswordView(){
        return  this.view;
    }

    @ActivityScope
    @Provides
    ForgetPasswordContract.Model provideForgetPasswordModel(ForgetPasswordModel model) {
        return model;
    }

}
