/*
 * Dagger module that supplies the AccountFlow screen's View and Model to its presenter. The View
 * is the instance passed to the constructor, and the Model is whatever concrete AccountFlowModel
 * the graph injects.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.AccountFlowContract;
import com.belredor.taxidriver.mvp.model.AccountFlowModel;

import dagger.Provides;

@dagger.Module
public class AccountFlowModule {
    /**
     * Returned unchanged for the module's whole life.
     */
    private AccountFlowContract.View view;

    /**
     * 构建AccountFlowModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AccountFlowModule(AccountFlowContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountFlowContract.View provideAccountFlowView() {
        return this.view;
    }


    /**
     * Exposes the concrete class under the contract interface, once per activity scope.
     */
    @ActivityScope
    @Provides
    AccountFlowContract.Model provideAccountFlowModel(AccountFlowModel model) {
        return model;
    }
}
