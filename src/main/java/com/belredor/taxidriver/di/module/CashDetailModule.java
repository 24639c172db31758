/*
 * Dagger module that hands the CashDetail presenter its View, which is the instance passed to the
 * constructor, and its Model, which is the concrete CashDetailModel the graph creates.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.CashDetailContract;
import com.belredor.taxidriver.mvp.model.CashDetailModel;

import dagger.Provides;

@dagger.Module
public class CashDetailModule {
    /**
     * Returned unchanged by every View request while the module lives.
     */
    private CashDetailContract.View view;

    /**
     * 构建CashDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CashDetailModule(CashDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CashDetailContract.View provideCashDetailView() {
        return this.view;
    }


    /**
     * Binds CashDetailModel under the contract interface, once per activity scope.
     */
    @ActivityScope
    @Provides
    CashDetailContract.Model provideCashDetailModel(CashDetailModel model) {
        return model;
    }
}
