/*
 * Provides the Wallet screen's bindings to an activity-scoped graph: the constructor's view object
 * and the injected WalletModel as WalletContract.Model.
 */
package com.belredor.taxidriver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.mvp.contract.WalletContract;
import com.belredor.taxidriver.mvp.model.WalletModel;

import dagger.Provides;

@dagger.Module
public class WalletModule {
    private WalletContract.View view;

    /**
     * 构建WalletModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public WalletModule(WalletContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WalletContract.View provideWalletView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WalletContract.Model provideWalletModel(WalletModel model) {
        return model;
    }
}
