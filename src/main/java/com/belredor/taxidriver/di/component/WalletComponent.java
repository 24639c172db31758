/*
 * Activity-scoped Dagger graph for WalletActivity, built from WalletModule and AppComponent's
 * exposed bindings.
 */
package com.belredor.taxidriver.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.belredor.taxidriver.di.module.WalletModule;
import com.belredor.taxidriver.mvp.ui.activity.WalletActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WalletModule.class)
public interface WalletComponent {
    void inject(WalletActivity activity);

}
