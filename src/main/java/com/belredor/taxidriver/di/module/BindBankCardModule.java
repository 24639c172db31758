/*
 * Dagger module that supplies the bank-card binding screen's presenter with the View given at
 * construction and the concrete BindBankCardModel the graph injects.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.BindBankCardContract;
import com.belredor.taxidriver.mvp.model.BindBankCardModel;

import dagger.Provides;

@dagger.Module
public class BindBankCardModule {
    /**
     * Held as given and returned unchanged, so a null here would make the View factory throw.
     */
    private BindBankCardContract.View view;

    /**
     * 构建BindBankCardModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BindBankCardModule(BindBankCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindBankCardContract.View provideBindBankCardView() {
        return this.view;
    }


    /**
     * Maps the concrete model to the contract interface, once per activity scope.
     */
    @ActivityScope
    @Provides
    BindBankCardContract.Model provideBindBankCardModel(BindBankCardModel model) {
        return model;
    }
}
