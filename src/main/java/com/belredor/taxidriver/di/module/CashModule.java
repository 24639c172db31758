/*
 * Dagger module that supplies the Cash presenter with the View passed to the constructor and the
 * concrete CashModel the graph injects.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.CashContract;
import com.belredor.taxidriver.mvp.model.CashModel;

import dagger.Provides;

@dagger.Module
public class CashModule {
    /**
     * Stored as given and returned by every View request.
     */
    private CashContract.View view;

    /**
     * 构建CashModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CashModule(CashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CashContract.View provideCashView() {
        return this.view;
    }


    /**
     * Exposes CashModel as the contract's Model, once per activity scope.
     */
    @ActivityScope
    @Provides
    CashContract.Model provideCashModel(CashModel model) {
        return model;
    }
}
